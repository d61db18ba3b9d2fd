// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the zones it is given to create (one without a guid is given a new one, as the platform gives a created target one; kept until deleted by name or guid), lists them by name, description, guid and type, answers a kept zone's guid and details by name or guid (a zone it does not keep is refused with an SSADataValidationException, as 125's CfwPaasZoneSiteAccessor refuses it) and applies an update's members and roles to add and remove to the kept zone of its name.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public class PaasZoneManager {
    private static final java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone> s_zones = new java.util.concurrent.CopyOnWriteArrayList<>();
    public PaasZoneManager() {}
    public static int createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance) { if (zoneInstance.getGuid() == null) zoneInstance.setGuid(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase()); s_zones.add(zoneInstance); return 0; }
    public static int deleteZone(java.lang.String zoneName) { s_zones.removeIf(z -> java.util.Objects.equals(zoneName, z.getName())); return 0; }
    public static int deleteZoneGuid(java.lang.String zoneGuid) { s_zones.removeIf(z -> java.util.Objects.equals(zoneGuid, z.getGuid())); return 0; }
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
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetails(java.lang.String zoneName) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zone : s_zones) if (java.util.Objects.equals(zoneName, zone.getName())) return zone;
        throw notFound("SELF_SERVICE_ZONE_NOT_EXIST_ERROR", zoneName);
    }
    public static oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetailsGuid(java.lang.String zoneId) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zone : s_zones) if (java.util.Objects.equals(zoneId, zone.getGuid())) return zone;
        throw notFound("SELF_SERVICE_ZONE_GUID_NOT_EXIST_ERROR", zoneId);
    }
    /** A zone it does not keep is refused as 125's CfwPaasZoneSiteAccessor refuses it, with that part's message. */
    private static oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException notFound(java.lang.String key, java.lang.String zone) {
        return new oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString.getLocalizableStringWithParams(
            key, "oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg", new java.lang.String[] {zone}));
    }
    public static java.lang.String getZoneIdForName(java.lang.String a0) { return getZoneDetails(a0).getGuid(); }
    public static int updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zoneInstance, java.util.List<java.lang.String> removeHostsList, java.util.List<java.lang.String> a2, java.util.List<java.lang.String> removeRolesList) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zone : s_zones) if (java.util.Objects.equals(zoneInstance.getName(), zone.getName())) zone.update(zoneInstance, removeHostsList, removeRolesList);
        return 0;
    }
}
