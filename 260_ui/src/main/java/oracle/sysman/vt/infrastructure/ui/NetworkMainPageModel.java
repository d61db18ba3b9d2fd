/*
 * Backs a page that lists the networks and VLAN groups of one VM manager target, named by
 * ovmMgrName. On construction or on refresh, initializeData checks whether the manager is version
 * 3.3.1 or later, loads networks and VLAN groups through a NetworkManager after setting an OMS
 * read context, picks the create-VLAN label from that version flag, and then checks operator
 * privilege. Networks are kept twice: as summary beans for display and filtering, and as raw
 * Network objects used to turn the selected UUID into a name.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.VlanGroup;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

public class NetworkMainPageModel {

	private static final Logger LOGGER = Logger.getLogger(NetworkMainPageModel.class);
	private String queryString;
	private List<NetworkSummaryBean> networks;
	private List<Network> networkList;
	private String selectedNetworkID;
    private List<VLANGroupBean> vlanGroups;
	private String ovmMgrName;
	private boolean hasOperatorPrivilege = false;
	private String createVlanLabel = null; // depends on OVM version
	/**
	 * True when the manager version compares at or above 3.3.1. If the version lookup fails, it
	 * keeps its previous value, which is false on first load.
	 */
	private boolean ovm33plus;

	/**
	 * Reloads all page data through initializeData, then returns a fixed outcome string for
	 * navigation.
	 */
	public String refresh() {
		this.initializeData();
		return "vt-infrastructure-networks";
	}

	@PostConstruct
	public void initializeData() {
        // Check the OVM version, to pick the create-VLAN label
        try {
            // A compare result of zero or more means the version is 3.3.1 or later. Any exception
            // is only logged, so loading goes on with the old flag and the label falls back to the
            // VLAN-group text.
            setOvm33plus(VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.3.1") >= 0);
        }
        catch (Exception sqex) {
            LOGGER.severe("Error getting ovm manager version  version", sqex);
        }
		// Each loader sets its own read context before querying, and both run before the privilege
		// check.
		this.getAllNetworks();
        this.getAllVlanGroups();
		if (ovm33plus) {
			this.setCreateVlanLabel(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
																"CREATE_VLAN_INTERFACES"));
		}
		else {
		this.setCreateVlanLabel(UIUtils.getResourceValue("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
															"CREATE_VLAN_GROUP"));
		}
		this.checkAndSetOperatorPrivilege();
	}

    public void getAllVlanGroups() {
        //  Establish a OMS connection.
        try {
            // A failure here shows an error and is logged, but the method still goes on to query
            // the network manager.
            EMOVMIntegrationContext.setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");
        } catch (EMOVMCommunicationServiceException scex) {
            UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
                                               "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
            LOGGER.severe(scex.getMessage(), scex);
        }
        //  Get the VlanGroups.
        NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
        NetworkManager nwManager = null;
        nwManager = factory.getNetworkManager();
        List<VlanGroup> vgs = null;
        try {
            vgs = nwManager.getVlanGroups();
        } catch (VirtualizationException ex) {
            LOGGER.severe(ex.getMessage(), ex);
            UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "VLAN_GROUPS_FAILURE", "VLAN_GROUPS_FAILURE_DETAIL");
        }
        // On an error or an empty result vlanGroups is reset to an empty list, so a refresh does
        // not keep groups from an earlier load.
        this.vlanGroups = new ArrayList<VLANGroupBean>();
        if (null != vgs && !vgs.isEmpty()) {
            for (VlanGroup vg : vgs) {
                this.vlanGroups.add(new VLANGroupBean(vg));
            }
        }
        
    }




	/**
	 * Returns the networks field itself, not a copy, when the query is null or blank or when
	 * networks is null. Otherwise it returns a new list of beans whose name contains the trimmed
	 * query. The match is case-sensitive: a query of " lan " becomes "lan", which matches "vlan10"
	 * but not "LAN1".
	 */
	public List<NetworkSummaryBean> getNetworksList() {

		List<NetworkSummaryBean> networksList = new ArrayList<NetworkSummaryBean>();

		if (this.queryString == null || "".equals(this.queryString.trim()) || networks == null)
			networksList = networks;
		else {
			for (NetworkSummaryBean n : networks) {

				if (n.getNetworkName().indexOf(this.queryString.trim()) != -1)
					networksList.add(n);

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

	public void setNetworks(List<NetworkSummaryBean> networks) {
		this.networks = networks;
	}

	public List<NetworkSummaryBean> getNetworks() {
		return this.networks;
	}

	private void getAllNetworks() {
		//  Establish a OMS connection.
		try {
             EMOVMIntegrationContext.setOMSReadContext(this.ovmMgrName, "oracle_vm_manager");
		} catch (EMOVMCommunicationServiceException scex) {
			UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", 
					                 "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
			LOGGER.severe(scex.getMessage(), scex);
		}
	    //  Get the networks.
		NetworkManagerFactory factory = NetworkManagerFactory.getInstance();
		NetworkManager nwManager = null;
	    nwManager = factory.getNetworkManager();
		List<Network> nets = null;
		try {
			nets = nwManager.getNetworks();
		} catch (VirtualizationException ex) {
			LOGGER.severe(ex.getMessage(), ex);
			UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "NETWORK_LIST_FAILURE", "NETWORK_LIST_FAILURE_DETAIL");
		}
		// As with VLAN groups, networks is reset to an empty list when the fetch fails or
		// returns nothing, while networkList below is always overwritten, possibly with null.
		this.networks = new ArrayList <NetworkSummaryBean> ();
		if (null != nets && !nets.isEmpty()) {
			for (Network n : nets) {
				this.networks.add(new NetworkSummaryBean(n));
			}
		}
        // Keeps the raw fetch result, which is null on failure, for getSelectedNetworkName to
        // search by UUID.
        this.networkList = nets;
	}

	public void setOvmMgrName(String ovmMgrName) {
		this.ovmMgrName = ovmMgrName;
	}

	public String getOvmMgrName() {
		return this.ovmMgrName;
	}

	public void setSelectedNetwork(String selectedNetwork) {
		this.selectedNetworkID = selectedNetwork;
	}

	public String getSelectedNetwork() {
		return this.selectedNetworkID;
	}

	public void setVlanGroups(List<VLANGroupBean> vlanGroups) {
		this.vlanGroups = vlanGroups;
	}

	public List<VLANGroupBean> getVlanGroups() {
		return vlanGroups;
	}

	/**
	 * Skipped when ovmMgrName is null. Otherwise it asks whether the current user holds
	 * OPERATOR_TARGET on the manager target, using the execution context's connection. On a SQL,
	 * invalid-target or virtualization error only a warning is logged, and hasOperatorPrivilege
	 * keeps its prior value, which starts as false.
	 */
	public void checkAndSetOperatorPrivilege() {
		if (this.ovmMgrName != null) {
			try {
				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				PrivilegeType[] priv = new PrivilegeType[1];
				priv[0] = PrivilegeType.OPERATOR_TARGET;
				// Uses the fully qualified class name because the imported VtServiceUtil name
				// already refers to a different class.
				this.hasOperatorPrivilege = oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(this.ovmMgrName, "oracle_vm_manager", priv, conn);
			} 
			catch (SQLException sqle) {
				LOGGER.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
			}	
			catch (InvalidTargetException ite) {
				LOGGER.warning("Cannot check privilege. Target " + ovmMgrName + " (" + "oracle_vm_manager" + ") is not valid.", ite);
			} 
			catch (VirtualizationException ve) {
				LOGGER.warning("Error while checking privilege for target " + ovmMgrName + " (" + "oracle_vm_manager" + ")", ve);
			}
		}

	}

	public boolean getHasOperatorPrivilege () {
		return hasOperatorPrivilege;
	}
    
    public void setNetworkList(List<Network> networkList) {
        this.networkList = networkList;
    }

    public List<Network> getNetworkList() {
        return networkList;
    }


    /**
     * Does a linear search of the raw networkList for the first network whose UUID equals
     * selectedNetworkID, skipping networks with a null UUID. It returns an empty string when
     * nothing is selected, when the list is null or empty, or when no UUID matches. For example, a
     * selected id of "abc" against networks with UUIDs "x" and "abc" returns the second network's
     * name.
     */
    public String getSelectedNetworkName() {
        String rtnVal = "";
        
        if (null != selectedNetworkID && selectedNetworkID.length() > 0 && null != networkList && networkList.size() > 0) {
            for (Network net : networkList) {
                if (null != net.getUUID() && net.getUUID().equals(this.selectedNetworkID)) {
                    rtnVal = net.getNetworkName();
                    break;
                }
            }
        }
       return rtnVal; 
    }

    public void setCreateVlanLabel(String createVlanLabel) {
        this.createVlanLabel = createVlanLabel;
    }

    /**
     * Holds the resource text chosen in initializeData, which is the VLAN-interfaces label for
     * version 3.3.1 and later and the VLAN-group label otherwise.
     */
    public String getCreateVlanLabel() {
        return createVlanLabel;
    }

	/**
	 * Set by initializeData from the version comparison; the label is chosen from this flag right
	 * after both lists load.
	 */
	public void setOvm33plus(boolean ovm33plus) {
		this.ovm33plus = ovm33plus;
	}

	public boolean isOvm33plus() {
		return ovm33plus;
	}
}
