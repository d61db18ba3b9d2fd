/*
 * Represents one service network in the tree, wraps a ServiceNetworkBean and changes its behaviour
 * on that bean's type. An IPoIB network offers creation of IPoIB subnets, and any other type
 * offers EoIB VEthernets and EoIB subnets. Every menu entry depends on privileges checked through
 * the networks page model. Each create method and the edit handler fill the shared message bean
 * from getIPMBean with a prepared bean and an editMode, then return the Action outcome for the
 * matching page. The node's own name is passed on as the service network name.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.ServiceNetworkBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

public class ServiceNetworkNode
    extends NetworkTreeNode
{

    public ServiceNetworkNode(String name, Object bean, NetworkTreeNode parent, List<NetworkTreeNode> children)
    {
        super(name, bean, parent, children);
    }

    @Override
    public ServiceNetworkBean getBean()
    {
        // This cast needs the constructor to have received a ServiceNetworkBean; any other bean
        // type throws ClassCastException, and getActions calls this first.
        return (ServiceNetworkBean) super.getBean();
    }

    @Override
    public List<NetworkAction> getActions()
    {
        List<NetworkAction> items = new ArrayList<NetworkAction>();
        // Lowercasing with Locale.US makes the match case-insensitive, so "IPoIB" and "IPOIB" both
        // take this branch; a null type throws before any item is added.
        if (this.getBean().getType().toLowerCase(Locale.US).equals("ipoib")) {
            PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.CREATE_IPOIB_SUBNET;
            if (getPageModel().hasPrivilege(viAction)) {
                NetworkAction a1 = new NetworkAction("cmi2", UIUtils.getLocalizedMsg("CREATE_IPOIB_VNET"),
                        "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createIPoIBSubnetAction}");
                items.add(a1);
            }
        }
        else {
            PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.CREATE_VETHERNET;
            if (getPageModel().hasPrivilege(viAction)) {
                NetworkAction a1 = new NetworkAction("cmi1", UIUtils.getLocalizedMsg("CREATE_EOIB_VETHERNET"),
                        "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createEoIBVEthernetAction}");
                items.add(a1);
            }
            // Both EoIB items are gated by the same CREATE_VETHERNET privilege, so they appear
            // together or not at all.
            viAction = PrivilegeManager.ViAction.CREATE_VETHERNET;
            if (getPageModel().hasPrivilege(viAction)) {
                NetworkAction a2 = new NetworkAction("cmi2t", UIUtils.getLocalizedMsg("CREATE_EOIB_VNET"),
                        "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createEoIBSubnetAction}");
                items.add(a2);
            }
        }

        // The edit item comes last and depends on isEditable, which checks the tree's selected
        // node rather than this node's own children.
        if (this.isEditable()) {
            NetworkAction a3 = new NetworkAction("cmi4", UIUtils.getLocalizedMsg("EDIT"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.handleEditEvent}");
            items.add(a3);
        }
        return items;
    }

    @Override
    public boolean isEditable()
    {
        // Editable only when the selected node has no children and the update privilege is held
        PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.UPDATE_VETHERNET;
        // A null selection or a null child list counts the same as an empty one.
        if ((getPageModel().getNetworkTree().getSelectedTreeNode() == null || getPageModel().getNetworkTree().getSelectedTreeNode().getChildren() == null
                || getPageModel().getNetworkTree().getSelectedTreeNode().getChildren().size() <= 0) && getPageModel().hasPrivilege(viAction)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isDeletable()
    {
        PrivilegeManager.ViAction viAction = PrivilegeManager.ViAction.DELETE_SVCNET;

        // Deletion depends only on DELETE_SVCNET, with no check on children.
        return getPageModel().hasPrivilege(viAction);
    }

    @Override
    public String handleEditEvent()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        // The existing bean is passed as it is with editMode "edit", so
        // goto_createServiceNetwork_page opens the same page used for creation.
        ipmBean.getParams().put("selectedServiceNetwork", this.getBean());
        ipmBean.getParams().put("editMode", "edit");
        return Action.CREATE_SERVICE_NETWORK.getOutcome();

    }

    @Override
    public String getInfoPageHeaderText()
    {
        return UIUtils.getLocalizedMsg("SERVICE_NETWORK");
    }

    @Override
    public String doHandleAction(Action action)
    {
        if (action.equals(Action.CREATE_EOIB_VETHERNET)) {
            return createEoIBVEthernetAction();
        }
        else if (action.equals(Action.CREATE_EOIB_SUBNET)) {
            return createEoIBSubnetAction();
        }
        else if (action.equals(Action.CREATE_IPOIB_SUBNET)) {
            return createIPoIBSubnetAction();
        }

        // Actions not listed above, such as CREATE_SERVICE_NETWORK, return null.
        return null;
    }

    public String createEoIBVEthernetAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        VEthernetSummaryBean bean = new VEthernetSummaryBean();
        // The VEthernet is tied to this service network by name, and requireServiceNetwork is
        // "true", where the EoIB tree node sends "false".
        bean.setSvcnet(this.getName());
        ipmBean.getParams().put("requireServiceNetwork", "true");
        ipmBean.getParams().put("selectedVethernet", bean);
        ipmBean.getParams().put("editMode", "create");
        ipmBean.getParams().put("vethernetType", VEthernetType.EOIB.getValue());
        return Action.CREATE_EOIB_VETHERNET.getOutcome();
    }

    public String createEoIBSubnetAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        VnetBean bean = new VnetBean();
        String svcnet = this.getName();
        // This subnet carries the service network name but no customer name, unlike the IPoIB
        // variant below.
        bean.setServiceNetwork(svcnet);
        bean.setType("EoIB");
        ipmBean.getParams().put("selectedVnet", bean);
        ipmBean.getParams().put("editMode", "create");
        return Action.CREATE_EOIB_SUBNET.getOutcome();

    }

    public String createIPoIBSubnetAction()
    {
        InterPageMessageBean ipmBean = getIPMBean();
        VnetBean bean = new VnetBean();
        bean.setType("IPoIB");
        String svcnet = this.getName();
        bean.setServiceNetwork(svcnet);
        // The customer name is the second segment of the service network name
        String customerName = svcnet.split("/")[1];
        // For a name such as "a/b/c" the split gives [a, b, c], so the customer is "b"; a leading
        // slash, as in "/b/c", also gives "b", while a name with no slash throws
        // ArrayIndexOutOfBoundsException.
        bean.setCustomerName(customerName);
        ipmBean.getParams().put("selectedVnet", bean);
        ipmBean.getParams().put("editMode", "create");
        return Action.CREATE_IPOIB_SUBNET.getOutcome();

    }
}
