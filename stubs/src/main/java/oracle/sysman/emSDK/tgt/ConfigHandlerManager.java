// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; there is one manager per servlet context, and it answers for a target type the handler registered for it (a bare handler for a type none is registered for).
package oracle.sysman.emSDK.tgt;

public class ConfigHandlerManager {
    private static final java.util.Map<javax.servlet.ServletContext, oracle.sysman.emSDK.tgt.ConfigHandlerManager> INSTANCES = new java.util.WeakHashMap<>();
    private final java.util.Map<java.lang.String, java.lang.Object> handlers = new java.util.HashMap<>();
    public ConfigHandlerManager() {}
    public oracle.sysman.emSDK.tgt.TargetConfigHandler getConfigHandler(java.lang.String targetType) {
        java.lang.Object handler = handlers.get(targetType);
        return handler != null ? (oracle.sysman.emSDK.tgt.TargetConfigHandler) handler : new oracle.sysman.emSDK.tgt.TargetConfigHandler();
    }
    public static synchronized oracle.sysman.emSDK.tgt.ConfigHandlerManager getInstance(javax.servlet.ServletContext servletContext) { return INSTANCES.computeIfAbsent(servletContext, c -> new oracle.sysman.emSDK.tgt.ConfigHandlerManager()); }
    public void setConfigHandler(java.lang.String service, java.lang.Object handler) { handlers.put(service, handler); }
}
