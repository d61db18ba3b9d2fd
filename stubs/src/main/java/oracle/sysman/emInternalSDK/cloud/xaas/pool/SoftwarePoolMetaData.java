// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePoolMetaData {
    private java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> filters = new java.util.HashMap<>();
    private java.lang.String poolDescription;
    private java.lang.String poolType;
    private java.lang.String poolTypeDisplayName;
    public SoftwarePoolMetaData() {}
    public SoftwarePoolMetaData(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> filters) { this.filters = filters; }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getConstraints() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getFilters() { return filters; }
    public java.lang.String getPoolDescription() { return poolDescription; }
    public java.lang.String getPoolType() { return poolType; }
    public java.lang.String getPoolTypeDisplayName() { return poolTypeDisplayName; }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public void setPoolDescription(java.lang.String poolDescription) { this.poolDescription = poolDescription; }
    public void setPoolType(java.lang.String poolType) { this.poolType = poolType; }
    public void setPoolTypeDisplayName(java.lang.String poolTypeDisplayName) { this.poolTypeDisplayName = poolTypeDisplayName; }
}
