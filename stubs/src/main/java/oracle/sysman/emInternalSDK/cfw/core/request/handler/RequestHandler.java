// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request.handler;

public class RequestHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public RequestHandler() {}
    public java.lang.String getDefaultRequestName(oracle.sysman.emInternalSDK.cfw.core.request.RequestAction reqAction, oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance) { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow getTaskFlow(oracle.sysman.emInternalSDK.cfw.core.request.RequestAction action, oracle.sysman.emInternalSDK.cfw.core.executable.Executable executable) { return new oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow(); }
    public java.lang.String getTaskFlowId(oracle.sysman.emInternalSDK.cfw.core.request.RequestAction action) { return null; }
}
