package hw6;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Runs a console program's main with the given standard input and returns what it printed.
 */
public class ProgramRunner {

    /** A program's main method. */
    public interface Program {
        void main(String[] args) throws Exception;
    }

    /**
     * @param program the main to run, from the project root so that the data paths resolve
     * @param input   the lines typed on standard input
     * @return everything printed to standard output
     * @throws Exception whatever main throws
     */
    public static String run(Program program, String input) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            program.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
