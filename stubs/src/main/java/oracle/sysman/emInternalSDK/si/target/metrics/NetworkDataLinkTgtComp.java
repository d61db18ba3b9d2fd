// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkDataLinkTgtComp {
    private java.lang.String datalinkName;
    private java.lang.String description;
    private java.lang.String physicalAddress;
    private java.lang.String deviceName;
    private java.lang.String over;
    private java.lang.String status;
    private java.lang.String dataLinkClass;
    private java.lang.String mediaType;
    private java.lang.String vLANId;
    private java.lang.String pKey;
    private java.lang.String aggrName;
    public NetworkDataLinkTgtComp() {}
    public NetworkDataLinkTgtComp(java.lang.String datalinkName, java.lang.String description, java.lang.String physicalAddress, java.lang.String deviceName, java.lang.String devicePath, java.lang.String over, java.lang.String status, java.lang.Number mtu, java.lang.String dataLinkClass, java.lang.String mediaType, java.lang.String vlanId, java.lang.String pKey, java.lang.Number persistAcrossReboot, java.lang.Number isGLDv3Compliant, java.lang.Number isAggrMaster, java.lang.String aggrName, java.lang.String zoneName, java.lang.String duplex, java.lang.Number speed, java.lang.String speedUnits) { this.datalinkName = datalinkName; this.description = description; this.physicalAddress = physicalAddress; this.deviceName = deviceName; this.over = over; this.status = status; this.dataLinkClass = dataLinkClass; this.mediaType = mediaType; this.vLANId = vlanId; this.pKey = pKey; this.aggrName = aggrName; }
    public java.lang.String getAggrName() { return aggrName; }
    public java.lang.String getDataLinkClass() { return dataLinkClass; }
    public java.lang.String getDatalinkName() { return datalinkName; }
    public java.lang.Object getDescription() { return description; }
    public java.lang.String getDeviceName() { return deviceName; }
    public java.lang.String getMediaType() { return mediaType; }
    public java.lang.String getOver() { return over; }
    public java.lang.String getPKey() { return pKey; }
    public java.lang.String getPhysicalAddress() { return physicalAddress; }
    public java.lang.String getStatus() { return status; }
    public java.lang.String getVLANId() { return vLANId; }
}
