package hw8;

public class Coordinate implements Comparable<Coordinate> {
    // Abstraction Function:
    // Represents a point in Cartesian coordinates on a plane
    // Representation Invariant:
    // true
    
    public final double x;
    public final double y;
    
    public Coordinate(String x, String y) {
        this(Double.parseDouble(x), Double.parseDouble(y));
    }
    
    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }
    
    /**
     * Gets the Euclidian distance from this coordinate to the origin.
     * @return distance to origin
     */
    public Double distanceFromOrigin() {
        return Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    }
    
    /**
     * Returns the angle between two coordinates.
     * @param dest destination coordinate
     * @return angle between this coordinate and the destination
     */
    public double angle(Coordinate dest) {
        double xdir = dest.x - this.x;
        double ydir = dest.y - this.y;
        // The y difference is passed first. For example, going from (0, 0) to (0, 10) gives pi/2.
        return Math.atan2(ydir, xdir);
    }
    
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Coordinate)) {
            return false;
        }
        Coordinate c = (Coordinate) o;
        return c.x == this.x && c.y == this.y;
    }
    
    @Override
    public int hashCode() {
        // Equal x and y always give equal hashes. Very large values are clamped by the int cast.
        return (int) (Math.pow(x, 3) + Math.pow(y, 7));
    }
    
    @Override
    public int compareTo(Coordinate c) {
        // Ordering uses only the distance from the origin, so (3, 4) and (4, 3) compare as 0 even
        // though equals returns false.
        return distanceFromOrigin().compareTo(c.distanceFromOrigin());
    }
    
    @Override
    public String toString() {
        // Values are rounded to whole numbers for display only.
        return String.format("(%d, %d)", (int) Math.round(x), (int) Math.round(y));
    }
    
}
