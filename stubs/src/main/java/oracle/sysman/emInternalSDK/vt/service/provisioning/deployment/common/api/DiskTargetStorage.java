// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; its clone and storage types are enums of the constants the callers name, and fromString finds a clone type by its name (null for none); it does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class DiskTargetStorage implements java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType m_targetStorageType;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType m_cloneType;
    private boolean overrideVMStorageConfig;
    private java.lang.String targetStorageID;
    public DiskTargetStorage() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType getCloneType() { return m_cloneType; }
    public java.lang.String getTargetStorageID() { return targetStorageID; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType getTargetStorageType() { return m_targetStorageType; }
    public boolean isOverrideVMStorageConfig() { return overrideVMStorageConfig; }
    public void setCloneType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType cloneType) { this.m_cloneType = cloneType; }
    public void setOverrideVMStorageConfig(boolean overrideVMStorageConfig) { this.overrideVMStorageConfig = overrideVMStorageConfig; }
    public void setTargetStorageID(java.lang.String targetUuid) { this.targetStorageID = targetUuid; }
    public void setTargetStorageName(java.lang.String targetName) {}
    public void setTargetStorageType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.TargetStorageType targetStorageType) { this.m_targetStorageType = targetStorageType; }
    public enum DiskCloneType {
        NON_SPARSE, SPARSE, THIN_CLONE;
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType fromString(java.lang.String cloneTypePlainText) {
            for (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage.DiskCloneType type : values()) if (type.name().equalsIgnoreCase(cloneTypePlainText)) return type;
            return null;
        }
    }
    public enum TargetStorageType {
        DEFAULT, PHYSICAL_DISK, QOS_BASED, STORAGE_ARRAY, STORAGE_REPOSITORY;
    }
}
