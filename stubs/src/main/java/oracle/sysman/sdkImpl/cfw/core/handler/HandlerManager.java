// Stand-in for a class of the project's own package sdkImpl.cfw.core.handler (part 124) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.cfw.core.handler;

public class HandlerManager {
    public HandlerManager() {}
    public static java.lang.Object getHandler(oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType a0) { return null; }
}
