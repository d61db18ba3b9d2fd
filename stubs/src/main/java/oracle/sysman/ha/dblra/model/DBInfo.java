// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dblra.model;

public class DBInfo extends oracle.sysman.ha.dbru.model.DBInfo {
    public DBInfo() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getDbCredRef() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.Object getDbId() { return null; }
    public java.lang.String getDbUniqueName() { return null; }
    public oracle.sysman.ha.dblra.model.credentials.HATableHostCredential getHostCredential() { return new oracle.sysman.ha.dblra.model.credentials.HATableHostCredential(); }
    public java.lang.String getHostTargetName() { return null; }
    public java.lang.String getInstanceHost() { return null; }
    public java.lang.String getOsType() { return null; }
    public java.lang.String getSid() { return null; }
    public java.lang.String getSrcOracleHome() { return null; }
    public java.lang.String getSrcVersion() { return null; }
    public java.lang.String getTNSConnectDesc() { return null; }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getWalletDir() { return null; }
    public boolean isCluster() { return false; }
    public boolean isLogical() { return false; }
    public boolean isPhysical() { return false; }
    public boolean isPrimary() { return false; }
    public boolean isSnapshot() { return false; }
    public boolean isWindowsHost() { return false; }
    public void setDbCredRef(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setDbId(long dbId) {}
    public void setHostCredential(oracle.sysman.ha.dblra.model.credentials.HATableHostCredential a0) {}
    public void setTargetGuid(java.lang.String a0) {}
}
