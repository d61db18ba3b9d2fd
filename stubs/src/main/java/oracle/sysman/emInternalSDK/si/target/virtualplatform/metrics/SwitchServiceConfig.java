// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class SwitchServiceConfig {
    private java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceBindingsConfig> childMetricSwitchServiceBindingsConfigList = new java.util.ArrayList<>();
    private java.lang.Object clusterMode;
    private java.lang.Object defaultVLANID;
    private java.lang.Object deviceName;
    private java.lang.Object interVNetLink;
    private java.lang.Object mACAddress;
    private java.lang.Object mtu;
    private java.lang.Object networkDeviceName;
    private java.lang.Object physicalLinkState;
    private java.lang.Object portVLANID;
    private java.lang.Object switchID;
    public SwitchServiceConfig() {}
    public java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceBindingsConfig> getChildMetricSwitchServiceBindingsConfigList() { return childMetricSwitchServiceBindingsConfigList; }
    public java.lang.Object getClusterMode() { return clusterMode; }
    public java.lang.Object getDefaultVLANID() { return defaultVLANID; }
    public java.lang.Object getDeviceName() { return deviceName; }
    public java.lang.Object getInterVNetLink() { return interVNetLink; }
    public java.lang.Object getMACAddress() { return mACAddress; }
    public java.lang.Object getMtu() { return mtu; }
    public java.lang.Object getNetworkDeviceName() { return networkDeviceName; }
    public java.lang.Object getPhysicalLinkState() { return physicalLinkState; }
    public java.lang.Object getPortVLANID() { return portVLANID; }
    public java.lang.Object getSwitchID() { return switchID; }
    public void setChildMetricSwitchServiceBindingsConfigList(java.lang.Iterable<oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.SwitchServiceBindingsConfig> childMetricSwitchServiceBindingsConfigList) { this.childMetricSwitchServiceBindingsConfigList = childMetricSwitchServiceBindingsConfigList; }
    public void setClusterMode(java.lang.Object clusterMode) { this.clusterMode = clusterMode; }
    public void setDefaultVLANID(java.lang.Object defaultVLANID) { this.defaultVLANID = defaultVLANID; }
    public void setDeviceName(java.lang.Object deviceName) { this.deviceName = deviceName; }
    public void setInterVNetLink(java.lang.Object interVNetLink) { this.interVNetLink = interVNetLink; }
    public void setMACAddress(java.lang.Object mACAddress) { this.mACAddress = mACAddress; }
    public void setMtu(java.lang.Object mtu) { this.mtu = mtu; }
    public void setNetworkDeviceName(java.lang.Object networkDeviceName) { this.networkDeviceName = networkDeviceName; }
    public void setPhysicalLinkState(java.lang.Object physicalLinkState) { this.physicalLinkState = physicalLinkState; }
    public void setPortVLANID(java.lang.Object portVLANID) { this.portVLANID = portVLANID; }
    public void setSwitchID(java.lang.Object switchID) { this.switchID = switchID; }
}
