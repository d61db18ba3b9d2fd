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

/** 
 * - SSAServiceHelper 
 * <ul> 
 *   <li>Helper class to provide wrapper methods over ADF Java API's
 *   <li>Provides String, Date, Collection and Numeric helper methods 
 * </ul> 
 */ 
public class SSAServiceHelper {
	/**
	 * Shared by every caller of the class, so it is static rather than per instance.
	 */
	private static Logger s_logger = Logger.getLogger(SSAServiceHelper.class);
	
	private static final String SSA_CONSOLE_MODEL_PROPERTIES_FILE = "oracle.sysman.ssa.console.model.SsaConsoleModelMsg";
	
	private static final String NAMED_CRED_CLASS = "NAMED_CREDENTIALS";
	private static final String GET_NAMED_CRED_PRIVILEGE = "GET_CREDENTIAL";
	private static final String CLOUD_ENGINE_USER = "CLOUD_ENGINE_USER";
	
	/**
	 * Returns the bindings of the current ADF page; may be null when no page bindings are active,
	 * which findOperation checks for.
	 */
	public static BindingContainer getBindingContainer() {
		BindingContainer container  = BindingContext.getCurrent().getCurrentBindingsEntry();
		return container;
	}
	
	/**
	 * The cast assumes the current binding container is a DCBindingContainer; another
	 * implementation would throw ClassCastException here.
	 */
	public static DCBindingContainer getDCBindingContainer() {
		return (DCBindingContainer) SSAServiceHelper.getBindingContainer();
	}
	
	/**
	 * Never returns null: a missing binding container or missing operation both end in a
	 * RuntimeException naming the operation.
	 */
	public static OperationBinding findOperation(String name) {
		OperationBinding op = null; 
		BindingContainer bc = SSAServiceHelper.getDCBindingContainer();
		if (bc != null) {
			op = bc.getOperationBinding(name); 
		}  
		if (op == null) {
			throw new RuntimeException("Operation '" + name + "' not found");     
		} 
		return op;
	} 
	
	public static DCDataControl getSSADataControl() {
		// The data control name must match the one registered in the binding context, or this
		// returns null.
		return BindingContext.getCurrent().findDataControl("SsaConsoleModelAMDataControl");
	}
	
	/**
	 * Returns null when the data control is not found, so callers must check before using the
	 * module.
	 */
	public static SsaConsoleModelAM getSSASetupApplicationModule() {
		DCDataControl dc = getSSADataControl();
		if (dc != null) {
			return (SsaConsoleModelAM)(SsaConsoleModelAM) dc.getApplicationModule();
		} 
		return null;
	} 
	
	/**
	 * Returns the password for the credential GUID passed as a parameter
	 * @param credRefGuid
	 * @return
	 * @throws EMCredentialException
	 */
	public static String fetchPasswordForGuid(String credRefGuid) throws EMCredentialException{
		EMCredentialReference credRefObj = null;
		EMCredential emc = null;
		String credType = null;
		String credPwd = null;
		
		if(isEmpty(credRefGuid)) return credPwd;
		
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		
		// A GUID that resolves to no reference would make the next call throw
		// NullPointerException.
		credRefObj = cs.getCredentialReference(credRefGuid);
		emc = credRefObj.getCredential();	
		credType = emc.getCredTypeName();
		
		if("GenericPassword".equals(credType))
			credPwd = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
		
		return credPwd;
	}
	
	/**
	 * Creates a named credential with a given password, stripeName and stripeUsageName
	 * @param password
	 * @param stripeName
	 * @param stripeUsageName
	 * @return
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public static String saveCredentialInfo(String password, String stripeName, String stripeUsageName) throws EMCredentialException, SQLException{
		String credentialGUID = null;
		Connection conn = null;
		
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		conn = EMSecurityContext.getConnection();
		

		String emUser = sc.getEMUser();
		
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		GenericPassword cred = GenericPassword.createGenericPassword(password);
		EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
		
		info.setStripeName(stripeName);
		info.setStripeUsageName(stripeUsageName);
		
		// Creates the credential in the stripe given by stripeName and stripeUsageName; both are
		// set on info before this call.
		credentialGUID = cs.createCredential(EMSecurityContext.getConnection(), info, cred);
		
		List<EMAccessPolicy> allCEUPolicies  = new ArrayList<EMAccessPolicy>();
		allCEUPolicies.add(new EMAccessPolicy(NAMED_CRED_CLASS,CLOUD_ENGINE_USER, GET_NAMED_CRED_PRIVILEGE,credentialGUID));
		
		// The SYSMAN policy is only added when the current user is not SYSMAN, so that user gets
		// no second entry.
		if(!"SYSMAN".equals(emUser))
			allCEUPolicies.add(new EMAccessPolicy(NAMED_CRED_CLASS,"SYSMAN", "FULL_CREDENTIAL",credentialGUID));
		
		try {
			EMAccessPolicyManager.updatePolicies(NAMED_CRED_CLASS, credentialGUID, conn, allCEUPolicies.toArray(new EMAccessPolicy[allCEUPolicies.size()]));
		} catch (EMAccessPolicyException e) {
			s_logger.severe("Error in granting credential access to CLOUD_ENGINE_USER", e);
		}
		return credentialGUID; 
	}

	/**
	 * Update credentials for a given GUID with the new password passed in password
	 * @param password
	 * @param guid
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public static void updateCredentialInfo(String password, String guid) throws EMCredentialException, SQLException{
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		
		// The cast assumes the GUID refers to a named credential; any other reference type throws
		// ClassCastException.
		EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName)cs.getCredentialReference(guid);
		EMCredentialInfo info = ref.getCredentialInfo();
		
		GenericPassword cred = GenericPassword.createGenericPassword(password);
		
		cs.updateCredential(EMSecurityContext.getConnection(), guid, info, cred);
	}
	
	/**
	 * Delete a named credential for a given GUID
	 * @param guid
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public static void deleteCredentialInfo(String guid) throws EMCredentialException, SQLException{
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		cs.deleteCredential(EMSecurityContext.getConnection(), guid);
	}
	
	/**
	 * Method that determines if the passed in string is a null or empty strings
	 * @param str input string
	 * @return boolean returns true if string is empty or null
	 */
	public static boolean isEmpty(String str) {
		if (str == null || str.trim().isEmpty())
			return true;
		else
			return false;
	}
	
	/**
	 * Method to determine if the passed in array is null or empty
	 * @param objArray input array
	 * @return boolean returns true if array is null, or empty
	 */
	public static boolean isEmpty(Object[] objArray){
		return objArray == null || objArray.length == 0;
	}

	/**
	 * This is method to determine if the object in question is null or
	 * empty string in case of string objects
	 * NOTE: Ensure this method is not intended to be used on Collection
	 * type objects or arrays. Use the variants for collections or arrays
	 * in this case
	 *
	 * @param obj is Object in question
	 * @return boolean true if obj is null or its string form is empty
	 */
	public static boolean isEmpty(Object obj){
		if(obj == null){
			return true;
		}else{
			return isEmpty(obj.toString());
		}
	}

	/**
	 * This is method to determine if the Collection in question is null or empty
	 * @param coll Collection in question
	 * @return boolean true if coll is null or empty
	 */
	public static boolean isEmpty(Collection coll){
		if(coll == null || coll.isEmpty()){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method tests the equality of any two objects for
	 * null(for both objects) or for exact identity(reference ==)
	 * or for non-null-ness and then equality(using equals method)
	 */
	public static boolean objectsEqual(Object obj1, Object obj2){
		if((obj1 == null) && (obj2 == null)){
			return true;
		} else {
			if(obj1 == obj2){
				return true;
			}else if(obj1 != null){
				return obj1.equals(obj2);
			}else if(obj2 != null){
				return obj2.equals(obj1);
			}else {
				return false;
			}
		}
	}

	/**
	 * This method tests the equality of any two lists for
	 * null(for both lists), or for non-null-ness and then equality
	 * (using the method for checking equality for non-null lists)
	 */
	public static boolean listsAreEqual(List list1, List list2){
		if((list1 == null) && (list2 == null)){
			return true;
		}else{
			if(list1 != null){
				if(list2 != null){
					return nonNullListsAreEqual(list1, list2);
				}else {
					//second list is null but list1 is not
					//empty list - considered as null
					return list1.size() == 0 ? true : false;
				}
			}else{
				if(list2 != null){
					// Cannot be reached as true, because list1 is already known to be null in this
					// branch.
					if(list1 != null){
						return nonNullListsAreEqual(list1, list2);
					}else{
						//first list is null but list2 is not
						//empty list - considered as null
						return list2.size() == 0 ? true : false;
					}
				}else{
					return false;
				}
			}
		}
	}

	/**
	 * helper method to check the equality of two non-null list.
	 * checks if the sizes are equal, then checks if each list
	 * contains all the elements of the other list.
	 */
	private static boolean nonNullListsAreEqual(List list1, List list2){
		int list1Size = list1.size();
		int list2Size = list2.size();
		if(list1Size == list2Size){//same size check(even 0, is fine - both lists empty).
			if(list1Size == 0){
				return true;
			} else {
				Object obj1 = list1.get(0);
				Object obj2 = list2.get(0);
				return list1.containsAll(list2) && list2.containsAll(list1);
			}
		} else {
			return false;
		}
	}

	
	/**
	 * Method determines if the CAT AddOn is installed or not.
	 *
	 * @param conn Oracle JDBC connection object
	 * @return true if the CAT AddOn is installed on this EM, otherwise false
	 */
	public static boolean isCATAddOnInstalled(Connection conn){
		return isAddOnInstalled(conn, "oracle.sysman.emct");
	}
	
	/**
	 * Method determines if the CAT AddOn is installed or not.
	 *
	 * @param appModule application module providing the connection
	 * @return true if the CAT AddOn is installed on this EM, otherwise false
	 */
	public static boolean isCATAddOnInstalled(ApplicationModule appModule) throws SQLException{
		return isAddOnInstalled(appModule, "oracle.sysman.emct");
	}
	
	/**
	 * Method determines if the named AddOn is installed
	 * @param conn Oracle JDBC connection object
	 * @return true if the named AddOn is installed on this EM, otherwise false
	 */

	public static boolean isAddOnInstalled(Connection conn, String pluginId){
		return SSADataStore.isAddOnInstalled(conn, pluginId);
	}
	
	/**
	 * Method determines if the named AddOn is installed
	 * @param appModule application module providing the connection
	 * @return true if the named AddOn is installed on this EM, otherwise false
	 */
	public static boolean isAddOnInstalled(ApplicationModule appModule, String pluginId) throws SQLException{
		
		Connection conn = null;
		conn = getConnectionFromAppModule(appModule);
		return isAddOnInstalled(conn, pluginId);
	}
	/**
	 * Retrieves the conn from Application Module.
	 * 
	 * @return Connecion
	 */
	public static Connection getConnectionFromAppModule(ApplicationModule appModule) throws SQLException {
		Statement st = null; 
		try { 
			st = ((DBTransaction)appModule.getTransaction()).createStatement(-1);
			Connection conn = st.getConnection();
			st.close();
			return conn; 
		} finally { 
			// Closes again after the explicit close, and covers the case where getConnection
			// throws before that close runs.
			JDBCUtil.close(st); 
		} 
	} 
	/** 
	 * Clear the Where state by clearing Variables defined in the ViewDef. Also the user defined 
	 * Where clause is also cleared. 
	 * @param vo ViewObject for which the where variables are to be cleared 
	 */ 
	public static void clearWhereState(ViewObjectImpl vo) {
		try { 
			if (vo != null) { 
				Variable[] viewInstanceVars = null; 
				// clear the variables defined only on the VO level, but the ones defined 
				// on the ViewDef should be retained 
				VariableManager viewInstanceVarMgr = vo.ensureVariableManager(); 
				if (viewInstanceVarMgr != null) { 
					viewInstanceVars = viewInstanceVarMgr.getVariablesOfKind("where"); 
					if (viewInstanceVars != null) { 
						for (Variable v : viewInstanceVars) { 
							// remove all the variables which are not actually defined in 
							// the ViewDef
							if (!hasViewDefVariableNamed(v.getName(), vo)) { 
								vo.removeNamedWhereClauseParam(v.getName()); 
							} 
						} 
					} 
				} 
				// Execute parameters are reset before the where clause so no old bind values
				// remain for the next query.
				vo.getDefaultRowSet().setExecuteParameters(null, null, true);
				vo.setWhereClause(null); 
				vo.getDefaultRowSet().setWhereClauseParams(null);
			} 
		} catch (Exception e) { 
			s_logger.severe("Error in clearWhereState", e); 
		} 
	} 
	
	/** 
	* Method to reteive the ViewDef for the ViewObject 
	* @param vo 
	* @retrun viewDef 
	*/ 
	public static ViewDefImpl getViewDef(ViewObjectImpl vo) { 
		ViewDefImpl viewDef = null; 
		if (vo != null) { 
			viewDef = (ViewDefImpl) vo.getDef(); 
		} 
		return viewDef; 
	} 
	
	/** 
	* Method to determine if there is a variable declared in the ViewDef metadata 
	* @param name - Variable name to be searched for 
	* @param vo - ViewObject used to determine the ViewDef 
	* @return true if there is a declared viewDef variable of this name, otherwise false 
	*/ 
	public static boolean hasViewDefVariableNamed(String name, ViewObjectImpl vo) { 
		boolean ret = false; 
		ViewDefImpl viewDef = getViewDef(vo); 
		if (viewDef != null) { 
			VariableManager viewDefVarMgr = viewDef.ensureVariableManager(); 
			if (viewDefVarMgr != null) { 
				try { 
					// A NoDefException is logged and treated as not found, so the caller removes
					// that variable.
					ret = viewDefVarMgr.findVariable(name) != null; 
				} catch (NoDefException ex) { 
					s_logger.severe("Error while hasViewDefVariableNamed ", ex); 
				} 
			} 
		} 
		return ret; 
	} 
	
	public static String getDateDisplayString(Date date, java.util.Locale locale, TimeZone tz){
		
		if(date!=null) return getDateDisplayString(date.getValue(), locale, tz);
		else return "";
	}
	
	/**
	 * Medium date with long time, formatted in the given zone; a null date gives "" and never
	 * null.
	 */
	public static String getDateDisplayString(java.util.Date date, java.util.Locale locale, TimeZone tz){
		
		if(date!=null) {
			DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM , DateFormat.LONG, locale);
			sdf.setTimeZone(tz);
			return sdf.format(date);
		}
		else return "";
	}
	
	
	public static String getDateDisplayString(Date date, java.util.Locale locale){
		
		if(date!=null) return getDateDisplayString(date.getValue(), locale);
		else return "";
	}
	
	/**
	 * Formats in the JVM default time zone, unlike the overload that takes a TimeZone.
	 */
	public static String getDateDisplayString(java.util.Date date, java.util.Locale locale){
		
		if(date!=null) {
			DateFormat sdf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM , DateFormat.LONG, locale);
			
			return sdf.format(date);
		}
		else return "";
	}
	
	
	/**
	 * Despite the parameter name, input must match yyyy-MM-dd HH:mm:ss, for example 2020-01-31
	 * 13:05:00; a parse failure is logged and returns "".
	 */
	public static String getDateDisplayString(String ddMMyyyString,  java.util.Locale locale) {
		
		String returnString = "";
		
		if(!isEmpty(ddMMyyyString)) {
			try {
				SimpleDateFormat sf =new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
				java.util.Date dateObj = sf.parse(ddMMyyyString);
				returnString =  getDateDisplayString(dateObj, locale);
			} 
			catch (Exception ex) {
				s_logger.severe("Exception while parsing time string : " + ddMMyyyString, ex);
			}
		}
		return returnString;
	}
	
	public static String getCurrentUserName(){
		return EMExecutionContext.getExecutionContext().getEMUser();
	}
	
	/*
	 * Converts the date, read in the given time zone, to a GMT date string; this date string
	 * is meant for SQL queries involving DATES
	 */
	public static String getGMTDateString(java.util.Date  savedDate, TimeZone tz){
		java.util.Date parsedDate = getTZAdjustedDate(savedDate, tz);
		String retDateStr = null;
		if(parsedDate != null){
			retDateStr = getFormattedDate(parsedDate, TimeZone.getTimeZone("GMT"));
		}
		return retDateStr;
	}
	/**
	 * The date is first printed in the JVM default zone and then parsed back in tz, which moves
	 * the instant by the offset between the two zones. A null tz means the default zone, so the
	 * date is returned unchanged.
	 */
	public static java.util.Date getTZAdjustedDate( java.util.Date savedDate, TimeZone tz){
		String savedDateStr = getDateForSQLQuery(savedDate);
		java.util.Date parsedDate = null;
		String retDateStr = savedDateStr;
		if(tz == null){
			tz = TimeZone.getDefault();
		}
		return getDateFromString(savedDateStr, tz); 
	}
	
	public static String getFormattedDate(java.util.Date date, Locale locale, TimeZone tz){
		String formattedDate  = "";
	
		if(date != null){
			DateFormat sf = DateFormat.getDateTimeInstance(DateFormat.MEDIUM , DateFormat.LONG, locale);
			if(tz == null){
				tz = TimeZone.getDefault();
			}
			sf.setTimeZone(tz);
			formattedDate = sf.format(date);
		}
		return formattedDate;
	}
	
	public static String getFormattedDate(java.util.Date date, TimeZone tz){
		String formattedDate  = "";
	
		if(date != null){
			SimpleDateFormat sf =new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
			if(tz == null){
				tz = TimeZone.getDefault();
			}
			sf.setTimeZone(tz);
			formattedDate = sf.format(date);
		}
		return formattedDate;
	}
	
	/**
	 * Uses the JVM default zone; returns null, not "", for a null date.
	 */
	public static String getDateForSQLQuery(java.util.Date date){
		String strDate  = null;
		if(date != null){
			SimpleDateFormat sf =new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
			strDate = sf.format(date);
		}
		return strDate;
		
	}
	
	/**
	 * Returns null for null, blank or unparsable input; parse errors are logged and never thrown.
	 */
	public static java.util.Date getDateFromString(String strDate, TimeZone tz){
		java.util.Date date = null;
		
		try {
			if (strDate != null && !"".equals(strDate.trim())) {
				java.text.SimpleDateFormat sf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH);
				if(tz != null){
					sf.setTimeZone(tz);
				}
				date = sf.parse(strDate);
			}

		} catch (Exception e) {
			s_logger.severe("getDateFromString : ",e);
		}

		return date;
	}
	
	/**
	 * This is method to determine if the Integer in question is null, if so
	 * a zero value is returned, else the value of the integer is returned
	 * @param i Integer object in question
	 * @return int Zero if the integer object passed is null, else the value
	 * of the Integer object
	 */
	
	public static int maskNullInteger(Integer i){
		// Null maps to 0, so a caller cannot tell a missing value from a real zero.
		return i == null ? 0 : i.intValue();
	}
	
	public static String getStringFromResourceBundle(String rbKey){
		// Uses the execution context locale; a missing key throws MissingResourceException.
		ResourceBundle resourceBundle = ResourceBundle.getBundle(SSAServiceHelper.SSA_CONSOLE_MODEL_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale() );
		return resourceBundle.getString(rbKey);
	}
	
	public static NumberFormat getDecimalNumberFormat(Locale locale){
		NumberFormat nf= NumberFormat.getNumberInstance(locale);
		// Always exactly two fraction digits: 3 gives 3.00 and 2.345 gives two decimals, rounded
		// by the format.
		nf.setMinimumFractionDigits(2);
		nf.setMaximumFractionDigits(2);
		return nf;
	}
	
	public static Timestamp getTimestamp(java.util.Date date){
		Timestamp retTimestamp = null;
		if(date == null){
			return retTimestamp;
		}
		retTimestamp = new Timestamp(date.getTime());
		return retTimestamp;
	}

}
