package oracle.sysman.si.host.view.common.storage.hierarchy;

import java.util.ArrayList;

/**
 * One node of a storage hierarchy tree; the tree model reads its "children" property.
 */
public class TreeItem {
    private String name;
    private String type;
    private ArrayList<TreeItem> children;

    public TreeItem(String name, String type, ArrayList<TreeItem> children) {
        this.name = name;
        this.type = type;
        this.children = children;
    }

    public void setChildren(ArrayList<TreeItem> children) {
        this.children = children;
    }

    public ArrayList<TreeItem> getChildren() {
        return children;
    }
}
