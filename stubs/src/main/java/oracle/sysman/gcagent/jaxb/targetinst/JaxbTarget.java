// Stand-in for a class of the project's own package gcagent.jaxb.targetinst (part 049) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and the lists it hands out, and gives them back (ISMASTER counts as set once it has a value), and does no other work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbTarget {
    private java.lang.String bROKENCODE;
    private java.lang.String bROKENREASON;
    private oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership compositeMembership = new oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership();
    private java.lang.String dISABLED;
    private java.lang.String dISPLAYNAME;
    private java.lang.String eMDURL;
    private java.lang.String iDENTIFIER;
    private java.lang.String iSMASTER;
    private java.lang.String lEVEL;
    private java.lang.String nAME;
    private java.lang.String nOEMDURL;
    private java.lang.String oNHOST;
    private java.lang.String pARENTAGENTHOME;
    private java.lang.String pARENTAGENTHOMEID;
    private java.lang.String pARENTORACLEHOME;
    private java.lang.String sTATUS;
    private java.lang.String tIMEZONEREGION;
    private java.lang.String tYPE;
    private java.lang.String tYPEDISPLAYNAME;
    private java.lang.String vERSION;
    private java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance> assocTargetInstance = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbCredential> credential = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty> property = new java.util.ArrayList<>();
    public JaxbTarget() {}
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance> getAssocTargetInstance() { return assocTargetInstance; }
    public java.lang.String getBROKENCODE() { return bROKENCODE; }
    public java.lang.String getBROKENREASON() { return bROKENREASON; }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership getCompositeMembership() { return compositeMembership; }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbCredential> getCredential() { return credential; }
    public java.lang.String getDISABLED() { return dISABLED; }
    public java.lang.String getDISPLAYNAME() { return dISPLAYNAME; }
    public java.lang.String getEMDURL() { return eMDURL; }
    public java.lang.String getIDENTIFIER() { return iDENTIFIER; }
    public java.lang.String getISMASTER() { return iSMASTER; }
    public java.lang.String getLEVEL() { return lEVEL; }
    public java.lang.String getNAME() { return nAME; }
    public java.lang.String getNOEMDURL() { return nOEMDURL; }
    public java.lang.String getONHOST() { return oNHOST; }
    public java.lang.String getPARENTAGENTHOME() { return pARENTAGENTHOME; }
    public java.lang.String getPARENTAGENTHOMEID() { return pARENTAGENTHOMEID; }
    public java.lang.String getPARENTORACLEHOME() { return pARENTORACLEHOME; }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty> getProperty() { return property; }
    public java.lang.String getSTATUS() { return sTATUS; }
    public java.lang.String getTIMEZONEREGION() { return tIMEZONEREGION; }
    public java.lang.String getTYPE() { return tYPE; }
    public java.lang.String getTYPEDISPLAYNAME() { return tYPEDISPLAYNAME; }
    public java.lang.String getVERSION() { return vERSION; }
    public boolean isSetISMASTER() { return iSMASTER != null; }
    public void setBROKENCODE(java.lang.String bROKENCODE) { this.bROKENCODE = bROKENCODE; }
    public void setBROKENREASON(java.lang.String bROKENREASON) { this.bROKENREASON = bROKENREASON; }
    public void setCompositeMembership(oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership jCompositeMembership) { this.compositeMembership = jCompositeMembership; }
    public void setDISABLED(java.lang.String dISABLED) { this.dISABLED = dISABLED; }
    public void setDISPLAYNAME(java.lang.String dISPLAYNAME) { this.dISPLAYNAME = dISPLAYNAME; }
    public void setEMDURL(java.lang.String eMDURL) { this.eMDURL = eMDURL; }
    public void setIDENTIFIER(java.lang.String iDENTIFIER) { this.iDENTIFIER = iDENTIFIER; }
    public void setISMASTER(java.lang.String iSMASTER) { this.iSMASTER = iSMASTER; }
    public void setLEVEL(java.lang.String lEVEL) { this.lEVEL = lEVEL; }
    public void setNAME(java.lang.String nAME) { this.nAME = nAME; }
    public void setNOEMDURL(java.lang.String nOEMDURL) { this.nOEMDURL = nOEMDURL; }
    public void setONHOST(java.lang.String oNHOST) { this.oNHOST = oNHOST; }
    public void setPARENTAGENTHOME(java.lang.String pARENTAGENTHOME) { this.pARENTAGENTHOME = pARENTAGENTHOME; }
    public void setPARENTAGENTHOMEID(java.lang.String pARENTAGENTHOMEID) { this.pARENTAGENTHOMEID = pARENTAGENTHOMEID; }
    public void setPARENTORACLEHOME(java.lang.String pARENTORACLEHOME) { this.pARENTORACLEHOME = pARENTORACLEHOME; }
    public void setSTATUS(java.lang.String sTATUS) { this.sTATUS = sTATUS; }
    public void setTIMEZONEREGION(java.lang.String tIMEZONEREGION) { this.tIMEZONEREGION = tIMEZONEREGION; }
    public void setTYPE(java.lang.String tYPE) { this.tYPE = tYPE; }
    public void setTYPEDISPLAYNAME(java.lang.String tYPEDISPLAYNAME) { this.tYPEDISPLAYNAME = tYPEDISPLAYNAME; }
    public void setVERSION(java.lang.String vERSION) { this.vERSION = vERSION; }
}
