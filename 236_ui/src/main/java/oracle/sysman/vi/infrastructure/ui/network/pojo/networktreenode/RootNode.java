/*
 * Represents the top of the network tree as a fixed node that cannot be edited or deleted and
 * offers no popup items. Its only content is the localized root info text.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class RootNode
    extends NetworkTreeNode
{

    public RootNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
    {
        super(name, bean, parent, children);
    }

    @Override
    public boolean isEditable()
    {
        return false;
    }


    @Override
    public boolean isDeletable()
    {
        return false;
    }

    @Override
    public List<NetworkAction> getActions()
    {
        return new ArrayList<NetworkAction>();
    }


    @Override
    public String getInfoPageText()
    {
        return UIUtils.getLocalizedMsg("NETWORK_ROOT_INFO_EXA");
    }

    @Override
    public String doHandleAction(Action action)
    {
        // The infrastructure nodes return an empty string here, but this node returns null for
        // every action.
        return null;
    }

	@Override
	public String handleEditEvent() {
		return null;
	}
}
