// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; each hands on to the platform's pool accessor, 125's CfwSoftwarePoolSiteAccessor (which implements SoftwarePoolSiteAccessor), and answers what it answers.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePoolManager {
    public SoftwarePoolManager() {}
    private static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolSiteAccessor accessor() { return new oracle.sysman.sdkImpl.cloud.xaas.pool.CfwSoftwarePoolSiteAccessor(); }
    public static int createPool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool poolInstance) { return accessor().createPool(poolInstance); }
    public static int deletePool(java.lang.String poolId) { return accessor().deletePool(poolId); }
    public static int deletePool(java.lang.String poolName, java.lang.String poolTargetType) { return accessor().deletePool(poolName, poolTargetType); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> getAllSoftwarePools(java.lang.String zoneName, java.lang.String poolType) { return accessor().getAllSoftwarePools(zoneName, poolType); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> getAllSoftwarePoolsForZone(java.lang.String zoneId) throws java.lang.Exception { return accessor().getAllSoftwarePoolsForZone(zoneId); }
    public static java.util.Map<java.lang.String, java.util.List<java.lang.String>> getFilteredPoolMembers(java.lang.String poolType, java.lang.String paasZoneName, java.util.Map<java.lang.String, java.lang.String> filterMap) { return accessor().getFilteredPoolMembers(poolType, paasZoneName, filterMap); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData getPoolCapacity(java.lang.String poolId, java.util.Locale locale) { return accessor().getPoolCapacity(poolId, locale); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData getPoolCapacity(java.lang.String poolName, java.lang.String poolTargetType, java.util.Locale locale) { return accessor().getPoolCapacity(poolName, poolTargetType, locale); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool getPoolDetails(java.lang.String poolId) { return accessor().getPoolDetails(poolId); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool getPoolDetails(java.lang.String poolName, java.lang.String poolTargetType) { return accessor().getPoolDetails(poolName, poolTargetType, null); }
    public static java.lang.String getPoolIdForNameType(java.lang.String poolName, java.lang.String poolType) throws java.lang.Exception { return accessor().getPoolIdForNameType(poolName, poolType); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData> getSoftwarePoolMetaData() throws java.lang.Exception { return accessor().getSoftwarePoolMetaData(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getSupportedPoolMemberConstraints(java.lang.String poolType) { return accessor().getSupportedPoolMemberConstraints(poolType); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> getSupportedPoolPlacementConstraints(java.lang.String poolType) { return accessor().getSupportedPoolPlacementConstraints(poolType); }
    public static int updatePool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool poolInstance, java.util.List<java.lang.String> removeMembersList) { return accessor().updatePool(poolInstance, removeMembersList); }
}
