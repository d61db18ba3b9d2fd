// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.model;

public class NumberRange {
    public NumberRange() {}
    public NumberRange(int a0, int a1) {}
    public oracle.adf.view.rich.model.Maximum getMaximum() { return new oracle.adf.view.rich.model.Maximum(); }
    public oracle.adf.view.rich.model.Minimum getMinimum() { return new oracle.adf.view.rich.model.Minimum(); }
}
