// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbRowsetType {
    public JaxbRowsetType() {}
    public java.util.Calendar getCOLLECTIONTIMESTAMP() { return null; }
    public java.lang.String getMETRICNAME() { return null; }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbRowType getROW() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbRowType(); }
    public java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbROWCSV> getROWCSV() { return new java.util.ArrayList<>(); }
    public void setCOLLECTIONTIMESTAMP(java.lang.Object a0) {}
    public void setMETRICNAME(java.lang.String metricName) {}
    public void setROW(oracle.sysman.gcagent.jaxb.cxl.JaxbROW typedRow) {}
}
