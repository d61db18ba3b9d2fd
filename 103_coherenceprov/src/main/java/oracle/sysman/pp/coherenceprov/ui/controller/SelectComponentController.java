package oracle.sysman.pp.coherenceprov.ui.controller;

import java.io.IOException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.rb.SelComponentRB;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.SelComponentUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSearchCriteria;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.util.Enumerated;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emas.model.javaeeprov.util.JavaEEDPUtil;
import oracle.sysman.pp.coherenceprov.rb.CoherenceProvResourceBundle;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvComponentTableBean;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceComponentInfo;

import org.apache.log4j.Category;

/**
 * 
 * Class represents the Controller class for the Select Coherence Node page.
 *
 * 
 */
public class SelectComponentController extends PageHandler {

	// --------------------------------------------------------------------------
	// Class consts
	// --------------------------------------------------------------------------

	/**
	 * Class logger.
	 */
	private static final Category LOGGER = Category
			.getInstance(SelectComponentController.class);

	/**
	 * The name of the request attribute that contains the
	 * ComponentTableBean data.
	 */
	static final String REQUEST_ATTRIBUTE_COMPONENT_TABLE = "componentTable";

	/**
	 * The key to store the ComponentTableBean on the session.
	 */
	static final String SESSION_ATTRIBUTE_COMPONENT_TABLE = "pafComponentTable";

	/**
	 * The name of the request attribute with the header text.
	 */
	private static final String PAGE_HEADER = "pageHeader";

	/**
	 * Holds a value indicating whether the local error message at page level has
	 * been set or not.
	 */
	private boolean m_localErrorMsgSet;

	/**
	 * Overrides the parent class to handle servlet request events.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
			ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Return value
		PageForward pageForward = null;

		final String eventName = SelComponentUtil.getEventName(pageInfo);
		/*** Retrieve the bean storing the ComponentTableBean data. ***/
		ComponentTableBean compBean = getComponentTableBean(pageInfo);
		request.setAttribute("compTableBean", compBean);
		session.setAttribute("compTableBean", compBean);

		/**
		 * Process entity-specific event trapping here. Base class implementation
		 * will be called for all unknown events.
		 **/

		// Get the URL of the provisioning page.
		final String url = ProvCommonUtil.getURL(request,
				"provision/provisioning", null);
		// Capture parameters passed to the page, if any.
		final String source = request.getParameter("source");
		request.setAttribute("provisioningURL", url);
		/**
		 * process EVENT
		 */
		if (eventName != null && eventName.trim().length() > 0) {
			// This check is the first branch of the else-if chain, so a "compSearch" event is
			// handled by the search alone and its forward is returned.
			if (eventName.equals("compSearch")) {
				pageForward = handleSearchEvent(pageInfo);
			} else if (eventName.equals("select")) {
				pageForward = handleSelectEvent(pageInfo);
			} else if (eventName.equals("cancel")) {
				pageForward = handleCancelEvent(request);
			} else if ("sort".equals(eventName)) {
				handleSort(pageInfo);
			} else if ("goto".equals(eventName)) {
				handleGoTo(pageInfo);
			} else if (eventName != null
					&& eventName.equals("ADD_SW_COMPONENT")) {
				handleSelCompLaunch(pageInfo);
			} else {
				pageForward = super.handleEvent(pageInfo);
			}
		}
		return pageForward;
	}

	/**
	 * Handles the lauch of the sel comp page from source sel page 
	 * @param pageInfo
	 */
	private void handleSelCompLaunch(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		CoherenceProvComponentTableBean cmpBean = new CoherenceProvComponentTableBean(
				request);
		cmpBean.setCallBackEvent("returnFromCompSelect");
		cmpBean.setReturnURL("coherenceprov/coherenceProvSourceSel");
		cmpBean.setProductName("Coherence");
		cmpBean.setHeader(getCoherenceProvRB(pageInfo).getString(
				"SOURCE_SUB_HEADER"));
		cmpBean.setInformationMessage(getCoherenceProvRB(pageInfo).getString(
				"SELECT_SW_LIB_COMP_MSG"));
		cmpBean.setAuthorSrchCriteriaRender(false);
		cmpBean.setProductNameSrchCriteriaRender(true);
		cmpBean.setMaturitySrchCriteriaRender(false);
		cmpBean.setVendorColumn(false);
		cmpBean.setRevisionDisabled(false);
		cmpBean.setAllProductsType(false);
		cmpBean.setComponentMaturityColumn(false);
		cmpBean.setComponentProductNameColumn(true);
		cmpBean.setComponentTypeColumn(false);
		cmpBean.setComponentStatusColumn(false);
		cmpBean.setComponentRevisionColumn(false);
		cmpBean.setRevision("LATEST_MATCHING");
		cmpBean.setSubTypeChoice("SUB_Generic");
		cmpBean.setStatusDisabled(true);
		cmpBean.setDisableVersionCheck(true);
		// The new bean replaces any table bean in the session, so later events on this page work
		// on this Coherence configuration.
		request.getSession(true).setAttribute("compTableBean", cmpBean);
		request.setAttribute("revision", cmpBean.getRevision());
		request.setAttribute("productName", cmpBean.getProductName());

		// The criteria have to be built from the request before the search, since getComponentList
		// reads them from the bean.
		cmpBean.setCriteria(request);
		try {

			ArrayList arlList = getComponentList(cmpBean, request);
			cmpBean.setComponentDataToTable(arlList);
			request.getSession().setAttribute("cmpDataBean", cmpBean);
			request.setAttribute("cmpDataBean", cmpBean);
		} catch (Exception ex) {
			LOGGER.error("Search failed", ex);
		}
	}

	/**
	 * Overrides the parent class method to initialize each Select Coherence Node
	 * page.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException,
			ServletException {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		Vector<Map<String, String>> revisionOptions = initializeRevisionOptions();

		request.setAttribute("revisionOptions", revisionOptions);

		// cmpDataBean is the session copy saved by the last search; it is null until a search or
		// launch has run.
		ComponentTableBean compBean = (ComponentTableBean) session
				.getAttribute("cmpDataBean");
		request.setAttribute("cmpDataBean", compBean);
		populateInstructionText(pageInfo);
		return super.prepareData(pageInfo);
	}

	/**
	 * return the resourse bundle for coherence prov
	 * 
	 * @param pageInfo
	 * @return the resource bundle
	 */
	protected ResourceBundle getCoherenceProvRB(PageInfo pageInfo) {
		return NLSUtil.getBundle(CoherenceProvResourceBundle.class.getName(),
				pageInfo.getServletRequest());
	}

	/**
	 * Calculates the header item to be displayed by the page based on data stored
	 * in the table bean.
	 * 
	 * @param pageInfo
	 *            The pageInfo object that holds state information within
	 *            controller.s
	 * @return The calculated page header.
	 */
	protected String getPageHeader(PageInfo pageInfo) {
		// Return variable.
		String pageHeader = null;

		// State variables.
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Retrieve the header from the table bean.
		String rsrcHdr = "";
		ComponentTableBean bean = (ComponentTableBean) session
				.getAttribute("compTableBean");
		// A blank header in the bean falls back to the default page header text below.
		if (bean != null) {
			pageHeader = bean.getHeader();
			if (pageHeader != null && pageHeader.trim().length() > 0) {
				rsrcHdr = getCoherenceProvRB(pageInfo).getString(
						"SEARCH_SELECT_HDR");
				// The bean header fills the placeholder of the SEARCH_SELECT_HDR pattern.
				pageHeader = MessageFormat.format(rsrcHdr,
						(Object[]) new String[] { bean.getHeader() });
			} else {
				pageHeader = null;
			}

		}

		// If pageHeader not set at this point, retrieve the default.
		if (pageHeader == null || pageHeader.trim().length() <= 0) {
			pageHeader = SelComponentUtil.getResourceString(
					pageInfo.getServletRequest(), SelComponentRB.class,
					"SC_PAGE_HEADER");
		}

		// Finished.
		request.setAttribute(PAGE_HEADER, pageHeader);
		return pageHeader;
	}

	/**
	 *  this method use to popolate the text area
	 *  @param pageInfo
	 */
	private void populateInstructionText(PageInfo pageInfo) {
		// State variables.
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		String pageHeader = null;

		CoherenceProvComponentTableBean bean = (CoherenceProvComponentTableBean) session
				.getAttribute("compTableBean");
		// This assumes the session holds a CoherenceProvComponentTableBean under "compTableBean";
		// if it is absent or of another type, it throws here.
		String instructionText = bean.getInformationMessage();

		request.setAttribute("INSTRUCTION_TEXT", instructionText);
	}

	/**
	 * Overridden display initialization routine, allows subclass behavior to
	 * specialize for display prep.
	 */
	protected void initializeDisplay(HttpServletRequest request) {
		return;
	}

	/**
	 * Initializes the help topic URL and jumpTo anchor for the select search
	 * component page.
	 */
	protected void initializeHelpTopicLink(HttpServletRequest request) {
		Help.setHelpTopic(request, "paf_cs_gc_choose_component");
	}

	/**
	 * Builds a Vector that contains the values to use to set up the select menu
	 * of revision choices.
	 */
	static Vector initializeRevisionOptions() {
		// Return value - a Vector of map items, each with properties to use
		// for instantiating the selectOptions of the revisionChoice selectMenu.
		Vector options = new Vector();

		// Manually add Non-Resource bundle value
		options.addElement(createOption("SC_ALL_VERSIONS_OPTION", null, "0"));
		options.addElement(createOption("SC_LATEST_VERSION_OPTION",
				"LATEST_MATCHING", "1"));

		return options;
	}

	/**
	 * Add an option group to the select menu.
	 */
	static void addAllOptions(Vector result, Enumerated[] optionsToAdd,
			Locale locale, String optiontype, HttpServletRequest request) {
		for (int i = 0; i < optionsToAdd.length; i++) {
			Map map = createOption(optionsToAdd[i], locale, optiontype, request);
			if (map != null && map.size() > 0)
				result.addElement(map);
		}
	}

	/**
	 * Create a select menu option out of the supplied Enumerated object
	 */
	static Map createOption(Enumerated enumerated, Locale locale,
			String optiontype, HttpServletRequest request) {
		Map option = new HashMap();

		HttpSession session = request.getSession();
		ArrayList arllist = null;

		ComponentTableBean compBean = (ComponentTableBean) session
				.getAttribute("cmpDataBean");
		if (compBean != null)
			arllist = compBean.getSubtypeIncludeList();

		// For the "subtypechoice" type with a non-empty include list, an option is filled only
		// when its localized text matches an entry; otherwise the map stays empty and
		// addAllOptions leaves it out.
		if (optiontype != null && optiontype.equals("subtypechoice")
				&& arllist != null && arllist.size() > 0) {
			for (int i = 0; i < arllist.size(); i++) {
				if (enumerated.toString(locale).equals((String) arllist.get(i))) {
					option.put("text", enumerated.toString(locale));
					option.put("optionKey", enumerated.getKey().toString());
					option.put("optionCode",
							Integer.toString(enumerated.getCode()));
				}
			}
		} else {
			option.put("text", enumerated.toString(locale));
			option.put("optionKey", enumerated.getKey().toString());
			option.put("optionCode", Integer.toString(enumerated.getCode()));
		}

		return option;
	}

	/**
	 * Create a select menu option by supplying all the data values
	 */
	static Map createOption(String text, String optionKey, String optionCode) {
		Map option = new HashMap();
		option.put("text", text);
		option.put("optionKey", optionKey);
		option.put("optionCode", optionCode);
		return option;
	}

	/**
	 * Retrieves the specified ComponentTableBean data.
	 * <P>
	 * 
	 * @param pageInfo
	 *            The pageInfo object.
	 * @pre (pageInfo != null) && (pageInfo.getServletRequest() != null)
	 * @return The ComponentTableBean associated with the current controller
	 *         instance.
	 */
	protected static ComponentTableBean getComponentTableBean(PageInfo pageInfo) {
		// State variables.
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		// Consume any message associated with this ComponentTableBean,
		// unobstructively.
		InterPageMessage ipMsg = MessageManager.consumeMessage(request);

		// Retrieve the ComponentTableBean from the interpage msg if present.
		ComponentTableBean bean = null;

		// A message is consumed at most once per request; a bean arriving in an inter-page message
		// wins over the one in the session.
		if (ipMsg != null) {
			// Capture specified entity's data.
			bean = (ComponentTableBean) ipMsg.getBody();
			// Overlay session data item onto the bean.
			bean.setToRequestFromBean(pageInfo);
		}

		// Otherwise, retrieve our data from the session.
		else {
			bean = (ComponentTableBean) session.getAttribute("compTableBean");
		}

		// If still null at this point, we must be here for the first time, so
		// initialize the bean data.
		if (bean == null) {
			// A newly made bean is not put on the session here; only the request holds it.
			bean = new CoherenceProvComponentTableBean(request);
		}

		// Store the bean on the request for later reuse.
		request.setAttribute("compTableBean", bean);

		// Finished.
		return bean;
	}

	/**
	 * Handles the cancel pressed event.
	 * <p>
	 * 
	 * @param request
	 *            The page's servlet request.
	 * @return The forward to the intermediate page, or null if there is no
	 *         component table bean on the request.
	 */
	public PageForward handleCancelEvent(HttpServletRequest request) {
		PageForward pageForward = null;
		// retrieve few parameters passed from the browser
		ComponentTableBean bean = (ComponentTableBean) request
				.getAttribute("compTableBean");

		// No current component table bean. We cant cancel what we look for
		if (bean == null) {
			return null;
		}

		// Retrieve data about the return URL and store it as a request attr.
		String retURL = SelComponentUtil.getURL(request,
				"coherenceprov/coherenceProvSourceSel", null, null);
		request.setAttribute("callingPageURL", retURL);
		pageForward = new PageForward(
				"provcommon/selcompsftlib/selcompIntermediatePage");

		// Remove the beans in the cancel event. In this page, we dont
		// remove the bean elsewhere
		resetBeans(request);
		return pageForward;
	}

	/**
	 * Removes the component table bean from the request.
	 */
	public void resetBeans(HttpServletRequest request) {
		ComponentTableBean bean = (ComponentTableBean) request
				.getAttribute("compTableBean");
		// This clears only the request attribute, and the session copy of the bean stays in place.
		if (bean != null) {
			request.setAttribute("compTableBean", null);
		}
	}

	/**
	 * Handles the event when 'select' button is clicked.
	 * <p>
	 * 
	 * @param pageInfo
	 *            The pageInfo object.
	 * @return The forward to the intermediate page, or null if the selection
	 *         could not be processed.
	 */
	public PageForward handleSelectEvent(PageInfo pageInfo) {
		PageForward pageForward = null;

		HttpServletRequest request = pageInfo.getServletRequest();
		List cmpDataList = null;
		ComponentData cmpData = null;
		HashMap hmp = null;
		String CallBackEvent = null;
		String callingPageURL = "";
		String CallingPageURLWithData = "";

		InterPageMessage ipMsg = new InterPageMessage();
		MessageManager msgMgr = MessageManager.getInstance(request);
		CoherenceProvComponentTableBean compBean = (CoherenceProvComponentTableBean) request
				.getSession().getAttribute("compTableBean");
		if (compBean == null) {
			return null;
		}
		// Retrieve the data about the selected rows.
		// Retrieve the table data as a component data list object
		cmpDataList = getSelected(pageInfo, compBean);
		GenDataObjectList table2 = compBean.getTable();
		// check if there is any error
		if (cmpDataList == null) {
			// m_localErrorMsgSet is an instance field set by getSelected; it tells apart a
			// duplicate-name error already written to the bean from a null list caused by no
			// selection or a failure, which still needs the bean's own error message.
			if (!m_localErrorMsgSet) {
				// local error msg not set. So tabel bean has an error.
				compBean.setErrorMsg(request);
			} else {
				// reset msg flag.
				m_localErrorMsgSet = false;
			}
			// refresh the list by calling search.
			handleSearchEvent(pageInfo);
			return null;
		}

		// Retrieve the name and remember it for later redirect.
		CallBackEvent = compBean.getCallBackEvent();
		hmp = new HashMap();
		// The inter-page message body carries the selected ComponentData list and the callback
		// event that the source selection page uses to handle the return.
		hmp.put("cmpDataBean", cmpDataList);
		hmp.put("callBackEvent", CallBackEvent);
		// Store the selected component list in an inter-page message
		ipMsg.setBody(hmp);
		HashMap params = new HashMap();
		params.put("event", CallBackEvent);
		// The table ID is passed as the "source" parameter of the return URL together with the
		// callback event.
		params.put("source", compBean.getTableID());
		// Get the calling page's URL
		callingPageURL = SelComponentUtil.getURL(request,
				"coherenceprov/coherenceProvSourceSel", null, params);
		// Append the interpage message data to the URL.
		CallingPageURLWithData = msgMgr.appendToURL(callingPageURL, ipMsg);
		request.setAttribute("callingPageURL", CallingPageURLWithData);
		pageForward = new PageForward(
				"provcommon/selcompsftlib/selcompIntermediatePage");

		return pageForward;
	}

	/**
	 * Retrieves the runtime data bean.
	 * <p>
	 * 
	 * @param pageInfo
	 *            The pageInfo object from the container.
	 * @return The runtime data bean from the session, or a newly created one.
	 * @pre (pageInfo != null)
	 */
	private CoherenceProvRuntimeDataBean getRuntimeDataBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		CoherenceProvRuntimeDataBean bean = null;

		// Retrieve the process guid from the page info.
		String procGUID = ProvCommonUtil.getProperty(pageInfo, "proc_guid");
		request.setAttribute("proc_guid", procGUID);

		// If we already have a bean, use it. Otherwise create a new one.
		bean = (CoherenceProvRuntimeDataBean) session
				.getAttribute("CoherenceProvRuntimeBeanSession");
		// The runtime bean is created once per session and then reused, so duplicate checks see
		// the components added earlier in the same session.
		if (bean == null) {

			String instanceName = getCoherenceProvRB(pageInfo).getString(
					"PROC_DEPLOY_COHERENCE_NODE");
			// use a new operation instance name
			SimpleDateFormat dateFormatter = new SimpleDateFormat(
					"yyyy-MM-dd_hh-mm-ssaaa");
			// This overwrites the name read from the resource bundle just above, so the instance
			// name always has the fixed prefix plus a timestamp, for example
			// "Coherence_Node_Provisioning_2020-01-31_03-04-05PM"; "hh" is a 12-hour clock, so
			// "aaa" supplies AM/PM.
			instanceName = "Coherence_Node_Provisioning_"
					+ dateFormatter.format(new Date());
			bean = new CoherenceProvRuntimeDataBean(procGUID, instanceName);
			session.setAttribute("CoherenceProvRuntimeBeanSession", bean);
		}
		LOGGER.debug("GET RUNTIME BEAN VALUE:" + bean);

		return bean;
	}

	
	/**
	 * Retrieves the selected component data.
	 * <p>
	 * 
	 * @param pageInfo
	 *            The pageInfo object.
	 * @param compBean
	 *            The table bean.
	 * 
	 * @return A list of the component data of all selected table rows, or null
	 *         if a duplicate component was selected.
	 */

	private List getSelected(PageInfo pageInfo, ComponentTableBean compBean) {
		ArrayList componentDataList = null;
		ComponentData cmpData = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		// Get the runtime data bean
		CoherenceProvRuntimeDataBean runtimeDataBean = getRuntimeDataBean(pageInfo);

		try {
			/*** Retrieve the variable selected and convert to an array. ***/
			ServletRequestDataSet dataSet = new ServletRequestDataSet(request,
					"SC_COMPONENTS_TABLE");
			int[] rows = MultipleSelectionBean.getSelectedIndices(dataSet);
			// no row is selected
			if (rows == null || rows.length <= 0) {
				// Returns null when nothing is selected, which handleSelectEvent treats the same
				// as an error.
				return componentDataList;
			} else {
				componentDataList = new ArrayList();
			}
			// Get the data table from the bean
			GenDataObjectList m_table = compBean.getTable();
			HashMap hmp = compBean.getComponents();
			m_localErrorMsgSet = false;
			Map compNames = new HashMap();
			// loop through each selected row and make our data from the
			// selectedhashtable
			for (int i = 0; i < rows.length; i++) {
				DictionaryData aRow = (DictionaryData) m_table.getItem(rows[i]);

				String urn = (String) aRow.selectValue(null, "SC_COMP_URN");
				// Make sure urn is not null.
				urn = compBean.NVL(urn);
				// The key is the URN string under which getComponentList stored each
				// ComponentData, so a row is found only if it came from the latest search into
				// this bean's component map; a URN with no entry leaves cmpData null, and the
				// exception that follows is caught below.
				cmpData = (ComponentData) hmp.get(urn);
				String compName = cmpData.getName();
				// we have the component. Now check if we already have a
				// component
				// with this name in the node that we are building.
				if (compName != null) {
					// A name already held by the runtime bean counts as a duplicate of a component
					// that is already in the node being built.
					CoherenceComponentInfo compInfo = runtimeDataBean
							.getComponent(compName);
					if (compInfo != null) {
						m_localErrorMsgSet = true;
						String rsrcString = getCoherenceProvRB(pageInfo)
								.getString("DUP_COMP_ERROR_MSG");
						String errorMsg = MessageFormat.format(rsrcString,
								(Object[]) new String[] { compName });

						((CoherenceProvComponentTableBean) compBean)
								.setErrorMsg(request, errorMsg, false);
					}
					// check the current selected list as well for duplicates
					if (compNames.get(compName) != null) {
						m_localErrorMsgSet = true;
						String rsrcString = getCoherenceProvRB(pageInfo)
								.getString("DUP_COMP_IN_CURR_SEL_ERROR_MSG");
						String errorMsg = MessageFormat.format(rsrcString,
								(Object[]) new String[] { compName });

						((CoherenceProvComponentTableBean) compBean)
								.setErrorMsg(request, errorMsg, false);
					}
					compNames.put(compName, compName);

				}

				// Rows are still collected after an error so every duplicate gets its message set,
				// but the list is dropped below when any error was flagged.
				componentDataList.add(cmpData);
			}

			if (!m_localErrorMsgSet) {
				return componentDataList;
			} else {
				return null;
			}

		} catch (Exception e) {
			LOGGER.error(
					"Error in processing selected Software library components",
					e);
			e.printStackTrace();
			componentDataList = null;
		}

		// This is reached only when an exception was caught; it returns null so the caller
		// treats the selection as failed.
		return componentDataList;
	}

	/**
	 * Handles the component search event.
	 * <p>
	 * 
	 * @param pageInfo
	 *            The pageInfo object.
	 * @return The forward returned by the base class event handling.
	 */
	public PageForward handleSearchEvent(PageInfo pageInfo) {
		HttpServletRequest request = null;
		HttpSession session = null;
		PageForward pageForward = null;
		String strAttribute = null;
		CoherenceProvComponentTableBean compBean = null;
		ArrayList arlList = null;
		Boolean val = null;

		try {
			request = pageInfo.getServletRequest();
			session = request.getSession();

			// Handles general events.
			pageForward = super.handleEvent(pageInfo);
			compBean = (CoherenceProvComponentTableBean) getComponentTableBean(pageInfo);
			if (compBean == null)
				return null;
			// retrieve the referenceName field's value passed from the browser
			// form
			strAttribute = SelComponentUtil.getProperty(pageInfo,
					"referenceNameInput");

			// Reset the value in the bean.
			compBean.setReferenceName(strAttribute);
			request.setAttribute("referenceName", strAttribute);

			// retrieve the revision choice field's value passed from the browser
			// form
			strAttribute = SelComponentUtil.getProperty(pageInfo,
					"revisionChoice");

			// Reset the value in the bean.
			compBean.setRevision(strAttribute);
			request.setAttribute("revision", strAttribute);

			// retrieve the filename field's value passed from the browser form
			strAttribute = SelComponentUtil.getProperty(pageInfo,
					"filenameInput");

			// Reset the value in the bean.
			compBean.setFilename(strAttribute);
			request.setAttribute("filename", strAttribute);

			// retrieve the product name field's value passed from the browser form
			strAttribute = SelComponentUtil.getProperty(pageInfo,
					"productNameInput");

			// Reset the value in the bean.
			compBean.setProductName(strAttribute);
			request.setAttribute("productName", strAttribute);
			// set the search criteria from the request
			compBean.setCriteria(request);

			// Retrieve the table data based on the new search criteria
			arlList = getComponentList(compBean, request);
			compBean.setComponentDataToTable(arlList);
			session.setAttribute("cmpDataBean", compBean);
			request.setAttribute("cmpDataBean", compBean);
		}

		catch (Exception e) {
			LOGGER.error(e);
			if (compBean != null) {
				compBean.setErrorMsg(request, e.getLocalizedMessage(), false);
			}
		}

		return pageForward;
	}

	/**
	 * Handles the event when goto button is pressed.
	 * <p>
	 * 
	 * @param pageInfo
	 *            The pageInfo object.
	 */
	private void handleGoTo(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		int startIdx = 0;
		String currVal;

		currVal = request.getParameter("value");
		if (currVal != null) {
			// A non-numeric value throws NumberFormatException, which is not caught here; a
			// missing value starts at row 0.
			startIdx = Integer.parseInt(currVal);
		}

		CoherenceProvComponentTableBean compBean = (CoherenceProvComponentTableBean) request
				.getSession().getAttribute("compTableBean");

		// This throws when no table bean is in the session.
		compBean.setStart(startIdx);
	}

	/**
	 * Handles the event when sort button is pressed.
	 * <p>
	 * 
	 * @param pageInfo
	 *            The pageInfo object.
	 */
	private void handleSort(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		int colIdx = 0;
		String sortState = request.getParameter("state");
		String colIdxStr = request.getParameter("value");
		CoherenceProvComponentTableBean compBean = (CoherenceProvComponentTableBean) request
				.getSession().getAttribute("compTableBean");

		if (colIdxStr != null) {
			// A missing value sorts by column 0; a non-numeric value throws NumberFormatException.
			colIdx = Integer.parseInt(colIdxStr);
		}
		compBean.sort(sortState, colIdx);
	}

	/**
	 * Retrieves a list of available Software Library Components of type Generic
	 * 
	 * @param bean
	 * @param request
	 * @throws Exception
	 */
	public ArrayList getComponentList(CoherenceProvComponentTableBean bean,
			HttpServletRequest request) throws Exception {
		Connection conn = null;
		ArrayList arlList = null;
		String user = "";
		ComponentUtil compUtil = null;
		ComponentManagerFactory compFactory = null;
		ComponentManager compMgr = null;
		SearchManager searchManager = null;
		Component cmpt = null;
		ComponentData cmpData = null;
		HashMap hmpComponents = bean.getComponents();
		String prodVersion = null;

		try {
			arlList = new ArrayList();
			user = LoginUtil.getUserName(request);
			conn = SelComponentUtil.getConnection(request);
			compUtil = new ComponentUtil(conn, user);
			compFactory = ComponentUtil.COMP_FACTORY;
			compMgr = compFactory.getComponentManager();
			searchManager = compFactory.getSearchManager();

			// Retrieve the criteria from the bean
			ComponentSearchCriteria criteria = bean.getCriteria();
			ANDFilter andFilter = searchManager.createANDFilter();
			andFilter.addFilter(searchManager.createStartWithFilter(
					searchManager.createSearchProperty(BasicPropertiesEnum.NAME),
					criteria.getNamePattern(), false));

			String fileName = bean.getFilename();
			if (fileName != null && !fileName.isEmpty()) {
				andFilter.addFilter(searchManager.createStartWithFilter(
						searchManager
								.createSearchProperty(BasicPropertiesEnum.FILE_NAME),
						fileName, false));
			}
			// Only the exact value "LATEST_MATCHING" restricts results to the latest revision; the
			// "all versions" option has a null key, so it adds no filter.
			if ("LATEST_MATCHING".equals(criteria.getRevision())) {
				andFilter.addFilter(searchManager.createLatestRevisionFilter());
			}
			List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>();
			// Results are limited to the generic subtype whose product property equals the
			// criteria product name, and both conditions are ANDed with the name and file name
			// filters.
			subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_Generic"));
			Filter subTypeFilter = searchManager.createSubTypeFilter(subtypesList);

			SearchProperty entProp = searchManager.createEntityPropertySearchProperty("PRODUCT");
			Filter entPropFilter1 = searchManager.createEqualsFilter(entProp, criteria.getProductName());
		
			ANDFilter andFilter1 = searchManager.createANDFilter();
			andFilter1.addFilter(subTypeFilter);
			andFilter1.addFilter(entPropFilter1);
			
			andFilter.addFilter(andFilter1);
			ComponentSummary[] componentsFetched = searchManager.search(
					andFilter, false);

			URN urn = null;
			if (null != componentsFetched) {
				if (hmpComponents == null) {
					hmpComponents = new HashMap();
				}

				for (int i = 0; i < componentsFetched.length; i++) {
					urn = componentsFetched[i].getUrn();

					cmpt = compMgr.getComponent(urn);
					// compMgr is dereferenced on the line above, so its null check here never
					// changes the result; only a null component is skipped.
					if (cmpt != null && compMgr != null) {
						cmpData = new ComponentData();
						addDetails(cmpt, cmpData, compMgr, request);
						// The map is keyed by URN string so getSelected can look up the
						// ComponentData for a selected row; when the bean had no map, the new one
						// made above is filled but is never given back to the bean.
						hmpComponents.put(cmpt.getUrn().toString(), cmpData);
						arlList.add(cmpData);
					}
				}
			}
		} finally {
			if (conn != null) {
				JDBCUtil.close(conn);
			}
		}

		return arlList;
	}

	/**
	 * Fills the component data with the details of the given component.
	 * 
	 * @param cmpt
	 * @param cmpData
	 * @param cmptMgr
	 * @param request
	 */
	public void addDetails(Component cmpt, ComponentData cmpData,
			ComponentManager cmptMgr, HttpServletRequest request) {
		ResourceBundle rb = NLSUtil.getBundle(
				SelComponentRB.class.getName(), request);
		try {
			if (cmpData == null || cmpt == null) {
				return;
			}

			// Get properties
			String productStr = null;
			String productversion = null;
			String vendorStr = null;

			EntityPropertyDictionary dictionary = cmpt
					.getEntityPropertyDictionary();

			EntityPropertyType product = dictionary.getType("PRODUCT");
			if ((product != null) && (product.hasInitialValue())) {
				productStr = (String) product.getInitialValue();
			}

			EntityPropertyType version = dictionary.getType("PRODUCT_VERSION");
			if ((version != null) && (version.hasInitialValue())) {
				productversion = (String) version.getInitialValue();
			}

			EntityPropertyType vendor = dictionary.getType("VENDOR");
			if ((vendor != null) && (vendor.hasInitialValue())) {
				vendorStr = (String) vendor.getInitialValue();
			}

			EntityPropertyType platform = dictionary.getType("PLATFORM");
			if ((platform != null) && (platform.hasInitialValue())) {
				cmpData.setPltForm((String) platform.getInitialValue());
			}

			cmpData.setComponentLocation(cmptMgr.getComponentPath(cmpt.getUrn()));
			cmpData.setCreator(cmpt.getCreator());
			cmpData.setCreateTime(SelComponentUtil.formatDate(cmpt
					.getCreatedTime()));
			cmpData.setDescription(cmpt.getDescription());
			cmpData.setName(cmpt.getDisplayName());
			cmpData.setFileName(JavaEEDPUtil.getFileName(cmpt));
			cmpData.setLastModified(SelComponentUtil.formatDate(cmpt
					.getLastModifiedTime()));
			cmpData.setLastModifiedBy(cmpt.getLastModifier());
			cmpData.setMaturity(cmpt.getMaturity().toString());

			cmpData.setProductName(productStr);
			// The parsed version is kept when it is non-blank, or when no bundle could be loaded;
			// otherwise the localized unknown-version text is used, so a blank version shows as
			// that text.
			if (productversion != null && productversion.trim().length() != 0
					|| rb == null) {
				cmpData.setProductVersion(productversion);
			} else {
				cmpData.setProductVersion(rb
						.getString("UNKNOWN_PRODUCT_VERSION"));
			}
			cmpData.setStatus(cmpt.getStateType().toString());
			cmpData.setType(cmpt.getType().toString());
			cmpData.setUrn(cmpt.getUrn().toString());
			cmpData.setVendor(vendorStr);
			cmpData.setVersion(cmpt.getVersion());
			cmpData.setSubtype(cmpt.getSubtype().getKey().toString());

			cmpData.setRealComponent(Boolean.TRUE);
		} catch (Exception e) {
			LOGGER.error(e);
		}
	}

	
	/**
	 * Collects the file names of the selected components.
	 * 
	 * @param cmdDataList
	 *            the list of component data
	 * @param compBean
	 *            The table bean
	 * @return The file names of the selected components
	 */
	
	private List validateSelection(List cmdDataList,
			CoherenceProvComponentTableBean compBean) {
		List fileList = null;

		// One file name is added per entry, duplicates included; an empty input list gives null,
		// not an empty list.
		for (int i = 0; i < cmdDataList.size(); i++) {
			ComponentData data = (ComponentData) cmdDataList.get(i);
			if (fileList == null) {
				fileList = new ArrayList();
			}
			fileList.add(data.getFileName());
		}
		return fileList;
	}

}
