/*
 * Drives MarvelPaths through ProgramRunner with typed pairs and compares the whole console output,
 * then calls MarvelParser.parseData directly on a temporary file and on one that does not exist.
 */
package hw6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MarvelPathsTest {

    /**
     * Typed names use underscores for spaces, so VISION_ is the name VISION with a trailing space,
     * which prints as "VISION :".
     */
    private static final String PROMPT = "Which characters? e.g. \"SHALLA_BAL VISION_\"\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void examplePairTakesFewestSteps() throws Exception {
        // The two share one book; the cheaper route through IRON LARK takes two steps.
        assertEquals(PROMPT
                + "path from SHALLA BAL to VISION :\n"
                + "・SHALLA BAL\n"
                + "  ↓↓↓↓  (SILVER TIDES #1)\n"
                + "・VISION \n"
                + PROMPT
                + "path from RED MOTH to SHALLA BAL:\n"
                + "・RED MOTH\n"
                + "  ↓↓↓↓  (NIGHT WINGS #1)\n"
                + "・VISION \n"
                + "  ↓↓↓↓  (SILVER TIDES #1)\n"
                + "・SHALLA BAL\n"
                + PROMPT,
                ProgramRunner.run(MarvelPaths::main,
                        "SHALLA_BAL VISION_\nRED_MOTH SHALLA_BAL\n"));
    }

    @Test
    public void badLinesPrintTheirMessageAndReadingGoesOn() throws Exception {
        // The one-name line and the unknown name each print a message with no prompt between them;
        // the next pair is still answered.
        assertEquals(PROMPT
                + "Only two characters! And remember to replace spaces with underscores.\n"
                + "unknown character NOBODY\n"
                + PROMPT
                + "path from LONE KNIGHT to VISION :\n"
                + "no path found\n"
                + PROMPT,
                ProgramRunner.run(MarvelPaths::main,
                        "SHALLA_BAL\nNOBODY VISION_\nLONE_KNIGHT VISION_\n"));
    }

    @Test
    public void parseDataRejectsMalformedLineAndMissingFile() throws Exception {
        File bad = folder.newFile("bad.tsv");
        Files.writeString(bad.toPath(), "HERO\tBOOK\nHERO\tBOOK\tEXTRA\n");
        assertThrows(MarvelParser.MalformedDataException.class, () -> MarvelParser.parseData(
                bad.getPath(), new HashSet<>(), new HashMap<>()));
        // A missing file also surfaces as MalformedDataException, because parseData wraps the
        // IOException.
        assertThrows(MarvelParser.MalformedDataException.class, () -> MarvelParser.parseData(
                new File(folder.getRoot(), "none.tsv").getPath(), new HashSet<>(), new HashMap<>()));
    }
}
