// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans;

public class DbCommonTargetDataBean extends java.util.ArrayList {
    public DbCommonTargetDataBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getAgCred() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getAgentPassword() { return null; }
    public java.lang.String getAgentUserName() { return null; }
    public java.lang.Object getCustHostName() { return null; }
    public java.lang.String getHostName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getOhCred() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.Object getOracleHomeName() { return null; }
    public java.lang.Object getOrclBase() { return null; }
    public java.lang.Object getOrclHome() { return null; }
    public java.lang.String getOrclPassword() { return null; }
    public java.lang.String getOrclUserName() { return null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getRootCred() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getWorkingDirectory() { return null; }
    public void setAgCred(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setAgentPassword(java.lang.String a0) {}
    public void setAgentUserName(java.lang.String a0) {}
    public void setCustHostName(java.lang.String a0) {}
    public void setHostName(java.lang.String a0) {}
    public void setOhCred(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setOracleHomeName(java.lang.Object a0) {}
    public void setOrclBase(java.lang.Object a0) {}
    public void setOrclHome(java.lang.Object a0) {}
    public void setOrclPassword(java.lang.String a0) {}
    public void setOrclUserName(java.lang.String a0) {}
    public void setRootCred(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference a0) {}
    public void setWorkingDirectory(java.lang.String a0) {}
}
