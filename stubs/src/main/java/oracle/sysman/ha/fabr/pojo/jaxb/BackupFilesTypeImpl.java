// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class BackupFilesTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.BackupFilesType {
    public BackupFilesTypeImpl() {}
    public void setAnnotation(java.lang.String value) {}
    public java.lang.String getAnnotation() { return null; }
    public void setBackupTag(java.lang.String value) {}
    public java.lang.String getBackupTag() { return null; }
    public void setDisplayMessage(java.lang.String value) {}
    public BackupFilesTypeImpl(java.lang.Object ownerDocument) {}
    public BackupFilesTypeImpl(java.lang.String a0, java.lang.String a1, oracle.xml.parser.v2.XMLDocument ownerDoc) {}
    public oracle.sysman.ha.fabr.pojo.jaxb.CallbackType getCallback() { return new oracle.sysman.ha.fabr.pojo.jaxb.CallbackType(); }
    public java.lang.String getDisplayMessage() { return null; }
    public java.util.List getHost() { return new java.util.ArrayList<>(); }
    public boolean isFusionDir() { return false; }
    public boolean isIsOracleHome() { return false; }
    public void setCallback(oracle.sysman.ha.fabr.pojo.jaxb.CallbackType arg0) {}
    public void setFusionDir(boolean arg0) {}
    public void setIsOracleHome(boolean arg0) {}
}
