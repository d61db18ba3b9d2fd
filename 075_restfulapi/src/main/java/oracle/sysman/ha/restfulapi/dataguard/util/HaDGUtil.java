/*
 * Static helpers for the data-guard REST layer. They run DBMS_DRS PL/SQL calls and dictionary
 * queries on a database connection the caller supplies, and they query the management repository
 * through a connection taken from EMSecurityContext. Results come back as PluggableDatabase
 * objects, NVPair name pairs, or maps keyed by name or GUID. Repository helpers open their own
 * connection and close it in finally, while database helpers close only their statements and leave
 * the caller's connection open. Most lookup failures become HaDGException with text from
 * getMessageForKey, and the job-output writers swallow every error.
 */
package oracle.sysman.ha.restfulapi.dataguard.util;

import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.db.dg.util.DGUtil;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.TableInfo;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.dg.xml.StandbyXMLDoc;
import oracle.sysman.db.dg.xml.StandbyXMLReader;
import oracle.sysman.db.dg.xml.TableXMLDoc;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.util.check.CheckFailedException;
import oracle.sysman.emSDK.util.check.SQLCheckUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emo.util.EmoJDBCUtil;
import oracle.sysman.ha.restfulapi.common.exception.NotAuthenticatedException;
import oracle.sysman.ha.restfulapi.dataguard.HaDGException;
import oracle.sysman.ha.restfulapi.dataguard.resource.PluggableDatabase;
import oracle.sysman.ha.restfulapi.dataguard.svc.Config;

import org.xml.sax.SAXException;

/**
 * Has no instance state; every member is static, so methods can be called in any order and share
 * only the logger and the constant strings below.
 */
public class HaDGUtil
{
  /**
   * Match the names of the Config.ConfigType values returned by getConfigType.
   */
  public static final String CONFIG_TYPE_CDBCONFIG = "CDBDG";
  public static final String CONFIG_TYPE_PDBCONFIG = "PDBDG";

  public static final String DG_ROLE_UNKNOWN = "UNKNOWN";
  public static final String DG_ROLE_NONE = "NONE";
  public static final String DG_ROLE_PRIMARY = "PRIMARY";
  public static final String DG_ROLE_PHYSICAL_STANDBY = "PHYSICAL STANDBY";

  public static final String PROTECTION_MODE_MAX_PROTECTION = "Maximum Protection";
  public static final String PROTECTION_MODE_MAX_AVAILABILITY = "Maximum Availability";
  public static final String PROTECTION_MODE_MAX_PERFORMANCE = "Maximum Performance";
  public static final String PROTECTION_MODE_UNKNOWN = "Unknown";


  /**
   * Severity labels; the error label is the text FAILURE, not ERROR.
   */
  public static final String SEVERITY_SUCCESS = "SUCCESS";
  public static final String SEVERITY_WARNING = "WARNING";
  public static final String SEVERITY_ERROR = "FAILURE";

  /**
   * Codes paired with the three severity labels above, kept as strings; success is "0".
   */
  public static final String SEVERITY_CODE_SUCCESS = "0";  
  public static final String SEVERITY_CODE_WARNING = "16502";
  
  public static final String SEVERITY_CODE_ERROR = "16501";
  public static final String MACHINE_NAME = "MachineName";
  public static final String CLUSTER_NAME = "ClusterName";
  public static final String DB_UNIQUE_NAME_PROPERTY = "DBName";

  public static final String APPLY_LAG_METRIC_COLUMN = "dg_applylag";
  public static final String REDO_GEN_RATE_METRIC_COLUMN = "dg_redo_rate_KB";
  public static final String TRANSPORT_LAG_METRIC_COLUMN = "dg_transport_lag";

  /**
   * Keys used for job parameter maps, so the job side must read the same strings.
   */
  public static final String STANDBY_PDBID_JOBPARAM = "standbyPDBID";
  public static final String PDB_NAME_JOBPARAM = "pdbUniqueName";
  public static final String CDB_NAME_JOBPARAM = "cdbUniqueName";

  public static final String IMMEDIATE_JOBPARAM = "immediate";

  public static final String STANDBY_PDB_TARGET_NAME_JOBPARAM = "standbyPDBTargetName";
  public static final String PRIMARY_PDB_TARGET_NAME_JOBPARAM = "primaryPDBTargetName";
  public static final String CDB_JOB_CRED_PARAM = "cdb_cred";
  public static final String CDB_JOB_CRED_USAGE = "CDBCred";

  public static final String ENABLED_YES = "YES";
  public static final String ENABLED_NO = "NO";
  
  public static final String YES = "YES";
  public static final String NO = "NO";
  public static final String APPLY_OFF = "APPLY-OFF";
  public static final String APPLY_ON = "APPLY-ON";
  
  /**
   * Name of the privilege that validateEMDGPrivilege checks through EMAuthzService.
   */
  public static final String DB_DATAGUARD_ADMIN_PRIV = "DB_DATAGUARD_ADMIN";

  public static final String UNSUPPORTED = "UNSUPPORTED";

  public static final String DRS_GET_CONFIG_PROPERTY = "get_config_property";
  
  public static final String PDB_TARGET_TYPE = "oracle_pdb";
  public static final String DB_TARGET_TYPE = "oracle_database";

  public static final String JOB_OUTPUT_SEPARATOR = "----------------------------------------------------------------";
  public static final String JOB_OUTPUT_SPACER = " ";
  public static final String REMOVE_OPTION_QUERY_PARAMETER = "rmOption";
  
  /**
   * Both timeout values are strings, so they can be passed straight through as property values.
   */
  public static final String OPERATION_TIMEOUT_PROPERTY = "OperationTimeout";
  
  public static final String OPERATION_TIMEOUT_DEFAULT_VALUE = "30";
  
  public static final String OPERATION_TIMEOUT_VALUE = "600";


  /**
   * Base name of the resource bundle loaded by getMessageForKey for the execution context's
   * locale.
   */
  public static final String DGRESTMSG = "oracle.sysman.ha.restfulapi.dataguard.rsc.DGRESTMessages";


  public static final String GET_REDO_SOURCE_AND_ENABLED = 
    "SELECT DATABASE, REDO_SOURCE, ENABLED FROM V$DG_BROKER_CONFIG";


  /**
   * Binds one SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY of database unique names and matches them
   * case-insensitively against the DBName property. It keeps only targets whose MetricScope
   * property is DB, then joins MGMT$TARGET for name, type and display name.
   */
  public static final String GET_DB_TARGET_GUIDS = 
    "SELECT p0.target_guid, p0.property_value as DBUniqueName,\n " + 
    "t.target_name as TargetName, t.target_type as TargetType, t.display_name as " + 
    "TargetDisplayName \n" + "   FROM MGMT$TARGET_PROPERTIES p0, MGMT$TARGET_PROPERTIES p1, MGMT$TARGET t\n" + 
    " WHERE p0.property_name = 'DBName'\n" + 
    "   AND UPPER(p0.property_value) IN (    SELECT /*+ cardinality(dbs 5)*/  UPPER(column_value) " + 
    "                    FROM table (cast(?" + 
    " AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs) \n" + "   AND p0.target_guid = p1.target_guid\n" + 
    "   AND p1.property_name = 'MetricScope'\n" + "   AND p1.property_value = 'DB' \n" + 
    "   AND p0.target_guid = t.target_guid \n" + "   AND p0.target_type = t.target_type";

  public static final String GET_TARGETNAME_TARGET_TYPE = 
    "SELECT target_name, target_type FROM MGMT$TARGET WHERE target_guid=HEXTORAW(?)";

  /**
   * Same text as the query built inline in getPdbTargetGuids. The first bind is an array of PDB
   * names and the second is the container's DBName, and both are compared upper-cased. Container
   * targets are limited to oracle_database and rac_database.
   */
  public static final String GET_PDB_TARGET_GUIDS = 
    "SELECT pdb_props.target_guid, pdb_props.property_value as PDBName,  \n" + 
    "      t.target_name as TargetName, t.display_name as DisplayName \n" + 
    "      FROM MGMT$TARGET_PROPERTIES pdb_props, MGMT$TARGET t, mgmt$target_members m, MGMT$TARGET_PROPERTIES cont_props \n" + 
    "     WHERE pdb_props.property_name = 'Name' \n" + "       AND UPPER(pdb_props.property_value) IN " + 
    "(    SELECT  /*+ cardinality(pdbs 5)*/ UPPER(column_value) \n" + 
    "                    FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) \n" + 
    "       AND pdb_props.target_type = 'oracle_pdb' \n" + "       AND pdb_props.target_guid = t.target_guid \n" + 
    "       AND t.target_type = 'oracle_pdb' \n" + 
    "       AND m.member_target_guid = pdb_props.target_guid \n" + 
    "       AND m.aggregate_target_guid = cont_props.target_guid \n" + 
    "       AND cont_props.property_name = 'DBName' \n" + 
    "       AND UPPER(cont_props.property_value) =  UPPER(?) \n" + 
    "       AND cont_props.target_type IN ('oracle_database', 'rac_database') ";

  public static final String GET_DATGUARD_STATUS_PROPERTY_SQL = 
    "SELECT property_value FROM MGMT$TARGET_PROPERTIES   WHERE target_name = ?     AND target_type = ?     AND property_name = 'DataGuardStatus'";

  /**
   * In each of these PL/SQL blocks the first placeholder receives the function's return code, and
   * the remaining ones are the call's arguments.
   */
  public static final String DRS_GET_MONITOR_PROPERTY2_SQL = 
    "BEGIN ? := SYS.DBMS_DRS.GET_PROPERTY2(?, ?, ?);  END;";

  /**
   * The third argument is a fixed empty literal, so only three placeholders remain: return code,
   * PDB name, CDB name and the output table text.
   */
  public static final String DRS_GET_DGPDB_INFO_SQL = 
    "BEGIN ? := SYS.DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); END;";

  public static final String DRS_DGPDB_REMOVE_SQL = 
    "BEGIN ? := SYS.DBMS_DRS.DGPDB_REMOVE(?,?,?,?); END;";

  public static final String DRS_DGPDB_SWITCHOVER_SQL = 
    "BEGIN ? := SYS.DBMS_DRS.DGPDB_SWITCHOVER(?,?); END;";

  public static final String DRS_DGPDB_FAILOVER_SQL = 
    "BEGIN ? := SYS.DBMS_DRS.DGPDB_FAILOVER(?,?,?); END;";

  public static final String DRS_DGPDB_SET_STATE_SQL = 
    "BEGIN ? := SYS.DBMS_DRS.SET_DGPDB_STATE(?,?,?); END;";

  public static final String NEXT_JOB_SEQUENCE = "SELECT db_job_sequence.nextval FROM dual";


  private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.util.HADGUtil");

  /**
   * Runs DG_BROKER_INFO('remote_config') on the given connection. YES maps to PDBDG, while NO or
   * UNSUPPORTED (either case) maps to CDBDG.
   */
  public static Config.ConfigType getConfigType(Connection oconn) throws SQLException
  {
    Statement stmt = null;
    ResultSet rset = null;
    try {
      stmt = oconn.createStatement();
      rset = stmt.executeQuery("SELECT SYS.DBMS_DRS.DG_BROKER_INFO('remote_config') FROM DUAL");

      // Returns on the first row whose value is recognised. Rows with any other value, including
      // null, are skipped, and the loop moves on to the next row.
      while (rset.next()) {
        String remoteConfig = rset.getString(1);

        if ("YES".equalsIgnoreCase(remoteConfig))
          return Config.ConfigType.PDBDG;
        if (("NO".equalsIgnoreCase(remoteConfig)) || ("UNSUPPORTED".equalsIgnoreCase(remoteConfig)))
          return Config.ConfigType.CDBDG;
      }
    } finally {
      JDBCUtil.close(stmt, rset);
    }
    // Reached when the query yields no row or no recognised value, so unknown answers are treated
    // as a PDB-level configuration.
    return Config.ConfigType.PDBDG;
  }


  /**
   * Calls DGPDB_SHOW on the CDB connection and parses its XML table output. It returns the
   * PluggableDatabase for the last row parsed, or null when the output is null or holds no rows. A
   * non-zero return code raises HaDGException.
   */
  public static PluggableDatabase getPDBInfoUsingAPI(Connection conn, String pdbName, String cdbName)
    throws SQLException, HaDGException
  {
    CallableStatement cstmt = null;
    String resultTable = null;
    PluggableDatabase pdb = null;
     
    try
    {
      cstmt = (OracleCallableStatement)conn.prepareCall("BEGIN ? := SYS.DBMS_DRS.DGPDB_SHOW(?, ?, '', ?); END;");

      // Types 2 and 12 are java.sql.Types.NUMERIC and VARCHAR: the return code comes back as a
      // number and the result table as text.
      cstmt.registerOutParameter(1, 2);
      cstmt.registerOutParameter(4, 12);
      cstmt.setString(2, pdbName);  
      cstmt.setString(3, cdbName); 
      cstmt.execute();

      int retCode = cstmt.getInt(1);
      resultTable = cstmt.getString(4);

      if (retCode != 0) {
        // The server message text is looked up only for logging; the exception carries the retCode
        // as its code and a localized message naming the PDB.
        String sqlErrorMsg = DGUtil.getSQLErrorMsg(conn, retCode);
        logger.severe("Error running DGPDB_SHOW ORA-" + retCode + ": pdbName:: " + pdbName + 
          "   cdbName ::" + cdbName +
          sqlErrorMsg, new Object[0]);
        throw new HaDGException(retCode + "", getMessageForKey("ERROR_FETCHING_DGPDB_INFO", 
          new String[] { pdbName }));
      }
      // A null bundle is passed to TableInfo and the XML parser, so they run without localized
      // column text.
      ResourceBundle dgBundle = null;
      if (resultTable != null) {
        TableInfo table = new TableInfo(dgBundle);
        try {
          StandbyXMLReader xr = new StandbyXMLReader();
          // The XML text is parsed from UTF-8 bytes; the encoding exception is declared but cannot
          // occur for UTF-8.
          byte[] b = resultTable.getBytes("UTF-8");
          xr.parseDocFromByteArray(b, dgBundle);
          StandbyXMLDoc outDoc = xr.getXMLDoc();

          // If the parsed document is not a TableXMLDoc, table keeps the instance built above and
          // its rows are used as they stand.
          if ((outDoc != null) && ((outDoc instanceof TableXMLDoc))) {
            TableXMLDoc tableXMLDoc = (TableXMLDoc)outDoc;
            table = tableXMLDoc.getInfoObject();
          } 
        } catch (SAXException | UnsupportedEncodingException | VxxStandbyException e) {
          // Parse errors become HaDGException with an empty code and the underlying message.
          throw new HaDGException("", e.getMessage());
        } 

        Vector<String[]> rows = table.getAllRows();
        // Each row builds a new object and overwrites pdb, so with several rows only the last one
        // is returned.
        for (String[] row : rows) {
          pdb = new PluggableDatabase();
          pdb.setContainerDatabase(cdbName);
          pdb.setName(row[table.getColumnByName("PDB_NAME")]);
          pdb.setPdbConId(row[table.getColumnByName("PDB_ID")]);
          pdb.setDataguardRole(getStringForRole(row[table.getColumnByName("PDB_ROLE")]));
          String oraStatus = row[table.getColumnByName("ORA_STATUS")];
          String dgmStatus = row[table.getColumnByName("DGM_STATUS")];
          // ORA status takes precedence over DGM status. For example, ORA_STATUS 0 and DGM_STATUS
          // 5 give "DGM-5", ORA_STATUS 7 gives "ORA-7" whatever DGM_STATUS is, and both 0 give
          // SUCCESS.
          String status = (
            
            !"0".equals(oraStatus)) ? ("ORA-" + oraStatus)
            : !"0".equals(dgmStatus) ? ("DGM-" + dgmStatus)
            : "SUCCESS";
          pdb.setStatus(status);
          String oraMsg = null;
          String dgmMsg = null;
          if (!"0".equals(oraStatus)) {
            // Status columns must hold integers; a non-numeric, non-"0" value makes
            // Integer.parseInt throw NumberFormatException.
            oraMsg = DGUtil.getSQLErrorMsg(conn, Integer.parseInt(oraStatus));
          }
          if (!"0".equals(dgmStatus)) {
            dgmMsg = DGUtil.getSQLErrorMsg(conn, Integer.parseInt(dgmStatus));
          }
          // Both messages are joined with ", " when present; with only one present it is used
          // alone, and with neither no status message is set.
          if ((oraMsg != null) || (dgmMsg != null)) {
            StringBuffer msg = new StringBuffer();
            if (oraMsg != null) {
              msg.append(oraMsg);
            }
            if (dgmMsg != null) {
              if (msg.length() == 0) {
                msg.append(dgmMsg);
              } else {
                msg.append(", ").append(dgmMsg);
              }
            }
            pdb.setStatusMessage(msg.toString());
          } 

          // The comparison uses the mapped role text from getStringForRole, so source CDB, source
          // PDB id and apply lag are filled only for rows whose code maps to PHYSICAL STANDBY.
          if ("PHYSICAL STANDBY".equals(pdb.getDataguardRole())) {
            pdb.setSourceContainerDatabase(row[table.getColumnByName("REMOTE_CDBNAME")]);

            pdb.setSourcePluggableDatabaseConId(row[table.getColumnByName("REMOTE_PDBID")]);
            pdb.setApplyLagInSeconds(row[table.getColumnByName("APPLY_LAG")]);
          } 

          pdb.setState(row[table.getColumnByName("ACTUAL_APPLY_STATE")]);

          pdb.setAverageApplyRateInKBperSec(row[table.getColumnByName("APPLY_RATE")]);
        } 
      } 
    } finally {
      JDBCUtil.close(cstmt);
    } 
    return pdb;
  }


  /**
   * Loads host, cluster and data-guard metric values for many PDB GUIDs in one repository query.
   * It returns a map from the GUID column text to a PluggableDatabase. GUIDs with no matching
   * property or metric rows get no entry.
   */
  public static HashMap<String, PluggableDatabase> getBulkPDBInfoFromRepos(List<String> pdbGuids)
    throws SQLException, HaDGException
  {
    OraclePreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection repConn = null;

    HashMap<String, PluggableDatabase> pdbDetails = new HashMap<>();
    try {
      // The returned context is discarded; this pair of calls precedes getConnection in every
      // repository helper here.
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();

      // The UNION reads MachineName and ClusterName properties and the latest dataguard_perf
      // metrics (apply lag, redo rate, transport lag). Each row comes back as a (guid, name,
      // value) triple.
      pstmt = (OraclePreparedStatement)repConn.prepareStatement(
        "SELECT target_guid, property_name, property_value \n  FROM MGMT$TARGET_PROPERTIES \n WHERE target_guid IN ( SELECT /*+ cardinality dbs 5*/ HEXTORAW(column_value)                           FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) dbs)    AND property_name IN ('MachineName', 'ClusterName') \n UNION \n SELECT m.entity_guid, metric_column_name, value FROM GC$METRIC_LATEST m \n  WHERE m.entity_guid IN ( SELECT /*+ cardinality pdbs 5*/ HEXTORAW(column_value)                           FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs)    AND m.metric_group_name='dataguard_perf'    AND m.metric_column_name IN ('dg_transport_lag', 'dg_redo_rate_KB', 'dg_applylag') ");

      // Arrays.copyOf with String[].class turns the Object[] from toArray into a real String[] for
      // the collection bind.
      Object[] dbArray = Arrays.copyOf(pdbGuids.toArray(), pdbGuids.size(), String[].class);

      // The same GUID array is bound to both placeholders, once for the property branch and once
      // for the metric branch.
      EmoJDBCUtil.setArray(repConn, pstmt, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", 
        dbArray);
      EmoJDBCUtil.setArray(repConn, pstmt, 2, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", 
        dbArray);
      rs = pstmt.executeQuery();

      while (rs.next()) {
        String guid = rs.getString(1);
        String prop = rs.getString(2);
        String value = rs.getString(3);
        // getOrDefault hands back the object already built for this GUID, or a fresh one on first
        // sight. The put below stores it, so later rows for the same GUID add to the same object.
        PluggableDatabase pdb = pdbDetails.getOrDefault(guid, new PluggableDatabase());
        pdb.setPluggableDatabaseId(guid);
        // Null or empty values are skipped, but the GUID still gets a map entry with its id set.
        if ("ClusterName".equals(prop) && !"".equals(value) && value != null) {
          pdb.setClusterName(value);
        } else if ("MachineName".equals(prop) && !"".equals(value) && value != null) {
          pdb.setHostName(value);
        } else if ("dg_applylag".equals(prop) && !"".equals(value) && value != null) {
          pdb.setApplyLagInSeconds(value);
        } else if ("dg_redo_rate_KB".equals(prop) && !"".equals(value) && value != null) {
          pdb.setRedoGenerationRateInKBsPerSecond(value);
        } else if ("dg_transport_lag".equals(prop) && !"".equals(value) && value != null) {
          pdb.setTransportLagInSeconds(value);
        } 
        pdbDetails.put(guid, pdb);
      } 
    } finally {
      JDBCUtil.close(repConn, pstmt, rs);
    } 
    
    return pdbDetails;
  }

  /**
   * Single-GUID form of getBulkPDBInfoFromRepos. The result always has its id set, even when the
   * repository returns no rows. Names not matched in the switch are ignored.
   */
  public static PluggableDatabase getPDBInfoFromRepos(String pdbGuid) throws SQLException, HaDGException
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    Connection repConn = null;
    
    PluggableDatabase pdb = new PluggableDatabase();
    pdb.setPluggableDatabaseId(pdbGuid);
    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();

      pstmt = repConn.prepareStatement(
        "SELECT property_name, property_value \n  FROM MGMT$TARGET_PROPERTIES \n WHERE target_guid = HEXTORAW(?) \n   AND property_name IN ('MachineName', 'ClusterName') \nUNION SELECT metric_column_name, value FROM GC$METRIC_LATEST m \n  WHERE m.entity_guid = HEXTORAW(?) \n   AND m.metric_group_name='dataguard_perf' \n    AND m.metric_column_name IN ('dg_applylag', 'dg_redo_rate_KB', 'dg_transport_lag') ");

      // The GUID is bound twice because each UNION branch has its own HEXTORAW placeholder.
      pstmt.setString(1, pdbGuid);
      pstmt.setString(2, pdbGuid);
      rs = pstmt.executeQuery();

      while (rs.next()) {
        String prop = rs.getString(1);
        String value = rs.getString(2);
        switch (prop) {
          case "MachineName":
            if (!"".equals(value) && value != null) {
              pdb.setHostName(value);
            }
            break;
          case "ClusterName":
            if (!"".equals(value) && value != null) {
              pdb.setClusterName(value);
            }
            break;
          case "dg_applylag":
            if (!"".equals(value) && value != null) {
              pdb.setApplyLagInSeconds(value);
            }
            break;
          case "dg_redo_rate_KB":
            if (!"".equals(value) && value != null) {
              pdb.setRedoGenerationRateInKBsPerSecond(value);
            }
            break;
          case "dg_transport_lag":
            if (!"".equals(value) && value != null) {
              pdb.setTransportLagInSeconds(value);
            }
            break;
        } 

      } 

    } finally {
      JDBCUtil.close(repConn, pstmt, rs);
    } 
    
    return pdb;
  }


  /**
   * Allows only connections made as SYSDG or SYSDBA, matched case-insensitively. Any other role
   * throws NotAuthenticatedException with a localized message.
   */
  public static void validateSYSDGRole(EMConnection conn) throws NotAuthenticatedException, SQLException
  {
    if ((!conn.getConnectingRole().equalsIgnoreCase("SYSDG")) && 
      (!conn.getConnectingRole().equalsIgnoreCase("SYSDBA"))) {
      throw new NotAuthenticatedException("NotAuthenticated", getMessageForKey("SYSDG_SYSDBA_CREDS_REQUIRED"));
    }
  }

  /**
   * Returns true for the empty string, for the listed exception keywords, or for any string
   * SQLCheckUtil.SimpleSQLName accepts. Otherwise it logs the value and returns false instead of
   * throwing.
   */
  public static boolean validateStringQueryParam(String queryString) {
    if ("".equals(queryString)) {
      return true;
    }

    // An anonymous ArrayList subclass whose instance initializer adds the allowed keywords; it is
    // rebuilt on every call.
    List<String> exceptionKeywordsList = new ArrayList<String>()
      {
        
        {
          add("PHYSICAL STANDBY");
        }
      };
    // The input is upper-cased before lookup, so "physical standby" passes the same as "PHYSICAL
    // STANDBY".
    if (exceptionKeywordsList.contains(queryString.toUpperCase()))
    {
      return true;
    }

    try {
      SQLCheckUtil.SimpleSQLName(queryString);
      return true;
    } catch (CheckFailedException ce) {
      logger.severe("EM Security check failed for string." + queryString, new Object[0]);
      return false;
    } 
  }


  /**
   * Checks the caller's DB_DATAGUARD_ADMIN permission through the security context's authorization
   * service. A false result throws NotAuthenticatedException.
   */
  public static void validateEMDGPrivilege() throws NotAuthenticatedException {
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMAuthzService authzSvc = sc.getEMAuthzService();
    EMPermission perm = new EMPermission("DB_DATAGUARD_ADMIN");
    Boolean hasPriv = authzSvc.checkEMPermission(perm);

    if (!hasPriv) {
      throw new NotAuthenticatedException("NotAuthenticated", getMessageForKey("NO_DB_DATAGUARD_ADMIN_PRIV"));
    }
  }

  public static String getDbmsDrsProperty(Connection conn, String propertyName) throws SQLException {
    return DGUtil.getDbmsDrsProperty(conn, propertyName);
  }


  /**
   * Resolves a PDB GUID to its PDB name and container DBName. The first UNION branch reads the
   * PDB's Name property. The second follows the PDB's CDBTargetGuid property to that CDB target's
   * DBName.
   */
  public static NVPair getPdbNameCdbName(String pdbId)
    throws HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    
    String cdbName = "";
    String pdbName = "";
    
    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();
      // Order of rows does not matter because the switch routes each one by its property name.
      pstmt = repConn.prepareStatement(
        "(SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE target_guid=HEXTORAW(?) and property_name = 'Name')\n UNION \n (SELECT property_name, property_value FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'DBName'     AND target_guid = (SELECT HEXTORAW(property_value) FROM MGMT$TARGET_PROPERTIES WHERE property_name = 'CDBTargetGuid' AND target_guid = HEXTORAW(?)))");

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
        } 
      }
    } catch (SQLException sqle) {
      // A repository SQL error is reported as PDB not found rather than passed on as SQLException.
      logger.severe("Failed getting pdbName from pluggableDatabase Guid from EM repository " + sqle.getMessage(), sqle);
      
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("PDB_WITH_GUID_NOT_FOUND", new String[] { pdbId }));
    }
    finally
    {
      JDBCUtil.close(repConn, pstmt, rset);
    } 
    
    // Only a blank PDB name fails; an empty cdbName is returned as is in the NVPair value.
    if (pdbName == null || "".equals(pdbName)) {
      logger.severe("Got blank pdbName from EM repository ::" + pdbName + "::" + cdbName + "::", new Object[0]);
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("PDB_WITH_GUID_NOT_FOUND", new String[] { pdbId }));
    } 
    NVPair nv = new NVPair(pdbName, cdbName);
    
    return nv;
  }


  /**
   * Maps each matched PDB name, as stored in the repository, to {guid, target name, display name}.
   * PDBs not found under that CDB are simply absent from the map. If two rows share a name, the
   * later one replaces the earlier.
   */
  public static HashMap<String, String[]> getPdbTargetGuids(List<String> pdbNames, String cdbName)
    throws HaDGException
  {
    Connection repConn = null;
    OraclePreparedStatement pstmt = null;
    ResultSet rset = null;

    HashMap<String, String[]> pdbNameGuidMap = new HashMap<>();
    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();

      pstmt = (OraclePreparedStatement)repConn.prepareStatement(
        "SELECT pdb_props.target_guid, pdb_props.property_value as PDBName,  \n      t.target_name as TargetName, t.display_name as DisplayName \n      FROM MGMT$TARGET_PROPERTIES pdb_props, MGMT$TARGET t, mgmt$target_members m, MGMT$TARGET_PROPERTIES cont_props \n     WHERE pdb_props.property_name = 'Name' \n       AND UPPER(pdb_props.property_value) IN (    SELECT  /*+ cardinality(pdbs 5)*/ UPPER(column_value) \n                    FROM table (cast(? AS SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY)) pdbs) \n       AND pdb_props.target_type = 'oracle_pdb' \n       AND pdb_props.target_guid = t.target_guid \n       AND t.target_type = 'oracle_pdb' \n       AND m.member_target_guid = pdb_props.target_guid \n       AND m.aggregate_target_guid = cont_props.target_guid \n       AND cont_props.property_name = 'DBName' \n       AND UPPER(cont_props.property_value) =  UPPER(?) \n       AND cont_props.target_type IN ('oracle_database', 'rac_database') ");

      Object[] dbArray = Arrays.copyOf(pdbNames.toArray(), pdbNames.size(), String[].class);
      EmoJDBCUtil.setArray(repConn, pstmt, 1, "SYSMAN_TYPES.MGMT_MEDIUM_STRING_ARRAY", 
        dbArray);
      // The CDB name is bound as given; the query applies UPPER on both sides, so case does not
      // matter.
      pstmt.setString(2, cdbName);
      rset = pstmt.executeQuery();
      while (rset.next()) {
        String[] names = new String[3];
        names[0] = rset.getString(1);
        String pdbName = rset.getString(2);
        names[1] = rset.getString(3);
        names[2] = rset.getString(4);
        pdbNameGuidMap.put(pdbName, names);
      }
    } catch (SQLException sqle) {
      logger.severe("Failed getting pdbGuid for pluggableDatabase from EM repository " + sqle.getMessage(), sqle);
      // The error message names only the first requested PDB even when several were asked for.
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_FETCHING_DGPDB_INFO", new String[] { pdbNames.get(0) }));
    }
    finally
    {
      JDBCUtil.close(repConn, pstmt, rset);
    } 
    
    return pdbNameGuidMap;
  }



  /**
   * Queries X$RFDGPDB on the given connection for the source PDB and CDB of a standby PDB. Both
   * inputs are upper-cased to match the upper() applied to the columns. If several rows match, the
   * last one read wins.
   */
  public static NVPair getPrimaryPdbNameCdbName(Connection conn, String stbyPdbName, String stbyCdbName)
    throws HaDGException 
  {
    PreparedStatement pstmt = null;
    ResultSet rset = null;

    String primaryPdbName = "";
    String primaryCdbName = "";

    try {
      pstmt = conn.prepareStatement("SELECT source_pdb_name, source_cdb_name FROM X$RFDGPDB WHERE upper(target_pdb_name) = ? and upper(target_cdb_name) = ?");

      pstmt.setString(1, stbyPdbName.toUpperCase());
      pstmt.setString(2, stbyCdbName.toUpperCase());
      rset = pstmt.executeQuery();
      while (rset.next()) {
        primaryPdbName = rset.getString(1);
        primaryCdbName = rset.getString(2);
      } 
    } catch (SQLException sqle) {
      logger.severe("Failed getting primary pdbName from database server " + sqle.getMessage(), sqle);
      
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_GETTING_PRIMARY_PDB", new String[] { stbyPdbName, stbyCdbName }));
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    } 
    
    // No matching row leaves both names empty, which is reported as an error. The NVPair holds
    // (primary PDB name, primary CDB name).
    if ("".equals(primaryPdbName) || "".equals(primaryCdbName)) {
      logger.severe("Failed getting primary pdbName from database server. Null values returned.", new Object[0]);
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_GETTING_PRIMARY_PDB", new String[] { stbyPdbName, stbyCdbName }));
    } 
    
    NVPair nv = new NVPair(primaryPdbName, primaryCdbName);

    return nv;
  }


  /**
   * Finds the repository target name and type of a PDB from its name and its container's DBName.
   * It walks the PDB's CDBTargetGuid property to a database or RAC database target whose DBName
   * matches.
   */
  public static NVPair getPdbTargetName(String pdbName, String cdbName)
    throws HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    
    String pdbTargetName = "";
    String pdbTargetType = "";
    
    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();
      pstmt = repConn.prepareStatement(
        "     SELECT p0.target_name, p0.target_type\n       FROM MGMT$TARGET_PROPERTIES p0,  MGMT$TARGET_PROPERTIES p1\n      WHERE p0.property_name = 'Name'\n        AND p0.property_value = ?\n        AND p0.target_type = 'oracle_pdb'\n        AND p0.target_guid = p1.target_guid\n        AND p1.property_name = 'CDBTargetGuid'\n        AND p1.target_type = 'oracle_pdb'\n        AND HEXTORAW(p1.property_value) IN\n           (SELECT target_guid FROM MGMT$TARGET_PROPERTIES\n             WHERE property_name = 'DBName' AND UPPER(property_value) = ? \n               AND target_type IN ('oracle_database', 'rac_database'))");

      // Both inputs are upper-cased before binding; the CDB name is compared against
      // UPPER(property_value).
      pstmt.setString(1, pdbName.toUpperCase());
      pstmt.setString(2, cdbName.toUpperCase());
      rset = pstmt.executeQuery();
      while (rset.next()) {
        pdbTargetName = rset.getString(1);
        pdbTargetType = rset.getString(2);
      } 
    } catch (SQLException sqle) {
      logger.severe("Failed getting pdb target from EM repository " + sqle.getMessage(), sqle);
      
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_GETTING_PDB_TARGET", new String[] { pdbName, cdbName }));
    }
    finally
    {
      JDBCUtil.close(repConn, pstmt, rset);
    } 
    
    // An empty name or type after the loop, including when no row matched, raises HaDGException
    // rather than returning blanks.
    if ("".equals(pdbTargetName) || "".equals(pdbTargetType)) {
      logger.severe("Failed getting pdb target name, target type from EM Repository. Null values returned.", new Object[0]);
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_GETTING_PDB_TARGET", new String[] { pdbName, cdbName }));
    } 
    
    NVPair nv = new NVPair(pdbTargetName, pdbTargetType);

    return nv;
  }


  /**
   * Overload keyed by PDB GUID. It returns (target name, display name), and only the target name
   * must be non-empty, so a missing display name comes back as "".
   */
  public static NVPair getPdbTargetName(String pdbId)
    throws HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;

    String pdbTargetName = "";
    String pdbTargetDisplayName = "";

    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();
      pstmt = repConn.prepareStatement("SELECT target_name, display_name FROM MGMT$TARGET WHERE target_guid = HEXTORAW(?)");

      pstmt.setString(1, pdbId);
      rset = pstmt.executeQuery();
      while (rset.next()) {
        pdbTargetName = rset.getString(1);
        pdbTargetDisplayName = rset.getString(2);
      } 
    } catch (SQLException sqle) {
      logger.severe("Failed getting pdb target from EM repository " + sqle.getMessage(), sqle);
      
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_GETTING_PDB_TARGET_FROM_GUID", new String[] { pdbId }));
    }
    finally
    {
      JDBCUtil.close(repConn, pstmt, rset);
    } 
    
    if ("".equals(pdbTargetName)) {
      logger.severe("Failed getting pdb target name, display name from EM Repository. Null values returned.", new Object[0]);
      
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("ERROR_GETTING_PDB_TARGET_FROM_GUID", new String[] { pdbId }));
    } 
    
    NVPair nv = new NVPair(pdbTargetName, pdbTargetDisplayName);

    return nv;
  }



  /**
   * Reads the DataGuardStatus property for a target name and type. It returns "" when the property
   * is absent, and it does not raise an error for a missing row.
   */
  public static String getDGStatusProperty(String pdbTargetName, String targetType)
    throws HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    String dgStatus = "";

    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();
      pstmt = repConn.prepareStatement("SELECT property_value FROM MGMT$TARGET_PROPERTIES   WHERE target_name = ?     AND target_type = ?     AND property_name = 'DataGuardStatus'");

      pstmt.setString(1, pdbTargetName);
      pstmt.setString(2, targetType);
      rset = pstmt.executeQuery();
      
      while (rset.next()) {
        dgStatus = rset.getString(1);
      }
    } catch (SQLException sqle) {
      logger.severe("Failed getting dataguard status from EM repository " + sqle.getMessage(), sqle);
      throw new HaDGException(HaDGException.HADG_ERROR_COULD_NOT_GET_PDB_DGSTATUS, 
          getMessageForKey("COULD_NOT_GET_PDB_DGSTATUS", new String[] { pdbTargetName, targetType }));
    }
    finally {
      JDBCUtil.close(repConn, pstmt, rset); 
    }
    return dgStatus;
  }



  /**
   * Looks up any target by GUID. Unlike the PDB helpers, it does not treat a missing row as an
   * error and returns an NVPair of two empty strings instead.
   */
  public static NVPair getTargetNameTargetType(String targetGuid)
    throws HaDGException
  {
    Connection repConn = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    
    String targetName = "";
    String targetType = "";
    try {
      EMSecurityContext.getSecurityContext();
      repConn = EMSecurityContext.getConnection();
      pstmt = repConn.prepareStatement(
        "SELECT target_name, target_type FROM MGMT$TARGET WHERE target_guid=HEXTORAW(?)");

      pstmt.setString(1, targetGuid);
      rset = pstmt.executeQuery();
      while (rset.next()) {
        targetName = rset.getString(1);
        targetType = rset.getString(2);
      }
    } catch (SQLException sqle) {
      logger.severe("Failed getting target name, target type from pluggableDatabase Guid from EM repository " + 
          sqle.getMessage(), sqle);
      
      throw new HaDGException(HaDGException.HADG_ERROR_PDB_NOT_FOUND, 
          getMessageForKey("TARGET_WITH_GUID_NOT_FOUND", new String[] { targetGuid }));
    }
    finally
    {
      JDBCUtil.close(repConn, pstmt, rset);
    } 
    NVPair nv = new NVPair(targetName, targetType);

    return nv;
  }

  /**
   * Returns the next db_job_sequence value as text. If the query fails, returns null, or gives
   * other than exactly one value, it falls back to a random integer from 0 to 98. The connection
   * must be an EMConnection, because it is cast before use.
   */
  public static String getUniqueSequence(Connection conn) {
    // Math.random() is in [0, 1), so the product is below 99 and the int cast truncates it to
    // 0..98.
    int count = (int)(Math.random() * 99.0D);
    String ret = Integer.toString(count);
    try {
      String[] res = StandbyUtil.executeQuery((EMConnection)conn, "SELECT db_job_sequence.nextval FROM dual");
      
      if (res != null && res.length == 1) {
        ret = res[0];
        if (res[0] == null) {
          ret = Integer.toString(count);
        }
      } 
    } catch (SQLException e) {
      
      // Query failures are logged only at debug level on StandbyUtil's logger, and the random
      // fallback is returned.
      if (StandbyUtil.logger.isDebugEnabled()) {
        StandbyUtil.logger.debug("RestartObserverObject.getUniqueSequence() " + e.getMessage());
      }
    } 
    return ret;
  }


  /**
   * Loads the message bundle for the execution context's locale on each call and formats the
   * pattern for key with args as MessageFormat arguments. With no args, an empty array is passed
   * and the pattern is used as written.
   */
  public static String getMessageForKey(String key, String... args)
  {
    EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
    Locale locale = emCtx.getLocale();
    
    ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.ha.restfulapi.dataguard.rsc.DGRESTMessages", locale);
    
    // A null key returns the bundle's UNKNOWN entry. This lookup is outside the try, so a missing
    // UNKNOWN entry would propagate.
    if (key == null) {
      return rb.getString("UNKNOWN");
    }
    
    // Any failure, such as a key missing from the bundle or a bad pattern, returns the key itself,
    // so callers always get a non-null string.
    try {
      return MessageFormat.format(rb.getString(key), (Object[])args);
    } catch (Exception e) {
      return key;
    } 
  }
  
  /**
   * Maps numeric role codes to role strings: "3" gives PRIMARY, "516" gives PHYSICAL STANDBY and
   * "0" gives NONE. Null gives UNKNOWN (DG_ROLE_UNKNOWN), and any other code gives
   * null.
   */
  public static String getStringForRole(String key) {
    String role = null;
    if (key == null) {
      role = "UNKNOWN";
    } else if ("3".equals(key)) {
      role = "PRIMARY";
    } else if ("516".equals(key)) {
      role = "PHYSICAL STANDBY";
    } else if ("0".equals(key)) {
      role = "NONE";
    } 
    
    return role;
  }
  
  /**
   * Maps numeric mode codes to labels: "1" is Maximum Protection, "2" is Maximum Availability and
   * "3" is Maximum Performance. Null maps to Unknown, and any other code returns null.
   */
  public static String getStringForProtectionMode(String key) {
    String role = null;
    if (key == null) {
      role = "Unknown";
    } else if ("3".equals(key)) {
      role = "Maximum Performance";
    } else if ("2".equals(key)) {
      role = "Maximum Availability";
    } else if ("1".equals(key)) {
      role = "Maximum Protection";
    } 
    
    return role;
  }

  /**
   * Writes a line holding a single space, giving a blank-looking line in the job output.
   */
  public static void writeJobOutputSpacer(CommandManager manager, Connection repConn) {
    writeJobOutput(manager, repConn, JOB_OUTPUT_SPACER);
  }
  
  /**
   * The literal equals JOB_OUTPUT_SEPARATOR, so the line matches the constant.
   */
  public static void writeJobOutputSeparator(CommandManager manager, Connection repConn) {
    writeJobOutput(manager, repConn, "----------------------------------------------------------------");
  }

  /**
   * Appends one line of text plus "\n" to the job's output through a writer obtained for this
   * call, then closes it and commits repConn. It does nothing when manager or repConn is null, and
   * it never throws.
   */
  public static void writeJobOutput(CommandManager manager, Connection repConn, String text) {
    if (manager == null || repConn == null)
      return; 
    Writer writer = null;
    try {
      writer = manager.getOutputWriter(repConn);
      writer.write(text + "\n");
    }
    catch (Throwable e) {
      // job output is best effort; failures are ignored
    } finally {
      
      // Flushing and closing sit in their own try so that a close failure does not stop the commit
      // below.
      try {
        if (writer != null) {
          writer.flush();
          writer.close();
        } 
      } catch (Throwable e) {}

      // The commit runs on the caller's connection, so it also commits any other pending work on
      // repConn, not just the output line.
      try {
        if (repConn != null) {
          repConn.commit();
        }
      } catch (Throwable e) {}
    } 
  }
}
