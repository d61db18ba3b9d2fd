// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.pool;

public class SoftwarePoolMetaData {
    public SoftwarePoolMetaData() {}
    public SoftwarePoolMetaData(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> filters) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getConstraints() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> getFilters() { return new java.util.HashMap<>(); }
    public java.lang.String getPoolDescription() { return null; }
    public java.lang.String getPoolType() { return null; }
    public java.lang.String getPoolTypeDisplayName() { return null; }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public void setPoolDescription(java.lang.String a0) {}
    public void setPoolType(java.lang.String a0) {}
    public void setPoolTypeDisplayName(java.lang.String a0) {}
}
