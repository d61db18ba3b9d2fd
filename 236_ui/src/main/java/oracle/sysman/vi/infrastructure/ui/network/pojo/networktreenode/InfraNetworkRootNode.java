/*
 * Represents the root of the infrastructure network branch as a node that cannot be edited or
 * deleted and has no popup items. Every action yields an empty outcome and editing yields null, so
 * the node's only content is the localized text for its info page.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class InfraNetworkRootNode
    extends NetworkTreeNode
{
    public InfraNetworkRootNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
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
    public String doHandleAction(Action action)
    {
        return "";
    }

	@Override
	public String handleEditEvent() {
		return null;
	}
	
    @Override
    public String getInfoPageText()
    {
        return UIUtils.getLocalizedMsg("INFRANETWORK_ROOT_INFO");
    }
}
