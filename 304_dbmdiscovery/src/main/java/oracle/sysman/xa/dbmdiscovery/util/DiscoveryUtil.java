/*
 * Static helpers for the discovery wizard that query the management repository, mostly through the
 * connection held by the current EMExecutionContext, plus message-bundle lookups and bookkeeping
 * of compute-node versions for SNMP setup. Most query methods follow one pattern: prepare one of
 * the SQL constants, bind positional parameters, turn the rows into a String, list or map, and
 * close the statement and result set in a finally block via JDBCUtil.close. The query methods
 * without a throws clause log SQLException at severe and return an empty or default result; the
 * ones that declare SQLException let it propagate after closing. getExistingComputeNodeTarget
 * chains getComputeNodeTarget and getComputeNodeTargetNoDomain in a fixed fallback order.
 * updateVersionMap combines getComputeNode and getTargetNameForSNMPSub with DbMachineUtil to fill
 * a caller-owned version map and set SNMPv3 flags.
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
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;

/**
 * Util class
 */
public class DiscoveryUtil
{
    public enum WizardType {
        DBM_DISCOVERY,
        CONVERSION_12C_TO_13C
    }

    /**
     * Holds the same bundle base name as MODEL_MSG_BUNDLE, which is the one the message lookups in
     * this class actually load.
     */
    public static final String DISC_13C_RSC_BDL =
            "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";

    /**
     * Returns a row only on an exact name-and-type match; isExistingTarget only tests whether any
     * row exists.
     */
    public static final String CHECK_TARGET_SQL =
            "SELECT 1 FROM mgmt_targets WHERE target_name=? AND target_type=?";

    /**
     * Selects the stored name rather than a constant, so getComputeNodeTarget hands back the
     * repository's own spelling of the matched target.
     */
    public static final String CHECK_COMPUTE_NODE_TARGET_SQL =
            "SELECT target_name FROM mgmt_targets WHERE target_name=? AND target_type=?";

    /**
     * Compares only the part of each stored target_name before its first dot, or the whole name
     * when it has no dot, with the bound value. For example, a bound "node1" matches a stored
     * "node1.a.b".
     */
    public static final String CHECK_COMPUTE_NODE_TARGET_SQL_NO_DOMAIN =
            "SELECT target_name FROM mgmt_targets WHERE decode(instr(target_name,'.'), 0, target_name," +
                    "              substr(target_name,1,instr(target_name,'.') - 1)) = ?" +
                    "   AND target_type=?";

    /**
     * Columns 3 and 4 are the access point's name and type, which getAccessPoints joins as
     * "name:type"; the three placeholders are parent name, parent type and access point type.
     */
    public static final String EXISTING_TARGET_SQL =
            "SELECT m.target_name, m.target_type, ap.target_name, ap.target_type"
                    + " FROM mgmt_targets m, gc_access_points ap" + " WHERE m.target_guid=ap.parent_target_guid(+) "
                    + " and m.target_name = ? " + " and m.target_type = ? " + " and ap.target_type = ?";

    public static final String ACCESS_POINT_TYPES_SQL =
            "select target_type, parent_target_type from gc_all_target_types where parent_target_type is not null and monitored_by=5";

    public static final String EXISTING_ACCESS_POINT_SQL =
            "SELECT target_name FROM gc_access_points WHERE target_type=?";

    /**
     * Both member queries return member name, member type and owning machine name for server-map
     * and virtual-platform members; getComputeNodeMembers uses this form when no machine name is
     * given.
     */
    public static final String ALL_COMPUTE_NODE_MEMBERS_SQL =
            "SELECT assoc_target_name as target_name, assoc_target_type as target_type, source_target_name from mgmt$target_associations WHERE source_target_type='oracle_dbmachine'"
                    + " AND association_type='app_composite_contains'"
                    + " AND assoc_target_type in ('oracle_si_server_map', 'oracle_si_virtual_platform')";

    public static final String DBM_COMPUTE_NODE_MEMBERS_SQL =
            "SELECT assoc_target_name as target_name, assoc_target_type as target_type, source_target_name from mgmt$target_associations WHERE source_target_type='oracle_dbmachine' AND source_target_name  =? AND association_type='app_composite_contains'"
                    + " AND assoc_target_type in ('oracle_si_server_map', 'oracle_si_virtual_platform')";

    public static final String GET_ORACLE_HOMES_SQL =
            "SELECT home_location, version FROM mgmt$oh_component" + " WHERE host_name=?"
                    + " AND component_name='oracle.server'";

    /**
     * Rows are member name and member type, which getDBMMembers joins as "name:type".
     */
    public static final String GET_DBM_MEMBERS =
            "SELECT m.member_target_name, m.member_target_type from XA_DBM_FLAT_MEMBERS m"
                    + " WHERE m.aggregate_target_type='oracle_dbmachine'" + "   and m.aggregate_target_name=?";

    /**
     * Yields the lowest promote_status over the machine itself and its flat members, leaving out
     * databases, PDBs, servers, virtual platforms and servers, and hosts; both placeholders take
     * the same machine GUID.
     */
    public static final String GET_DBM_TARGETS_PROMOTE_STATUS =
            "SELECT MIN(promote_status)\n" + "FROM\n" + "  (SELECT t.target_name, t.promote_status"
                    + "   FROM mgmt_targets t, XA_DBM_FLAT_MEMBERS m"
                    + "   WHERE m.aggregate_target_guid=?" + "   AND m.member_target_guid=t.target_guid"
                    + "   AND m.member_target_type NOT IN ('oracle_database', 'rac_database',"
                    + "     'oracle_pdb', 'oracle_si_server', 'oracle_si_virtual_platform',"
                    + " 'oracle_si_virtual_server', 'host')" + "   UNION"
                    + "   SELECT t.target_name, t.promote_status" + "   FROM mgmt_targets t"
                    + "   WHERE t.target_guid=? and target_type='oracle_dbmachine' " + " )";

    /**
     * Uses the named bind :list, a comma-separated list split into one row per compute-node name;
     * CONNECT BY stops at the comma count plus one, so "a,b,c" yields three rows. It returns the
     * distinct agent URLs of hosts inside those virtual platforms.
     */
    public static final String GET_EMDURL_FOR_DOM0 =
            "    WITH compute_nodes AS" + "       (SELECT regexp_substr(:list, '[^,]+', 1, LEVEL) cn"
                    + "       FROM dual         CONNECT BY LEVEL <= LENGTH(:list) - LENGTH(REPLACE(:list, ',', '')) + 1"
                    + "       )" + "     SELECT DISTINCT t.emd_url"
                    + "     FROM mgmt$target_flat_members m, mgmt_targets t," + "       compute_nodes c"
                    + "     WHERE m.aggregate_target_type='oracle_si_virtual_platform'"
                    + "     AND m.member_target_type='host'"
                    + "     AND m.aggregate_target_name=c.cn"
                    + "     AND t.target_guid=m.member_target_guid";

    public static final String GET_LINUX_X64_HOST_VIRTUAL =
            "select virtual from mgmt$os_hw_summary where host_name = ? and   "
                    + "platform_id=226";

    /**
     * Bound with a LIKE pattern, so any wildcard must already be in the value the caller supplies.
     */
    public static final String GET_SIMILAR_DBM_ID =
            "select property_value from mgmt$target_properties where target_type = 'oracle_dbmachine'"
                    + " and property_name='DBMachineID' and property_value like ?";
    /**
     * Counts targets per agent URL, limited to agents whose current_status is 1, and orders by
     * that count ascending so the agent with the fewest targets comes first.
     */
    public static final String TARGET_COUNT_SQL =
            "with up_agents as ("
                    + "select t.emd_url from mgmt_targets t, mgmt_current_availability av "
                    + "where av.target_guid = t.target_guid and t.target_type = 'oracle_emd' and av.current_status = 1) "
                    + "select a.emd_url, count(a.target_guid) from mgmt_targets a, up_agents ua where (a.emd_url is not null) "
                    + "and a.emd_url = ua.emd_url group by a.emd_url order by 2 ASC";

    /**
     * The placeholder is bound to the string "1" or "0" by getAllDBMTargets.
     */
    private static final String GET_ALL_DBMS_SQL =
            "SELECT target_name FROM mgmt$target_properties " + "WHERE target_type = 'oracle_dbmachine' "
                    + "AND property_name = 'IsDBLRA' " + "AND property_value = ?";

    /**
     * hextoraw means the GUID is passed as a hex string, not as raw bytes.
     */
    public static final String GET_DBM_PROMOTION_ASSOC_STATUS =
            "SELECT promote_status FROM mgmt_targets where target_guid=hextoraw(?) and target_type='oracle_dbmachine' ";

    /**
     * Each row gives a rack component's name, its starting slot and an extension string;
     * getExistingNonPduTargetsOnRack turns these into a slot-to-name map.
     */
    private static final String GET_EXISTING_NON_PDU_TARGETS_ON_RACK =
            "SELECT t.child_tgt_name as target_name, t.phys_parent_rel_pos as begin_position, t.phys_parent_rel_pos_ext as position_ext FROM mgmt$si_tgt_comp_loc_conf t "
                    + "WHERE t.cm_target_name = ? " + "AND child_tgt_type != 'oracle_si_pdu'";
    
    public static final String MODEL_MSG_BUNDLE =
            "oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg";
    
    public static final String DBM_DEFAULT_SCHEMATIC_FILE = "databasemachine.xml";
    public static final String DBM_DEFAULT_SCHEMATIC_DIRECTORY = "/opt/oracle.SupportTools/onecommand/";

    /**
     * Any returned row means the host is already a member of some database machine; used by
     * isHostPartOfExistingDBM.
     */
    public static final String CHECK_NEW_HOST_SQL =
            "SELECT 1 FROM XA_DBM_FLAT_MEMBERS" + " WHERE member_target_name=?"
                    + " AND member_target_type='host'" + " AND aggregate_target_type='oracle_dbmachine'";
    /**
     * The positional placeholder :1 is bound by index 1 in getJobStatusByExecutionID.
     */
    public static final String GET_JOB_STATUS_SQL = "SELECT HIST.STATUS "
            + "FROM MGMT$JOB_EXECUTION_HISTORY HIST " + "WHERE HIST.JOB_TYPE = 'ViDmRegisterMultipleHypervisor' "
            + "AND HIST.EXECUTION_ID = :1 ";

    /**
     * Fixed target-type set filled once by the static block below; getTargetTypeListLegacy returns
     * this very set, so a caller that modifies it changes it for every later caller.
     */
    private static Set<String> targetTypeListLegacy = new HashSet<String>();;
    static {
        targetTypeListLegacy.add("oracle_ibswitch");
        targetTypeListLegacy.add("oracle_exa_cisco_switch");
        targetTypeListLegacy.add("oracle_exa_pdu");
        targetTypeListLegacy.add("oracle_exadata");
        targetTypeListLegacy.add("host");
        targetTypeListLegacy.add("oracle_exa_ilom");
    }

    /**
     * Shares oracle_exadata and host with the legacy set; like it, it is returned directly by its
     * getter.
     */
    private static Set<String> targetTypeListSI = new HashSet<String>();;
    static {
        targetTypeListSI.add("oracle_si_netswitch");
        targetTypeListSI.add("oracle_si_server_map");
        targetTypeListSI.add("oracle_si_pdu");
        targetTypeListSI.add("oracle_exadata");
        targetTypeListSI.add("host");
    }

    public DiscoveryUtil()
    {

    }
    private static final Logger m_log = Logger.getLogger(DiscoveryUtil.class);

    /**
     * Instance method, unlike the rest of the class; it reads the locale of the current execution
     * context.
     */
    public Locale getLocale()
    {
        EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
        return emCtx.getLocale();
    }

    /**
     * Maps each rack slot occupied by a non-PDU component to that component's name. A component
     * starting at slot s with height h fills keys s through s+h-1; for example, start 10 with
     * "occupation=2" gives keys 10 and 11, and height 0 adds no key. When two components claim a
     * slot, the later row overwrites the earlier one. On SQLException it logs and returns whatever
     * was collected up to that point.
     */
    public static Map<Integer, String> getExistingNonPduTargetsOnRack(String rackName)
    {
        ResultSet rs = null;
        PreparedStatement ps = null;
        Map<Integer, String> existingTargets = new HashMap<Integer,String>();
        try {
            // The connection belongs to the execution context and is not closed here; only the
            // statement and result set are released in finally.
            EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            ps = repConn.prepareStatement(GET_EXISTING_NON_PDU_TARGETS_ON_RACK);
            ps.setString(1, rackName);
            rs = ps.executeQuery();
            while (rs.next()) {
                String tatgetName = rs.getString("target_name");
                int startPosition = rs.getInt("begin_position");
                String positionExtention = rs.getString("position_ext");
                // Reads the height from the first "occupation=N" entry in the ';'-separated
                // extension whose N is non-zero, and uses 0 if there is none. Example:
                // "a=1;occupation = 2" gives height 2. A null position_ext gives height 0.
                int height = positionExtention == null ? 0 : Arrays.stream(positionExtention.split(";")).filter(it -> it.matches("^occupation\\s*=\\s*\\d+\\s*$")).map(it -> it.split("=")[1]).map(String::trim).map(Integer::parseInt).filter(it -> it != 0).findFirst().orElse(0);
                // range excludes its upper bound, which is why the last key is start plus height
                // minus one.
                IntStream.range(startPosition, startPosition + height).boxed().forEach(it -> existingTargets.put(it, tatgetName));
            }
            
        } catch (SQLException e) {
            m_log.severe("Exception while getting the existing set of targets from rack : " + rackName + " "
                    + e.getMessage(), e);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return existingTargets;
    }
    
    /**
     * Util method to check if the host is part of existing DBM
     * 
     * @param emdUrl
     * @return true if the host is part of existing DBM False for new hosts
     */
    public static boolean isHostPartOfExistingDBM(String emdUrl)
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean isPartOfExistingDBM = false;
        try {
            EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = repConn.prepareStatement(CHECK_NEW_HOST_SQL);
            // The agent URL is reduced to its host name, which must equal a host member name
            // exactly. A SQLException leaves the result false, so a failed lookup looks the same
            // as a new host.
            stmt.setString(1, AgentInfo.getEmdHostName(emdUrl));
            rs = stmt.executeQuery();
            if (rs.next()) {
                // if rs has a record present host is already part of an existing DBM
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
     * Util function to check if the given target is an existing target in the OMS repository
     * 
     * @param targetName
     * @param targetType
     * @return true if the target exists
     */

    public static boolean isExistingTarget(String targetName, String targetType)
    {
        try {
            EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            // A SQLException, from getting the connection or from the query, is logged and
            // reported as false, indistinguishable from a target that does not exist.
            return isExistingTarget(repConn, targetName, targetType);
        } catch (SQLException se) {
            m_log.severe(se.getMessage(), se);
        }

        return false;
    }

    /**
     * Util method to get all the configured DBMs in OMS
     * 
     * @return List of DBM names
     */
    public static List<String> getAllDBMTargets(boolean isAmDiscovery)
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        List<String> allDBMList = new ArrayList<String>();
        try {
            EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            stmt = repConn.prepareStatement(GET_ALL_DBMS_SQL);
            // The flag is sent as the string "1" or "0" and compared with the stored property
            // value as text.
            if (isAmDiscovery) {
                stmt.setString(1, "1");
            } else {
                stmt.setString(1, "0");
            }
            rs = stmt.executeQuery();
            while (rs.next()) {
                allDBMList.add(rs.getString(1));
            }
        } catch (SQLException se) {
            m_log.severe("Exception while getting the list of DBMs in repos " + se.getMessage(), se);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return allDBMList;
    }

    /**
     * Groups rows into machine name, then member type, then a set of member names; a null dbmName
     * queries every machine. For example, rows (cn1, oracle_si_server_map, dbmA) and (cn2,
     * oracle_si_server_map, dbmA) give {dbmA={oracle_si_server_map=[cn1, cn2]}}, and duplicate
     * rows collapse in the set. The passed connection is used but not closed.
     */
    public static Map<String, Map<String, Set<String>>> getComputeNodeMembers(Connection repConn,
            String dbmName)
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Map<String, Map<String, Set<String>>> allComputeNodes = new HashMap<String, Map<String, Set<String>>>();
        try {
            if (dbmName != null) {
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
                // Inner maps and sets are created on the first row that needs them, so no empty
                // entries appear for machines or types without rows.
                Map<String, Set<String>> dbmMembers = allComputeNodes.get(parentDbmName);
                if (dbmMembers == null) {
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
            m_log.severe("Exception while getting the list compute node members : " + dbmName + " - "
                    + se.getMessage(), se);
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return allComputeNodes;
    }

    /**
     * Returns at most one entry, "apName:apType", built from the first row only; an empty list
     * means no match. SQLException propagates after the statement is closed.
     */
    public static List<String> getAccessPoints(String parentName, String parentType, String apType) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean rc = false;
        List<String> aps = new ArrayList<String>();

        try {
            EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            String sql = EXISTING_TARGET_SQL;

            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, parentName);
            stmt.setString(2, parentType);
            stmt.setString(3, apType);

            rs = stmt.executeQuery();
            if (rs.next()) {
                aps.add(rs.getString(3) + ":" + rs.getString(4));
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return aps;
    }

    /**
     * Lists each flat member as "name:type", giving an empty list when the machine has no rows;
     * SQLException propagates after closing.
     */
    public static List<String> getDBMMembers(String dbmName) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean rc = false;
        List<String> members = new ArrayList<String>();

        try {
            EMConnection repConn =
                    (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
            String sql = GET_DBM_MEMBERS;

            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, dbmName);

            rs = stmt.executeQuery();
            while (rs.next()) {
                members.add(rs.getString(1) + ":" + rs.getString(2));
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return members;
    }

    /**
     * True as soon as one row exists; the connection is the caller's and stays open.
     */
    public static boolean isExistingTarget(EMConnection repConn, String targetName, String targetType)
            throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean rc = false;

        try {
            String sql = CHECK_TARGET_SQL;
            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();

            if (rs.next()) {
                rc = true;
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return rc;
    }

    /**
     * Exact match on name and type; returns the stored name, or null when there is no row.
     */
    public static String getComputeNodeTarget(EMConnection repConn, String hostName, String targetType)
            throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String targetName = null;

        try {
            String sql = CHECK_COMPUTE_NODE_TARGET_SQL;
            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, hostName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();

            if (rs.next()) {
                targetName = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return targetName;
    }

    /**
     * Compute node targets may carry a /server suffix.
     * Use this method to get the compute node target properly.
     * 
     * @param repConn
     * @param hostName
     * @param targetType
     * @return targetName of compute node target
     * @throws SQLException
     */
    public static String getExistingComputeNodeTarget(EMConnection repConn, String hostName,
            String targetType) throws SQLException
    {
        String targetName = null;

        // First attempt uses the name exactly as given; every later step runs only while the
        // result is still null.
        targetName = getComputeNodeTarget(repConn, hostName, targetType);
        if (targetName == null) {

            //append /server to get the host target name
            if (!hostName.endsWith("/server")) {
                targetName = getComputeNodeTarget(repConn, hostName + "/server", targetType);

                // strip off the /server, then get the target name again
            } else {
                // lastIndexOf cuts only the final "/server", so "x/server" becomes "x".
                int indx = hostName.lastIndexOf("/server");
                String host = hostName.substring(0, indx);
                targetName = getComputeNodeTarget(repConn, host, targetType);
            }
        }

        //for virtual environment, virtual machines are identified as shortName/server where shortName has no domain suffix
        // Strip of the domain name and then try to get target name
        if (targetName == null) {
            // For dotted names, retries with the part before the first dot and then with that part
            // plus "/server"; "node1.a.b" tries "node1" and then "node1/server".
            if (hostName.indexOf(".") >= 0) {
                String[] hnStrings = hostName.split("\\.", 0);
                if (hnStrings != null && hnStrings.length > 0) {
                    String hn = hnStrings[0];

                    // Guards a leading dot: ".a" splits into "" and "a", so the empty first part
                    // is never queried.
                    if (hn != null && !hn.equals("")) {
                        targetName = getComputeNodeTarget(repConn, hn, targetType);
                        if (targetName == null) {
                            targetName = getComputeNodeTarget(repConn, hn + "/server", targetType);
                        }
                    }
                }
            }
        }

        //for Cross domain support, host names are searched through mgmt_targets again
        if (targetName == null) {
            // Only dotless names reach the prefix query, which lets a short name such as "node1"
            // match a stored "node1.a.b"; the "/server" toggle is then repeated with the same
            // query.
            if (hostName.indexOf(".") < 0) {
                targetName = getComputeNodeTargetNoDomain(repConn, hostName, targetType);

                if (targetName == null) {
                    //append /server to get the host target name
                    if (!hostName.endsWith("/server")) {
                        targetName = getComputeNodeTargetNoDomain(repConn, hostName + "/server", targetType);
                    } else {
                        int indx = hostName.lastIndexOf("/server");
                        String host = hostName.substring(0, indx);
                        targetName = getComputeNodeTargetNoDomain(repConn, host, targetType);
                    }
                }
            }
        }

        // Null when every attempt above found nothing.
        return targetName;
    }

    /**
     * Like getComputeNodeTarget but matched against the part of the stored name before its dot;
     * when several targets share that prefix, the first row returned wins, and the query has no
     * ORDER BY.
     */
    public static String getComputeNodeTargetNoDomain(EMConnection repConn, String hostName,
            String targetType) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        String targetName = null;

        try {
            String sql = CHECK_COMPUTE_NODE_TARGET_SQL_NO_DOMAIN;
            stmt = repConn.prepareStatement(sql);
            stmt.setString(1, hostName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();

            if (rs.next()) {
                targetName = rs.getString(1);
            }
        } finally {
            JDBCUtil.close(stmt, rs);
        }
        return targetName;
    }

    /**
     * Get the Job status for a job type based on the execution ID.
     * 
     * @param repConn
     * @param execID
     * @return status of the job.
     */
    public static String getJobStatusByExecutionID(EMConnection repConn, String execID)
    {
        PreparedStatement ps = null;
        ResultSet rs = null;
        // Starts as "" so that no history row or a SQLException both yield an empty string; a null
        // STATUS column comes back as null.
        String status = "";
        try {
            ps = repConn.prepareStatement(GET_JOB_STATUS_SQL);
            ps.setString(1, execID);
            rs = ps.executeQuery();
            if (rs.next()) {
                status = rs.getString(1);
            }
        } catch (SQLException sqle) {
            m_log.severe(sqle.getMessage(), sqle);
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return status;
    }

    public static ResourceBundle getDbmDiscoveryModelMsgBundle()
    {
        // Loads the bundle for the context locale on each call; ResourceBundle.getBundle throws
        // MissingResourceException if the bundle itself cannot be found.
        return ResourceBundle.getBundle(MODEL_MSG_BUNDLE, EMExecutionContext.getExecutionContext()
                .getLocale());
    }
    
    public static Set<String> getTargetTypeListLegacy()
    {
        // Returns the shared static set itself, not a copy.
        return targetTypeListLegacy;
    }

    public static Set<String> getTargetTypeListSI()
    {
        return targetTypeListSI;
    }

    
    /**
     * 
     * @param key
     * @return value, return key if key is not found from bundle
     */
    public static String getModelMsg(String key)
    {
        // A null or empty key returns null before any bundle lookup; a key missing from the bundle
        // returns the key itself, so callers always get displayable text.
        if (TextUtil.isNullOrEmpty(key))
            return null;

        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        ResourceBundle msgs = ResourceBundle.getBundle(MODEL_MSG_BUNDLE, locale);
        try {
            return msgs.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static String getModelMsg(String key, Object[] params) {
        if (TextUtil.isNullOrEmpty(key))
            return null;

        Locale locale = EMExecutionContext.getExecutionContext().getLocale();
        ResourceBundle msgs = ResourceBundle.getBundle(MODEL_MSG_BUNDLE, locale);
        try {
            // Params fill the MessageFormat placeholders {0}, {1} and so on; a missing key returns
            // the raw key with no params applied.
            return MessageFormat.format(msgs.getString(key), params);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * Returns the name of the target on which SNMP is set up for the compute node.
     * @param t 
     * @param isVirtualDbm
     * @return target name, empty if none could be determined
     */
    public static String getTargetNameForSNMPSub(DiscoveredComputeNodeTarget t, boolean isVirtualDbm)
    {

        String targetToSetupSNMP = "";
        // For a virtual machine, the target is the VI platform; without one, the method logs and
        // returns "".
        if (isVirtualDbm) {
            if (t.getViPlatformTarget() == null) {
                m_log.severe("VI platform target is null for compute node " + t.getTargetName(), new Object[0]);
                return targetToSetupSNMP;
            }
            targetToSetupSNMP = t.getViPlatformTarget().getTargetName();
        } else {
            // Otherwise it takes the first element the host-name collection yields, falling back
            // to getSvrNameByExaman; "" when neither is set.
            if (t.getHostNames() != null && t.getHostNames().size() > 0) {
                targetToSetupSNMP = t.getHostNames().iterator().next();
            } else if (!TextUtil.isNullOrEmpty(t.getSvrNameByExaman())) {
                targetToSetupSNMP = t.getSvrNameByExaman();
            }
        }
        return targetToSetupSNMP;

    }
    
    /**
     * Accepts a compute node target or an ILOM target, mapping the latter to its parent compute
     * node, which may be null. Any other non-null type throws ClassCastException, and a null
     * argument fails when the parent is read.
     */
    private static DiscoveredComputeNodeTarget getComputeNode(Object tgt) {
        DiscoveredComputeNodeTarget t;
        if (tgt instanceof DiscoveredComputeNodeTarget) {
            t = (DiscoveredComputeNodeTarget) tgt;
        } else {
          t = ((DiscoveredIlomSiTarget) tgt).getParentComputeNodeTgt();
        }

        return t;
    }

    /**
     * Works in two passes over the list. The first collects SNMP target names that are not yet
     * keys in the caller's map; if there are any, one DbMachineUtil call fetches their versions
     * and merges them in. The second pass then sets the SNMPv3 flag on every node. If all names
     * were already known, nothing changes, flags included.
     */
    public static void updateVersionMap(Map<String, String> computeNodeVersionMap,
            List newTgtsToCheck, boolean isVirtualDbm)
    {
        Set<String> newTgts = new HashSet<>();
        // keySet is a live view of the caller's map, so names stored by earlier calls are skipped
        // here.
        Set<String> existingTgts = computeNodeVersionMap.keySet();
        for (Object tgt : newTgtsToCheck) {
            DiscoveredComputeNodeTarget t = getComputeNode(tgt);
            if (t == null) {
                // A node that cannot be resolved is logged and skipped in both passes.
                m_log.severe("Not able to fetch compute node version. Compute Node is null : " +  tgt.toString(), new Object[0]);
                continue;
            }
            String tgtToSetupSNMP = getTargetNameForSNMPSub(t, isVirtualDbm);
            if (!TextUtil.isNullOrEmpty(tgtToSetupSNMP))
                if (!existingTgts.contains(tgtToSetupSNMP))
                    newTgts.add(tgtToSetupSNMP);

        }

        if (newTgts.size() > 0) {
            Map<String, String> newMap =
                    DbMachineUtil.getComputeNodeVersions(newTgts.toArray(), isVirtualDbm);
            computeNodeVersionMap.putAll(newMap);
            // Flags every resolvable node in the list, including those whose versions were already
            // in the map; an empty target name or an unsupported version sets false.
            for (Object tgt : newTgtsToCheck) {
                DiscoveredComputeNodeTarget t = getComputeNode(tgt);
                if (t != null) {
                    String tgtToSetupSNMP = getTargetNameForSNMPSub(t, isVirtualDbm);
                    if (!TextUtil.isNullOrEmpty(tgtToSetupSNMP) &&
                            DbMachineUtil.isComputeNodeSupportSNMPV3(computeNodeVersionMap, tgtToSetupSNMP)) {
                        t.setIsSupportSNMPV3(true);
                    } else {
                        t.setIsSupportSNMPV3(false);
                    }
                }

            }
        }

    }
}
