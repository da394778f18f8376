package hw8;

import hw5.DLMGraph;
import hw5.Graph;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the campus building and path files into a graph of coordinates whose edge labels are
 * distances in feet.
 */
public class MapParser {

    /**
     * Thrown when a data file cannot be read, a line has the wrong number of fields, or a number
     * in it does not parse.
     */
    public static class MalformedDataException extends Exception {
        /**
         * @param message what is wrong, and where
         */
        public MalformedDataException(String message) {
            super(message);
        }
    }

    /**
     * Builds the campus graph. Buildings are shortName TAB longName TAB x TAB y lines; paths are
     * x1,y1 TAB x2,y2 TAB distance lines.
     *
     * @param buildings the building data, which is read but not closed
     * @param paths     the path data, which is read but not closed
     * @param placeMap  map to which each building is added under its short name
     * @return a graph with an edge each way along every path segment, labelled with its length
     * @throws MalformedDataException if a line has the wrong number of fields or a bad number
     * @modifies placeMap
     */
    public static Graph<Coordinate, Double> buildGraph(InputStream buildings, InputStream paths,
            Map<String, Place> placeMap) throws MalformedDataException {
        for (String[] b : readFields(buildings, 4)) {
            try {
                placeMap.put(b[0], new Place(b[0], b[1], b[2], b[3]));
            } catch (NumberFormatException e) {
                throw new MalformedDataException("bad building coordinate: " + String.join("\t", b));
            }
        }
        Graph<Coordinate, Double> g = new DLMGraph<>();
        for (String[] p : readFields(paths, 3)) {
            String[] from = p[0].split(",", -1);
            String[] to = p[1].split(",", -1);
            if (from.length != 2 || to.length != 2) {
                throw new MalformedDataException("expected x,y points: " + String.join("\t", p));
            }
            try {
                Coordinate c1 = new Coordinate(from[0], from[1]);
                Coordinate c2 = new Coordinate(to[0], to[1]);
                Double distance = Double.valueOf(p[2]);
                // A path can be walked both ways.
                g.addEdge(c1, c2, distance);
                g.addEdge(c2, c1, distance);
            } catch (NumberFormatException e) {
                throw new MalformedDataException("bad path: " + String.join("\t", p));
            }
        }
        return g;
    }

    /**
     * Splits each line of in on tabs.
     *
     * @param in     the data
     * @param fields the number of fields each line must have
     * @return the fields of each line, in order
     * @throws MalformedDataException if in cannot be read or a line has another number of fields
     */
    private static List<String[]> readFields(InputStream in, int fields)
            throws MalformedDataException {
        List<String[]> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\t", -1);
                if (f.length != fields) {
                    throw new MalformedDataException("expected " + fields + " tab-separated fields: "
                            + line);
                }
                lines.add(f);
            }
        } catch (IOException e) {
            throw new MalformedDataException("cannot read map data: " + e.getMessage());
        }
        return lines;
    }
}
