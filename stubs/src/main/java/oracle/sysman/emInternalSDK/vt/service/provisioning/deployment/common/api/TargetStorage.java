// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class TargetStorage {
    public TargetStorage() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType getCloneType() { return null; }
    public java.util.List<java.lang.String> getQos() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getSharedDisksSRList() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetStorage() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType getTargetStorageType() { return null; }
    public void setCloneType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType cloneType) {}
    public void setQos(java.util.List<java.lang.String> storageQos) {}
    public void setTargetStorage(java.lang.String targetStorage) {}
    public void setTargetStorageType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType targetStorageType) {}
}
