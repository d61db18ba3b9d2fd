/*
 * Backs a network picker dialog. On creation it loads networks through NetworkManager, keeps only
 * VM networks that match an optional QoS type from NetworkSelectorMessageBean, and preselects one
 * by name. The page reads the list through getNetworksList, which filters by queryString. It
 * reports row picks to handleSelectionEvent, which matches the picked row key against networks and
 * stores the result in selected. The selection mode, system assigned or custom, is kept in
 * networkSelectionMode and decides the assigned-type label written onto selected. messageBean must
 * be injected before initializeData runs, because loading reads it.
 */
package oracle.sysman.vt.infrastructure.ui.selector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.NetworkSummaryBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworkSelectorBean {

  private static final Logger LOGGER = Logger.getLogger(NetworkSelectorBean.class);
  /**
   * Text typed by the user to narrow the list; getNetworksList trims it before matching.
   */
  private String queryString;
  /**
   * Current choice, whose assigned-type label the handlers rewrite; it is null after
   * clearSelectedNetwork until a mode change restores a placeholder.
   */
  private NetworkSummaryBean selected;
  
  private String networkSelectionMode;
  public static String SYSTEM_NETWORK_SELECTION_MODE = "systemAssigned";
  public static String CUSTOM_NETWORK_SELECTION_MODE = "custom";
  
  private boolean disableTableView = false;
  
  private boolean disableOkBtn = false;
  
  private List<NetworkSummaryBean> networks;

  private NetworkSelectorMessageBean messageBean;

  /**
   * Starts in system-assigned mode with a placeholder selection, so getSelected returns an object
   * before any load or event.
   */
  public NetworkSelectorBean() {
    super();
    this.networkSelectionMode = SYSTEM_NETWORK_SELECTION_MODE;
    selected= new NetworkSummaryBean();
    selected.setAssignedType("System Assigned");
  }
  
  /**
   * Runs after injection; messageBean must already be set, since getAllNetworks reads it at once.
   */
  @PostConstruct
  public void initializeData() {
    getAllNetworks();
  }

  public void setNetworks(List<NetworkSummaryBean> networks) {
    this.networks = networks;
  }

  public List<NetworkSummaryBean> getNetworks() {
    return networks;
  }
  
  

  /**
   * Fills networks with VM networks, filtered by QoS type when one is given, then preselects the
   * network named in messageBean. If no networks come back, networks stays empty and a non-empty
   * preset name only switches the mode, with no preselect.
   */
  private void getAllNetworks() {
    // When messageBean carries no manager name, the context is set for the default name OVMM.
    String ovmMgrName=null;
    if(null == this.messageBean.getOvmMgrName()){
    	 ovmMgrName = "OVMM";
	}else{
	    ovmMgrName = this.messageBean.getOvmMgrName();
	 }
    /*
     * We need to make some OMS calls here and other calls to the OVMM for virtualization related calls.
     * For Virtualization related calls, it is first necessary to set the OMS Context.
     */

    try {
      // A failure here is only logged; loading goes on, and a later manager error is caught below.
      EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException scex) {
      LOGGER.severe("Error when connecting to OVM Manager",scex);
    }
            
    // A null or empty type turns the QoS filter off, so every VM network is kept.
    boolean networkTypeSet=true;
    String type=null,qos=null;
    type=messageBean.getNetworkType();
    
    if (null==type)
    	networkTypeSet=false;
    else if (type.equals(""))
    	networkTypeSet=false;
    	
    
    NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
    NetworkManager nwManager = null;

    nwManager = factory.getNetworkManager();
    List<Network> nets = null;
    NetworkSummaryBean bean = null;

    try {
    	// Sources are tried in order. A deployed target with networks preloaded in messageBean
    	// uses that list as given. A deployed target without them queries that target. With no
    	// deployed target, all networks are listed.
    	if(messageBean.getDeployedTarget()!=null)
    	{
    		if(null!=messageBean.getNetworks())
    		{
    		  nets=messageBean.getNetworks();
    		}
    		else{
    			nets = nwManager.getNetworksOfTarget(messageBean.getDeployedTarget(),messageBean.getDeployedTargetType(),null);
    		}
    	}
    	else
    	{
    		nets = nwManager.getNetworks();
    	}
    } catch (VirtualizationException ex) {
      // On failure nets stays null, so networks ends up an empty list rather than null.
      LOGGER.severe("Error when invoking OVM API",ex);  
    }
    // Rebuilt on every load, replacing any list set earlier through setNetworks.
    networks = new ArrayList<NetworkSummaryBean>();
    if (null != nets && !nets.isEmpty()) {
      for (Network n : nets) {
        bean = new NetworkSummaryBean(n);
        if(bean.isVirtualMachine())
        {
        
        	if(networkTypeSet)
        	{
        		qos=n.getNetworkQos();
        		
        		// Exact, case-sensitive comparison; a network whose QoS is null is dropped
        		// whenever a type is set.
        		if(type.equals(qos))
        		{
        			networks.add(bean);
        		}
        	}
 
        	else
        	{
        		networks.add(bean);
        	}
        }
      }
    }
    String name = messageBean.getNetworkName();
    if (name != null && !"".equals(name)) {
      // The mode becomes custom for any non-empty name, even one that matches nothing; only the
      // first network with that name is preselected.
      this.networkSelectionMode = CUSTOM_NETWORK_SELECTION_MODE;
      for (NetworkSummaryBean currentNet : networks) {
        if (name.equals(currentNet.getNetworkName())) {
          setSelected(currentNet);
          break;
        }
      }
    }
  }

  /**
   * With a blank query it returns the networks list itself, not a copy. Otherwise it builds a new
   * list of networks whose names contain the trimmed query, case-sensitive. Example: the query "
   * pub " keeps "public1" but not "Public2".
   */
  public List<NetworkSummaryBean> getNetworksList() {
    List<NetworkSummaryBean> networksList = new ArrayList<NetworkSummaryBean>();
    if (queryString == null || "".equals(queryString.trim())) {
      networksList = networks;
    } else {
      for(NetworkSummaryBean n:this.networks) {
        if(n.getNetworkName().indexOf(queryString.trim())!=-1) {
          networksList.add(n);
        }
      }
    }
    return networksList;
  }

  public void setQueryString(String queryString) {
    this.queryString = queryString;
  }

  public String getQueryString() {
    return queryString;
  }
  
  /**
   * Leaves selected null; handleNetworkSelectionModeChange restores an empty placeholder before
   * using it.
   */
  public void clearSelectedNetwork(ActionEvent actionEvent) {
    LOGGER.info("Clear Selected Network " + actionEvent.getSource(), new Object[0]);
    selected = null;
  }


  public void setSelected(NetworkSummaryBean selected) {
    this.selected = selected;
  }

  public NetworkSummaryBean getSelected() {
    return selected;
  }
  
  /**
   * Acts only when exactly one row key is selected in pageFlowScope.networksRowKeys. The key is
   * taken as a network ID and matched against networks. The match becomes selected and gets its
   * label from the current mode, which changes the shared bean inside the list. The OK button is
   * enabled before matching, even if nothing matches, and is then refreshed through the component
   * two levels up.
   */
  public void handleSelectionEvent(SelectionEvent selectionEvent) {
    LOGGER.info("Selected Network " + selectionEvent.getSource(), new Object[0]);
    
    RowKeySet rks=getRowKeySet();
    disableOkBtn=false;
    if(rks.size()==1 ) {
        // row keys are network IDs
        Iterator rksIter = rks.iterator();
        String networkID = (String)rksIter.next();
        Iterator networksIter = networks.iterator();
        while (networksIter.hasNext()) {
            NetworkSummaryBean network = (NetworkSummaryBean)networksIter.next();
            if (networkID.equals(network.getNetworkID())) {
                selected = network;
                if(networkSelectionMode.equals(CUSTOM_NETWORK_SELECTION_MODE)) {
                  selected.setAssignedType("Custom Assigned");
                }
                else {
                  selected.setAssignedType("System Assigned");
                }
                break;
            }
        }
        AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().getParent().findComponent("okBtn"));
    } 
  }
  
  public void setDisableOkBtn(boolean disableOkBtn) {
    this.disableOkBtn = disableOkBtn;
  }

  public boolean isDisableOkBtn() {
    return disableOkBtn;
  }
  
  public void setMessageBean(NetworkSelectorMessageBean messageBean) {
      this.messageBean = messageBean;
  }

  public NetworkSelectorMessageBean getMessageBean() {
      return messageBean;
  }
  
  public void setNetworkSelectionMode(String networkSelectionMode) {
    this.networkSelectionMode = networkSelectionMode;
  }

  public String getNetworkSelectionMode() {
    return networkSelectionMode;
  }
  
  /**
   * Switching to custom disables OK while selected has no name and enables it otherwise. Switching
   * to any other value only relabels selected as system assigned and leaves the OK state as it
   * was. The OK button is refreshed in every case.
   */
  public void handleNetworkSelectionModeChange(ValueChangeEvent valueChangeEvent) {
    String newValue = valueChangeEvent.getNewValue().toString();
    if(newValue !=null && newValue.length()>0)
    {
        setNetworkSelectionMode(newValue);
        if (selected == null) { selected = new NetworkSummaryBean(); }
        if(newValue.equals(CUSTOM_NETWORK_SELECTION_MODE)) {
          String networkName=selected.getNetworkName();
          if(null==networkName || "".equals(networkName)) {
            setDisableOkBtn(true);
          }
          else{
            setDisableOkBtn(false);
          }
          selected.setAssignedType("Custom Assigned");
        }    
        else
        {
          selected.setAssignedType("System Assigned");
        }
    }  
    AdfUtil.addPartialTarget(valueChangeEvent.getComponent().getParent().getParent().findComponent("okBtn"));
   }
  
  public void setDisableTableView(boolean disableTableView) {
    this.disableTableView = disableTableView;
  }

  public boolean isDisableTableView() {
    return disableTableView;
  }
  
  /**
   * Selection state is read from page-flow scope, so handleSelectionEvent depends on the page
   * binding the table's selected rows to networksRowKeys there.
   */
  private RowKeySet  getRowKeySet() {
    return (RowKeySet) AdfUtil.resolveVariable("pageFlowScope.networksRowKeys"); 
  }
}
