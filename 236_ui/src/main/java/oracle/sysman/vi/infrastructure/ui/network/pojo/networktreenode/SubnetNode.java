/*
 * Represents a virtual network (subnet) in the network tree, backed by a VnetBean. The privilege
 * checks pick the EoIB or IPoIB variant of the update or delete action from the bean's type.
 * getActions offers an Edit entry only when isEditable passes. handleEditEvent hands the bean to
 * the next page through the shared inter-page message bean and returns the outcome that opens the
 * vnet page in edit mode. isRenderVnetAccess decides from the node's ancestors whether vnet access
 * is shown.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

public class SubnetNode extends NetworkTreeNode {

    /** Navigation outcome constants */
    private static final String GOTO_CREATE_VNET = "goto_createVnet_page";

    public SubnetNode(String name,
                      Object data,
                      NetworkTreeNode parent,
                      List<NetworkTreeNode> children) {
        super(name,data,parent,children);
    }

    @Override
    public VnetBean getBean() {
        // Narrows the inherited bean, so the node must have been built with a VnetBean as its
        // data; the type checks below rely on this cast.
        return (VnetBean) super.getBean();
    }


    @Override
    public List<NetworkAction> getActions()
    {
        List<NetworkAction> items = new ArrayList<NetworkAction>();

        if(isEditable()){
            // The entry id and the EL method it binds are the same as VEthernetNode's Edit entry,
            // so both node kinds route edits through one view bean method.
            NetworkAction editItem = new NetworkAction("cmi4", UIUtils.getLocalizedMsg("EDIT"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.handleEditEvent}");

            items.add(editItem);
        }
        return items;
    }

    @Override
    public String getImagePath() {
        return "/images/subnet_ena.png";
    }

    @Override
    public boolean isEditable(){
        ViAction viAction = null;
        // The comparison is exact and case-sensitive: only "EoIB" selects the EoIB privilege, and
        // any other type, such as "IPoIB" or "eoib", is checked against the IPoIB one.
        if(getBean().getType().equals("EoIB"))
            viAction = ViAction.UPDATE_EOIB_SUBNET;
        else
            viAction = ViAction.UPDATE_IPOIB_SUBNET;
        return getPageModel().hasPrivilege(viAction);
    }

    @Override
    public boolean isDeletable(){
        ViAction viAction = null;
        if(getBean().getType().equals("EoIB"))
            viAction = ViAction.DELETE_EOIB_SUBNET;
        else
            viAction = ViAction.DELETE_IPOIB_SUBNET;
        return getPageModel().hasPrivilege(viAction);
    }

    @Override
    public String handleEditEvent() {

        InterPageMessageBean ipmBean = getIPMBean();
        // Both keys must be in the message bean before the outcome is returned, since the target
        // page reads them there; "edit" separates this from the "create" mode that TenantNode
        // sends for new vnets.
        ipmBean.getParams().put("selectedVnet", getBean());
        ipmBean.getParams().put("editMode","edit");

        return GOTO_CREATE_VNET;
    }

    @Override
    public String getInfoPageHeaderText() {
        return UIUtils.getLocalizedMsg("VNET");
    }

    @Override
    public String getInfoPageText() {
        return UIUtils.getLocalizedMsg("VNET_HEADER_INFO");
    }

    @Override
    public String doHandleAction(Action action) {
        return null;
    }

    public boolean isRenderVnetAccess() {
        NetworkTreeNode pnode = getParent();
        // True for a subnet directly under a service or infrastructure network node, or under a
        // vEthernet whose own parent is one of those; a subnet under a vEthernet under a tenant,
        // or one with no parent, gets false.
        if(pnode != null){
            if(pnode instanceof ServiceNetworkNode || pnode instanceof InfraNetworkNode)
                return true; 

            else if(pnode instanceof VEthernetNode && pnode.getParent() != null){
                if(pnode.getParent() instanceof ServiceNetworkNode || pnode.getParent() instanceof InfraNetworkNode){
                    return true; 
                }
            }
        }
        return false;
    }
}
