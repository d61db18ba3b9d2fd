// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbAssocTargetInstance {
    private java.lang.Object aSSOCIATIONNAME;
    private java.lang.Object aSSOCTARGETNAME;
    private java.lang.Object aSSOCTARGETTYPE;
    private java.lang.String sOURCETARGETNAME;
    private java.lang.String sOURCETARGETTYPE;
    public JaxbAssocTargetInstance() {}
    public java.lang.String getASSOCIATIONNAME() { return (java.lang.String) aSSOCIATIONNAME; }
    public java.lang.String getASSOCTARGET() { return null; }
    public java.lang.String getASSOCTARGETNAME() { return (java.lang.String) aSSOCTARGETNAME; }
    public java.lang.String getASSOCTARGETTYPE() { return (java.lang.String) aSSOCTARGETTYPE; }
    public java.lang.String getNAME() { return null; }
    public java.lang.String getSOURCETARGETNAME() { return sOURCETARGETNAME; }
    public java.lang.String getSOURCETARGETTYPE() { return sOURCETARGETTYPE; }
    public java.lang.String getTYPE() { return null; }
    public void setASSOCIATIONNAME(java.lang.Object aSSOCIATIONNAME) { this.aSSOCIATIONNAME = aSSOCIATIONNAME; }
    public void setASSOCTARGETNAME(java.lang.Object aSSOCTARGETNAME) { this.aSSOCTARGETNAME = aSSOCTARGETNAME; }
    public void setASSOCTARGETTYPE(java.lang.Object aSSOCTARGETTYPE) { this.aSSOCTARGETTYPE = aSSOCTARGETTYPE; }
    public void setSOURCETARGETNAME(java.lang.String sOURCETARGETNAME) { this.sOURCETARGETNAME = sOURCETARGETNAME; }
    public void setSOURCETARGETTYPE(java.lang.String sOURCETARGETTYPE) { this.sOURCETARGETTYPE = sOURCETARGETTYPE; }
}
