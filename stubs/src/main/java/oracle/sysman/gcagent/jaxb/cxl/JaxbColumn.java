// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbColumn {
    private java.lang.String nAME;
    private java.lang.Object value;
    public JaxbColumn() {}
    public java.lang.String getNAME() { return nAME; }
    public java.lang.Object getValue() { return value; }
    public void setNAME(java.lang.String name) { this.nAME = name; }
    public void setValue(java.lang.Object value) { this.value = value; }
}
