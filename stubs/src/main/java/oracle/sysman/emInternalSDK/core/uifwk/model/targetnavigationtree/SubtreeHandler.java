// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.uifwk.model.targetnavigationtree;

public interface SubtreeHandler {
    default java.lang.String getCustomRelation() { return null; }
    default boolean isHandledPath(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node) { return false; }
    default void modifySubtree(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node) {}
}
