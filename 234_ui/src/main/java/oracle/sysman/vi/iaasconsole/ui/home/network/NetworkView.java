/*
 * Backs the network page: it keeps which site, which view (tenant or service networks) and which
 * format (list or table) are shown, and owns one TableView per view to hold selection and reload
 * state. Network data comes from the tenantModel and serviceModel objects in page flow scope,
 * which this class selects and reads. Picking a site through processEvent checks the preferred
 * credential and, if it is valid, works out whether the user is a cloud or tenant admin; it also
 * clears selections and marks both tables for reload. Create and edit dialogs depend on call
 * order: beforeCreate or beforeEdit sets actionMode, getSelectedVnet and getEditMode read it while
 * the dialog is open, and afterAction or afterListAction clears it and reloads the table.
 */
package oracle.sysman.vi.iaasconsole.ui.home.network;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichToolbar;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api.VEthernet;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.infrastructure.ui.network.pojo.VnetBean;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class NetworkView implements ResourceProviderComboEventHandler {

	private static final Logger _logger = Logger.getLogger(NetworkView.class);
	public static final String LIST_FORMAT = "list";
	public static final String TABLE_FORMAT = "table";
	public static final String SERVICE = "SERVICE";
	public static final String TENANT = "TENANT";
	/**
	 * Chooses which model, TableView, toolbar and row key are used; any value other than TENANT is
	 * treated as the service view.
	 */
	private String viewSelection = TENANT;
	private boolean siteRegistered = false;
	private boolean tenantAdmin = false;
	private boolean cloudAdmin = false;
	private String selectedSite;
	private String format = LIST_FORMAT;
	/**
	 * Empty means no dialog is open; beforeCreate and beforeEdit set "create" or "edit", and the
	 * after-action handlers reset it to empty.
	 */
	private String actionMode = "";
	/**
	 * Selected list item index, or -1 for none; read by getRowKey only in list format.
	 */
	private int listKey = -1;
	private RichListView listView;
	private TableView tenantView;
	private TableView serviceView;
	private RichPanelGroupLayout allTables;
	/**
	 * Set by the constructor and by processEvent; the admin role lookup in processEvent runs only
	 * when this is true.
	 */
	private boolean preferredCredentialsValid= false;

	// testing constructor
	public NetworkView(boolean uiTest) {
		this.tenantView = new TableView(this);
		this.serviceView = new TableView(this);
	}

	public NetworkView() {
		this.tenantView = new TableView(this);
		this.serviceView = new TableView(this);
		// The first registered provider becomes the default site, and its credential is checked
		// without a dialog. Roles are not looked up here, so cloudAdmin and tenantAdmin stay false
		// until processEvent runs. An empty provider list leaves siteRegistered false and
		// selectedSite null.
		try {
			List<IaaSResourceProvider> providers = ResourceProviderService.getResourceProviders();
			if (providers.size() > 0) {
				selectedSite = providers.get(0).getName();
				siteRegistered = true;
				preferredCredentialsValid = checkCredentialSetAndValid(false);
			}
		} catch (SQLException e) {
			_logger.severe("Faild to get Resource Provider.", e);
		} catch (CfwException e) {
			_logger.severe("Faild to get Resource Provider.", e);
		}
	}

	/**
	 * Combo event handler. Called when site is changed/selected. Set the site name and reset the views.
	 */
	@Override
	public void processEvent(Object eventPayload) {
		// The payload must be a String site name; any other type fails this cast.
		selectedSite = (String) eventPayload;
		// Passing true makes a missing or invalid credential show an error dialog to the user.
		preferredCredentialsValid = checkCredentialSetAndValid(true);
		tenantView.setReloadTable(true);
		serviceView.setReloadTable(true);
		// reset the selected row keys
		tenantView.clearSelectedRows();
		serviceView.clearSelectedRows();

		// Roles are reset before the lookup, so an invalid credential, a null credential or any
		// exception below leaves both false.
		tenantAdmin = false;
		cloudAdmin = false;
		if (preferredCredentialsValid) {
			try {
				ViCredential viCred = Utils.getNimbulaPreferredCredential(selectedSite);
				if (viCred != null) {
					java.sql.Connection conn = oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getConnection();
					EMTarget nimbulaSiteTarget = new EMTarget(selectedSite, "oracle_nimbula_site");
					VirtualizationContext viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
					String userName = viCred.getUserName();

					// Tenant admin is queried only when the user is not a cloud admin, so at most
					// one of the two flags ends up true.
					cloudAdmin = ViServiceUtil.isCloudAdmin(viContext, userName);
					if (!cloudAdmin) {
						tenantAdmin = ViServiceUtil.isTenantAdmin(viContext, userName);
					}
				}
			} catch (Exception e) {
				_logger.fine(e.getMessage(), e);
			}
		}
		// Redraws the region holding both tables so the reset selections and reload flags take
		// effect on screen.
		AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
		adfFacesContext.addPartialTarget(allTables);
	}

	/**
	 * Returns true only when a preferred credential exists and Utils.validateCredential accepts
	 * it. An exception while fetching the credential is treated as no credential. A
	 * ViServiceException during validation is logged but shows no dialog, and false is returned.
	 */
	private boolean checkCredentialSetAndValid(boolean showMessage) {
		boolean credSetAndValid = false;
		ViCredential prefCred = null;
		try {
			prefCred = Util.getNimbulaPreferredCredential(selectedSite);
		} catch (Exception e) {
			_logger.info("Failed to get preferred credential", new Object[] { e });
		}
		if (prefCred == null) {
			String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle("ORCHESTRATION_NOT_SET_ERROR"); //$NON-NLS-1$
			if (showMessage) {
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
			}
			_logger.info(message, new Object[0]);
		} else {
			try {
				credSetAndValid = Utils.validateCredential(selectedSite);
				if (!credSetAndValid) {
					String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle("INVALID_NIMBULA_SITE_CREDENTIALS");
					if (showMessage) {
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
					}
					_logger.info(message, new Object[0]);
				}
			} catch (ViServiceException e) {
				_logger.severe("Unable to validate preferred credential. Check the provided user name and password.", e);
			}
		}
		return credSetAndValid;
	}
	/**
	 * Hard code the site type.
	 * 
	 * @return
	 */
	public String getSiteType() {
		// Matches the target type string used when building contexts in processEvent and
		// processDelete.
		return "oracle_nimbula_site";
	}

	// mode used for the visibility of the edit subform
	public String getEditMode() {
		// Any actionMode other than "edit", including the empty reset value, reports "create".
		return "edit".equals(actionMode) ? "edit" : "create";
	}

	/**
	 * Get the selected VnetBean for edit and delete.
	 * 
	 * @return
	 */
	public VnetBean getSelectedVnet() {
		// In create mode a fresh IPoIB bean is built; for users who are not cloud admins it is
		// prefilled with the tenant name and the first tenant VEthernet. In any other mode,
		// including empty, the bean is looked up in the current model by getRowKey(), which is -1
		// when nothing is selected. Returns null when the model cannot be resolved outside create
		// mode.
		VnetBean vNet = null;
		NetworkModel model = getModel();
		// for creation return an empty bean
		if ("create".equals(actionMode)) {
			vNet = new VnetBean();
			vNet.setType("IPoIB");
			if (!cloudAdmin) {
				vNet.setCustomerName(getTenantName());
				if (model != null) {
					// set the first VEthernet for the combo selection
					List<VEthernet> tenantVEthers = getTenantVEthers(model.getVEthernets());
					if(tenantVEthers.size() > 0)
						vNet.setVethernet(tenantVEthers.get(0).getName());
				}
			}
			// for edit return the VnetBean
		} else if (model != null) {
			vNet = model.getVnet(getRowKey());
		}
		return vNet;
	}
	/**
	 * Keeps only entries whose svcnet is exactly the empty string; a null svcnet or any non-empty
	 * value is left out. A null input gives an empty list.
	 */
	private List<VEthernet> getTenantVEthers(List<VEthernet>vEthers){
		List<VEthernet> tenantVEthers = new ArrayList<VEthernet>();
		if(vEthers != null) {
			for(VEthernet vEther : vEthers) {
				String svcnet = vEther.getSvcnet();
				if(svcnet != null && svcnet.equals("")) {
					tenantVEthers.add(vEther);
				}
			}
		}
		return tenantVEthers;
	}
	/**
	 * The tenant is the text from the second character up to the last '/'. For example,
	 * "/tenantA/user1" has its last '/' at index 8, so substring(1, 8) gives "tenantA". A name
	 * with no '/', or with only a leading '/', gives "". Errors are logged at fine level and also
	 * give "".
	 */
	private String getTenantName() {
		String tenant = "";
		try {
			ViCredential viCred = Utils.getNimbulaPreferredCredential(selectedSite);
			if (viCred != null) {
				String userName = viCred.getUserName();
				if (null != userName && userName.lastIndexOf('/') > 0) {
					tenant = userName.substring(1, userName.lastIndexOf('/'));
				}
			}
		} catch (Exception e) {
			_logger.fine(e.getMessage(), e);
		}
		return tenant;
	}

	/**
	 * Build the delete confirmation message.
	 * 
	 * @return
	 */
	public String getDeleteMessage() {
		// The name is null when nothing is selected, and that null is passed into the message.
		return Utils.getResourceString("MYNET_DELETE_NET_CONFIRM", getSelectedNetName());
	}

	/**
	 * Get the select NetworkInfo object from the selected table format.
	 * 
	 * @return
	 */
	public NetworkInfo getSelectedNetInfo() {
		// Table format reads the selected row data of the table for the current view. List format
		// checks that the list has at least one selected key, then returns the list's current row
		// data. Returns null when the component is not bound yet or no key is selected.
		NetworkInfo rowData = null;
		RowKeySet keys = null;
		if (isTableFormat()) {
			TableView tableView = getTableView();
			RichTable table = tableView.getTable();
			if (table != null) {
				keys = table.getSelectedRowKeys();
				if (keys != null && keys.size() > 0) {
					rowData = (NetworkInfo) table.getSelectedRowData();
				}
			}
		} else {
			if (listView != null) {
				keys = listView.getSelectedRowKeys();
				if (keys != null && keys.size() > 0) {
					rowData = (NetworkInfo) listView.getRowData();
				}
			}
		}
		return rowData;
	}

	/**
	 * Return the name of the selected network.
	 * 
	 * @return
	 */
	public String getSelectedNetName() {
		String netName = null;
		NetworkInfo netInfo = getSelectedNetInfo();
		if (netInfo != null) {
			netName = netInfo.getName();
		}
		return netName;
	}

	/**
	 * Get the type of the selected network
	 * 
	 * @return
	 */
	public String getSelectedNetType() {
		String netType = null;
		NetworkInfo netInfo = getSelectedNetInfo();
		if (netInfo != null) {
			netType = netInfo.getType();
		}
		return netType;
	}

	/**
	 * Process the delete of a VNet and reset the model.
	 * 
	 * @return
	 */
	public String processDelete() {
		// Always works on the tenant model, whatever the current view. It builds a context from
		// the site's preferred credential, deletes the VNet by name, then removes the matching
		// entry locally so the table updates without a reload. If no credential is stored, only a
		// warning is logged and no dialog is shown. Failures show an error dialog; a
		// ViServiceException reports its root cause message. The null return keeps JSF on the same
		// page.
		NetworkModel pagemodel = getTenantModel();
		String netName = getSelectedNetName();
		if (null != pagemodel && null != pagemodel.getNetworks() && !Utils.isEmpty(netName)) {
			try {
				EMTarget nimbulaSiteTarget;
				nimbulaSiteTarget = new EMTarget(selectedSite, getSiteType());

				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				EMCredentialInfo credInfo = null;
				credInfo = ViServiceUtil.getPreferredCredentialInfo(selectedSite, "oracle_nimbula_site", ResourceManager.Type.Nimbula);
				ViCredential viCred = null;
				if (credInfo != null) {
					viCred = ViServiceUtil.getCredentialsFromGuid(selectedSite, getSiteType(), credInfo.getCredentialGuid());
					VirtualizationContext viContext = new VirtualizationContext(conn, nimbulaSiteTarget, viCred);
					NetworkManagerFactory factory = NetworkManagerFactory.getInstance();

					NetworkManager networkManager = null;
					networkManager = factory.getNetworkManager();

					networkManager.deleteVnet(viContext, netName);

					NetworkInfo netInfo = getSelectedNetInfo();
					if (netInfo != null) {
						List networks = pagemodel.getNetworks();
						int netIndex = networks.indexOf(netInfo);
						// The same index is removed from both lists, so getNetworks and getVNets
						// must stay in parallel order.
						if (netIndex > -1) {
							networks.remove(netIndex);
							pagemodel.getVNets().remove(netIndex);
						}
					}

					String successMsg = Utils.getResourceString("MYNET_DELETE_VNET_SUCCESS");
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
					AdfUtil.addPartialTarget(allTables);
				} else {
					String missCredentialMessage = Utils.getResourceString("MYNET_CREDENTIALS_EMPTY_ERROR_DETAIL", selectedSite);
					_logger.warning(missCredentialMessage, new Object[0]);
				}
			} catch (ViServiceException ex) {
				_logger.severe(ex.getMessage(), ex);
				Utils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg", "MYNET_DELETE_VNET_FAILURE",
						"MYNET_DELETE_VNET_FAILURE_DETAIL", new Object[] { ex.getRootCauseMessage() });
			} catch (Exception e) {
				_logger.severe(e.getLocalizedMessage(), e);
				Utils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg", "MYNET_DELETE_VNET_FAILURE",
						"MYNET_DELETE_VNET_FAILURE_DETAIL", new Object[] { e.getMessage() });
			}
		}
		return null;
	}

	/**
	 * Set edit mode before displaying the dialog.
	 * 
	 * @param ae
	 */
	public void beforeCreate(ActionEvent ae) {
		// Read by getSelectedVnet and getEditMode while the create dialog is open.
		actionMode = "create";
	}

	/**
	 * Set edit mode before getting the selected VNet for edit and display.
	 * 
	 * @param ae
	 */
	public void beforeEdit(ActionEvent ae) {
		// With "edit", getSelectedVnet looks up the bean at the current row key.
		actionMode = "edit";
	}

	/**
	 * No-op before showing the popup dialog.
	 * 
	 * @param ae
	 */
	public void beforeDelete(PopupFetchEvent ae) {
	}

	/**
	 * Reset the edit mode and reload the model and views.
	 * 
	 * @param re
	 * @return
	 */
	public String afterAction(ReturnEvent re) {
		// Only the table view for the current selection is marked for reload.
		actionMode = "";
		getTableView().setReloadTable(true);
		AdfUtil.addPartialTarget(allTables);
		return null;
	}

	/**
	 * Reset the edit mode and reload the model and the list view.
	 * 
	 * @param re
	 * @return
	 */
	public String afterListAction(ReturnEvent re) {
		// Same as afterAction, but it redraws the list component instead of the tables region.
		actionMode = "";
		getTableView().setReloadTable(true);
		AdfUtil.addPartialTarget(listView);
		return null;
	}

	/**
	 * True if a tenant IPoIB network is selected.
	 * 
	 * @return
	 */
	public boolean isTenantIPoIBRowSelected() {
		// Service-view rows never count, and the type must equal "ipoib" exactly, in lower case.
		if (this.isService()) {
			return false;
		}
		if ("ipoib".equals(getSelectedNetType())) {
			return true;
		}
		return false;
	}
	public boolean isService() {
		return SERVICE.equals(viewSelection);
	}
	public boolean isTenant() {
		return TENANT.equals(viewSelection);
	}
	public boolean isServiceTable() {
		return isService() && isTableFormat();
	}
	public boolean isTenantTable() {
		return isTenant() && isTableFormat();
	}
	public boolean isServiceList() {
		return isService() && isListFormat();
	}
	public boolean isTenantList() {
		return isTenant() && isListFormat();
	}
	public boolean isTenantAdmin() {
		return tenantAdmin;

	}

	/**
	 * Get the correct model for tenant or service.
	 * 
	 * @return
	 */
	public NetworkModel getModel() {
		// A null or unrecognised selection falls through to the service model.
		if (isTenant()) {
			return getTenantModel();
		} else {// must be service
			return getServiceModel();
		}
	}

	/**
	 * Wrapper for model.getNetworks(). If model is null return an empty List.
	 * 
	 * @return
	 */
	public List<NetworkInfo> getModelNetworks() {
		// Returns a new empty list on each call when no model resolves, so changes to it are not
		// kept.
		NetworkModel model = getModel();
		if (model != null) {
			return model.getNetworks();
		}
		return new ArrayList<NetworkInfo>();
	}

	/**
	 * Get the tenant model from the page flow scope expression.
	 * 
	 * @return
	 */
	public NetworkModel getTenantModel() {
		NetworkModel model = null;
		try {
			// Resolution failures are logged and return null; callers such as getSelectedVnet and
			// processDelete check for null.
			model = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.tenantModel");
		} catch (Exception e) {
			_logger.severe("Failed to get tenant NetworkModel.", e);
		}
		return model;
	}

	/**
	 * Get the service model from the page flow scope expression.
	 * 
	 * @return
	 */
	public NetworkModel getServiceModel() {
		NetworkModel model = null;
		try {
			model = (NetworkModel) AdfUtil.resolveVariable("pageFlowScope.serviceModel");
		} catch (Exception e) {
			_logger.severe("Failed to get service NetworkModel.", e);
		}
		return model;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat() {
		return format;
	}

	public void switchToList() {
		format = LIST_FORMAT;
	}

	public void switchToTable() {
		format = TABLE_FORMAT;
	}

	public boolean isTableFormat() {
		return TABLE_FORMAT.equals(format);
	}

	public boolean isListFormat() {
		return LIST_FORMAT.equals(format);
	}

	public void setSelection(String selection) {
		viewSelection = selection;
		// Runs after the assignment, so it is the newly chosen view's table that reloads.
		getTableView().setReloadTable(true);
	}

	public String getSelection() {
		return viewSelection;
	}

	public void setSelectedSite(String selectedSite) {
		this.selectedSite = selectedSite;
	}

	public String getSelectedSite() {
		return selectedSite;
	}

	public void setSiteRegistered(boolean siteRegistered) {
		this.siteRegistered = siteRegistered;
	}

	public boolean isSiteRegistered() {
		return siteRegistered;
	}

	public void setListView(RichListView listView) {
		this.listView = listView;
	}

	public RichListView getListView() {
		return listView;
	}
	/**
	 * Only the first added key is kept. The cast assumes the list view uses Integer row keys; an
	 * empty added set means no item is selected.
	 */
	public void listSelection(SelectionEvent e) {
		Object[] keys = e.getAddedSet().toArray();
		listKey = keys.length > 0 ? ((Integer) keys[0]).intValue() : -1;
	}

	/**
	 * Get the selected row key for any view format.
	 * 
	 * @return
	 */
	public int getRowKey() {
		// Returns -1 when nothing is selected. In table format the key comes from the active
		// TableView; in list format it comes from listKey.
		int rowIndex = -1;
		if (isTableFormat()) {
			if (isTenant()) {
				rowIndex = tenantView.getRowKey();
			} else {
				rowIndex = serviceView.getRowKey();
			}
		} else {
			rowIndex = listKey;
		}
		return rowIndex;
	}

	/**
	 * Check if refresh the panel and check the table for a selected row. If a row is selected return true to display the vnet IPs.
	 * 
	 * @return
	 */
	public boolean isDisplayIPs() {

		// The list format never shows IPs. The old key is saved first because isRowSelected
		// overwrites the TableView's row key. If no row is selected, the first row is selected and
		// the check repeats. The region is redrawn only when going from no selection to a
		// selection, so repeated renders do not queue repeated partial refreshes.
		if (isListFormat()) {
			return false;
		}
		TableView tableView = getTableView();
		int oldRowKey = tableView.getRowKey();
		boolean rowIsSelected = tableView.isRowSelected();
		if (!rowIsSelected) {
			if (tableView.selectFirstRow()) {
				rowIsSelected = tableView.isRowSelected();
			}
		}
		// only refresh once to prevent multiple partial refreshes
		if (oldRowKey < 0 && rowIsSelected) {
			AdfUtil.addPartialTarget(allTables);
		}
		return rowIsSelected;
	}

	public RichToolbar getNetworkToolbar() {
		if (isTenant()) {
			return this.tenantView.getToolbar();
		} else {
			return this.serviceView.getToolbar();
		}
	}

	public TableView getTableView() {
		if (isTenant()) {
			return tenantView;
		} else {
			return serviceView;
		}
	}

	/**
	 * Any value other than TENANT, including null, returns the service view.
	 */
	public TableView getTableView(String viewType) {
		if (TENANT.equals(viewType)) {
			return tenantView;
		} else {
			return serviceView;
		}
	}

	public void setAllTables(RichPanelGroupLayout allTables) {
		this.allTables = allTables;
	}

	public RichPanelGroupLayout getAllTables() {
		return allTables;
	}

	public void setTenantView(TableView tenantView) {
		this.tenantView = tenantView;
	}

	public TableView getTenantView() {
		return tenantView;
	}

	public void setServiceView(TableView serviceView) {
		this.serviceView = serviceView;
	}

	public TableView getServiceView() {
		return serviceView;
	}

	public void setCloudAdmin(boolean cloudAdmin) {
		this.cloudAdmin = cloudAdmin;
	}

	public boolean isCloudAdmin() {
		return cloudAdmin;
	}

	public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
		this.preferredCredentialsValid = preferredCredentialsValid;
	}

	public boolean isPreferredCredentialsValid() {
		return preferredCredentialsValid;
	}
}
