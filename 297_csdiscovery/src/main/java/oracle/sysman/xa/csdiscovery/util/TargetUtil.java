/*
 * Static helpers that query the target repository tables (mgmt_targets, mgmt$target_associations,
 * the deployed-plugin view and the target-properties view) through the connection held by the
 * current EMExecutionContext. They also make a few TargetManager lookups and one entity-creation
 * call. Each query method prepares a statement, binds its arguments and copies rows into a list,
 * set, map or single string. It then closes the statement and result set in a finally block and
 * leaves the connection open. Methods that take a list of names append a placeholder list from
 * getINClause and bind one value per placeholder in list order. Only createEntities commits or
 * rolls back; the read methods run inside whatever transaction the context connection already has.
 */
package oracle.sysman.xa.csdiscovery.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;

public class TargetUtil {

    /**
     * Private so the class is reached only through its static members.
     */
    private TargetUtil() {

    }

    private static final Logger LOGGER = Logger.getLogger(TargetUtil.class);

    public static final String VERSION_134100 = "13.4.1.0.0";
    
    public static final String VERSION_134000 = "13.4.0.0.0";

    public static final String XA_PLUGIN_ID = "oracle.sysman.xa";    
    
    /**
     * Joins the agent target found by emd_url to its deployed-plugin row for XA_PLUGIN_ID,
     * matching the plugin's destination_name to the agent's target_name; the single bind is the
     * emd_url.
     */
    public static final String GET_AGENT_VI_PLUGIN_VERSION_BY_EMDURL = "select  p.version from mgmt_targets t, gc_current_deployed_plugin p where "
            + "t.emd_url=? and t.target_type='oracle_emd' and p.plugin_id='"
            + XA_PLUGIN_ID + "' and p.destination_name=t.target_name";

    /**
     * Reads the 'Version' property of the agent target whose emd_url is bound.
     */
    public static final String GET_AGENT_VERSION_BY_EMDURL = "select p.property_value from "
            + "mgmt_targets t,  mgmt$target_properties p where "
            + "t.emd_url = ? and t.target_type='oracle_emd' and t.target_name = p.target_name and p.property_name='Version'";

    /**
     * Reads category_prop_1 of the oracle_emd row with the bound emd_url.
     */
    private static final String GET_AGENT_OS_BY_EMDURL = "select category_prop_1 from "
            + "mgmt_targets where target_type='oracle_emd' and emd_url= ?";

    /**
     * Database targets on one host, including oracle_database and rac_database but leaving out
     * rows whose category_prop_3 is 'RACINST'.
     */
    private static final String ALL_DB_TARGET_BY_HOST_NAME = "select * from mgmt_targets where "
            + "host_name = ? and target_type in ('oracle_database', 'rac_database') and category_prop_3 <> 'RACINST'";

    /**
     * Ends at "in" so that a parenthesised placeholder list from getINClause can be appended
     * directly.
     */
    private static final String QUERY_GET_ALL_HOSTS_BY_NAME = "select * from mgmt_targets where "
            + " target_type='host' and target_name in";

    private static final String VAL_AGENT_QRY = "select * from mgmt_targets where emd_url = ? and target_type='oracle_emd'";

    /**
     * Also ends at "in"; each result row pairs a host target name with the emd_url stored on that
     * row.
     */
    private static final String QUERY_GET_EMD_URL_FOR_HOST = "select target_name, emd_url from mgmt_targets where target_type='host' and target_name in ";

    /**
     * Matches any cloud-service target that holds the given hosts through
     * 'app_composite_contains'; the CS name itself is not filtered.
     */
    private static final String QUERY_HOST_MEMBER_OF_ANOTHER_CS = "select assoc_target_name,source_target_name from mgmt$target_associations where source_target_type = "
            + "'oracle_exadata_cloud_service' and assoc_target_type='host' and assoc_def_name = 'app_composite_contains' and assoc_target_name in ";

    private static final String QUERY_GRID_MEMBER_OF_ANOTHER_CS = "select source_target_name from mgmt$target_associations where source_target_type = "
            + "'oracle_exadata_cloud_service' and assoc_target_type='oracle_exadata_grid' and assoc_def_name = 'app_composite_contains' and assoc_target_name = ? ";

    /**
     * The left join keeps every oracle_exadata target named in the list, so a cell with no
     * 'application_contains' association comes back with a null grid column.
     */
    private static final String QUERY_GET_CELL_GRID_MAPPING = "select mgt.target_name as cell,"
            + " assoc.source_target_name as grid from mgmt_targets mgt"
            + " left join mgmt$target_associations assoc "
            + " on mgt.target_name = assoc.assoc_target_name"
            + " and mgt.target_type = assoc.assoc_target_type  "
            + " and assoc.assoc_def_name = 'application_contains' where"
            + " mgt.target_type='oracle_exadata' " + " and mgt.target_name in ";

    /**
     * Every grid, host and database association of one cloud-service target, through either
     * 'app_composite_contains' or 'contains'.
     */
    private static final String QUERY_GET_ALL_ASSOCS_FOR_CS = "select assoc_target_name TARGET_NAME,"
            + "assoc_target_type TARGET_TYPE,assoc_def_name ASSOC"
            + " from mgmt$target_associations where source_target_type='oracle_exadata_cloud_service'"
            + " and assoc_target_type in ('oracle_exadata_grid', 'rac_database',"
            + " 'host','oracle_database')"
            + " and assoc_def_name in ('app_composite_contains', 'contains')"
            + " and source_target_name=? ";

    private static final String QUERY_GET_ALL_HOST_ASSOCS_FOR_CS = "select assoc_target_name TARGET_NAME,assoc_target_type TARGET_TYPE,assoc_def_name ASSOC "
            + "from mgmt$target_associations where source_target_type='oracle_exadata_cloud_service' "
            + "and assoc_target_type = 'host' and assoc_def_name = 'app_composite_contains' "
            + " and source_target_name=? ";

    /**
     * The first half lists the databases whose host is associated with the CS. The MINUS then
     * removes those the CS already holds through 'contains'. Both halves bind the CS name.
     */
    private static final String QUERY_GET_ALL_DBS_FOR_REFRESH = "select t.target_name TARGET_NAME, t.target_type TARGET_TYPE, assoc_host.assoc_target_name HOST_NAME from mgmt_targets "
            + "t, mgmt$target_associations  assoc_host where t.target_type in "
            + "('oracle_database', 'rac_database') and t.category_prop_3 <> 'RACINST' and assoc_host.assoc_def_name='app_composite_contains' and assoc_host.assoc_target_type = 'host' "
            + "and assoc_host.source_target_name = ? and assoc_host.source_target_type='oracle_exadata_cloud_service' and assoc_host.assoc_target_name = t.host_name  minus "
            + "select assoc_dbs.assoc_target_name TARGET_NAME, assoc_dbs.assoc_target_type TARGET_TYPE, t.host_name HOST_NAME from mgmt$target_associations assoc_dbs, mgmt_targets t "
            + " where assoc_dbs.assoc_def_name= 'contains' and assoc_dbs.assoc_target_type "
            + " in ('rac_database', 'oracle_database') and assoc_dbs.source_target_name = ? and assoc_dbs.source_target_type='oracle_exadata_cloud_service' and t.target_name=assoc_dbs.assoc_target_name and t.target_type = assoc_dbs.assoc_target_type";

    /**
     * Builds one ManageableEntity per row from TARGET_TYPE and TARGET_NAME; returns an empty list
     * when the host has no matching database rows.
     */
    public static List<ManageableEntity> getAllDBtargetsByHost(String host) throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        List<ManageableEntity> me = new ArrayList<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(ALL_DB_TARGET_BY_HOST_NAME);
            ps.setString(1, host);

            rs = ps.executeQuery();
            while (rs.next()) {
                ManageableEntity entity = new ManageableEntity(rs.getString("TARGET_TYPE"),
                        rs.getString("TARGET_NAME"));
                me.add(entity);
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return me;

    }

    /**
     * Returns true only when TargetManager yields a non-null instance; a TargetException is
     * reported as false rather than passed on.
     */
    public static boolean isTargetExists(String targetName, String targetType) {
        TargetManager targetManager = TargetManager.getInstance();
        try {
            TargetInstance instance = targetManager.getTargetInstance(targetName, targetType);
            if (instance == null) {
                return false;
            }
        } catch (TargetException e) {
            return false;
        }
        return true;
    }

    /**
     * True when at least one oracle_emd row carries this emd_url; only the presence of a row is
     * checked.
     */
    public static boolean isAgentValid(String emd_url) throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(VAL_AGENT_QRY);
            ps.setString(1, emd_url);

            rs = ps.executeQuery();
            if (!rs.next()) {
                return false;
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }

        return true;

    }

    /**
     * Maps host target name to emd_url. Hosts without a host target row are absent from the
     * result. Names listed twice get two placeholders, but the map keeps one entry.
     */
    public static Map<String, String> getEmdUrlByHostnames(List<String> hosts) throws SQLException {
        String inClause = getINClause(hosts);
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        Map<String, String> agents = new HashMap<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn
                    .prepareStatement(QUERY_GET_EMD_URL_FOR_HOST + inClause);
            int index = 1;
            for (String host : hosts) {
                ps.setString(index, host);
                index++;
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                agents.put(rs.getString("target_name"), rs.getString("emd_url"));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return agents;
    }

    public static Set<String> getAllHostsByHostnames(List<String> hosts) throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        Set<String> hostnames = new HashSet<>();
        // Returns before building the placeholder list, so a null or empty input never reaches the
        // database and yields an empty set.
        if (hosts == null || hosts.isEmpty()) {
            return hostnames;
        }
        String inClause = getINClause(hosts);

        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn
                    .prepareStatement(QUERY_GET_ALL_HOSTS_BY_NAME + inClause);
            int index = 1;
            for (String host : hosts) {
                ps.setString(index, host);
                index++;
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                // The set holds only the names that exist as host targets, so comparing it with
                // the input shows which requested hosts are unknown.
                hostnames.add(rs.getString("target_name"));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return hostnames;
    }

    /**
     * Maps each host to the name of a cloud-service target that contains it. If several do,
     * HashMap.put keeps the last row read.
     */
    public static Map<String, String> getHostsPartOfAnotherCS(List<String> hosts)
            throws SQLException {
        String inClause = getINClause(hosts);
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        Map<String, String> hostCsMapping = new HashMap<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn
                    .prepareStatement(QUERY_HOST_MEMBER_OF_ANOTHER_CS + inClause);
            int index = 1;
            for (String host : hosts) {
                ps.setString(index, host);
                index++;
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                hostCsMapping.put(rs.getString("assoc_target_name"),
                        rs.getString("source_target_name"));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return hostCsMapping;
    }

    /**
     * Returns the first row's CS name, or null when no cloud service contains the grid. The query
     * has no ORDER BY, so with several rows the one returned is whichever the database yields
     * first.
     */
    public static String getGridPartOfAnotherCS(String gridName) throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn
                    .prepareStatement(QUERY_GRID_MEMBER_OF_ANOTHER_CS);
            ps.setString(1, gridName);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            return rs.getString("source_target_name");
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Placeholders are bound from getCellName in list order. A cell with no grid association maps
     * to null, and cells that are not oracle_exadata targets are absent. A cell in several grids
     * keeps the last grid read.
     */
    public static Map<String, String> getCellToGridMapping(List<CellTarget> cells)
            throws SQLException {
        String inClause = getINClause(cells);
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        Map<String, String> hostCsMapping = new HashMap<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn
                    .prepareStatement(QUERY_GET_CELL_GRID_MAPPING + inClause);
            int index = 1;
            for (CellTarget instance : cells) {
                ps.setString(index, instance.getCellName());
                index++;
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                hostCsMapping.put(rs.getString("cell"), rs.getString("grid"));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return hostCsMapping;
    }

    /**
     * Creates all targets in one call and commits on the shared execution-context connection. Any
     * failure rolls back and is wrapped.
     */
    public static void createEntities(List<Target> targets) throws ServiceException {
        // Declared outside the try so both catch blocks can roll it back; it stays null if
        // getConnection fails, and rollback then does nothing.
        Connection conn = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            conn = executionContext.getConnection();
            // A null or empty target list reaches EntityManager as a null array, because
            // convertToManageableEntities returns null in that case.
            EntityManager.instance().createEntities(conn, convertToManageableEntities(targets),
                    true);
            conn.commit();
        } catch (SQLException sqle) {
            rollback(conn);
            throw new ServiceException(sqle);
        } catch (Throwable e) {
            rollback(conn);
            throw new ServiceException(e);
        }
    }

    /**
     * Rebuilds each stored association as an AssocInstance with the CS as source, the row's type
     * and name as destination, and the row's ASSOC value as association type.
     */
    public static List<AssocInstance> getAllAssocsByCs(String csName) throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        List<AssocInstance> assocs = new ArrayList<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(QUERY_GET_ALL_ASSOCS_FOR_CS);
            ps.setString(1, csName);

            rs = ps.executeQuery();

            // Created once and shared as the source of every AssocInstance in the returned list.
            ManageableEntity src = new ManageableEntity("oracle_exadata_cloud_service", csName);
            while (rs.next()) {
                ManageableEntity dest = new ManageableEntity(rs.getString("TARGET_TYPE"),
                        rs.getString("TARGET_NAME"));
                AssocInstance assoc = new AssocInstance();
                assoc.setAssocType(rs.getString("ASSOC"));
                assoc.setDestination(dest);
                assoc.setSource(src);
                assocs.add(assoc);
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return assocs;
    }

    /**
     * Returns the names of hosts held by the CS through 'app_composite_contains'; the set is empty
     * when there are none.
     */
    public static Set<String> getAllHostAssocsByCs(String csName) throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        Set<String> hosts = new HashSet<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(QUERY_GET_ALL_HOST_ASSOCS_FOR_CS);
            ps.setString(1, csName);

            rs = ps.executeQuery();

            while (rs.next()) {
                hosts.add(rs.getString("TARGET_NAME"));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return hosts;
    }

    public static List<Triplet<String, String, String>> getAllDatabasesForRefresh(String csName)
            throws SQLException {
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        List<Triplet<String, String, String>> databasesToRefresh = new ArrayList<>();
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();

            ps = (OraclePreparedStatement) conn.prepareStatement(QUERY_GET_ALL_DBS_FOR_REFRESH);
            // Both placeholders take the same CS name: index 1 selects databases on the CS's
            // hosts, and index 2 selects databases the CS already contains.
            ps.setString(1, csName);
            ps.setString(2, csName);

            rs = ps.executeQuery();

            while (rs.next()) {
                // Each Triplet holds the target name, the target type and the host name, in that
                // order.
                databasesToRefresh.add(Triplet.of(rs.getString("TARGET_NAME"),
                        rs.getString("TARGET_TYPE"), rs.getString("HOST_NAME")));
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return databasesToRefresh;
    }

    /**
     * Returns null when TargetManager throws a TargetException. Otherwise it wraps the instance
     * and sets its agent URL from the agent that monitors the instance's host, looked up with
     * target type "host".
     */
    public static ExaCSTarget getExaCSTarget(String targetName) {
        TargetManager targetManager = TargetManager.getInstance();
        ExaCSTarget cSTarget = null;
        try {
            TargetInstance inst = targetManager.getTargetInstance(targetName,
                    "oracle_exadata_cloud_service");
            cSTarget = new ExaCSTarget(inst);
            cSTarget.setAgentUrl(targetManager.getAgentEmdUrl(inst.getHost(), "host"));
        } catch (TargetException e) {
            return null;
        }
        return cSTarget;
    }

    /**
     * Converts each Target through toManageableEntity into an array of the same size and order.
     * Returns null, not an empty array, when the list is null or empty.
     */
    private static ManageableEntity[] convertToManageableEntities(List<? extends Target> targets) {
        ManageableEntity[] entities = null;
        if (targets != null && !targets.isEmpty()) {
            entities = new ManageableEntity[targets.size()];
            int i = 0;
            for (Target tgt : targets) {
                entities[i++] = tgt.toManageableEntity();
            }
        }
        return entities;
    }

    /**
     * Logs a rollback failure instead of throwing it, so the caller's original exception is the
     * one that reaches ServiceException.
     */
    private static void rollback(Connection conn) {
        if (conn != null) {
            try {
                conn.rollback();
            } catch (SQLException sqle) {
                LOGGER.severe("Error while rollback", sqle);
            }
        }
    }

    // Builds a parenthesised list of bind placeholders, one per item.
    private static String getINClause(Collection<? extends Object> items) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("(");
        boolean firstElement = true;
        // Only the size is used, never the items; for three items the loop writes "?", ",?" and
        // ",?", giving "(?,?,?)".
        for (int i = 0; i < items.size(); i++) {
            queryBuilder.append((firstElement) ? "?" : ",?");
            firstElement = false;
        }
        queryBuilder.append(")");
        return queryBuilder.toString();
    }

    /**
     * Uses the execution-context connection; the overload below accepts any connection supplied by
     * the caller.
     */
    public static String getAgentXaPluginVersion(String emdUrl) throws SQLException {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        return getAgentXaPluginVersion(conn, emdUrl);
    }

    /**
     * Returns column 1 of the first row, the deployed version of the XA_PLUGIN_ID plugin on the
     * agent with this emd_url, or null when no row matches.
     */
    public static String getAgentXaPluginVersion(Connection conn, String emdUrl) throws SQLException {
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try {
            pStmt = conn.prepareStatement(GET_AGENT_VI_PLUGIN_VERSION_BY_EMDURL);
            pStmt.setString(1, emdUrl);
            rSet = pStmt.executeQuery();
            if (!rSet.next()) {
                return null;
            }
            return rSet.getString(1);
        } finally {
            JDBCUtil.close(pStmt, rSet);
        }
    }
    
    /**
     * Returns the agent's 'Version' property value, or null when the emd_url matches no agent row.
     */
    public static String getAgentVersion(String emdUrl) throws SQLException {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try {
            pStmt = conn.prepareStatement(GET_AGENT_VERSION_BY_EMDURL);
            pStmt.setString(1, emdUrl);
            rSet = pStmt.executeQuery();
            if (!rSet.next()) {
                return null;
            }
            return rSet.getString(1);
        } finally {
            JDBCUtil.close(pStmt, rSet);
        }
    }

    /**
     * Returns the agent row's category_prop_1 value, or null when no oracle_emd row has this
     * emd_url.
     */
    public static String getAgentOS(String emdUrl) throws SQLException {
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try {
            pStmt = conn.prepareStatement(GET_AGENT_OS_BY_EMDURL);
            pStmt.setString(1, emdUrl);
            rSet = pStmt.executeQuery();
            if (!rSet.next()) {
                return null;
            }
            return rSet.getString(1);
        } finally {
            JDBCUtil.close(pStmt, rSet);
        }
    }

    /**
     * Returns -2 when no plugin version row exists. Otherwise it returns whatever
     * VersionUtil.compareVersions gives for the installed and requested versions, passing the
     * fixed argument 4.
     */
    public static int compareAgentXaPluginVersion(String emdUrl, String compareToVersion)
            throws SQLException {
        String currentAgentPluginVersion = getAgentXaPluginVersion(emdUrl);
        if (currentAgentPluginVersion == null) {
            return -2;
        }
        return VersionUtil.compareVersions(currentAgentPluginVersion, compareToVersion,
                4);
    }
    
    /**
     * Follows the same path as compareAgentXaPluginVersion but uses the agent's 'Version'
     * property: -2 when absent, otherwise the VersionUtil.compareVersions result.
     */
    public static int compareAgentVersion(String emdUrl, String compareToVersion)
            throws SQLException {
        String currentAgentPluginVersion = getAgentVersion(emdUrl);
        if (currentAgentPluginVersion == null) {
            return -2;
        }
        return VersionUtil.compareVersions(currentAgentPluginVersion, compareToVersion,
                4);
    }

    /**
     * True only when a value was found and String.equals matches it exactly, case included; a
     * missing agent row gives false.
     */
    public static boolean compareAgentOS(String emdUrl, String compareToOS) throws SQLException {
        String currentAgentType = getAgentOS(emdUrl);
        if (currentAgentType != null && currentAgentType.equals(compareToOS)) {
            return true;
        }
        return false;
    }
}
