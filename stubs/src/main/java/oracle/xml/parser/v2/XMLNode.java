// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.parser.v2;

public class XMLNode extends oracle.xml.parser.v2.XMLElement {
    public XMLNode() {}
    public java.lang.String getLocalName() { return null; }
    public java.lang.String getNamespaceURI() { return null; }
    public java.lang.Object getNextSibling() { return null; }
    public java.lang.Object getText() { return null; }
}
