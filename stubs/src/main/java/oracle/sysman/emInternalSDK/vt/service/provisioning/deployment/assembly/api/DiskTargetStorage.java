// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class DiskTargetStorage {
    public DiskTargetStorage() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.CloneType getCloneType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.CloneType(); }
    public java.lang.String getTargetStorageID() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.TargetStorageType getTargetStorageType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.TargetStorageType(); }
    public boolean isOverrideVMStorageConfig() { return false; }
}
