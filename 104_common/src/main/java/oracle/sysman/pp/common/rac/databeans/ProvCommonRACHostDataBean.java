package oracle.sysman.pp.common.rac.databeans;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.targetsel.bean.TargetData;

/**
 * Host facts of one cluster node: public, private and virtual names/addresses, interfaces and
 * target properties. Interface data is stored per interface name as "ip#mask#nodeName".
 */
public class ProvCommonRACHostDataBean {
    private String hostName, agentVersion, timezoneRegion;
    private String tgtOSVendor, tgtOSVersion, tgtPlatform, tgtPlatformId, tgtVersion;
    private String publicNodeName, publicInetAddress, publicInterfaceName, publicSubnetMask, publicSubnetNumber;
    private String privateNodeName, privateInetAddress, privateInterfaceName, privateSubnetMask, privateSubnetNumber;
    private String vipNodeName, vipInetAddress, vipInterfaceName, vipSubnetMask, vipSubnetNumber;
    private boolean emManaged, privInterfaceInfo;
    private Map<String, String> privInterfaces = new HashMap<String, String>();
    private Map<String, String> allInterfaces = new HashMap<String, String>();

    public ProvCommonRACHostDataBean() {}

    /** Copies all values of another bean (a copy, so later edits do not touch the source). */
    public void setAttributes(ProvCommonRACHostDataBean b) {
        hostName = b.hostName; agentVersion = b.agentVersion; timezoneRegion = b.timezoneRegion;
        tgtOSVendor = b.tgtOSVendor; tgtOSVersion = b.tgtOSVersion; tgtPlatform = b.tgtPlatform;
        tgtPlatformId = b.tgtPlatformId; tgtVersion = b.tgtVersion;
        publicNodeName = b.publicNodeName; publicInetAddress = b.publicInetAddress;
        publicInterfaceName = b.publicInterfaceName; publicSubnetMask = b.publicSubnetMask;
        publicSubnetNumber = b.publicSubnetNumber;
        privateNodeName = b.privateNodeName; privateInetAddress = b.privateInetAddress;
        privateInterfaceName = b.privateInterfaceName; privateSubnetMask = b.privateSubnetMask;
        privateSubnetNumber = b.privateSubnetNumber;
        vipNodeName = b.vipNodeName; vipInetAddress = b.vipInetAddress;
        vipInterfaceName = b.vipInterfaceName; vipSubnetMask = b.vipSubnetMask;
        vipSubnetNumber = b.vipSubnetNumber;
        emManaged = b.emManaged; privInterfaceInfo = b.privInterfaceInfo;
        privInterfaces = new HashMap<String, String>(b.privInterfaces);
        allInterfaces = new HashMap<String, String>(b.allInterfaces);
    }

    /** A host known to the platform as a target. */
    public void setAttributes(TargetData tgtData) {
        update(tgtData);
    }

    /** Takes the private and virtual node data of another bean (e.g. from a CCF) where it has some. */
    public void update(ProvCommonRACHostDataBean b) {
        if (b.privateNodeName != null) privateNodeName = b.privateNodeName;
        if (b.privateInetAddress != null) privateInetAddress = b.privateInetAddress;
        if (b.privateInterfaceName != null) privateInterfaceName = b.privateInterfaceName;
        if (b.privateSubnetMask != null) privateSubnetMask = b.privateSubnetMask;
        if (b.privateSubnetNumber != null) privateSubnetNumber = b.privateSubnetNumber;
        if (b.vipNodeName != null) vipNodeName = b.vipNodeName;
        if (b.vipInetAddress != null) vipInetAddress = b.vipInetAddress;
        if (b.vipInterfaceName != null) vipInterfaceName = b.vipInterfaceName;
        if (b.vipSubnetMask != null) vipSubnetMask = b.vipSubnetMask;
        if (b.vipSubnetNumber != null) vipSubnetNumber = b.vipSubnetNumber;
    }

    public void update(TargetData tgtData) {
        hostName = tgtData.getHostName();
        if (publicNodeName == null) publicNodeName = hostName;
        tgtPlatformId = tgtData.getTgtPlatformId();
        emManaged = true;
    }

    public void store_priv_interface(String intfName, String data) { privInterfaces.put(intfName, data); }
    public void storeAllInterfaceInfo(String intfName, String data) { allInterfaces.put(intfName, data); }
    public void setPrivInterfaceInfo(boolean present) { privInterfaceInfo = present; }

    private static String part(Map<String, String> m, String intf, int i) {
        String data = m.get(intf);
        if (data == null) return null;
        String[] p = data.split("#", -1);
        return i < p.length ? p[i] : null;
    }
    public String getPrivateIP(String privInterfaceName) { return part(privInterfaces, privInterfaceName, 0); }
    public String getSubnetMask(String privInterfaceName) { return part(privInterfaces, privInterfaceName, 1); }
    public String getPrivateNodeName(String privInterfaceName) { return part(privInterfaces, privInterfaceName, 2); }
    public String getSubnetMaskForAllInterfaces(String interfaceName) { return part(allInterfaces, interfaceName, 1); }

    public String getAgentVersion() { return agentVersion; }
    public String getHostName() { return hostName; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    public boolean isEmManaged() { return emManaged; }
    public String getTgtOSVendor() { return tgtOSVendor; }
    public String getTgtOSVersion() { return tgtOSVersion; }
    public String getTgtPlatform() { return tgtPlatform; }
    public String getTgtPlatformId() { return tgtPlatformId; }
    public String getTgtVersion() { return tgtVersion; }
    public String getTimezoneRegion() { return timezoneRegion; }
    public String getPublicNodeName() { return publicNodeName; }
    public void setPublicNodeName(String hostName) { publicNodeName = hostName; }
    public String getPublicInetAddress() { return publicInetAddress; }
    public void setPublicInetAddress(String ip) { publicInetAddress = ip; }
    public String getPublicInterfaceName() { return publicInterfaceName; }
    public void setPublicInterfaceName(String intfName) { publicInterfaceName = intfName; }
    public String getPublicSubnetMask() { return publicSubnetMask; }
    public void setPublicSubnetMask(String mask) { publicSubnetMask = mask; }
    public String getPublicSubnetNumber() { return publicSubnetNumber; }
    public void setPublicSubnetNumber(String subNet) { publicSubnetNumber = subNet; }
    public String getPrivateNodeName() { return privateNodeName; }
    public void setPrivateNodeName(String name) { privateNodeName = name; }
    public String getPrivateInetAddress() { return privateInetAddress; }
    public void setPrivateInetAddress(String ip) { privateInetAddress = ip; }
    public String getPrivateInterfaceName() { return privateInterfaceName; }
    public void setPrivateInterfaceName(String privInterfaceName) { this.privateInterfaceName = privInterfaceName; }
    public void setPrivateSubnetMask(String mask) { privateSubnetMask = mask; }
    public String getPrivateSubnetNumber() { return privateSubnetNumber; }
    public void setPrivateSubnetNumber(String subNet) { privateSubnetNumber = subNet; }
    public String getVipNodeName() { return vipNodeName; }
    public void setVipNodeName(String name) { vipNodeName = name; }
    public String getVipInetAddress() { return vipInetAddress; }
    public void setVipInetAddress(String ip) { vipInetAddress = ip; }
    public void setVipInterfaceName(String intfName) { vipInterfaceName = intfName; }
    public void setVipSubnetMask(String mask) { vipSubnetMask = mask; }
    public void setVipSubnetNumber(String subNet) { vipSubnetNumber = subNet; }

    public String toString() {
        return "[" + publicNodeName + "/" + publicInetAddress + ", " + privateNodeName + "/" + privateInetAddress
            + ", " + vipNodeName + "/" + vipInetAddress + "]";
    }
}
