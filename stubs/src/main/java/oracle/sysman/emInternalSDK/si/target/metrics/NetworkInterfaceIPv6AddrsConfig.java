// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkInterfaceIPv6AddrsConfig {
    private java.lang.String interfaceName;
    private java.lang.String flags;
    private java.lang.String iPv6Address;
    public NetworkInterfaceIPv6AddrsConfig() {}
    public NetworkInterfaceIPv6AddrsConfig(java.lang.String interfaceName, java.lang.String flags, java.lang.String ipv6Address, java.lang.String scope) { this.interfaceName = interfaceName; this.flags = flags; this.iPv6Address = ipv6Address; }
    public java.lang.String getFlags() { return flags; }
    public java.lang.String getIPv6Address() { return iPv6Address; }
    public java.lang.String getInterfaceName() { return interfaceName; }
}
