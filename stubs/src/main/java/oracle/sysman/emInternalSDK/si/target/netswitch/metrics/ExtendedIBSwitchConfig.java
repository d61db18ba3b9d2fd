// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.netswitch.metrics;

public class ExtendedIBSwitchConfig {
    public ExtendedIBSwitchConfig() {}
    public java.lang.String getLocalGuid() { return null; }
    public java.lang.String getSubnetManagerAddress() { return null; }
}
