// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util.rec;

public class CatalogBean {
    public CatalogBean() {}
    public oracle.sysman.emo.util.rec.CatalogInfo getCatalogInfo() { return new oracle.sysman.emo.util.rec.CatalogInfo(); }
    public java.lang.Object getCommonMsgBundle() { return null; }
    public void initialize(oracle.sysman.emSDK.core.util.jdbc.EMConnection targetConn, oracle.sysman.emSDK.core.util.jdbc.EMConnection emRepoConn, java.lang.String targetName, java.lang.String targetType) {}
    public void setDBCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setEMUserName(java.lang.String a0) {}
    public void setHostCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setIsStandbyInMount(boolean a0) {}
    public void setJetPageRequest(boolean a0) {}
    public void setOMSPerlPath(java.lang.String a0) {}
    public void setPrmyDetails(java.util.List<java.lang.String> a0) {}
    public void setRCCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setRmanRecords(int a0) {}
    public void setTNSDescriptor(java.lang.String a0) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
    public void setUseRC(boolean useRC) {}
}
