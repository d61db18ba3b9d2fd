// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate.handler;

public class AbstractServiceTemplateHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractServiceTemplateHandler() {}
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.payload.CfwSwlibPayloadFilter fetchPayloadFilter(java.lang.String purposeName, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder seldExecutable, oracle.sysman.emInternalSDK.cfw.core.executable.ExecutablePayload execPayload) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.payload.CfwSwlibPayloadFilter(); }
    public oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow getTaskFlow(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableConfiguration executableConfiguration, oracle.sysman.emInternalSDK.cfw.core.request.RequestAction requestAction) { return new oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow(); }
    public void handleCustomConfigStep(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void handlePostCreate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void handlePostUpdate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void handlePreDelete(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate serviceTemplate) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void validateTemplateCreation(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void validateTemplateResourceProviderStep(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext templateContext) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
    public void validateTemplateUpdate(oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext serviceTemplateContext) throws oracle.sysman.emInternalSDK.cfw.core.CfwException {}
}
