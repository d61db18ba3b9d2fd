// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with or the columns set on it (as the entity manager loads the metric row) and gives them back (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkInterfaceTgtComp {
    private java.lang.String interfaceName;
    private java.lang.String flags;
    private java.lang.String iPAddress;
    private java.lang.String subnetMask;
    private java.lang.Number isIPMPLink;
    private java.lang.String zoneName;
    private java.lang.String state;
    private java.lang.String over;
    private java.lang.String iPMPGroup;
    public NetworkInterfaceTgtComp() {}
    public NetworkInterfaceTgtComp(java.lang.String name, java.lang.String flags, java.lang.String ipAddr, java.lang.String subnetMask, java.lang.Number isDHCP, java.lang.Number isIPMP, java.lang.String zoneName, java.lang.String state, java.lang.Number isFailover, java.lang.Number isStandby, java.lang.Number isDeprecated, java.lang.String a11, java.lang.String over, java.lang.String ipmpGroup, java.lang.Object a14) { this.interfaceName = name; this.flags = flags; this.iPAddress = ipAddr; this.subnetMask = subnetMask; this.isIPMPLink = isIPMP; this.zoneName = zoneName; this.state = state; this.over = over; this.iPMPGroup = ipmpGroup; }
    public java.lang.String getFlags() { return flags; }
    public java.lang.String getIPAddress() { return iPAddress; }
    public java.lang.String getIPMPGroup() { return iPMPGroup; }
    public java.lang.String getInterfaceName() { return interfaceName; }
    public java.lang.Number getIsIPMPLink() { return isIPMPLink; }
    public java.lang.String getOver() { return over; }
    public java.lang.String getState() { return state; }
    public java.lang.String getSubnetMask() { return subnetMask; }
    public java.lang.String getZoneName() { return zoneName; }
    public void setFlags(java.lang.String flags) { this.flags = flags; }
    public void setIPAddress(java.lang.String iPAddress) { this.iPAddress = iPAddress; }
    public void setIPMPGroup(java.lang.String iPMPGroup) { this.iPMPGroup = iPMPGroup; }
    public void setInterfaceName(java.lang.String interfaceName) { this.interfaceName = interfaceName; }
    public void setIsIPMPLink(java.lang.Number isIPMPLink) { this.isIPMPLink = isIPMPLink; }
    public void setOver(java.lang.String over) { this.over = over; }
    public void setState(java.lang.String state) { this.state = state; }
    public void setSubnetMask(java.lang.String subnetMask) { this.subnetMask = subnetMask; }
    public void setZoneName(java.lang.String zoneName) { this.zoneName = zoneName; }
}
