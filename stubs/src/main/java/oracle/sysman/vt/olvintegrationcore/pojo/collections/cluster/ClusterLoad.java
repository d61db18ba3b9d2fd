// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster;

public class ClusterLoad {
    public ClusterLoad() {}
    public java.lang.Object getCpuUtil() { return null; }
    public java.lang.Object getGuestVMCount() { return null; }
    public java.lang.Object getMemAvailableGB() { return null; }
    public java.lang.Object getMemutil() { return null; }
    public java.lang.Object getSwapFreeGB() { return null; }
    public java.lang.Object getSwapUsedGB() { return null; }
}
