// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkInterfaceIPv6AddrsConfig {
    public NetworkInterfaceIPv6AddrsConfig() {}
    public NetworkInterfaceIPv6AddrsConfig(java.lang.String interfaceName, java.lang.String flags, java.lang.String ipv6Address, java.lang.String scope) {}
    public java.lang.String getFlags() { return null; }
    public java.lang.String getIPv6Address() { return null; }
    public java.lang.String getInterfaceName() { return null; }
}
