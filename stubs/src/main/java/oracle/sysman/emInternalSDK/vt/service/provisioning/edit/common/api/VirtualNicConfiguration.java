// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api;

public class VirtualNicConfiguration implements java.io.Serializable {
    private java.lang.String backendNetwork;
    private java.lang.String backendNetworkUuid;
    private java.lang.String macAddress;
    private java.lang.String nicName;
    private java.lang.String type;
    public VirtualNicConfiguration() {}
    public java.lang.String getBackendNetwork() { return backendNetwork; }
    public java.lang.String getBackendNetworkUuid() { return backendNetworkUuid; }
    public java.lang.String getMacAddress() { return macAddress; }
    public java.lang.String getNicName() { return nicName; }
    public java.lang.String getType() { return type; }
    public void setBackendNetwork(java.lang.String a0) { this.backendNetwork = a0; }
    public void setBackendNetworkUuid(java.lang.String a0) { this.backendNetworkUuid = a0; }
    public void setMacAddress(java.lang.String a0) { this.macAddress = a0; }
    public void setNicName(java.lang.String a0) { this.nicName = a0; }
    public void setType(java.lang.String a0) { this.type = a0; }
}
