// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.parser.v2;

public class DOMParser {
    public DOMParser() {}
    public oracle.xml.parser.v2.XMLDocument getDocument() { return new oracle.xml.parser.v2.XMLDocument(); }
    public void parse(java.lang.Object a0) throws org.xml.sax.SAXException {}
    public void setEntityResolver(org.xml.sax.EntityResolver a0) {}
}
