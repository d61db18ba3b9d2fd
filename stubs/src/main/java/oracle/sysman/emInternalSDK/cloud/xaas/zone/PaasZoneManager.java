// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each hands on to the platform's zone accessor, 125's CfwPaasZoneSiteAccessor (which implements PaasZoneSiteAccessor), and answers what it answers.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZoneManager {
    public PaasZoneManager() {}
    private static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneSiteAccessor accessor() { return new oracle.sysman.sdkImpl.cloud.xaas.zone.CfwPaasZoneSiteAccessor(); }
    public static int createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance) { return accessor().createZone(zoneInstance); }
    public static int deleteZone(java.lang.String zoneName) { return accessor().deleteZone(zoneName); }
    public static int deleteZoneGuid(java.lang.String zoneGuid) { return accessor().deleteZoneGuid(zoneGuid); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo> getAllZones() throws java.lang.Exception { return accessor().getAllZones(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData getPaasZoneMetaData() throws java.lang.Exception { return accessor().getPaasZoneMetaData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetails(java.lang.String zoneName) { return accessor().getZoneDetails(zoneName); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetailsGuid(java.lang.String zoneId) { return accessor().getZoneDetailsGuid(zoneId); }
    public static java.lang.String getZoneIdForName(java.lang.String targetName) throws java.lang.Exception { return accessor().getZoneIdForName(targetName); }
    public static int updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance, java.util.List<java.lang.String> removeHostsList, java.util.List<java.lang.String> removeOVMZonesList, java.util.List<java.lang.String> removeRolesList) { return accessor().updateZone(zoneInstance, removeHostsList, removeOVMZonesList, removeRolesList); }
}
