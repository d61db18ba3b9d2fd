/*
 * Lets the user pick hosts in a host table and assign one credential to them. handleEvent reads
 * the "event" parameter and rebuilds the row selection through hostCredsTableSelected and
 * setSelectedRows, which record the chosen hosts in instance fields. On the set-credentials event
 * it stores the region's credential for each chosen host in the runtime data bean. prepareData
 * reuses or builds the table, refreshes row labels after a set-credentials event and points the
 * credentials region at the last selected host. The four instance fields carry state from
 * handleEvent to prepareData, so handleEvent must run first in a request.
 */
package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.ias.coherence.CoherenceViewModel;
import oracle.sysman.ias.coherence.HostCredsSelectBean;
import oracle.sysman.ias.coherence.JobUtil;
import oracle.sysman.ias.util.TableDataSource;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;

import org.apache.log4j.Category;

public class CredentialSelectionController extends CoherenceProvBasePageHandler
{
	private static final String  HOST_CREDS_TABLE_DATASOURCE = "hostCredsTableDataSource";
	private static final String  HOST_CREDS_TABLE_NAME = "hostCredentialTable";
	private static final String  HOST_CREDS_ENTRY_CRED_REF = "CredentialReference";
	private static final String  RENDER_SET_CREDS_HEADER ="renderSetCredsHeader";
	private static final String  RENDER_SET_CREDS_BUTTON ="renderSetCredsButton";
	private static final String  DISABLE_SELECT_ALL_BUTTON ="disableSelectAllButton";
	private static final String  DISABLE_SELECT_NONE_BUTTON ="disableSelectNoneButton";

	private static final String  HOST_SELECTED_FOR_SET_CREDS_EVENT ="hostSelectedForSetCredentials";
	private static final String  HOST_SELECT_ALL_FOR_SET_CREDS_EVENT ="setCredentialsSelectAll";
	private static final String  HOST_SELECT_NONE_FOR_SET_CREDS_EVENT ="setCredentialsSelectNone";

	private static final String  SET_CREDS_SELECTED_EVENT ="setCredentialsForSelected";

	/**
	 * Written only by setSelectedRows, which replaces it on each call;
	 * setCredentialsOnSelectedHosts iterates it to store credentials.
	 */
	private Set m_selectedHosts;
	/**
	 * Host of the last matched row in table order; it is never reset, so it keeps its old value
	 * when a later selection matches no row.
	 */
	private String m_selectedHost;

	/**
	 * True when the event name contains "coherenceHostCreds"; prepareData then leaves the
	 * credentials region's host and reference as they are.
	 */
	private boolean m_credRegionEvent = false;

	/**
	 * Set only for the set-credentials event so that prepareData refreshes the credential labels
	 * in the rows.
	 */
	private boolean m_setCredsEvent = false;

	private static final Category LOGGER = Category.getInstance (CredentialSelectionController.class);

	/**
	 * Each partial action refreshes only the components "credsRegion", "credsHdr" and
	 * "credsLayout" when a row is picked or Select All or Select None is pressed.
	 */
	private void setup (HttpServletRequest request)
	{
		// set partial actions
		request.setAttribute("hostCredentialsChoiceAct",new FirePartialAction(HOST_SELECTED_FOR_SET_CREDS_EVENT, true, new String[] { "credsRegion", "credsHdr", "credsLayout" }));
		request.setAttribute("hostCredentialsSelectAllAct",new FirePartialAction(HOST_SELECT_ALL_FOR_SET_CREDS_EVENT, true, new String[] { "credsRegion", "credsHdr", "credsLayout" }));
		request.setAttribute("hostCredentialsSelectNoneAct",new FirePartialAction(HOST_SELECT_NONE_FOR_SET_CREDS_EVENT, true, new String[] { "credsRegion", "credsHdr", "credsLayout" }));
	}

	@Override
	protected PageForward handleEvent (PageInfo pageInfo) throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		// Defaults are button hidden and header shown; hostCredsTableSelected swaps both when
		// Select All ran or at least one host is selected.
		request.setAttribute(RENDER_SET_CREDS_BUTTON,Boolean.FALSE);
		request.setAttribute(RENDER_SET_CREDS_HEADER,Boolean.TRUE);

		String event = request.getParameter("event");

		if (event != null && event.contains("coherenceHostCreds"))
		{
			m_credRegionEvent = true;
		}
		else
		{
			m_credRegionEvent = false;
		}

		// Reset on every request so that an earlier set-credentials event does not trigger another
		// label refresh.
		m_setCredsEvent = false;

		try
		{
			// Select None clears every row, Select All marks every row, and set-credentials
			// reapplies the submitted selection before storing the credential. Any other event,
			// including a null one, only reapplies the submitted selection.
			if ((event != null) && (event.equals(HOST_SELECT_NONE_FOR_SET_CREDS_EVENT)))
			{
				hostCredsTableSelected(pageInfo, true, false);

			}
			else if ((event != null) && (event.equals(HOST_SELECT_ALL_FOR_SET_CREDS_EVENT)))
			{
				hostCredsTableSelected(pageInfo, false, true);
			}
			else if  ((event != null) && (event.equals(SET_CREDS_SELECTED_EVENT)))
			{
				m_setCredsEvent = true;
				hostCredsTableSelected(pageInfo, false, false);
				setCredentialsOnSelectedHosts(pageInfo);
				// Returning null here skips super.handleEvent for this event.
				return null;
			}
			else
			{
				hostCredsTableSelected(pageInfo, false, false);
			}
		}
		catch (EMCredentialException ex)
    	{
			// Credential failures are logged and shown to the user, while other exceptions below
			// are only logged; both paths return null instead of calling super.handleEvent.
			LOGGER.error(ex);
			addErrorMessageElement(pageInfo, "Credential Error", ex.getMessage());
	    	return null;

    	}
    	catch (Exception ex)
    	{
    		LOGGER.error(ex);
			return null;
    	}

		return super.handleEvent(pageInfo);
	}

	@Override
	protected boolean isDestructiveEvent (String eventName)
	{

		// Events from this page's table and credentials region, plus "sort" and "goto", are
		// non-destructive; any other name, including null, is destructive.
		if (eventName == null)
		{
			return true;
		}

		if (eventName.contains("coherenceHostCreds") || eventName.equals(HOST_SELECT_NONE_FOR_SET_CREDS_EVENT) ||  eventName.equals(HOST_SELECT_ALL_FOR_SET_CREDS_EVENT) || eventName.equals(HOST_SELECTED_FOR_SET_CREDS_EVENT) ||  eventName.equals(SET_CREDS_SELECTED_EVENT) ||
			"sort".equals(eventName) || "goto".equals(eventName))
		{
			return false;
		}


		return true;
	}

	private void hostCredsTableSelected(PageInfo pageInfo, boolean selectNone, boolean selectAll)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		// Holds one parameter map per submitted table row; only the "SelectedHostForCredsSetting"
		// value of each map is read below.
		Map hostCredsTableMap = CoherenceViewModel.convertTableParamValuesToMap(HOST_CREDS_TABLE_NAME, pageInfo);
		TableDataSource hostCredentialTableData = lookupTableDataSource (HOST_CREDS_TABLE_NAME, pageInfo);
		if (hostCredentialTableData == null)
		{
			// With no registered table there are no rows to mark, and the default button and
			// header settings stay.
			return;
		}
		List tableData = hostCredentialTableData.getTableData();

		// First unselect all rows
		if (!selectAll)
		{
			// Clearing first ensures that rows missing from the submitted values end up
			// unselected; Select All skips the clear because it marks every row anyway.
			unselectAllRows(tableData);
		}
		// Handle "Select None" button
		if (selectNone)
		{
			return;
		}
		// Handle "Select All" button
		else if (selectAll)
		{
			// A null host set makes setSelectedRows mark every row.
			setSelectedRows(tableData, null, pageInfo);

			request.setAttribute(RENDER_SET_CREDS_BUTTON,Boolean.TRUE);
			request.setAttribute(RENDER_SET_CREDS_HEADER,Boolean.FALSE);

			return;
		}
		// Nope. Just handle updates to the table selection.

		// Collect the host names of the selected rows.
		Set selectedHosts = new HashSet();

		Iterator itr = hostCredsTableMap.values().iterator();
		while (itr.hasNext())
		{
			Map paramMap = (Map)itr.next();
			String selectedHost = (String)paramMap.get ("SelectedHostForCredsSetting");

			// Blank or whitespace-only values are ignored; for example, submitted values "h1", ""
			// and "h2" give the set {h1, h2}.
			if (selectedHost != null && selectedHost.trim().length() > 0)
			{
				selectedHosts.add(selectedHost);
			}
		}

		// Select rows that match those hosts.
		setSelectedRows(tableData, selectedHosts, pageInfo);

		if (selectedHosts.size() > 0)
		{
			request.setAttribute(RENDER_SET_CREDS_BUTTON,Boolean.TRUE);
			request.setAttribute(RENDER_SET_CREDS_HEADER,Boolean.FALSE);
		}
	}


	/**
	 * A row counts as selected only while it holds the "SelectedHostForCredsSetting" key, so
	 * removing the key unselects it.
	 */
	private void unselectAllRows (List tableData)
	{
		Iterator itr = tableData.iterator();
		while (itr.hasNext())
		{
			Map rowMap = (Map)itr.next();
			rowMap.remove("SelectedHostForCredsSetting");
		}
	}

	/**
	 * Marks every row whose "Host" is in selectedHosts, or every row when selectedHosts is null,
	 * and rebuilds m_selectedHosts from the marked rows. Rows that do not match are left
	 * untouched.
	 */
	private void setSelectedRows(List tableData, Set selectedHosts, PageInfo pageInfo)
	{
		m_selectedHosts = new HashSet();

		// Select everything if caller passes a null set, as "Select All" does.
		Iterator itr = tableData.iterator();
		while (itr.hasNext())
		{
			Map rowMap = (Map)itr.next();
			String host = (String)rowMap.get("Host");
			if (selectedHosts == null || selectedHosts.contains(host))
			{
				m_selectedHost = host;
				rowMap.put("SelectedHostForCredsSetting", host);
				m_selectedHosts.add(host);
			}
		}

		// The "credsMsg" attribute is set even when no row matched, and then it lists an empty
		// collection.
		String message = getMessage("SET_CRED_SUCCESS_MSG", new String[] {collectionToString(m_selectedHosts)}, getCoherenceProvRB(pageInfo));
	    pageInfo.getServletRequest().setAttribute("credsMsg", message);


	}

	@Override
	protected PageForward prepareData (PageInfo pageInfo) throws IOException, ServletException
	{
		try
		{
			HttpServletRequest request = pageInfo.getServletRequest();

			setup (request);

			// An already registered table is reused; otherwise one is built from the runtime bean
			// and registered.
			TableDataSource hostCredentialTableData = lookupTableDataSource (HOST_CREDS_TABLE_NAME, pageInfo);
			if (hostCredentialTableData == null)
			{
				hostCredentialTableData = getHostCredsTable(pageInfo);
				registerTableDataSource(pageInfo, hostCredentialTableData);
			}

			// A credential error while refreshing labels is shown, but the rest of the page is
			// still prepared.
			if (m_setCredsEvent )
			{
				try
				{
					setDisplayCredsOnHost(pageInfo, hostCredentialTableData);
				}
				catch(EMCredentialException ex)
				{
					addErrorMessageElement(pageInfo, "Credential Error", ex.getMessage());
				}
			}

			request.setAttribute(HOST_CREDS_TABLE_DATASOURCE, hostCredentialTableData);

			if (!m_credRegionEvent)
			{
				prepareHostCredsRegion(pageInfo, m_selectedHost);
			}

			// Select All and Select None are disabled when the table has no rows.
			if (hostCredentialTableData != null && hostCredentialTableData.getTableData().size() > 0)
			{
				request.setAttribute(DISABLE_SELECT_ALL_BUTTON, Boolean.FALSE);
				request.setAttribute(DISABLE_SELECT_NONE_BUTTON, Boolean.FALSE);
			}
			else
			{
				request.setAttribute(DISABLE_SELECT_ALL_BUTTON, Boolean.TRUE);
				request.setAttribute(DISABLE_SELECT_NONE_BUTTON, Boolean.TRUE);
			}
		}
		catch (EMCredentialException ex)
		{
			LOGGER.error ("Error in prepareData for CredentialSelectionController", ex);
			addErrorMessageElement(pageInfo, "Credential Error", ex.getMessage());
			return null;
		}
		catch(Exception e)
		{
			LOGGER.error ("Error in prepareData for CredentialSelectionController", e);
			return null;
		}

		return super.prepareData(pageInfo);
	}

	/**
	 * Requires that hostCredsTableSelected has just filled m_selectedHosts. The same reference is
	 * stored for every selected host.
	 */
	private void setCredentialsOnSelectedHosts(PageInfo pageInfo) throws Exception
	{

		// get the saved ref
		EMCredentialReference ref = getCredsRefFromRegion(pageInfo);

		try
		{
			// Calling getCredential acts as a check: if it throws EMCredentialException, the error
			// is shown and nothing is stored for any host.
			ref.getCredential();
		}
		catch (EMCredentialException ex)
		{
			addErrorMessageElement(pageInfo, "Credential Error", ex.getMessage());
	    	return;

		}
		CoherenceProvRuntimeDataBean bean = getRuntimeDataBean (pageInfo);

		Iterator itr = m_selectedHosts.iterator();
		while (itr.hasNext())
		{
			bean.storeHostCred((String)itr.next(), ref);
		}


	}

	/**
	 * Adds or overwrites "SelectedHostCredsRefLabel" only for hosts that have a stored reference;
	 * a label already in a row is not removed when its host has no reference.
	 */
	private void setDisplayCredsOnHost(PageInfo pageInfo, TableDataSource hostCredentialTableData) throws Exception
	{
		if (hostCredentialTableData == null)
		{
			return;
		}

		CoherenceProvRuntimeDataBean bean = getRuntimeDataBean (pageInfo);

		List tableData = hostCredentialTableData.getTableData();

		Iterator itr = tableData.iterator();
		while (itr.hasNext())
		{
			Map rowMap = (Map)itr.next();
			String host = (String)rowMap.get("Host");
			EMCredentialReference credRef = bean.getCredRef(host);
			if (credRef != null)
			{
				rowMap.put("SelectedHostCredsRefLabel", JobUtil.getCredesDisplayName(credRef, pageInfo));
			}

		}


	}
	/**
	 * Builds one row per unique host from the runtime bean, in that set's iteration order. Each
	 * row has fixed host-link flags and, when the host has a stored reference, a label.
	 * checkForPreferredCreds runs before any reference is read.
	 */
	private TableDataSource getHostCredsTable(PageInfo pageInfo) throws Exception
	{

		List<Map> hostTableList = new ArrayList<Map>();

		CoherenceProvRuntimeDataBean bean = getRuntimeDataBean (pageInfo);
		Set<String> hosts = bean.getUniqueHosts();

		bean.checkForPreferredCreds(pageInfo);

		Iterator<String> itr = hosts.iterator();
		while (itr.hasNext())
		{
			String host = itr.next();
			Map hostCredMap = new HashMap();
			hostCredMap.put("Host", host);
			hostCredMap.put("ShowHostURL", Boolean.FALSE);
    		hostCredMap.put("NoHostURL", Boolean.TRUE);

			EMCredentialReference ref = bean.getCredRef(host);

			if (ref != null)
			{
				hostCredMap.put("SelectedHostCredsRefLabel", getCredsRefDisplayName(ref, pageInfo));
			}
			hostTableList.add(hostCredMap);

		}

		TableDataSource tds = new TableDataSource(HOST_CREDS_TABLE_NAME, hostTableList);

		return tds;
	}

	/**
	 * The host may be null when nothing has been selected; the region's reference is replaced only
	 * when the host has a stored one, otherwise the previous reference stays.
	 */
	public void prepareHostCredsRegion(PageInfo pageInfo, String host )
	{
		HostCredsSelectBean hcsBean = JobUtil.getHostCredsSelectBean(pageInfo);

		if (hcsBean != null) {
			hcsBean.setAssociatedHostTarget(host);
			EMCredentialReference ref = getHostCredsReference(pageInfo,host);
			if(ref != null)
			{
				hcsBean.setCredentialReference(ref);
			}
		}
	}

	private EMCredentialReference getHostCredsReference(PageInfo pageInfo, String host)
	{
		CoherenceProvRuntimeDataBean bean = getRuntimeDataBean (pageInfo);
		return bean.getCredRef(host);
	}

	/**
	 * Returns null when no HostCredsSelectBean is available; otherwise it returns what
	 * JobUtil.getAndSaveCreds gives for the region's segment bean.
	 */
	private EMCredentialReference getCredsRefFromRegion(PageInfo pageInfo ) throws Exception
	{
		EMCredentialReference ref = null;

		HostCredsSelectBean hcsBean = JobUtil.getHostCredsSelectBean(pageInfo);
		if(hcsBean != null)
		{
			EMCredsSegmentBean segmentBean = hcsBean.getHostCredsSegmentBean();

			ref = JobUtil.getAndSaveCreds(segmentBean);

		}
		return ref;
	}

	private String getCredsRefDisplayName(EMCredentialReference ref, PageInfo pageInfo ) throws Exception
	{
		return JobUtil.getCredesDisplayName(ref, pageInfo);
	}

	/**
	 * Binds the first page segment context to the host-credentials segment bean. A request without
	 * an event asks HostCredsSelectBean.getInstance for a new bean, and any other request reuses
	 * the existing one. Failures are logged as warnings only.
	 */
	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
	{
		super.populatePageSegmentBeans(request, allowPrivateCache);

		try
		{
			PageSegmentContext[] psc = null;

			psc = getPageSegmentContexts(request);
			if (psc == null)
			{
				return;
			}

			String event  = request.getParameter("event");

			boolean newbeans = false;

			if (event == null)
			{
				newbeans = true;
			}
			HostCredsSelectBean hcsBean = HostCredsSelectBean.getInstance(request, newbeans);

			psc[0].setPageSegmentBean(hcsBean.getHostCredsSegmentBean());
		}
		catch (Exception e)
		{
			LOGGER.warn("Exception occurs while calling the populatePageSegmentBeans.", e);
		}
	}


	/**
	 * Checks every unique host without stopping early, so each host missing a credential gets its
	 * own error message.
	 */
	@Override
	public boolean validateData( PageInfo pageInfo )
	{

		boolean valid = true;


		CoherenceProvRuntimeDataBean bean = getRuntimeDataBean (pageInfo);
		Set<String> hosts = bean.getUniqueHosts();
		Iterator<String> itr = hosts.iterator();
		while (itr.hasNext())
		{
			String host = itr.next();
			EMCredentialReference ref = bean.getCredRef(host);

			if(ref == null)
			{
				addErrorMessageElement(pageInfo, getCoherenceProvRB(pageInfo).getString("CREDS_ERROR"), getMessage("MISSING_HOST_CREDS", new String[] {host}, getCoherenceProvRB(pageInfo)));
				valid = false;
			}

		}

		return valid;
	}

	@Override
	public void initializeHelpTopicLink( HttpServletRequest request )
	{
		setHelpTopic( request, "paf_cs_coherence_target_page" );
	}
}
