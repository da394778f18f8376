/*
 * Checks DLMGraph's bookkeeping: a repeated node or an identical labelled edge is refused with
 * false, while a second label between the same pair counts as a new edge.
 */
package hw5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DLMGraphTest {

    @Test
    public void addsNodesAndEdgesOnceAndListsThemSorted() {
        Graph<String, String> g = new DLMGraph<>();
        assertTrue(g.addNode("B"));
        assertFalse(g.addNode("B"));
        assertTrue(g.addEdge("B", "C", "y"));
        assertTrue(g.addEdge("B", "C", "x"));
        assertTrue(g.addEdge("B", "A", "x"));
        assertFalse(g.addEdge("B", "C", "x"));
        // addEdge created A and C.
        assertEquals("[A, B, C]", g.allNodes().toString());
        // Labels are expected sorted, x before y, although y was added first.
        assertEquals("{A=[x], C=[x, y]}", g.getNode("B").getEdges().toString());
        assertTrue(g.getNode("C").getEdges().isEmpty());
    }
}
