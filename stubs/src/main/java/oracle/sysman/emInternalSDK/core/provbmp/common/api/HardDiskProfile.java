// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class HardDiskProfile {
    public HardDiskProfile() {}
    public HardDiskProfile(oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile hdp) {}
    public long getCapacity() { return 0; }
    public java.lang.String getDeviceName() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration> getPartitionConfiguration() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration getPc() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration(); }
    public void setCapacity(long a0) {}
    public void setDeviceName(java.lang.String a0) {}
    public void setPc(oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration pc) {}
    public void setPc(java.lang.String partitionName, java.lang.String a1, oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType a2, long a3, java.lang.String a4, java.lang.String a5, boolean a6, oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile a7) {}
    public class PartitionConfiguration {
        public PartitionConfiguration() {}
        public oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile getBelongingHDP() { return new oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile(); }
        public java.lang.String getCustomFileType() { return null; }
        public java.lang.String getDeviceName() { return null; }
        public oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType getFileSystemtype() { return null; }
        public java.lang.Object getFileSystemtypeStr() { return null; }
        public java.lang.String getGeneratedDeviceName() { return null; }
        public boolean getGrowable() { return false; }
        public java.lang.String getMountPoint() { return null; }
        public long getSize() { return 0; }
        public void setBelongingHDP(oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile hp) {}
        public void setCustomFileType(java.lang.String a0) {}
        public void setDeviceName(java.lang.String a0) {}
        public void setFileSystemtype(oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType a0) {}
        public void setFileSystemtypeStr(java.lang.String a0) {}
        public void setGeneratedDeviceName(java.lang.String a0) {}
        public void setGrowable(boolean a0) {}
        public void setId(java.lang.String partID) {}
        public void setMountPoint(java.lang.String a0) {}
        public void setSize(long a0) {}
    }
}
