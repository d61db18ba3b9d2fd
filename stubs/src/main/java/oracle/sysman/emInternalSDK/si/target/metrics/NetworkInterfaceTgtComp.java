// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkInterfaceTgtComp {
    private java.lang.String zoneName;
    private java.lang.String state;
    private java.lang.String iPMPGroup;
    public NetworkInterfaceTgtComp() {}
    public NetworkInterfaceTgtComp(java.lang.String name, java.lang.String a1, java.lang.String ipAddr, java.lang.String a3, java.lang.Number isDHCP, java.lang.Number isIPMP, java.lang.String zoneName, java.lang.String state, java.lang.Number isFailover, java.lang.Number isStandby, java.lang.Number isDeprecated, java.lang.String a11, java.lang.String logIfc, java.lang.String ipmpGroup, java.lang.Object a14) { this.zoneName = zoneName; this.state = state; this.iPMPGroup = ipmpGroup; }
    public java.lang.String getFlags() { return null; }
    public java.lang.String getIPAddress() { return null; }
    public java.lang.String getIPMPGroup() { return iPMPGroup; }
    public java.lang.String getInterfaceName() { return null; }
    public java.lang.Number getIsIPMPLink() { return null; }
    public java.lang.String getOver() { return null; }
    public java.lang.String getState() { return state; }
    public java.lang.String getSubnetMask() { return null; }
    public java.lang.String getZoneName() { return zoneName; }
}
