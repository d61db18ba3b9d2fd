// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class ControllersConfig {
    private java.lang.String cardType;
    private java.lang.String controllerDesc;
    private java.lang.String controllerId;
    private java.lang.String pciDeviceId;
    private java.lang.String pciEndpoint;
    private java.lang.String pciSubsystemDeviceId;
    private java.lang.String pciSubsystemVendorId;
    private java.lang.String pciVendorId;
    public ControllersConfig() {}
    public java.lang.String getCardType() { return cardType; }
    public java.lang.String getControllerDesc() { return controllerDesc; }
    public java.lang.String getControllerId() { return controllerId; }
    public java.lang.String getPciDeviceId() { return pciDeviceId; }
    public java.lang.String getPciEndpoint() { return pciEndpoint; }
    public java.lang.String getPciSubsystemDeviceId() { return pciSubsystemDeviceId; }
    public java.lang.String getPciSubsystemVendorId() { return pciSubsystemVendorId; }
    public java.lang.String getPciVendorId() { return pciVendorId; }
    public void setCardType(java.lang.String cardType) { this.cardType = cardType; }
    public void setControllerDesc(java.lang.String controllerDesc) { this.controllerDesc = controllerDesc; }
    public void setControllerId(java.lang.String controllerId) { this.controllerId = controllerId; }
    public void setPciDeviceId(java.lang.String pciDeviceId) { this.pciDeviceId = pciDeviceId; }
    public void setPciEndpoint(java.lang.String pciEndpoint) { this.pciEndpoint = pciEndpoint; }
    public void setPciSubsystemDeviceId(java.lang.String pciSubsystemDeviceId) { this.pciSubsystemDeviceId = pciSubsystemDeviceId; }
    public void setPciSubsystemVendorId(java.lang.String pciSubsystemVendorId) { this.pciSubsystemVendorId = pciSubsystemVendorId; }
    public void setPciVendorId(java.lang.String pciVendorId) { this.pciVendorId = pciVendorId; }
}
