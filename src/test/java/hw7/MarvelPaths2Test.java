/*
 * Runs MarvelPaths2 on typed pairs and checks the lowest-cost path, printed as weighted steps with
 * three decimals and a total, after a leading "done" line; bad lines print a message and reading
 * continues.
 */
package hw7;

import static org.junit.Assert.assertEquals;

import hw6.ProgramRunner;

import org.junit.Test;

public class MarvelPaths2Test {

    private static final String PROMPT = "Which characters? e.g. \"SHALLA_BAL VISION_\"\n";

    /**
     * The total 0.667 is 1/3 + 1/3 = 0.6667 rounded to three places.
     */
    @Test
    public void examplePairTakesLowestCost() throws Exception {
        // Three shared books make a step of 1/3, cheaper than the direct step of 1 shared book.
        assertEquals("done\n" + PROMPT
                + "path from SHALLA BAL to VISION :\n"
                + "SHALLA BAL to IRON LARK with weight 0.333\n"
                + "IRON LARK to VISION  with weight 0.333\n"
                + "total cost: 0.667\n"
                + PROMPT,
                ProgramRunner.run(MarvelPaths2::main, "SHALLA_BAL VISION_\n"));
    }

    @Test
    public void badLinesPrintTheirMessageAndNextPairIsAnswered() throws Exception {
        // The final RED MOTH pair gets a single step of weight 1.000, which shows pairs after the
        // error lines are still answered.
        assertEquals("done\n" + PROMPT
                + "Only two characters! And remember to replace spaces with underscores.\n"
                + "unknown character NOBODY\n"
                + PROMPT
                + "path from LONE KNIGHT to VISION :\n"
                + "no path found\n"
                + PROMPT
                + "path from RED MOTH to VISION :\n"
                + "RED MOTH to VISION  with weight 1.000\n"
                + "total cost: 1.000\n"
                + PROMPT,
                ProgramRunner.run(MarvelPaths2::main,
                        "SHALLA_BAL\nNOBODY VISION_\nLONE_KNIGHT VISION_\nRED_MOTH VISION_\n"));
    }
}
