// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbListEntry extends oracle.sysman.gcagent.jaxb.cxl.JaxbEntry {
    public JaxbListEntry() {}
    public java.util.List<java.lang.Object> getContent() { return new java.util.ArrayList<>(); }
    public java.lang.Integer getPosition() { return null; }
    public java.lang.String getScalarType() { return null; }
    public void setPosition(java.lang.Integer a0) {}
    public void setScalarType(java.lang.String a0) {}
}
