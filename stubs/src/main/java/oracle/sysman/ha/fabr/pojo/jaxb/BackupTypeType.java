// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupTypeType {
    public BackupTypeType() {}
    public java.lang.String getName() { return null; }
    public boolean isApplyChangeToImageCopy() { return false; }
    public boolean isUseFullAsLevel0Backup() { return false; }
    public void setApplyChangeToImageCopy(boolean refreshCopy) {}
    public void setName(java.lang.String a0) {}
    public void setUseFullAsLevel0Backup(boolean useBase) {}
}
