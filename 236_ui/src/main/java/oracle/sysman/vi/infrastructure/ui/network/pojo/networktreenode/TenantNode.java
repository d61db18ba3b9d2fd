/*
 * Represents a tenant in the network tree, and its name becomes the customer name of whatever is
 * created under it. getActions builds the context menu, and doHandleAction dispatches an Action to
 * one of three create methods. Each create method fills a fresh bean with the tenant name and
 * stores it, with "create" mode, in the shared inter-page message bean. It then returns the
 * Action's outcome for navigation. Tenants themselves report that they can be neither edited nor
 * deleted.
 */
package oracle.sysman.vi.infrastructure.ui.network.pojo.networktreenode;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernetType;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VEthernetSummaryBean;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;

public class TenantNode extends NetworkTreeNode
{

    public TenantNode(String name,
                      Object data,
                      NetworkTreeNode parent,
                      List<NetworkTreeNode> children) {
        super(name,data, parent,children);
    }

    @Override
    public List<NetworkAction> getActions(){

        List<NetworkAction> items = new ArrayList<NetworkAction>();

        // The EoIB vEthernet entry is added without any privilege check, so it always comes first;
        // the IPoIB entry follows only when CREATE_IPOIB_SUBNET is granted.
        NetworkAction eoibItem = new NetworkAction("cmi1",UIUtils.getLocalizedMsg("CREATE_EOIB_VETHERNET"),
                "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createEoIBVEthernetAction}");
        items.add(eoibItem);

        ViAction viAction = ViAction.CREATE_IPOIB_SUBNET;
        if(getPageModel().hasPrivilege(viAction)) {
            NetworkAction ipoibItem = new NetworkAction("cmi2",UIUtils.getLocalizedMsg("CREATE_IPOIB_VNET"),
                    "#{backingBeanScope.vi_infrastructure_networksHomeViewBean.createIPoIBSubnetAction}");

            items.add(ipoibItem);
        }
        return items;
    }

    @Override
    public String handleEditEvent() {
        return null;
    }

    @Override
    public boolean isEditable() {
        return false;
    }


    @Override
    public boolean isDeletable() {
        return false;
    }


    @Override
    public String getInfoPageText() {
        return UIUtils.getLocalizedMsg("TENANT_INFO");
    }

    @Override
    public String doHandleAction(Action action) {

        // Any other action yields an empty string rather than null, unlike SubnetNode, whose
        // doHandleAction returns null for every action.
        if(action.equals(Action.CREATE_EOIB_VETHERNET))
            return createEoIBVEthernetAction();
        else if(action.equals(Action.CREATE_EOIB_SUBNET))
            return createEoIBSubnetAction();
        else if(action.equals(Action.CREATE_IPOIB_SUBNET))
            return createIPoIBSubnetAction();
        else return "";
    }

    public String createEoIBVEthernetAction(){
        InterPageMessageBean ipmBean = getIPMBean();

        VEthernetSummaryBean bean = new VEthernetSummaryBean();
        bean.setCustomerName(getName());

        // VEthernetNode.handleEditEvent sends "true" for this key. So this flag, editMode and the
        // bean are what the target page sees differ between creating from a tenant and editing an
        // existing vEthernet.
        ipmBean.getParams().put("requireServiceNetwork","false");
        ipmBean.getParams().put("selectedVethernet",bean);
        ipmBean.getParams().put("editMode","create");
        // Sends the enum's string value, whereas the edit path in VEthernetNode sends the type
        // string held by the edited bean.
        ipmBean.getParams().put("vethernetType",VEthernetType.EOIB.getValue());

        return Action.CREATE_EOIB_VETHERNET.getOutcome();
    }


    public String createEoIBSubnetAction(){
        InterPageMessageBean ipmBean = getIPMBean();

        VnetBean bean = new VnetBean();
        String customerName = getName();
        bean.setCustomerName(customerName);
        // The types are set as "EoIB" and "IPoIB", the spellings that SubnetNode compares against
        // when it chooses privileges.
        bean.setType("EoIB");

        ipmBean.getParams().put("selectedVnet",bean);
        ipmBean.getParams().put("editMode","create");
        return Action.CREATE_EOIB_SUBNET.getOutcome();
    }


    public String createIPoIBSubnetAction(){
        InterPageMessageBean ipmBean = getIPMBean();

        VnetBean bean = new VnetBean();
        String customerName = getName();
        bean.setCustomerName(customerName);
        bean.setType("IPoIB");

        ipmBean.getParams().put("selectedVnet",bean);
        ipmBean.getParams().put("editMode","create");
        return Action.CREATE_IPOIB_SUBNET.getOutcome();
    }

    @Override
    public String getImagePath() {
        return "/images/tenant_ena.png";
    }


}
