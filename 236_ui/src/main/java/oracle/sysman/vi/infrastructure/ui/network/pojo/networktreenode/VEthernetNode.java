/*
 * Represents a virtual Ethernet in the network tree, backed by a VEthernetSummaryBean. getActions
 * offers a create-vnet entry that matches the vEthernet's type and is guarded by the matching
 * create privilege, followed by an Edit entry when isEditable passes. handleEditEvent and
 * createEoIBSubnetAction both pass a bean and a mode through the shared inter-page message bean
 * and return a navigation outcome. doHandleAction dispatches only the EoIB vnet create.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

public class VEthernetNode extends NetworkTreeNode {

    /** Navigation outcome constants */
    private static final String GOTO_CREATE_VETHERNET = "goto_createVethernet_page";

    public VEthernetNode(String name,
                         Object data,
                         NetworkTreeNode parent,
                         List<NetworkTreeNode> children) {
        super(name, data,parent,children);
    }

    @Override
    public List<NetworkAction> getActions(){

        List<NetworkAction> items = new ArrayList<NetworkAction>();

        // The type is lower-cased before the comparison, so "IPoIB" and "IPOIB" both take this
        // branch; every other type, EoIB included, takes the else branch.
        if(getBean().getVEthernetType().toLowerCase().equals("ipoib")){

            ViAction viAction = ViAction.CREATE_IPOIB_SUBNET;
            if(getPageModel().hasPrivilege(viAction)){
                NetworkAction item = new NetworkAction("cmi2",UIUtils.getLocalizedMsg("CREATE_IPOIB_VNET"),
                        "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createIPoIBSubnetAction}");

                items.add(item);
            }
        }else{
            ViAction viAction = ViAction.CREATE_EOIB_SUBNET;
            if(getPageModel().hasPrivilege(viAction)){
                // The EoIB entry gets id "cmi2t", distinct from the IPoIB entry's "cmi2", though
                // only one of the two is added for a given node.
                NetworkAction item = new NetworkAction("cmi2t",UIUtils.getLocalizedMsg("CREATE_EOIB_VNET"),
                "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createEoIBSubnetAction}");

                items.add(item);
            }

        }

        if(isEditable()){
            NetworkAction editItem = new NetworkAction("cmi4",UIUtils.getLocalizedMsg("EDIT"),
              "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.handleEditEvent}");

            items.add(editItem);
        }
        return items;
    }

    @Override
    public VEthernetSummaryBean getBean() {
        // The cast requires the node's data to be a VEthernetSummaryBean.
        return (VEthernetSummaryBean)super.getBean();
    }

    @Override
    public boolean isEditable() {
        ViAction viAction = ViAction.UPDATE_VETHERNET;
        // The check looks at the page's currently selected tree node, not at this node. When that
        // node has one or more children, Edit is refused whatever the privilege. A null selection,
        // or a null or empty child list, falls through to the UPDATE_VETHERNET privilege check.
        if(null != getPageModel().getNetworkTree().getSelectedTreeNode() &&
           (null != getPageModel().getNetworkTree().getSelectedTreeNode().getChildren() &&
            getPageModel().getNetworkTree().getSelectedTreeNode().getChildren().size() > 0))
            return false;
        return getPageModel().hasPrivilege(viAction);
    }

    @Override
    public boolean isDeletable() {
        ViAction viAction = ViAction.DELETE_VETHERNET;
        return getPageModel().hasPrivilege(viAction);
    }

    @Override
    public String handleEditEvent() {

        InterPageMessageBean ipmBean = getIPMBean();
        ipmBean.getParams().put("requireServiceNetwork","true");
        ipmBean.getParams().put("selectedVethernet",getBean());
        ipmBean.getParams().put("editMode","edit");
        // The type is taken from the edited bean itself, whereas TenantNode sends
        // VEthernetType.EOIB.getValue() when creating.
        ipmBean.getParams().put("vethernetType",getBean().getVEthernetType());

        return GOTO_CREATE_VETHERNET;
    }

    @Override
    public String doHandleAction(Action action) {

        // Only CREATE_EOIB_SUBNET is handled here; any other action, CREATE_IPOIB_SUBNET included,
        // returns an empty string.
        if(action.equals(Action.CREATE_EOIB_SUBNET))
            return createEoIBSubnetAction();
        else return "";
    }

    public String createEoIBSubnetAction(){
        InterPageMessageBean ipmBean = getIPMBean();

        VnetBean bean = new VnetBean();
        // Takes the segment after the first slash of the vEthernet name as the customer name:
        // "a/tenantA" gives "tenantA". The name must contain a slash followed by text, or indexing
        // [1] fails.
        String customerName = getBean().getVEthernetName().split("/")[1];
        bean.setCustomerName(customerName);
        // The vnet is linked to its vEthernet by this node's display name, while the customer name
        // comes from the bean's vEthernet name.
        bean.setVethernet(getName());
        bean.setType("EoIB");

        ipmBean.getParams().put("selectedVnet",bean);
        ipmBean.getParams().put("editMode","create");
        return Action.CREATE_EOIB_SUBNET.getOutcome();
    }

    @Override
    public String getInfoPageHeaderText() {
        return UIUtils.getLocalizedMsg("VETHERNET");
    }

    @Override
    public String getInfoPageText() {
        return UIUtils.getLocalizedMsg("VETHERNET_INFO");
    }
}
