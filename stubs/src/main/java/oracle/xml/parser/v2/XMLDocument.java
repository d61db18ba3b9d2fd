// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.xml.parser.v2;

/** A DOM document: it carries a JDK DOM document and hands each call on to it; the nodes it hands out are the parser's own (see XMLNode). */
public class XMLDocument implements org.w3c.dom.Document {
    final org.w3c.dom.Document doc;

    /** A new, empty document. */
    public XMLDocument() {
        try {
            doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            doc.setUserData("oracle.xml.parser.v2.XMLNode", this, null);
        } catch (javax.xml.parsers.ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }
    XMLDocument(org.w3c.dom.Document doc) {
        this.doc = doc;
        doc.setUserData("oracle.xml.parser.v2.XMLNode", this, null);
    }
    public boolean getStrictErrorChecking() { return doc.getStrictErrorChecking(); }
    public boolean getXmlStandalone() { return doc.getXmlStandalone(); }
    public boolean hasAttributes() { return doc.hasAttributes(); }
    public boolean hasChildNodes() { return doc.hasChildNodes(); }
    public boolean isDefaultNamespace(java.lang.String a0) { return doc.isDefaultNamespace(a0); }
    public boolean isEqualNode(org.w3c.dom.Node a0) { return doc.isEqualNode(XMLNode.unwrap(a0)); }
    public boolean isSameNode(org.w3c.dom.Node a0) { return doc.isSameNode(XMLNode.unwrap(a0)); }
    public boolean isSupported(java.lang.String a0, java.lang.String a1) { return doc.isSupported(a0, a1); }
    public java.lang.Object getFeature(java.lang.String a0, java.lang.String a1) { return doc.getFeature(a0, a1); }
    public java.lang.Object getUserData(java.lang.String a0) { return doc.getUserData(a0); }
    public java.lang.Object setUserData(java.lang.String a0, java.lang.Object a1, org.w3c.dom.UserDataHandler a2) { return doc.setUserData(a0, a1, a2); }
    public java.lang.String getBaseURI() { return doc.getBaseURI(); }
    public java.lang.String getDocumentURI() { return doc.getDocumentURI(); }
    public java.lang.String getInputEncoding() { return doc.getInputEncoding(); }
    public java.lang.String getLocalName() { return doc.getLocalName(); }
    public java.lang.String getNamespaceURI() { return doc.getNamespaceURI(); }
    public java.lang.String getNodeName() { return doc.getNodeName(); }
    public java.lang.String getNodeValue() { return doc.getNodeValue(); }
    public java.lang.String getPrefix() { return doc.getPrefix(); }
    public java.lang.String getTextContent() { return doc.getTextContent(); }
    public java.lang.String getXmlEncoding() { return doc.getXmlEncoding(); }
    public java.lang.String getXmlVersion() { return doc.getXmlVersion(); }
    public java.lang.String lookupNamespaceURI(java.lang.String a0) { return doc.lookupNamespaceURI(a0); }
    public java.lang.String lookupPrefix(java.lang.String a0) { return doc.lookupPrefix(a0); }
    public org.w3c.dom.Attr createAttribute(java.lang.String a0) { return doc.createAttribute(a0); }
    public org.w3c.dom.Attr createAttributeNS(java.lang.String a0, java.lang.String a1) { return doc.createAttributeNS(a0, a1); }
    public org.w3c.dom.CDATASection createCDATASection(java.lang.String a0) { return doc.createCDATASection(a0); }
    public org.w3c.dom.Comment createComment(java.lang.String a0) { return doc.createComment(a0); }
    public org.w3c.dom.DOMConfiguration getDomConfig() { return doc.getDomConfig(); }
    public org.w3c.dom.DOMImplementation getImplementation() { return doc.getImplementation(); }
    public org.w3c.dom.Document getOwnerDocument() { return null; }
    public org.w3c.dom.DocumentFragment createDocumentFragment() { return doc.createDocumentFragment(); }
    public org.w3c.dom.DocumentType getDoctype() { return doc.getDoctype(); }
    public org.w3c.dom.Element createElement(java.lang.String a0) { return (org.w3c.dom.Element) XMLNode.wrap(doc.createElement(a0)); }
    public org.w3c.dom.Element createElementNS(java.lang.String a0, java.lang.String a1) { return (org.w3c.dom.Element) XMLNode.wrap(doc.createElementNS(a0, a1)); }
    public org.w3c.dom.Element getDocumentElement() { return (org.w3c.dom.Element) XMLNode.wrap(doc.getDocumentElement()); }
    public org.w3c.dom.Element getElementById(java.lang.String a0) { return (org.w3c.dom.Element) XMLNode.wrap(doc.getElementById(a0)); }
    public org.w3c.dom.EntityReference createEntityReference(java.lang.String a0) { return doc.createEntityReference(a0); }
    public org.w3c.dom.NamedNodeMap getAttributes() { return doc.getAttributes(); }
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node a0) { return XMLNode.wrap(doc.adoptNode(XMLNode.unwrap(a0))); }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) { return XMLNode.wrap(doc.appendChild(XMLNode.unwrap(a0))); }
    public org.w3c.dom.Node cloneNode(boolean a0) { return XMLNode.wrap(doc.cloneNode(a0)); }
    public org.w3c.dom.Node getFirstChild() { return XMLNode.wrap(doc.getFirstChild()); }
    public org.w3c.dom.Node getLastChild() { return XMLNode.wrap(doc.getLastChild()); }
    public org.w3c.dom.Node getNextSibling() { return XMLNode.wrap(doc.getNextSibling()); }
    public org.w3c.dom.Node getParentNode() { return XMLNode.wrap(doc.getParentNode()); }
    public org.w3c.dom.Node getPreviousSibling() { return XMLNode.wrap(doc.getPreviousSibling()); }
    public org.w3c.dom.Node importNode(org.w3c.dom.Node a0, boolean a1) { return XMLNode.wrap(doc.importNode(XMLNode.unwrap(a0), a1)); }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node a0, org.w3c.dom.Node a1) { return XMLNode.wrap(doc.insertBefore(XMLNode.unwrap(a0), XMLNode.unwrap(a1))); }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) { return XMLNode.wrap(doc.removeChild(XMLNode.unwrap(a0))); }
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node a0, java.lang.String a1, java.lang.String a2) { return XMLNode.wrap(doc.renameNode(XMLNode.unwrap(a0), a1, a2)); }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) { return XMLNode.wrap(doc.replaceChild(XMLNode.unwrap(a0), XMLNode.unwrap(a1))); }
    public org.w3c.dom.NodeList getChildNodes() { return XMLNode.wrap(doc.getChildNodes()); }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) { return XMLNode.wrap(doc.getElementsByTagName(a0)); }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) { return XMLNode.wrap(doc.getElementsByTagNameNS(a0, a1)); }
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String a0, java.lang.String a1) { return doc.createProcessingInstruction(a0, a1); }
    public org.w3c.dom.Text createTextNode(java.lang.String a0) { return doc.createTextNode(a0); }
    public short compareDocumentPosition(org.w3c.dom.Node a0) { return doc.compareDocumentPosition(XMLNode.unwrap(a0)); }
    public short getNodeType() { return doc.getNodeType(); }
    public void normalize() { doc.normalize(); }
    public void normalizeDocument() { doc.normalizeDocument(); }
    public void setDocumentURI(java.lang.String a0) { doc.setDocumentURI(a0); }
    public void setNodeValue(java.lang.String a0) { doc.setNodeValue(a0); }
    public void setPrefix(java.lang.String a0) { doc.setPrefix(a0); }
    public void setStrictErrorChecking(boolean a0) { doc.setStrictErrorChecking(a0); }
    public void setTextContent(java.lang.String a0) { doc.setTextContent(a0); }
    public void setXmlStandalone(boolean a0) { doc.setXmlStandalone(a0); }
    public void setXmlVersion(java.lang.String a0) { doc.setXmlVersion(a0); }
}
