/*
 * Represents the root of the service networks branch, from which a root user with CREATE_SVCNET
 * can create a service network or connect an engineered system. Both paths put a new, empty
 * ServiceNetworkBean under selectedServiceNetwork in the shared message bean. They differ only in
 * editMode, "create" or "add", and both return goto_createServiceNetwork_page, so one page handles
 * both tasks.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;

/** ServiceNetworkRootNode:
 * Specialization of a tree node that allows us to create and connect a service network.
 *
 */
public class ServiceNetworkRootNode
    extends NetworkTreeNode
{
    public ServiceNetworkRootNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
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
        List<NetworkAction> items = new ArrayList<NetworkAction>();
        // One check covers both menu items and needs the privilege and root status together, so a
        // user without either one sees an empty menu.
        PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.CREATE_SVCNET;
        // First menu item
        if (getPageModel().hasPrivilege(viAction) && getPageModel().isRootUser()) {
            NetworkAction item1 = new NetworkAction("cmi3", UIUtils.getLocalizedMsg("CREATE_SERVICENETWORK"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createServiceNetworkAction}");
            items.add(item1);

            // Second menu item
            NetworkAction item2 = new NetworkAction("cmi32", UIUtils.getLocalizedMsg("CONNECT_ENGINEERED_SYSTEM"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.addServiceNetworkAction}");
            items.add(item2);
        }
        return items;
    }

    /**
     * Information pertinent to the Service Networks branch of the tree
     */
    @Override
    public String getInfoPageText()
    {
        return UIUtils.getLocalizedMsg("SERVICE_NETWORK_INFO");
    }

    @Override
    public String doHandleAction(Action action)
    {
        // Any other action, including the subnet and VEthernet ones, returns null.
        if (action.equals(Action.CREATE_SERVICE_NETWORK)) {
            return createServiceNetworkAction();
        }
        else if (action.equals(Action.CONNECT_ENGINEERED_SYSTEMS)) {
            return connectEngineeredSystemsAction();
        }


        return null;
    }

    public String createServiceNetworkAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        // A new bean is stored on each call, replacing any selectedServiceNetwork left in the
        // params by an earlier edit.
        ipmBean.getParams().put("selectedServiceNetwork", new ServiceNetworkBean());
        ipmBean.getParams().put("editMode", "create");
        return Action.CREATE_SERVICE_NETWORK.getOutcome();
    }

    public String connectEngineeredSystemsAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        ipmBean.getParams().put("selectedServiceNetwork", new ServiceNetworkBean());
        // The "add" edit mode opens the service network page for connecting an engineered system
        ipmBean.getParams().put("editMode", "add");
        // CONNECT_ENGINEERED_SYSTEMS shares its outcome with CREATE_SERVICE_NETWORK, so only the
        // editMode set above tells the page which task to run.
        return Action.CONNECT_ENGINEERED_SYSTEMS.getOutcome();
    }

	@Override
	public String handleEditEvent() {
		return null;
	}


}
