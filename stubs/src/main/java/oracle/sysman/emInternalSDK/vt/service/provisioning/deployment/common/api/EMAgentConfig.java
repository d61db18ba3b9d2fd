// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class EMAgentConfig {
    public static final java.lang.Object DEFAULT_AGENT_PORT = null;
    public EMAgentConfig() {}
    public java.lang.String getAdditionalParams() { return null; }
    public java.lang.String getAgentRegistrationURL() { return null; }
    public java.lang.String getInstallBaseDirectory() { return null; }
    public java.lang.String getInstallUserName() { return null; }
    public java.lang.String getInstallUserPassword() { return null; }
    public java.lang.String getInstallUserPasswordCredRefGUID() { return null; }
    public java.lang.String getInstanceDirectory() { return null; }
    public java.lang.Integer getPlatformId() { return null; }
    public java.lang.Integer getPort() { return null; }
    public java.lang.String getPrivilegeDelegationSetting() { return null; }
    public int getSshTimeoutInMinutes() { return 0; }
    public java.util.List<java.lang.String> getVmsForAgentPush() { return new java.util.ArrayList<>(); }
    public void setAdditionalParams(java.lang.String a0) {}
    public void setInstallBaseDirectory(java.lang.String a0) {}
    public void setInstallUserName(java.lang.String a0) {}
    public void setInstallUserPassword(java.lang.String a0) {}
    public void setInstallUserPasswordCredRefGUID(java.lang.String a0) {}
    public void setInstanceDirectory(java.lang.String a0) {}
    public void setPlatformId(java.lang.Object a0) {}
    public void setPort(java.lang.Object a0) {}
    public void setPrivilegeDelegationSetting(java.lang.String a0) {}
    public void setSshTimeoutInMinutes(java.lang.Object a0) {}
    public void setVmsForAgentPush(java.util.ArrayList<java.lang.String> a0) {}
}
