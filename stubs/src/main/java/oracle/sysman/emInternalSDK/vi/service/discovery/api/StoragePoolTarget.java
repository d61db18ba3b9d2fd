// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class StoragePoolTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public StoragePoolTarget() {}
    public StoragePoolTarget(oracle.sysman.emSDK.emd.dtd.TargetInstance inst) {}
    public void addVolume(oracle.sysman.emInternalSDK.vi.service.discovery.api.VolumeTarget vol) {}
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance() { return new oracle.sysman.emSDK.emd.dtd.TargetInstance(); }
    public void setSlaveAgentUrls(java.lang.Object a0) {}
    public java.lang.String toShortString() { return null; }
}
