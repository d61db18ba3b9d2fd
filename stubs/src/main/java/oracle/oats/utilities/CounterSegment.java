// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.utilities;

public class CounterSegment {
    public CounterSegment() {}
    public static java.util.List<oracle.oats.utilities.CounterSegment> decodeCounterStatement(java.lang.String insName) { return new java.util.ArrayList<>(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getSection() { return null; }
}
