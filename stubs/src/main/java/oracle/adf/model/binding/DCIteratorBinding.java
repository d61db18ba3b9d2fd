// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.model.binding;

public class DCIteratorBinding {
    public DCIteratorBinding() {}
    public void executeQuery() {}
    public oracle.jbo.Row findRowByKeyString(java.lang.Object a0) { return null; }
    public oracle.jbo.Row[] getAllRowsInRange() { return new oracle.jbo.Row[0]; }
    public oracle.jbo.Row getCurrentRow() { return null; }
    public java.lang.String getCurrentRowKeyString() { return null; }
    public oracle.adf.model.binding.DCDataControl getDataControl() { return new oracle.adf.model.binding.DCDataControl(); }
    public oracle.jbo.Row getRowAtRangeIndex(java.lang.Integer idx) { return null; }
    public oracle.jbo.RowSetIterator getRowSetIterator() { return new oracle.jbo.RowSetIterator(); }
    public oracle.jbo.ViewObject getViewObject() { return null; }
    public boolean isEmpty() { return false; }
    public void setCurrentRowWithKey(java.lang.Object curRow) {}
}
