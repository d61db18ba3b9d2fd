// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is made with (description, media, port type, physical address) or the columns set on it (as the entity manager loads the metric row) and gives them back (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkPortsTargetComponent {
    private java.lang.Object description;
    private java.lang.String physicalAddress;
    private java.lang.Number isManagement;
    private java.lang.String location;
    private java.lang.String media;
    private java.lang.Object peerPortAddr;
    private java.lang.String peerPortType;
    private java.lang.String portId;
    private java.lang.Number portNumber;
    private java.lang.String portPhysAddr;
    private java.lang.String portRole;
    private java.lang.String portType;
    public NetworkPortsTargetComponent() {}
    public NetworkPortsTargetComponent(java.lang.String a0, java.lang.String physAddr, java.lang.String a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object description, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, java.lang.String media, java.lang.Object portType, int a14, java.lang.Object a15, java.lang.Object a16, java.lang.String a17) { this.description = description; this.physicalAddress = a17; this.media = media; this.portType = (java.lang.String) portType; }
    public java.lang.String getDescription() { return (java.lang.String) description; }
    public java.lang.Number getIsManagement() { return isManagement; }
    public java.lang.String getLocation() { return location; }
    public java.lang.String getMedia() { return media; }
    public java.lang.Object getPeerPortAddr() { return peerPortAddr; }
    public java.lang.String getPeerPortType() { return peerPortType; }
    public java.lang.String getPhysicalAddress() { return physicalAddress; }
    public java.lang.String getPortId() { return portId; }
    public java.lang.Number getPortNumber() { return portNumber; }
    public java.lang.String getPortPhysAddr() { return portPhysAddr; }
    public java.lang.String getPortRole() { return portRole; }
    public java.lang.String getPortType() { return portType; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setIsManagement(java.lang.Number isManagement) { this.isManagement = isManagement; }
    public void setLocation(java.lang.String location) { this.location = location; }
    public void setMedia(java.lang.String media) { this.media = media; }
    public void setPeerPortAddr(java.lang.Object peerPortAddr) { this.peerPortAddr = peerPortAddr; }
    public void setPeerPortType(java.lang.String peerPortType) { this.peerPortType = peerPortType; }
    public void setPhysicalAddress(java.lang.String physicalAddress) { this.physicalAddress = physicalAddress; }
    public void setPortId(java.lang.String portId) { this.portId = portId; }
    public void setPortNumber(java.lang.Number portNumber) { this.portNumber = portNumber; }
    public void setPortPhysAddr(java.lang.String portPhysAddr) { this.portPhysAddr = portPhysAddr; }
    public void setPortRole(java.lang.String portRole) { this.portRole = portRole; }
    public void setPortType(java.lang.String portType) { this.portType = portType; }
}
