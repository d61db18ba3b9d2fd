// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.ui.rac.sourceselection.beans;

public class StageLocDetails {
    public StageLocDetails() {}
    public java.lang.String getGiFileName() { return null; }
    public java.lang.String getHostName() { return null; }
    public java.lang.String getPlatform() { return null; }
    public java.lang.String getRacFileName() { return null; }
    public java.lang.String getVersion() { return null; }
    public void setGiFileName(java.lang.String a0) {}
    public void setHostName(java.lang.String a0) {}
    public void setPlatform(java.lang.String a0) {}
    public void setRacFileName(java.lang.String a0) {}
}
