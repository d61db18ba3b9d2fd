// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbListEntry extends oracle.sysman.gcagent.jaxb.cxl.JaxbEntry {
    private java.lang.Integer position;
    private java.lang.String scalarType;
    public JaxbListEntry() {}
    public java.util.List<java.lang.Object> getContent() { return new java.util.ArrayList<>(); }
    public java.lang.Integer getPosition() { return position; }
    public java.lang.String getScalarType() { return scalarType; }
    public void setPosition(java.lang.Integer a0) { this.position = a0; }
    public void setScalarType(java.lang.String a0) { this.scalarType = a0; }
}
