// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.xml.parser.v2;

public class XMLDocument implements org.w3c.dom.Document {
    public XMLDocument() {}
    public boolean getStrictErrorChecking() { return false; }
    public boolean getXmlStandalone() { return false; }
    public boolean hasAttributes() { return false; }
    public boolean hasChildNodes() { return false; }
    public boolean isDefaultNamespace(java.lang.String a0) { return false; }
    public boolean isEqualNode(org.w3c.dom.Node a0) { return false; }
    public boolean isSameNode(org.w3c.dom.Node a0) { return false; }
    public boolean isSupported(java.lang.String a0, java.lang.String a1) { return false; }
    public java.lang.Object getFeature(java.lang.String a0, java.lang.String a1) { return null; }
    public java.lang.Object getUserData(java.lang.String a0) { return null; }
    public java.lang.Object setUserData(java.lang.String a0, java.lang.Object a1, org.w3c.dom.UserDataHandler a2) { return null; }
    public java.lang.String getBaseURI() { return null; }
    public java.lang.String getDocumentURI() { return null; }
    public java.lang.String getInputEncoding() { return null; }
    public java.lang.String getLocalName() { return null; }
    public java.lang.String getNamespaceURI() { return null; }
    public java.lang.String getNodeName() { return null; }
    public java.lang.String getNodeValue() { return null; }
    public java.lang.String getPrefix() { return null; }
    public java.lang.String getTextContent() { return null; }
    public java.lang.String getXmlEncoding() { return null; }
    public java.lang.String getXmlVersion() { return null; }
    public java.lang.String lookupNamespaceURI(java.lang.String a0) { return null; }
    public java.lang.String lookupPrefix(java.lang.String a0) { return null; }
    public org.w3c.dom.Attr createAttribute(java.lang.String a0) { return null; }
    public org.w3c.dom.Attr createAttributeNS(java.lang.String a0, java.lang.String a1) { return null; }
    public org.w3c.dom.CDATASection createCDATASection(java.lang.String a0) { return null; }
    public org.w3c.dom.Comment createComment(java.lang.String a0) { return null; }
    public org.w3c.dom.DOMConfiguration getDomConfig() { return null; }
    public org.w3c.dom.DOMImplementation getImplementation() { return null; }
    public org.w3c.dom.Document getOwnerDocument() { return null; }
    public org.w3c.dom.DocumentFragment createDocumentFragment() { return null; }
    public org.w3c.dom.DocumentType getDoctype() { return null; }
    public org.w3c.dom.Element createElement(java.lang.String a0) { return null; }
    public org.w3c.dom.Element createElementNS(java.lang.String a0, java.lang.String a1) { return null; }
    public org.w3c.dom.Element getDocumentElement() { return null; }
    public org.w3c.dom.Element getElementById(java.lang.String a0) { return null; }
    public org.w3c.dom.EntityReference createEntityReference(java.lang.String a0) { return null; }
    public org.w3c.dom.NamedNodeMap getAttributes() { return null; }
    public org.w3c.dom.Node adoptNode(org.w3c.dom.Node a0) { return null; }
    public org.w3c.dom.Node appendChild(org.w3c.dom.Node a0) { return null; }
    public org.w3c.dom.Node cloneNode(boolean a0) { return null; }
    public org.w3c.dom.Node getFirstChild() { return null; }
    public org.w3c.dom.Node getLastChild() { return null; }
    public org.w3c.dom.Node getNextSibling() { return null; }
    public org.w3c.dom.Node getParentNode() { return null; }
    public org.w3c.dom.Node getPreviousSibling() { return null; }
    public org.w3c.dom.Node importNode(org.w3c.dom.Node a0, boolean a1) { return null; }
    public org.w3c.dom.Node insertBefore(org.w3c.dom.Node a0, org.w3c.dom.Node a1) { return null; }
    public org.w3c.dom.Node removeChild(org.w3c.dom.Node a0) { return null; }
    public org.w3c.dom.Node renameNode(org.w3c.dom.Node a0, java.lang.String a1, java.lang.String a2) { return null; }
    public org.w3c.dom.Node replaceChild(org.w3c.dom.Node a0, org.w3c.dom.Node a1) { return null; }
    public org.w3c.dom.NodeList getChildNodes() { return null; }
    public org.w3c.dom.NodeList getElementsByTagName(java.lang.String a0) { return null; }
    public org.w3c.dom.NodeList getElementsByTagNameNS(java.lang.String a0, java.lang.String a1) { return null; }
    public org.w3c.dom.ProcessingInstruction createProcessingInstruction(java.lang.String a0, java.lang.String a1) { return null; }
    public org.w3c.dom.Text createTextNode(java.lang.String a0) { return null; }
    public short compareDocumentPosition(org.w3c.dom.Node a0) { return 0; }
    public short getNodeType() { return 0; }
    public void normalize() {}
    public void normalizeDocument() {}
    public void setDocumentURI(java.lang.String a0) {}
    public void setNodeValue(java.lang.String a0) {}
    public void setPrefix(java.lang.String a0) {}
    public void setStrictErrorChecking(boolean a0) {}
    public void setTextContent(java.lang.String a0) {}
    public void setXmlStandalone(boolean a0) {}
    public void setXmlVersion(java.lang.String a0) {}
}
