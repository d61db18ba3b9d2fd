// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the lists it hands out, and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class LVGConfiguration {
    private java.lang.String groupName;
    private java.util.List partitions = new java.util.ArrayList<>();
    private java.util.List m_raids = new java.util.ArrayList<>();
    private java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration> logicalVolumeConfiguration = new java.util.ArrayList<>();
    public LVGConfiguration() {}
    public java.lang.String getGroupName() { return groupName; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration> getLogicalVolumeConfiguration() { return logicalVolumeConfiguration; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration getLv() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> getPartitions() { return (java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration>) partitions; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration> getRaids() { return (java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration>) m_raids; }
    public java.lang.String getS_partitions() { return null; }
    public java.lang.String getS_raids() { return null; }
    public void setGroupName(java.lang.String gn) { this.groupName = gn; }
    public void setPartitions(java.util.List lp) { this.partitions = lp; }
    public void setRaids(java.util.List raids) { this.m_raids = raids; }
    public class LogicalVolumeConfiguration {
        private java.lang.String lvName;
        private java.lang.String lvgName;
        private java.lang.String mountPoint;
        private int size;
        public LogicalVolumeConfiguration() {}
        public java.lang.String getLvName() { return lvName; }
        public java.lang.Object getLvgName() { return lvgName; }
        public java.lang.String getMountPoint() { return mountPoint; }
        public int getSize() { return size; }
        public void setCustomfileType(java.lang.String a0) {}
        public void setFileSystemtype(oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType a0) {}
        public void setFileSystemtypeStr(java.lang.String newType) {}
        public void setLvName(java.lang.String lvName) { this.lvName = lvName; }
        public void setLvgName(java.lang.String lvgName) { this.lvgName = lvgName; }
        public void setMountPoint(java.lang.String mountPoint) { this.mountPoint = mountPoint; }
        public void setSize(int size) { this.size = size; }
    }
}
