// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back: the child elements, text elements and the one live list (getList) of each element slot, and the attributes by namespace and name, and does no other work.
package oracle.xml.jaxb;

public class JaxbNode extends oracle.xml.parser.v2.XMLElement {
    private boolean jaxbBooleanValue;
    private java.util.Calendar jaxbCalendarValue;
    private java.lang.String jaxbStringValue;
    public JaxbNode() {}
    public JaxbNode(oracle.xml.parser.v2.XMLElement node) {}
    private oracle.xml.parser.v2.XMLDocument ownerDocument = new oracle.xml.parser.v2.XMLDocument();
    public JaxbNode(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) { this.ownerDocument = ownerDoc; }
    public java.lang.Object createJaxbNode(oracle.xml.parser.v2.XMLNode node) { return null; }
    public java.lang.Object createSimpleType(java.lang.String a0, java.lang.Object a1) { return null; }
    private final java.util.Map<java.lang.Integer, java.lang.Object> slots = new java.util.HashMap<>();
    private final java.util.Map<java.lang.String, java.lang.String> attrs = new java.util.HashMap<>();
    public java.lang.Object getElement(java.lang.String a0, java.lang.String a1, java.lang.Object obj, int a3) { return slots.get(a3); }
    public java.lang.String getJaxbAttr(java.lang.String a0, java.lang.String a1) { return attrs.get(a1 + "|" + a0); }
    public boolean getJaxbBooleanValue() { return jaxbBooleanValue; }
    public java.util.Calendar getJaxbCalendarValue() { return jaxbCalendarValue; }
    public java.lang.String getJaxbElement(java.lang.String a0, java.lang.String a1, int a2) { return (java.lang.String) slots.get(a2); }
    public java.lang.String getJaxbStringValue() { return jaxbStringValue; }
    public java.util.List getList(java.lang.String a0, java.lang.String a1, oracle.xml.jaxb.JaxbNode a2, int a3) { return (java.util.List) slots.computeIfAbsent(a3, k -> new java.util.ArrayList<>()); }
    public oracle.xml.parser.v2.XMLDocument getOwnerDocument() { return ownerDocument; }
    public void populateAnyType(java.lang.String a0, oracle.xml.parser.v2.XMLNode node) {}
    public void populateNodeArray(oracle.xml.parser.v2.XMLNode node) {}
    public void setAnyType() {}
    public void setElement(java.lang.String a0, java.lang.String a1, oracle.xml.jaxb.JaxbNode a2, int a3) { slots.put(a3, a2); }
    public void setJaxbAttr(java.lang.String a0, java.lang.String a1, java.lang.String lexval) { attrs.put(a1 + "|" + a0, lexval); }
    public void setJaxbBooleanValue(boolean value) { this.jaxbBooleanValue = value; }
    public void setJaxbCalendarValue(java.util.Calendar value) { this.jaxbCalendarValue = value; }
    public void setJaxbElement(java.lang.String a0, java.lang.String a1, java.lang.String lexval, int a3) { slots.put(a3, lexval); }
    public void setJaxbStringValue(java.lang.String value) { this.jaxbStringValue = value; }
    public void setNodeArrayValue(int a0, java.lang.Object n) {}
    public void setNodeVectorValue(int a0, oracle.xml.parser.v2.XMLNode n) {}
    public void setNodeVectorValue(java.lang.String a0, java.lang.String a1, oracle.xml.jaxb.JaxbNode a2, int a3, java.lang.Object n) {}
}
