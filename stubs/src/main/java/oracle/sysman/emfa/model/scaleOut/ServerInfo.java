// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.scaleOut;

public class ServerInfo {
    public ServerInfo() {}
    public ServerInfo(java.lang.String a0, double total) {}
    public java.lang.String getAdminOverridePort() { return null; }
    public java.lang.String getAgentPassword() { return null; }
    public java.lang.String getAgentUserName() { return null; }
    public java.lang.String getDestHostPw() { return null; }
    public java.lang.String getDestHostUser() { return null; }
    public java.lang.String getDestHostWorkDir() { return null; }
    public java.lang.String getDomainLocation() { return null; }
    public java.lang.String getFusionMiddlewareHome() { return null; }
    public java.lang.String getHost() { return null; }
    public oracle.sysman.emfa.model.scaleOut.HostCredsSegmentBean getHostCredsSegmentBean() { return new oracle.sysman.emfa.model.scaleOut.HostCredsSegmentBean(); }
    public java.lang.String getJmsFileStoreLocation() { return null; }
    public double getMaxHeapSize() { return 0; }
    public java.lang.String getName() { return null; }
    public java.lang.String getNodeManagerAddress() { return null; }
    public java.lang.String getNodeManagerPort() { return null; }
    public int getPort() { return 0; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference getSelectedEMCredentialReference() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference(); }
    public java.lang.String getServerListenAddress() { return null; }
    public java.lang.String getServerTargetName() { return null; }
    public java.lang.String getSslPort() { return null; }
    public java.lang.String getUsePreferredCredentials4DestHost() { return null; }
    public java.lang.String getWeblogicMachine() { return null; }
    public java.lang.String getWeblogicMachineOption() { return null; }
    public java.lang.String getWeblogicMachineSelect() { return null; }
    public boolean isEnableSSLPort() { return false; }
    public boolean isIsMigration() { return false; }
    public boolean isUseAgentCredentials4DestHost() { return false; }
    public void setAdminOverridePort(java.lang.String a0) {}
    public void setAgentPassword(java.lang.String a0) {}
    public void setAgentUserName(java.lang.String a0) {}
    public void setDestHostPw(java.lang.String a0) {}
    public void setDestHostUser(java.lang.String a0) {}
    public void setDestHostWorkDir(java.lang.String a0) {}
    public void setDomainLocation(java.lang.String a0) {}
    public void setEnableSSLPort(boolean a0) {}
    public void setFusionMiddlewareHome(java.lang.String fmwHome) {}
    public void setHost(java.lang.String a0) {}
    public void setHostCredsSegmentBean(oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean a0) {}
    public void setIndexInList(int i) {}
    public void setIsMigration(boolean a0) {}
    public void setJmsFileStoreLocation(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setNodeManagerAddress(java.lang.String a0) {}
    public void setNodeManagerPort(java.lang.String a0) {}
    public void setPort(int a0) {}
    public void setSelectedEMCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference ecr) {}
    public void setServerListenAddress(java.lang.String a0) {}
    public void setServerTargetName(java.lang.String a0) {}
    public void setSourceServerMigratable(boolean a0) {}
    public void setSslPort(java.lang.String a0) {}
    public void setStatus(java.lang.Integer stat) {}
    public void setUseAgentCredentials4DestHost(boolean a0) {}
    public void setUsePreferredCredentials4DestHost(java.lang.String a0) {}
    public void setWeblogicMachine(java.lang.String a0) {}
    public void setWeblogicMachineOption(java.lang.String a0) {}
    public void setWeblogicMachineSelect(java.lang.String machineName) {}
}
