// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.serviceinstance;

public class CfwServiceInstanceFilterParam {
    public CfwServiceInstanceFilterParam() {}
    public void setResourceProviderEntity(oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo rsrcProvEntity) {}
    public void setServiceCategory(java.lang.Integer a0) {}
    public void setServiceType(java.lang.String a0) {}
}
