// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkPortsTargetComponent {
    private java.lang.Object description;
    private java.lang.String physicalAddress;
    public NetworkPortsTargetComponent() {}
    public NetworkPortsTargetComponent(java.lang.String a0, java.lang.String physAddr, java.lang.String a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, java.lang.String a12, java.lang.Object a13, int a14, java.lang.Object a15, java.lang.Object a16, java.lang.String a17) { this.description = a8; this.physicalAddress = a17; }
    public java.lang.String getDescription() { return (java.lang.String) description; }
    public java.lang.Number getIsManagement() { return null; }
    public java.lang.String getLocation() { return null; }
    public java.lang.String getMedia() { return null; }
    public java.lang.Object getPeerPortAddr() { return null; }
    public java.lang.String getPeerPortType() { return null; }
    public java.lang.String getPhysicalAddress() { return physicalAddress; }
    public java.lang.String getPortId() { return null; }
    public java.lang.Number getPortNumber() { return null; }
    public java.lang.String getPortPhysAddr() { return null; }
    public java.lang.String getPortRole() { return null; }
    public java.lang.String getPortType() { return null; }
}
