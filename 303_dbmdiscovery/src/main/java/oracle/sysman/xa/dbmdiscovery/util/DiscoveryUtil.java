/*
 * Repository lookups and small helpers for database machine discovery. Most query methods follow
 * one pattern: take the repository connection from the current execution context, or use the one
 * passed in; bind parameters into one of the SQL constants; fold the rows into a list, set, map,
 * string or flag; and close the statement and result set in a finally block. Some methods rethrow
 * SQLException to the caller, while others log it and return an empty, false or blank result.
 * Static type-name sets describe three machine layouts, and message lookups resolve bundles by the
 * execution context's locale. updateVersionMap joins getTargetNameForSNMPSub with DbMachineUtil to
 * decide SNMPv3 support for each compute node.
 */
package oracle.sysman.xa.dbmdiscovery.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.IntStream;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;

/**
 * Utility methods used by the DBM discovery.
 */
public class DiscoveryUtil
{

  /**
   * Holds the same bundle base name as MODEL_MSG_BUNDLE.
   */
  public static final String DISC_13C_RSC_BDL =
        "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";

  /**
   * enumeration constants for different wizards types of DBM discovery
   */
  public enum WizardType {
      DBM_DISCOVERY, CONVERSION_12C_TO_13C
  };

  /**
   * Callers only test whether any row comes back; the bind order is target name, then target type.
   */
  public static final String CHECK_TARGET_SQL =
    "SELECT 1 FROM mgmt_targets WHERE target_name=? AND target_type=?";

  /**
   * Selects the stored name so the caller gets the name exactly as the repository holds it, not as
   * it was passed in.
   */
  public static final String CHECK_COMPUTE_NODE_TARGET_SQL =
    "SELECT target_name FROM mgmt_targets WHERE target_name=? AND target_type=?";
  /**
   * Drops everything from the first '.' of the stored name before comparing: instr returns 0 when
   * there is no dot, which keeps the full name; otherwise substr keeps the part before the dot.
   * For example, a stored "cn01.dom.local" matches a bound "cn01".
   */
  public static final String CHECK_COMPUTE_NODE_TARGET_SQL_NO_DOMAIN =
      "SELECT target_name FROM mgmt_targets WHERE decode(instr(target_name,'.'), 0, target_name," +
        "             substr(target_name,1,instr(target_name,'.') - 1)) = ?" +
        "   AND target_type=?";

  /**
   * Columns 3 and 4 are the access point's name and type. Because ap.target_type is filtered in
   * the WHERE clause, only parents that have an access point of the bound type return a row.
   */
  public static final String EXISTING_TARGET_SQL =
  "SELECT m.target_name, m.target_type, ap.target_name, ap.target_type " +
  "FROM mgmt_targets m, gc_access_points ap " +
  "WHERE m.target_guid=ap.parent_target_guid(+) " +
   " and m.target_name = ?" +
   " and m.target_type = ?" +
   " and ap.target_type = ?";
  /**
   * Lists child and parent type pairs for target types that declare a parent type.
   */
  public static final String ACCESS_POINT_TYPES_SQL =
    "select target_type, parent_target_type from gc_all_target_types " +
    "where parent_target_type is not null and monitored_by=5";

  public static final String EXISTING_ACCESS_POINT_SQL =
    "SELECT target_name FROM gc_access_points WHERE target_type=?";

  /**
   * The third column is the owning machine's name, which getComputeNodeMembers uses to group the
   * members.
   */
  public static final String ALL_COMPUTE_NODE_MEMBERS_SQL =
    "SELECT assoc_target_name as target_name, assoc_target_type as target_type, source_target_name from mgmt$target_associations " +
      "WHERE source_target_type='oracle_dbmachine' AND " +
      "association_type='app_composite_contains' AND assoc_target_type in ('oracle_si_server_map', 'oracle_si_virtual_platform')";

  /**
   * Same as ALL_COMPUTE_NODE_MEMBERS_SQL, narrowed to one machine by a bound source name.
   */
  public static final String DBM_COMPUTE_NODE_MEMBERS_SQL =
    "SELECT assoc_target_name as target_name, assoc_target_type as target_type, source_target_name from mgmt$target_associations " +
      "WHERE source_target_type='oracle_dbmachine' AND " +
      "source_target_name  =? AND " +
      "association_type='app_composite_contains' AND assoc_target_type in ('oracle_si_server_map', 'oracle_si_virtual_platform')";

  public static final String GET_ORACLE_HOMES_SQL =
    "SELECT home_location, version " +
    "FROM mgmt$oh_component " +
    "WHERE host_name=? AND component_name='oracle.server'";

  public static final String GET_DBM_MEMBERS =
         "SELECT m.member_target_name, m.member_target_type from XA_DBM_FLAT_MEMBERS m " +
         "WHERE m.aggregate_target_type='oracle_dbmachine' " +
         "  and m.aggregate_target_name=?";

  /**
   * Takes two binds, the aggregate GUID for the member branch and the machine GUID for the
   * machine's own row. The result is the lowest promote_status across the machine and its members,
   * excluding the listed database, server and host types.
   */
  public static final String GET_DBM_TARGETS_PROMOTE_STATUS =
    "SELECT MIN(promote_status)\n" +
    "FROM\n" +
    "  (SELECT t.target_name, t.promote_status" +
    "   FROM mgmt_targets t, XA_DBM_FLAT_MEMBERS m" +
    "   WHERE m.aggregate_target_guid=?" +
    "   AND m.member_target_guid=t.target_guid" +
    "   AND m.member_target_type NOT IN ('oracle_database', 'rac_database'," +
    "     'oracle_pdb', 'oracle_si_server', 'oracle_si_virtual_platform', 'oracle_si_virtual_server', 'host')" +
    "   UNION" +
    "   SELECT t.target_name, t.promote_status" +
    "   FROM mgmt_targets t" +
    "   WHERE t.target_guid=? and target_type='oracle_dbmachine' " +
    " )";

  /**
   * The named bind :list is a comma-separated list of virtual platform names, split into one row
   * each. The number of rows is the comma count plus one: "a,b,c" has length 5, or 3 without
   * commas, so 2 + 1 = 3 rows. The query returns the distinct agent URLs of the hosts inside those
   * platforms.
   */
  public static final String GET_EMDURL_FOR_DOM0 =
    "    WITH compute_nodes AS " +
    "      (SELECT regexp_substr(:list, '[^,]+', 1, LEVEL) cn " +
    "      FROM dual  " +
    "        CONNECT BY LEVEL <= LENGTH(:list) - LENGTH(REPLACE(:list, ',', '')) + 1  " +
    "      ) " +
    "    SELECT DISTINCT t.emd_url " +
    "    FROM mgmt$target_flat_members m, mgmt_targets t, " +
    "      compute_nodes c " +
    "    WHERE m.aggregate_target_type='oracle_si_virtual_platform' " +
    "    AND m.member_target_type='host' " +
    "    AND m.aggregate_target_name=c.cn " +
    "    AND t.target_guid=m.member_target_guid";

  /**
   * Reads the virtual column for a host, limited to rows with the fixed platform id.
   */
  public static final String GET_LINUX_X64_HOST_VIRTUAL =
        "select virtual from mgmt$os_hw_summary where host_name = ? and   platform_id=226";

  /**
   * The value is matched with LIKE, so the caller supplies any wildcards.
   */
  public static final String GET_SIMILAR_DBM_ID =
      "select property_value from mgmt$target_properties where target_type = 'oracle_dbmachine' and property_name='DBMachineID' and property_value like ?";

  /**
   * Counts targets per agent URL, only for agents whose current availability status is 1. Rows are
   * sorted ascending, so the agent with the fewest targets comes first.
   */
  public static final String TARGET_COUNT_SQL =
        "with up_agents as (" +
          "select t.emd_url " +
            "from mgmt_targets t, " +
                 "mgmt_current_availability av " +
            "where av.target_guid = t.target_guid " +
            "and t.target_type = 'oracle_emd' " +
            "and av.current_status = 1) " +
        "select a.emd_url, count(a.target_guid) " +
        "from mgmt_targets a, " +
             "up_agents ua " +
        "where (a.emd_url is not null) " +
        "and a.emd_url = ua.emd_url group by a.emd_url order by 2 ASC";

  /**
   * getAllDBMTargets binds the property value as the string "1" or "0".
   */
  private static final String GET_ALL_DBMS_SQL =
      "SELECT target_name "+
      "FROM mgmt$target_properties "+
      "WHERE "+
      "target_type = 'oracle_dbmachine' "+
      "AND property_name = 'IsDBLRA' "+
      "AND property_value = ?";

  /**
   * The GUID is passed as a hex string and converted with hextoraw.
   */
  public static final String GET_DBM_PROMOTION_ASSOC_STATUS =
      "SELECT promote_status FROM mgmt_targets where target_guid=hextoraw(?) and target_type='oracle_dbmachine' ";

  /**
   * Supplies each target's starting slot and position extension string to
   * getExistingNonPduTargetsOnRack; PDU children are excluded.
   */
  private static final String GET_EXISTING_NON_PDU_TARGETS_ON_RACK =
      "SELECT t.child_tgt_name as target_name, "+
      "t.phys_parent_rel_pos as begin_position, "+
      "t.phys_parent_rel_pos_ext as position_ext "+
      "FROM mgmt$si_tgt_comp_loc_conf t " +
      "WHERE t.cm_target_name = ? AND child_tgt_type != 'oracle_si_pdu'";

  public static final String MODEL_MSG_BUNDLE =
        "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";

  public static final String DBM_DEFAULT_SCHEMATIC_FILE = "databasemachine.xml";
  public static final String DBM_DEFAULT_SCHEMATIC_DIRECTORY = "/opt/oracle.SupportTools/onecommand/";

  /**
   * Any matching row means the host is already a member of some database machine.
   */
  public static final String CHECK_NEW_HOST_SQL =
        "SELECT 1 FROM XA_DBM_FLAT_MEMBERS WHERE member_target_name=? AND member_target_type='host' " +
        "AND aggregate_target_type='oracle_dbmachine'";

  /**
   * Uses the positional bind :1 for the execution id.
   */
  public static final String GET_JOB_STATUS_SQL =  "SELECT HIST.STATUS "+
          "FROM MGMT$JOB_EXECUTION_HISTORY HIST "+
          "WHERE HIST.JOB_TYPE = 'ViDmRegisterMultipleHypervisor' "+
          "AND HIST.EXECUTION_ID = :1 ";

  /**
   * getTargetTypeListLegacy returns this set instance itself, so a change made by any caller is
   * seen by every later caller. The same holds for the two sets below.
   */
  private static Set<String> targetTypeListLegacy = new HashSet<String>();
  private static Set<String> targetTypeListSI = new HashSet<String>();
  private static Set<String> targetTypeListExascale = new HashSet<String>();
  static {
      //legacy exadata
      targetTypeListLegacy.add("oracle_ibswitch");
      targetTypeListLegacy.add("oracle_exa_cisco_switch");
      targetTypeListLegacy.add("oracle_exa_pdu");
      targetTypeListLegacy.add("oracle_exadata");
      targetTypeListLegacy.add("host");
      targetTypeListLegacy.add("oracle_exa_ilom");

      //Conventional Exadata
      targetTypeListSI.add("oracle_si_netswitch");
      targetTypeListSI.add("oracle_si_server_map");
      targetTypeListSI.add("oracle_si_pdu");
      targetTypeListSI.add("oracle_exadata");
      targetTypeListSI.add("host");

      //Exascale
      targetTypeListExascale.add("oracle_si_netswitch");
      targetTypeListExascale.add("oracle_si_server_map");
      targetTypeListExascale.add("oracle_si_pdu");
      targetTypeListExascale.add("oracle_exadata");
      targetTypeListExascale.add("host");
      // The Exascale set is the conventional set plus this one type.
      targetTypeListExascale.add("oracle_exascale");
  }

  // oracle resource bundle
  private static ResourceBundle m_msgBundle = null;

  private static final Logger m_log = Logger.getLogger(DiscoveryUtil.class);

  public DiscoveryUtil()
  {
  }

  /**
     * Get the DBM discovery UI resource bundle for the current locale.
     *
     * @return the UI message bundle
     */
  private static ResourceBundle getDBMUIMsgBundle()
  {
   // The bundle is cached in a static field and reloaded only when nothing is cached yet or the
   // cached locale differs from the execution context's locale.
   ResourceBundle bundle = m_msgBundle;
   if (bundle == null ||
       !(bundle.getLocale().equals(EMExecutionContext.getExecutionContext().getLocale())))
     {
       bundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",
                                              EMExecutionContext.getExecutionContext().getLocale());
       m_msgBundle = bundle;
     }

    return bundle;
  }

  public Locale getLocale()
  {
    return EMExecutionContext.getExecutionContext().getLocale();
  }

  /**
   * Builds a map from rack slot to target name. Each row covers the slots from its start position
   * up to, but not including, start plus height. getInt returns 0 for a SQL NULL position. On
   * SQLException the error is logged and whatever was collected so far is returned.
   */
  public static Map<Integer, String> getExistingNonPduTargetsOnRack(String rackName) {
          ResultSet rs = null;
          PreparedStatement ps = null;
          Map<Integer, String> existingTargets = new HashMap<Integer, String>();
          try {
            EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
            ps = repConn.prepareStatement(GET_EXISTING_NON_PDU_TARGETS_ON_RACK);
            ps.setString(1, rackName);
            rs = ps.executeQuery();
            while (rs.next()) {
              String tatgetName = rs.getString("target_name");
              int startPosition = rs.getInt("begin_position");
              String positionExtention = rs.getString("position_ext");
              // The rack height comes from the first "occupation=N" entry in the
              // semicolon-separated extension string whose N is non-zero; with no such entry the
              // height is 0 and the target takes no slots. Example: "foo=1;occupation = 2" gives
              // height 2. A null extension string also gives height 0.
              int height = Arrays.stream(positionExtention == null ? new String[0] : positionExtention.split(";"))
                .filter(it -> it.matches("^occupation\\s*=\\s*\\d+\\s*$")).map(it -> it.split("=")[1].trim()).map(Integer::parseInt)
                .filter(it -> it != 0).findFirst().orElse(Integer.valueOf(0));

              // The range end is exclusive: start 10 with height 2 fills slots 10 and 11. If a
              // later row covers the same slot, its name replaces the earlier one.
              IntStream.range(startPosition, startPosition + height).boxed().forEach(it -> {
                String s = existingTargets.put(it, tatgetName);
              });
            }
          } catch (SQLException e) {
            m_log.severe("Exception while getting the existing set of targets from rack : " + rackName + " "+ e.getMessage(), e);
          } finally {
            JDBCUtil.close(ps, rs);
          }
      return existingTargets;
  }

  /**
   * Turns the agent URL into a host name with AgentInfo.getEmdHostName, then checks whether that
   * host is a member of any database machine. A SQL error is logged and yields false.
   */
  public static boolean isHostPartOfExistingDBM(String emdUrl) {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      boolean isPartOfExistingDBM = false;

      try {
        EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        stmt = repConn.prepareStatement(CHECK_NEW_HOST_SQL);
        stmt.setString(1, AgentInfo.getEmdHostName(emdUrl));
        rs = stmt.executeQuery();
        if(rs.next()) {
          isPartOfExistingDBM = true;
        } else {
          isPartOfExistingDBM = false;
        }
      } catch (SQLException ex) {
        m_log.severe(ex.getMessage(), ex);
      } finally {
        JDBCUtil.close(stmt, rs);
      }

      return isPartOfExistingDBM;
    }

  /**
   * Uses the execution context's connection and delegates to the three-argument overload. A SQL
   * error is logged and returns false, so it cannot be told apart from a missing target.
   */
  public static boolean isExistingTarget(String targetName, String targetType) {
      try {
          EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
          return isExistingTarget(repConn, targetName, targetType);
      }
      catch (SQLException se) {
          m_log.severe(se.getMessage(), se);
      }
      return false;
  }

  /**
   * Get the list of all DBM's
   * @param isAmDiscovery - true to list DBMs with property "IsDBLRA" as "1", false for "0"
   * @return List of the matching DBM target names
   */
  public static List<String> getAllDBMTargets(boolean isAmDiscovery) {

    PreparedStatement stmt = null;
    ResultSet rs = null;
    List<String> allDBMList = new ArrayList<String>();
    try {

      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();

      stmt = repConn.prepareStatement(GET_ALL_DBMS_SQL);
      // The property is stored as text, so the flag is bound as "1" or "0". On error the list
      // returned may be empty or partial.
      if(isAmDiscovery) {
        stmt.setString(1, "1");
      } else {
        stmt.setString(1, "0");
      }

      rs = stmt.executeQuery();

      while (rs.next()) {
        allDBMList.add(rs.getString(1));
      }
    } catch (SQLException se) {
      m_log.severe("Exception while getting the list of DBMs in repos "  + se.getMessage(), se);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return allDBMList;
  }

  /**
   * Get compute node members for the given DBM, or for all DBMs if no name is given.
   *
   * @param repConn - Repository connection object
   * @param dbmName - DBMachine target name.
   * @return Map of DBM name to a map of member target type to member target names
   */

  public static  Map<String, Map<String, Set<String>>> getComputeNodeMembers(Connection repConn, String dbmName) {

    PreparedStatement stmt = null;
    ResultSet rs = null;
    Map<String, Map<String, Set<String>>> allComputeNodes = new HashMap<String, Map<String, Set<String>>>();

    try {
      // A null name selects the all-machines query, which takes no bind parameter.
      if(dbmName != null) {
        stmt = repConn.prepareStatement(DBM_COMPUTE_NODE_MEMBERS_SQL);
        stmt.setString(1, dbmName);
      } else {
        stmt = repConn.prepareStatement(ALL_COMPUTE_NODE_MEMBERS_SQL);
      }

      rs = stmt.executeQuery();

      while (rs.next()) {
        String targetName = rs.getString(1);
        String targetType = rs.getString(2);
        String parentDbmName = rs.getString(3);

        // Builds the two-level map on demand, from machine name to member type to member names;
        // duplicate names collapse in the set. For example, rows (vp1, oracle_si_virtual_platform,
        // dbm1) and (vp2, oracle_si_virtual_platform, dbm1) give
        // {dbm1={oracle_si_virtual_platform=[vp1, vp2]}}.
        Map<String, Set<String>> dbmMembers = allComputeNodes.get(parentDbmName);
        if(dbmMembers == null) {
          dbmMembers = new HashMap<String, Set<String>>();
          allComputeNodes.put(parentDbmName, dbmMembers);
        }

        Set<String> targetSet = dbmMembers.get(targetType);
        if (targetSet == null) {
          targetSet = new HashSet<String>();
          dbmMembers.put(targetType, targetSet);
        }
        targetSet.add(targetName);
      }
    } catch (SQLException se) {
      m_log.severe("Exception while getting the list compute node members : " + dbmName +  " - " + se.getMessage(), se);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return allComputeNodes;
  }

  /**
   * Returns entries shaped "apName:apType". SQLException reaches the caller, and the statement is
   * still closed in finally.
   */
  public static List<String> getAccessPoints(String parentName, String parentType, String apType) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet  rs = null;
    boolean rc = false;
    List<String> aps = new ArrayList<String>();
    try {
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      String sql = EXISTING_TARGET_SQL;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, parentName);
      stmt.setString(2, parentType);
      stmt.setString(3, apType);
      rs = stmt.executeQuery();
      // Only the first row is read, so the list holds at most one entry.
      if (rs.next()) {
        aps.add(rs.getString(3) + ":" + rs.getString(4));
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return aps;
  }

  /**
   * Returns every member of the named machine as "name:type". SQLException reaches the caller
   * after the statement is closed.
   */
  public static List<String> getDBMMembers(String dbmName) throws SQLException {
    PreparedStatement stmt = null;
    ResultSet  rs = null;
    boolean rc = false;
    List<String> members = new ArrayList<String>();
    try {
      EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
      String sql = GET_DBM_MEMBERS;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, dbmName);
      rs = stmt.executeQuery();
      // Every member row is added as a "name:type" entry.
      while (rs.next()) {
        members.add(rs.getString(1) + ":" + rs.getString(2));
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return members;
  }

  /**
   * Check if the given target is existing in the repository
   *
   * @param repConn - Repository connection object
   * @param targetName - target name to check
   * @param targetType - target type
   *
   * @return boolean true if exists, false if not
   *
   * @throws SQLException - if an error happens while executing the SQL
   */
  public static boolean isExistingTarget(EMConnection repConn, String targetName, String targetType) throws SQLException {

    PreparedStatement stmt = null;
    ResultSet  rs = null;
    boolean rc = false;

    try {
      String sql = CHECK_TARGET_SQL;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // The first row is enough to prove the target exists; SQLException reaches the caller.
      if (rs.next()) {
        rc = true;
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return rc;
  }

  /**
   * Get compute node target name.
   *
   * @param repConn - connection
   * @param hostName - host name of the compute node
   * @param targetType - type of compute node
   *
   * @return targetName
   */
  public static String getComputeNodeTarget(EMConnection repConn, String hostName, String targetType) throws SQLException {

    PreparedStatement stmt = null;
    ResultSet  rs = null;
    String targetName = null;

    try {
      String sql = CHECK_COMPUTE_NODE_TARGET_SQL;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, hostName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // Returns the first matching name, or null when there is none.
      if (rs.next()) {
        targetName =  rs.getString(1);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return targetName;
  }

  /**
   * Get existing compute node target name.
   *
   * @param repConn - connection
   * @param hostName - host name of the compute node
   * @param targetType - type of compute node
   *
   * @return targetName
   */
  public static String getExistingComputeNodeTarget(EMConnection repConn, String hostName, String targetType) throws SQLException {

    // Tries several name forms in order and stops at the first match. Step one tries the name as
    // given, then with "/server" appended or removed. For "cn01.dom" that is "cn01.dom", then
    // "cn01.dom/server"; for "cn01/server" it is "cn01/server", then "cn01".
    String targetName = getComputeNodeTarget(repConn, hostName, targetType);
    if(targetName == null) {
        // with /server appended
        if(!hostName.endsWith("/server"))
            targetName = getComputeNodeTarget(repConn, hostName+"/server", targetType);
        else
        {
            // without /server
            int indx = hostName.lastIndexOf("/server");
            String host = hostName.substring(0, indx);
            targetName = getComputeNodeTarget(repConn, host, targetType);
        }
    }
    // Step two applies only to dotted names. It takes the first label and tries it bare, then with
    // "/server": "cn01.dom" tries "cn01", then "cn01/server". A name with a leading dot yields an
    // empty first label and skips this step.
    if(targetName == null) {
      // compare hostName without domain name
      if(hostName.indexOf(".") >= 0) {
          String[] hnStrings = hostName.split("\\.", 0);
          if(hnStrings != null && hnStrings.length > 0) {
              String hn = hnStrings[0];
              if(hn != null && !hn.equals("")) {
                  targetName = getComputeNodeTarget(repConn, hn, targetType);
                  if(targetName == null) {
                      targetName = getComputeNodeTarget(repConn, hn+"/server", targetType);
                  }
              }
          }
      }
    }
    // Step three applies only to undotted names. It matches against stored names with their domain
    // removed, first as given, then with "/server" appended or removed. For "cn01" this finds a
    // stored "cn01.dom.local".
    if(targetName == null)
    {
        // try without domain
        if(hostName.indexOf(".") < 0)
        {
            targetName = getComputeNodeTargetNoDomain(repConn, hostName, targetType);
            if(targetName == null)
            {
                if(!hostName.endsWith("/server"))
                    targetName = getComputeNodeTargetNoDomain(repConn, hostName + "/server", targetType);
                else
                {
                    // without /server
                    int indx = hostName.lastIndexOf("/server");
                    String host = hostName.substring(0, indx);
                    targetName = getComputeNodeTargetNoDomain(repConn, host, targetType);
                }
            }
        }
    }
    return targetName;
  }

  /**
   * Get compute node target name by interpreting the target name part after '.' as domain and a select without it.
   *
   * @param repConn - connection
   * @param hostName - host name of the compute node, without domain
   * @param targetType - type of compute node
   *
   * @return targetName
   */
  public static String getComputeNodeTargetNoDomain(EMConnection repConn, String hostName, String targetType) throws SQLException {

    // Works like getComputeNodeTarget, but compares the bound name against each stored name cut at
    // its first dot.
    PreparedStatement stmt = null;
    ResultSet  rs = null;
    String targetName = null;

    try {
      String sql = CHECK_COMPUTE_NODE_TARGET_SQL_NO_DOMAIN;
      stmt = repConn.prepareStatement(sql);
      stmt.setString(1, hostName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      if (rs.next()) {
        targetName =  rs.getString(1);
      }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return targetName;
  }


  /**
   * Returns the first status row for the execution id. It returns "" when there is no row or when
   * a SQL error occurs, and null if the status column itself is NULL.
   */
  public static String  getJobStatusByExecutionID(EMConnection repConn, String execID){

      PreparedStatement ps = null;
      ResultSet rs = null;
      String status = "";
      try
      {
          ps = repConn.prepareStatement(GET_JOB_STATUS_SQL);
          ps.setString(1, execID);
          rs  = ps.executeQuery();

          if (rs.next()) {
              status =  rs.getString(1);
          }
      } catch (SQLException sqle) {
          m_log.severe(sqle.getMessage(), sqle);
      } finally {
          JDBCUtil.close(ps, rs);
      }


      return status;
  }

  public static ResourceBundle getDbmDiscoveryModelMsgBundle() {
    // Looks up the bundle for the execution context's locale on each call, without the static
    // cache used for the UI bundle.
    return  ResourceBundle.getBundle(MODEL_MSG_BUNDLE, EMExecutionContext.getExecutionContext().getLocale());
  }

  public static Set<String> getTargetTypeListLegacy() {
    return targetTypeListLegacy;
  }

  public static Set<String> getTargetTypeListSI() {
    return targetTypeListSI;
  }

  public static Set<String> getTargetTypeListExascale() {
    return targetTypeListExascale;
  }

  /**
   * Returns null for a null or empty key and returns the key itself when the bundle lacks it.
   * getBundle sits outside the try, so a missing bundle still throws MissingResourceException.
   */
  public static String getModelMsg(String key) {
    if (TextUtil.isNullOrEmpty(key)) { return null; }
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle msgs =
      ResourceBundle.getBundle(MODEL_MSG_BUNDLE, locale);
    try {
      return msgs.getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }

  public static String getModelMsg(String key, Object[] params) {
    if (TextUtil.isNullOrEmpty(key)) { return null; }
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    ResourceBundle msgs =
      ResourceBundle.getBundle(MODEL_MSG_BUNDLE, locale);
    try {
      // Fills the {n} placeholders in order: "Found {0} nodes" with {3} gives "Found 3 nodes". A
      // missing key returns the bare key with no parameters applied.
      return MessageFormat.format(msgs.getString(key), params);
    } catch (MissingResourceException e) {
      return key;
    }
  }

  /**
   * For a virtual machine, uses the compute node's VI platform target name, or "" with a log entry
   * when that platform is missing. Otherwise, uses the first host name in the collection's
   * iteration order, then falls back to getSvrNameByExaman, and finally to "".
   */
  public static String getTargetNameForSNMPSub(DiscoveredComputeNodeTarget t, boolean isVirtualDbm) {

    String targetToSetupSNMP = "";
    if (isVirtualDbm) {
      //handling for vdbm
      if (t.getViPlatformTarget() == null) {
        m_log.severe("VI platform target is null for compute node " +
          t.getTargetName());
        return targetToSetupSNMP;
      }
      targetToSetupSNMP = t.getViPlatformTarget().getTargetName();
    } else {
      // handling for physical dbm
      if (t.getHostNames() != null && t.getHostNames().size() > 0) {
        targetToSetupSNMP = t.getHostNames().iterator().next();
      } else if (!TextUtil.isNullOrEmpty(t.getSvrNameByExaman())) {
        targetToSetupSNMP = t.getSvrNameByExaman();
      }

    }
    return targetToSetupSNMP;
    }

  /**
   * Any object that is not a DiscoveredComputeNodeTarget is cast to DiscoveredIlomSiTarget, so
   * list elements must be one of these two types; an ILOM target resolves to its parent compute
   * node, which may be null.
   */
  private static DiscoveredComputeNodeTarget getComputeNode(Object tgt) {
    DiscoveredComputeNodeTarget t;
    if (tgt instanceof DiscoveredComputeNodeTarget) {
      t = (DiscoveredComputeNodeTarget)tgt;
      } else {
      t = ((DiscoveredIlomSiTarget)tgt).getParentComputeNodeTgt();
    }
    return t;
  }

  /**
   * Works in two passes. The first pass collects SNMP target names that are missing from the map's
   * keys. Only when at least one is new does it fetch their versions through DbMachineUtil, merge
   * them into the caller's map, and then set the SNMPv3 flag on every element. For example, with
   * the map {a=v1} and nodes resolving to a and b, only b is fetched, and then both nodes get a
   * flag. If every name is already known, no flags are changed.
   */
  public static void updateVersionMap(Map<String, String> computeNodeVersionMap,
                                      List newTgtsToCheck,
                                      boolean isVirtualDbm) {
    Set<String> newTgts = new HashSet<String>();
    // keySet is a live view of the caller's map, so it also reflects the entries merged in by
    // putAll.
    Set<String> existingTgts = computeNodeVersionMap.keySet();

    for (Object tgt : newTgtsToCheck) {

      DiscoveredComputeNodeTarget t = getComputeNode(tgt);
      if (t == null) {
        m_log.severe("Not able to fetch compute node version. Compute Node is null : " +
          tgt.toString());
        continue;
      }

      String tgtToSetupSNMP = getTargetNameForSNMPSub(t, isVirtualDbm);

      if (!TextUtil.isNullOrEmpty(tgtToSetupSNMP) &&
        !existingTgts.contains(tgtToSetupSNMP)) {
        newTgts.add(tgtToSetupSNMP);
      }
    }
    if (newTgts.size() > 0) {

      Map<String, String> newMap =
        DbMachineUtil.getComputeNodeVersions(newTgts.toArray(), isVirtualDbm);
      computeNodeVersionMap.putAll(newMap);
      for (Object tgt : newTgtsToCheck) {
        DiscoveredComputeNodeTarget t = getComputeNode(tgt);
        if (t != null) {
          String tgtToSetupSNMP = getTargetNameForSNMPSub(t, isVirtualDbm);
          if (!TextUtil.isNullOrEmpty(tgtToSetupSNMP) &&
            DbMachineUtil.isComputeNodeSupportSNMPV3(computeNodeVersionMap,
                                                     tgtToSetupSNMP)) {
              t.setIsSupportSNMPV3(true);
            } else {
              t.setIsSupportSNMPV3(false);
            }
          }

      }
    }
  }

   /**
    * Validate user provided SNMP v1 v2 credentials.
    *
    * @param snmpMonCred snmpv1v2 credential Instance
    * @param credTypeString credential Type
    */
    public static void validateSNMPv1v2Creds(EMMonitoringCredsRegionBean snmpMonCred, String credTypeString) {
        // Acts only on credentials of type "SNMPV1Creds". A community string equal to "public" or
        // "private", ignoring case, shows a warning dialog whose header is the UI message under
        // credTypeString. A credential that cannot be read is logged at fine level and otherwise
        // ignored.
        if (snmpMonCred == null) {
            return;
        }
        try {
            EMCredential cred = snmpMonCred.getCredential();
            // If snmp credential is SNMP_V1_CREDS.
            if ("SNMPV1Creds".equals(cred.getCredTypeName())) {
                String communityStr = new String(cred.getAttributeValue("COMMUNITY"));
                final String STRING_PUBLIC = "public";
                final String STRING_PRIVATE = "private";
                if ((!TextUtil.isNullOrEmpty(communityStr)) && ((STRING_PUBLIC.equalsIgnoreCase(communityStr)) || (STRING_PRIVATE.equalsIgnoreCase(communityStr)))) {
                    StringBuffer warnMsg = new StringBuffer();
                    warnMsg.append(getDBMUIMsgBundle().getString("SNMPV1_CUMMUNITY_STRING_WARN")).append("<br>");
                    dispWrnMsgInline(getDBMUIMsgBundle().getString(credTypeString), warnMsg);
                    m_log.warning(("validateSNMPV1Creds: snmpMonCred: " + snmpMonCred.toString()));
                }
            }
        } catch (EMCredentialException emcc) {
            m_log.fine("ComputeNode SNMP Credentail not provided", emcc);
        }

    }

    /**
     * Wraps the header in bold and appends the messages inside an HTML body, then shows the result
     * as an ADF warning dialog.
     */
    private static void dispWrnMsgInline(String header, StringBuffer statusMsgsList) {
        StringBuffer htmlMsgsList = new StringBuffer();
        htmlMsgsList.append("<html><body>");

        htmlMsgsList.append("<b>" + header + "</b><br>");

        htmlMsgsList.append(statusMsgsList.toString());

        htmlMsgsList.append("</body></html>");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.WARNING, htmlMsgsList.toString(), null, true);
    }

    /**
     * The bind order is composite type, then composite name; only storage server members are
     * returned.
     */
    public static final String QUERY_DBM_CELL_MEMBER_TARGETS = "SELECT member_target_name"
            + "  FROM XA_DBM_FLAT_MEMBERS"
            + "  WHERE aggregate_target_type=?"
            + "   AND aggregate_target_name=?"
            + "    AND member_target_type = 'oracle_exadata'";

    /**
     * Get list of member storage server for a EXA Infrabase appComposite.
     *
     * @param compositeTgt name of the composite target.
     * @param compositeType type of the composite target.
     * @return List<String> of the storage servers associated with the parent
     * target.
     * @throws IllegalArgumentException if the composite target name or type is
     * null or empty.
     */
    public static List<String> getMemberStorageServers(String compositeTgt, String compositeType) {
        // Empty arguments throw before the try block, so this exception reaches the caller. A null
        // connection, by contrast, is thrown inside the try, caught and logged, and the method
        // returns the empty list.
        if (TextUtil.isNullOrEmpty(compositeTgt) || TextUtil.isNullOrEmpty(compositeType)) {
            throw new IllegalArgumentException("DiscoveryUtil: getDbmExaStorageServers: Received parameter: targetName:" + compositeTgt + ", targetType:" + compositeType);
        }
        PreparedStatement ps = null;
        ResultSet rs = null;
        final ArrayList<String> list = new ArrayList<>(0);
        try {
            EMConnection con = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            if (con == null) {
                throw new IllegalArgumentException("Connection object is null");
            }
            ps = con.prepareStatement(QUERY_DBM_CELL_MEMBER_TARGETS);
            ps.setString(1, compositeType);
            ps.setString(2, compositeTgt);
            rs = ps.executeQuery();
            while (rs.next()) {
                list.add(rs.getString(1));
            }
        } catch (SQLException | IllegalArgumentException ex) {
            m_log.severe("Exception occurred while trying to fetch member storage servers. " + ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return list;
    }

    /**
     * Only whether a row exists is used; the selected columns are never read.
     */
    public static final String QUERY_TARGET_TYPE_MEMBER_COMPOSITE_TARGET = "SELECT * FROM mgmt$target_associations"
                + " WHERE assoc_def_name='app_composite_contains' "
                + " AND assoc_target_type= ? "
                + " AND source_target_type= ? "
                + " AND source_target_name= ?";

    public static boolean isTypeMemberOfComposite(String memberType, String compositeTgt, String compositeType) {
        // Any empty argument throws to the caller. A null connection or a SQL error is logged and
        // yields false, the same result as finding no member of that type.
        if (TextUtil.isNullOrEmpty(compositeType) || TextUtil.isNullOrEmpty(compositeTgt) || TextUtil.isNullOrEmpty(memberType)) {
            throw new IllegalArgumentException("DiscoveryUtil: isTypeMemberOfComposite: Received parameter: composite target name:" + compositeTgt + ", "
                    + " composite target type:" + compositeType + ", "
                    + " member target type:" + memberType);
        }
        boolean isMember = false;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            EMConnection con = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            if (con == null) {
                throw new IllegalArgumentException("Connection object is null");
            }
            ps = con.prepareStatement(QUERY_TARGET_TYPE_MEMBER_COMPOSITE_TARGET);

            ps.setString(1, memberType);
            ps.setString(2, compositeType);
            ps.setString(3, compositeTgt);
            rs = ps.executeQuery();
            if (rs.next()) {
                isMember = true;
            }
            else {
                isMember = false;
            }
        } catch (SQLException | IllegalArgumentException ex) {
            m_log.severe("DiscoveryUtil: isTypeMemberOfComposite: " + ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return isMember;
    }
}
