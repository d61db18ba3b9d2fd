// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class PCIDeviceConfig {
    private java.lang.Number frequencyInMHz;
    private java.lang.String name;
    private java.lang.String pciClass;
    private java.lang.String pciDeviceId;
    private java.lang.String pciDeviceType;
    private java.lang.String pciEndPoint;
    private java.lang.String pciSubsystemDeviceId;
    private java.lang.String pciSubsystemVendorId;
    private java.lang.String pciVendorId;
    public PCIDeviceConfig() {}
    public java.lang.Number getFrequencyInMHz() { return frequencyInMHz; }
    public java.lang.String getName() { return name; }
    public java.lang.String getPciClass() { return pciClass; }
    public java.lang.String getPciDeviceId() { return pciDeviceId; }
    public java.lang.String getPciDeviceType() { return pciDeviceType; }
    public java.lang.String getPciEndPoint() { return pciEndPoint; }
    public java.lang.String getPciSubsystemDeviceId() { return pciSubsystemDeviceId; }
    public java.lang.String getPciSubsystemVendorId() { return pciSubsystemVendorId; }
    public java.lang.String getPciVendorId() { return pciVendorId; }
    public void setFrequencyInMHz(java.lang.Number frequencyInMHz) { this.frequencyInMHz = frequencyInMHz; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPciClass(java.lang.String pciClass) { this.pciClass = pciClass; }
    public void setPciDeviceId(java.lang.String pciDeviceId) { this.pciDeviceId = pciDeviceId; }
    public void setPciDeviceType(java.lang.String pciDeviceType) { this.pciDeviceType = pciDeviceType; }
    public void setPciEndPoint(java.lang.String pciEndPoint) { this.pciEndPoint = pciEndPoint; }
    public void setPciSubsystemDeviceId(java.lang.String pciSubsystemDeviceId) { this.pciSubsystemDeviceId = pciSubsystemDeviceId; }
    public void setPciSubsystemVendorId(java.lang.String pciSubsystemVendorId) { this.pciSubsystemVendorId = pciSubsystemVendorId; }
    public void setPciVendorId(java.lang.String pciVendorId) { this.pciVendorId = pciVendorId; }
}
