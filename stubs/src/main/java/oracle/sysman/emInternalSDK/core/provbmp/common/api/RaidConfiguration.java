// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class RaidConfiguration {
    private java.lang.Object customFileType;
    private oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType fileSystemType;
    private java.lang.String fileSystemtypeStr;
    private java.lang.String mountPoint;
    private java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> m_partitions = new java.util.ArrayList<>();
    private java.lang.Object raidLevel;
    public RaidConfiguration() {}
    public java.lang.Object getCustomFileType() { return customFileType; }
    public java.lang.Object getFileSystemType() { return fileSystemType; }
    public java.lang.Object getFileSystemtypeStr() { return fileSystemtypeStr; }
    public java.lang.String getMountPoint() { return mountPoint; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> getPartitions() { return m_partitions; }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel getRaidLevel() { return (oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel) raidLevel; }
    public java.lang.Object getRaidLevelStr() { return null; }
    public java.lang.String getS_partitions() { return null; }
    public void setCustomFileType(java.lang.Object customFileType) { this.customFileType = customFileType; }
    public void setFileSystemType(oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType fileSystemType) { this.fileSystemType = fileSystemType; }
    public void setFileSystemtypeStr(java.lang.String newType) { this.fileSystemtypeStr = newType; }
    public void setId(java.lang.String raidID) {}
    public void setMountPoint(java.lang.String mountPoint) { this.mountPoint = mountPoint; }
    public void setPartitions(java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> partitions) { this.m_partitions = partitions; }
    public void setRaidLevel(java.lang.Object raidLevel) { this.raidLevel = raidLevel; }
}
