// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class EmAgentConfig {
    public EmAgentConfig() {}
    public java.lang.Object getAdditionalParams() { return null; }
    public java.lang.Object getInstallBaseDirectory() { return null; }
    public java.lang.String getInstallUserName() { return null; }
    public java.lang.String getInstallUserPassword() { return null; }
    public java.lang.Integer getPlatformId() { return null; }
    public java.lang.Object getPort() { return null; }
    public java.util.List<java.lang.String> getVmsForAgentPush() { return new java.util.ArrayList<>(); }
    public void setInstallUserPassword(java.lang.String agentInstallUserPwd) {}
    public void setVmsForAgentPush(java.util.ArrayList<java.lang.String> a0) {}
}
