/*
 * Builds a weighted character graph from the same data file, with each edge weighted by the
 * inverse of the number of books the two characters share, then answers queries from standard
 * input using Dijkstra's algorithm. main reads two underscore-joined names per line, checks that
 * both exist, calls djikstra, and prints each hop with its edge weight and the total cost. Path is
 * the value the priority queue orders: a route so far with its summed weight, extended by copying
 * into a new Path.
 */
package hw7;

import hw5.DLMGraph;
import hw5.Graph;
import hw5.Node;

import hw6.MarvelParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Scanner;
import java.util.Set;

public class MarvelPaths2 {

    /*
     * Reads pairs of characters from standard input lines and prints a
     * lowest-cost path between them.
     */

    /**
     * @param args unused
     * @throws MarvelParser.MalformedDataException if the data file is malformed
     */
    public static void main(String[] args) throws MarvelParser.MalformedDataException {

        Scanner scanner = new Scanner(System.in);
        // Edge labels are Double weights, so each edge carries a cost rather than a book name.
        Graph<String, Double> g = new DLMGraph<>();

        loadGraph(g, "src/hw6/data/marvel.tsv");

        Path<String> path;
        System.out.println("Which characters? e.g. \"SHALLA_BAL VISION_\"");

        while (scanner.hasNextLine()) {

            String[] chars = scanner.nextLine().split(" ");

            if (chars.length != 2) {
                System.out.println(
                        "Only two characters! And remember to replace spaces with underscores.");
                continue;
            }

            String char1 = chars[0].replace('_', ' ');
            String char2 = chars[1].replace('_', ' ');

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

            path = djikstra(g, char1, char2);

            System.out.println("path from " + char1 + " to " + char2 + ":");
            if (path == null) {
                System.out.println("no path found");
                System.out.println("Which characters? e.g. \"SHALLA_BAL VISION_\"");
                continue;
            } else if (!path.getDest().equals(char1)) {
                List<String> charas = path.getNodes();
                List<Double> weights = path.getWeights();
                for (int i = 0; i < charas.size() - 1; i++) {
                    String chara1 = charas.get(i);
                    String chara2 = charas.get(i + 1);

                    // weights.get(0) is the starting 0.0, so the edge from node i to node i+1 is
                    // at index i+1. For nodes [A, B, C] with weights [0.0, 0.5, 1.0], this prints
                    // A to B 0.500 and B to C 1.000.
                    System.out.println(
                            String.format("%s to %s with weight %.3f", chara1,
                                    chara2, weights.get(i + 1)));
                }
            }
            System.out.println(
                    String.format("total cost: %.3f", path.getWeight()));
            System.out.println("Which characters? e.g. \"SHALLA_BAL VISION_\"");
        }

        scanner.close();
    }

    /**
     * Load the graph from filename. Edge weights are the inverse of the
     * number of books two characters share.
     *
     * @param g          the graph
     * @param sourcename data source
     * @throws MarvelParser.MalformedDataException if the data source is malformed
     * @modifies g
     */
    public static void loadGraph(Graph<String, Double> g, String sourcename)
            throws MarvelParser.MalformedDataException {

        Set<String> characters = new HashSet<>();
        Map<String, List<String>> books = new HashMap<>();
        MarvelParser.parseData(sourcename, characters, books);

        // charMap.get(a).get(b) counts the books that a and b share.
        Map<String, Map<String, Integer>> charMap = new HashMap<>();

        for (String book : books.keySet()) {
            List<String> chars = books.get(book);
            if (chars.size() == 1) {
                // single node case
                g.addNode(chars.get(0));
                continue;
            }
            for (int i = 0; i < chars.size(); i++) {
                for (int j = i + 1; j < chars.size(); j++) {
                    String char1 = chars.get(i);
                    String char2 = chars.get(j);

                    if (!charMap.containsKey(char1)) {
                        charMap.put(char1, new HashMap<>());
                    }
                    if (!charMap.containsKey(char2)) {
                        charMap.put(char2, new HashMap<>());
                    }

                    if (!charMap.get(char1).containsKey(char2)) {
                        charMap.get(char1).put(char2, 0);
                        charMap.get(char2).put(char2, 0);
                    }

                    // The count is read once and the incremented value is written under both
                    // orderings, so the two directions stay equal; a pair seen together in 4 books
                    // ends at 4.
                    Integer old = charMap.get(char1).get(char2);
                    charMap.get(char1).put(char2, old + 1);
                    charMap.get(char2).put(char1, old + 1);
                }

            }
        }

        // Edges are added only after every book is counted, because each count becomes a Double
        // label, and adding partial counts would leave several labels on one pair. A count of 4
        // gives weight 0.25, so pairs that share more books are cheaper to traverse.
        for (String char1 : charMap.keySet()) {
            for (Map.Entry<String, Integer> char2 : charMap.get(char1)
                    .entrySet()) {
                // Entries keyed by the outer character itself are skipped, so no self-loop is
                // added.
                if (char1.equals(char2.getKey())) {
                    continue;
                }
                g.addEdge(char1, char2.getKey(),
                        1.0 / char2.getValue());
            }
        }

        System.out.println("done");

    }

    /***
     * generic helper class designed for djikstra
     *
     * @param <N> type of node involved in the path
     */
    public static class Path<N> implements Comparable<Path<N>> {
        private N start;
        private N dest;
        /**
         * weight is the running sum of every entry in weights.
         */
        private Double weight;
        /**
         * nodes lists the route up to dest. weights runs parallel to it, with the initial weight
         * at index 0 and, at index k, the weight of the edge into nodes[k].
         */
        private List<N> nodes;
        private List<Double> weights;

        public Path(N s, N d, Double w) {
            start = s;
            dest = d;
            weight = w;

            nodes = new ArrayList<>();
            nodes.add(s);

            weights = new ArrayList<>();
            weights.add(w);

        }

        /**
         * Extends p by node s, reached over an edge of weight w. p's lists are copied so that p
         * stays usable for its other extensions in the queue; for example, p at 0.5 extended by
         * 0.25 gives 0.75.
         */
        public Path(N s, Double w, Path<N> p) {

            nodes = new ArrayList<>(p.nodes);
            weights = new ArrayList<>(p.weights);

            nodes.add(s);
            weights.add(w);

            dest = s;
            weight = p.weight + w;

        }

        public N getStart() {
            return start;
        }

        public N getDest() {
            return dest;
        }

        public Double getWeight() {
            return weight;
        }

        public List<N> getNodes() {
            return nodes;
        }

        public List<Double> getWeights() {
            return weights;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Path))
                return false;
            Path<?> p = (Path<?>) o;
            // Two paths are equal only when destination, total weight, node list and weight list
            // all match.
            if (!(dest.equals(p.dest)) || !(weight.equals(p.weight)))
                return false;

            if (nodes.equals(p.nodes) && weights.equals(p.weights))
                return true;

            return false;
        }

        @Override
        public int compareTo(Path<N> o) {
            // Ordering by total weight alone makes the PriorityQueue remove the cheapest route
            // first. Equal weights compare as 0, so ties come out in no defined order.
            return weight.compareTo(o.weight);
        }

    }

    /***
     * function to find shortest path based on djikstra
     *
     * @param g     graph
     * @param start start node
     * @param end   end node
     * @return shortest path if exists, null otherwise
     */
    public static <N> Path<N> djikstra(Graph<N, Double> g, N start, N end) {

        // active holds candidate routes ordered by cost. finished holds nodes whose cheapest route
        // has already been removed from the queue.
        PriorityQueue<Path<N>> active = new PriorityQueue<>();
        Set<N> finished = new HashSet<>();

        // The seed path contains only the start node, with weight 0.0.
        active.add(new Path<N>(start, start, 0.0));

        while (!active.isEmpty()) {
            Path<N> minPath = active.remove();
            N minDest = minPath.dest;

            // end is tested before the finished check, so the first route to end that is removed
            // gets returned, and it is the cheapest one because all weights built by loadGraph are
            // positive.
            if (minDest.equals(end)) {
                return minPath;
            }

            // A node can be queued several times by different routes. Only its first and cheapest
            // removal is expanded; later ones are dropped here.
            if (finished.contains(minDest))
                continue;

            finished.add(minDest);

            Node<N, Double> destNode = g.getNode(minDest);

            // first() takes the smallest label on the edge; in graphs built by loadGraph, each
            // pair has exactly one label.
            for (N node2 : destNode.getEdges().keySet()) {
                if (!finished.contains(node2)) {
                    active.add(new Path<N>(node2,
                            destNode.getEdges().get(node2).first(), minPath));
                }
            }

        }

        // The queue ran out before end was removed, so end is not reachable from start.
        return null;
    }

}
