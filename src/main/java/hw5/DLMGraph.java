/*
 * Stores a directed, labeled graph as a hash map from node data to DLMNode objects, each of which
 * holds its own outgoing edges. Adding an edge first creates any missing endpoint node, then
 * leaves duplicate-label detection to the source node.
 */
package hw5;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class DLMGraph<N extends Comparable<N>, E extends Comparable<E>>
        implements Graph<N, E> {

    /**
     * Each value is the node built from its own key, so lookups by data go straight through this
     * map.
     */
    private final Map<N, Node<N, E>> nodes;

    /**
     * Creates an empty graph.
     */
    public DLMGraph() {
        nodes = new HashMap<N, Node<N, E>>();
        checkRep();
    }
    
    @Override
    public boolean addNode(N nodeData) {
        if (nodes.containsKey(nodeData))
            return false;
        nodes.put(nodeData, new DLMNode<N, E>(nodeData));
        return true;
    }

    @Override
    public boolean addEdge(N source, N destination, E label) {
        Node<N, E> nSource = nodes.get(source);
        if (nSource == null) {
            nSource = new DLMNode<N, E>(source);
            nodes.put(source, nSource);
        }
        Node<N, E> nDest = nodes.get(destination);
        if (nDest == null) {
            nDest = new DLMNode<N, E>(destination);
            nodes.put(destination, nDest);
        }
        // Returns false when this source, destination and label already form an edge.
        return nSource.addEdge(nDest, label);
    }

    @Override
    public Node<N, E> getNode(N data) {
        return nodes.get(data);
    }

    @Override
    public SortedSet<N> allNodes() {
        // Copying the keys into a TreeSet sorts them by natural order, and later changes to the
        // graph do not alter the returned set.
        SortedSet<N> ns = new TreeSet<>();
        for (N n : nodes.keySet()) {
            ns.add(n);
        }
        return ns;
    }
    
    private void checkRep() {
        assert nodes != null;
        for (Node<N, E> n : nodes.values())
            assert n != null;
    }
    
}
