// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.capacity;

public class PoolResourceUsageData {
    public PoolResourceUsageData() {}
    public PoolResourceUsageData(java.lang.String poolName, java.lang.String poolType) {}
    public java.lang.String getPoolName() { return null; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> getPoolResourceUsageMap() { return new java.util.HashMap<>(); }
    public java.lang.String getPoolType() { return null; }
    public void setPoolResourceUsageMap(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.capacity.EntityResourceUsageData> ssaEntityResourceUsageDataMap) {}
    public void setZoneName(java.lang.String a0) {}
}
