// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.rac.databeans;

public class ProvCommonRACHostDataBean {
    public ProvCommonRACHostDataBean() {}
    public java.lang.String getAgentVersion() { return null; }
    public java.lang.String getHostName() { return null; }
    public java.lang.String getPrivateIP(java.lang.String privInterfaceName) { return null; }
    public java.lang.String getPrivateInetAddress() { return null; }
    public java.lang.String getPrivateInterfaceName() { return null; }
    public java.lang.String getPrivateNodeName() { return null; }
    public java.lang.String getPrivateNodeName(java.lang.String privInterfaceName) { return null; }
    public java.lang.Object getPrivateSubnetNumber() { return null; }
    public java.lang.String getPublicInetAddress() { return null; }
    public java.lang.Object getPublicInterfaceName() { return null; }
    public java.lang.String getPublicNodeName() { return null; }
    public java.lang.String getPublicSubnetMask() { return null; }
    public java.lang.String getPublicSubnetNumber() { return null; }
    public java.lang.String getSubnetMask(java.lang.String privInterfaceName) { return null; }
    public java.lang.String getSubnetMaskForAllInterfaces(java.lang.String interfaceName) { return null; }
    public java.lang.String getTgtOSVendor() { return null; }
    public java.lang.String getTgtOSVersion() { return null; }
    public java.lang.String getTgtPlatform() { return null; }
    public java.lang.String getTgtPlatformId() { return null; }
    public java.lang.String getTgtVersion() { return null; }
    public java.lang.String getTimezoneRegion() { return null; }
    public java.lang.String getVipInetAddress() { return null; }
    public java.lang.String getVipNodeName() { return null; }
    public boolean isEmManaged() { return false; }
    public void setAttributes(java.lang.Object hostBean) {}
    public void setHostName(java.lang.String hostName) {}
    public void setPrivInterfaceInfo(boolean a0) {}
    public void setPrivateInetAddress(java.lang.String a0) {}
    public void setPrivateInterfaceName(java.lang.String privInterfaceName) {}
    public void setPrivateNodeName(java.lang.String a0) {}
    public void setPrivateSubnetMask(java.lang.String a0) {}
    public void setPrivateSubnetNumber(java.lang.String subNet) {}
    public void setPublicInetAddress(java.lang.String ip) {}
    public void setPublicInterfaceName(java.lang.String intfName) {}
    public void setPublicNodeName(java.lang.String hostName) {}
    public void setPublicSubnetMask(java.lang.String mask) {}
    public void setPublicSubnetNumber(java.lang.String subNet) {}
    public void setVipInetAddress(java.lang.String a0) {}
    public void setVipInterfaceName(java.lang.String intfName) {}
    public void setVipNodeName(java.lang.String a0) {}
    public void setVipSubnetMask(java.lang.String mask) {}
    public void setVipSubnetNumber(java.lang.String subNet) {}
    public void storeAllInterfaceInfo(java.lang.String intfName, java.lang.String data) {}
    public void store_priv_interface(java.lang.String intfName, java.lang.String data) {}
    public void update(java.lang.Object tgtData) {}
}
