// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.host.view.common.storage.hierarchy;

public class TreeItem {
    public TreeItem() {}
    public TreeItem(java.lang.String a0, java.lang.String a1, java.lang.Object a2) {}
    public void setChildren(java.util.ArrayList<oracle.sysman.si.host.view.common.storage.hierarchy.TreeItem> a0) {}
}
