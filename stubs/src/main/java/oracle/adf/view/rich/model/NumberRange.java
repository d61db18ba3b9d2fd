// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the bounds it is given and gives them back, and does no other work.
package oracle.adf.view.rich.model;

public class NumberRange {
    private java.lang.Number minimum;
    private java.lang.Number maximum;
    public NumberRange() {}
    public NumberRange(int minimum, int maximum) { this.minimum = minimum; this.maximum = maximum; }
    public java.lang.Number getMaximum() { return maximum; }
    public java.lang.Number getMinimum() { return minimum; }
}
