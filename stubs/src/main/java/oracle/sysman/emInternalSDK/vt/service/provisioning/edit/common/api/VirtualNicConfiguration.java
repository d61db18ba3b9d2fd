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
    public void setBackendNetwork(java.lang.String backendNetwork) { this.backendNetwork = backendNetwork; }
    public void setBackendNetworkUuid(java.lang.String backendNetworkUuid) { this.backendNetworkUuid = backendNetworkUuid; }
    public void setMacAddress(java.lang.String macAddress) { this.macAddress = macAddress; }
    public void setNicName(java.lang.String nicName) { this.nicName = nicName; }
    public void setType(java.lang.String type) { this.type = type; }
}
