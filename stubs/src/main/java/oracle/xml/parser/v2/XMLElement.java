// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.parser.v2;

public class XMLElement {
    public XMLElement() {}
    public void appendChild(java.lang.Object a0) {}
    public java.lang.String getAttribute(java.lang.String a0) { return null; }
    public org.w3c.dom.NodeList getChildNodes() { return null; }
    public org.w3c.dom.NodeList getChildrenByTagName(java.lang.String a0) { return null; }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) { return null; }
    public org.w3c.dom.Node getFirstChild() { return null; }
    public java.lang.String getNodeName() { return null; }
    public void print(java.io.Closeable sr) {}
}
