// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; registerSubtreeHandler keeps the handler a part registers for a target type (177 registers its rack registry), getSubtreeHandler answers it (null for a type none is registered for) and getSubtreeCustomRelation its custom relation; the rest does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree;

public class SubtreeHandlerFactory {
    private static final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler> HANDLERS = new java.util.concurrent.ConcurrentHashMap<>();
    public SubtreeHandlerFactory() {}
    public static java.lang.String getSubtreeCustomRelation(java.lang.String targetType) { oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler handler = getSubtreeHandler(targetType); return handler == null ? null : handler.getCustomRelation(); }
    public static oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler getSubtreeHandler(java.lang.String targetType) { return targetType == null ? null : HANDLERS.get(targetType); }
    public static void registerSubtreeHandler(java.lang.String targetType, oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler rackRegistry) { HANDLERS.put(targetType, rackRegistry); }
}
