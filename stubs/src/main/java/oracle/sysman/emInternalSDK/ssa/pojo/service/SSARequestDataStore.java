// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the current user's zones (and OVM zones, the same) are those 211's SSARequestDataStore reads (the zones of the user's roles); the rest does no real work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSARequestDataStore {
    public SSARequestDataStore() {}
    public static java.util.List<oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType> getAllInstanceTypes() { return new java.util.ArrayList<>(); }
    public static void getIaasUserQuota(java.lang.String userName, oracle.sysman.emInternalSDK.ssa.pojo.service.UserQuota userQuota) {}
    public static oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType getInstanceTypeById(int id) { return new oracle.sysman.emInternalSDK.ssa.request.BaseInstanceType(); }
    public static java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone> getOVMZonesForSSAUser() { return getZonesForSSAUser(); }
    /** The current user's zones, as 211's SSARequestDataStore reads them. */
    public static java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone> getZonesForSSAUser() {
        java.util.List<oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone> zones = new java.util.ArrayList<>();
        for (oracle.sysman.ssa.console.service.SSAUserZone zone : oracle.sysman.ssa.console.service.SSARequestDataStore.getZonesForSSAUser()) {
            oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone userZone = new oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone(zone.getZoneName(), zone.getZoneDesc(), zone.getZoneTargetGuid(), zone.getZoneTargetType());
            userZone.setExalogic(zone.isExalogic());
            userZone.setExalogicCredOverride(zone.isExalogicCredOverride());
            zones.add(userZone);
        }
        return zones;
    }
    public static boolean quotaDefExistsForUser(java.lang.String userName) { return false; }
    public static boolean quotaUsageExistsForUser(java.lang.String userName) { return false; }
}
