// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and NODE_COMPARATOR orders nodes by their labels; it does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.view;

public class TreeNode {
    private java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode> children = new java.util.ArrayList<>();
    private java.lang.String label;
    /** Orders nodes by their labels. */
    public static final java.util.Comparator NODE_COMPARATOR = new java.util.Comparator<TreeNode>() {
        public int compare(TreeNode a, TreeNode b) { return java.lang.String.valueOf(a.label).compareTo(java.lang.String.valueOf(b.label)); }
    };
    public TreeNode() {}
    private java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> items;
    public TreeNode(java.lang.String label, oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnAbstractList column, boolean group, boolean seeMoreLink, java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> items) { this.label = label; this.items = items; }
    public void addChild(oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode product_family_node) { children.add(product_family_node); }
    public java.util.List getChildren() { return (java.util.List) children; }
    public oracle.sysman.emfa.view.fa.FAHomeView getHomeView() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.uimodel.ColumnListItem> getItems() { return items; }

    public void setChildren(java.util.List<oracle.sysman.emInternalSDK.core.targetsearch.view.TreeNode> products_list) { this.children = products_list; }
    public void setLabel(java.lang.String label) { this.label = label; }
}
