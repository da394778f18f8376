package hw5;

import java.util.SortedSet;

/**
 * A mutable, directed, labeled graph. Nodes in the graph have data, which is of
 * type N, and which must make sense to compare using their natural ordering.
 * Edges in the graph have labels, which make sense to compare using their
 * natural ordering.
 *
 * There is exactly one node in the graph with any particular data. For example,
 * if the type of node data (type variable N above) is String, then there is
 * exactly one node in the graph that contains the data "hello" in that graph.
 *
 * There is exactly one edge in the graph with any particular source, any
 * particular destination, and any particular label. For example, if the type of
 * edge labels (type variable E above) is String, then there is exactly one edge
 * from "hello" to "world" with label "foo" in that graph.
 *
 * A newly created graph is empty (contains no nodes or edges).
 *
 * @param <N> Type of node data
 * @param <E> Type of edge labels
 */
public interface Graph<N, E> {
    /**
     * Add a node to the graph (if a node with the given node data is not
     * already in the graph).
     *
     * @param nodeData Value of the node to be added
     *
     * @return true if the node was added (a node with the given node data was
     * not already in the graph), false otherwise
     *
     */
    boolean addNode(N nodeData);

    /**
     * Add an edge to the graph (if the graph does not already contain an edge
     * with the given source, destination, and label). If the graph does not
     * already contain nodes with the given data, this method adds them as well.
     *
     * @param source Value of the node where the edge should begin
     * @param destination Value of node where the edge should end
     * @param label Value of the label for the edge
     *
     * @return true if an edge was added (the graph does not already contain an
     * edge with the given source, destination, and label), false otherwise
     *
     */
    boolean addEdge(N source, N destination, E label);

    /**
     * Return a node in the graph with the given data.
     *
     * @param data Value of the node to retrieve from the graph
     *
     * @return the node with the given data in the graph, or null if no node
     * with the given data is in the graph.
     *
     */
    Node<N, E> getNode(N data);

    /**
     * Returns a sorted set of the data of all nodes in the graph.
     *
     * @return a new sorted set of the node data in the graph
     */
    SortedSet<N> allNodes();
}
