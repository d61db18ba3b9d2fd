/*
 * Static helpers for the IaaS console UI: localized text lookup and JSF message display, emptiness
 * checks, the entity selector for Nimbula deployment plans, Nimbula site credential and naming
 * helpers, privilege checks, repository SQL lookups, schedule formatting and extraction of nested
 * JSON error text. The three showMessageDialog overloads that take bundle names or keys resolve
 * text and then all funnel into the four-argument version, which adds the message to the current
 * FacesContext. Credential-dependent helpers go through getNimbulaPreferredCredential, and the SQL
 * helpers borrow the connection from EMExecutionContext, closing only their statements and result
 * sets. Failures are mostly logged on the shared static logger, and some are also shown to the
 * user as error messages.
 */
package oracle.sysman.vi.iaasconsole.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.util.FacesMessageUtils;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.shape.api.Shape;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.ResultsParam;
import oracle.sysman.emSDK.core.swlib.pojo.SimpleSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.swlib.pojo.UISearchParam;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.ecm.track.SnapshotFactory;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class Utils {
	/**
	 * Bundle base name read by both getResourceString overloads, which in turn feed the error
	 * messages raised by the privilege and DNS lookups.
	 */
	public static final String UI_PROPERTIES_FILE = "oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleUiMsg";
	private static Logger logger = Logger.getLogger(Utils.class);

	/**
	 * Follows a 'managed_by' association from a source entity to its oracle_nimbula_site
	 * destination; parameter 1 is the source entity type and parameter 2 its name.
	 */
	private static final String GET_NIMBULA_SITE_NAME = "SELECT DEST.ENTITY_NAME FROM GC_ASSOC_INSTANCES ASSOC, GC_MANAGEABLE_ENTITIES SOURCE, GC_MANAGEABLE_ENTITIES DEST "
			+ "WHERE SOURCE.ENTITY_GUID = ASSOC.SOURCE_ME_GUID AND DEST.ENTITY_GUID = ASSOC.DEST_ME_GUID AND ASSOC.ASSOC_TYPE = 'managed_by' AND "
			+ "DEST.ENTITY_TYPE = 'oracle_nimbula_site' AND " + "SOURCE.ENTITY_TYPE = ? AND SOURCE.ENTITY_NAME = ? ";
	
	/**
	 * One bound parameter, the site target name; each returned row holds one DNS server.
	 */
	private static final String GET_DNS_SERVERS = "SELECT DNS_SERVER FROM GP_VI_NIMBULA_SITE_CFG_DNS where TARGET_TYPE = 'oracle_nimbula_site' AND TARGET_NAME = ?";
	
	/**
	 * To fetch Nimbula Site Target status. 
	 * Query for target status - select a.current_status from mgmt_current_availability a, mgmt_targets tgt where tgt.target_guid =
	 * a.target_guid and tgt.target_name = ? and tgt.target_type = ?
	 */
	private static final String GET_TARGET_STATUS = "select a.current_status from mgmt_current_availability a, mgmt_targets tgt where tgt.target_guid = a.target_guid and tgt.target_name = ? and tgt.target_type = ? ";

	/**
	 * Never throws for a missing key: a null or empty key yields "" and an unknown key is returned
	 * unchanged, so "FOO" with no bundle entry comes back as "FOO". The bundle is looked up on
	 * each call with the client locale.
	 */
	public static String getResourceString(String rbKey) {
		if (rbKey == null || rbKey.isEmpty()) {
			return "";
		}
		ResourceBundle resourceBundle = ResourceBundle.getBundle(UI_PROPERTIES_FILE, NLSUtil.getClientLocale());

		String msg;

		try {
			msg = resourceBundle.getString(rbKey);
		} catch (MissingResourceException e) {

			msg = rbKey;

		}

		return msg;
	}

	/**
	 * Unlike the single-argument version, an unknown key throws MissingResourceException here.
	 * With no arguments the raw pattern is returned untouched; with arguments, "{0} of {1}" with 3
	 * and 5 gives "3 of 5". A call with only a key resolves to the non-varargs overload above.
	 */
	public static String getResourceString(String rbKey, Object... args) {
		ResourceBundle rb = ResourceBundle.getBundle(UI_PROPERTIES_FILE, NLSUtil.getClientLocale());
		String base = rb.getString(rbKey);
		String msg = null;
		if (args == null || args.length == 0) {
			msg = base;
		} else {
			msg = MessageFormat.format(base, args);
		}

		return msg;
	}
	
	/**
	 * Whitespace counts as empty, so "  " gives true.
	 */
	public static boolean isEmpty(String str) {
		
		if(str == null || str.trim().isEmpty() ) {
			return true;
		}		
		return false;
	}

	/**
	 * Only the array itself is checked, so an array holding a single null element is not empty.
	 */
	public static boolean isEmpty(Object[] objArray) {
		return null == objArray || 0 == objArray.length ;
	}
	
	/**
	 * Falls back to the String check on toString(), so a value whose text is blank counts as
	 * empty; arguments typed as String, arrays or Collection resolve to the more specific
	 * overloads instead.
	 */
	public static boolean isEmpty (Object obj) {
		
		if(null == obj) {
			return true;
		}
		
		return isEmpty(obj.toString());
	}
	
	
	
	/**
	 * Raw Collection, true for null or no elements.
	 */
	public static boolean isEmpty(Collection coll) {
		if (coll == null || coll.isEmpty()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Locale of the execution context, which can differ from AdfUtil.getClientLocale used by the
	 * message helpers.
	 */
	public static Locale getLocale(){
		return EMExecutionContext.getExecutionContext().getLocale();
	}

	/**
	 * Utility method to show jsf messages
	 * 
	 * @param componentID
	 * @param type
	 * @param resourceBundleName
	 * @param summaryMsgKey
	 * @param detailMsgKey
	 * @param detailMsgArgs
	 */
	public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type, String resourceBundleName,
			String summaryMsgKey, String detailMsgKey, Object[] detailMsgArgs) {
		Locale locale = AdfUtil.getClientLocale();
		// A blank bundle name means nothing is shown at all.
		if (resourceBundleName == null || resourceBundleName.trim().length() == 0) {
			return;
		}

		ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
		if (resourceBundle == null) {
			return;
		}

		// A null key leaves its part as an empty string, while a key missing from the bundle makes
		// getString throw MissingResourceException.
		String summaryMsg = ""; //NOTR
		String detailMsg = ""; //NOTR

		if (summaryMsgKey != null) {
			summaryMsg = resourceBundle.getString(summaryMsgKey);
		}

		if (detailMsgKey != null) {
			detailMsg = resourceBundle.getString(detailMsgKey);
			// The detail pattern is formatted with the client locale, e.g. "Target {0} failed"
			// with {"t1"} gives "Target t1 failed"; with null arguments MessageFormat leaves
			// placeholders such as {0} in the text.
			MessageFormat msgFormat = new MessageFormat(detailMsg, locale);
			detailMsg = msgFormat.format(detailMsgArgs);
		}

		showMessageDialog(componentID, type, summaryMsg, detailMsg);
	}

	/**
	 * Overloaded methods with messagekeys
	 * 
	 * @param componentID
	 * @param type
	 * @param resourceBundleName
	 * @param summaryMsgKey
	 * @param detailMsgKey
	 */
	public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type, String resourceBundleName, String summaryMsgKey, String detailMsgKey) {
			// Same lookup as the overload above, but the detail text is used as stored, without
			// MessageFormat, so quotes and placeholders appear literally.
			Locale locale =  AdfUtil.getClientLocale();
			if (resourceBundleName == null|| resourceBundleName.trim().length() == 0 ) {
				return;
			}
			
			ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
			if (resourceBundle == null) {
				return;
			}
			String  summaryMsg = ""; //NOTR
			String detailMsg = ""; //NOTR
			
			
			if(summaryMsgKey != null) {
				summaryMsg = resourceBundle.getString(summaryMsgKey);
			}
			
			if (detailMsgKey != null) {
				detailMsg = resourceBundle.getString(detailMsgKey);
			}
			
			showMessageDialog(componentID, type, summaryMsg, detailMsg);
		}

	/**
	 * Maps the message type to a FacesMessage severity, with CONFIRMATION built by the ADF helper,
	 * and attaches it to componentID; a null componentID makes it a global message. Needs a
	 * current FacesContext, so it only works on a JSF request thread.
	 */
	public static void showMessageDialog(String componentID, AdfUtil.MESSAGE_TYPE type, String summaryMsg, String detailMsg) {
		FacesMessage message = null;
		switch (type) {
		case CONFIRMATION:
			message = FacesMessageUtils.getConfirmationMessage(summaryMsg, detailMsg);
			break;
		case INFORMATION:
			message = new FacesMessage(FacesMessage.SEVERITY_INFO, summaryMsg, detailMsg);
			break;
		case WARNING:
			message = new FacesMessage(FacesMessage.SEVERITY_WARN, summaryMsg, detailMsg);
			break;
		case ERROR:
			message = new FacesMessage(FacesMessage.SEVERITY_ERROR, summaryMsg, detailMsg);
			break;
		case FATAL:
			message = new FacesMessage(FacesMessage.SEVERITY_FATAL, summaryMsg, detailMsg);
			break;
		}
		FacesContext.getCurrentInstance().addMessage(componentID, message);
	}

	/**
	 * A null locale falls back to the client locale and a blank bundle name returns null. The text
	 * is formatted only when params is non-null, e.g. "{0} items" with {"3"} gives "3 items".
	 */
	public static String getLocalizedString(String resourceBundleName, String msgKey, String[] params, Locale locale) {
		if (locale == null) {
			locale = AdfUtil.getClientLocale();
		}
		
		if (resourceBundleName == null || resourceBundleName.trim().length() == 0 ) {
			return null;
		}
		
		ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName, locale);
		if (resourceBundle == null) {
			return null;
		}
		String localizedString = null;
		if (msgKey != null) {
			localizedString = resourceBundle.getString(msgKey);
		}
		
		if (params != null) {
			return messageFormatWithParams(localizedString, params, locale);
		}
		
		return localizedString;
	}

	/**
	 * The locale passed in governs how numbers and dates among the arguments are rendered.
	 */
	private static String messageFormatWithParams(String message, Object[] params, Locale locale) {
		MessageFormat msgFormat = new MessageFormat(message,locale);
		String ss = msgFormat.format(params);
		return ss;

	}
	
	
	/**
	 * Sets the provisioning request context before touching the component manager, then builds a
	 * single-select selector that runs its search on load. Hidden filters fix the results to the
	 * Cloud type, READY status and the Nimbula Deployment Plan subtype, while name, description
	 * and owner are offered as user search fields.
	 */
	public static EntitySelParam prepareEntitySelectorParam() throws ComponentException, SQLException, Exception {
		ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
		
		List<UIFilter> filters = new ArrayList<UIFilter>();
		SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();

		// Retrieve all deployment plan templates
		ComponentType dpComponentType = ComponentType.fromInternalName("Cloud");   //NOTR
		Filter typeFilter = sm.createTypeFilter(Arrays.asList(dpComponentType));

		ComponentSubtype templateSubType = dpComponentType
				.getSubtypeFromInternalName("Nimbula Deployment Plan"); //NOTR
		List<ComponentSubtype> allTemplateTypes = new ArrayList<ComponentSubtype>();
		allTemplateTypes.add(templateSubType);

		// The OR has one child, an AND of the type-and-status AND with the subtype filter, so all
		// three conditions apply together.
		ORFilter hiddenFilters = sm.createORFilter();
		ANDFilter templateComponentFilter = sm.createANDFilter();
		Filter templateTypeFilter = sm.createSubTypeFilter(allTemplateTypes);

		List<StateType> statusTypes = new ArrayList<StateType>();
		statusTypes.add(StateType.READY);
		Filter statusFilter = sm.createStatusFilter(statusTypes);

		ANDFilter basicFilter = sm.createANDFilter();
		basicFilter.addFilter(typeFilter);
		basicFilter.addFilter(statusFilter);

		templateComponentFilter.addFilter(basicFilter);
		templateComponentFilter.addFilter(templateTypeFilter);

		hiddenFilters.addFilter(templateComponentFilter);

		// The matches filters start with a null value and a false flag, and the same filters list
		// backs both the basic and the advanced search contexts.
		SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
		Filter f = sm.createMatchesFilter(sp, null, false);
		UIFilter uf = new UIFilter(f);
		filters.add(uf);

		sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
		f = sm.createMatchesFilter(sp, null, false);
		filters.add(new UIFilter(f));


		sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
		f = sm.createMatchesFilter(sp, null, false);
		filters.add(new UIFilter(f));

		BasicSearchContext basicContext = new BasicSearchContext(filters);
		AdvanceSearchContext advContext = new AdvanceSearchContext(filters);

		UISearchParam uiSearchParam = new UISearchParam(basicContext, advContext);

		ResultsParam resultsParam = new ResultsParam();
		resultsParam.setMultiSelect(false);
		uiSearchParam.setRowsColumns(1, 1);

		// Each column descriptor maps to itself; these three columns are shown in the results.
		Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
		columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
		columnsToBeShown.put(ColumnDescriptor.OWNER,ColumnDescriptor.OWNER);
		columnsToBeShown.put(ColumnDescriptor.CREATED_ON, ColumnDescriptor.CREATED_ON);
		resultsParam.setColumnDescriptors(columnsToBeShown);

		SimpleSearchContext simpleSrchCtx = new SimpleSearchContext(uiSearchParam, resultsParam);

		EntitySelParam entitySelectorParam = new EntitySelParam(EntitySelParam.Mode.DEFAULT, simpleSrchCtx);
		// Set title to entity selector field value for deployment plans list
		entitySelectorParam.setPageTitle(getResourceString("ORCHESTRATION_ADD_DEPLOY_PLAN_LABEL_DESCRIPTION"));
		entitySelectorParam.setExecuteOnLoad(true);

		entitySelectorParam.setHiddenFilters(hiddenFilters, true);
		entitySelectorParam.hideTitleField(true);	

		return entitySelectorParam;
	}
	
	/**
	 * Names already containing '/' are returned unchanged, and otherwise the tenant prefix of the
	 * site's preferred user name is prepended. Example: user "/Compute-acme/jdoe" and object
	 * "img1" give "/Compute-acme/public/img1". A credential failure, no credential, or a user name
	 * without '/' all leave the plain object name.
	 */
	public static String generateNimbulaComponentName(String nimbulaResourceProvider, String nimbulaObjectName) {
		String componentName = null;
		ViCredential credentials = null;
		if ((null == nimbulaResourceProvider) || (null == nimbulaObjectName) || (nimbulaObjectName.indexOf('/') != -1)) {
			componentName = nimbulaObjectName;
		} else {
			try {
				credentials = getNimbulaPreferredCredential(nimbulaResourceProvider);
			} catch (Exception e) {
				logger.severe("Failed to get Nimbula Preferred Credentials!", e);
				componentName = nimbulaObjectName;
			}

			if (null != credentials) {
				String userName = credentials.getUserName();
				if ((null != userName) && (userName.indexOf('/') != -1)) {
					// The tenant is everything before the last '/', so only the final user segment
					// is dropped.
					String tenant = userName.substring(0, userName.lastIndexOf('/'));
					componentName =  tenant + "/" + "public" + "/" + nimbulaObjectName;  //NOTR
				}
			}
		}
		// Covers every branch where no composed name was assigned.
		if (null == componentName) {
			componentName = nimbulaObjectName;
		}
		return componentName;
	}

	/**
	 * Two steps: look up the site's preferred credential info, then resolve its GUID to the actual
	 * credential. Returns null for a null site, no preferred credential, or no GUID; exceptions
	 * from ViServiceUtil propagate to the caller.
	 */
	public static ViCredential getNimbulaPreferredCredential(String siteTargetName) throws Exception {
		ViCredential rtnVal = null;

		if (null == siteTargetName) {
			return null;
		}

		// First get the preferred credentials
		EMCredentialInfo cred = ViServiceUtil.getPreferredCredentialInfo(siteTargetName, "oracle_nimbula_site", ResourceManager.Type.Nimbula);  //NOTR

		if (cred != null && cred.getCredentialGuid() != null) {
			rtnVal = ViServiceUtil.getCredentialsFromGuid(siteTargetName, "oracle_nimbula_site", cred.getCredentialGuid());  //NOTR
		}

		return rtnVal;
	}

	/**
	 * Each shape's cpu goes through intValue before being added, e.g. cpu 2 and 4 with memory 7680
	 * and 15360 give orch_cpu 6 and orch_memory 23040. An empty list yields both keys with 0.
	 */
	public static Map<String, Long> generateComputeResourceMap(List<Shape> shapes) {
				Long cpu = new Long(0);
		Long memory = new Long(0);
		for(Shape shape : shapes) {
			cpu = cpu + (shape.getCpu()).intValue();
			memory = memory + shape.getMemory();
		}
		
		Map<String, Long> computeResourceMap = new HashMap<String, Long>();
		computeResourceMap.put("orch_cpu", cpu); //NOTR
		computeResourceMap.put("orch_memory", memory);  //NOTR
		return computeResourceMap;
		
	}
	
	/**
	 * A failure to get the connection is only logged, and the check then runs with whatever
	 * connection was obtained. A failure in the privilege check shows a localized error message
	 * and returns false.
	 */
	public static boolean checkHasUserMgmtPrivilege(String targetName, String targetType) {
		boolean hasPrivilege = false;
		Connection conn = null;
		String emUser = null;
		try{
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			emUser = EMSecurityContext.getSecurityContext().getEMUser();
		} catch (Exception e) {
			logger.severe("Failed getting the connection", e);
		}
		
		PrivilegeManagerFactory  factory =   PrivilegeManagerFactory.getInstance();
		PrivilegeManager privilegeManager =  null;
		try {
			privilegeManager = factory.getPrivilegeManager();
			 hasPrivilege = privilegeManager.hasUserMgmtPriv(targetName, targetType, conn);
		} catch (Exception e) {
			String formattedMessage = Utils.getResourceString("USER_MANAGEMENT_PRIVILEGE_CHECK_FAILED_ERROR");
			Utils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage);
			logger.info("Unable to check privilege ", new Object[] { e });
		}
		return hasPrivilege;
	}

	/**
	 * Unlike checkHasUserMgmtPrivilege, a SQLException while getting the connection returns false
	 * at once, and a privilege failure is only logged, without a user message.
	 */
	public static boolean checkHasActionPrivilege(PrivilegeManager.ViAction action, String targetName,
			String targetType) {
		boolean hasPrivilege = false;
		Connection conn = null;
		String emUser = null;
		try{
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
			emUser = EMSecurityContext.getSecurityContext().getEMUser();
		} catch (SQLException e) {
			logger.severe("Failed getting the connection", e);
			return false;
		}
		
		PrivilegeManagerFactory  factory =   PrivilegeManagerFactory.getInstance();
		PrivilegeManager privilegeManager =  null;
		try {
			privilegeManager = factory.getPrivilegeManager();
			 hasPrivilege = privilegeManager.hasActionPriv(action, targetName, targetType, conn);
		} catch (ViServiceException e) {
			logger.info("Unable to check privilege ", new Object[] { e });
		}
		return hasPrivilege;
	}

	/**
	 * Returns the availability status as the string form of an integer, or null when either
	 * argument is null or no row matches. A SQLException is logged and rethrown after the
	 * statement and result set are closed; the borrowed connection stays open.
	 */
	public static String getNimbulaTagetStatus(String targetName, String targetType) throws SQLException {
		String status = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if ((null != targetName) && (null != targetType)) {
			try {
				stmt = EMExecutionContext.getExecutionContext().getConnection().prepareStatement(GET_TARGET_STATUS);
				stmt.setString(1, targetName);
				stmt.setString(2, targetType);
				rs = stmt.executeQuery();
				if (rs != null) {
					// If several rows match, the last one read wins.
					while (rs.next()) {
						status = String.valueOf(rs.getInt(1));
					}
				}
			} catch (SQLException sqe) {
				logger.severe("Failed to get Nimbula target status for target '" + targetName, sqe);
				throw sqe;
			} finally {
				JDBCUtil.close(stmt, rs);
			}
			return status;
		}
		return null;
	}	

	/**
	 * Binds type before name to match the placeholder order of GET_NIMBULA_SITE_NAME; null
	 * arguments or no association give null, and several rows leave the last site name read.
	 */
	public static String getNimbulaSiteName(String targetName, String targetType) throws SQLException {
		String nimbulaSite = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		if ((null != targetName) && (null != targetType)) {
			try {
				stmt = EMExecutionContext.getExecutionContext().getConnection()
						.prepareStatement(GET_NIMBULA_SITE_NAME);
				stmt.setString(1, targetType);
				stmt.setString(2, targetName);
				rs = stmt.executeQuery();
				if (rs != null) {
					while (rs.next()) {
						nimbulaSite = rs.getString(1);
					}
				}
			} catch (SQLException sqe) {
				logger.severe("Failed to get Nimbula site name for target '" + targetName, sqe);
				throw sqe;
			} finally {
				JDBCUtil.close(stmt, rs);
			}
			return nimbulaSite;
		}
		return null;
	}
	
	/**
	 * Combines the execution-context connection, the site's preferred credential (null when none
	 * is set) and an EMTarget of type oracle_nimbula_site; credential lookup exceptions propagate.
	 */
	public static VirtualizationContext getVirtualizationContext(String nimbulaSite) throws SQLException, Exception {
		Connection conn = null;
		conn = EMExecutionContext.getExecutionContext().getConnection();
		ViCredential credentials = Utils.getNimbulaPreferredCredential(nimbulaSite);
		EMTarget siteEMTarget = new EMTarget(nimbulaSite, "oracle_nimbula_site");  //NOTR
		return new VirtualizationContext(conn, siteEMTarget, credentials);
	}
	
	/**
	 * Does nothing for null arguments; any failure, including the cast to OracleConnection or the
	 * GUID lookup, is logged and swallowed.
	 */
	public static void refreshTargetConfig(String targetName, String targetType) {
		if ((null != targetName) && (null != targetType)) {
			try {
				OracleConnection conn = (OracleConnection)EMExecutionContext.getExecutionContext().getConnection();
				String targetGuid = Util.getTargetGuid(targetName, targetType);
				SnapshotFactory.refreshTargetConfig(targetGuid, null, conn, false);
			} catch (Exception e) {
				logger.severe("Failed trying to refresh target configuration: " + targetName, e);
			}			
		}
	}

	/**
	 * Utility method to validate preferred credentials
	 * 
	 * @param siteName
	 */

	public static boolean validateCredential(String siteName) throws ViServiceException {
		// Reads the site's preferred credentials once for the user name and once for the password,
		// then authenticates them through the tenancy UserManager. Returns false when the
		// credentials or connection cannot be obtained, and also when authentication throws
		// ViServiceException.
		boolean retVal = false;
		String nimbulaUsername = null;
		String nimbulaPassword = null;
		Connection conn = null;
		ViCredential credential = null;
		try {
			nimbulaUsername = oracle.sysman.vi.iaasjob.pojo.command.Util.getSitePrefCredentials(siteName)
					.getUserName();
			nimbulaPassword = oracle.sysman.vi.iaasjob.pojo.command.Util.getSitePrefCredentials(siteName)
					.getPassword();
			credential = new ViCredential(nimbulaUsername, nimbulaPassword);
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
		} catch (Exception e) {
			logger.severe("Unable to get the preferred credential", e);
			return false;
		}
		EMTarget nimbulaTarget = new EMTarget(siteName, "oracle_nimbula_site");  //NOTR

		// This context names the "NIMBULA" type explicitly, unlike the three-argument constructor
		// used in getVirtualizationContext.
		VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, "NIMBULA", credential); //NOTR

		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		UserManager userManager = null;
		try {
			userManager = factory.getUserManager();
			retVal = userManager.authenticateUser(context);
		} catch (ViServiceException e) {
			logger.severe("Unable to authenticate user. Check the provided user name and password.", e);

		}
		return retVal;
	}
	
	/**
	 * A null schedule gives "", and a null start time means the job runs immediately, so a
	 * localized label is shown instead of a date. Otherwise the date is formatted and followed by
	 * the schedule's time zone display string.
	 */
	public static String getScheduleStartDate(Schedule schedule) {
		if (null != schedule) {
			Timestamp startTime = schedule.getStartTime();
			if (startTime == null) {
				return oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle("SCHEDULE_IMMEDIATELY");
			} else {
				return NLSUtil.getFormattedDate(oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getLocale(), startTime) + " " + oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getTimeZoneDisplayString(schedule);  //NOTR
			}
		}
		return "";  //NOTR
	}

	/**
	 * "indef_duration" gives a localized label and "end_date_duration" the formatted end date; any
	 * other duration type, or a null schedule, gives "".
	 */
	public static String getScheduleEndDate(Schedule schedule) {
		if (null != schedule) {
			String endDurationType = schedule.getDurationType();
			if("indef_duration".equals(endDurationType)) {
				return oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle("SCHEDULE_INDEFINITELY");
			} else if ("end_date_duration".equals(endDurationType)) {
				Timestamp endTime = schedule.getDurationEndTime();
				String endDate = NLSUtil.getFormattedDate(oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getLocale(), endTime);
				// Only for immediate schedules, the label of the server's default time zone is
				// appended, because there is no schedule time zone text shown with the start.
				if(schedule.getStartTime() == null) {
					String[] tz = NLSUtil.getTZLabels(oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getLocale(), new String[] {java.util.TimeZone.getDefault().getID()});
					if(!oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.isEmpty(tz)) {
						endDate += " " + tz[0];
					}
				}
				return  endDate;
			}
		}
		return "";  //NOTR
	}
	
	 /**
	  * Returns null for a null object or a missing key; a present value is read through getString,
	  * which can still throw JSONException.
	  */
	 static public String safeGetStringFromJSONObject(JSONObject jobj, String key) throws JSONException {
		 
		 if ((null != jobj) && jobj.has(key)) {
			 return jobj.getString(key);
		 }
		 return null;
	 }
	
	/**
	 * Unwraps only one level: e itself or its direct cause must be a ResourceHandlingException.
	 * The query result text is parsed as JSON, its "message" value is parsed as JSON again, and
	 * that inner "message" is returned; for the sample below this yields "Invalid shape!".
	 * Non-JSON text is logged and gives null.
	 */
	public static String getErrorMessageFromException(Exception e) {				
		String errMessage = null;
		if (null == e) {
			return errMessage;
		}
		
		Throwable th = null;
		if (e instanceof ResourceHandlingException) {
			th = e;
		} else {
			th = e.getCause();
		}
		
		if ((null != th) && (th instanceof ResourceHandlingException)) {
			ResourceHandlingException rhe = (ResourceHandlingException)th;
			QueryResult result = rhe.getQueryResult();
			if ((result != null) && (result.getMessage() != null)) {								
				String text =  result.getMessage().getText();
				if ((null != text) && (!text.isEmpty())) {
					// {"errorCode":500,"code":"InternalServerErrorException","message":"Failed to perform the requested action: {\"errorCode\":500,\"code\":\"InternalServerErrorException\",\"message\":\"Invalid shape!\"}"}
					try {
						JSONObject jsonObject = new JSONObject(text);
						String message = Utils.safeGetStringFromJSONObject(jsonObject, "message");
						if ((null != message) && (!message.isEmpty())) {
							// The outer message must itself be a JSON object string; plain text
							// here throws JSONException, which lands in the catch below.
							JSONObject jsonMessage = new JSONObject(message);
							errMessage = Utils.safeGetStringFromJSONObject(jsonMessage, "message");
						}						
					} catch (JSONException jsonexc) {
						logger.severe("Failed trying to create JSON Object from exception ", jsonexc);
					}				
				}
			}
		}
		return errMessage;
	}
	
	/**
	 * Null or empty provider names give null, and a credential lookup failure is logged and also
	 * gives null.
	 */
	public static String getNimbulaUserName(String nimbulaResourceProvider) {				
		ViCredential credentials = null;
		String userName = null;		
		if ((null != nimbulaResourceProvider) && (!nimbulaResourceProvider.isEmpty())) {	
			try {
				credentials = getNimbulaPreferredCredential(nimbulaResourceProvider);
			} catch (Exception e) {
				logger.severe("Failed to get Nimbula Preferred Credentials!", e);
			}

			if (null != credentials) {
				userName = credentials.getUserName(); 
			}
		}		
		return userName;
	}
	
	/**
	 * Always returns a list, never null: empty for a null target name or on SQL failure, which
	 * also shows a localized error message. Each row adds one server string.
	 */
	public static List<String> getDefaultDNSServersForAgentPush(String targetName) {
		List<String> dnsServers = new ArrayList<String>();
		ResultSet rs = null;
		PreparedStatement stmt = null;		
		if (null == targetName) {
			return dnsServers;
		}
		try {									
			stmt = EMExecutionContext.getExecutionContext().getConnection()
					.prepareStatement(GET_DNS_SERVERS);
			stmt.setString(1, targetName);
			rs = stmt.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					dnsServers.add(rs.getString(1));
				}
			}
		} catch (SQLException sqe) {
			logger.severe("Failed to get the default DNS servers for target '" + targetName, sqe);
			String formattedMessage = Utils.getResourceString("ERROR_GET_DEFAULT_DNS_SERVERS");
			Utils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage);
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return dnsServers;
	}

	/**
	 * No catch here, so a SQLException reaches the caller after both the statement and the result
	 * set are closed. Type is bound before name.
	 */
	public static String getTargetGuid(String targetName, String targetType)
			throws SQLException {
		String targetGuid = null;
		String query = "select target_guid from mgmt$target where target_type = ? and target_name = ?";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			Connection conn = EMExecutionContext.getExecutionContext()
					.getConnection();
			stmt = conn
					.prepareStatement("select target_guid from mgmt$target where target_type = ? and target_name = ?");
			stmt.setString(1, targetType);
			stmt.setString(2, targetName);
			rs = stmt.executeQuery();
			// Only the first row is read; no match leaves null.
			if (rs.next()) {
				targetGuid = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(stmt);
			JDBCUtil.close(rs);
		}
		return targetGuid;

	}


}
