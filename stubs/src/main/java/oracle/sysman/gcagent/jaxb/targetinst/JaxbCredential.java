// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbCredential {
    public JaxbCredential() {}
    public java.lang.Object getCREDTYPE() { return null; }
    public java.lang.Object getNAME() { return null; }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty> getProperty() { return new java.util.ArrayList<>(); }
    public void setCREDTYPE(java.lang.Object a0) {}
    public void setNAME(java.lang.String a0) {}
}
