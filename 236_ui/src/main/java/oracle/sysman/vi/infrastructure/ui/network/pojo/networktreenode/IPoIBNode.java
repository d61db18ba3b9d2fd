/*
 * Represents an IPoIB entry in the network tree as a node that cannot be edited or deleted and can
 * only start creation of an IPoIB subnet. The action handler and the privilege-gated menu item
 * both lead to createIPoIBSubnetAction. That method stores a VnetBean typed "IPoIB" under
 * selectedVnet, with the parent's name as customer name, sets editMode to create and returns the
 * goto_createVnet_page outcome.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

/** IPoIBNode:
 *
 *  Tree node for IPoIB networks; offers creation of IPoIB subnets.
 */
public class IPoIBNode
    extends NetworkTreeNode
{
    public IPoIBNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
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
    public String doHandleAction(Action action)
    {
        // Only CREATE_IPOIB_SUBNET is handled; every other action yields an empty string.
        if (action.equals(Action.CREATE_IPOIB_SUBNET)) {
            return createIPoIBSubnetAction();
        }
        return "";
    }

    /** Prepares the create page for a subnet of type IPoIB. */
    public String createIPoIBSubnetAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        VnetBean bean = new VnetBean();
        String customerName = this.getParent().getName(); // The parent node's name is used as the customer name
        bean.setCustomerName(customerName);
        // The EoIB subnet path returns the same outcome, so this type value is what tells the vnet
        // page which kind to create.
        bean.setType("IPoIB");
        ipmBean.getParams().put("selectedVnet", bean);
        ipmBean.getParams().put("editMode", "create");
        return Action.CREATE_IPOIB_SUBNET.getOutcome();

    }

    @Override
    public List<NetworkAction> getActions()
    {
        List<NetworkAction> items = new ArrayList<NetworkAction>();
        PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.CREATE_IPOIB_SUBNET;
        // The menu stays empty unless the user holds CREATE_IPOIB_SUBNET.
        if (getPageModel().hasPrivilege(viAction)) {
            NetworkAction a1 = new NetworkAction("cmi2", UIUtils.getLocalizedMsg("CREATE_IPOIB_VNET"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createIPoIBSubnetAction}");
            items.add(a1);
        }
        return items;
    }

    @Override
    public String getInfoPageText()
    {
        return UIUtils.getLocalizedMsg("NETWORK_IPOIB_INFO");
    }

	@Override
	public String handleEditEvent() {
		return null;
	}
}
