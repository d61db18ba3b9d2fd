// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule;

public class HandlerManager {
    public HandlerManager() {}
    public static java.util.SortedSet<oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy> getHandlerProxies(oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType a0) { return new java.util.TreeSet<>(); }
    public static java.util.SortedSet<oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy> getHandlerProxies(java.lang.Object a0, java.lang.String[] args) { return new java.util.TreeSet<>(); }
}
