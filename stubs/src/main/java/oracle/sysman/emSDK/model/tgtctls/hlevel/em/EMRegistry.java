// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.hlevel.em;

public interface EMRegistry {
    default java.lang.String addChildTarget(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMTree tree, java.lang.String folderForZfsTargets, java.lang.String a2, int a3, java.lang.String a4) { return null; }
    default void modifyChildren(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node) {}
    default oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode modifyNode(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node) { return new oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode(); }
}
