// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xdb;

public class XMLType {
    public XMLType() {}
    public void close() {}
    public static oracle.xdb.XMLType createXML(oracle.sql.OPAQUE opq) { return new oracle.xdb.XMLType(); }
    public java.lang.String getStringVal() { return null; }
}
