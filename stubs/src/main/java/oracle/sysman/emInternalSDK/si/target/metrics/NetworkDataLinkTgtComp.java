// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class NetworkDataLinkTgtComp {
    public NetworkDataLinkTgtComp() {}
    public NetworkDataLinkTgtComp(java.lang.String datalinkName, java.lang.String description, java.lang.String physicalAddress, java.lang.String deviceName, java.lang.String devicePath, java.lang.String over, java.lang.String status, java.lang.Number mtu, java.lang.String dataLinkClass, java.lang.String mediaType, java.lang.String vlanId, java.lang.String pKey, java.lang.Number persistAcrossReboot, java.lang.Number isGLDv3Compliant, java.lang.Number isAggrMaster, java.lang.String aggrName, java.lang.String zoneName, java.lang.String duplex, java.lang.Number speed, java.lang.String speedUnits) {}
    public java.lang.String getAggrName() { return null; }
    public java.lang.String getDataLinkClass() { return null; }
    public java.lang.String getDatalinkName() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getDeviceName() { return null; }
    public java.lang.String getMediaType() { return null; }
    public java.lang.String getOver() { return null; }
    public java.lang.String getPKey() { return null; }
    public java.lang.String getPhysicalAddress() { return null; }
    public java.lang.String getStatus() { return null; }
    public java.lang.String getVLANId() { return null; }
}
