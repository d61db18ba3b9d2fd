// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree;

public class TreeConstruction {
    public TreeConstruction() {}
    public static void addPlugin_FarmRegistry_ContactRegistryOwnerBeforeUsing_PLEASE(oracle.sysman.emfa.model.tgtctls.hlevel.em.EMFA_FarmRegistryPlugin a0) {}
    public static void setOnNodeRegistry_setHKey(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode, java.lang.String datakey, java.lang.String a2) {}
    public static void setOnNodeRegistry_setStaticFolderArray(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode, java.lang.String a1, oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder[] a2) {}
}
