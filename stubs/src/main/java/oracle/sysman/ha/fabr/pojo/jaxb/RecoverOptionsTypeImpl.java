// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 067) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RecoverOptionsTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.RecoverOptionsType {
    private java.lang.String auxiliaryLocation;
    private java.lang.String backupTag;
    private java.lang.String incrementalBackupTag;
    private java.lang.String logSequence;
    private java.lang.String mode;
    private java.util.Calendar pointInTimeRecover;
    private boolean recoverToMostRecentBackup;
    private java.lang.String renameLocation;
    private boolean restoreControlFile;
    private java.lang.String restorePoint;
    private java.lang.String sCN;
    public RecoverOptionsTypeImpl() {}
    public void setMode(java.lang.String value) { this.mode = value; }
    public java.lang.String getMode() { return mode; }
    public void setBackupTag(java.lang.String value) { this.backupTag = value; }
    public java.lang.String getBackupTag() { return backupTag; }
    public void setIncrementalBackupTag(java.lang.String value) { this.incrementalBackupTag = value; }
    public java.lang.String getIncrementalBackupTag() { return incrementalBackupTag; }
    public java.util.Calendar getPointInTimeRecover() { return pointInTimeRecover; }
    public void setRestorePoint(java.lang.String value) { this.restorePoint = value; }
    public java.lang.String getRestorePoint() { return restorePoint; }
    public void setSCN(java.lang.String value) { this.sCN = value; }
    public java.lang.String getSCN() { return sCN; }
    public void setLogSequence(java.lang.String value) { this.logSequence = value; }
    public java.lang.String getLogSequence() { return logSequence; }
    public RecoverOptionsTypeImpl(java.lang.Object ownerDocument) {}
    public RecoverOptionsTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
    public java.lang.String getAuxiliaryLocation() { return auxiliaryLocation; }
    public java.lang.String getRenameLocation() { return renameLocation; }
    public boolean isRecoverToMostRecentBackup() { return recoverToMostRecentBackup; }
    public boolean isRestoreControlFile() { return restoreControlFile; }
    public void setAuxiliaryLocation(java.lang.String arg0) { this.auxiliaryLocation = arg0; }
    public void setPointInTimeRecover(java.util.Calendar pointInTime) { this.pointInTimeRecover = pointInTime; }
    public void setRecoverToMostRecentBackup(boolean arg0) { this.recoverToMostRecentBackup = arg0; }
    public void setRenameLocation(java.lang.String arg0) { this.renameLocation = arg0; }
    public void setRestoreControlFile(boolean arg0) { this.restoreControlFile = arg0; }
}
