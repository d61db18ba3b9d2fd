// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class BasicConfig {
    public BasicConfig() {}
    public java.lang.Integer getMaxMemory() { return null; }
    public java.lang.Integer getMaxNumCPUs() { return null; }
    public java.lang.Integer getMemory() { return null; }
    public int getNetworkConfigTimeout() { return 0; }
    public java.lang.Integer getNumCPUs() { return null; }
    public int getProductConfigTimeout() { return 0; }
    public java.lang.String getRootPassword() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.TargetStorage getTargetStorage() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.TargetStorage(); }
    public java.lang.String getVncPassword() { return null; }
    public boolean isAgentPushEnabled() { return false; }
    public boolean isHaEnabled() { return false; }
    public boolean isStartedAfterCreation() { return false; }
    public void setLogLocation(java.lang.String logLocation) {}
    public void setNetworkConfigTimeout(int a0) {}
    public void setProductConfigTimeout(int a0) {}
    public void setRootPassword(java.lang.String rootPwd) {}
}
