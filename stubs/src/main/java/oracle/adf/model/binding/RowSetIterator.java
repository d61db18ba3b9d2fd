// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.model.binding;

public class RowSetIterator {
    public RowSetIterator() {}
    public oracle.jbo.Row createRow() { return null; }
    public oracle.jbo.Row getCurrentRow() { return null; }
    public int getRowCount() { return 0; }
    public oracle.adf.model.binding.RowSet getRowSet() { return new oracle.adf.model.binding.RowSet(); }
    public void insertRow(oracle.jbo.Row newRow) {}
    public void removeCurrentRow() {}
    public void setCurrentRow(oracle.jbo.Row curRow) {}
}
