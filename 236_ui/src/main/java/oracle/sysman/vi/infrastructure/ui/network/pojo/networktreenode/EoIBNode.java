/*
 * Models an EoIB entry in the network tree as a node that cannot be edited or deleted and whose
 * job is to start create flows. Each create method fills the shared inter-page message bean from
 * getIPMBean with a new bean, an editMode of "create" and keys for that type. It then returns the
 * matching Action outcome, so navigation reaches the create page with those params already set.
 * The customer name comes from the parent node's name, so the node needs a non-null parent when an
 * action runs.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

/** :EoIBNode:
 *
 *  Tree node for EoIB networks; offers creation of EoIB VEthernets and subnets.
 */
public class EoIBNode
    extends NetworkTreeNode
{
    public EoIBNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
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
    public String getInfoPageText()
    {
        return UIUtils.getLocalizedMsg("NETWORK_EOIB_INFO");
    }

    @Override
    public String doHandleAction(Action action)
    {
        // Dispatch compares enum constants, and any action not matched here returns an empty
        // outcome string rather than null.
        if (action.equals(Action.CREATE_EOIB_VETHERNET)) {
            return createEoIBVEthernetAction();
        } 	else if (action.equals(Action.CREATE_EOIB_SUBNET)) {
            return createEoIBSubnetAction();
        }
        return "";
    }

    /** Prepares the create page for a subnet of type EoIB. */
    public String createEoIBSubnetAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        VnetBean bean = new VnetBean();
        String customerName = this.getParent().getName(); // The parent node's name is used as the customer name
        bean.setCustomerName(customerName);
        // The EoIB and IPoIB subnet paths both return goto_createVnet_page, so this type value is
        // what tells the vnet page which kind of subnet to build.
        bean.setType("EoIB");
        ipmBean.getParams().put("selectedVnet", bean);
        ipmBean.getParams().put("editMode", "create");
        return Action.CREATE_EOIB_SUBNET.getOutcome();

    }

    public String createEoIBVEthernetAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        VEthernetSummaryBean bean = new VEthernetSummaryBean();
        bean.setCustomerName(this.getParent().getName());
        // The service-network variant sends "true" and a service network name; this path sends
        // "false" and sets a customer name instead.
        ipmBean.getParams().put("requireServiceNetwork", "false");
        ipmBean.getParams().put("selectedVethernet", bean);
        ipmBean.getParams().put("editMode", "create");
        ipmBean.getParams().put("vethernetType", VEthernetType.EOIB.getValue());
        return Action.CREATE_EOIB_VETHERNET.getOutcome();
    }

    @Override
    public List<NetworkAction> getActions()
    {
        List<NetworkAction> items = new ArrayList<NetworkAction>();
        PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.CREATE_VETHERNET;
        // The menu lists only the VEthernet item, and only with CREATE_VETHERNET; without that
        // privilege the list is empty, and the subnet path is reached only through doHandleAction.
        if (getPageModel().hasPrivilege(viAction)) {
            NetworkAction a1 = new NetworkAction("cmi1", UIUtils.getLocalizedMsg("CREATE_EOIB_VETHERNET"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createEoIBVEthernetAction}");
            items.add(a1);
        }
        return items;
    }


	@Override
	public String handleEditEvent() {
		return null;
	}
}
