// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class ViewCriteria {
    public ViewCriteria() {}
    public void add(oracle.jbo.ViewCriteriaRow vcRow) {}
    public void addElement(oracle.jbo.ViewCriteriaRow vcRow) {}
    public void clear() {}
    public oracle.jbo.ViewCriteriaRow createViewCriteriaRow() { return new oracle.jbo.ViewCriteriaRow(); }
    public oracle.jbo.VariableValueManager ensureVariableManager() { return new oracle.jbo.VariableValueManager(); }
    public java.lang.Object get(int i) { return null; }
    public java.lang.String getName() { return null; }
    public oracle.jbo.RootViewCriteria getRootViewCriteria() { return new oracle.jbo.RootViewCriteria(); }
    public int getRowCount() { return 0; }
}
