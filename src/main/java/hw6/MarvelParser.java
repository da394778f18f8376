package hw6;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the character data file, one appearance a line: character, a tab, then book.
 */
public class MarvelParser {

    /**
     * Thrown when the data file cannot be read or a line is not two tab-separated fields.
     */
    public static class MalformedDataException extends Exception {
        /**
         * @param message what is wrong, and where
         */
        public MalformedDataException(String message) {
            super(message);
        }
    }

    /**
     * Reads the data file into the set of characters and, for each book, the characters in it.
     *
     * @param filename   path of the file, as character TAB book lines
     * @param characters set to which every character is added
     * @param books      map from each book to its characters, in file order
     * @throws MalformedDataException if the file cannot be read or a line is malformed
     * @modifies characters, books
     */
    public static void parseData(String filename, Set<String> characters,
            Map<String, List<String>> books) throws MalformedDataException {
        try (BufferedReader reader = new BufferedReader(new FileReader(filename))) {
            String line;
            int number = 0;
            while ((line = reader.readLine()) != null) {
                number++;
                // Fields are kept as they stand: a trailing space is part of a name.
                String[] fields = line.split("\t", -1);
                if (fields.length != 2) {
                    throw new MalformedDataException(filename + " line " + number
                            + ": expected character<TAB>book, got: " + line);
                }
                characters.add(fields[0]);
                books.computeIfAbsent(fields[1], b -> new ArrayList<>()).add(fields[0]);
            }
        } catch (IOException e) {
            throw new MalformedDataException("cannot read " + filename + ": " + e.getMessage());
        }
    }
}
