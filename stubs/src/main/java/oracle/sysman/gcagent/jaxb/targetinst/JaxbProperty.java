// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbProperty {
    private java.lang.Object content;
    private java.lang.String eNCRYPTED;
    private java.lang.String iSDYNAMIC;
    private java.lang.String nAME;
    private java.lang.Object vALUE;
    public JaxbProperty() {}
    public java.lang.String getContent() { return (java.lang.String) content; }
    public java.lang.String getENCRYPTED() { return eNCRYPTED; }
    public java.lang.String getISDYNAMIC() { return iSDYNAMIC; }
    public java.lang.String getNAME() { return nAME; }
    public java.lang.String getVALUE() { return (java.lang.String) vALUE; }
    public void setContent(java.lang.Object a0) { this.content = a0; }
    public void setENCRYPTED(java.lang.String a0) { this.eNCRYPTED = a0; }
    public void setISDYNAMIC(java.lang.String a0) { this.iSDYNAMIC = a0; }
    public void setNAME(java.lang.String a0) { this.nAME = a0; }
    public void setVALUE(java.lang.Object a0) { this.vALUE = a0; }
}
