// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Usage {
    public Usage() {}
    public long getComputeCPUs() { return 0; }
    public long getInstances() { return 0; }
    public java.lang.Long getMachineImageTotalMB() { return null; }
    public long getRAMSize() { return 0; }
    public long getTotalStorageVolinMB() { return 0; }
    public long getVnetReservations() { return 0; }
}
