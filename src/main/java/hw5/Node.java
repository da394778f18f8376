package hw5;

import java.util.SortedSet;
import java.util.TreeMap;

/**
 * A node in a graph. A node in the graph has a data field that contains a
 * value of any type. In addition, for each edge in the graph that starts at
 * this node, this node contains a set of the labels of those edges. Nodes have
 * equals and toString methods; nodes are equal if they have the same data. The
 * hash code of a node depends only on its data.
 *
 * @param <N> Type of node data
 * @param <E> Type of edge labels
 */
public interface Node<N, E> {
    /**
     * Return the data associated with this node.
     *
     * @return the data associated with this node
     */
    N getData();

    /**
     * Modifies the graph by this node by adding an edge to the graph (the
     * destination node may or may not already be in the graph before this
     * method is called).
     *
     * @param destination Value of node where the edge should end
     * @param label Value of the label for the edge
     * @return true if an edge was added (the graph does not already contain an
     * edge with the given source, destination, and label), false otherwise
     */
    boolean addEdge(Node<N, E> destination, E label);

    /**
     * Get the edges in the graph for which this node is the source. Map the
     * node at the destination and the label of the edge, to a set of the edge
     * values (which has no null values) If this node does not have an out-going
     * edge for a given destination node, there is no entry in the return value
     * for that node.
     *
     * For example, if this node is "A" and the only out-going edges are
     * "A"-"foo"->"B" "A"-"bar"->"B" "A"-"foo"->"C"
     *
     * Then this method returns a map: "B" -> {"bar", "foo"} "C" -> {"foo"}
     *
     * @return a new map from destination node data to unmodifiable sets of the
     * labels of the edges that originate at this node
     */
    TreeMap<N, SortedSet<E>> getEdges();

    /**
     * Equality is by data alone. Two nodes with the same data are the same node, whatever edges
     * each holds.
     */
    @Override
    boolean equals(Object o);

    /**
     * Must depend only on the data, so that nodes equal under equals land in the same bucket of
     * hash-based maps.
     */
    @Override
    int hashCode();

    /**
     * Part of the contract so that callers can print a node. DLMNode prints its data's string
     * form.
     */
    @Override
    String toString();
}
