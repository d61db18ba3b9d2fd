/*
 * Represents the root that groups tenant networks: it offers no menu actions, cannot be edited or
 * deleted, handles no actions and only supplies its info text.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class TenantRootNode extends NetworkTreeNode {

    public TenantRootNode(String name,
                          Object data,
                          NetworkTreeNode parent,
                          List<NetworkTreeNode> children) {
        super(name,data,parent,children);
    }

    @Override
    public List<NetworkAction> getActions(){

        // Returns a new empty list rather than null, so menu builders can iterate it without a
        // null check.
        return new ArrayList<NetworkAction>();
    }

    @Override
    public boolean isDeletable() {
        return false;
    }

    @Override
    public boolean isEditable() {
        return false;
    }


    @Override
    public String doHandleAction(Action action) {
        return null;
    }


    @Override
    public String getInfoPageText() {
        return UIUtils.getLocalizedMsg("TENANT_NETWORKS_INFO");
    }

    @Override
    public String handleEditEvent() {
        return null;
    }
}
