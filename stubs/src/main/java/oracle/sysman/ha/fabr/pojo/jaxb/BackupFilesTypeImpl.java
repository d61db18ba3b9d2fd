// Stand-in for a class of the project's own package ha.fabr.pojo.jaxb (part 064) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupFilesTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.BackupFilesType {
    private java.lang.String annotation;
    private java.lang.String backupTag;
    private oracle.sysman.ha.fabr.pojo.jaxb.CallbackType callback;
    private java.lang.String displayMessage;
    private boolean fusionDir;
    private boolean isOracleHome;
    public BackupFilesTypeImpl() {}
    public void setAnnotation(java.lang.String value) { this.annotation = value; }
    public java.lang.String getAnnotation() { return annotation; }
    public void setBackupTag(java.lang.String value) { this.backupTag = value; }
    public java.lang.String getBackupTag() { return backupTag; }
    public void setDisplayMessage(java.lang.String value) { this.displayMessage = value; }
    public BackupFilesTypeImpl(java.lang.Object ownerDocument) {}
    public BackupFilesTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
    public oracle.sysman.ha.fabr.pojo.jaxb.CallbackType getCallback() { return callback; }
    public java.lang.String getDisplayMessage() { return displayMessage; }
    private java.util.List host = new java.util.ArrayList<>();
    public java.util.List getHost() { return host; }
    public boolean isFusionDir() { return fusionDir; }
    public boolean isIsOracleHome() { return isOracleHome; }
    public void setCallback(oracle.sysman.ha.fabr.pojo.jaxb.CallbackType arg0) { this.callback = arg0; }
    public void setFusionDir(boolean arg0) { this.fusionDir = arg0; }
    public void setIsOracleHome(boolean arg0) { this.isOracleHome = arg0; }
}
