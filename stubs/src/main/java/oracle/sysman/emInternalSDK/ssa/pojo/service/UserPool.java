// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a pool made from a pool id answers it as its target GUID, and its name and type those of the resource provider of that GUID (as 213 GISDbProvPostProcessing reads a pool's by its GUID; null for none); it does no other work.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class UserPool {
    private java.lang.String poolTargetGuid;
    public UserPool() {}
    public UserPool(java.lang.Object a0, java.lang.Object a1, java.lang.String poolId, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8) { this.poolTargetGuid = poolId; }
    public java.lang.Object getPoolDesc() { return null; }
    public java.lang.String getPoolName() { return provider() == null ? null : provider().getTargetName(); }
    public java.lang.String getPoolTargetGuid() { return poolTargetGuid; }
    public java.lang.String getPoolType() { return provider() == null ? null : provider().getTargetType(); }
    private oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo provider() {
        return oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext.getContext()).getResourceProviderEntitySummary(poolTargetGuid);
    }
    public java.lang.String getZoneName() { return null; }
    public java.lang.String getZoneTargetGuid() { return null; }
}
