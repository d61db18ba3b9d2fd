// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.xml.parser.v2;

/**
 * A DOM node of the XML parser: it carries a JDK DOM node and hands each call on to it. The nodes it hands out are
 * the parser's own node types where the code casts to them (an element is an XMLElement, a document an XMLDocument,
 * one for each JDK node); text and the other node kinds are handed out as the JDK's.
 */
public class XMLNode implements org.w3c.dom.Node {
    private static final java.lang.String WRAPPER = "oracle.xml.parser.v2.XMLNode";
    final org.w3c.dom.Node node;

    /** A node that carries no JDK node (a subclass of the binding runtime that is not built on a parsed node). */
    public XMLNode() { node = null; }
    XMLNode(org.w3c.dom.Node node) {
        this.node = node;
        node.setUserData(WRAPPER, this, null);
    }

    /** The parser's node for a JDK node: the same one each time it is asked. */
    static org.w3c.dom.Node wrap(org.w3c.dom.Node n) {
        if (n == null || n instanceof XMLNode || n instanceof XMLDocument) return n;
        java.lang.Object w = n.getUserData(WRAPPER);
        if (w != null) return (org.w3c.dom.Node) w;
        switch (n.getNodeType()) {
            case DOCUMENT_NODE: return new XMLDocument((org.w3c.dom.Document) n);
            case ELEMENT_NODE: return new XMLElement((org.w3c.dom.Element) n);
            default: return n;
        }
    }
    /** The JDK node that a node of the parser carries. */
    static org.w3c.dom.Node unwrap(org.w3c.dom.Node n) {
        if (n instanceof XMLNode) return ((XMLNode) n).node;
        if (n instanceof XMLDocument) return ((XMLDocument) n).doc;
        return n;
    }
    static org.w3c.dom.NodeList wrap(final org.w3c.dom.NodeList list) {
        return new org.w3c.dom.NodeList() {
            public org.w3c.dom.Node item(int i) { return wrap(list.item(i)); }
            public int getLength() { return list.getLength(); }
        };
    }

    /** The node's text: its text content. */
    public java.lang.String getText() { return node.getTextContent(); }

    /** Writes the node as XML text to an OutputStream or a Writer. */
    public void print(java.io.Closeable out) throws java.io.IOException {
        try {
            javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
            if (node.getNodeType() != DOCUMENT_NODE) t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
            javax.xml.transform.stream.StreamResult result = out instanceof java.io.Writer
                ? new javax.xml.transform.stream.StreamResult((java.io.Writer) out)
                : new javax.xml.transform.stream.StreamResult((java.io.OutputStream) out);
            t.transform(new javax.xml.transform.dom.DOMSource(node), result);
        } catch (javax.xml.transform.TransformerException e) {
            throw new java.io.IOException(e);
        }
    }

    public java.lang.String getNodeName() { return node.getNodeName(); }
    public java.lang.String getNodeValue() { return node.getNodeValue(); }
    public void setNodeValue(java.lang.String v) { node.setNodeValue(v); }
    public short getNodeType() { return node.getNodeType(); }
    public org.w3c.dom.Node getParentNode() { return wrap(node.getParentNode()); }
    public org.w3c.dom.NodeList getChildNodes() { return wrap(node.getChildNodes()); }
    public org.w3c.dom.Node getFirstChild() { return wrap(node.getFirstChild()); }
    public org.w3c.dom.Node getLastChild() { return wrap(node.getLastChild()); }
    public org.w3c.dom.Node getPreviousSibling() { return wrap(node.getPreviousSibling()); }
    public org.w3c.dom.Node getNextSibling() { return wrap(node.getNextSibling()); }
    public org.w3c.dom.NamedNodeMap getAttributes() { return node.getAttributes(); }
    public org.w3c.dom.Document getOwnerDocument() { return (org.w3c.dom.Document) wrap(node.getOwnerDocument()); }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node n, org.w3c.dom.Node ref) { return wrap(node.insertBefore(unwrap(n), unwrap(ref))); }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node n, org.w3c.dom.Node old) { return wrap(node.replaceChild(unwrap(n), unwrap(old))); }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node old) { return wrap(node.removeChild(unwrap(old))); }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node n) { return wrap(node.appendChild(unwrap(n))); }
    public boolean hasChildNodes() { return node.hasChildNodes(); }
    public org.w3c.dom.Node cloneNode(boolean deep) { return wrap(node.cloneNode(deep)); }
    public void normalize() { node.normalize(); }
    public boolean isSupported(java.lang.String f, java.lang.String v) { return node.isSupported(f, v); }
    public java.lang.String getNamespaceURI() { return node.getNamespaceURI(); }
    public java.lang.String getPrefix() { return node.getPrefix(); }
    public void setPrefix(java.lang.String p) { node.setPrefix(p); }
    public java.lang.String getLocalName() { return node.getLocalName(); }
    public boolean hasAttributes() { return node.hasAttributes(); }
    public java.lang.String getBaseURI() { return node.getBaseURI(); }
    public short compareDocumentPosition(org.w3c.dom.Node other) { return node.compareDocumentPosition(unwrap(other)); }
    public java.lang.String getTextContent() { return node.getTextContent(); }
    public void setTextContent(java.lang.String t) { node.setTextContent(t); }
    public boolean isSameNode(org.w3c.dom.Node other) { return node.isSameNode(unwrap(other)); }
    public java.lang.String lookupPrefix(java.lang.String ns) { return node.lookupPrefix(ns); }
    public boolean isDefaultNamespace(java.lang.String ns) { return node.isDefaultNamespace(ns); }
    public java.lang.String lookupNamespaceURI(java.lang.String p) { return node.lookupNamespaceURI(p); }
    public boolean isEqualNode(org.w3c.dom.Node other) { return node.isEqualNode(unwrap(other)); }
    public java.lang.Object getFeature(java.lang.String f, java.lang.String v) { return node.getFeature(f, v); }
    public java.lang.Object setUserData(java.lang.String k, java.lang.Object d, org.w3c.dom.UserDataHandler h) { return node.setUserData(k, d, h); }
    public java.lang.Object getUserData(java.lang.String k) { return node.getUserData(k); }
}
