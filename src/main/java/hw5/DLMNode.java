package hw5;

import java.util.Collections;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Comparable so that nodes can key the TreeMap of children, which orders them by their data.
 */
public class DLMNode<N extends Comparable<N>, E extends Comparable<E>>
        implements Node<N, E>, Comparable<DLMNode<N, E>> {

    private final N data;
    /**
     * The keys are destination nodes, ordered by compareTo on their data. Each value holds the
     * distinct labels of edges to that node, in sorted order.
     */
    private final Map<Node<N, E>, SortedSet<E>> children;

    // AF:
    //  for each elment n in children, it has an child node cn with elements in edges. That is connected to the current node
    //  by an edge that contains labels in the set

    // RI:
    //  data != null
    //  children != null
    //  for each Node n in children.keySet(),
    //      n != null && children.get(n) != null
    
    /**
     * Constructor for DLMNode
     */
    public DLMNode(N data) {
        this.data = data;
        children = new TreeMap<>();
        checkRep();
    }

    @Override
    public N getData() {
        return data;
    }

    @Override
    public boolean addEdge(Node<N, E> n, E label) {
        SortedSet<E> ts = children.get(n);
        if (ts == null) {
            ts = new TreeSet<>();
            children.put(n, ts);
        }
        // Returns false when an edge with this label to this destination already exists.
        return ts.add(label);
    }

    @Override
    public TreeMap<N, SortedSet<E>> getEdges() {
        // This is a fresh map keyed by destination data. The label sets are unmodifiable views, so
        // they still grow when edges are added later.
        TreeMap<N, SortedSet<E>> sorted = new TreeMap<>();
        for (Node<N, E> n : children.keySet()) {
            sorted.put(n.getData(),
                    Collections.unmodifiableSortedSet(children.get(n)));
        }
        return sorted;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) {
            return false;
        }
        Node<?, ?> n = (Node<?, ?>) o;

        // Any Node with equal data counts as equal, whatever class implements it.
        return n.getData().equals(data);
    }

    @Override
    public int hashCode() {
        // Depends only on data, like equals, so equal nodes hash alike.
        return data.hashCode() * 7;
    }

    @Override
    public int compareTo(DLMNode<N, E> n) {        
        return data.compareTo(n.getData());
    }

    @Override
    public String toString() {        
        return data.toString();
    }

    public SortedSet<Node<N, E>> getChildren() {
        return (SortedSet<Node<N, E>>) children.keySet();
    }
    
    private void checkRep() {
        assert data != null;
        assert children != null;
        for (Node<N, E> n : children.keySet()) {
            assert n != null;
            assert children.get(n) != null;
        }
    }
    
}
