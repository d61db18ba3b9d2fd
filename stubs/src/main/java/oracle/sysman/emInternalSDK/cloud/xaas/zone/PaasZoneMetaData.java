// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZoneMetaData {
    public PaasZoneMetaData() {}
    public PaasZoneMetaData(java.util.List<java.lang.String> cfwMemberTargetTypes, java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.Constraint> ssaConstraints, java.lang.String message) {}
}
