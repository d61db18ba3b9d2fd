// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.handler;

public class AbstractResourceProviderHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractResourceProviderHandler() {}
    public java.lang.String getTaskFlowId(java.lang.Object a0) { return null; }
    public java.lang.String getTaskFlowId(oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType) { return null; }
    public void handlePreLaunchOperation(java.sql.Connection conn, oracle.sysman.emInternalSDK.cfw.core.common.OperationContext opCtx, java.lang.String resourceProviderName, java.lang.String resourceProviderType) throws oracle.sysman.emInternalSDK.cfw.core.CfwValidationException {}
    public java.lang.Boolean isResourceProvisioningEnabled(java.lang.String a0, java.lang.String a1) { return null; }
    public void validate(oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderOperation resourceProviderOperation) throws oracle.sysman.emInternalSDK.cfw.core.CfwValidationException {}
}
