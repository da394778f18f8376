package hw8;

/**
 * A named building. Its identity is its coordinate.
 */
public class Place {
    // Abstraction Function:
    // Represents a building on a map
    // Representation Invariant:
    // true if coordinate != null && shortName != null && longName != null
    
    public final Coordinate coordinate;
    public final String shortName;
    public final String longName;
    
    public Place(String shortName, String longName, String x, String y) {
        this(shortName, longName, Double.parseDouble(x), Double.parseDouble(y));
    }
    
    public Place(String shortName, String longName, double x, double y) {
        coordinate = new Coordinate(x, y);
        this.shortName = shortName;
        this.longName = longName;
    }
    
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Place)) {
            return false;
        }
        Place p = (Place) o;
        // Only the coordinate is compared, so two names placed at the same point are equal.
        return coordinate.equals(p.coordinate);
    }
    
    @Override
    public int hashCode() {
        return coordinate.hashCode();
    }
}
