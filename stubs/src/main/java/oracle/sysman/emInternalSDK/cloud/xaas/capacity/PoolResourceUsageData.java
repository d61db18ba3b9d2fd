// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses, and they do their plain work.
package oracle.sysman.emInternalSDK.cloud.xaas.capacity;

/** The resource usage of a software pool, by member. */
public class PoolResourceUsageData {
    private java.lang.String poolName;
    private java.lang.String poolType;
    private java.lang.String zoneName;
    private java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> poolResourceUsageMap;

    public PoolResourceUsageData() {}
    public PoolResourceUsageData(java.lang.String poolName, java.lang.String poolType) {
        this.poolName = poolName;
        this.poolType = poolType;
    }
    public java.lang.String getPoolName() { return poolName; }
    public java.lang.String getPoolType() { return poolType; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> getPoolResourceUsageMap() { return poolResourceUsageMap; }
    public void setPoolResourceUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> poolResourceUsageMap) { this.poolResourceUsageMap = poolResourceUsageMap; }
    public void setZoneName(java.lang.String zoneName) { this.zoneName = zoneName; }
}
