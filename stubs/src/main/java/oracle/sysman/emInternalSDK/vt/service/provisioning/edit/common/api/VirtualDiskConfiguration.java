// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; each disk type and mode answers its constant's name as its text ("Local", "Shared", "ReadOnly", "ReadWrite"), and it does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api;

public class VirtualDiskConfiguration implements java.io.Serializable {
    private oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Type m_type;
    private java.lang.String cloneType;
    private boolean createdByVmSize;
    private java.lang.String diskName;
    private java.lang.String diskUuid;
    private boolean isoFile;
    private java.lang.Object mode;
    private boolean newCreated;
    private java.util.List<java.lang.String> qosList = new java.util.ArrayList<>();
    private java.lang.String reposName;
    private java.lang.String reposUuid;
    private java.lang.String saName;
    private java.lang.String saUuid;
    private java.lang.Object sizeInMB;
    private java.lang.String storageType;
    public VirtualDiskConfiguration() {}
    public java.lang.String getCloneType() { return cloneType; }
    public java.lang.String getDiskName() { return diskName; }
    public java.lang.String getDiskUuid() { return diskUuid; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Mode getMode() { return (oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Mode) mode; }
    public java.util.List<java.lang.String> getQosList() { return qosList; }
    public java.lang.String getReposName() { return reposName; }
    public java.lang.String getReposUuid() { return reposUuid; }
    public java.lang.String getSaName() { return saName; }
    public java.lang.String getSaUuid() { return saUuid; }
    public java.lang.Long getSizeInMB() { return (java.lang.Long) sizeInMB; }
    public java.lang.Object getStorageType() { return storageType; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Type getType() { return m_type; }
    public boolean isCreatedByVmSize() { return createdByVmSize; }
    public boolean isIsoFile() { return isoFile; }
    public boolean isNewCreated() { return newCreated; }
    public void setCloneType(java.lang.String cloneType) { this.cloneType = cloneType; }
    public void setCreatedByVmSize(boolean createdByVmSize) { this.createdByVmSize = createdByVmSize; }
    public void setDiskName(java.lang.String diskName) { this.diskName = diskName; }
    public void setDiskUuid(java.lang.String diskUuid) { this.diskUuid = diskUuid; }
    public void setIsoFile(boolean isoFile) { this.isoFile = isoFile; }
    public void setMode(java.lang.Object mode) { this.mode = mode; }
    public void setNewCreated(boolean newCreated) { this.newCreated = newCreated; }
    public void setQosList(java.util.List<java.lang.String> qosList) { this.qosList = qosList; }
    public void setReposName(java.lang.String reposName) { this.reposName = reposName; }
    public void setReposUuid(java.lang.String reposUuid) { this.reposUuid = reposUuid; }
    public void setSaName(java.lang.String saName) { this.saName = saName; }
    public void setSaUuid(java.lang.String saUuid) { this.saUuid = saUuid; }
    public void setSizeInMB(java.lang.Object sizeInMB) { this.sizeInMB = sizeInMB; }
    public void setStorageType(java.lang.String storageType) { this.storageType = storageType; }
    public void setType(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Type type) { this.m_type = type; }
    public enum Mode {
        ReadOnly, ReadWrite;
        public java.lang.String getValue() { return name(); }
        public static class ReadOnly {
            public ReadOnly() {}
            public static java.lang.String getValue() { return "ReadOnly"; }
        }
        public static class ReadWrite {
            public ReadWrite() {}
            public static java.lang.String getValue() { return "ReadWrite"; }
        }
    }
    public enum QoSPriorityClass {
        ;
        public java.lang.String getValue() { return null; }
    }
    public enum Type {
        Local, Shared;
        public java.lang.String getValue() { return name(); }
        public static class Local {
            public Local() {}
            public static java.lang.String getValue() { return "Local"; }
        }
        public static class Shared {
            public Shared() {}
            public static java.lang.String getValue() { return "Shared"; }
        }
    }
}
