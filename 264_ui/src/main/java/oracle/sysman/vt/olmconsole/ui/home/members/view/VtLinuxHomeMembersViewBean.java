package oracle.sysman.vt.olmconsole.ui.home.members.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.sysman.emSDK.app.viewpublishing.NavigationUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olmconsole.ui.home.members.model.HostModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Backing bean for the Linux home members page: search and filter listeners, the host table's row
 * selection, and navigation to core metric details. Each listener looks up the view-scoped
 * VtLinuxHomeMembersBean through EL instead of holding a reference to it.
 */
public class VtLinuxHomeMembersViewBean extends EMObject {

	// logger
	private static final Logger m_logger = Logger.getLogger(VtLinuxHomeMembersViewBean.class);

	// components constants
	private static final String CONFIGURE_BUTTON = "emT:AHPC:ctb2";
	/**
	 * Client IDs are full naming-container paths; if the page layout changes, findComponent
	 * returns null and the button is simply left untouched.
	 */
	private static final String REMOVE_BUTTON = "emT:AHPC:ctb3";
	private static final String TARGET_TYPE = "host";
	private static final String CORE_METRIC_DETAILS_URL = "core-metric-details";
	private static final String RUN_HOST_COMMAND_URL = "console/target/multiTarget?executeApp=executeCMD&event=launch&ctxType=Hosts";
	private static final String GOTO_CORE_HOST_ALLHOST = "goto_core-host-allhost";
	/**
	 * Passed as the returnUrl, so the metric details page leads back to the all-hosts page.
	 */
	private static final String GOTO_ALLHOSTS_URL = "/em/faces/core-host-allhost";

	// Panels constants
	public static final String SIMPLE_SRCH_PANEL_ID = "emT:vt-linux-homeMembers-search:pgsrch";
	public static final String ADV_SRCH_PANEL_ID = "emT:vt-linux-homeMembers-search:pgsrchAdvanced";
	public static final String HOST_TABLE_ID = "emT:vt-linux-homeMembers-result:AHPC:ts1";

	// bean name in EL expression
	private static final String VT_LINUX_HOMEMEMBERS_BEAN = "viewScope.vt_linux_homeMembers";

	/*
	 * Simple search submit Button
	 */
	public void handleHostNameSubmit(ActionEvent ae) {
		if (ae != null) {
			// The model is cleared and the table model set to null before fetchData, so the table
			// rebuilds from fresh rows instead of showing stale ones.
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);
			bean.getModel().reset();
			bean.getModel().setHostsModel(null); // reset the table model
			// Search type "1" marks a simple search, which does not apply filterHostList; advanced
			// search and reset use "2".
			bean.setSearchType("1");
			bean.fetchData();
			// Both the table and the search panel have to be re-rendered, because a partial submit
			// only refreshes the components named here.
			doPartialTrigger(HOST_TABLE_ID);
			doPartialTrigger(SIMPLE_SRCH_PANEL_ID);
		}
		/*
		 * check the button listener implementation
		 */
		else {
			// A new Exception is logged only to capture the stack trace of the misconfigured
			// listener caller.
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/*
	 * search button
	 */
	public void handleAdvanceSubmit(ActionEvent ae) {
		if (ae != null) {
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);
			bean.getModel().reset();
			bean.setSearchType("2");
			// Unlike simple search, this also runs filterHostList so the advanced-search filters
			// are applied.
			populateHostTable(bean);
		}
		/*
		 * check the button listener implementation
		 */
		else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/*
	 * reset search button
	 */
	public void handleResetSubmit(ActionEvent ae) {
		if (ae != null) {
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);

			bean.getModel().reset();
			bean.getModel().setHostsModel(null); // reset the table model
			bean.setSearchType("2");
			bean.fetchData();
			// Reset also hides the attribute filter panels, which is why the advanced panel is
			// refreshed rather than the simple one.
			bean.resetASFVisibility(); // reset asf visibility
			doPartialTrigger(HOST_TABLE_ID);
			doPartialTrigger(ADV_SRCH_PANEL_ID);
		}
		/*
		 * check the button listener implementation
		 */
		else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/*
	 * Listener to make status asf panel visible (from search panel )
	 */
	public void handleStatusASFVisible(ActionEvent ae) {
		if (ae != null) {
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);

			// Each click toggles the panel, and the filter value is cleared either way, so hiding
			// a panel also drops its effect on the results.
			bean.setIsStatusASFVisible(!bean.getIsStatusASFVisible());
			// 100 is the "none" entry for the status menu, unlike the other menus, which use 0.
			bean.setStatus(100); // reset the menu item to none
			populateHostTable(bean);
			doPartialTrigger(ADV_SRCH_PANEL_ID);
		}
	}

	/*
	 * Listener to make os version asf panel visible (from search panel )
	 */
	public void handleOsVersionASFVisible(ActionEvent ae) {
		if (ae != null) {
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);

			bean.setIsOsVersionASFVisible(!bean.getIsOsVersionASFVisible());
			bean.setOsVersion(0); // reset the menu item to none
			populateHostTable(bean);
			doPartialTrigger(ADV_SRCH_PANEL_ID);
		}
	}

	/*
	 * Listener to make incidents asf panel visible(from search panel )
	 */
	public void handleIncidentsASFVisible(ActionEvent ae) {
		if (ae != null) {
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);

			bean.setIsIncidentsASFVisible(!bean.getIsIncidentsASFVisible());
			bean.setIncidents(0); // reset the menu to none

			// The comparator and value are cleared along with the menu, so no half-filled
			// condition stays behind.
			bean.setIncidentsComparator(0);
			bean.setIncidentsValue("");
			populateHostTable(bean);
			doPartialTrigger(ADV_SRCH_PANEL_ID);
		}
	}

	/*
	 * Listener to make compliance violations asf panel visible (from search panel )
	 */
	public void handleComplianceViolationsASFVisible(ActionEvent ae) {
		if (ae != null) {
			VtLinuxHomeMembersBean bean = (VtLinuxHomeMembersBean) EMObjectUtil.getEMObject(VT_LINUX_HOMEMEMBERS_BEAN);

			bean.setIsComplianceViolationsASFVisible(!bean.getIsComplianceViolationsASFVisible());
			bean.setComplianceViolations(0); // reset the menu to none

			bean.setComplianceViolationsComparator(0);
			bean.setComplianceViolationsValue("");
			populateHostTable(bean);
			doPartialTrigger(ADV_SRCH_PANEL_ID);
		}
	}

	// common partial trigger for the search panels and the host table
	public void doPartialTrigger(String uicompStr) {
		// A missing component is ignored, so a wrong ID fails silently with no refresh.
		UIComponent uicomp = AdfUtil.findComponent(uicompStr);
		if (uicomp != null) {
			AdfUtil.addPartialTarget(uicomp);
		}
	}

	// helper method for the advanced search and asf listeners
	private void populateHostTable(VtLinuxHomeMembersBean bean) {
		// Order matters: the model must be cleared before fetchData, and filtering must follow the
		// fetch.
		bean.getModel().setHostsModel(null); // reset the table model
		bean.fetchData(); // fetch the data
		bean.filterHostList();
		doPartialTrigger(HOST_TABLE_ID);
	}

	// listener for core metric details
	public String handleCoreMetricDetailsRequest(ActionEvent ae) {
		// Only the first selected host is used; with no selection there is no redirect, but the
		// outcome is still returned.
		List<HostModel> tgts = getTargets();
		if (tgts != null && tgts.size() > 0) {

			/*
			 * host name
			 */
			String targetName = tgts.get(0).getTargetName();
			/*
			 * metric
			 */
			String metric = (String) ae.getComponent().getAttributes().get("metric");

			/*
			 * metric column
			 */
			String metric_column = (String) ae.getComponent().getAttributes().get("metric_column");

			HashMap<String, String> properties = new HashMap<String, String>();
			properties.put("target", targetName);
			properties.put("type", TARGET_TYPE);
			properties.put("pageType", "byDay");
			properties.put("condition", "false");
			properties.put("metric", metric);
			properties.put("metricColumn", metric_column);
			properties.put("hasInfo", "false");
			properties.put("returnUrl", GOTO_ALLHOSTS_URL);
			// The path starts from the Faces servlet path, which may already carry the context
			// root, so the result can begin with "/em/em/".
			String url = URLUtil.getURL(EMServletUtil.getFacesServletPath(getCurrentRequest().getSession()
					.getServletContext()) + "/" + CORE_METRIC_DETAILS_URL, properties, null, true);

			url = formatUrl(url); // chop a duplicated "/em" prefix
			try {
				NavigationUtil.redirectToPage(url);
			} catch (Exception m) {
				m_logger.severe("Unable to navigate!", m);
			}

		}

		return GOTO_CORE_HOST_ALLHOST;
	}

	/**
	 * Any selection enables Configure and Remove and swaps in their enabled icons. Nothing here
	 * disables them again.
	 */
	public void handleRowSelection(SelectionEvent ae) {
		if (ae != null) {
			// enable buttons
			// configure button
			UIComponent uicompconfigure = AdfUtil.findComponent(CONFIGURE_BUTTON);
			if (uicompconfigure != null) {
				((RichButton) uicompconfigure).setDisabled(false);
				((RichButton) uicompconfigure).setIcon("/images/update_ena.png");
			}
			// remove button
			UIComponent uicompremove = AdfUtil.findComponent(REMOVE_BUTTON);
			if (uicompremove != null) {
				((RichButton) uicompremove).setDisabled(false);
				((RichButton) uicompremove).setIcon("/images/delete_ena.png");
			}
		} else {
			m_logger.severe("Unexpected null SelectionEvent!", new Exception());
		}
	}

	private static final String formatUrl(String url) {
		// Removes one "/em" only: "/em/em/faces/x" becomes "/em/faces/x". A null input is returned
		// unchanged.
		if (url != null && (url.startsWith("/em/em/")))
			url = url.substring(("/em".length()));
		return url;
	}

	/*
	 * Returns current HttpServletRequest.
	 */
	public static HttpServletRequest getCurrentRequest() {
		ExternalContext ectx = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) ectx.getRequest();
		return request;
	}

	/**
	 * helper method get target.
	 * 
	 * @return the host rows selected in the host table
	 */
	private List<HostModel> getTargets() {
		/*
		 * find the richTable
		 */
		RichTable richTable = (RichTable) FacesContext.getCurrentInstance().getViewRoot()
				.findComponent(HOST_TABLE_ID);
		// targets
		List<HostModel> tgts = new ArrayList<HostModel>();
		if (richTable != null) {
			// IDs of rows user has selected
			RowKeySet selectedRowKeys = richTable.getSelectedRowKeys();
			// setRowKey moves the table's current row, so getRowData returns the selected row's
			// HostModel.
			Iterator i = selectedRowKeys.iterator();
			while (i.hasNext()) {
				Object rowKey = i.next();
				richTable.setRowKey(rowKey);
				HostModel model = (HostModel) richTable.getRowData();
				tgts.add(model);
			}
		}
		return tgts;

	}

}
