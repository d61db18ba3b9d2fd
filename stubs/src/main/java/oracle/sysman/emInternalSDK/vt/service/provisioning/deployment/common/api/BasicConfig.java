// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class BasicConfig {
    public BasicConfig() {}
    public int getMemory() { return 0; }
    public int getNumCPUs() { return 0; }
    public java.lang.String getRootPassword() { return null; }
    public java.lang.String getTagString() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage getTargetStorage() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage(); }
    public java.lang.String getVncPassword() { return null; }
    public boolean isHaEnabled() { return false; }
    public boolean isStartedAfterCreation() { return false; }
}
