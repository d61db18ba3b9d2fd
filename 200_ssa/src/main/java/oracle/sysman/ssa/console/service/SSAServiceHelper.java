package oracle.sysman.ssa.console.service;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TimeZone;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCDataControl;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.jbo.ApplicationModule;
import oracle.jbo.NoDefException;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.domain.Date;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.ViewDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;

public class SSAServiceHelper
{
	private static Logger s_logger = Logger.getLogger(SSAServiceHelper.class);

	private static final String SSA_CONSOLE_MODEL_PROPERTIES_FILE = "oracle.sysman.ssa.console.model.SsaConsoleModelMsg";

	private static final String NAMED_CRED_CLASS = "NAMED_CREDENTIALS";

	private static final String GET_NAMED_CRED_PRIVILEGE = "GET_CREDENTIAL";

	private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";

	public static BindingContainer getBindingContainer()
	{
		BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
		return bindings;
	}

	public static DCBindingContainer getDCBindingContainer()
	{
		return (DCBindingContainer) getBindingContainer();
	}

	/**
	 * Throws when there is no current binding container or the operation name is not bound on the
	 * page, so the caller never gets null.
	 */
	public static OperationBinding findOperation(String name)
	{
		OperationBinding op = null;
		BindingContainer bc = getDCBindingContainer();
		if (bc != null) {
			op = (OperationBinding) bc.getOperationBinding(name);
		}
		if (op == null) {
			throw new RuntimeException("Operation '" + name + "' not found");
		}
		return op;
	}

	/**
	 * 
	 * Returns DCDataControl
	 */
	public static DCDataControl getSSADataControl()
	{
		return BindingContext.getCurrent().findDataControl("SsaConsoleModelAMDataControl");
	}

	/**
	 * 
	 * Returns SsaConsoleModelAM
	 */
	public static SsaConsoleModelAM getSSASetupApplicationModule()
	{
		DCDataControl dc = getSSADataControl();
		if (dc != null) {
			//Return SSA Setup App Module
			return SsaConsoleModelAM.class.cast(((SsaConsoleModelAM) dc.getApplicationModule()));
		}
		return null;
	}

	/**
	 * Returns null when the GUID is blank or when the stored credential is not a GenericPassword;
	 * only that type has its GENERIC_PASSWORD attribute read.
	 */
	public static String fetchPasswordForGuid(final String credRefGuid) throws EMCredentialException
	{
		EMCredentialReference credRefObj = null;
		EMCredential emc = null;
		String credType = null;
		String credPwd = null;

		if (!isEmpty(credRefGuid)) {
			// create credential reference service object
			EMSecurityContext sec_ctx = EMSecurityContext.getSecurityContext();
			EMCredentialService cs = EMSecurityContext.getCredentialService();

			// create credential reference object 
			credRefObj = cs.getCredentialReference(credRefGuid);

			// get type of credentials stored
			emc = credRefObj.getCredential();
			credType = emc.getCredTypeName();

			if (GenericPassword.class.getSimpleName().equals(credType)) {
				// for named credentials, fetch the attribute value by its name
				credPwd = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
			}
		}

		return credPwd;
	}

	/**
	 * Creates a GenericPassword credential in the given stripe and returns its GUID. The GUID is
	 * returned even if granting access fails below, so the credential can exist with only default
	 * access.
	 */
	public static String saveCredentialInfo(String password, String stripeName, String stripeUsageName)
			throws EMCredentialException, SQLException
	{
		String credentialGUID = null;
		Connection conn = null;
		// create credential reference service object
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		conn = EMSecurityContext.getConnection();
		String emUser = sc.getEMUser();
		// get credential service
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		// creating credential object of specific type.
		final GenericPassword cred = GenericPassword.createGenericPassword(password);

		// create info about the credential
		final EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();

		info.setStripeName(stripeName);
		info.setStripeUsageName(stripeUsageName);

		// now create credential
		credentialGUID = cs.createCredential(EMSecurityContext.getConnection(), info, cred);
		// CLOUD_ENGINE_USER always gets GET_CREDENTIAL, so it can read the password without full
		// control.
		final List<EMAccessPolicy> allCEUPolicies = new ArrayList<EMAccessPolicy>();
		allCEUPolicies.add(new EMAccessPolicy(NAMED_CRED_CLASS, CLOUD_ENGINE_USER, GET_NAMED_CRED_PRIVILEGE,
											  credentialGUID));
		// SYSMAN gets FULL_CREDENTIAL only when someone else is creating the credential; the
		// creating user already owns it.
		if (!"SYSMAN".equals(emUser)) {
			allCEUPolicies.add(new EMAccessPolicy(NAMED_CRED_CLASS, "SYSMAN", "FULL_CREDENTIAL", credentialGUID));
		}
		// Every admin user returned for the creating user also gets FULL_CREDENTIAL. A null or
		// empty set adds no grants.
		final Set<String> adminsToBeGrantedAccess = VtJobManager.getAdminUsers(conn, emUser, true);
		if (adminsToBeGrantedAccess != null && adminsToBeGrantedAccess.size() > 0) {
			for (String userName : adminsToBeGrantedAccess) {
				allCEUPolicies.add(new EMAccessPolicy(NAMED_CRED_CLASS, userName, "FULL_CREDENTIAL", credentialGUID));
			}
		}
		// All grants are applied in one updatePolicies call. If it fails, the error is logged and
		// the credential is kept rather than rolled back.
		try {
			EMAccessPolicyManager.updatePolicies(NAMED_CRED_CLASS, credentialGUID,
												 allCEUPolicies.toArray(new EMAccessPolicy[allCEUPolicies.size()]));
		} catch (EMAccessPolicyException e) {
			s_logger.severe("Error in granting credential access to CLOUD_ENGINE_USER", e);
			//caught exception will be printed in the log file, process will continue
		}
		return credentialGUID;
	}

	/**
	 * Keeps the existing stripe information and replaces only the password. The GUID must point to
	 * a named credential reference, or the cast fails.
	 */
	public static void updateCredentialInfo(String password, String guid) throws EMCredentialException, SQLException
	{
		// create credential reference service object
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();

		// get credential service
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		// get the existing credential reference
		final EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName) cs.getCredentialReference(guid);

		// get info about the credential
		final EMCredentialInfo info = ref.getCredentialInfo();

		// creating credential object of specific type.
		final GenericPassword cred = GenericPassword.createGenericPassword(password);

		cs.updateCredential(EMSecurityContext.getConnection(), guid, info, cred);

	}

	public static void deleteCredentialInfo(String guid) throws EMCredentialException, SQLException
	{
		// create credential reference service object
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();

		// get credential service
		EMCredentialService cs = EMSecurityContext.getCredentialService();

		cs.deleteCredential(EMSecurityContext.getConnection(), guid);

	}

	/**
	 * 
	 * Checks if String is empty
	 */
	public static boolean isEmpty(String str)
	{
		if (str == null || str.trim().isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * Checks if Object Array is empty
	 */
	public static boolean isEmpty(Object[] objArray)
	{
		return (objArray == null || objArray.length == 0);
	}

	/**
	 * 
	 * Checks if Object is empty
	 */
	public static boolean isEmpty(Object obj)
	{
		if (obj == null) {
			return true;
		} else {
			return isEmpty(obj.toString());
		}
	}

	/**
	 * 
	 * Checks if any Collection is empty
	 */
	public static boolean isEmpty(Collection coll)
	{
		if (coll == null || coll.isEmpty()) {
			return true;
		}
		return false;
	}

	/**
	 * Null equals only null. Otherwise the non-null side's equals method decides.
	 */
	public static boolean objectsEqual(Object obj1, Object obj2)
	{
		if (obj1 == null && obj2 == null) {
			return true;
		}
		if (obj1 == obj2) {
			return true;
		}
		if (obj1 != null) {
			return obj1.equals(obj2);
		}
		if (obj2 != null) {
			return obj2.equals(obj1);
		}
		return false;
	}

	/**
	 * A null list and an empty list count as equal, in either order. A null list and a non-empty
	 * list do not.
	 */
	public static boolean listsAreEqual(List list1, List list2)
	{
		boolean retVal = false;
		if (list1 == null && list2 == null) {
			retVal = true;
		} else if (list1 != null) {
			if (list2 != null) {
				retVal = nonNullListsAreEqual(list1, list2);
			} else {
				retVal = (list1.size() == 0);
			}
		} else if (list2 != null) {
			if (list1 != null) {
				retVal = nonNullListsAreEqual(list1, list2);
			} else {
				retVal = (list2.size() == 0);
			}
		} else {
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Sizes must match. The kind of comparison is chosen from the first element of each list, so
	 * mixed lists are compared by whatever type comes first. Every element of each list must match
	 * some element of the other, and order does not matter.
	 */
	private static boolean nonNullListsAreEqual(List list1, List list2)
	{
		boolean retVal = false;
		int list1Size = list1.size();
		int list2Size = list2.size();
		if (list1Size == list2Size) {
			if (list1Size == 0) {
				retVal = true;
			} else {
				Object obj1 = list1.get(0);
				Object obj2 = list2.get(0);
				// NIC and disk configurations are compared field by field through the helpers
				// below, not with equals.
				if ((obj1 instanceof VirtualNicConfiguration) && (obj2 instanceof VirtualNicConfiguration)) {
					retVal = areNicConfigurationListsEqual(list1, list2) && areNicConfigurationListsEqual(list2, list1);
				} else if ((obj1 instanceof VirtualDiskConfiguration) && (obj2 instanceof VirtualDiskConfiguration)) {
					retVal = areDiskConfigurationListsEqual(list1, list2) && areDiskConfigurationListsEqual(list2, list1);
				} else {
					// For other element types this relies on each element's own equals method.
					retVal = list1.containsAll(list2) && list2.containsAll(list1);
				}
			}
		} else {
			retVal = false;
		}
		return retVal;
	}

	public static boolean isCATAddOnInstalled(Connection conn)
	{
		return isAddOnInstalled(conn, "oracle.sysman.emct");
	}

	public static boolean isCATAddOnInstalled(ApplicationModule appModule) throws SQLException
	{
		return isAddOnInstalled(appModule, "oracle.sysman.emct");
	}

	public static boolean isAddOnInstalled(Connection conn, String pluginId)
	{
		return SSADataStore.isAddOnInstalled(conn, pluginId);
	}

	public static boolean isAddOnInstalled(ApplicationModule appModule, String pluginId) throws SQLException
	{
		Connection conn = getConnectionFromAppModule(appModule);
		return isAddOnInstalled(conn, pluginId);
	}

	/**
	 * Uses a throwaway statement to reach the JDBC connection held by the application module's
	 * transaction. Only the statement is closed; the connection stays open and belongs to the
	 * transaction.
	 */
	public static Connection getConnectionFromAppModule(ApplicationModule appModule) throws SQLException
	{
		Connection conn = null;
		Statement st = null;
		try {
			st = ((DBTransaction) appModule.getTransaction()).createStatement(-1);
			conn = st.getConnection();
			// One should always close the statement obtained from a transaction
			st.close();
			return conn;
		} finally {
			// Also closes the statement when getConnection throws before the explicit close.
			JDBCUtil.close(st);
		}
	}

	/**
	 * Builds an independent copy. The QoS list is copied into a new list so later edits to either
	 * object do not affect the other, and a null list stays null.
	 */
	public static VirtualNicConfiguration makeNewCopy(VirtualNicConfiguration nicConfig)
	{
		VirtualNicConfiguration newNicConfig = VirtualNicConfiguration.getInstance();
		newNicConfig.setNicName(nicConfig.getNicName());
		newNicConfig.setIpAssignmentType(nicConfig.getIpAssignmentType());
		// For any other assignment type the copy has no network profile, even if the source had
		// one.
		if (VirtualNicConfiguration.IpAssignmentType.STATIC_FROM_PROFILE.equals(nicConfig.getIpAssignmentType())) {
			// the network profile is only copied for profile-based static IP assignment
			newNicConfig.setNetworkProfile(nicConfig.getNetworkProfile());
		}
		List<String> nicConfigQosList = nicConfig.getQosList();
		if (nicConfigQosList != null) {
			List<String> qosList = new ArrayList<String>();
			for (String qos : nicConfigQosList) {
				qosList.add(qos);
			}
			newNicConfig.setQosList(qosList);
		} else {
			newNicConfig.setQosList(null);
		}
		return newNicConfig;
	}

	/**
	 * Two configurations are equal when name, IP assignment type, network profile and QoS list all
	 * match. The network profile is compared for every assignment type. QoS lists compare without
	 * regard to order, and null matches empty.
	 */
	public static boolean areNicConfigurationsEqual(VirtualNicConfiguration nicConfig1,
													VirtualNicConfiguration nicConfig2)
	{
		boolean retVal = false;

		if (nicConfig1 == null && nicConfig2 == null) {
			retVal = true;
		} else if ((nicConfig1 == null && nicConfig2 != null) || (nicConfig2 == null && nicConfig1 != null)) {
			retVal = false;
		} else if (nicConfig1 == nicConfig2) {
			retVal = true;
		} else {
			String nicName1 = nicConfig1.getNicName();
			String nicName2 = nicConfig2.getNicName();
			boolean nicNamesEqual = objectsEqual(nicName1, nicName2);
			if (nicNamesEqual) {
				VirtualNicConfiguration.IpAssignmentType ipType1 = nicConfig1.getIpAssignmentType();
				VirtualNicConfiguration.IpAssignmentType ipType2 = nicConfig2.getIpAssignmentType();
				boolean ipTypesEqual = objectsEqual(ipType1, ipType2);
				if (ipTypesEqual) {
					String nwProfile1 = nicConfig1.getNetworkProfile();
					String nwProfile2 = nicConfig2.getNetworkProfile();
					boolean nwProfilesEqual = objectsEqual(nwProfile1, nwProfile2);
					if (nwProfilesEqual) {
						List<String> qosList1 = nicConfig1.getQosList();
						List<String> qosList2 = nicConfig2.getQosList();
						boolean qosEqual = listsAreEqual(qosList1, qosList2);
						if (qosEqual) {
							retVal = true;
						} else {
							retVal = false;
						}
					} else {
						retVal = false;
					}
				} else {
					retVal = false;
				}
			} else {
				retVal = false;
			}
		}
		return retVal;
	}

	private static boolean areNicConfigurationListsEqual(List<VirtualNicConfiguration> nicConfigList1,
														 List<VirtualNicConfiguration> nicConfigList2)
	{
		for (VirtualNicConfiguration nicConfig1 : nicConfigList1) {
			boolean matchfound = isNicInList(nicConfig1, nicConfigList2);
			if (!matchfound) {
				return false;
			}
		}
		return true;
	}

	private static boolean isNicInList(VirtualNicConfiguration nicConfig,
									   List<VirtualNicConfiguration> nicConfigList)
	{
		for (VirtualNicConfiguration eachNic : nicConfigList) {
			boolean matchfound = areNicConfigurationsEqual(nicConfig, eachNic);
			if (matchfound) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies only the disk name and size in MB.
	 */
	public static VirtualDiskConfiguration makeNewCopy(VirtualDiskConfiguration diskConfig)
	{
		VirtualDiskConfiguration newDiskConfig = VirtualDiskConfiguration.getInstance();
		newDiskConfig.setDiskName(diskConfig.getDiskName());
		newDiskConfig.setSizeInMB(diskConfig.getSizeInMB());
		return newDiskConfig;
	}

	/**
	 * Two disks are equal when both name and size in MB match. A null size only matches another
	 * null size.
	 */
	public static boolean areDiskConfigurationsEqual(VirtualDiskConfiguration diskConfig1,
													 VirtualDiskConfiguration diskConfig2)
	{
		boolean retVal = false;

		if (diskConfig1 == null && diskConfig2 == null) {
			retVal = true;
		} else if ((diskConfig1 == null && diskConfig2 != null) || (diskConfig2 == null && diskConfig1 != null)) {
			retVal = false;
		} else if (diskConfig1 == diskConfig2) {
			retVal = true;
		} else {
			String diskName1 = diskConfig1.getDiskName();
			String diskName2 = diskConfig2.getDiskName();
			boolean diskNamesEqual = objectsEqual(diskName1, diskName2);
			if (diskNamesEqual) {
				Long diskSize1 = diskConfig1.getSizeInMB();
				Long diskSize2 = diskConfig2.getSizeInMB();
				boolean diskSizesAreEqual = objectsEqual(diskSize1, diskSize2);
				if (diskSizesAreEqual) {
					retVal = true;
				} else {
					retVal = false;
				}
			} else {
				retVal = false;
			}
		}
		return retVal;
	}

	private static boolean areDiskConfigurationListsEqual(List<VirtualDiskConfiguration> diskConfigList1,
														  List<VirtualDiskConfiguration> diskConfigList2)
	{
		for (VirtualDiskConfiguration diskConfig1 : diskConfigList1) {
			boolean matchfound = isDiskInList(diskConfig1, diskConfigList2);
			if (!matchfound) {
				return false;
			}
		}
		return true;
	}

	private static boolean isDiskInList(VirtualDiskConfiguration diskConfig,
										List<VirtualDiskConfiguration> diskConfigList)
	{
		for (VirtualDiskConfiguration eachDisk : diskConfigList) {
			boolean matchfound = areDiskConfigurationsEqual(diskConfig, eachDisk);
			if (matchfound) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Drops bind variables of kind "where" that were added to this view object instance, keeps
	 * those declared on the view definition, then clears the where clause and its parameters. Any
	 * failure is logged and ignored, so the view object can be left partly reset.
	 */
	public static void clearWhereState(ViewObjectImpl vo)
	{
		try {
			if (vo != null) {
				Variable[] viewInstanceVars = null;
				VariableManager viewInstanceVarMgr = vo.ensureVariableManager();
				if (viewInstanceVarMgr != null) {
					viewInstanceVars = viewInstanceVarMgr.getVariablesOfKind("where");
					if (viewInstanceVars != null) {
						for (Variable v : viewInstanceVars) {
							// Removing a variable that the view definition declares would break
							// queries that depend on it, so only instance-level ones go.
							if (!hasViewDefVariableNamed(v.getName(), vo)) {
								vo.removeNamedWhereClauseParam(v.getName());
							}
						}
					}
				}
				vo.getDefaultRowSet().setExecuteParameters(null, null, true);
				vo.setWhereClause(null);
				vo.getDefaultRowSet().setWhereClauseParams(null);
			}
		} catch (Exception e) {
			s_logger.severe("Error in clearWhereState", e);
			//simply eat this exception
		}

	}

	/**
	* Method to fetch the ViewDef for a ViewObject instance
	* @param vo The ViewObject instance of the query
	* @return ViewDef instance for the passed ViewObject
	*/
	public static ViewDefImpl getViewDef(ViewObjectImpl vo)
	{

		ViewDefImpl viewDef = null;
		if (vo != null) {
			viewDef = (ViewDefImpl) vo.getDef();
		}
		return viewDef;

	}

	/**
	* Checks to see if any of the ViewDef variables is of the passed name
	* @param name Name of the variable to be checked
	* @param vo ViewObjectImpl instance
	* @return true if ViewDef has a variable of the passed name
	* otherwise false
	*/
	public static boolean hasViewDefVariableNamed(String name, ViewObjectImpl vo)
	{

		boolean ret = false;
		ViewDefImpl viewDef = getViewDef(vo);
		if (viewDef != null) {
			VariableManager viewDefVarMgr = viewDef.ensureVariableManager();
			if (viewDefVarMgr != null) {
				try {
					ret = viewDefVarMgr.findVariable(name) != null;
				} catch (NoDefException ex) {
					s_logger.severe("Error while hasViewDefVariableNamed ", ex);
				}
			}
		}
		return ret;

	}

	public static String getDateDisplayString(Date date, Locale locale, TimeZone tz)
	{
		if (date != null) {
			return getDateDisplayString(date.getValue(), locale, tz);
		}
		return "";
	}

	/**
	 * Uses a medium-length date with a long time, which includes the time zone name, in the given
	 * zone.
	 */
	public static String getDateDisplayString(java.util.Date date, Locale locale, TimeZone tz)
	{
		if (date != null) {
			DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
															DateFormat.LONG, locale);
			sdf.setTimeZone(tz);
			return sdf.format(date);
		}
		return "";
	}

	public static String getDateDisplayString(Date date, Locale locale)
	{
		if (date != null) {
			return getDateDisplayString(date.getValue(), locale);
		}
		return "";
	}

	/**
	 * Without a zone argument the formatter uses the JVM default zone.
	 */
	public static String getDateDisplayString(java.util.Date date, Locale locale)
	{
		if (date != null) {
			DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
															DateFormat.LONG, locale);
			return sdf.format(date);
		}
		return "";
	}

	/**
	 * Generates the Date String depending on the locale passed
	 * @param ddMMyyyString date string in the format "yyyy-MM-dd HH:mm:ss"
	 * @param locale
	 * @return display string for the locale. Empty String if the parsing failed
	 **/

	public static String getDateDisplayString(String ddMMyyyString, Locale locale)
	{
		String returnString = "";
		if (!isEmpty(ddMMyyyString)) {
			try {
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				java.util.Date dateObj = sf.parse(ddMMyyyString);
				returnString = getDateDisplayString(dateObj, locale);
			} catch (Exception ex) {
				s_logger.severe("Exception while parsing time string : " + ddMMyyyString, ex);
				//simply eat this exception
			}
		}
		return returnString;
	}

	/**
	 * Gets the Current User Name from the execution context
	 * @return current user name
	 */
	public static String getCurrentUserName()
	{
		EMExecutionContext ema = EMExecutionContext.getExecutionContext();
		return ema.getEMUser();
	}

	/**
	 * Applies the same shift as getTZAdjustedDate, then formats the result in GMT as "yyyy-MM-dd
	 * HH:mm:ss". Returns null when the date is null.
	 */
	public static String getGMTDateString(java.util.Date savedDate, TimeZone tz)
	{
		java.util.Date parsedDate = getTZAdjustedDate(savedDate, tz);
		String retDateStr = null;
		if (parsedDate != null) {
			retDateStr = getFormattedDate(parsedDate, TimeZone.getTimeZone("GMT"));
		}
		return retDateStr;
	}

	/**
	 * Formats the date in the JVM default zone, then reads that wall-clock text back as if it were
	 * in tz. For example, 10:00 in the default zone with tz at UTC+2 becomes the instant 08:00
	 * UTC. A null tz becomes the default zone, so the instant comes back unchanged. Returns null
	 * for a null date.
	 */
	public static java.util.Date getTZAdjustedDate(java.util.Date savedDate, TimeZone tz)
	{
		String savedDateStr = getDateForSQLQuery(savedDate);
		java.util.Date parsedDate = null;
		String retDateStr = savedDateStr;
		if (tz == null) {
			tz = TimeZone.getDefault(); //set to default timezone so later on can be converted
		}
		return getDateFromString(savedDateStr, tz);
	}

	/**
	 * Gets a formatted date string using date and given locale
	 * @param date
	 * @param locale
	 * @return current date in locale format. Returns empty string when date is null
	 */
	public static String getFormattedDate(java.util.Date date, Locale locale, TimeZone tz)
	{
		String formattedDate = "";
		if (date != null) {
			DateFormat sf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
														   DateFormat.LONG, locale);
			if (tz == null) {
				tz = TimeZone.getDefault();
			}
			sf.setTimeZone(tz);
			formattedDate = sf.format(date);
		}
		return formattedDate;
	}

	/**
	 * Gets a formatted date string using the date object
	 * @param date
	 * @return current date in "yyyy-MM-dd HH:mm:ss" using Locale.ENGLISH. Returns empty string when date is null
	 */
	public static String getFormattedDate(java.util.Date date, TimeZone tz)
	{
		String formattedDate = "";
		if (date != null) {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			if (tz == null) {
				tz = TimeZone.getDefault();
			}
			sf.setTimeZone(tz);
			formattedDate = sf.format(date);
		}
		return formattedDate;
	}

	/**
	 * Formats the date object as a string in the format of "yyyy-MM-dd HH:mm:ss"
	 * @param date
	 * @return date in "yyyy-MM-dd HH:mm:ss" using Locale.ENGLISH. Returns null when date is null
	 */
	public static String getDateForSQLQuery(java.util.Date date)
	{
		String strDate = null;
		if (date != null) {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			strDate = sf.format(date);
		}
		return strDate;
	}

	//to get date from String in SimpleDateFormat pattern
	/**
	 *  Gets a date object obtained by parsing the source date string
	 */
	public static java.util.Date getDateFromString(String strDate, TimeZone tz)
	{
		java.util.Date date = null;
		try {
			if (strDate != null && !"".equals(strDate.trim())) {
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
				if (tz != null)
					sf.setTimeZone(tz);
				date = sf.parse(strDate);
			}
		} catch (Exception e) {
			s_logger.severe("getDateFromString : ", e);
		}
		return date;
	}

	/**
	 * Returns 0 for a null Integer, otherwise its int value
	 */
	public static int maskNullInteger(Integer i)
	{
		return (i == null) ? 0 : i.intValue();

	}

	/**
	 * Returns the String from the properties file of the specified resourceBundle
	 */
	public static String getStringFromResourceBundle(String rbKey)
	{
		ResourceBundle resourceBundle = null;
		resourceBundle = ResourceBundle.getBundle(SSA_CONSOLE_MODEL_PROPERTIES_FILE,
												  EMExecutionContext.getExecutionContext().getLocale());
		return resourceBundle.getString(rbKey);
	}

	/**
	 * Returns a number format with exactly two fraction digits for the locale
	 */
	public static NumberFormat getDecimalNumberFormat(Locale locale)
	{
		NumberFormat nf = NumberFormat.getNumberInstance(locale);
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		return nf;
	}

	/**
	 * Keeps millisecond precision. A null date gives null.
	 */
	public static Timestamp getTimestamp(java.util.Date date)
	{
		if (date == null) {
			return null;
		}
		return new Timestamp(date.getTime());
	}

}
