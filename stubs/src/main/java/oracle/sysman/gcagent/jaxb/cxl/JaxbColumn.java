// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbColumn {
    public JaxbColumn() {}
    public java.lang.String getNAME() { return null; }
    public java.lang.Object getValue() { return null; }
    public void setNAME(java.lang.String name) {}
    public void setValue(java.lang.Object a0) {}
}
