// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.zone;

public interface PaasZoneSiteAccessor {
    default int createZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zone) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException { return 0; }
    default int deleteZone(java.lang.String zoneName) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException { return 0; }
    default int deleteZoneGuid(java.lang.String targetGuid) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException { return 0; }
    default java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.BasicTargetInfo> getAllZones() throws java.lang.Exception { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData getPaasZoneMetaData() throws java.lang.Exception { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneMetaData(); }
    default oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetails(java.lang.String zoneName) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone(); }
    default oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone getZoneDetailsGuid(java.lang.String zoneGuid) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException { return new oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone(); }
    default java.lang.String getZoneIdForName(java.lang.String targetName) throws java.lang.Exception { return null; }
    default int updateZone(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone zone, java.util.List<java.lang.String> removeHosts, java.util.List<java.lang.String> removeOVMZones, java.util.List<java.lang.String> removeRoles) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException { return 0; }
}
