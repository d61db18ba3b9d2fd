// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionEthConfig {
    private java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthAltMacAddressConfig> childMetricVirtualFunctionEthAltMacAddressConfigList = new java.util.ArrayList<>();
    private java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthVLANConfig> childMetricVirtualFunctionEthVLANConfigList = new java.util.ArrayList<>();
    private java.lang.String mACAddress;
    private java.lang.Integer mtu;
    private java.lang.String name;
    private java.lang.Integer portVlanId;
    public VirtualFunctionEthConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthAltMacAddressConfig> getChildMetricVirtualFunctionEthAltMacAddressConfigList() { return childMetricVirtualFunctionEthAltMacAddressConfigList; }
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthVLANConfig> getChildMetricVirtualFunctionEthVLANConfigList() { return childMetricVirtualFunctionEthVLANConfigList; }
    public java.lang.String getMACAddress() { return mACAddress; }
    public java.lang.Integer getMtu() { return mtu; }
    public java.lang.String getName() { return name; }
    public java.lang.Integer getPortVlanId() { return portVlanId; }
    public void setChildMetricVirtualFunctionEthAltMacAddressConfigList(java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthAltMacAddressConfig> childMetricVirtualFunctionEthAltMacAddressConfigList) { this.childMetricVirtualFunctionEthAltMacAddressConfigList = childMetricVirtualFunctionEthAltMacAddressConfigList; }
    public void setChildMetricVirtualFunctionEthVLANConfigList(java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.VirtualFunctionEthVLANConfig> childMetricVirtualFunctionEthVLANConfigList) { this.childMetricVirtualFunctionEthVLANConfigList = childMetricVirtualFunctionEthVLANConfigList; }
    public void setMACAddress(java.lang.String mACAddress) { this.mACAddress = mACAddress; }
    public void setMtu(java.lang.Integer mtu) { this.mtu = mtu; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPortVlanId(java.lang.Integer portVlanId) { this.portVlanId = portVlanId; }
}
