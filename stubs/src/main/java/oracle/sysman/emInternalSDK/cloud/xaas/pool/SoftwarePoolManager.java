// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePoolManager {
    public SoftwarePoolManager() {}
    public static int createPool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool poolInstance) { return 0; }
    public static int deletePool(java.lang.String poolId) { return 0; }
    public static int deletePool(java.lang.String poolName, java.lang.String poolTargetType) { return 0; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> getAllSoftwarePools(java.lang.String zoneName, java.lang.String poolType) { return new java.util.ArrayList<>(); }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo> getAllSoftwarePoolsForZone(java.lang.String zoneId) { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, java.util.List<java.lang.String>> getFilteredPoolMembers(java.lang.String poolType, java.lang.String paasZoneName, java.util.Map<java.lang.String, java.lang.String> filterMap) { return new java.util.HashMap<>(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData getPoolCapacity(java.lang.String poolId, java.util.Locale locale) { return new oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData getPoolCapacity(java.lang.String poolName, java.lang.String poolTargetType, java.util.Locale a2) { return new oracle.sysman.emInternalSDK.cloud.xaas.capacity.PoolResourceUsageData(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool getPoolDetails(java.lang.String poolId) { return new oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool(); }
    public static oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool getPoolDetails(java.lang.String poolName, java.lang.String poolTargetType) { return new oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool(); }
    public static java.lang.String getPoolIdForNameType(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.util.List<oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolMetaData> getSoftwarePoolMetaData() { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getSupportedPoolMemberConstraints(java.lang.String poolType) { return new java.util.HashMap<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> getSupportedPoolPlacementConstraints(java.lang.String poolType) { return new java.util.HashMap<>(); }
    public static int updatePool(oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool poolInstance, java.util.List<java.lang.String> removeMembersList) { return 0; }
}
