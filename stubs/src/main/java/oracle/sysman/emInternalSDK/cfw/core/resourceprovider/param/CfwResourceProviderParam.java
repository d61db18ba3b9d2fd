// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param;

public class CfwResourceProviderParam {
    public CfwResourceProviderParam() {}
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE getOperationType() { return null; }
    public java.lang.String getResourceProviderName() { return null; }
    public java.lang.String getResourceProviderType() { return null; }
    public void setAdapterType(java.lang.String a0) {}
    public void setOperationType(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE a0) {}
    public void setResourceProviderDataKey(java.lang.String a0) {}
    public void setResourceProviderName(java.lang.String tname) {}
    public void setResourceProviderType(java.lang.String ttype) {}
}
