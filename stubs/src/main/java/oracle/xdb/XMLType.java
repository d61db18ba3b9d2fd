// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; createXML keeps the XML text of the OPAQUE value it is made from and getStringVal answers it.
package oracle.xdb;

public class XMLType {
    private java.lang.String xml;
    public XMLType() {}
    public void close() {}
    public static oracle.xdb.XMLType createXML(oracle.sql.OPAQUE opq) { oracle.xdb.XMLType x = new oracle.xdb.XMLType(); x.xml = opq.stringValue(); return x; }
    public java.lang.String getStringVal() { return xml; }
}
