// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the pools it is given to create (each given a new guid, as the platform gives a created target one; kept until deleted by guid or by name and type), lists them by name, description, guid, type and zone (those of a zone and of a type; every zone or type for none or "default", as 125's CfwSoftwarePoolSiteAccessor lists them), answers a kept pool's guid and details by name and type or by guid (a pool it does not keep is refused with an SSADataValidationException, as 125's CfwSoftwarePoolSiteAccessor refuses it) and applies an update's description, constraints, properties and members to add and remove to the kept pool of its name and type; it does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePoolManager {
    private static final java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool> s_pools = new java.util.concurrent.CopyOnWriteArrayList<>();
    public SoftwarePoolManager() {}
    public static int createPool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool poolInstance) { poolInstance.setId(java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase()); s_pools.add(poolInstance); return 0; }
    public static int deletePool(java.lang.String poolId) { s_pools.removeIf(p -> java.util.Objects.equals(poolId, p.id)); return 0; }
    public static int deletePool(java.lang.String poolName, java.lang.String poolTargetType) { s_pools.removeIf(p -> is(p, poolName, poolTargetType)); return 0; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> getAllSoftwarePools(java.lang.String zoneName, java.lang.String poolType) {
        java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> pools = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool : s_pools) {
            if ((all(zoneName) || zoneName.equals(pool.getPaasZone())) && (all(poolType) || poolType.equalsIgnoreCase(pool.getTargetType())))
                pools.add(new oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo(pool.getName(), null, pool.id, pool.getDescription(), pool.getTargetType(), null, pool.getPaasZone()));
        }
        return pools;
    }
    private static boolean all(java.lang.String zoneOrType) { return zoneOrType == null || zoneOrType.isEmpty() || zoneOrType.equalsIgnoreCase("default"); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> getAllSoftwarePoolsForZone(java.lang.String zoneId) { return getAllSoftwarePools(oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager.getZoneDetailsGuid(zoneId).getName(), null); }
    public static java.util.Map<java.lang.String, java.util.List<java.lang.String>> getFilteredPoolMembers(java.lang.String poolType, java.lang.String paasZoneName, java.util.Map<java.lang.String, java.lang.String> filterMap) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData getPoolCapacity(java.lang.String poolId, java.util.Locale locale) { return new oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData getPoolCapacity(java.lang.String poolName, java.lang.String poolTargetType, java.util.Locale a2) { return new oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool getPoolDetails(java.lang.String poolId) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool : s_pools) if (java.util.Objects.equals(poolId, pool.id)) return pool;
        throw new oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString.getConstant("Software Pool does not exist"));
    }
    public static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool getPoolDetails(java.lang.String poolName, java.lang.String poolTargetType) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool : s_pools) if (is(pool, poolName, poolTargetType)) return pool;
        throw new oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException(oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString.getLocalizableStringWithParams(
            "SOFTWARE_POOL_NOT_EXIST", "oracle.sysman.emInternalSDK.cloud.model.SdkssaServicePublicModelBundleMsg", new java.lang.String[] {poolName, poolTargetType}));
    }
    private static boolean is(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool, java.lang.String poolName, java.lang.String poolTargetType) { return java.util.Objects.equals(poolName, pool.getName()) && java.util.Objects.equals(poolTargetType, pool.getTargetType()); }
    public static java.lang.String getPoolIdForNameType(java.lang.String a0, java.lang.String a1) { return getPoolDetails(a0, a1).id; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData> getSoftwarePoolMetaData() { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getSupportedPoolMemberConstraints(java.lang.String poolType) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> getSupportedPoolPlacementConstraints(java.lang.String poolType) { return new java.util.HashMap<>(); }
    public static int updatePool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool poolInstance, java.util.List<java.lang.String> removeMembersList) {
        for (oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool pool : s_pools) if (is(pool, poolInstance.getName(), poolInstance.getTargetType())) pool.update(poolInstance, removeMembersList);
        return 0;
    }
}
