// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param;

public class CfwResourceProvisionParam {
    public CfwResourceProvisionParam() {}
    public void setFromTargetTree(boolean a0) {}
    public void setOperationType(java.lang.Object a0) {}
    public void setResourceProviderName(java.lang.String tgtName) {}
    public void setResourceProviderType(java.lang.String tgtType) {}
}
