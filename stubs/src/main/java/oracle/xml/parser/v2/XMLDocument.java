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
    public boolean isDefaultNamespace(java.lang.String namespaceURI) { return doc.isDefaultNamespace(namespaceURI); }
    public boolean isEqualNode(org.w3c.dom.Node arg) { return doc.isEqualNode(XMLNode.unwrap(arg)); }
    public boolean isSameNode(org.w3c.dom.Node other) { return doc.isSameNode(XMLNode.unwrap(other)); }
    public boolean isSupported(java.lang.String feature, java.lang.String version) { return doc.isSupported(feature, version); }
    public java.lang.Object getFeature(java.lang.String feature, java.lang.String version) { return doc.getFeature(feature, version); }
    public java.lang.Object getUserData(java.lang.String key) { return doc.getUserData(key); }
    public java.lang.Object setUserData(java.lang.String key, java.lang.Object data, org.w3c.dom.UserDataHandler handler) { return doc.setUserData(key, data, handler); }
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
    public java.lang.String lookupNamespaceURI(java.lang.String prefix) { return doc.lookupNamespaceURI(prefix); }
    public java.lang.String lookupPrefix(java.lang.String namespaceURI) { return doc.lookupPrefix(namespaceURI); }
    public org.w3c.dom.Attr createAttribute(java.lang.String name) { return doc.createAttribute(name); }
    public org.w3c.dom.Attr createAttributeNS(java.lang.String namespaceURI, java.lang.String qualifiedName) { return doc.createAttributeNS(namespaceURI, qualifiedName); }
    public org.w3c.dom.CDATASection createCDATASection(java.lang.String data) { return doc.createCDATASection(data); }
    public org.w3c.dom.Comment createComment(java.lang.String data) { return doc.createComment(data); }
    public org.w3c.dom.DOMConfiguration getDomConfig() { return doc.getDomConfig(); }
    public org.w3c.dom.DOMImplementation getImplementation() { return doc.getImplementation(); }
    public org.w3c.dom.Document getOwnerDocument() { return null; }
    public org.w3c.dom.DocumentFragment createDocumentFragment() { return doc.createDocumentFragment(); }
    public org.w3c.dom.DocumentType getDoctype() { return doc.getDoctype(); }
    public org.w3c.dom.Element createElement(java.lang.String tagName) { return (org.w3c.dom.Element) XMLNode.wrap(doc.createElement(tagName)); }
    public org.w3c.dom.Element createElementNS(java.lang.String namespaceURI, java.lang.String qualifiedName) { return (org.w3c.dom.Element) XMLNode.wrap(doc.createElementNS(namespaceURI, qualifiedName)); }
    public org.w3c.dom.Element getDocumentElement() { return (org.w3c.dom.Element) XMLNode.wrap(doc.getDocumentElement()); }
    public org.w3c.dom.Element getElementById(java.lang.String elementId) { return (org.w3c.dom.Element) XMLNode.wrap(doc.getElementById(elementId)); }
    public org.w3c.dom.EntityReference createEntityReference(java.lang.String name) { return doc.createEntityReference(name); }
    public org.w3c.dom.NamedNodeMap getAttributes() { return doc.getAttributes(); }
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node source) { return XMLNode.wrap(doc.adoptNode(XMLNode.unwrap(source))); }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node newChild) { return XMLNode.wrap(doc.appendChild(XMLNode.unwrap(newChild))); }
    public org.w3c.dom.Node cloneNode(boolean deep) { return XMLNode.wrap(doc.cloneNode(deep)); }
    public org.w3c.dom.Node getFirstChild() { return XMLNode.wrap(doc.getFirstChild()); }
    public org.w3c.dom.Node getLastChild() { return XMLNode.wrap(doc.getLastChild()); }
    public org.w3c.dom.Node getNextSibling() { return XMLNode.wrap(doc.getNextSibling()); }
    public org.w3c.dom.Node getParentNode() { return XMLNode.wrap(doc.getParentNode()); }
    public org.w3c.dom.Node getPreviousSibling() { return XMLNode.wrap(doc.getPreviousSibling()); }
    public org.w3c.dom.Node importNode(org.w3c.dom.Node importedNode, boolean deep) { return XMLNode.wrap(doc.importNode(XMLNode.unwrap(importedNode), deep)); }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node newChild, org.w3c.dom.Node refChild) { return XMLNode.wrap(doc.insertBefore(XMLNode.unwrap(newChild), XMLNode.unwrap(refChild))); }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node oldChild) { return XMLNode.wrap(doc.removeChild(XMLNode.unwrap(oldChild))); }
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node n, java.lang.String namespaceURI, java.lang.String qualifiedName) { return XMLNode.wrap(doc.renameNode(XMLNode.unwrap(n), namespaceURI, qualifiedName)); }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node newChild, org.w3c.dom.Node oldChild) { return XMLNode.wrap(doc.replaceChild(XMLNode.unwrap(newChild), XMLNode.unwrap(oldChild))); }
    public org.w3c.dom.NodeList getChildNodes() { return XMLNode.wrap(doc.getChildNodes()); }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String tagname) { return XMLNode.wrap(doc.getElementsByTagName(tagname)); }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String namespaceURI, java.lang.String localName) { return XMLNode.wrap(doc.getElementsByTagNameNS(namespaceURI, localName)); }
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String target, java.lang.String data) { return doc.createProcessingInstruction(target, data); }
    public org.w3c.dom.Text createTextNode(java.lang.String data) { return doc.createTextNode(data); }
    public short compareDocumentPosition(org.w3c.dom.Node other) { return doc.compareDocumentPosition(XMLNode.unwrap(other)); }
    public short getNodeType() { return doc.getNodeType(); }
    public void normalize() { doc.normalize(); }
    public void normalizeDocument() { doc.normalizeDocument(); }
    public void setDocumentURI(java.lang.String documentURI) { doc.setDocumentURI(documentURI); }
    public void setNodeValue(java.lang.String nodeValue) { doc.setNodeValue(nodeValue); }
    public void setPrefix(java.lang.String prefix) { doc.setPrefix(prefix); }
    public void setStrictErrorChecking(boolean strictErrorChecking) { doc.setStrictErrorChecking(strictErrorChecking); }
    public void setTextContent(java.lang.String textContent) { doc.setTextContent(textContent); }
    public void setXmlStandalone(boolean xmlStandalone) { doc.setXmlStandalone(xmlStandalone); }
    public void setXmlVersion(java.lang.String xmlVersion) { doc.setXmlVersion(xmlVersion); }
}
