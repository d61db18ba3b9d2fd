// Stand-in for a class of the project's own package gcagent.jaxb.mbl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.mbl;

public class JaxbUPLOAD {
    public JaxbUPLOAD() {}
    public java.util.List getMetadataOrAlertOrTargetStateChange() { return new java.util.ArrayList<>(); }
    public void setEMDURL(java.lang.String emdUrl) {}
    public void setMERGETIMESTAMP(java.util.Calendar a0) {}
    public void setOMSPROTOCOLVERSION(java.lang.String a0) {}
    public void setUPLOADTYPE(java.lang.String uploadType) {}
}
