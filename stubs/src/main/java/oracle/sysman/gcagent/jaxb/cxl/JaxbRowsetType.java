// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbRowsetType {
    private java.lang.Object cOLLECTIONTIMESTAMP;
    private java.lang.String mETRICNAME;
    private oracle.sysman.gcagent.jaxb.cxl.JaxbRowType rOW;
    private final java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbROWCSV> rOWCSV = new java.util.ArrayList<>();
    public JaxbRowsetType() {}
    public java.util.Calendar getCOLLECTIONTIMESTAMP() { return (java.util.Calendar) cOLLECTIONTIMESTAMP; }
    public java.lang.String getMETRICNAME() { return mETRICNAME; }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbRowType getROW() { return rOW; }
    public java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbROWCSV> getROWCSV() { return rOWCSV; }
    public void setCOLLECTIONTIMESTAMP(java.lang.Object cOLLECTIONTIMESTAMP) { this.cOLLECTIONTIMESTAMP = cOLLECTIONTIMESTAMP; }
    public void setMETRICNAME(java.lang.String metricName) { this.mETRICNAME = metricName; }
    public void setROW(oracle.sysman.gcagent.jaxb.cxl.JaxbRowType typedRow) { this.rOW = typedRow; }
}
