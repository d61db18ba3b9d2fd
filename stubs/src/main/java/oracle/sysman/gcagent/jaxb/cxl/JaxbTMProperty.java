// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 050) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbTMProperty {
    private java.lang.String m_name;
    private java.lang.String value;
    public JaxbTMProperty() {}
    public java.lang.String getName() { return m_name; }
    public java.lang.String getValue() { return value; }
    public void setName(java.lang.String name) { this.m_name = name; }
    public void setValue(java.lang.Object value) { this.value = value == null ? null : value.toString(); }
}
