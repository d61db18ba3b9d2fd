// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.fabr.pojo.jaxb;

public class RecoverOptionsTypeImpl {
    public RecoverOptionsTypeImpl() {}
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
