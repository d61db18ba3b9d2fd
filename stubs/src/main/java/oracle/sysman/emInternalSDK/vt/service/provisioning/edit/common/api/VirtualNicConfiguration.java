// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api;

public class VirtualNicConfiguration {
    public VirtualNicConfiguration() {}
    public java.lang.String getBackendNetwork() { return null; }
    public java.lang.String getBackendNetworkUuid() { return null; }
    public java.lang.Object getMacAddress() { return null; }
    public java.lang.String getNicName() { return null; }
    public java.lang.String getType() { return null; }
    public void setBackendNetwork(java.lang.String a0) {}
    public void setBackendNetworkUuid(java.lang.String a0) {}
    public void setMacAddress(java.lang.String a0) {}
    public void setNicName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
