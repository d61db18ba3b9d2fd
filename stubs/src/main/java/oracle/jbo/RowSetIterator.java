// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.jbo;

public class RowSetIterator {
    private oracle.jbo.Row currentRow;
    public RowSetIterator() {}
    public void closeRowSetIterator() {}
    public oracle.jbo.Row createRow() { return null; }
    public oracle.jbo.Row first() { return null; }
    public oracle.jbo.Row getCurrentRow() { return currentRow; }
    public oracle.jbo.Row getRow(oracle.jbo.Key key) { return null; }
    public oracle.jbo.Row getRowAtRangeIndex(int rowCount) { return null; }
    public int getRowCount() { return 0; }
    public oracle.jbo.RowSet getRowSet() { return new oracle.jbo.RowSet(); }
    public boolean hasNext() { return false; }
    public void insertRow(oracle.jbo.Row row) {}
    public oracle.jbo.Row next() { return null; }
    public void removeCurrentRow() {}
    public void reset() {}
    public void setCurrentRow(oracle.jbo.Row currentRow) { this.currentRow = currentRow; }
}
