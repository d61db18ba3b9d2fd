// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VMTargetStorage {
    public VMTargetStorage() {}
    public void addSharedDisksSR(java.lang.String srUuid) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType getCloneType() { return null; }
    public java.util.List<java.lang.String> getQos() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getSharedDisksSRList() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetStorage() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType getTargetStorageType() { return null; }
    public void setCloneType(java.lang.Object a0) {}
    public void setQos(java.util.List<java.lang.String> a0) {}
    public void setTargetStorage(java.lang.String diskStorageUuid) {}
    public void setTargetStorageType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType diskStorageType) {}
    public enum DiskCloneType {
        NON_SPARSE, SPARSE, THIN_CLONE;
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType fromString(java.lang.String cloneTypePlainText) { return null; }
    }
    public enum TargetStorageType {
        DEFAULT, QOS_BASED, STORAGE_ARRAY, STORAGE_REPOSITORY;
    }
}
