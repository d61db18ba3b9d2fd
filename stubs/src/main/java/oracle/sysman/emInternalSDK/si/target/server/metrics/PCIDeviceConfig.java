// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class PCIDeviceConfig {
    public PCIDeviceConfig() {}
    public java.lang.Number getFrequencyInMHz() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPciClass() { return null; }
    public java.lang.String getPciDeviceId() { return null; }
    public java.lang.String getPciDeviceType() { return null; }
    public java.lang.String getPciEndPoint() { return null; }
    public java.lang.String getPciSubsystemDeviceId() { return null; }
    public java.lang.String getPciSubsystemVendorId() { return null; }
    public java.lang.String getPciVendorId() { return null; }
}
