// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with or the columns set on it (as the entity manager loads the metric row) and gives them back (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.network.metrics;

public class NetworkConfig {
    private java.lang.String networkId;
    private java.lang.String ipv4Address;
    private java.lang.String ipv6Address;
    private java.lang.String gateway;
    private java.lang.String declaredVlanId;
    private java.lang.String declaredPKey;
    public NetworkConfig() {}
    public NetworkConfig(java.lang.String networkId, java.lang.String ipv4Address, java.lang.String ipv6Address, java.lang.String gateway, java.lang.String declaredVlanId, java.lang.String declaredPKey, java.lang.String status, java.lang.String friendlyName, java.lang.String description) { this.networkId = networkId; this.ipv4Address = ipv4Address; this.ipv6Address = ipv6Address; this.gateway = gateway; this.declaredVlanId = declaredVlanId; this.declaredPKey = declaredPKey; }
    public java.lang.String getDeclaredPKey() { return declaredPKey; }
    public java.lang.String getDeclaredVlanId() { return declaredVlanId; }
    public java.lang.String getGateway() { return gateway; }
    public java.lang.String getIpv4Address() { return ipv4Address; }
    public java.lang.String getIpv6Address() { return ipv6Address; }
    public java.lang.Object getNetworkId() { return networkId; }
    public void setDeclaredPKey(java.lang.String declaredPKey) { this.declaredPKey = declaredPKey; }
    public void setDeclaredVlanId(java.lang.String declaredVlanId) { this.declaredVlanId = declaredVlanId; }
    public void setGateway(java.lang.String gateway) { this.gateway = gateway; }
    public void setIpv4Address(java.lang.String ipv4Address) { this.ipv4Address = ipv4Address; }
    public void setIpv6Address(java.lang.String ipv6Address) { this.ipv6Address = ipv6Address; }
    public void setNetworkId(java.lang.String networkId) { this.networkId = networkId; }
}
