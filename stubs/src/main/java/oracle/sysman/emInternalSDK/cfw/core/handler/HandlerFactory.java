// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.handler;

public interface HandlerFactory {
    default oracle.sysman.emInternalSDK.cfw.core.handler.Handler getHandler(oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType handlerType) throws oracle.sysman.emInternalSDK.cfw.core.CfwException { return new oracle.sysman.emInternalSDK.cfw.core.handler.Handler(); }
    default java.util.List<oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType> getSupportedHandlerTypes() { return new java.util.ArrayList<>(); }
}
