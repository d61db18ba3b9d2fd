// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.model.bean;

public class DCDataRow {
    public DCDataRow() {}
    public java.lang.Object getDataProvider() { return null; }
    public oracle.jbo.Key getKey() { return new oracle.jbo.Key(); }
}
