// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class NetworkInterface {
    private java.lang.Object bootable;
    private java.lang.Object configurationType;
    private java.lang.String dnsServers;
    private java.lang.String gateway;
    private java.lang.String hostName;
    private java.lang.Object interfaceType;
    private java.lang.String ipAddress;
    private java.lang.String macAddress;
    private java.lang.String name;
    private java.lang.String netmask;
    private oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile networkProfile;
    public NetworkInterface() {}
    public NetworkInterface(oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface networkInterface) { this.bootable = networkInterface.bootable; this.configurationType = networkInterface.configurationType; this.dnsServers = networkInterface.dnsServers; this.gateway = networkInterface.gateway; this.hostName = networkInterface.hostName; this.interfaceType = networkInterface.interfaceType; this.ipAddress = networkInterface.ipAddress; this.macAddress = networkInterface.macAddress; this.name = networkInterface.name; this.netmask = networkInterface.netmask; this.networkProfile = networkInterface.networkProfile; }
    public java.lang.Object getConfigurationType() { return configurationType; }
    public java.lang.Object getDnsServers() { return dnsServers; }
    public java.lang.String getGateway() { return gateway; }
    public java.lang.Object getHostName() { return hostName; }
    public java.lang.Object getInterfaceType() { return interfaceType; }
    public java.lang.String getIpAddress() { return ipAddress; }
    public java.lang.Object getMacAddress() { return macAddress; }
    public java.lang.Object getName() { return name; }
    public java.lang.String getNetmask() { return netmask; }
    public java.lang.Object getNetworkProfile() { return networkProfile; }
    public boolean isBootable() { return java.lang.Boolean.TRUE.equals(bootable); }
    public void setArpDownDelay(java.lang.Integer a0) {}
    public void setArpFrequency(java.lang.Integer a0) {}
    public void setArpInterval(java.lang.Integer a0) {}
    public void setArpIpTarget(java.lang.String arpTarget) {}
    public void setArpUpDelay(java.lang.Integer a0) {}
    public void setBondingMode(oracle.sysman.emInternalSDK.core.provbmp.common.api.BondingMode a0) {}
    public void setBootable(java.lang.Object bootable) { this.bootable = bootable; }
    public void setConfigurationType(java.lang.Object configurationType) { this.configurationType = configurationType; }
    public void setDnsServers(java.lang.String dnsServers) { this.dnsServers = dnsServers; }
    public void setGateway(java.lang.String gateway) { this.gateway = gateway; }
    public void setHostName(java.lang.String hostName) { this.hostName = hostName; }
    public void setInterfaceType(java.lang.Object interfaceType) { this.interfaceType = interfaceType; }
    public void setIpAddress(java.lang.String ipAddress) { this.ipAddress = ipAddress; }
    public void setMacAddress(java.lang.String macAddress) { this.macAddress = macAddress; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setNetmask(java.lang.String netmask) { this.netmask = netmask; }
    public void setNetworkProfile(oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile networkProfile) { this.networkProfile = networkProfile; }
}
