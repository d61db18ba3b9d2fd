// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the XML text it is made with and answers it.
package oracle.sql;

public class OPAQUE {
    private java.lang.String xml;
    public OPAQUE(java.lang.String xml) { this.xml = xml; }
    public java.lang.String stringValue() { return xml; }
}
