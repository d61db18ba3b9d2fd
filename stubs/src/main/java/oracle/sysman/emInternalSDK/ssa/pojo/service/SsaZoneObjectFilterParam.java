// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SsaZoneObjectFilterParam {
    public SsaZoneObjectFilterParam() {}
    public java.lang.String getZoneName() { return null; }
    public void setZoneName(java.lang.String a0) {}
}
