// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.netswitch.metrics;

public class SwitchConfig {
    public SwitchConfig() {}
    public java.lang.String getArch() { return null; }
    public java.lang.String getManufacturer() { return null; }
    public java.lang.String getMgmtIPAddress() { return null; }
    public java.lang.String getModel() { return null; }
    public java.lang.String getSerialNumber() { return null; }
    public java.lang.String getVersion() { return null; }
}
