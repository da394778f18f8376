package hw8;

import hw5.Graph;

import hw7.MarvelPaths2;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Buildings are looked up by short name, and routes are found on a graph whose nodes are
 * coordinates and whose edge weights are distances.
 */
public class Campus {
    // Representation Invariant:
    // g != null
    // placeMap != null
    // forall s in placeMap.keySet(): placeMap.get(s) != null
    // Abstraction Function:
    // Places placeMap.get(s).coordinate as nodes in g and connects these nodes with edges weighted
    // by distance between the two points, also put into g, from the parsed file;
    // for all Strings s and Places p: s is the shortName field of p
    
    private final Graph<Coordinate, Double> g;
    private final Map<String, Place> placeMap;

    public Campus(InputStream buildings, InputStream paths) throws MapParser.MalformedDataException {
        // MapParser fills placeMap while it builds the graph. The TreeMap keeps short names
        // sorted.
        placeMap = new TreeMap<>();
        g = MapParser.buildGraph(buildings, paths, placeMap);
        checkRep();
    }
    
    /**
     * Returns the long name of a building with the corresponding short name.
     * 
     * @param shortName short name
     * @return long name if the short name refers to an existing building, null otherwise
     */
    public String getLongName(String shortName) {
        // Returns null for an unknown name, and exists depends on that.
        Place p = placeMap.get(shortName);
        return p == null ? null : p.longName;
    }
    
    /**
     * Returns the coordinate of a building with the corresponding short name.
     * 
     * @param shortName short name
     * @return coordinate if the short name refers to an existing building, null otherwise
     */
    public Coordinate getCoordinate(String shortName) {
        Place p = placeMap.get(shortName);
        return p == null ? null : p.coordinate;
    }
    
    /**
     * Modifies coords and weights to contain the sequence of points from the starting building to
     * the ending building in terms of the shortName of either end points.
     * 
     * Requires: coords != null && weights != null && startShortName != null && endShortName != null
     * 
     * @param startShortName start short name
     * @param endShortName end short name
     * @param coords initially empty list of coordinates
     * @param weights initially empty list of double weights
     * @return total path weight
     */
    public Double shortestPath(String startShortName, String endShortName, List<Coordinate> coords, 
                                                                          List<Double> weights) {
        // Both names must exist. Otherwise get returns null and reading .coordinate throws a
        // NullPointerException.
        Coordinate start = placeMap.get(startShortName).coordinate;
        Coordinate end = placeMap.get(endShortName).coordinate;
        MarvelPaths2.Path<Coordinate> p = MarvelPaths2.djikstra(g, start, end);
        // Results are appended, not replaced, so callers must pass empty lists.
        coords.addAll(p.getNodes());
        weights.addAll(p.getWeights());
        return p.getWeight();
    }
    
    /**
     * Determines whether a short name refers to an existing building.
     * 
     * @param shortName short name
     * @return true if the building exists, false otherwise
     */
    public boolean exists(String shortName) {
        return getLongName(shortName) != null;
    }
    
    /**
     * Gets a map of all buildings.
     * 
     * @return a map from short names to long names
     */
    public Map<String, String> allBuildings() {
        // A fresh copy is built on each call, so callers cannot change placeMap through it.
        Map<String, String> buildings = new TreeMap<>();
        Place p;
        for (String sh: placeMap.keySet()) {
            p = placeMap.get(sh);
            buildings.put(p.shortName, p.longName);
        }
        return buildings;
    }
    
    // assert the representation invariant
    private void checkRep() {
        // These asserts run only when assertions are enabled with -ea.
        assert g != null;
        assert placeMap != null;
        for (String s: placeMap.keySet()) {
            assert placeMap.get(s) != null;
        }
    }
}
