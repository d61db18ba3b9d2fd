// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.param;

public class CfwResourceProviderParam {
    private oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType;
    private java.lang.String resourceProviderName;
    private java.lang.String resourceProviderType;
    public CfwResourceProviderParam() {}
    public oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE getOperationType() { return operationType; }
    public java.lang.String getResourceProviderName() { return resourceProviderName; }
    public java.lang.String getResourceProviderType() { return resourceProviderType; }
    public void setAdapterType(java.lang.String a0) {}
    public void setOperationType(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType) { this.operationType = operationType; }
    public void setResourceProviderDataKey(java.lang.String a0) {}
    public void setResourceProviderName(java.lang.String tname) { this.resourceProviderName = tname; }
    public void setResourceProviderType(java.lang.String ttype) { this.resourceProviderType = ttype; }
}
