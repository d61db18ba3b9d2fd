// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbProperty {
    public JaxbProperty() {}
    public java.lang.String getContent() { return null; }
    public java.lang.String getENCRYPTED() { return null; }
    public java.lang.String getISDYNAMIC() { return null; }
    public java.lang.String getNAME() { return null; }
    public java.lang.String getVALUE() { return null; }
    public void setContent(java.lang.Object a0) {}
    public void setENCRYPTED(java.lang.String a0) {}
    public void setISDYNAMIC(java.lang.String a0) {}
    public void setNAME(java.lang.String a0) {}
    public void setVALUE(java.lang.Object a0) {}
}
