// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class VolumeTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public VolumeTarget() {}
    public VolumeTarget(java.lang.Object a0) {}
    public void setAgentTargetName(java.lang.Object a0) {}
    public void setAgentUrl(java.lang.Object a0) {}
    public void setNimbulaId(java.lang.String a0) {}
    public void setStoragePool(oracle.sysman.emInternalSDK.vi.service.discovery.api.StoragePoolTarget pool) {}
    public void setTargetInstance(oracle.sysman.emSDK.emd.dtd.TargetInstance inst) {}
}
