/*
 * Builds a character graph from a tab-separated data file, where each pair of characters in the
 * same book gets edges both ways labeled with that book, then answers queries from standard input.
 * Each input line names two characters, with underscores standing for spaces. Once both names are
 * found in the graph, a breadth-first search returns the shortest chain of characters, and main
 * prints each hop with a connecting book. The search result leaves out the start character, so
 * main prints the first hop separately.
 */
package hw6;

import hw5.DLMGraph;
import hw5.Graph;
import hw5.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Scanner;
import java.util.Set;

public class MarvelPaths {

    /*
     * Reads pairs of characters from standard input lines and prints a
     * shortest path between them.
     */

    /**
     * @param args unused
     * @throws MarvelParser.MalformedDataException if the data file is malformed
     */
    public static void main(String[] args) throws MarvelParser.MalformedDataException {

        Scanner scanner = new Scanner(System.in);
        Graph<String, String> g = new DLMGraph<>();

        loadGraph(g, "src/hw6/data/marvel.tsv");

        List<String> path;
        System.out.println("Which characters? e.g. \"SHALLA_BAL VISION_\"");

        while (scanner.hasNextLine()) {

            // The line is split on single spaces and must give exactly two tokens, so names inside
            // a token use underscores, which are turned back into spaces below.
            String[] chars = scanner.nextLine().split(" ");

            if (chars.length != 2) {
                System.out.println(
                        "Only two characters! And remember to replace spaces with underscores.");
                continue;
            }

            String char1 = chars[0].replace('_', ' ');
            String char2 = chars[1].replace('_', ' ');

            // Both names are checked before searching because findPaths needs the start node to
            // exist in the graph.
            if (g.getNode(char1) == null) {
                System.out.println("unknown character " + char1);
                System.out
                        .println("Which characters? e.g. \"SHALLA_BAL VISION_\"");
                continue;
            }
            if (g.getNode(char2) == null) {
                System.out.println("unknown character " + char2);
                System.out
                        .println("Which characters? e.g. \"SHALLA_BAL VISION_\"");
                continue;
            }

            path = findPaths(g, char1, char2);

            System.out.println("path from " + char1 + " to " + char2 + ":");
            // An empty path means both names are the same character, so only the header line is
            // printed.
            if (path == null) {
                System.out.println("no path found");
            } else if (path.size() > 0) {
                System.out.println("・" + char1);
                // The path excludes char1, so the hop from char1 to path.get(0) is printed here.
                // first() picks the smallest book in natural order because the label sets are
                // sorted.
                System.out.println("  ↓↓↓↓  ("
                        + g.getNode(char1).getEdges().get(path.get(0)).first()
                        + ")");
                System.out.println("・" + path.get(0));
                // Prints the remaining hops: for a path [B, C, D] from A, this covers B to C and C
                // to D, after A to B above.
                for (int i = 0; i < path.size() - 1; i++) {
                    String c1 = path.get(i);
                    String c2 = path.get(i + 1);
                    String book = g.getNode(c1).getEdges().get(c2).first();
                    System.out.println("  ↓↓↓↓  (" + book + ")");
                    System.out.println("・" + c2);
                }
            }
            System.out.println("Which characters? e.g. \"SHALLA_BAL VISION_\"");
        }
    }

    /**
     * Load the graph from filename.
     *
     * @param g          the graph
     * @param sourcename data source
     * @throws MarvelParser.MalformedDataException if the data source is malformed
     * @modifies g
     */
    public static void loadGraph(Graph<String, String> g, String sourcename)
            throws MarvelParser.MalformedDataException {

        Set<String> characters = new HashSet<>();
        Map<String, List<String>> books = new HashMap<>();
        MarvelParser.parseData(sourcename, characters, books);

        // A book with one character adds only that node, so the character can still be looked up.
        // A book with k characters adds edges for each of its k(k-1)/2 pairs in both directions;
        // for example, 3 characters give 6 edges labeled with that book.
        for (String book : books.keySet()) {
            List<String> chars = books.get(book);
            if (chars.size() == 1) {
                // single node case
                g.addNode(chars.get(0));
                continue;
            }
            for (int i = 0; i < chars.size(); i++) {
                for (int j = i + 1; j < chars.size(); j++) {
                    g.addEdge(chars.get(i), chars.get(j), book);
                    g.addEdge(chars.get(j), chars.get(i), book);
                }
            }
        }

    }

    /***
     * function to find shortest path, user input none-null
     *
     * @return shortest path if two nodes are connected, null otherwise
     */
    public static List<String> findPaths(Graph<String, String> g, String start,
            String end) {
        // Breadth-first search from start. paths maps each reached character to the characters
        // after start on its route, and it also serves as the visited set, so no character is
        // queued twice.
        Node<String, String> nStart = g.getNode(start);
        Queue<Node<String, String>> q = new LinkedList<>();
        Map<String, List<String>> paths = new HashMap<>();

        q.add(nStart);
        // The start maps to an empty list, which is what gets returned when start equals end.
        paths.put(start, new ArrayList<>());

        while (!q.isEmpty()) {
            Node<String, String> next = q.remove();
            if (next.getData().equals(end))
                return paths.get(next.getData());
            // Neighbors come from a TreeMap, so they are visited in natural order, and that order
            // decides which of several equally short paths is returned.
            for (String e : next.getEdges().keySet()) {
                if (!paths.containsKey(e)) {
                    // The parent's route is copied before appending, so routes stored in the map
                    // never share a list.
                    List<String> l = new ArrayList<>();
                    for (String s : paths.get(next.getData()))
                        l.add(s);
                    l.add(e);

                    paths.put(e, l);
                    q.add(g.getNode(e));
                }
            }
        }
        // The queue emptied without reaching end, so end is not reachable from start.
        return null;
    }
}
