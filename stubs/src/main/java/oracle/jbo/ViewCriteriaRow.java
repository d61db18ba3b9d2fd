// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class ViewCriteriaRow {
    public ViewCriteriaRow() {}
    public java.util.List<oracle.jbo.ViewCriteriaItem> getCriteriaItems() { return new java.util.ArrayList<>(); }
    public void setAttribute(java.lang.Object a0, java.lang.Object a1) {}
}
