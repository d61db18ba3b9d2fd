// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.jbo;

public class ViewCriteriaItem {
    private java.lang.Object value;
    public ViewCriteriaItem() {}
    public oracle.jbo.AttributeDef getAttributeDef() { return new oracle.jbo.AttributeDef(); }
    public int getConjunction() { return 0; }
    public java.lang.Object getName() { return null; }
    public java.lang.Object getValue() { return value; }
    public oracle.jbo.ViewCriteria getViewCriteria() { return new oracle.jbo.ViewCriteria(); }
    public void setValue(java.lang.Object value) { this.value = value; }
}
