// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SsaZoneObjectFilterParam {
    private java.lang.String zoneName;
    public SsaZoneObjectFilterParam() {}
    public java.lang.String getZoneName() { return zoneName; }
    public void setZoneName(java.lang.String zoneName) { this.zoneName = zoneName; }
}
