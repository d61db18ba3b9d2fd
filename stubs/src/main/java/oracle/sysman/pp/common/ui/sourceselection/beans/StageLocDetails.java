// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.ui.sourceselection.beans;

public class StageLocDetails {
    public StageLocDetails() {}
    public java.lang.String getBinaryType() { return null; }
    public java.lang.String getFileName() { return null; }
    public java.lang.String getHostName() { return null; }
    public java.lang.String getPlatform() { return null; }
    public java.lang.String getVersion() { return null; }
    public void setBinaryType(java.lang.String a0) {}
    public void setFileName(java.lang.String a0) {}
    public void setHostName(java.lang.String a0) {}
    public void setPlatform(java.lang.String a0) {}
    public void setVersion(java.lang.String version) {}
}
