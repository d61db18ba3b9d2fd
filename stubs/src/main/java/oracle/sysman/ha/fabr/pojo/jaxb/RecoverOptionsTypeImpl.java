// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RecoverOptionsTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.RecoverOptionsType {
    public RecoverOptionsTypeImpl() {}
    public void setMode(java.lang.String value) {}
    public java.lang.String getMode() { return null; }
    public void setBackupTag(java.lang.String value) {}
    public java.lang.String getBackupTag() { return null; }
    public void setIncrementalBackupTag(java.lang.String value) {}
    public java.lang.String getIncrementalBackupTag() { return null; }
    public java.util.Calendar getPointInTimeRecover() { return null; }
    public void setRestorePoint(java.lang.String value) {}
    public java.lang.String getRestorePoint() { return null; }
    public void setSCN(java.lang.String value) {}
    public java.lang.String getSCN() { return null; }
    public void setLogSequence(java.lang.String value) {}
    public java.lang.String getLogSequence() { return null; }
    public RecoverOptionsTypeImpl(java.lang.Object ownerDocument) {}
    public RecoverOptionsTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
    public java.lang.String getAuxiliaryLocation() { return null; }
    public java.lang.String getRenameLocation() { return null; }
    public boolean isRecoverToMostRecentBackup() { return false; }
    public boolean isRestoreControlFile() { return false; }
    public void setAuxiliaryLocation(java.lang.String arg0) {}
    public void setPointInTimeRecover(java.util.Calendar pointInTime) {}
    public void setRecoverToMostRecentBackup(boolean arg0) {}
    public void setRenameLocation(java.lang.String arg0) {}
    public void setRestoreControlFile(boolean arg0) {}
}
