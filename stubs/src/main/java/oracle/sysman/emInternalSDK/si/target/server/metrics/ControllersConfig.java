// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class ControllersConfig {
    public ControllersConfig() {}
    public java.lang.String getCardType() { return null; }
    public java.lang.String getControllerDesc() { return null; }
    public java.lang.String getControllerId() { return null; }
    public java.lang.String getPciDeviceId() { return null; }
    public java.lang.String getPciEndpoint() { return null; }
    public java.lang.String getPciSubsystemDeviceId() { return null; }
    public java.lang.String getPciSubsystemVendorId() { return null; }
    public java.lang.String getPciVendorId() { return null; }
}
