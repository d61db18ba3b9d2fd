// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class RaidConfiguration {
    public RaidConfiguration() {}
    public java.lang.Object getCustomFileType() { return null; }
    public java.lang.Object getFileSystemType() { return null; }
    public java.lang.Object getFileSystemtypeStr() { return null; }
    public java.lang.String getMountPoint() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> getPartitions() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel getRaidLevel() { return null; }
    public java.lang.Object getRaidLevelStr() { return null; }
    public java.lang.String getS_partitions() { return null; }
    public void setCustomFileType(java.lang.Object a0) {}
    public void setFileSystemType(oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType a0) {}
    public void setFileSystemtypeStr(java.lang.String newType) {}
    public void setId(java.lang.String raidID) {}
    public void setMountPoint(java.lang.String a0) {}
    public void setPartitions(java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> partitions) {}
    public void setRaidLevel(java.lang.Object a0) {}
}
