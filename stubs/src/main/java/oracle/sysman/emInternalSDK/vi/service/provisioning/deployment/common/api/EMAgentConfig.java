// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; a number never given answers 0 (its first value), and it does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class EMAgentConfig {
    private java.lang.String rootPassword;
    private java.lang.String oraclePassword;
    private java.lang.String installUserPassword;
    private java.lang.Integer platformId;
    private java.lang.Integer port;
    private java.lang.String m_additionalParams;
    private java.lang.String installBaseDirectory;
    private java.lang.String installUserName;
    private java.lang.String instanceDirectory;
    private java.lang.String oracleHostEMCredRefGUID;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration oracleSshKey = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration();
    private java.lang.String m_privilegeDelegationSetting;
    private java.lang.String rootHostEMCredRefGUID;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration rootSshKey = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration();
    private java.lang.Integer sshTimeoutInMinutes;
    private java.lang.String sshKey;
    public static final java.lang.Integer DEFAULT_AGENT_PORT = null;
    public EMAgentConfig() {}
    public EMAgentConfig(java.lang.Integer platformId, java.lang.String installBase, java.lang.String instanceHome, java.lang.Integer port, java.lang.String osUser, java.lang.String osUserPassword, java.lang.String osUserPasswordCredRefGUID, java.lang.String additionalParams, java.util.List<java.lang.String> vmsForAgentPush, java.lang.Integer sshTimeoutMins, java.lang.String privilegeDelegationSetting, java.lang.String agentSshPublicKey) { this.platformId = platformId; this.installBaseDirectory = installBase; this.instanceDirectory = instanceHome; this.port = port; this.installUserName = osUser; this.installUserPassword = osUserPassword; this.m_additionalParams = additionalParams; this.sshTimeoutInMinutes = sshTimeoutMins; this.m_privilegeDelegationSetting = privilegeDelegationSetting; this.sshKey = agentSshPublicKey; }
    public EMAgentConfig(java.lang.Integer platformId, java.lang.String installBase, java.lang.String instanceHome, java.lang.Integer port, java.lang.String rootHostOSUserPassword, java.lang.String rootHostEmCredRefGUID, java.lang.String oracleHostOSUserPassword, java.lang.String oracleHostEmCredRefGUID, java.lang.String additionalParams, java.util.List<java.lang.String> vmsForAgentPush, java.lang.Integer sshTimeoutMins, java.lang.String privilegeDelegationSetting, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration rootHostSshKey, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration oracleHostSshKey) { this.platformId = platformId; this.installBaseDirectory = installBase; this.instanceDirectory = instanceHome; this.port = port; this.rootPassword = rootHostOSUserPassword; this.rootHostEMCredRefGUID = rootHostEmCredRefGUID; this.oraclePassword = oracleHostOSUserPassword; this.oracleHostEMCredRefGUID = oracleHostEmCredRefGUID; this.m_additionalParams = additionalParams; this.sshTimeoutInMinutes = sshTimeoutMins; this.m_privilegeDelegationSetting = privilegeDelegationSetting; this.rootSshKey = rootHostSshKey; this.oracleSshKey = oracleHostSshKey; }
    public EMAgentConfig(java.lang.Integer platformId, java.lang.String installUserPassword, java.lang.Integer port) { this.platformId = platformId; this.installUserPassword = installUserPassword; this.port = port; }
    public EMAgentConfig(java.lang.Integer platformId, java.lang.Integer port, java.lang.String agentSshPublicKey) { this.platformId = platformId; this.port = port; this.sshKey = agentSshPublicKey; }
    public EMAgentConfig(java.lang.Integer platformId, java.lang.String rootPswd, java.lang.String rootEMCredRefGUID, java.lang.String oraclePswd, java.lang.String oracleEMCredRefGUID, java.lang.Integer port) { this.platformId = platformId; this.rootPassword = rootPswd; this.rootHostEMCredRefGUID = rootEMCredRefGUID; this.oraclePassword = oraclePswd; this.oracleHostEMCredRefGUID = oracleEMCredRefGUID; this.port = port; }
    public java.lang.String getAdditionalParams() { return m_additionalParams; }
    public java.lang.String getInstallBaseDirectory() { return installBaseDirectory; }
    public java.lang.String getInstallUserName() { return installUserName; }
    public java.lang.String getInstallUserPassword() { return installUserPassword; }
    public java.lang.String getInstanceDirectory() { return instanceDirectory; }
    public java.lang.String getOracleHostEMCredRefGUID() { return oracleHostEMCredRefGUID; }
    public java.lang.Object getOraclePassword() { return oraclePassword; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration getOracleSshKey() { return oracleSshKey; }
    public int getPlatformId() { return platformId == null ? 0 : platformId; }
    public int getPort() { return port == null ? 0 : port; }
    public java.lang.String getPrivilegeDelegationSetting() { return m_privilegeDelegationSetting; }
    public java.lang.String getRootHostEMCredRefGUID() { return rootHostEMCredRefGUID; }
    public java.lang.Object getRootPassword() { return rootPassword; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration getRootSshKey() { return rootSshKey; }
    public java.lang.String getSshKey() { return sshKey; }
    public int getSshTimeoutInMinutes() { return sshTimeoutInMinutes == null ? 0 : sshTimeoutInMinutes; }
    public void setAdditionalParams(java.lang.String additionalParams) { this.m_additionalParams = additionalParams; }
    public void setInstallBaseDirectory(java.lang.String installBaseDirectory) { this.installBaseDirectory = installBaseDirectory; }
    public void setInstallUserName(java.lang.String installUserName) { this.installUserName = installUserName; }
    public void setInstanceDirectory(java.lang.String instanceDirectory) { this.instanceDirectory = instanceDirectory; }
    public void setOracleHostEMCredRefGUID(java.lang.String oplanOracleUserHostCredGuid) { this.oracleHostEMCredRefGUID = oplanOracleUserHostCredGuid; }
    public void setOracleSshKey(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration oracleSshKeyConfig) { this.oracleSshKey = oracleSshKeyConfig; }
    public void setPrivilegeDelegationSetting(java.lang.String privilegeDelegationSetting) { this.m_privilegeDelegationSetting = privilegeDelegationSetting; }
    public void setRootHostEMCredRefGUID(java.lang.String oplanRootUserHostCredGuid) { this.rootHostEMCredRefGUID = oplanRootUserHostCredGuid; }
    public void setRootSshKey(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.SshKeyConfiguration rootSshKeyConfig) { this.rootSshKey = rootSshKeyConfig; }
    public void setSshTimeoutInMinutes(int sshTimeoutInMinutes) { this.sshTimeoutInMinutes = sshTimeoutInMinutes; }
}
