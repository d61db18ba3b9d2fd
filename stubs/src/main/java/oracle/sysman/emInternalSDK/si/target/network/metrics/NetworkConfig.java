// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.network.metrics;

public class NetworkConfig {
    public NetworkConfig() {}
    public NetworkConfig(java.lang.String networkId, java.lang.String ipv4Address, java.lang.String ipv6Address, java.lang.String gateway, java.lang.String declaredVlanId, java.lang.String a5, java.lang.String status, java.lang.String friendlyName, java.lang.String description) {}
    public java.lang.String getDeclaredPKey() { return null; }
    public java.lang.String getDeclaredVlanId() { return null; }
    public java.lang.String getGateway() { return null; }
    public java.lang.String getIpv4Address() { return null; }
    public java.lang.String getIpv6Address() { return null; }
    public java.lang.Object getNetworkId() { return null; }
}
