// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class LVGConfiguration {
    public LVGConfiguration() {}
    public java.lang.String getGroupName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration> getLogicalVolumeConfiguration() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration getLv() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration.LogicalVolumeConfiguration(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> getPartitions() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration> getRaids() { return new java.util.ArrayList<>(); }
    public java.lang.String getS_partitions() { return null; }
    public java.lang.String getS_raids() { return null; }
    public void setGroupName(java.lang.String gn) {}
    public void setPartitions(java.util.List lp) {}
    public void setRaids(java.util.List raids) {}
    public class LogicalVolumeConfiguration {
        public LogicalVolumeConfiguration() {}
        public java.lang.String getLvName() { return null; }
        public java.lang.Object getLvgName() { return null; }
        public java.lang.String getMountPoint() { return null; }
        public int getSize() { return 0; }
        public void setCustomfileType(java.lang.String a0) {}
        public void setFileSystemtype(oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType a0) {}
        public void setFileSystemtypeStr(java.lang.String newType) {}
        public void setLvName(java.lang.String a0) {}
        public void setLvgName(java.lang.String a0) {}
        public void setMountPoint(java.lang.String a0) {}
        public void setSize(int a0) {}
    }
}
