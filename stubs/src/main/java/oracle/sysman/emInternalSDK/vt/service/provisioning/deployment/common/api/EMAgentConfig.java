// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class EMAgentConfig {
    private java.lang.String additionalParams;
    private java.lang.String installBaseDirectory;
    private java.lang.String installUserName;
    private java.lang.String installUserPassword;
    private java.lang.String installUserPasswordCredRefGUID;
    private java.lang.String instanceDirectory;
    private java.lang.Object platformId;
    private java.lang.Object port;
    private java.lang.String privilegeDelegationSetting;
    private java.lang.Object sshTimeoutInMinutes;
    private java.util.ArrayList<java.lang.String> vmsForAgentPush = new java.util.ArrayList<>();
    public static final java.lang.Object DEFAULT_AGENT_PORT = null;
    public EMAgentConfig() {}
    public java.lang.String getAdditionalParams() { return additionalParams; }
    public java.lang.String getAgentRegistrationURL() { return null; }
    public java.lang.String getInstallBaseDirectory() { return installBaseDirectory; }
    public java.lang.String getInstallUserName() { return installUserName; }
    public java.lang.String getInstallUserPassword() { return installUserPassword; }
    public java.lang.String getInstallUserPasswordCredRefGUID() { return installUserPasswordCredRefGUID; }
    public java.lang.String getInstanceDirectory() { return instanceDirectory; }
    public java.lang.Integer getPlatformId() { return (java.lang.Integer) platformId; }
    public java.lang.Integer getPort() { return (java.lang.Integer) port; }
    public java.lang.String getPrivilegeDelegationSetting() { return privilegeDelegationSetting; }
    public int getSshTimeoutInMinutes() { return sshTimeoutInMinutes == null ? 0 : ((java.lang.Number) sshTimeoutInMinutes).intValue(); }
    public java.util.List<java.lang.String> getVmsForAgentPush() { return (java.util.List<java.lang.String>) vmsForAgentPush; }
    public void setAdditionalParams(java.lang.String additionalParams) { this.additionalParams = additionalParams; }
    public void setInstallBaseDirectory(java.lang.String installBaseDirectory) { this.installBaseDirectory = installBaseDirectory; }
    public void setInstallUserName(java.lang.String installUserName) { this.installUserName = installUserName; }
    public void setInstallUserPassword(java.lang.String installUserPassword) { this.installUserPassword = installUserPassword; }
    public void setInstallUserPasswordCredRefGUID(java.lang.String installUserPasswordCredRefGUID) { this.installUserPasswordCredRefGUID = installUserPasswordCredRefGUID; }
    public void setInstanceDirectory(java.lang.String instanceDirectory) { this.instanceDirectory = instanceDirectory; }
    public void setPlatformId(java.lang.Object platformId) { this.platformId = platformId; }
    public void setPort(java.lang.Object port) { this.port = port; }
    public void setPrivilegeDelegationSetting(java.lang.String privilegeDelegationSetting) { this.privilegeDelegationSetting = privilegeDelegationSetting; }
    public void setSshTimeoutInMinutes(java.lang.Object sshTimeoutInMinutes) { this.sshTimeoutInMinutes = sshTimeoutInMinutes; }
    public void setVmsForAgentPush(java.util.ArrayList<java.lang.String> vmsForAgentPush) { this.vmsForAgentPush = vmsForAgentPush; }
}
