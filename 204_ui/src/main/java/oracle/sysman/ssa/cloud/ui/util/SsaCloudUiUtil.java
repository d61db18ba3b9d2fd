/*
 * Static helpers for the UI layer: localized text from one resource bundle, blank checks, ADF
 * binding access, JSF partial refresh, page-context and inter-page parameters, programmatic
 * navigation, and exceptions built from bundle keys. Two helpers query the repository through
 * JDBC: one checks whether the current user may edit a given zone, and one reads which version of
 * a plugin is deployed. Plugin versions are cached per plugin id in a concurrent map shared by all
 * callers, so the database is queried only until a version has been found.
 */
package oracle.sysman.ssa.cloud.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.xaas.service.SsaXaasPrivileges;

import org.apache.myfaces.trinidad.context.RequestContext;

public class SsaCloudUiUtil {

	public static final String SSA_XAAS_UI_PROPERTIES_FILE = "oracle.sysman.ssa.cloud.ui.SsaCloudUiMsg";

	private static final Logger m_logger = Logger
			.getLogger(SsaCloudUiUtil.class);

	/**
	 * Base name of the bundle that both getResourceString overloads load with the client locale.
	 */
	public static String getSsaCloudUiRsc() {
		return SSA_XAAS_UI_PROPERTIES_FILE;
	}

	public static String getResourceString(String rbKey) {
		// A null or empty key yields an empty string without a bundle lookup; a key absent from
		// the bundle still makes getString throw MissingResourceException.
		if (rbKey == null || rbKey.isEmpty()) {
			return "";
		}
		ResourceBundle resourceBundle = ResourceBundle.getBundle(
				getSsaCloudUiRsc(), NLSUtil.getClientLocale());
		return resourceBundle.getString(rbKey);
	}

	/**
	 * With arguments, the text goes through MessageFormat: base "Zone {0} has {1} pools" with
	 * ("z1", 3) gives "Zone z1 has 3 pools". With no arguments the raw text is returned
	 * unformatted. Unlike the one-argument overload, a null key is not short-circuited and reaches
	 * getString.
	 */
	public static String getResourceString(String rbKey, Object... args) {
		ResourceBundle rb = ResourceBundle.getBundle(getSsaCloudUiRsc(),
				NLSUtil.getClientLocale());
		String base = rb.getString(rbKey);
		String msg = null;
		if (args == null || args.length == 0) {
			msg = base;
		} else {
			msg = MessageFormat.format(base, args);
		}
		return msg;
	}

	public static boolean isEmpty(String str) {
		// Whitespace-only strings count as empty because the value is trimmed first.
		if (str == null || str.trim().isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isEmpty(Object objArray[]) {
		return objArray == null || objArray.length == 0;
	}

	/**
	 * Non-null objects are judged by their toString text, so the String rules apply. An empty list
	 * with static type Object prints "[]" and is therefore not empty, while the Collection
	 * overload would call it empty.
	 */
	public static boolean isEmpty(Object obj) {
		if (obj == null) {
			return true;
		}
		return isEmpty(obj.toString());
	}

	public static boolean isEmpty(Collection coll) {
		if (coll == null || coll.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Looks the operation up in the current page's binding container. It throws RuntimeException
	 * instead of returning null when no binding of that name exists.
	 */
	public static OperationBinding findOperation(String name) {
		BindingContainer bc = getDCBindingContainer();
		OperationBinding op = bc.getOperationBinding(name);
		if (op == null) {
			throw new RuntimeException("Operation '" + name + "' not found");
		}
		return op;
	}

	public static DCBindingContainer getDCBindingContainer() {
		// Casts the current bindings entry, so it only works where that entry is a
		// DCBindingContainer.
		return (DCBindingContainer) getBindingContainer();
	}

	public static BindingContainer getBindingContainer() {
		BindingContainer container = BindingContext.getCurrent()
				.getCurrentBindingsEntry();
		return container;
	}

	/**
	 * Resolves the id from the view root and registers the component for partial page rendering;
	 * nothing happens when there is no view root or no match.
	 */
	public static void reloadUIComponent(String compId) {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		UIViewRoot viewRoot = facesContext.getViewRoot();
		if (viewRoot != null) {
			UIComponent comp = viewRoot.findComponent(compId);
			if (comp != null) {
				RequestContext.getCurrentInstance().addPartialTarget(comp);
			}
		}
	}

	public static void reloadUIComponent(UIComponent comp) {
		if (comp != null) {
			RequestContext.getCurrentInstance().addPartialTarget(comp);
		}
	}

	/**
	 * This function is to get the specific key attribute
	 */
	public static String getEmKeyAttribute(String attribName) {
		// Reads from the current page context's parameter map; returns null when the key is absent
		// and the value's toString otherwise.
		String attrib = null;

		EMContext emContext = EMContext.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();
		Map<String, Object> ctxParamMap = pageContext.getParamMap();

		Object val = ctxParamMap.get(attribName);
		if (val != null) {
			attrib = val.toString();
		}

		return attrib;
	}

	/**
	 * This function is to set the specific key attribute
	 */
	public static void setEmKeyAttribute(String attribName, String attribVal) {
		EMContext emContext = EMContext.getCurrentEMContext();
		ContextObject pageContext = emContext.getPageContext();
		Map<String, Object> ctxParamMap = pageContext.getParamMap();
		// Writes into the same map getEmKeyAttribute reads, replacing any earlier value for that
		// name.
		ctxParamMap.put(attribName, attribVal);
	}

	/**
	 * This function is to put a parameter into the IPMBean to pass information among pages.
	 */
	public static void setIpmBeanParam(String name, Object value) {
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		// Goes into the same inter-page parameter map that navigateToCloudHome fills.
		ipmBean.getParams().put(name, value);
	}
	
	/**
	* This function enable us to navigate to  other pages programmatically.
	*/
	public static void navigateFromPage(String outcome)
		{
	        FacesContext facesContext = FacesContext.getCurrentInstance();
	        Application app = facesContext.getApplication();
	        NavigationHandler nHandler = app.getNavigationHandler();
	        // Passes a null action reference, so the navigation rule is chosen by the outcome
	        // alone.
	        nHandler.handleNavigation(facesContext, null, outcome);
		}
	
	/**
	* This function throws an EM SystemException with the message for the given key.
	*/
	public static void throwEMSystemException(String errorKey)
		{	
			// The text comes from the single-argument getResourceString, so a null or empty key
			// gives an empty message; the same LocalizedMessage fills both message arguments.
			LocalizedMessage mesaage = new LocalizedMessage(getResourceString(errorKey));
			throw new EMSystemException(MessageType.ERROR, mesaage, mesaage);
		}
	
	/**
	* This function throws an EM Application Exception with the message for the given key.
	*/
	public static void throwEMApplicationException(String errorKey)
		{
			LocalizedMessage mesaage = new LocalizedMessage(getResourceString(errorKey));
			throw new EMApplicationException(MessageType.ERROR, mesaage, mesaage);
		}
	
	/**
	* This function is navigate to Cloud Home page
	*/
	public static String navigateToCloudHome() {
		// Fills three inter-page parameters first and then returns the fixed outcome string, so
		// they are in place when that outcome is processed.
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();	
		ipmBean.getParams().put("type", "cloud");
		ipmBean.getParams().put("target", "Middleware and Database Cloud");
		ipmBean.getParams().put("sdk_navi_param_activity_type","TARGET_HOME");
		return "navigateToLogicalActivity";
	}
	
	public static String getYesIcon()
	{
		return "/ssa/cloud/images/yesIcon.png";
	}
	
	public static String getNoIcon()
	{
		return "/ssa/cloud/images/noIcon.png";
	}
	
	public static boolean getHasZoneEditPrivilege(String zoneName,
                                                String zoneType)
	{
		try
		{
			String targetGuid = null;
			boolean canEditTarget = false;
			boolean canEditZone = false;
			Connection conn = null;
			// A missing name or type answers false before any connection is taken.
			if (zoneName == null || zoneType == null)
			{
				return false;
			}
			conn = EMExecutionContext.getExecutionContext().getConnection();
			// Resolves the zone to its target GUID. Both the target-level OPERATOR_TARGET
			// privilege and the resource-level MANAGE_ZONE privilege on it are then required.
			targetGuid = SsaCloudModelUtil.getTargetGuid(zoneName, zoneType, conn);
			canEditTarget = SsaXaasPrivileges.checkPrivilegeOnTarget(conn, targetGuid,
			                     "OPERATOR_TARGET");	
			m_logger.info("Privilege: canEditTarget = " + canEditTarget, new Object[0]);	
			canEditZone = SsaXaasPrivileges.checkPrivilegeOnRsc(conn,
			                     targetGuid, "MANAGE_ZONE");	
			m_logger.info("Privilege: canEditZone = " + canEditZone, new Object[0]);					     
			
			return canEditTarget && canEditZone;			                     
		} catch (Exception sqle)
		{
			m_logger.severe(
					"Unable to check whether user has OPERATOR_TARGET privilege when trying to edit Paas InfraStructure zone."
							+ "User with EM_CLOUD_ADMINISTRATOR ROLE can create"
							+ "and manage Pass Infrastructure Zone.", sqle);
			// Any exception, including a failed GUID lookup, is logged and treated as no
			// permission.
			return false;
		}
	}
	
	/**
	 * Monitor object for filling the version cache in getAddOnVersion.
	 */
	private static Boolean m_versionLock = Boolean.TRUE; 

	/**
	 * Maps plugin id to deployed version. Entries are only ever added, so a cached version is kept
	 * for the life of the class.
	 */
	private static Map<String, String> m_addOnVersions = new ConcurrentHashMap<String, String>();

	private static final String SSA_ADDON_PLUGIN_ID = "oracle.sysman.ssa";

	private static final String ADDON_INSTALL_DESTINATION_TYPE = "Repository";

	/**
	 * Takes the plugin id as its one bind parameter; the destination type is fixed in the text,
	 * and only the first returned row is read.
	 */
	private static final String ADDON_VERSION_QUERY = "select version from GC_CURRENT_DEPLOYED_PLUGIN  where plugin_id = ? and destination_type = '"
		+ ADDON_INSTALL_DESTINATION_TYPE + "'";

	public static String getSSAAddonVersion() {
		return getAddOnVersion(SSA_ADDON_PLUGIN_ID);
	}

	private static String getAddOnVersion(String pluginId) {
		String version = m_addOnVersions.get(pluginId);

		// Fast return when there is version cached.
		if (version != null) {
			m_logger.fine("Cache hit for get plugin version " + pluginId + ": "
					+ version);
			return version;
		}

		// Get from database if it is not cached.
		synchronized (m_versionLock) {
			// Checked again under the lock, since another thread may have filled the entry between
			// the unlocked read and taking the lock. This keeps concurrent first calls for one
			// plugin from each querying the database.
			version = m_addOnVersions.get(pluginId);

			if (version == null) {
				Connection conn = null;
				PreparedStatement pstmt = null;
				ResultSet rs = null;
				try {
					conn = getConnection();
					pstmt = conn
					.prepareStatement(ADDON_VERSION_QUERY);

					pstmt.setString(1, pluginId);
					rs = pstmt.executeQuery();
					if (rs.next()) {
						version = rs.getString(1);
						m_addOnVersions.put(pluginId, version);
						m_logger.fine("Non Cache hit for get plugin version "
								+ pluginId + ": " + version);
						return version;

					} else {
						// When no deployed row exists, null is returned without caching, so the
						// next call queries again.
						return null;
					}
				} catch (Exception ex) {
					m_logger.severe(
							"Exception while performing AddOn version check for plugin : "
							+ pluginId + ": " + ex.getMessage(), ex);
				} finally {
					JDBCUtil.close(pstmt, rs);
				}
			} else {
				m_logger.fine("Cache hit for get plugin version " + pluginId
						+ ": " + version);
			}
			// Reached after a cache hit under the lock or after an exception; in the exception
			// case version is still null, so the caller gets null.
			return version;
		}
	}


	public static Connection getConnection() throws SQLException {
		EMSecurityContext.getSecurityContext();
		return EMSecurityContext.getConnection();
	}
}
