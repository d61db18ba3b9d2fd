/*
 * Represents a service network entry under the infrastructure branch as an inert node. It cannot
 * be edited or deleted and shows no popup items. It answers every action with an empty outcome and
 * returns null from the edit handler, so its only content is a localized header for the info page.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class InfraNetworkNode
    extends NetworkTreeNode
{

    public InfraNetworkNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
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
    public String getInfoPageHeaderText()
    {
        return UIUtils.getLocalizedMsg("SERVICE_NETWORK");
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
}
