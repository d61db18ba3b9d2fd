/*
 * Holds the values of one guest VM disk for the UI as a mutable bean. Every member is a plain
 * getter and setter pair with no checks, so each String, the list and the derived names stay null,
 * numbers stay 0 and flags stay false until a setter runs. GVMInfoBean's GuestVM constructor
 * builds one of these per VirtualDisk. It sets uuid, name, description, device, size, mode, type,
 * target and the three storage fields. It leaves status, priority, QoS list, the Asso array,
 * repository uuid, clone type and all boolean flags at their defaults.
 */
package oracle.sysman.vt.vmmanagement.ui;

import java.util.List;

public class GVMDiskStoragesBean {
    private String gvmDiskName;
    private String gvmDiskDevice;
    /**
     * When built from a GuestVM, holds VirtualDiskConfiguration.Type.Shared or Local's value,
     * chosen by the disk's shared flag; the boolean shared field below is not touched by that
     * path.
     */
    private String gvmDiskType;
    private String gvmDiskStatus;
    private String gvmDiskPriority;
    /**
     * A long, copied as-is from VirtualDisk.getDiskSize(); no unit conversion or range check
     * happens here.
     */
    private long gvmDiskSize;
    /**
     * Holds the ReadOnly or ReadWrite mode value when copied from a VirtualDisk, and stays null if
     * that disk reports neither.
     */
    private String gvmDiskMode;
    private String gvmDiskDescription;
    /**
     * An int that defaults to 0, so an unset target cannot be told apart from a target of 0.
     */
    private int gvmDiskTarget;
    /**
     * Null until set; the setter stores the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<String> gvmDiskQos;
    private String gvmDiskAssoStorageArray;
    private String gvmDiskReposUuid;
    private String gvmDiskUuid;
    private String gvmDiskStorage;
    private String gvmDiskStorageType;
    private String gvmDiskStorageUuid;
    private String gvmDiskCloneType;
    /**
     * The booleans from here down default to false, and nothing in this bean derives one from
     * another or from the String fields.
     */
    private boolean shared;
    private boolean isoFile;
    private boolean newCreated;
    private boolean createdByVmSize;
    private boolean lun;
    private boolean repository;
    private boolean storageDefault;
    private boolean storageOverride;
    

    public void setGvmDiskName(String gvmDiskName) {
        this.gvmDiskName = gvmDiskName;
    }

    public String getGvmDiskName() {
        return gvmDiskName;
    }

    public void setGvmDiskDevice(String gvmDiskDevice) {
        this.gvmDiskDevice = gvmDiskDevice;
    }

    public String getGvmDiskDevice() {
        return gvmDiskDevice;
    }

    public void setGvmDiskType(String gvmDiskType) {
        this.gvmDiskType = gvmDiskType;
    }

    public String getGvmDiskType() {
        return gvmDiskType;
    }

    public void setGvmDiskStatus(String gvmDiskStatus) {
        this.gvmDiskStatus = gvmDiskStatus;
    }

    public String getGvmDiskStatus() {
        return gvmDiskStatus;
    }

    public void setGvmDiskPriority(String gvmDiskPriority) {
        this.gvmDiskPriority = gvmDiskPriority;
    }

    public String getGvmDiskPriority() {
        return gvmDiskPriority;
    }

    public void setGvmDiskSize(long gvmDiskSize) {
        this.gvmDiskSize = gvmDiskSize;
    }

    public long getGvmDiskSize() {
        return gvmDiskSize;
    }

    public void setGvmDiskMode(String gvmDiskMode) {
        this.gvmDiskMode = gvmDiskMode;
    }

    public String getGvmDiskMode() {
        return gvmDiskMode;
    }

    public void setGvmDiskDescription(String gvmDiskDescription) {
        this.gvmDiskDescription = gvmDiskDescription;
    }

    public String getGvmDiskDescription() {
        return gvmDiskDescription;
    }

    public void setGvmDiskAssoStorageArray(String gvmDiskAssoStorageArray) {
        this.gvmDiskAssoStorageArray = gvmDiskAssoStorageArray;
    }

    public String getGvmDiskAssoStorageArray() {
        return gvmDiskAssoStorageArray;
    }

    /**
     * Stores the given reference, not a copy, and accepts null.
     */
    public void setGvmDiskQos(List<String> gvmDiskQos) {
        this.gvmDiskQos = gvmDiskQos;
    }

    public List<String> getGvmDiskQos() {
        return gvmDiskQos;
    }    

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean isShared() {
        return shared;
    }

    public void setIsoFile(boolean isoFile) {
        this.isoFile = isoFile;
    }

    public boolean isIsoFile() {
        return isoFile;
    }

    public void setNewCreated(boolean newCreated) {
        this.newCreated = newCreated;
    }

    public boolean isNewCreated() {
        return newCreated;
    }

    /**
     * Fills gvmDiskReposUuid; the parameter name differs from the field name but nothing else
     * happens.
     */
    public void setGvmDiskReposUuid(String reposUuid) {
        this.gvmDiskReposUuid = reposUuid;
    }

    public String getGvmDiskReposUuid() {
        return gvmDiskReposUuid;
    }

    /**
     * Receives VirtualDisk.getUuid() in the GuestVM path, which makes it the value that ties this
     * bean back to its source disk.
     */
    public void setGvmDiskUuid(String uuid) {
        this.gvmDiskUuid = uuid;
    }

    public String getGvmDiskUuid() {
        return gvmDiskUuid;
    }

    public void setCreatedByVmSize(boolean createdByVmSize) {
        this.createdByVmSize = createdByVmSize;
    }

    public boolean isCreatedByVmSize() {
        return createdByVmSize;
    }

    public void setGvmDiskStorage(String gvmDiskStorage) {
        this.gvmDiskStorage = gvmDiskStorage;
    }

    public String getGvmDiskStorage() {
        return gvmDiskStorage;
    }

    public void setGvmDiskStorageType(String gvmDiskStorageType) {
        this.gvmDiskStorageType = gvmDiskStorageType;
    }

    public String getGvmDiskStorageType() {
        return gvmDiskStorageType;
    }

    public void setGvmDiskStorageUuid(String gvmDiskStorageUuid) {
        this.gvmDiskStorageUuid = gvmDiskStorageUuid;
    }

    public String getGvmDiskStorageUuid() {
        return gvmDiskStorageUuid;
    }

    public void setGvmDiskCloneType(String gvmDiskCloneType) {
        this.gvmDiskCloneType = gvmDiskCloneType;
    }

    public String getGvmDiskCloneType() {
        return gvmDiskCloneType;
    }

    public void setLun(boolean lun) {
        this.lun = lun;
    }

    public boolean isLun() {
        return lun;
    }

    public void setRepository(boolean repository) {
        this.repository = repository;
    }

    public boolean isRepository() {
        return repository;
    }

    public void setStorageDefault(boolean storageDefault) {
        this.storageDefault = storageDefault;
    }

    public boolean isStorageDefault() {
        return storageDefault;
    }

    public void setStorageOverride(boolean storageOverride) {
        this.storageOverride = storageOverride;
    }

    public boolean isStorageOverride() {
        return storageOverride;
    }

    /**
     * Receives VirtualDisk.getDiskTarget() in the GuestVM path; any int is accepted, including
     * negatives.
     */
    public void setGvmDiskTarget(int gvmDiskTarget) {
        this.gvmDiskTarget = gvmDiskTarget;
    }

    public int getGvmDiskTarget() {
        return gvmDiskTarget;
    }
}
