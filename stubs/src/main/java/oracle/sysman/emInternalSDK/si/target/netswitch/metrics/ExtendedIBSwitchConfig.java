// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.netswitch.metrics;

public class ExtendedIBSwitchConfig {
    private java.lang.String localGuid;
    private java.lang.String subnetManagerAddress;
    public ExtendedIBSwitchConfig() {}
    public java.lang.String getLocalGuid() { return localGuid; }
    public java.lang.String getSubnetManagerAddress() { return subnetManagerAddress; }
    public void setLocalGuid(java.lang.String localGuid) { this.localGuid = localGuid; }
    public void setSubnetManagerAddress(java.lang.String subnetManagerAddress) { this.subnetManagerAddress = subnetManagerAddress; }
}
