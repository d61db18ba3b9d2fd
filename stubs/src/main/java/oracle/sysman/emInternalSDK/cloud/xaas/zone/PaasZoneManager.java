// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZoneManager {
    public PaasZoneManager() {}
    public static int createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance) { return 0; }
    public static int deleteZone(java.lang.String zoneName) { return 0; }
    public static int deleteZoneGuid(java.lang.String zoneGuid) { return 0; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo> getAllZones() { return new java.util.ArrayList<>(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData getPaasZoneMetaData() { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetails(java.lang.String zoneName) { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetailsGuid(java.lang.String zoneId) { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone(); }
    public static java.lang.String getZoneIdForName(java.lang.String a0) { return null; }
    public static int updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance, java.util.List<java.lang.String> removeHostsList, java.util.List<java.lang.String> a2, java.util.List<java.lang.String> removeRolesList) { return 0; }
}
