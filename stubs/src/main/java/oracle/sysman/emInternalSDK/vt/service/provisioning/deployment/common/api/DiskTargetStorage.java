// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DiskTargetStorage {
    private boolean overrideVMStorageConfig;
    private java.lang.String targetStorageID;
    public DiskTargetStorage() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.CloneType getCloneType() { return null; }
    public java.lang.String getTargetStorageID() { return targetStorageID; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.TargetStorageType getTargetStorageType() { return null; }
    public boolean isOverrideVMStorageConfig() { return overrideVMStorageConfig; }
    public void setCloneType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType cloneType) {}
    public void setOverrideVMStorageConfig(boolean a0) { this.overrideVMStorageConfig = a0; }
    public void setTargetStorageID(java.lang.String targetUuid) { this.targetStorageID = targetUuid; }
    public void setTargetStorageName(java.lang.String targetName) {}
    public void setTargetStorageType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType targetStorageType) {}
    public static class DiskCloneType {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType NON_SPARSE = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType();
        public DiskCloneType() {}
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType fromString(java.lang.String cloneTypePlainText) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType(); }
    }
    public static class TargetStorageType {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType DEFAULT = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType PHYSICAL_DISK = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType STORAGE_ARRAY = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType STORAGE_REPOSITORY = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType();
        public TargetStorageType() {}
    }
}
