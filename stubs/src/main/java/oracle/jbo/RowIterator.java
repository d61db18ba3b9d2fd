// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.jbo;

public class RowIterator extends oracle.jbo.RowSet {
    public RowIterator() {}
    public java.lang.Object createRow() { return null; }
    public oracle.jbo.Row[] findByKey(oracle.jbo.Key key, int a1) { return new oracle.jbo.Row[0]; }
    public java.lang.Object first() { return null; }
    public java.lang.Object getCurrentRow() { return null; }
    public void insertRow(java.lang.Object a0) {}
    public void removeCurrentRow() {}
}
