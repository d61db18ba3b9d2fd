// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the folder root datakeys added for a registry name and root node (in order) and gives them back; the rest does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree;

public class AbstractRegistry {
    public java.lang.Object PARENT_OF_BASE_FOLDERS_DATAKEY;
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.S_log s_log;
    private final java.util.Map<java.util.List<java.lang.Object>, java.util.ArrayList<java.lang.String>> folderRoots = new java.util.HashMap<>();
    public AbstractRegistry() {}
    public void addFolderRoot(java.lang.String registryName, oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode, java.lang.String datakey) { getFolderRootList(registryName, rootNode).add(datakey); }
    public java.util.ArrayList<java.lang.String> getFolderRootList(java.lang.String registryName, oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode) { return folderRoots.computeIfAbsent(java.util.Arrays.asList(registryName, rootNode), k -> new java.util.ArrayList<>()); }
    public java.util.Set<java.lang.String> getInitialDatakeys(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode) { return new java.util.HashSet<>(); }
    public java.lang.String getRegistryName() { return null; }
    public java.lang.String getRootAttribute(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode, java.lang.Object a1) { return null; }
    public void modifyChildren(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.AbstractRegistry baseInstance, oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node) {}
    public oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode modifyNode(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.AbstractRegistry baseInstance, oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode node) { return new oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode(); }
    public void populateFolders(oracle.sysman.emSDK.model.tgtctls.hlevel.em.EMNode rootNode, java.lang.String rootDatakey, java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.FolderContent> s_SMC_productFamilies_FolderContent) {}
}
