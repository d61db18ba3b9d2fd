// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree;

public interface FolderContent {
    default java.util.Set<java.lang.String> datakeys(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node, java.lang.String rootOfSubtree, java.util.Set<java.lang.String> knownDescendents) { return new java.util.HashSet<>(); }
    default oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder getStaticFolder() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder(); }
    default boolean getWantsSubtreeOnlySet() { return false; }
}
