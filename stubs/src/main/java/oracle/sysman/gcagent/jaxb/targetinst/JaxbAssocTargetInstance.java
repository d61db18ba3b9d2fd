// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbAssocTargetInstance {
    public JaxbAssocTargetInstance() {}
    public java.lang.String getASSOCIATIONNAME() { return null; }
    public java.lang.String getASSOCTARGET() { return null; }
    public java.lang.String getASSOCTARGETNAME() { return null; }
    public java.lang.String getASSOCTARGETTYPE() { return null; }
    public java.lang.String getNAME() { return null; }
    public java.lang.String getSOURCETARGETNAME() { return null; }
    public java.lang.String getSOURCETARGETTYPE() { return null; }
    public java.lang.String getTYPE() { return null; }
    public void setASSOCIATIONNAME(java.lang.Object a0) {}
    public void setASSOCTARGETNAME(java.lang.Object a0) {}
    public void setASSOCTARGETTYPE(java.lang.Object a0) {}
    public void setSOURCETARGETNAME(java.lang.String a0) {}
    public void setSOURCETARGETTYPE(java.lang.String a0) {}
}
