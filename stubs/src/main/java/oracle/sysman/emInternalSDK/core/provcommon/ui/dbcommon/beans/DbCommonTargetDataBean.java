// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.dbcommon.beans;

public class DbCommonTargetDataBean extends java.util.ArrayList {
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference agCred = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.String agentPassword;
    private java.lang.String agentUserName;
    private java.lang.String custHostName;
    private java.lang.String hostName;
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ohCred = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.Object oracleHomeName;
    private java.lang.Object orclBase;
    private java.lang.Object orclHome;
    private java.lang.String orclPassword;
    private java.lang.String orclUserName;
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference rootCred = new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference();
    private java.lang.String workingDirectory;
    public DbCommonTargetDataBean() {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getAgCred() { return agCred; }
    public java.lang.String getAgentPassword() { return agentPassword; }
    public java.lang.String getAgentUserName() { return agentUserName; }
    public java.lang.Object getCustHostName() { return custHostName; }
    public java.lang.String getHostName() { return hostName; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getOhCred() { return ohCred; }
    public java.lang.Object getOracleHomeName() { return oracleHomeName; }
    public java.lang.Object getOrclBase() { return orclBase; }
    public java.lang.Object getOrclHome() { return orclHome; }
    public java.lang.String getOrclPassword() { return orclPassword; }
    public java.lang.String getOrclUserName() { return orclUserName; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getRootCred() { return rootCred; }
    public java.lang.String getWorkingDirectory() { return workingDirectory; }
    public void setAgCred(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference agCred) { this.agCred = agCred; }
    public void setAgentPassword(java.lang.String agentPassword) { this.agentPassword = agentPassword; }
    public void setAgentUserName(java.lang.String agentUserName) { this.agentUserName = agentUserName; }
    public void setCustHostName(java.lang.String custHostName) { this.custHostName = custHostName; }
    public void setHostName(java.lang.String hostName) { this.hostName = hostName; }
    public void setOhCred(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ohCred) { this.ohCred = ohCred; }
    public void setOracleHomeName(java.lang.Object oracleHomeName) { this.oracleHomeName = oracleHomeName; }
    public void setOrclBase(java.lang.Object orclBase) { this.orclBase = orclBase; }
    public void setOrclHome(java.lang.Object orclHome) { this.orclHome = orclHome; }
    public void setOrclPassword(java.lang.String orclPassword) { this.orclPassword = orclPassword; }
    public void setOrclUserName(java.lang.String orclUserName) { this.orclUserName = orclUserName; }
    public void setRootCred(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference rootCred) { this.rootCred = rootCred; }
    public void setWorkingDirectory(java.lang.String workingDirectory) { this.workingDirectory = workingDirectory; }
}
