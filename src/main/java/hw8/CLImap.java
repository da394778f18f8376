package hw8;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Text menu over a Campus built from the building and path data files. Commands are read one line
 * at a time from standard input.
 */
public class CLImap {
    private static final String MENU =
        "Menu:\n" +
        "\tr to find a route\n" +
        "\tb to see a list of all buildings\n" +
        "\tq to quit";
    private static final String PROMPT =
        "\nEnter an option ('m' to see the menu): ";
    private static final String NOBUILDING = "Unknown building: ";

    /**
     * Indefinitely prompts the user to view the menu options. The user is requested to enter
     * a single character for whichever option is desired. Once the user requests to quit, the 
     * prompting stops and the program terminates.
     * 
     * @param args command line input arguments which are ignored
     */
    public static void main(String[] args) {
        // Parse the two files and build a Campus object
        Scanner scanner = new Scanner(System.in);
        Campus cg;
        // These paths are resolved against the working directory, so the program must be
        // started from the project root. The streams close when the try ends, even on an error.
        try (InputStream buildingIS = new FileInputStream("./src/hw8/data/campus_buildings.dat");
             InputStream pathsIS = new FileInputStream("./src/hw8/data/campus_paths.dat")) {
            cg = new Campus(buildingIS, pathsIS);
        } catch (MapParser.MalformedDataException e) {
            System.out.println("There was an error with the file format.");
            scanner.close();
            return;
        } catch (IOException e) {
            System.out.println("There was an error parsing the files.");
            return;
        }
        System.out.println(MENU);
        System.out.print(PROMPT);
        String line;
        // The loop also ends at end of input, so piped input without a final 'q' still terminates.
        while (scanner.hasNextLine()) {
            line = scanner.nextLine();
            switch (line) {
            case "q":
                scanner.close();
                return;
            case "m":
                System.out.println(MENU);
                break;
            case "b":
                listBuildings(cg);
                break;
            case "r":
                findRoute(scanner, cg);
                break;
            default:
                // Empty lines and lines starting with '#' are echoed back. The continue skips the
                // re-prompt, so scripted input can carry comments without extra prompts in the
                // output.
                if (line.startsWith("#") || line.isEmpty()) {
                    System.out.println(line);
                    continue;
                }
                System.out.println("Unknown option");
                break;
            }
            System.out.print(PROMPT);
        }
        scanner.close();
    }
    
    /**
     * Called when user selects option 'r' from the menu. Prompts for two building short names and
     * displays the shortest path between them.
     * 
     * @param scanner scanner for stdin
     * @param cg campus graph
     */
    private static void findRoute(Scanner scanner, Campus cg) {
        System.out.print("Abbreviated name of starting building: ");
        // Both names are read before either is checked, so a single request reports every unknown
        // building.
        String building1 = scanner.nextLine();
        System.out.print("Abbreviated name of ending building: ");
        String building2 = scanner.nextLine();
        boolean exists = true;
        if (!cg.exists(building1)) {
            System.out.println(NOBUILDING + building1);
            exists = false;
        }
        if (!cg.exists(building2)) {
            System.out.println(NOBUILDING + building2);
            exists = false;
        }
        if (!exists) {
            return;
        }
        System.out.println(String.format("Path from %s to %s:", 
                                         cg.getLongName(building1), 
                                         cg.getLongName(building2)));
        List<Coordinate> coords = new ArrayList<>();
        List<Double> weights = new ArrayList<>();
        // Both names are known to exist at this point, which shortestPath requires.
        Double total = cg.shortestPath(building1, building2, coords, weights);
        // The lists are walked pairwise. weights.get(i + 1) is taken as the length of the leg that
        // ends at coords.get(i + 1), so the lists must line up index for index. When start equals
        // end, no legs are printed.
        for (int i = 0; i < coords.size() - 1; i++) {
            String direction = direction(coords.get(i).angle(coords.get(i + 1)));
            System.out.println(String.format("\tWalk %d feet %s to %s", 
                                             Math.round(weights.get(i + 1)), direction, 
                                             coords.get(i + 1)));
        }
        System.out.println(String.format("Total distance: %d feet", Math.round(total)));
    }
    
    /**
     * Called when user selects option 'b' from the menu. Prints a list of all short names with their
     * corresponding long names in alphabetical order by short name.
     * 
     * @param cg campus graph
     */
    private static void listBuildings(Campus cg) {
        System.out.println("Buildings:");
        Map<String, String> buildings = cg.allBuildings();
        // The map returned by allBuildings is a TreeMap, so entries come out sorted by short name.
        for (String b: buildings.keySet()) {
            System.out.println(String.format("\t%s: %s", b, buildings.get(b)));
        }
    }
    
    /**
     * Converts an angle to a compass direction.
     * @param theta angle
     * @return compass direction
     */
    private static String direction(double theta) {
        // The angle from atan2 lies in (-pi, pi], with 0 pointing east. A negative angle means y
        // decreases along the leg, which is shown as north. Each sector spans pi/4 around one
        // compass point. For example, -pi/2 gives "N" and pi/4 gives "SE". An angle exactly at an
        // odd multiple of pi/8 goes to the nearer N/S or W sector, and |theta| <= pi/8 falls
        // through to "E".
        final double pi = Math.PI;
        boolean flip = theta < 0;
        theta = flip ? -theta : theta;
        if (theta > pi / 8 && theta < 3 * pi / 8) {
            return flip ? "NE" : "SE";
        }
        if (theta >= 3 * pi / 8 && theta <= 5 * pi / 8) {
            return flip ? "N" : "S";
        }
        if (theta > 5 * pi / 8 && theta < 7 * pi / 8) {
            return flip ? "NW" : "SW";
        }
        if (theta >= 7 * pi / 8 && theta <= pi) {
            return "W";
        }
        return "E";
    }
    
}
