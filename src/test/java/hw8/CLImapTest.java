/*
 * Runs CLImap with scripted menu keys and checks pieces of its output with contains, leaving the
 * prompts around them unchecked; it also feeds MapParser.buildGraph malformed streams directly.
 * Each script ends with q.
 */
package hw8;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import hw6.ProgramRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.junit.Test;

public class CLImapTest {

    /**
     * Uses the platform default charset, which is enough for this ASCII test data.
     */
    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    public void listsBuildingsSortedByShortName() throws Exception {
        String out = ProgramRunner.run(CLImap::main, "b\nq\n");
        assertTrue(out, out.contains("Buildings:\n"
                + "\tART: Art Studio\n"
                + "\tCAF: Cafeteria\n"
                + "\tGYM: Gymnasium\n"
                + "\tLIB: Library\n"
                + "\tSCI: Science Hall\n"));
    }

    @Test
    public void routePrintsEachLegAndTotal() throws Exception {
        // Keys r, then start and end short names; the legs 226 + 112 + 180 add up to the 518-foot
        // total.
        String out = ProgramRunner.run(CLImap::main, "r\nART\nGYM\nq\n");
        assertTrue(out, out.contains("Path from Art Studio to Gymnasium:\n"
                + "\tWalk 226 feet NE to (250, 250)\n"
                + "\tWalk 112 feet SE to (300, 350)\n"
                + "\tWalk 180 feet E to (480, 350)\n"
                + "Total distance: 518 feet\n"));
    }

    @Test
    public void unknownBuildingAndOptionAreReported() throws Exception {
        // No Path line is expected even though LIB follows FOO, and x then draws Unknown option.
        String out = ProgramRunner.run(CLImap::main, "r\nFOO\nLIB\nx\nq\n");
        assertTrue(out, out.contains("Unknown building: FOO\n"));
        assertTrue(out, !out.contains("Path from"));
        assertTrue(out, out.contains("Unknown option\n"));
    }

    @Test
    public void buildGraphRejectsMalformedLines() {
        String building = "LIB\tLibrary\t100\t100\n";
        // The building line has three fields instead of four, so readFields rejects it before any
        // path is read.
        assertThrows(MapParser.MalformedDataException.class, () -> MapParser.buildGraph(
                stream("LIB\tLibrary\t100\n"), stream(""), new HashMap<>()));
        // 250,north passes the x,y split, but its y is not a number, so building the graph is
        // expected to fail.
        assertThrows(MapParser.MalformedDataException.class, () -> MapParser.buildGraph(
                stream(building), stream("100,100\t250,north\t212.1\n"), new HashMap<>()));
    }
}
