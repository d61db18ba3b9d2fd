// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster;

public class ClusterBasicConfiguration {
    public ClusterBasicConfiguration() {}
    public java.lang.String getClusterUuid() { return null; }
    public java.lang.String getDatacenterUuid() { return null; }
    public java.lang.String getIsBalloningEnabled() { return null; }
    public java.lang.String getIsHugepagesEnabled() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getOlvmUuid() { return null; }
    public java.lang.Object getTotalCPUCores() { return null; }
    public java.lang.Object getTotalCPUSpeed() { return null; }
    public java.lang.Object getTotalCPUThreads() { return null; }
    public java.lang.Object getTotalDiskSpaceGB() { return null; }
    public java.lang.Object getTotalMemoryGB() { return null; }
    public java.lang.Object getTotalNics() { return null; }
    public java.lang.Object getTotalPhysicalCpus() { return null; }
    public java.lang.Object getTotalVCpus() { return null; }
}
