// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbMapEntry extends oracle.sysman.gcagent.jaxb.cxl.JaxbEntry {
    private java.lang.String key;
    private java.lang.String scalarType;
    public JaxbMapEntry() {}
    public java.util.List<java.lang.Object> getContent() { return new java.util.ArrayList<>(); }
    public java.lang.String getKey() { return key; }
    public java.lang.String getScalarType() { return scalarType; }
    public void setKey(java.lang.String a0) { this.key = a0; }
    public void setScalarType(java.lang.String a0) { this.scalarType = a0; }
}
