/*
 * Creates monitoring services for discovered applications by binding arguments and calling
 * MGMT_SERVICE and siebel stored procedures over an Oracle JDBC connection. createService walks
 * the application map and skips any name and type already in MGMT_TARGETS. For each new
 * application it either creates a service with a login test, whose transaction definition is built
 * from nested STRUCT and ARRAY objects, or creates a plain service and applies a web-app template
 * to it. The name and type of each created service go into a static list that
 * createServiceHierarchy later packs into one aggregate service and then clears, so createService
 * must run first. Template files are read from under the plugin root, and transaction details are
 * Base64-encoded by the class's own encoder.
 */
package oracle.sysman.siebel.discovery.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.aslm.webapp.tmpl.data.TemplateBeacon;
import oracle.sysman.emSDK.aslm.webapp.tmpl.data.Variable;
import oracle.sysman.emSDK.aslm.webapp.tmpl.emcli.SDKTemplateDataUtils;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.siebel.discovery.DiscoveryConstants;
import oracle.sysman.siebel.util.SiebelUtil;
import oracle.xml.parser.v2.DOMParser;

import org.apache.log4j.Category;
import org.w3c.dom.Document;

/**
 * Instances carry the per-run inputs (connection, applications, beacons, system name, message
 * sink). All database helpers are static and take the connection explicitly.
 */
public class ServiceManager implements DiscoveryConstants {

	private static final Category s_log = Category
			.getInstance(ServiceManager.class);

	private static final String GET_TARGET_GUID = "Select target_guid from mgmt_targets "
			+ " where target_name =? and target_type = ? ";

	/**
	 * Called after a template is applied, just before SETUP_TEST_BASED_AVAIL, so that availability
	 * of the service comes from its test rather than from its system.
	 */
	private static final String REMOVE_SYSTEM_BASED_AVAIL = "begin MGMT_SERVICE.REMOVE_SYSTEM_BASED_AVAIL(?,?); end;";

	private static final String IS_EXISTING_TARGET = " SELECT COUNT(1) FROM MGMT_TARGETS "
			+ " WHERE TARGET_NAME = ? AND TARGET_TYPE = ?";

	/**
	 * The fourth parameter is an OUT parameter of type SMP_EMD_NVPAIR_ARRAY holding name/type
	 * pairs of the targets that match.
	 */
	private static final String GET_CRITICAL_TARGETS = "begin siebel.identify_critical_targets(?,?,?,?);end;";

	private static final String SET_SYSTEM = "begin MGMT_SERVICE.SET_SYSTEM(?,?,?,?,?); end;";

	private static final String ADD_DEF_THRESHOLD = "begin MGMT_SERVICE.add_default_threshold(?,?,?); end;";

	/**
	 * Twenty placeholders; createServiceWithTest binds exactly twenty positions in order, so any
	 * change to the procedure's signature must be matched there position by position.
	 */
	public static final String MGMT_SVC_CREATE_SERVICE_WITH_TEST = "BEGIN MGMT_SERVICE.CREATE_SERVICE ( "
			+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";

	public static final String SETUP_TEST_BASED_AVAIL = "BEGIN MGMT_SERVICE.SETUP_TEST_BASED_AVAIL ( ?, ?, ?); END;";

	/**
	 * Passed as the availability evaluation procedure both for single services and for the
	 * aggregate service.
	 */
	public static final String AND_AVAIL_EVAL_PROC_NAME = "MGMT_SEVERITY_HELPER.AND_AVAIL_EVAL_PROC";

	/**
	 * Twelve placeholders, matched one for one by the binds in createServiceWithoutTest.
	 */
	public static final String MGMT_SVC_CREATE_SERVICE = "BEGIN MGMT_SERVICE.CREATE_SERVICE ( "
			+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); END;";

	public static final String G_INSTANCE_PROP_TYPE = "INSTANCE";

	public static final String MGMT_TARGET_PROPERTY_LIST = "MGMT_TARGET_PROPERTY_LIST";

	public static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";

	public static final String SMP_EMD_NVPAIR = "SMP_EMD_NVPAIR";

	public static final String CREATE_SERVICE_HIERARCHY = "begin MGMT_SERVICE.CREATE_AGGREGATE_SERVICE(?,?,?,?,?); end;";

	/**
	 * Level codes understood by log(); any other value is silently dropped there.
	 */
	public static final int ERROR = 0;
	public static final int DEBUG = 1;
	public static final int INFOR = 2;
	public static final String XML = ".xml";
	public static final String FILE = "file:";

	public static final String LOGIN_TEST = "Login Test";
	public static final String TXN_DETAIL = "txnDetails";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String GRANULARITY = "granularity";
	public static final String RETRY_INTERVAL = "retryinterval";
	public static final String TIMEOUT_DURATION = "timeoutduration";
	public static final String INSTACE_TYPE = "instanceType";
	public static final String HOMEPAGE_URL = "homepageUrl";
	public static final String USERNAME1 = "USERNAME1";
	public static final String PASSWORD1 = "PASSWORD1";

	/**
	 * Must already be open when any method runs; no method here closes it, only the statements it
	 * creates.
	 */
	public OracleConnection m_conn = null;
	/**
	 * Values are cast to SiebelApplication in createService; the keys are never read.
	 */
	public HashMap m_appMap = null;
	public String m_aggName = null;
	public String m_systemName = null;
	/**
	 * Each element is a String[] with the beacon target name at index 0 and its type at index 1;
	 * getDBStructObj also reads indexes 2 and 3 when the array is longer than three.
	 */
	public Collection m_beaconList = null;
	/**
	 * Shared by all instances: createService appends String[]{name, type} for each service it
	 * creates, and createServiceHierarchy consumes and clears it.
	 */
	public static ArrayList s_createdServiceList = new ArrayList();
	/**
	 * Static, so each new ServiceManager overwrites the credentials used by every instance.
	 */
	public static String s_siebelUser = null;
	public static String s_siebelPass = null;
	/**
	 * Maps a message type such as "INFO" to a HashMap of messages; setMessage expects the entry
	 * for the type to exist already.
	 */
	public HashMap m_msgColl = null;
	public ResourceBundle m_bundle = null;
	/**
	 * s_map is the 64-character Base64 alphabet indexed by 6-bit value; s_bytemap is its reverse,
	 * indexed by ASCII code.
	 */
	private static char[] s_map = new char[64];
	private static byte[] s_bytemap = new byte[128];

	static {

		// Fills s_map as A-Z (0-25), a-z (26-51), 0-9 (52-61), then '+' (62) and '/' (63).
		int i = 0;

		for (char c = 'A'; c <= 'Z'; c++)
			s_map[i++] = c;

		for (char c = 'a'; c <= 'z'; c++)
			s_map[i++] = c;

		for (char c = '0'; c <= '9'; c++)
			s_map[i++] = c;

		s_map[i++] = '+';
		s_map[i++] = '/';

		// Every ASCII code outside the alphabet, including '=', maps to -1, which decode treats as
		// an illegal character.
		for (i = 0; i < s_bytemap.length; i++)
			s_bytemap[i] = -1;

		for (i = 0; i < 64; i++)
			s_bytemap[s_map[i]] = (byte) i;
	}

	public ServiceManager(OracleConnection p_conn, HashMap p_appMap,
			String p_aggSvcname, Collection p_bcnList, String p_systemName,
			String p_siebelUser, String p_siebelPass, HashMap p_msgColl,
			ResourceBundle p_rBundle) {
		m_msgColl = p_msgColl;
		s_siebelUser = p_siebelUser;
		s_siebelPass = p_siebelPass;
		m_conn = p_conn;
		m_beaconList = p_bcnList;
		m_systemName = p_systemName;
		m_appMap = p_appMap;
		m_aggName = p_aggSvcname;
		m_bundle = p_rBundle;
	}

	/**
	 * Returns the flag set by the last application that went through creation; applications that
	 * already exist leave it unchanged, and an SQLException ends the loop with whatever value it
	 * holds at that point.
	 */
	public boolean createService() {
		boolean l_status = false;
		String l_serviceName = null;
		String l_serviceType = null;
		String l_systemType = "siebel_enterprise";
		String l_timezone = "America/Chicago";
		String l_homepageUrl = null;
		Collection l_criticalTargetList = null;
		HashMap l_testPropertyList = new HashMap();
		SiebelApplication l_app = null;

		log("createService: Number of services to be created =" + m_appMap.size(),DEBUG);

		try {
			for (Iterator l_siebelApplicationIter = m_appMap.values()
					.iterator(); l_siebelApplicationIter.hasNext();) {
				l_app = (SiebelApplication) l_siebelApplicationIter.next();
				l_serviceName = l_app.getAppName();
				l_serviceType = l_app.getAppType();

				log("createService: ServcieName = " + l_serviceName
								+ "   serviceType = " + l_serviceType, DEBUG);

				l_app.getComponentName();

				// Only applications whose name and type are not yet in MGMT_TARGETS are created,
				// so running discovery again does not duplicate services.
				if (!isExistingTarget(m_conn, l_serviceName, l_serviceType)) {

					l_status = false;

					l_criticalTargetList = (ArrayList) getCriticalTargetList(
							m_conn, l_serviceType, l_app, m_systemName);
					// The credentials are put into the very map returned by the application, so
					// they also reach applyWebAppTemplate and getTxnDetails through it.
					l_testPropertyList = l_app.getTestPropertyList();

					l_testPropertyList.put(ServiceManager.USERNAME1, s_siebelUser);
					l_testPropertyList.put(ServiceManager.PASSWORD1, s_siebelPass);
					l_homepageUrl = l_testPropertyList.get("PROTOCOL1")
							+ "://" + l_testPropertyList.get("HOST1") + ":"
							+ l_testPropertyList.get("HTTPPORT1") + "/"
							+ l_testPropertyList.get("URI1");

					log("createService: homepageUrl = "
							+ l_homepageUrl, DEBUG);
					log("createService: Critical target list size = "
									+ l_criticalTargetList.size(), DEBUG);

					// Services with a test get their availability set up inside CREATE_SERVICE;
					// the other branch needs three separate steps in order: create the service,
					// apply the template (which also switches availability to the test), then
					// record the system and its critical targets.
					if ("SIEBEL".equals(l_app.getTestType())) {// svc with test

						createServiceWithTest(m_conn, l_serviceName,
								l_serviceType, m_bundle, l_timezone,
								m_systemName, l_systemType, "1.0",
								l_criticalTargetList, m_beaconList, l_app);
						l_status = true;
					} else {// create svc without test.

						createServiceWithoutTest(m_conn, l_app.getAppName(),
								l_app.getAppType(), l_timezone, m_systemName,
								l_systemType, "1.0", l_criticalTargetList,
								l_homepageUrl);

						log("createService: createServiceWithoutTest completed", DEBUG);

						applyWebAppTemplate(m_conn, l_serviceName,
								l_serviceType, m_bundle, m_beaconList,
								l_testPropertyList);

						log("createService: applyWebAppTemplate Done", DEBUG);

						setSystemInfo(m_conn, l_serviceName, l_serviceType,
								m_systemName, l_systemType,
								l_criticalTargetList);

						log("createService: setSystemInfo Done", DEBUG);

						l_status = true;
					}

					// Only on success is the service recorded for the aggregate built later by
					// createServiceHierarchy.
					if (l_status) {
						setMessage(
								"INFO",
								MessageFormat.format(
										this.m_bundle.getString("CREATE_MSG"),
										new Object[] { l_serviceName }));
						s_createdServiceList
								.add(new String[] {
										l_app.getAppName(),
										l_app.getAppType(),
								});
					}
				}
			}

		}
		catch (SQLException sqex) {
			log("createService: SQLException "
					+ sqex.getMessage(), ERROR);
			sqex.printStackTrace();
		}
		return l_status;
	}

	/**
	 * Any exception, including a null property value failing at trim(), is logged and swallowed,
	 * so createService goes on to setSystemInfo even when the template was not applied.
	 */
	private static void applyWebAppTemplate(OracleConnection p_conn,
			String p_serviceName, String p_serviceType, ResourceBundle p_bundle,
			Collection p_beaconList, HashMap p_testPropertyList) {

		log("applyWebAppTemplate: "
				+ "****************** applyWebAppTemplate Start "
				+ p_serviceType + "**********", DEBUG);

		try {
			String l_templateName = "siebel_si_svc";

			ArrayList l_variableList = new ArrayList();
			l_variableList.add("HOST1");
			l_variableList.add("HTTPPORT1");
			l_variableList.add("PROTOCOL1");
			l_variableList.add("URI1");

			// One slot per template variable plus a last slot for NLS_TEST_NAME.
			Variable[] l_variableArr = new Variable[l_variableList.size() + 1];

			String l_variable = null;
			String l_propertyValue = null;
			String[] l_beaconInfo = null;

			for (int i = 0; i < l_variableList.size(); i++) {
				l_variable = (String) l_variableList.get(i);

				log("applyWebAppTemplate: ***propertyInfo "
						+ l_variable, DEBUG);

				l_propertyValue = (String) p_testPropertyList.get(l_variable);

				l_variableArr[i] = new Variable(l_variable, l_propertyValue
						.trim());

				log("applyWebAppTemplate: ****Variable Name "
						+ l_variable + " Value " + l_propertyValue, DEBUG);
			}

			l_variableArr[l_variableList.size()] = new Variable("NLS_TEST_NAME",
					getNLSText(p_bundle, p_serviceType));

			ArrayList l_beaconArrList = new ArrayList(p_beaconList);

			// Each beacon is resolved to its GUID by name and type; a beacon missing from
			// MGMT_TARGETS yields a null GUID here rather than an error.
			TemplateBeacon[] l_beaconArr = new TemplateBeacon[l_beaconArrList
					.size()];

			for (int i = 0; i < l_beaconArrList.size(); i++) {
				l_beaconInfo = (String[]) l_beaconArrList.get(i);
				l_beaconArr[i] = new TemplateBeacon(getTargetGuid(p_conn,
						l_beaconInfo[0], l_beaconInfo[1]), l_beaconInfo[0],
						true, true);

				log("applyWebAppTemplate: *****Added beacon "
						+ l_beaconInfo[0], DEBUG);
			}

			DOMParser l_parser = new DOMParser();
			// The path is prefixed with "file:" so the parser treats it as a URL.
			l_parser.parse(FILE
					+ getTemplateAbsolutePath(l_templateName, p_conn));

			log("applyWebAppTemplate: b4 applyServiceTemplate serviceName=" + p_serviceName
					+ "   serviceType=" + p_serviceType,DEBUG);
			
			Document w3cDocument = l_parser.getDocument();
			SDKTemplateDataUtils.applyServiceTemplate(p_serviceName,
					p_serviceType, w3cDocument, l_variableArr, l_beaconArr,
					p_conn);

			log("applyWebAppTemplate: after applyServiceTemplate", DEBUG);

			// The system-based availability rule is dropped before the test-based one is set up,
			// so the service uses a single availability source.
			removeSystemBasedAvailabilty(p_conn, p_serviceName, p_serviceType);

			log("removeSystemBasedAvailabilty executed ", DEBUG);

			setupTestBasedAvail(p_conn, p_serviceName, p_serviceType);

			log("setupTestBasedAvail executed", DEBUG);
		}

		catch (Exception ex) {
			log("applyWebAppTemplate*****Gen Exception here "
					+ ex.toString(), ERROR);
		}

		log("applyWebAppTemplate****************** applyWebAppTemplate End *********************",DEBUG);
	}

	/**
	 * Builds <plugin root><sep>templates<sep><name>.xml, e.g. "/root/templates/siebel_si_svc.xml"
	 * on a system whose separator is "/".
	 */
	public static String getTemplateAbsolutePath(String p_templateFileName,
			OracleConnection p_conn) throws SQLException, Exception {
		log("getTemplateAbsolutePath****************** getTemplateAbsolutePath Start *********************",DEBUG);
		String l_plugin_root = SiebelUtil.getPluginRoot(p_conn);
		String l_file_separator = System.getProperty("file.separator");
		StringBuffer l_absolutePath = new StringBuffer();
		l_absolutePath.append(l_plugin_root);
		l_absolutePath.append(l_file_separator);
		l_absolutePath.append("templates");
		l_absolutePath.append(l_file_separator);
		l_absolutePath.append(p_templateFileName).append(XML);

		log("full template path is " + l_absolutePath,DEBUG);

		log("getTemplateAbsolutePath****************** getTemplateAbsolutePath End *********************",DEBUG);
		return (l_absolutePath.toString());
	}

	/**
	 * Looks the key up first in upper case, then in lower case, and falls back to the key itself
	 * when neither exists, so it always returns a value for a non-null key.
	 */
	private static String getNLSText(ResourceBundle p_bundle, String p_key) {
		String l_nlsText = null;

		try {
			l_nlsText = p_bundle.getString(p_key.toUpperCase());
		} catch (Exception ex) {
			try {
				l_nlsText = p_bundle.getString(p_key.toLowerCase());
			} catch (Exception exp) {
				l_nlsText = p_key;
			}
		}

		return l_nlsText;
	}

	/**
	 * Returns the GUID of the first row found, or null when no target has that name and type.
	 */
	private static String getTargetGuid(OracleConnection p_conn,
			String p_targetName, String p_targetType) throws SQLException {
		log("getTargetGuid****************** getTargetGuid Start *********************",DEBUG);
		String l_targetGuid = null;
		OraclePreparedStatement l_stmt = null;
		ResultSet l_rset = null;

		String l_query = GET_TARGET_GUID;
		try {
			l_stmt = (OraclePreparedStatement) p_conn.prepareStatement(l_query);
			l_stmt.setString(1, p_targetName);
			l_stmt.setString(2, p_targetType);
			l_rset = l_stmt.executeQuery();

			if (l_rset.next()) {
				l_targetGuid = l_rset.getString(1);
			}

		} catch (SQLException e) {
			log("getTargetGuid**** SQL Exception here "
					+ e.toString(), ERROR);
			throw e;
		} finally {
			JDBCUtil.close(l_stmt, l_rset);
		}

		log("getTargetGuid****************** getTargetGuid End *********************"+ l_targetGuid,DEBUG);

		return l_targetGuid;
	}

	/**
	 * Errors are logged and rethrown; the statement is closed either way.
	 */
	private static void removeSystemBasedAvailabilty(OracleConnection p_conn,
			String p_targetName, String p_targetType) throws SQLException {
		log("removeSystemBasedAvailabilty****************** removeSystemBasedAvailabilty Start *********************",DEBUG);
		OracleCallableStatement l_stmt = null;
		String l_query = REMOVE_SYSTEM_BASED_AVAIL;

		try {
			l_stmt = (OracleCallableStatement) p_conn.prepareCall(l_query);
			l_stmt.setString(1, p_targetName);
			l_stmt.setString(2, p_targetType);
			l_stmt.execute();
		} catch (SQLException e) {
			log("removeSystemBasedAvailabilty*** SQL Exception here "
					+ e.toString(), ERROR);
			throw e;
		} finally {
			JDBCUtil.close(l_stmt);
			log("removeSystemBasedAvailabilty****************** removeSystemBasedAvailabilty End *********************",DEBUG);
		}
	}

	private static void setupTestBasedAvail(OracleConnection p_conn,
			String p_targetName, String p_targetType) throws SQLException {
		log("setupTestBasedAvail****************** setupTestBasedAvail Start *********************",DEBUG);
		OracleCallableStatement l_stmt = null;
		String l_query = SETUP_TEST_BASED_AVAIL;
		try {

			l_stmt = (OracleCallableStatement) p_conn.prepareCall(l_query);
			l_stmt.setString(1, p_targetName);
			l_stmt.setString(2, p_targetType);
			l_stmt.setString(3, AND_AVAIL_EVAL_PROC_NAME);
			l_stmt.execute();
		} catch (SQLException e) {
			log("setupTestBasedAvail***** SQL Exception here "
					+ e.toString(), ERROR);
			throw e;
		} finally {
			JDBCUtil.close(l_stmt);
			log("setupTestBasedAvail****************** setupTestBasedAvail End *********************",DEBUG);
		}
	}

	/**
	 * True when COUNT(1) for the name and type is greater than zero.
	 */
	private static boolean isExistingTarget(OracleConnection p_conn,
			String p_targetName, String p_targetType) throws SQLException {

		log("isExistingTarget****************** isExisting Target Start*********************",DEBUG);

		boolean l_returnVal = false;
		OraclePreparedStatement l_stmt = null;
		ResultSet l_rset = null;
		String query = IS_EXISTING_TARGET;

		try {
			l_stmt = (OraclePreparedStatement) p_conn.prepareStatement(query);
			l_stmt.setString(1, p_targetName);
			l_stmt.setString(2, p_targetType);
			l_rset = l_stmt.executeQuery();

			if (l_rset.next()) {
				int count = l_rset.getInt(1);

				if (count == 0) {
					l_returnVal = false;
				} else
					l_returnVal = true;
			}

		} catch (SQLException e) {
			log("isExistingTarget****SQL Exception here " + e.toString(),
					ERROR);
			throw e;
		} finally {
			JDBCUtil.close(l_stmt, l_rset);
		}

		log("isExistingTarget****************** isExisting Target End*********************"+ l_returnVal,DEBUG);

		return l_returnVal;
	}

	/**
	 * Binds all twenty CREATE_SERVICE positions in order through a running index; a bind added or
	 * removed shifts every later position.
	 */
	private static void createServiceWithTest(OracleConnection p_conn,
			String p_serviceName, String p_serviceType, ResourceBundle p_bundle,
			String p_timeZone, String p_systemName, String p_systemType,
			String p_serviceVersion, Collection p_criticalTargetList,
			Collection p_beaconList, SiebelApplication p_serviceApp)
			throws SQLException {

		log("createServiceWithTest STARTS *********************",DEBUG);

		String l_procedure = MGMT_SVC_CREATE_SERVICE_WITH_TEST;
		OracleCallableStatement l_stmt = null;
		try {
			l_stmt = (OracleCallableStatement) p_conn.prepareCall(l_procedure);
			l_stmt.clearParameters();
			int l_iBind = 1;

			l_stmt.setString(l_iBind++, p_serviceName);
			l_stmt.setString(l_iBind++, p_serviceType);
			l_stmt.setString(l_iBind++, null);
			l_stmt.setString(l_iBind++, null);
			l_stmt.setString(l_iBind++, null);
			l_stmt.setString(l_iBind++, p_timeZone);
			
			// Position 7 (target properties) is bound as a typed null array, unlike the plain
			// service, which passes instanceType and homepageUrl here.
			l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,ServiceManager.MGMT_TARGET_PROPERTY_LIST);

			l_stmt.setString(l_iBind++, p_systemName);
			l_stmt.setString(l_iBind++, p_systemType);
			log("createServiceWithTest Before setting critical targets",DEBUG);
			Collection l_keyComps = p_criticalTargetList;

			// An empty or null critical list is bound as a typed null array rather than an empty
			// one.
			if ((l_keyComps != null) && (l_keyComps.size() > 0)) {
				ARRAY l_compArr = getDBArray(ServiceManager.SMP_EMD_NVPAIR_ARRAY, ServiceManager.SMP_EMD_NVPAIR,
						l_keyComps, p_conn);
				l_stmt.setARRAY(l_iBind++, l_compArr);
			} else {
				l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
						ServiceManager.SMP_EMD_NVPAIR_ARRAY);
			}
			log("createServiceWithTest After setting critical targets",DEBUG);
			STRUCT l_txnDefnWithProps = null;

			String l_testType = p_serviceApp.getTestType();
			// The eight fields become the MGMT_BCN_TXN struct in getTxnWithPropsDBObj, in this
			// order; the test type is always "SIEBEL" regardless of what the application reports.
			Object[] l_testMetaInfo = new Object[8];
			l_testType = "SIEBEL";
			l_testMetaInfo[0] = null;
			l_testMetaInfo[1] = l_testType;
			l_testMetaInfo[2] = ServiceManager.LOGIN_TEST;
			l_testMetaInfo[3] = p_serviceName;
			l_testMetaInfo[4] = "Y";
			l_testMetaInfo[5] = "1.0";
			l_testMetaInfo[6] = p_timeZone;
			l_testMetaInfo[7] = "N";
			HashMap l_testPropertyMap = new HashMap();

			log("createServiceWithTest Before test values",DEBUG);
			String l_propertyName = null;
			String[] l_tstPropertyInfo = null;
			l_propertyName = ServiceManager.TXN_DETAIL;
			// The transaction details come from the siebel_hi_svc template with the application's
			// properties substituted, and arrive Base64-encoded.
			String txnDetails = getTxnDetails("siebel_hi_svc",
					p_serviceApp.getTestPropertyList(), p_conn);
			// Each property is {value, type, flag, flag}; type "1" marks a string, and the two
			// flags are copied unchanged into fields 7 and 8 of MGMT_BCN_NVPAIR by
			// getPropertyDBObj.
			l_tstPropertyInfo = new String[] { txnDetails, "1", "N", "N" };
			l_testPropertyMap.put(l_propertyName, l_tstPropertyInfo);

			l_propertyName = ServiceManager.RETRY_INTERVAL;
			l_tstPropertyInfo = new String[] { "1000", "1", "N", "N" };
			l_testPropertyMap.put(l_propertyName, l_tstPropertyInfo);

			l_propertyName = ServiceManager.TIMEOUT_DURATION;
			l_tstPropertyInfo = new String[] { "1000000", "1", "N", "N" };
			l_testPropertyMap.put(l_propertyName, l_tstPropertyInfo);

			l_propertyName = ServiceManager.USERNAME;
			l_tstPropertyInfo = new String[] { "siebel", "1", "N", "N" };
			l_testPropertyMap.put(l_propertyName, l_tstPropertyInfo);

			l_propertyName = ServiceManager.PASSWORD;
			l_tstPropertyInfo = new String[] { "siebel", "1", "Y", "N" };
			l_testPropertyMap.put(l_propertyName, l_tstPropertyInfo);

			l_propertyName = ServiceManager.GRANULARITY;
			l_tstPropertyInfo = new String[] { "Transaction", "1", "Y", "N" };
			l_testPropertyMap.put(l_propertyName, l_tstPropertyInfo);

			Object[] l_beaconTstProp = null;
			Object[] l_testProps = new Object[3];
			l_testProps[0] = l_testMetaInfo;
			l_testProps[1] = l_testPropertyMap;
			// Left null, so getPerbcnPropertiesDBObj returns null and the per-beacon slot of the
			// struct is empty.
			l_testProps[2] = l_beaconTstProp;
			l_txnDefnWithProps = getTxnWithPropsDBObj(l_testProps, p_conn);
			l_stmt.setSTRUCT(l_iBind++, l_txnDefnWithProps);

			l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
					"MGMT_BCN_STEP_WITH_PROPS_ARRAY");
			l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
					"MGMT_BCN_STEPGROUP_ARRAY");

			log("createServiceWithTest Before threshold",DEBUG);
			// Always null here, so the null branch below is the one taken.
			ARRAY l_thresholdArr = null;

			if (l_thresholdArr != null) {
				l_stmt.setARRAY(l_iBind++, l_thresholdArr);
			} else {
				l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
						"MGMT_BCN_THRESHOLD_ARRAY");
			}
			log("createServiceWithTest After threshold",DEBUG);
			l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
					"MGMT_BCN_THRESHOLD_ARRAY");
			l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
					"MGMT_BCN_THRESHOLD_ARRAY");
			// Positions 17 to 20 are a "Y" flag, the beacon association array, an "N" flag and the
			// service version.
			l_stmt.setString(l_iBind++, "Y");
			ARRAY l_bcnArr = getDBArray("MGMT_BCN_ASSOC_ARRAY",
					"MGMT_BCN_ASSOC", p_beaconList, p_conn);
			l_stmt.setARRAY(l_iBind++, l_bcnArr);
			l_stmt.setString(l_iBind++, "N");
			l_stmt.setString(l_iBind++, p_serviceVersion);
			l_stmt.execute();
		} catch (SQLException ex) {
			log("createServiceWithTest SQL Exception here "
					+ ex.toString(), ERROR);
			ex.printStackTrace();
			throw ex;

		} catch (Exception exp) {
			log("createServiceWithTest Gen Exception here "
					+ exp.toString(), ERROR);
			exp.printStackTrace();
			// Non-SQL failures, such as reading the template, are rethrown wrapped in SQLException
			// so callers only handle one exception type.
			throw new SQLException(exp.toString());
		} finally {
			JDBCUtil.close(l_stmt);
			log("createServiceWithTest createServiceWithTest ENDS *********************",DEBUG);
		}
	}

	/**
	 * Binds the twelve CREATE_SERVICE positions: name, type, three nulls, time zone, property
	 * list, system name and type, critical targets, availability procedure, version.
	 */
	private static void createServiceWithoutTest(OracleConnection p_conn,
			String p_serviceName, String p_serviceType, String p_timeZone,
			String p_systemName, String p_systemType, String p_serviceVersion,
			Collection p_criticalTargetList, String p_homepageUrl)
			throws SQLException {

		log("createServiceWithoutTest****************** createServiceWithoutTest STARTS *********************",DEBUG);

		String l_procedure = MGMT_SVC_CREATE_SERVICE;
		OracleCallableStatement l_stmt = null;
		try {

			l_stmt = (OracleCallableStatement) p_conn.prepareCall(l_procedure);
			l_stmt.clearParameters();
			int l_iBind = 1;
			log("p_serviceName ::::"+p_serviceName+"p_serviceType ::: "+p_serviceType+"p_timeZone  ::: "+p_timeZone,DEBUG);
			l_stmt.setString(l_iBind++, p_serviceName);
			l_stmt.setString(l_iBind++, p_serviceType);
			l_stmt.setString(l_iBind++, null);
			l_stmt.setString(l_iBind++, null);
			l_stmt.setString(l_iBind++, null);
			l_stmt.setString(l_iBind++, p_timeZone);
			// Two rows of {name, "INSTANCE", value}: one for instanceType with the service type,
			// one for homepageUrl.
			Object[][] l_propsArray = new Object[2][3];

			l_propsArray[0][0] = ServiceManager.INSTACE_TYPE;
			l_propsArray[0][1] = ServiceManager.G_INSTANCE_PROP_TYPE;
			l_propsArray[0][2] = p_serviceType;

			l_propsArray[1][0] = ServiceManager.HOMEPAGE_URL;
			l_propsArray[1][1] = ServiceManager.G_INSTANCE_PROP_TYPE;
			l_propsArray[1][2] = p_homepageUrl;

			log("l_propsArray ::::"+l_propsArray,DEBUG);
			ArrayDescriptor l_propArrDesc = ArrayDescriptor.createDescriptor(ServiceManager.MGMT_TARGET_PROPERTY_LIST,
							p_conn);
			log("l_propArrDesc ::::"+l_propArrDesc.toString()+"p_conn ::: "+p_conn.toString()+"l_propsArray  ::: "+l_propsArray.toString(),DEBUG);
			ARRAY l_newArray = new ARRAY(l_propArrDesc, p_conn, l_propsArray);

			l_stmt.setARRAY(l_iBind++, l_newArray);

			log("p_systemName ::::"+p_systemName+"p_systemType ::: "+p_systemType,DEBUG);
			l_stmt.setString(l_iBind++, p_systemName);
			l_stmt.setString(l_iBind++, p_systemType);
			log("createServiceWithoutTest*******Before setting critical targets",DEBUG);
			// The list is dereferenced here for logging before the null check below, so a null
			// list fails at this point.
			log("p_criticalTargetList ::::"+p_criticalTargetList.toString(),DEBUG);
			Collection l_keyComps = p_criticalTargetList;

			if ((l_keyComps != null) && (l_keyComps.size() > 0)) {
				ARRAY compArr = getDBArray(ServiceManager.SMP_EMD_NVPAIR_ARRAY, ServiceManager.SMP_EMD_NVPAIR,
						l_keyComps, p_conn);
				log("compArr ::::"+compArr.toString(),DEBUG);
				l_stmt.setARRAY(l_iBind++, compArr);
			} else {
				l_stmt.setNull(l_iBind++, OracleTypes.ARRAY,
						ServiceManager.SMP_EMD_NVPAIR_ARRAY);
			}

			log("createServiceWithoutTest*****After setting critical targets",DEBUG);

			String l_availFunc = AND_AVAIL_EVAL_PROC_NAME;

			log("l_iBind ::::"+l_iBind+"l_availFunc ::: "+l_availFunc+"l_availFunc  ::: "+l_availFunc,DEBUG);
			l_stmt.setString(l_iBind++, l_availFunc);
			log("p_serviceVersion ::::"+p_serviceVersion,DEBUG);
			l_stmt.setString(l_iBind++, p_serviceVersion);

			l_stmt.execute();
		} catch (SQLException ex) {
			log("createServiceWithoutTest**** SQL Exception here "
					+ ex.toString(), ERROR);
			throw ex;
		} finally {
			JDBCUtil.close(l_stmt);
			log("createServiceWithoutTest****************** createServiceWithoutTest ENDS *********************",DEBUG);
		}
	}

	/**
	 * Converts each element through getDBStructObj into a STRUCT of p_structType and wraps them in
	 * a database ARRAY of p_arrayType. An empty collection gives an empty ARRAY, and a struct type
	 * that is not handled contributes null elements.
	 */
	private static ARRAY getDBArray(String p_arrayType, String p_structType,
			Collection p_objects, OracleConnection p_conn) throws SQLException {
		ArrayDescriptor l_arrayDesc = ArrayDescriptor.createDescriptor(
				p_arrayType, p_conn);
		ArrayList l_output = new ArrayList();
		STRUCT l_struct = null;
		// The loop update adds the struct built by the body, so each element is converted before
		// it is appended.
		for (Iterator l_itr = p_objects.iterator(); l_itr.hasNext(); l_output
				.add(l_struct))
			l_struct = getDBStructObj(p_structType, l_itr.next(), p_conn);

		return new ARRAY(l_arrayDesc, p_conn, l_output.toArray());
	}

	private static STRUCT getDBStructObj(String p_structType, Object p_value,
			OracleConnection p_conn) throws SQLException {
		// For name/value pairs the element must already be an Object[] whose entries match the
		// struct's attributes, e.g. {name, type} from getCriticalTargetList or
		// s_createdServiceList.
		if (p_structType == SMP_EMD_NVPAIR) {
			StructDescriptor l_structDescInst = StructDescriptor
					.createDescriptor(SMP_EMD_NVPAIR, p_conn);
			log("getDBStructObj**** added " + ((Object[]) p_value)[0]
							+ " and " + ((Object[]) p_value)[1], DEBUG);

			STRUCT l_tgtData = new STRUCT(l_structDescInst, p_conn,
					(Object[]) p_value);
			return l_tgtData;
		}
		if ("MGMT_BCN_ASSOC".equals(p_structType)) {
			Object[] l_val = (Object[]) p_value;
			StructDescriptor l_structDescInst = StructDescriptor
					.createDescriptor("MGMT_BCN_ASSOC", p_conn);
			Object[] l_structObjInst = new Object[4];
			l_structObjInst[0] = l_val[0];
			l_structObjInst[1] = l_val[1];

			// A beacon array with more than three entries supplies the two flags, with index 3
			// going to struct attribute 2 and index 2 to attribute 3; shorter arrays get "N" for
			// both.
			if (l_val.length > 3) {
				l_structObjInst[2] = l_val[3];
				l_structObjInst[3] = l_val[2];
			} else {
				l_structObjInst[2] = "N";
				l_structObjInst[3] = "N";
			}

			STRUCT l_bcnInst = new STRUCT(l_structDescInst, p_conn,
					l_structObjInst);
			return l_bcnInst;
		}
		// Any other struct type yields null.
		return null;
	}

	/**
	 * Unlike the create methods, an empty critical list is sent as an empty array here, not as a
	 * typed null.
	 */
	private static void setSystemInfo(OracleConnection p_conn,
			String p_serviceName, String p_serviceType, String p_systemName,
			String p_systemType, Collection p_criticalTargetList)
			throws SQLException {
		log("setSystemInfo****************** setSystemInfo Start*********************",DEBUG);

		OracleCallableStatement l_stmt = null;

		String l_query = SET_SYSTEM;

		try {
			l_stmt = (OracleCallableStatement) p_conn.prepareCall(l_query);
			l_stmt.setString(1, p_serviceName);
			l_stmt.setString(2, p_serviceType);
			l_stmt.setString(3, p_systemName);
			l_stmt.setString(4, p_systemType);
			ARRAY l_compArr = getDBArray(SMP_EMD_NVPAIR_ARRAY,
					SMP_EMD_NVPAIR, p_criticalTargetList, p_conn);
			l_stmt.setARRAY(5, l_compArr);

			l_stmt.execute();
		} catch (SQLException e) {
			log("setSystemInfo**** SQL Exception here "
					+ e.toString(), ERROR);
			throw e;
		} finally {
			JDBCUtil.close(l_stmt);
		}

		log("setSystemInfo****************** setSystemInfo End*********************",DEBUG);
	}

	/**
	 * Groups every service recorded in s_createdServiceList under m_aggName as an aggregate of
	 * type "siebel_asvc", with availability evaluated by the AND procedure.
	 */
	public void createServiceHierarchy() throws SQLException {

		String l_timeZone = "America/Chicago";
		log("createServiceHierarchy****************** createServiceHierarchy STARTS *********************"+ s_createdServiceList.size(),DEBUG);
		OracleCallableStatement l_stmt = null;

		String l_query = CREATE_SERVICE_HIERARCHY;
		try {

			l_stmt = (OracleCallableStatement) this.m_conn.prepareCall(l_query);

			ARRAY l_serviceNameTypeList = getDBArray(
					SMP_EMD_NVPAIR_ARRAY,
					SMP_EMD_NVPAIR, s_createdServiceList,
					this.m_conn);

			log("createServiceHierarchy*****Packing the Aggregate Services",DEBUG);

			l_stmt.setString(1, this.m_aggName);
			l_stmt.setString(2, "siebel_asvc");
			l_stmt.setARRAY(3, l_serviceNameTypeList);
			l_stmt.setString(4, AND_AVAIL_EVAL_PROC_NAME);
			l_stmt.setString(5, l_timeZone);
			l_stmt.execute();

		} catch (SQLException e) {
			log("createServiceHierarchy******SQL Exception here "
					+ e.toString(), ERROR);
			throw e;
		} finally {
			// The list is cleared whether the call succeeds or fails, so a failed aggregate is not
			// retried with the same services.
			s_createdServiceList.clear();
			JDBCUtil.close(l_stmt);

			log("createServiceHierarchy****************** createServiceHierarchy ENDS *********************",DEBUG);
		}

	}

	/**
	 * Asks the stored procedure for targets of the system whose names match the component name
	 * wrapped in '%' wildcards, then keeps each returned {name, type} pair whose type contains
	 * neither "svc" nor "siebel_enterprise".
	 */
	private static Collection getCriticalTargetList(OracleConnection p_conn,
			String p_serviceType, SiebelApplication p_app, String p_systemName)
			throws SQLException {

		log("getCriticalTargetList begin =" + p_app.getComponentName()
						+ " Type=" + p_serviceType + "  name=" + p_systemName, DEBUG);

		ArrayList l_criticalList = new ArrayList();

		OracleCallableStatement l_stmt = null;
		ResultSet l_rset = null;
		String l_query = GET_CRITICAL_TARGETS;
		log("GET_CRITICAL_TARGETS ==" + GET_CRITICAL_TARGETS,DEBUG);
		try {
			l_stmt = (OracleCallableStatement) p_conn.prepareCall(l_query);
			l_stmt.setString(1, p_serviceType);
			l_stmt.setString(2, "%" + p_app.getComponentName().trim() + "%");
			l_stmt.setString(3, p_systemName);

			l_stmt.registerOutParameter(4, OracleTypes.ARRAY,
					SMP_EMD_NVPAIR_ARRAY);

			l_stmt.execute();
			Object[] l_value;
			STRUCT l_nameTypeNVPair = null;
			Object[] l_nameType = null;
			ARRAY l_criticalDBArray = l_stmt
					.getARRAY(4);
			log("l_stmt.getARRAY(4)    "
					+ l_stmt.getARRAY(4).toString(),DEBUG);
			log("l_criticalDBArray    " + l_criticalDBArray.toString(),DEBUG);

			// A null array from the procedure yields an empty list rather than an error.
			l_value = (Object[]) l_criticalDBArray.getArray();

			if (l_value != null) {
				for (int i = 0; i < l_value.length; i++) {
					l_nameTypeNVPair = (STRUCT) l_value[i];
					l_nameType = l_nameTypeNVPair.getAttributes();
					log("getCriticalTargetList: Name "
									+ l_nameType[0], DEBUG);
					log("getCriticalTargetList: Name_TYPE "
									+ l_nameType[1], DEBUG);

					String l_tmp = (String) l_nameType[1];
					log("getCriticalTargetList: CONVERTED=" + l_tmp,DEBUG);

					// service and enterprise targets are not critical members
					if (l_tmp.indexOf("svc") == -1
							&& l_tmp.indexOf("siebel_enterprise") == -1) {

						l_criticalList.add(l_nameType);

					} else {
						log("getCriticalTargetList: InContinue",DEBUG);
					}
				}
			}

		} catch (SQLException e) {
			log("getCriticalTargetList:**** SQL Exception here "
					+ e.toString(), ERROR);

			throw e;
		} finally {
			JDBCUtil.close(l_stmt, l_rset);
		}
		log("getCriticalTargetList end=" + l_criticalList.size(),DEBUG);

		return l_criticalList;
	}

	/**
	 * Expects p_value as Object[3]: transaction meta fields, a property map and a per-beacon map.
	 * Builds MGMT_BCN_TXN_WITH_PROPS from the MGMT_BCN_TXN struct, the property array and the
	 * per-beacon array.
	 */
	private static STRUCT getTxnWithPropsDBObj(Object p_value,
			OracleConnection p_connection) throws SQLException {
		if (p_value == null) {
			return null;
		}

		Object[] l_input = (Object[]) p_value;
		Object[] l_txnDefnWithPropsObj = new Object[3];

		Object[] l_txnDefnObj = (Object[]) l_input[0];

		StructDescriptor l_txnDefnDesc = StructDescriptor
				.createDescriptor("MGMT_BCN_TXN",
						p_connection);
		STRUCT l_txnDefn = new STRUCT(l_txnDefnDesc, p_connection, l_txnDefnObj);
		l_txnDefnWithPropsObj[0] = l_txnDefn;
		l_txnDefnWithPropsObj[1] = getPropertiesDBObj((HashMap) l_input[1],
				p_connection);
		l_txnDefnWithPropsObj[2] = getPerbcnPropertiesDBObj(
				(HashMap) l_input[2], p_connection);

		StructDescriptor l_txnDefnWithPropsDesc = StructDescriptor
				.createDescriptor(
						"MGMT_BCN_TXN_WITH_PROPS",
						p_connection);

		STRUCT l_ret = new STRUCT(l_txnDefnWithPropsDesc, p_connection,
				l_txnDefnWithPropsObj);
		return l_ret;
	}

	/**
	 * Each map value is Object[]{value, type, flag, flag}. The type is parsed from index 1 and
	 * becomes 0 when it is not a number; string properties (type 1) are cut into chunks by split,
	 * and the others are sent whole.
	 */
	private static ARRAY getPropertiesDBObj(HashMap p_properties,
			OracleConnection p_connection) throws SQLException {
		if ((p_properties == null) || (p_connection == null))
			return null;
		log("getPropertiesDBObj In props db obj",DEBUG);
		Iterator l_it = p_properties.keySet().iterator();
		ArrayList l_list = new ArrayList();
		while (l_it.hasNext()) {
			String l_key = (String) l_it.next();

			Object[] l_objValue = (Object[]) p_properties.get(l_key);
			Object l_value = l_objValue[0];

			int l_type = 0;
			try {
				l_type = Integer.parseInt((String) l_objValue[1]);
			} catch (NumberFormatException n) {
			}

			
			if (l_type == 1) {
				String[] l_parts = split((String) l_value);
				// A value that fits in one chunk keeps part number 0; a longer one is sent as
				// parts numbered from 1, e.g. an 8000-character value becomes parts 1, 2 and 3.
				if (l_parts.length == 1) {
					STRUCT l_prop = getPropertyDBObj(l_key, l_parts[0], 0,
							l_objValue, l_type, p_connection);

					if (l_prop != null) {
						l_list.add(l_prop);
					}
				} else {
					for (int i = 0; i < l_parts.length; i++) {
						STRUCT l_prop = getPropertyDBObj(l_key, l_parts[i],
								i + 1, l_objValue, l_type, p_connection);
						if (l_prop != null) {
							l_list.add(l_prop);
						}
					}

				}
			} else {
				STRUCT l_prop = getPropertyDBObj(l_key, l_value, 0,
						l_objValue, l_type, p_connection);

				if (l_prop != null) {
					l_list.add(l_prop);
				}
			}

		}
		Object[] l_propArray = l_list.toArray();
		ArrayDescriptor l_arrayDesc = ArrayDescriptor
				.createDescriptor(
						"MGMT_BCN_NVPAIR_ARRAY",
						p_connection);
		ARRAY l_ret = new ARRAY(l_arrayDesc, p_connection, l_propArray);

		return l_ret;
	}

	/**
	 * Pairs a beacon id with its property array in one MGMT_BCN_PERBCN_NVPAIR struct; returns null
	 * if any argument is null.
	 */
	private static STRUCT getPerbcnPropertyDBObj(String p_bcnid,
			HashMap p_table, OracleConnection p_connection) throws SQLException {
		if ((p_bcnid == null) || (p_table == null) || (p_connection == null)) {
			return null;
		}

		ARRAY l_propsArray = getPropertiesDBObj(p_table, p_connection);
		Object[] l_structObj = new Object[2];

		l_structObj[0] = p_bcnid;
		l_structObj[1] = l_propsArray;

		StructDescriptor l_structDesc = StructDescriptor
				.createDescriptor(
						"MGMT_BCN_PERBCN_NVPAIR",
						p_connection);

		STRUCT l_ret = new STRUCT(l_structDesc, p_connection, l_structObj);

		return l_ret;
	}

	/**
	 * Keys are beacon ids and values are property maps; entries with a null map or a null struct
	 * are skipped rather than sent.
	 */
	public static ARRAY getPerbcnPropertiesDBObj(HashMap p_perbcnProperties,
			OracleConnection p_connection) throws SQLException {
		if ((p_perbcnProperties == null) || (p_connection == null)) {
			return null;
		}

		Iterator l_it = p_perbcnProperties.keySet().iterator();

		ArrayList l_list = new ArrayList();
		while (l_it.hasNext()) {
			String l_bcnid = (String) l_it.next();
			HashMap l_value = (HashMap) p_perbcnProperties.get(l_bcnid);

			if (l_value == null) {
				continue;
			}

			STRUCT l_perbcnProp = getPerbcnPropertyDBObj(l_bcnid, l_value,
					p_connection);
			if (l_perbcnProp == null) {
				continue;
			}
			l_list.add(l_perbcnProp);
		}

		Object[] l_propArray = l_list.toArray();
		ArrayDescriptor l_arrayDesc = ArrayDescriptor
				.createDescriptor(
						"MGMT_BCN_PERBCN_NVPAIR_ARRAY",
						p_connection);

		ARRAY l_ret = new ARRAY(l_arrayDesc, p_connection, l_propArray);

		return l_ret;
	}

	// Splits a string into chunks of at most 3936 characters.
	private static String[] split(String p_str) {
		if (p_str == null) {
			return null;
		}
		ArrayList l_list = new ArrayList();

		int l_start = 0;
		// A string of exactly 3936 characters never enters the loop and comes back as one part; an
		// empty string gives one empty part.
		for (int l_end = 3936; l_end < p_str.length(); l_end += 3936) {
			l_list.add(p_str.substring(l_start, l_end));
			l_start = l_end;
		}

		l_list.add(p_str.substring(l_start, p_str.length()));

		String[] l_ret = new String[l_list.size()];
		for (int i = 0; i < l_ret.length; i++) {
			l_ret[i] = ((String) l_list.get(i));
		}

		return l_ret;
	}

	/**
	 * Fills a 10-attribute MGMT_BCN_NVPAIR: name at 0, part at 1, a string value at 2 for type 1
	 * or a number at 3 for types 2 and 3, the type at 6 and the two flags from the full object at
	 * 7 and 8; the other slots stay null.
	 */
	private static STRUCT getPropertyDBObj(String p_key, Object p_value,
			int p_part, Object[] p_fullObject, int p_type,
			OracleConnection p_connection) throws SQLException {
		if (p_key == null) {
			return null;
		}
		boolean l_encrypt = false;
		boolean l_template = false;

		Object[] l_structObj = new Object[10];

		l_structObj[0] = p_key;

		l_structObj[1] = new Integer(p_part);
		if (p_type == 1){
			// An empty string value is sent as a single space.
			if (p_value.equals("")) {
				p_value = " ";
			}
			l_structObj[2] = p_value;
		} else if (p_type == 2) {
			// A blank numeric value is treated as "0"; a non-numeric one throws
			// NumberFormatException from the Integer or Float constructor.
			if (((String) p_value).trim().length() == 0) {
				p_value = "0";
			}
			l_structObj[3] = new Integer((String) p_value);
		} else if (p_type == 3) {
			if (((String) p_value).trim().length() == 0) {
				p_value = "0";
			}
			l_structObj[3] = new Float((String) p_value);
		}

		l_structObj[6] = new Integer(p_type);
		l_structObj[7] = p_fullObject[2];
		l_structObj[8] = p_fullObject[3];
		l_structObj[9] = null;

		StructDescriptor l_structDesc = StructDescriptor
				.createDescriptor("MGMT_BCN_NVPAIR", p_connection);

		STRUCT l_ret = new STRUCT(l_structDesc, p_connection, l_structObj);

		return l_ret;
	}

	/**
	 * The message is used as both key and value, so the same message added twice is kept once.
	 */
	private void setMessage(String p_msgType, String p_msg) {
		HashMap l_msg = (HashMap) this.m_msgColl.get(p_msgType);
		l_msg.put(p_msg, p_msg);
	}

	/**
	 * Returns the shared static list itself, so changes by the caller affect what
	 * createServiceHierarchy sends.
	 */
	public ArrayList getCreatedServiceList() {
		return s_createdServiceList;
	}

	/**
	 * Calls add_default_threshold for the target with version "1.0"; errors are logged and
	 * rethrown.
	 */
	private static void addDefaultThreshold(OracleConnection conn,
			String targetName, String targetType) throws SQLException {
		log("addDefaultThreshold****************** Start *********************",DEBUG);
		OracleCallableStatement stmt = null;

		String query = ADD_DEF_THRESHOLD;

		try {
			stmt = (OracleCallableStatement) conn.prepareCall(query);

			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setString(3, "1.0");
			stmt.execute();
		} catch (SQLException e) {
			log("addDefaultThreshold SQL Exception here " + e.toString(),ERROR);
			throw e;
		} finally {
			JDBCUtil.close(stmt);
		}

		log("addDefaultThreshold ******************  End  *********************",DEBUG);
	}

	/**
	 * Reads the template line by line, replaces each {KEY} with the property's value after
	 * removing its spaces, joins the lines with no separator and Base64-encodes the result. E.g.
	 * "host={HOST1}" with HOST1 "my host" becomes "host=myhost".
	 */
	private static String getTxnDetails(String p_templateName, HashMap p_props,
			OracleConnection p_conn) throws SQLException, Exception {
		StringBuffer strBuff = new StringBuffer();
		BufferedReader l_buffReader = null;

		try {
			File l_file = new File(getTemplateAbsolutePath(p_templateName,
					p_conn));
			FileInputStream l_fin = new FileInputStream(l_file);
			l_buffReader = new BufferedReader(
					new InputStreamReader(l_fin));
			String l_line = null;
			log("getTxnDetails: going to read",DEBUG);
			while ((l_line = l_buffReader.readLine()) != null) {

				for (Iterator l_iter = p_props.keySet().iterator(); l_iter
						.hasNext();){

					String l_key = (String) l_iter.next();

					String l_value = (String) p_props.get(l_key);

					// A null property value fails here with NullPointerException, which is not
					// caught and propagates to the caller.
					l_value = l_value.replaceAll(" +", ""); 

					// escape '$' and '\' so they are taken literally in the replacement
					l_value = Matcher.quoteReplacement(l_value);

					// Values of keys starting with "PASSWORD" are kept out of the debug log.
					if (!l_key.startsWith("PASSWORD")) {
						log("l_key " + l_key + "l_value----" + l_value,DEBUG);
					} else {
						log("skipping",DEBUG);
					}
					l_line = l_line.replaceAll("\\{" + l_key + "\\}",l_value);
				}
				strBuff.append(l_line);
			}

		} catch (FileNotFoundException fex) {
			// A missing or unreadable template is only logged; encoding then goes ahead with
			// whatever was read, possibly an empty string.
			log("getTxnDetails: FileNotFoundException  occured"
					+ fex.getMessage(), ERROR);
			System.out.println("FileNotFoundException==" + fex.getMessage());
		} catch (IOException ioex) {
			log("getTxnDetails: IOException occured" + ioex.getMessage(),ERROR);
		} finally {
			if (l_buffReader != null) {
				try {
					l_buffReader.close();
				} catch (IOException cex) {
				}
			}
		}

		// Bytes come from the platform default charset.
		return encode(strBuff.toString().getBytes());
	}

	/**
	 * Standard Base64 with '=' padding: each 3 input bytes become 4 characters, and the output
	 * length is 4*ceil(len/3). E.g. the single byte 0x4D gives o0=19 ('T'), o1=16 ('Q') and two
	 * padding characters, so "TQ==".
	 */
	public static String encode(byte[] p_input) {
		int len = p_input.length;
		int l_outLen = 4 * ((len + 2) / 3);
		char[] l_out = new char[l_outLen];
		int ip = 0;
		int op = 0;
		boolean paddingOne = false;
		boolean paddingTwo = false;

		while (ip < len) {
			int i0 = p_input[ip++] & 0xFF;
			int i1 = 0;
			int i2 = 0;
			
			// A missing second byte pads the last two output characters; a missing third byte pads
			// only the last one.
			if (ip < len) {
				i1 = p_input[ip++] & 0xFF;
			} else {
				paddingOne = true;
			}

			if (ip < len) {
				i2 = p_input[ip++] & 0xFF;
			} else {
				paddingTwo = true;
			}

			int o0 = i0 >>> 2;
			int o1 = (i0 & 3) << 4 | i1 >>> 4;
			int o2 = (i1 & 0xF) << 2 | i2 >>> 6;
			int o3 = i2 & 0x3F;

			l_out[(op++)] = s_map[o0];
			l_out[(op++)] = s_map[o1];
			l_out[(op++)] = (paddingOne ? '=' : s_map[o2]);
			l_out[(op++)] = (paddingTwo ? '=' : s_map[o3]);
		}
		return new String(l_out);
	}

	/**
	 * ERROR and INFOR messages are always passed to the logger, DEBUG messages only when debug is
	 * enabled, and any other level is ignored.
	 */
	private static void log(String p_msg, int p_type) {
		switch (p_type) {
		case ERROR:
			s_log.error(p_msg);
			break;
		case DEBUG:
			if (s_log.isDebugEnabled()) {
				s_log.debug(p_msg);
			}
			break;
		case INFOR:
			s_log.info(p_msg);
			break;
		default:
	}
	}

	/**
	 * Reverses encode: the input length must be a multiple of 4, trailing '=' are dropped, and the
	 * output is floor(remaining*3/4) bytes. E.g. "TQ==" leaves 2 characters, giving 1 byte.
	 */
	public static byte[] decode(String p_input) {
		char[] pd_in = p_input.toCharArray();
		int pi_iLen = pd_in.length;
		if (pi_iLen % 4 != 0) {
			throw new IllegalArgumentException("BASE64_ERROR");
		}
		while ((pi_iLen > 0) && (pd_in[(pi_iLen - 1)] == '=')) {
			pi_iLen--;
		}
		int l_oLen = pi_iLen * 3 / 4;
		byte[] pd_out = new byte[l_oLen];

		int l_ip = 0;
		int l_op = 0;
		System.out.println(pi_iLen);
		while (l_ip < pi_iLen) {
			int i0 = pd_in[(l_ip++)];
			int i1 = pd_in[(l_ip++)];
			// When the last group is short after padding was removed, missing characters are
			// treated as 'A' (value 0), and the length checks below drop the bytes they would
			// produce.
			int i2 = l_ip < pi_iLen ? pd_in[(l_ip++)] : 65;
			int i3 = l_ip < pi_iLen ? pd_in[(l_ip++)] : 65;

			// Characters above 127 are rejected before indexing, because s_bytemap has only 128
			// entries.
			if ((i0 > 127) || (i1 > 127) || (i2 > 127) || (i3 > 127)) {
				System.out.println("inputs out of range");

				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			}
			int b0 = s_bytemap[i0];
			int b1 = s_bytemap[i1];
			int b2 = s_bytemap[i2];
			int b3 = s_bytemap[i3];
			if ((b0 < 0) || (b1 < 0) || (b2 < 0) || (b3 < 0)) {
				System.out.println("outs out of range");
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			}
			int o0 = b0 << 2 | b1 >>> 4;
			int o1 = (b1 & 0xF) << 4 | b2 >>> 2;
			int o2 = (b2 & 0x3) << 6 | b3;
			pd_out[(l_op++)] = ((byte) o0);
			if (l_op < l_oLen)
				pd_out[(l_op++)] = ((byte) o1);
			if (l_op < l_oLen) {
				pd_out[(l_op++)] = ((byte) o2);
			}
		}
		return pd_out;
	}

}
