// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.xml.parser.v2;

/** An element of the XML parser: an XMLNode whose JDK node is an element (see XMLNode). */
public class XMLElement extends XMLNode implements org.w3c.dom.Element {
    /** An element that carries no JDK element (a subclass of the binding runtime that is not built on a parsed node). */
    public XMLElement() {}
    XMLElement(org.w3c.dom.Element element) { super(element); }
    private org.w3c.dom.Element element() { return (org.w3c.dom.Element) node; }

    /** The element's child elements of the given name, in document order. */
    public org.w3c.dom.NodeList getChildrenByTagName(java.lang.String name) {
        final java.util.List<org.w3c.dom.Node> children = new java.util.ArrayList<org.w3c.dom.Node>();
        for (org.w3c.dom.Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c.getNodeType() == ELEMENT_NODE && (name.equals(c.getNodeName()) || name.equals(c.getLocalName()))) children.add(wrap(c));
        }
        return new org.w3c.dom.NodeList() {
            public org.w3c.dom.Node item(int i) { return i >= 0 && i < children.size() ? children.get(i) : null; }
            public int getLength() { return children.size(); }
        };
    }

    public java.lang.String getTagName() { return element().getTagName(); }
    public java.lang.String getAttribute(java.lang.String n) { return element().getAttribute(n); }
    public void setAttribute(java.lang.String n, java.lang.String v) { element().setAttribute(n, v); }
    public void removeAttribute(java.lang.String n) { element().removeAttribute(n); }
    public org.w3c.dom.Attr getAttributeNode(java.lang.String n) { return element().getAttributeNode(n); }
    public org.w3c.dom.Attr setAttributeNode(org.w3c.dom.Attr a) { return element().setAttributeNode(a); }
    public org.w3c.dom.Attr removeAttributeNode(org.w3c.dom.Attr a) { return element().removeAttributeNode(a); }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String n) { return wrap(element().getElementsByTagName(n)); }
    public java.lang.String getAttributeNS(java.lang.String ns, java.lang.String n) { return element().getAttributeNS(ns, n); }
    public void setAttributeNS(java.lang.String ns, java.lang.String n, java.lang.String v) { element().setAttributeNS(ns, n, v); }
    public void removeAttributeNS(java.lang.String ns, java.lang.String n) { element().removeAttributeNS(ns, n); }
    public org.w3c.dom.Attr getAttributeNodeNS(java.lang.String ns, java.lang.String n) { return element().getAttributeNodeNS(ns, n); }
    public org.w3c.dom.Attr setAttributeNodeNS(org.w3c.dom.Attr a) { return element().setAttributeNodeNS(a); }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String ns, java.lang.String n) { return wrap(element().getElementsByTagNameNS(ns, n)); }
    public boolean hasAttribute(java.lang.String n) { return element().hasAttribute(n); }
    public boolean hasAttributeNS(java.lang.String ns, java.lang.String n) { return element().hasAttributeNS(ns, n); }
    public org.w3c.dom.TypeInfo getSchemaTypeInfo() { return element().getSchemaTypeInfo(); }
    public void setIdAttribute(java.lang.String n, boolean id) { element().setIdAttribute(n, id); }
    public void setIdAttributeNS(java.lang.String ns, java.lang.String n, boolean id) { element().setIdAttributeNS(ns, n, id); }
    public void setIdAttributeNode(org.w3c.dom.Attr a, boolean id) { element().setIdAttributeNode(a, id); }
}
