// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.common.api;

public class NetworkInterface {
    public NetworkInterface() {}
    public NetworkInterface(oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface networkInterface) {}
    public java.lang.Object getConfigurationType() { return null; }
    public java.lang.Object getDnsServers() { return null; }
    public java.lang.String getGateway() { return null; }
    public java.lang.Object getHostName() { return null; }
    public java.lang.Object getInterfaceType() { return null; }
    public java.lang.String getIpAddress() { return null; }
    public java.lang.Object getMacAddress() { return null; }
    public java.lang.Object getName() { return null; }
    public java.lang.String getNetmask() { return null; }
    public java.lang.Object getNetworkProfile() { return null; }
    public boolean isBootable() { return false; }
    public void setArpDownDelay(java.lang.Integer a0) {}
    public void setArpFrequency(java.lang.Integer a0) {}
    public void setArpInterval(java.lang.Integer a0) {}
    public void setArpIpTarget(java.lang.String arpTarget) {}
    public void setArpUpDelay(java.lang.Integer a0) {}
    public void setBondingMode(oracle.sysman.emInternalSDK.core.provbmp.common.api.BondingMode a0) {}
    public void setBootable(java.lang.Object a0) {}
    public void setConfigurationType(java.lang.Object a0) {}
    public void setDnsServers(java.lang.String a0) {}
    public void setGateway(java.lang.String a0) {}
    public void setHostName(java.lang.String a0) {}
    public void setInterfaceType(java.lang.Object a0) {}
    public void setIpAddress(java.lang.String a0) {}
    public void setMacAddress(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setNetmask(java.lang.String a0) {}
    public void setNetworkProfile(oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile a0) {}
}
