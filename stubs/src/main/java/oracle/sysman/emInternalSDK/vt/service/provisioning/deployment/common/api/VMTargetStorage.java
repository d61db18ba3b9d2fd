// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VMTargetStorage implements java.io.Serializable {
    private java.lang.Object cloneType;
    private java.util.List<java.lang.String> qos = new java.util.ArrayList<>();
    private final java.util.List<java.lang.String> sharedDisksSRList = new java.util.ArrayList<>();
    private java.lang.String targetStorage;
    private oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType targetStorageType;
    public VMTargetStorage() {}
    public void addSharedDisksSR(java.lang.String srUuid) { sharedDisksSRList.add(srUuid); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType getCloneType() { return (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType) cloneType; }
    public java.util.List<java.lang.String> getQos() { return qos; }
    public java.util.List<java.lang.String> getSharedDisksSRList() { return sharedDisksSRList; }
    public java.lang.String getTargetStorage() { return targetStorage; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType getTargetStorageType() { return targetStorageType; }
    public void setCloneType(java.lang.Object cloneType) { this.cloneType = cloneType; }
    public void setQos(java.util.List<java.lang.String> qos) { this.qos = qos; }
    public void setTargetStorage(java.lang.String diskStorageUuid) { this.targetStorage = diskStorageUuid; }
    public void setTargetStorageType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.TargetStorageType diskStorageType) { this.targetStorageType = diskStorageType; }
    public enum DiskCloneType {
        NON_SPARSE, SPARSE, THIN_CLONE;
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage.DiskCloneType fromString(java.lang.String cloneTypePlainText) { return null; }
    }
    public enum TargetStorageType {
        DEFAULT, QOS_BASED, STORAGE_ARRAY, STORAGE_REPOSITORY;
    }
}
