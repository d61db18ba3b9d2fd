// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree;

public class SubtreeHandlerFactory {
    public SubtreeHandlerFactory() {}
    public static java.lang.String getSubtreeCustomRelation(java.lang.String a0) { return null; }
    public static oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree.SubtreeHandler getSubtreeHandler(java.lang.String targetType) { return null; }
    public static void registerSubtreeHandler(java.lang.String a0, oracle.sysman.si.rack.ui.intg.SiRackRegistry rackRegistry) {}
}
