// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the zones it is given to create (until one of that name is deleted) and lists them by name, description, guid and type.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZoneManager {
    private static final java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone> s_zones = new java.util.concurrent.CopyOnWriteArrayList<>();
    public PaasZoneManager() {}
    public static int createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance) { s_zones.add(zoneInstance); return 0; }
    public static int deleteZone(java.lang.String zoneName) { s_zones.removeIf(z -> java.util.Objects.equals(zoneName, z.getName())); return 0; }
    public static int deleteZoneGuid(java.lang.String zoneGuid) { return 0; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo> getAllZones() {
        java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo> zones = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zone : s_zones) {
            oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo info = new oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo();
            info.setName(zone.getName());
            info.setDescription(zone.getDescription());
            info.setGuid(zone.getGuid());
            info.setType(zone.getType());
            zones.add(info);
        }
        return zones;
    }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData getPaasZoneMetaData() { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetails(java.lang.String zoneName) { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetailsGuid(java.lang.String zoneId) { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone(); }
    public static java.lang.String getZoneIdForName(java.lang.String a0) { return null; }
    public static int updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance, java.util.List<java.lang.String> removeHostsList, java.util.List<java.lang.String> a2, java.util.List<java.lang.String> removeRolesList) { return 0; }
}
