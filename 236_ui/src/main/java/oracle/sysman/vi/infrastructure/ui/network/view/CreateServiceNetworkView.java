/*
 * Backs a page that creates, adds or updates a service network. Selection handlers store the
 * chosen provider node and switch port in a page-flow-scoped page model, and the view edits that
 * model's switch port list. Boolean flags and table bindings are kept on the view. onCreate must
 * first pass validate, which also builds the network's full name. It then serializes a
 * ServiceNetwork to JSON for the network manager, reports the result in a dialog and returns a
 * navigation outcome. A target selector is prepared so a server can be picked as the provider
 * node.
 */
package oracle.sysman.vi.infrastructure.ui.network.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.ServiceNetwork;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;
import oracle.sysman.vi.infrastructure.ui.network.pagemodel.CreateServiceNetworkPageModel;
import oracle.sysman.vi.infrastructure.ui.network.pojo.SwitchPortBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class CreateServiceNetworkView {
    
    /**
     * Used to log each failure caught in onCreate with its stack trace.
     */
    private static final Logger LOGGER = Logger.getLogger(CreateServiceNetworkView.class);
    
    /**
     * Set true by the selection handlers; within this class only removing a port clears
     * switchPortSelected, and providerNodeSelected changes otherwise only through its setter.
     */
    private boolean providerNodeSelected;
    private boolean switchPortSelected;
    /**
     * Component bindings; switchPortTable is re-rendered after a port is added.
     */
    private RichTable providerNodeTable;
    private RichTable switchPortTable;
    private TargetSelectorUIBean targetSelectorUIBean;

    public CreateServiceNetworkPageModel getPageModel() {
        // Resolved again on each call, so the view and the page share one model instance per page
        // flow.
        return (CreateServiceNetworkPageModel)AdfUtil.resolveVariable("pageFlowScope.vi_infrastructure_createServiceNetworkPageModelBean");
    }

    /**
     * Each call replaces the selector bean with a new single-select one, limited to the
     * "oracle_si_server" type both for search and for the types offered, with the filter attached
     * as a hidden filter.
     */
    public void prepareAddProviderNode(ActionEvent e) {
        targetSelectorUIBean = new TargetSelectorUIBean();
        targetSelectorUIBean.setSingleSelect(true);
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add("oracle_si_server");
        // Both maps start empty and are only passed into the filter.
        Map usedServers = new HashMap();
        Map availableServers = new HashMap();
        ArrayList<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
        filters.add(new VirtualServerFilter(availableServers, usedServers));
        targetSelectorUIBean.getSearchBean().setHiddenFilters(filters);	
        targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
		
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }
    
    /**
     * The filter's accept returns true for every target, so the hidden filter excludes no server.
     */
    private class VirtualServerFilter extends AbstractJavaTargetFilter {
        private Map availableServerList;
        private Map assignedServerList;

        public VirtualServerFilter(Map availableServers, Map assignedServers) {            
            availableServerList = availableServers;
            assignedServerList = assignedServers;        
        }
        public boolean accept(TargetSelectorTarget target) {
            return true;
        }
    }

    /**
     * Appends a port to the model's list and re-renders switchPortTable so the new row shows
     * without a full page refresh.
     */
    public void addSwitchPortReturn(ReturnEvent e) {
        CreateServiceNetworkPageModel pagemodel = getPageModel();                
        SwitchPortBean spb = new SwitchPortBean();
        // The new port gets a fixed switch name and the first port name from one past the current
        // count that no port in the list has, e.g. 3 existing ports gives "4".
        spb.setSwitchName("switch-1");
        int portNumber = pagemodel.getSwitchPorts().size() + 1;
        // For example, with ports named "2" and "3", the size gives 3, which is taken, so the loop
        // moves on to the free name "4".
        while (isPortNameInUse(pagemodel, Integer.toString(portNumber))) {
            portNumber++;
        }
        spb.setPortName(Integer.toString(portNumber));
        pagemodel.getSwitchPorts().add(spb);
        AdfUtil.addPartialTarget(switchPortTable);
    }

    /**
     * A linear scan with equals called on the candidate name, so ports whose name is null never
     * match.
     */
    private boolean isPortNameInUse(CreateServiceNetworkPageModel pagemodel, String portName) {
        for (SwitchPortBean port : pagemodel.getSwitchPorts()) {
            if (portName.equals(port.getPortName())) {
                return true;
            }
        }
        return false;
    }

    public void handleProviderNodeSelection(SelectionEvent event) {
        CreateServiceNetworkPageModel pagemodel = getPageModel();
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows == null || selectedRows.isEmpty()) {
            return;
        }
        // Only the first selected row is used, read as the node name; a null or empty selection
        // keeps the earlier node and flag.
        String nodename = (String)selectedRows.get(0);
        pagemodel.setSelectedProviderNode(nodename);
        
        providerNodeSelected = true;
    }

    public void handleSwitchPortSelection(SelectionEvent event) {
        CreateServiceNetworkPageModel pagemodel = getPageModel();
        List selectedRows = TableUtilBean.getSelectedRowData(event);
        if (selectedRows == null || selectedRows.isEmpty()) {
            return;
        }
        // The selected row is the SwitchPortBean itself, and removeSwitchPortListener later
        // removes that same object.
        SwitchPortBean spb = (SwitchPortBean)selectedRows.get(0);
        pagemodel.setSelectedSwitchPort(spb);
        
        switchPortSelected = true;
    }
    
    public void removeSwitchPortListener(ActionEvent e) {
        CreateServiceNetworkPageModel pagemodel = getPageModel();      
        // Removal uses the list's object equality. The selection and flag are then cleared so a
        // removed port cannot stay selected.
        pagemodel.getSwitchPorts().remove(pagemodel.getSelectedSwitchPort());
        pagemodel.setSelectedSwitchPort(null);
        switchPortSelected = false;
    }
    
    public String onCreate() {
        CreateServiceNetworkPageModel pagemodel = getPageModel();
        
        // validate must run first: besides checking, it assembles the full name that onCreate
        // reads from the model.
        if (!validate(pagemodel)) {
            return null;
        }
        
        // Each branch sets the failure keys just before its service call, so the catch blocks
        // report the operation that was attempted.
        String errormsg = null;
        String errormsgDetail = null;        
        try {
            NetworkManager networkManager = pagemodel.getNetworkManager();
            VirtualizationContext viContext = pagemodel.getViContext();
            
            ServiceNetwork svcnet = new ServiceNetwork();
            svcnet.setName(pagemodel.getName());
            // A null description is sent as an empty string.
            svcnet.setDescription(pagemodel.getDescription() == null ? "" : pagemodel.getDescription());
            svcnet.setType(pagemodel.getServiceNetworkType());
            // The provider node count is 1 when the model says a provider node is chosen,
            // otherwise 0.
            if (pagemodel.isSelectProviderNode()) {
                svcnet.setNumProviderNodes(1);
            } else {
                svcnet.setNumProviderNodes(0);
            }
            
            // Three cases. Create sends an ordinary partition with foreign false and no pkey. Add
            // copies the foreign flag and pkey from the model. Edit calls updateServiceNetwork
            // with the same values. When not editing and neither create nor add holds, no call is
            // made and the method goes on to navigation.
            if (!pagemodel.isEdit()) {
                if (pagemodel.isCreate()) {
                    errormsg = "CREATE_SERVICE_NETWORK_FAILURE";
                    errormsgDetail = "CREATE_SERVICE_NETWORK_FAILURE_DETAIL";
                    svcnet.setForeignPartition(false);
                    svcnet.setPkey(null);
                    networkManager.createServiceNetwork(viContext, svcnet.toJSONObject().toString());
                    String successMsg = UIUtils.getLocalizedMsg("CREATE_SERVICE_NETWORK_SUCCESS");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
                } else if (pagemodel.isAdd()) {
                    errormsg = "ADD_SERVICE_NETWORK_FAILURE";
                    errormsgDetail = "ADD_SERVICE_NETWORK_FAILURE_DETAIL";
                    svcnet.setForeignPartition(pagemodel.isForeignPartition());
                    svcnet.setPkey(pagemodel.getPkey());
                    networkManager.createServiceNetwork(viContext, svcnet.toJSONObject().toString());
                    String successMsg = UIUtils.getLocalizedMsg("CREATE_SERVICE_NETWORK_SUCCESS");
                    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
                }
            } else {
                errormsg = "UPDATE_SERVICE_NETWORK_FAILURE";
                errormsgDetail = "UPDATE_SERVICE_NETWORK_FAILURE_DETAIL";
                svcnet.setForeignPartition(pagemodel.isForeignPartition());
                svcnet.setPkey(pagemodel.getPkey());
                networkManager.updateServiceNetwork(viContext, svcnet.toJSONObject().toString());
                String successMsg = UIUtils.getLocalizedMsg("UPDATE_SERVICE_NETWORK_SUCCESS");
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
            }
        } catch (ViServiceException ex) {
            // A ViServiceException reports its root cause message; any other exception reports its
            // own message. Both keep the user on the page.
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",errormsg,errormsgDetail,new Object[]{ ex.getRootCauseMessage() });
            return null;
        } catch (Exception ex) {
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg",errormsg,errormsgDetail,new Object[]{ ex.getMessage() });
            return null;
        }        
        
        //now build route to networks page
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The current target name and type are handed to the networks page through the inter-page
        // message parameters.
        ipmBean.getParams().put("target", pagemodel.getTargetName());
        ipmBean.getParams().put("type", pagemodel.getTargetType());

        return "goto_networks_page";
    }
    
    private boolean validate(CreateServiceNetworkPageModel pagemodel) {
        
        // For example, the parts "a", "b" and "c" give the name "/a/b/c", which is stored in the
        // model before any check.
        String name = "/" + pagemodel.getNamePart1() + "/" + pagemodel.getNamePart2() + "/" + pagemodel.getNamePart3();
        pagemodel.setName(name);

        // Local copy, so stripping the "0x" prefix below never changes the model's value.
        String pkey = pagemodel.getPkey();
        
        // Duplicate names are rejected only when not editing, since an edited network keeps its
        // existing name.
        if (!pagemodel.isEdit() && pagemodel.getExistNameSet().contains(name)) {
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","SERVICE_NEWTORK_NAME_EXISTED","SERVICE_NEWTORK_NAME_EXISTED"); 
            return false;
        } 
        
        // A foreign partition needs a non-blank pkey.
        if (pagemodel.isForeignPartition() && (pagemodel.getPkey() == null || pagemodel.getPkey().trim().length() == 0)) {
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","SERVICE_NETWORK_PKEY_REQUIRED","SERVICE_NETWORK_PKEY_REQUIRED"); 
            return false;
        }
                
        // Outside create mode, a non-blank pkey must parse as hex into an int, after an optional
        // "0x" prefix is removed. For example, "0x7fff" becomes "7fff" and passes, while "0xZZ"
        // fails. "ffffffff" also fails, because it is larger than Integer.MAX_VALUE.
        if (!pagemodel.isCreate() && pagemodel.getPkey() != null && pagemodel.getPkey().trim().length() > 0) {
            try {
                if (pkey.startsWith("0x")) { pkey = pkey.substring(2); }
                Integer.parseInt(pkey, 16);
            } catch (NumberFormatException ex) {
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","SERVICE_NEWTORK_PKEY_FORMAT_ERROR","SERVICE_NEWTORK_PKEY_FORMAT_ERROR");
                return false;
            }
            // Uniqueness is checked against the pkey both with and without the "0x" prefix.
            if (pagemodel.getExistPkeySet().contains(pkey) || pagemodel.getExistPkeySet().contains("0x" + pkey)) {
                UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR,"oracle.sysman.vi.infrastructure.ui.ViInfrastructureUiMsg","SERVICE_NEWTORK_PKEY_EXISTED","SERVICE_NEWTORK_PKEY_EXISTED");
                return false;
            }
        }
        
        return true;
    }

    public void setProviderNodeSelected(boolean providerNodeSelected) {
        this.providerNodeSelected = providerNodeSelected;
    }

    /**
     * Flags read by the page; each is set by its selection handler.
     */
    public boolean isProviderNodeSelected() {
        return providerNodeSelected;
    }

    public void setSwitchPortSelected(boolean switchPortSelected) {
        this.switchPortSelected = switchPortSelected;
    }

    public boolean isSwitchPortSelected() {
        return switchPortSelected;
    }

    public void setProviderNodeTable(RichTable providerNodeTable) {
        // Table bindings, assigned through these setters when the page binds them.
        this.providerNodeTable = providerNodeTable;
    }

    public RichTable getProviderNodeTable() {
        return providerNodeTable;
    }

    public void setSwitchPortTable(RichTable switchPortTable) {
        this.switchPortTable = switchPortTable;
    }

    public RichTable getSwitchPortTable() {
        return switchPortTable;
    }

    public void setTargetSelectorUIBean(TargetSelectorUIBean targetSelectorUIBean) {
        // Holds the selector built by prepareAddProviderNode so the page can read it.
        this.targetSelectorUIBean = targetSelectorUIBean;
    }

    public TargetSelectorUIBean getTargetSelectorUIBean() {
        return targetSelectorUIBean;
    }

    public void foreignPartitionChange(ValueChangeEvent valueChangeEvent) {
        // Re-renders both pkey components when the foreign partition choice changes, so they
        // reflect the new value.
        AdfUtil.addPartialTarget(getPageModel().getPkeyBinding());
        AdfUtil.addPartialTarget(getPageModel().getPkeyInputBinding());
    }
}
