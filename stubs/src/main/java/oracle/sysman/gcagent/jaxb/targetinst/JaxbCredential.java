// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and the lists it hands out, and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbCredential {
    private java.lang.Object cREDTYPE;
    private java.lang.String nAME;
    private java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty> property = new java.util.ArrayList<>();
    public JaxbCredential() {}
    public java.lang.Object getCREDTYPE() { return cREDTYPE; }
    public java.lang.Object getNAME() { return nAME; }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty> getProperty() { return property; }
    public void setCREDTYPE(java.lang.Object cREDTYPE) { this.cREDTYPE = cREDTYPE; }
    public void setNAME(java.lang.String nAME) { this.nAME = nAME; }
}
