// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetinst;

public class JaxbTarget {
    public JaxbTarget() {}
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbAssocTargetInstance> getAssocTargetInstance() { return new java.util.ArrayList<>(); }
    public java.lang.String getBROKENCODE() { return null; }
    public java.lang.String getBROKENREASON() { return null; }
    public oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership getCompositeMembership() { return new oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership(); }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbCredential> getCredential() { return new java.util.ArrayList<>(); }
    public java.lang.String getDISABLED() { return null; }
    public java.lang.String getDISPLAYNAME() { return null; }
    public java.lang.String getEMDURL() { return null; }
    public java.lang.String getIDENTIFIER() { return null; }
    public java.lang.String getISMASTER() { return null; }
    public java.lang.String getLEVEL() { return null; }
    public java.lang.String getNAME() { return null; }
    public java.lang.String getNOEMDURL() { return null; }
    public java.lang.String getONHOST() { return null; }
    public java.lang.String getPARENTAGENTHOME() { return null; }
    public java.lang.String getPARENTAGENTHOMEID() { return null; }
    public java.lang.String getPARENTORACLEHOME() { return null; }
    public java.util.List<oracle.sysman.gcagent.jaxb.targetinst.JaxbProperty> getProperty() { return new java.util.ArrayList<>(); }
    public java.lang.String getSTATUS() { return null; }
    public java.lang.String getTIMEZONEREGION() { return null; }
    public java.lang.String getTYPE() { return null; }
    public java.lang.String getTYPEDISPLAYNAME() { return null; }
    public java.lang.String getVERSION() { return null; }
    public boolean isSetISMASTER() { return false; }
    public void setBROKENCODE(java.lang.String a0) {}
    public void setBROKENREASON(java.lang.String a0) {}
    public void setCompositeMembership(oracle.sysman.gcagent.jaxb.targetinst.JaxbCompositeMembership jCompositeMembership) {}
    public void setDISABLED(java.lang.String a0) {}
    public void setDISPLAYNAME(java.lang.String a0) {}
    public void setEMDURL(java.lang.String a0) {}
    public void setIDENTIFIER(java.lang.String a0) {}
    public void setISMASTER(java.lang.String a0) {}
    public void setLEVEL(java.lang.String a0) {}
    public void setNAME(java.lang.String a0) {}
    public void setNOEMDURL(java.lang.String a0) {}
    public void setONHOST(java.lang.String a0) {}
    public void setPARENTAGENTHOME(java.lang.String a0) {}
    public void setPARENTAGENTHOMEID(java.lang.String a0) {}
    public void setPARENTORACLEHOME(java.lang.String a0) {}
    public void setSTATUS(java.lang.String a0) {}
    public void setTIMEZONEREGION(java.lang.String a0) {}
    public void setTYPE(java.lang.String a0) {}
    public void setTYPEDISPLAYNAME(java.lang.String a0) {}
    public void setVERSION(java.lang.String a0) {}
}
