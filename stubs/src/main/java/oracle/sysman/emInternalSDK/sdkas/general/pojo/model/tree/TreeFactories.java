// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree;

public class TreeFactories {
    public TreeFactories() {}
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.FolderContent folderContentBySetOfTargetTypes(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder a0, java.util.Set<java.lang.String> a1, boolean a2) { return null; }
    public static java.lang.Object folderContentByTargetType(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder a0, java.lang.String a1) { return null; }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.FolderContent folderContentByTargetType(oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder a0, java.lang.String a1, boolean a2) { return null; }
    public static oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder staticFolder(java.lang.String a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree.StaticFolder(); }
}
