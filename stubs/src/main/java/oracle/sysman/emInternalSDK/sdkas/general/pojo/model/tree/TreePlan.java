// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.tree;

public class TreePlan {
    public TreePlan() {}
    public static void addFolderContent(java.lang.Object a0) {}
    public static void nameChangeChildParent(java.lang.String a0, java.util.Set<java.lang.String> fusion_J2EE_app_parents) {}
    public static void pruneOnlyAllowedChildTypes(java.lang.String a0, java.util.Set<java.lang.String> allowed_cluster_app_kids) {}
}
