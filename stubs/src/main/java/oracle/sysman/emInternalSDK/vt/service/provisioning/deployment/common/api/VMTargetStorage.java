// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VMTargetStorage {
    public VMTargetStorage() {}
    public void addSharedDisksSR(java.lang.String srUuid) {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.CloneType getCloneType() { return null; }
    public java.util.List<java.lang.String> getQos() { return new java.util.ArrayList<>(); }
    public java.util.List<java.lang.String> getSharedDisksSRList() { return new java.util.ArrayList<>(); }
    public java.lang.String getTargetStorage() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.TargetStorageType getTargetStorageType() { return null; }
    public void setCloneType(java.lang.Object a0) {}
    public void setQos(java.util.List<java.lang.String> a0) {}
    public void setTargetStorage(java.lang.String diskStorageUuid) {}
    public void setTargetStorageType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType diskStorageType) {}
    public static class DiskCloneType {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType NON_SPARSE = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType();
        public static final java.lang.Object SPARSE = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType THIN_CLONE = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType();
        public DiskCloneType() {}
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType fromString(java.lang.String cloneTypePlainText) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType(); }
        public static java.lang.Object name() { return null; }
    }
    public static class TargetStorageType {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType DEFAULT = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType QOS_BASED = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType STORAGE_ARRAY = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType STORAGE_REPOSITORY = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType();
        public TargetStorageType() {}
        public static java.lang.Object name() { return null; }
    }
}
