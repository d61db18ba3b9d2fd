/*
 * Static helpers for the Data Guard REST layer: they call the broker through SYS.DBMS_DRS on a
 * target database connection, read PDB and CDB names from the EM repository view
 * MGMT$TARGET_PROPERTIES, check the caller's connect role and EM privilege, and turn numeric
 * broker codes into display strings. getPDBInfoUsingAPI runs DGPDB_SHOW, parses the XML table it
 * returns and maps a row into a PluggableDatabase, using getStringForRole for the role. Failures
 * surface as HaDGException or NotAuthenticatedException, with text from getMessageForKey, which
 * reads its locale from the current EM execution context. Calls share no state beyond constants
 * and the logger.
 */
package oracle.sysman.ha.restfulapi.dataguard.util;

import java.io.UnsupportedEncodingException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.StandbyXMLDoc;
import oracle.sysman.db.dg.xml.StandbyXMLReader;
import oracle.sysman.db.dg.xml.TableXMLDoc;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.util.check.CheckFailedException;
import oracle.sysman.emSDK.util.check.SQLCheckUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.common.exception.NotFoundException;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabase;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config;
import oracle.sysman.ha.restfulapi.schedulebackup.util.HaScheduleBackupUtil;

import org.xml.sax.SAXException;

public class HaDGUtil {

	/**
	 * Same spellings as the Config.ConfigType constants that getConfigType returns.
	 */
	public static final String CONFIG_TYPE_CDBCONFIG = "CDBDG";
	public static final String CONFIG_TYPE_PDBCONFIG = "PDBDG";

	/**
	 * Display strings produced by getStringForRole; the physical standby value is also compared
	 * against the PDB role in getPDBInfoUsingAPI.
	 */
	public static final String DG_ROLE_UNKNOWN                = "UNKNOWN";
	public static final String DG_ROLE_NONE                   = "NONE";
	public static final String DG_ROLE_PRIMARY                = "PRIMARY";
	public static final String DG_ROLE_PHYSICAL_STANDBY       = "PHYSICAL STANDBY";

	/**
	 * Display strings produced by getStringForProtectionMode.
	 */
	public static final String PROTECTION_MODE_MAX_PROTECTION     = "Maximum Protection";
	public static final String PROTECTION_MODE_MAX_AVAILABILITY   = "Maximum Availability";
	public static final String PROTECTION_MODE_MAX_PERFORMANCE    = "Maximum Performance";
	public static final String PROTECTION_MODE_UNKNOWN            = "Unknown";

	public static final String ENABLED_YES = "YES";
	public static final String ENABLED_NO  = "NO";
	/**
	 * Compared case-insensitively with the broker's remote_config answer in getConfigType.
	 */
	public static final String YES = "YES";
	public static final String NO  = "NO";

	public static final String DB_DATAGUARD_ADMIN_PRIV  = "DB_DATAGUARD_ADMIN";
	/**
	 * Treated the same as NO by getConfigType, giving a CDB-level configuration.
	 */
	public static final String UNSUPPORTED                           = "UNSUPPORTED";
	public static final String DRS_GET_CONFIG_PROPERTY               = "get_config_property";
	public static final String REMOVE_OPTION_QUERY_PARAMETER         = "rmOption";
	/**
	 * Property name that setOperationTimeout passes to set_config_property, together with the
	 * caller's value.
	 */
	public static final String OPERATION_TIMEOUT_PROPERTY            = "OperationTimeout";
	public static final String OPERATION_TIMEOUT_DEFAULT_VALUE       = "30";
	public static final String              OPERATION_TIMEOUT_VALUE  = "600";
	/**
	 * Base name of the resource bundle loaded by getMessageForKey.
	 */
	public static final String DGRESTMSG             = "oracle.sysman.ha.restfulapi.dataguard.rsc.DGRESTMessages" ;

	/**
	 * Returns each broker member's database name, redo source and enabled flag.
	 */
	public static final String GET_REDO_SOURCE_AND_ENABLED = "SELECT DATABASE, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG";

	/**
	 * One bind: an array of type SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY holding database names;
	 * matches DBName case-insensitively, keeps only targets whose MetricScope is DB, and returns
	 * the target GUID with the DBName value as DBUniqueName. The cardinality hint has the
	 * optimizer assume about five array elements.
	 */
	public static final String GET_DB_TARGET_GUIDS ="SELECT p0.target_guid, p0.property_value as DBUniqueName\n" +

			"  FROM MGMT$TARGET_PROPERTIES p0, MGMT$TARGET_PROPERTIES p1\n" +

			" WHERE p0.property_name = 'DBName'\n" +

			"   AND UPPER(p0.property_value) IN (" +
			"    SELECT /*+ cardinality(dbs 5)*/  UPPER(column_value)" +
			"                     FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) \n"
			+

			"   AND p0.target_guid = p1.target_guid\n" +

			"   AND p1.property_name = 'MetricScope'\n" +

			"   AND p1.property_value = 'DB'";

	/**
	 * Two binds: first the array of PDB names, then the CDB's DBName. Each oracle_pdb is tied to
	 * its CDB through CDBTargetGuid (a hex string, hence HEXTORAW). A PDB is kept only when its
	 * Name matches and its CDB GUID equals the GUID of the single or RAC database with that DBName
	 * and DB metric scope; that scalar subquery fails if more than one such target matches.
	 */
	public static final String GET_PDB_TARGET_GUIDS =
			"SELECT p0.target_guid, p0.property_value as PDBName \n" +

					"              FROM MGMT$TARGET_PROPERTIES p0,\n" +

					"            ( SELECT HEXTORAW(p1.property_value) AS cdb_guid, p1.target_guid AS pdb_guid\n" +

					"                 FROM MGMT$TARGET_PROPERTIES p1\n" +

					"                WHERE p1.property_name = 'CDBTargetGuid'\n" +

					"                  AND p1.target_type = 'oracle_pdb' ) guid_map\n" +

					"             WHERE p0.property_name = 'Name'\n" +

					"               AND UPPER(p0.property_value) IN ("+
					"    SELECT  /*+ cardinality(pdbs 5)*/ UPPER(column_value) \n" +
					"                            FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) \n" +
					"               AND p0.target_guid = guid_map.pdb_guid\n" +

					"               AND guid_map.cdb_guid = (SELECT p4.target_guid FROM MGMT$TARGET_PROPERTIES p4, MGMT$TARGET_PROPERTIES p5\n" +

					"                                         WHERE p4.property_name = 'DBName'\n" +
					"                                       AND UPPER(p4.property_value) = UPPER(?) \n" +
					"                                           AND p4.target_guid = p5.target_guid\n" +

					"                                           AND p4.target_type IN ('rac_database', 'oracle_database')\n" +

					"                                           AND p5.property_name = 'MetricScope'\n" +

					"                                           AND p5.property_value = 'DB'\n" +

					"                                           AND p5.target_type IN ('rac_database', 'oracle_database') )\n" +

					"               AND p0.target_type = 'oracle_pdb'";

	/**
	 * The first placeholder receives the function result and the other three are inputs.
	 */
	public static final String DRS_GET_MONITOR_PROPERTY2_SQL =
			"BEGIN ? := SYS.DBMS_DRS.GET_PROPERTY2(?, ?, ?);  END;";
	/**
	 * Placeholder 1 receives the numeric status, 2 and 3 take the PDB and CDB names, and
	 * placeholder 4 receives the XML table, because the third PL/SQL argument is written into the
	 * text.
	 */
	public static final String DRS_GET_DGPDB_INFO_SQL = "BEGIN ? := SYS.DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); END;";
	public static final String DRS_DGPDB_REMOVE_SQL = "BEGIN ? := SYS.DBMS_DRS.DGPDB_REMOVE(?,?,?,?); END;";
	public static final String DRS_DGPDB_SWITCHOVER_SQL = "BEGIN ? := SYS.DBMS_DRS.DGPDB_SWITCHOVER(?,?); END;";
	public static final String DRS_DGPDB_FAILOVER_SQL = "BEGIN ? := SYS.DBMS_DRS.DGPDB_FAILOVER(?,?,?); END;";

	private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.util.HADGUtil");

	/**
	 * Asks DG_BROKER_INFO('remote_config'): YES in any case gives PDBDG; NO or UNSUPPORTED gives
	 * CDBDG, so "unsupported" also yields CDBDG. A row with any other value is skipped, and with
	 * no recognised value the method falls back to PDBDG. The finally block closes the statement
	 * and result set even on the early returns.
	 */
	public static Config.ConfigType getConfigType(Connection oconn) throws SQLException  {
		Statement stmt = null;
		ResultSet rset = null;

		try {
			stmt = oconn.createStatement();
			rset = stmt.executeQuery("SELECT SYS.DBMS_DRS.DG_BROKER_INFO('remote_config') FROM DUAL");
			while(rset.next()) {
				String remoteConfig = rset.getString(1);
				if(YES.equalsIgnoreCase(remoteConfig)) {
					return Config.ConfigType.PDBDG;
				}
				else if(NO.equalsIgnoreCase(remoteConfig) ||
						UNSUPPORTED.equalsIgnoreCase(remoteConfig)) {
					return Config.ConfigType.CDBDG;
				}
			}
		}
		finally {
			JDBCUtil.close(stmt, rset);
		}

		return Config.ConfigType.PDBDG;
	}

	/**
	 * Delegates the target-GUID check to the backup utility, so both APIs validate the same way.
	 */
	public static TargetDetails validateDatabaseResource(String targetGuid,
			Connection repoConn) throws SQLException, NotFoundException {
		return HaScheduleBackupUtil.validateDatabaseResource(targetGuid, repoConn);
	}

	/**
	 * Returns null when DGPDB_SHOW returns no XML or the table has no rows. Each row builds a new
	 * PluggableDatabase, so with several rows the last one is returned.
	 */
	public static PluggableDatabase getPDBInfoUsingAPI(Connection conn, String pdbName, String cdbName) throws SQLException, HaDGException {
		CallableStatement cstmt=null;
		int retCode = 0;

		String resultTable = null;
		String sqlErrorMsg = null;
		PluggableDatabase pdb = null;

		try {
			String query = DRS_GET_DGPDB_INFO_SQL;
			// The cast needs the Oracle JDBC driver; another driver's statement would raise
			// ClassCastException.
			cstmt = (OracleCallableStatement) conn.prepareCall(query);
			cstmt.registerOutParameter(1, Types.NUMERIC);
			cstmt.registerOutParameter(4, Types.VARCHAR);
			cstmt.setString(2, pdbName);
			cstmt.setString(3, cdbName);
			cstmt.execute();

			retCode = cstmt.getInt(1);
			resultTable = cstmt.getString(4);
			// A nonzero code is looked up as ORA error text for the log only; the caller gets the
			// code and a localized message.
			if (retCode != 0) {
				sqlErrorMsg = DGUtil.getSQLErrorMsg(conn,retCode);
				logger.severe("Error running DGPDB_SHOW ORA-" + retCode + ": pdbName:: "+pdbName +"   cdbName ::" +cdbName+ sqlErrorMsg);
				throw new HaDGException(retCode+"", getMessageForKey("ERROR_FETCHING_DGPDB_INFO", pdbName));
			}
			ResourceBundle dgBundle = null;

			if(resultTable != null)
			{
				// Parse the XML result into a table
				TableInfo table = new TableInfo(dgBundle);

				try {
					StandbyXMLReader xr = new StandbyXMLReader();
					// The reader parses bytes, so the XML string is encoded as UTF-8, a charset
					// every JVM must support.
					byte[] b = resultTable.getBytes("UTF-8");

					xr.parseDocFromByteArray(b, dgBundle);
					StandbyXMLDoc	outDoc = xr.getXMLDoc();

					// Any other document type leaves the TableInfo built above in place.
					if (outDoc != null && outDoc instanceof TableXMLDoc)
					{
						TableXMLDoc tableXMLDoc = (TableXMLDoc)outDoc;
						table = tableXMLDoc.getInfoObject();
					}
				}
				catch (final SAXException
						| UnsupportedEncodingException
						| VxxStandbyException e)
				{
					// Parse failures keep only the cause's message, with an empty error code.
					throw new HaDGException("", e.getMessage());
				}

				Vector<String[]> rows = table.getAllRows();
				for(String[] row: rows){
					pdb = new PluggableDatabase();
					pdb.setContainerDatabase(cdbName);
					// Column positions are looked up by name on every row, so the table's column
					// order does not matter.
					pdb.setName(row[table.getColumnByName("PDB_NAME")]);
					pdb.setPdbConId(row[table.getColumnByName("PDB_ID")]);
					pdb.setDataguardRole(HaDGUtil.getStringForRole(row[table.getColumnByName("PDB_ROLE")]));
					
					String oraStatus = row[table.getColumnByName("ORA_STATUS")];
					String dgmStatus = row[table.getColumnByName("DGM_STATUS")];
					
					// A nonzero ORA status wins, then a nonzero DGM status, else SUCCESS; for
					// example oraStatus "0" and dgmStatus "42" gives "DGM-42".
					String status = (!"0".equals(oraStatus)? "ORA-" + oraStatus: (!"0".equals(dgmStatus)? "DGM-"+ dgmStatus: "SUCCESS"));
					pdb.setStatus(status);
					
					// Source CDB and PDB id are filled only when the role code mapped to PHYSICAL
					// STANDBY.
					if(HaDGUtil.DG_ROLE_PHYSICAL_STANDBY.equals(pdb.getDataguardRole())) {
						pdb.setSourceContainerDatabase(row[table.getColumnByName("REMOTE_CDBNAME")]);
						pdb.setSourcePluggableDatabaseConId(row[table.getColumnByName("REMOTE_PDBID")]);
						pdb.setApplyLagInSeconds(table.getColumnByName("APPLY_LAG"));
					}

					pdb.setState(row[table.getColumnByName("ACTUAL_APPLY_STATE")]);
					pdb.setAverageApplyRateInKBperSec(row[table.getColumnByName("APPLY_RATE")]);
				}

			}

		} 
		finally {
			JDBCUtil.close(cstmt);
		}
		return pdb;
	}

	/**
	 * Accepts only a connection made as SYSDG or SYSDBA, compared case-insensitively.
	 */
	public static void validateSYSDGRole(EMConnection conn)
			throws NotAuthenticatedException, SQLException {

		if (!conn.getConnectingRole().equalsIgnoreCase("SYSDG")
				&& !conn.getConnectingRole().equalsIgnoreCase("SYSDBA")) {
			throw new NotAuthenticatedException(
					"NotAuthenticated", getMessageForKey("SYSDG_SYSDBA_CREDS_REQUIRED"));
		}

	}

	/**
	 * Returns true for an empty string and for "physical standby" in any case, which is
	 * upper-cased before the lookup; any other value must pass the EM simple-SQL-name check, and a
	 * failed check is logged and returns false.
	 */
	public static boolean validateStringQueryParam(String queryString) {
		if("".equals(queryString)) return true;    //allow empty Role param
		// Double-brace initialisation builds an anonymous ArrayList subclass holding the one
		// allowed role value that has a space.
		List<String> exceptionKeywordsList = new ArrayList<String>() {{
			add("PHYSICAL STANDBY");
		}};//for accepting possible parameterized role values
		if(exceptionKeywordsList.contains(queryString.toUpperCase())){
			return true;
		}
		try {
			SQLCheckUtil.SimpleSQLName(queryString);
		} catch (CheckFailedException ce) {
			logger.severe("EM Security check failed for string." + queryString);
			return false;
		}
		return true;
	}

	/**
	 * Checks that the current EM user holds the DB_DATAGUARD_ADMIN permission.
	 */
	public static void validateEMDGPrivilege() throws NotAuthenticatedException {
		// validate DB_DATAGUARD_ADMIN_PRIV
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMAuthzService authzSvc = sc.getEMAuthzService();

		EMPermission perm = new EMPermission(HaDGUtil.DB_DATAGUARD_ADMIN_PRIV);
		Boolean hasPriv = authzSvc.checkEMPermission(perm);
		if(hasPriv == false){
			throw new NotAuthenticatedException(
					"NotAuthenticated", getMessageForKey("NO_DB_DATAGUARD_ADMIN_PRIV"));
		}
	}

	public static String getDbmsDrsProperty(Connection conn, String propertyName) throws SQLException{
		return DGUtil.getDbmsDrsProperty(conn, propertyName);
	}

	/**
	 * Takes a PDB target GUID as hex text and returns an NVPair with the PDB name first and its
	 * CDB's DBName second. The repository connection comes from EMSecurityContext and is closed in
	 * finally with the statement and result set.
	 */
	public  static  NVPair getPdbNameCdbName(String pdbId) throws HaDGException {
		Connection repConn = null;
		PreparedStatement pstmt = null;
		ResultSet rset = null;
		String cdbName = "";
		String pdbName = "";
		try {
			EMSecurityContext.getSecurityContext();

			repConn = EMSecurityContext.getConnection();

			// The first UNION branch yields the PDB's Name; the second follows its CDBTargetGuid
			// to the CDB and yields that target's DBName.
			pstmt = repConn.prepareStatement(
					"(SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE target_guid=HEXTORAW(?) and property_name = 'Name')"
							+ "\n UNION \n"
							+ " (SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'DBName'"
							+ "     AND target_guid = (SELECT HEXTORAW(property_value) FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'CDBTargetGuid' AND target_guid = HEXTORAW(?)))");
			// The same GUID feeds both branches.
			pstmt.setString(1, pdbId);
			pstmt.setString(2, pdbId);
			rset = pstmt.executeQuery();

			while (rset.next()) {
				String propName = rset.getString(1);
				String propValue = rset.getString(2);
				switch (propName) {
				case "DBName":
					cdbName = propValue;
					break;
				case "Name":
					pdbName = propValue;
					break;
				default:
					break;
				}
			}

		} catch (SQLException sqle) {
			logger.severe("Failed getting pdbName from pluggableDatabase Guid from EM repository " + sqle.getMessage(), sqle);
			throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND,
					getMessageForKey("PDB_WITH_GUID_NOT_FOUND", pdbId));
		} finally {
			JDBCUtil.close(repConn, pstmt, rset);
		}
		// Only the PDB name is required; the CDB name stays empty if the CDB row is absent.
		if (pdbName == null || "".equals(pdbName)) {
			logger.severe("Got blank pdbName from EM repository ::" + pdbName + "::" + cdbName + "::");
			throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND,
					getMessageForKey("PDB_WITH_GUID_NOT_FOUND", pdbId));
		}
		return new NVPair(pdbName, cdbName);
	}

	/**
	 * Sends OperationTimeout and the given value, unchecked, to set_config_property through
	 * DGUtil.
	 */
	public static void setOperationTimeout(Connection conn, String  opTimeout) throws SQLException {
		ArrayList<String> params = new ArrayList<>();
		params.add(OPERATION_TIMEOUT_PROPERTY);
		params.add(opTimeout);
		logger.finest("Setting operation timeout to " + opTimeout);

		DGUtil.executeDbmsDrsFunction(conn, "set_config_property", params);
	}

	/**
	 * The bundle is loaded outside the try, so a missing bundle still throws. A null key returns
	 * the bundle's UNKNOWN entry; a missing key or bad pattern returns the key itself. Arguments
	 * fill {0}, {1} and so on, e.g. the pdbId passed with PDB_WITH_GUID_NOT_FOUND.
	 */
	public static String getMessageForKey(String key,  String... args)  {
		// Get the resource bundle for the specified language, given a locale
		Locale locale = EMExecutionContext.getExecutionContext().getLocale();
		ResourceBundle rb = ResourceBundle.getBundle(HaDGUtil.DGRESTMSG, locale);
		if( key == null){
			return rb.getString("UNKNOWN");
		}

		try {
			return MessageFormat.format(rb.getString(key),(Object[]) args);
		} catch (Exception e) {
			return key;
		}
	}

	/**
	 * Maps "3" to PRIMARY, "516" to PHYSICAL STANDBY, "0" to NONE and null to UNKNOWN; any other
	 * code returns null, not UNKNOWN.
	 */
	public static String getStringForRole(String key) {
		String role = null;

		if( key == null) {
			role = DG_ROLE_UNKNOWN;
		}
		else if("3".equals(key)) {
			role = DG_ROLE_PRIMARY;
		}
		else if("516".equals(key)) {
			role = DG_ROLE_PHYSICAL_STANDBY;
		}
		else if("0".equals(key)) {
			role = DG_ROLE_NONE;
		}

		return role;
	}

	/**
	 * Maps "1", "2" and "3" to maximum protection, availability and performance and null to
	 * Unknown; any other code returns null.
	 */
	public static String getStringForProtectionMode(String key) {
		String role = null;

		if( key == null) {
			role = PROTECTION_MODE_UNKNOWN;
		}
		else if("3".equals(key)) {
			role = PROTECTION_MODE_MAX_PERFORMANCE;
		}
		else if("2".equals(key)) {
			role = PROTECTION_MODE_MAX_AVAILABILITY;
		}
		else if("1".equals(key)) {
			role = PROTECTION_MODE_MAX_PROTECTION;
		}

		return role;
	}

}
