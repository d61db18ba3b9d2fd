// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class HardDiskProfile {
    private long capacity;
    private java.lang.String deviceName;
    private oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration m_pc = new oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration();
    public HardDiskProfile() {}
    private java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> partitionConfiguration = new java.util.ArrayList<>();
    public HardDiskProfile(oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile hdp) { this.capacity = hdp.capacity; this.deviceName = hdp.deviceName; this.m_pc = hdp.m_pc; this.partitionConfiguration = new java.util.ArrayList<>(hdp.partitionConfiguration); }
    public long getCapacity() { return capacity; }
    public java.lang.String getDeviceName() { return deviceName; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> getPartitionConfiguration() { return partitionConfiguration; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration getPc() { return m_pc; }
    public void setCapacity(long capacity) { this.capacity = capacity; }
    public void setDeviceName(java.lang.String deviceName) { this.deviceName = deviceName; }
    public void setPc(oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration pc) { this.m_pc = pc; }
    public void setPc(java.lang.String partitionName, java.lang.String a1, oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType a2, long a3, java.lang.String a4, java.lang.String a5, boolean a6, oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile a7) {}
    public class PartitionConfiguration {
        private oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile belongingHDP = HardDiskProfile.this;

        private java.lang.String customFileType;
        private java.lang.String deviceName;
        private oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType fileSystemtype;
        private java.lang.String fileSystemtypeStr;
        private java.lang.String generatedDeviceName;
        private boolean growable;
        private java.lang.String mountPoint;
        private long size;
        public PartitionConfiguration() {}
        public oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile getBelongingHDP() { return belongingHDP; }
        public java.lang.String getCustomFileType() { return customFileType; }
        public java.lang.String getDeviceName() { return deviceName; }
        public oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType getFileSystemtype() { return fileSystemtype; }
        public java.lang.Object getFileSystemtypeStr() { return fileSystemtypeStr; }
        public java.lang.String getGeneratedDeviceName() { return generatedDeviceName; }
        public boolean getGrowable() { return growable; }
        public java.lang.String getMountPoint() { return mountPoint; }
        public long getSize() { return size; }
        public void setBelongingHDP(oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile hp) { this.belongingHDP = hp; }
        public void setCustomFileType(java.lang.String customFileType) { this.customFileType = customFileType; }
        public void setDeviceName(java.lang.String deviceName) { this.deviceName = deviceName; }
        public void setFileSystemtype(oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType fileSystemtype) { this.fileSystemtype = fileSystemtype; }
        public void setFileSystemtypeStr(java.lang.String fileSystemtypeStr) { this.fileSystemtypeStr = fileSystemtypeStr; }
        public void setGeneratedDeviceName(java.lang.String generatedDeviceName) { this.generatedDeviceName = generatedDeviceName; }
        public void setGrowable(boolean growable) { this.growable = growable; }
        public void setId(java.lang.String partID) {}
        public void setMountPoint(java.lang.String mountPoint) { this.mountPoint = mountPoint; }
        public void setSize(long size) { this.size = size; }
    }
}
