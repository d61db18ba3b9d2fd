// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class TargetStorage {
    public TargetStorage() {}
    public void addSharedDisksSR(java.lang.String srUuid) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType getTargetStorageType() { return null; }
}
