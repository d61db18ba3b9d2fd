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
    public void setContent(java.lang.Object content) { this.content = content; }
    public void setENCRYPTED(java.lang.String eNCRYPTED) { this.eNCRYPTED = eNCRYPTED; }
    public void setISDYNAMIC(java.lang.String iSDYNAMIC) { this.iSDYNAMIC = iSDYNAMIC; }
    public void setNAME(java.lang.String nAME) { this.nAME = nAME; }
    public void setVALUE(java.lang.Object vALUE) { this.vALUE = vALUE; }
}
