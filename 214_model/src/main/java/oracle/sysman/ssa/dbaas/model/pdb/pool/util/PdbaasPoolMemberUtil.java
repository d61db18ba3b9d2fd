/*
 * Reads the membership of a database pool from repository tables and turns it into counts,
 * constraint values and member beans. Every method is static and keeps no state between calls;
 * each query method takes a caller's open connection, runs parameterized SQL on it, and closes
 * only its own statements and result sets, never the connection. The listing methods pass every
 * row to addMember, which chooses the member's parent, applies the SSA-only filter and appends a
 * PdbaasPoolMemberBean. getPoolConstraintValues reads no database and works only on the resource
 * provider's placement constraints.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.PlacementConstraint;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;

public class PdbaasPoolMemberUtil
{
    /**
     * Counts rows of the pool-to-database association for one pool name and type; the count lands
     * in slot 0 of getGeneralInfo's result.
     */
    private static final String GENERAL_INFO_QUERY_DB = "select count(*) from pdbaas_pool_db_assoc where pool_target_name = ? and  pool_target_type = ?";
    /**
     * Counts distinct hosts rather than rows, so two pool databases on one host add only 1 to slot
     * 1.
     */
    private static final String GENERAL_INFO_QUERY_HOST = "select count(distinct(host_guid)) from pdbaas_pool_db_assoc where pool_target_name = ?  and  pool_target_type = ?";
    /**
     * The inner join to the service instance table counts only PDBs that also appear as service
     * instances, matched by GUID.
     */
    private static final String GENERAL_INFO_QUERY_PDB = "select count(*) from pdbaas_pdb_cdb_host_assoc pdbassoc, gp_cfw_svc_instances svc_inst where pool_target_name = ?  and pool_target_type = ? AND svc_inst.instance_guid = pdbassoc.target_guid";

    /**
     * Lists database members of the pool; the DB_* and IS_SSA_PDB columns are NULL here, so
     * addMember picks the pool columns as the parent and reads isSsaPdb as false. The join to the
     * availability view has no outer marker, so a member without an availability row is left out.
     * The status table is outer joined and NVL fills in ACTIVE when a member has no status row.
     */
    private static final String GET_TARGET_MEMBERS_QUERY1 = "  SELECT assoc.TARGET_GUID,\n" +
                                                            "    assoc.TARGET_NAME,\n" +
                                                            "    assoc.TARGET_TYPE,\n" +
                                                            "    NULL AS DB_TARGET_GUID,\n" +
                                                            "    NULL AS DB_TARGET_NAME,\n" +
                                                            "    NULL AS DB_TARGET_TYPE,\n" +
                                                            "    assoc.POOL_TARGET_GUID,\n" +
                                                            "    assoc.POOL_TARGET_NAME,\n" +
                                                            "    assoc.POOL_TARGET_TYPE,\n" +
                                                            "    assoc.HOST_GUID                AS HOST_TARGET_GUID,\n" +
                                                            "    assoc.HOST_NAME                AS HOST_TARGET_NAME,\n" +
                                                            "    assoc.HOST_TYPE                AS HOST_TARGET_TYPE,\n" +
                                                            "    assoc.TARGET_STATUS            AS STATUS,\n" +
                                                            "    avail.availability_status_code AS HOST_STATUS,\n" +
                                                            "    NULL                           AS IS_SSA_PDB,\n" +
                                                            "    assoc.OWNER,\n" +
                                                            "     NVL(pool_member_status.STATUS, 'ACTIVE') as MEMBER_STATUS   FROM PDBAAS_POOL_DB_ASSOC assoc,\n" +
                                                            "   SSA_POOL_MEMBER_STATUS pool_member_status, " +
                                                            "    mgmt$availability_current avail\n" +
                                                            "  WHERE POOL_TARGET_NAME = ?\n" +
                                                            "  AND POOL_TARGET_TYPE   = ?\n" +
                                                            " and assoc.TARGET_GUID = pool_member_status.MEMBER_GUID (+) " +
                                                            "  AND assoc.target_guid  = avail.target_guid";

    /**
     * Lists members from the PDB/CDB/host association; IS_SSA_PDB is 1 when a matching oracle_pdb
     * service instance exists through the outer join, else 0. The pdbNon subquery holds oracle_pdb
     * targets whose IS_ROOT property is not YES.
     */
    private static final String GET_TARGET_MEMBERS_QUERY2 = "select da.TARGET_GUID, da.TARGET_NAME, da.TARGET_TYPE, da.DB_TARGET_GUID, da.DB_TARGET_NAME, da.DB_TARGET_TYPE, da.POOL_TARGET_GUID, da.POOL_TARGET_NAME, POOL_TARGET_TYPE, HOST_TARGET_GUID, HOST_TARGET_NAME, HOST_TARGET_TYPE, TARGET_STATUS as STATUS, HOST_STATUS, decode(req.INSTANCE_GUID, null, 0, 1) as IS_SSA_PDB, da.OWNER,  " +
                                                            " NVL(pm.status,'ACTIVE') as MEMBER_STATUS    " +
                                                            "from PDBAAS_PDB_CDB_HOST_ASSOC da, gp_cfw_svc_instances req, " +
                                                            " (select t.target_guid as guid from mgmt$target t,mgmt$target_properties props where t.target_guid = props.target_guid and t.target_type='oracle_pdb' and property_name='IS_ROOT' and upper(property_value) <>'YES') pdbNon, " +
                                                            "  SSA_POOL_MEMBER_STATUS pm where req.INSTANCE_GUID(+) = da.TARGET_GUID and req.INSTANCE_TYPE(+) = 'oracle_pdb' and pdbNon.guid = da.TARGET_GUID(+) and POOL_TARGET_NAME = ? and POOL_TARGET_TYPE = ? AND pm.member_guid(+) = da.target_guid";

    /**
     * Run by getAllTargetMembersForRollback where getAllTargetMembers runs QUERY2; its SQL text is
     * the same as QUERY2's, so both methods return the same rows for the same arguments.
     */
    private static final String GET_TARGET_MEMBERS_QUERY3 = "select da.TARGET_GUID, da.TARGET_NAME, da.TARGET_TYPE, da.DB_TARGET_GUID, da.DB_TARGET_NAME, da.DB_TARGET_TYPE, da.POOL_TARGET_GUID, da.POOL_TARGET_NAME, POOL_TARGET_TYPE, HOST_TARGET_GUID, HOST_TARGET_NAME, HOST_TARGET_TYPE, TARGET_STATUS as STATUS, HOST_STATUS, decode(req.INSTANCE_GUID, null, 0, 1) as IS_SSA_PDB, da.OWNER,  " +
                                                            " NVL(pm.status,'ACTIVE') as MEMBER_STATUS    " +
                                                            "from PDBAAS_PDB_CDB_HOST_ASSOC da, gp_cfw_svc_instances req, " +
                                                            " (select t.target_guid as guid from mgmt$target t,mgmt$target_properties props where t.target_guid = props.target_guid and t.target_type='oracle_pdb' and property_name='IS_ROOT' and upper(property_value) <>'YES') pdbNon, " +
                                                            "  SSA_POOL_MEMBER_STATUS pm where req.INSTANCE_GUID(+) = da.TARGET_GUID and req.INSTANCE_TYPE(+) = 'oracle_pdb' and pdbNon.guid = da.TARGET_GUID(+) and POOL_TARGET_NAME = ? and POOL_TARGET_TYPE = ? AND pm.member_guid(+) = da.target_guid";

    /**
     * Selects one PDB's details by service instance name and, unlike the member queries, has no
     * MEMBER_STATUS column, which is why addMember reads that column only for non-oracle_pdb rows.
     */
    private static final String GET_PDB_DETAILS = "select POOL_TARGET_NAME,POOL_TARGET_TYPE, da.TARGET_GUID, da.TARGET_NAME, da.TARGET_TYPE, " +
                                                  "     da.DB_TARGET_GUID, da.DB_TARGET_NAME, da.DB_TARGET_TYPE, " +
                                                  "     da.POOL_TARGET_GUID, da.POOL_TARGET_NAME, POOL_TARGET_TYPE, " +
                                                  "     HOST_TARGET_GUID, HOST_TARGET_NAME, HOST_TARGET_TYPE, " +
                                                  "     TARGET_STATUS as STATUS, HOST_STATUS, decode(req.INSTANCE_GUID, null, 0, 1) as IS_SSA_PDB, da.OWNER " +
                                                  "     from PDBAAS_PDB_CDB_HOST_ASSOC da, gp_cfw_svc_instances req, " +
                                                  "      (select t.target_guid as guid from mgmt$target t,mgmt$target_properties props where t.target_guid = props.target_guid and " +
                                                  "     t.target_type='oracle_pdb' and property_name='IS_ROOT' and upper(property_value) <>'YES') pdbNon " +
                                                  "     where req.INSTANCE_GUID(+) = da.TARGET_GUID " +
                                                  "     and req.INSTANCE_TYPE(+) = 'oracle_pdb' " +
                                                  "     and pdbNon.guid = da.TARGET_GUID(+) " +
                                                  "     and req.instance_name = ?";


    /**
     * The class has only static members, so an instance holds no state.
     */
    public PdbaasPoolMemberUtil()
    {
        super();
    }

    /**
     * Returns a five-slot array indexed by constraint: 0 MAX_PDB_SERVICES, 1 PDBS_USE_WORKLOAD, 2
     * MAX_MEMORY_USAGE_BY_PDBS, 3 MAX_CPU_USAGE_BY_PDBS, 4 PDBS_ENFORCE_CPU. A slot whose
     * constraint is absent stays null, and when isNullOrEmpty reports the list empty, all five
     * stay null.
     */
    public static String[] getPoolConstraintValues(ResourceProvider resourceProvider)
    {

        String constraints[] = new String[5];
        List<PlacementConstraint> constraintList = resourceProvider.getPlacementConstraints();

        if (!oracle.sysman.ssa.common.model.util.SsaCommonUtil.isNullOrEmpty(constraintList))
        {
            for (PlacementConstraint constraint : constraintList)
            {
                String constraintName = constraint.getValueHolder().getValueDescriptor().getName();
                // The value is cast to String, so a constraint holding another type fails here
                // with ClassCastException even if its name matches none of the five.
                String constraintValue = (String) constraint.getValueHolder().getValue();
                // Names are compared case-sensitively and unknown names are skipped; if one name
                // appears twice, the later value overwrites the earlier one in its slot.
                if ("MAX_PDB_SERVICES".equals(constraintName))
                {
                    constraints[0] = constraintValue;
                }
                else if ("PDBS_USE_WORKLOAD".equals(constraintName))
                {
                    constraints[1] = constraintValue;
                }
                else if ("MAX_MEMORY_USAGE_BY_PDBS".equals(constraintName))
                {
                    constraints[2] = constraintValue;
                }
                else if ("MAX_CPU_USAGE_BY_PDBS".equals(constraintName))
                {
                    constraints[3] = constraintValue;
                }
                else if ("PDBS_ENFORCE_CPU".equals(constraintName))
                {
                    constraints[4] = constraintValue;
                }
            }
        }
        return constraints;
    }

    // returns number of associated dbs in 0, number of related hosts in 1 and number of pdbs in 2
    public static int[] getGeneralInfo(Connection conn,
                                       String parentTargetName,
                                       String parentTargetType) throws SQLException
    {

        // Stays null until the first query runs, but any SQLException is rethrown, so a caller
        // never receives null.
        int[] info = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            //get db number
            stmt = conn.prepareStatement(GENERAL_INFO_QUERY_DB);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);

            rs = stmt.executeQuery();
            // Slots start at 0, and each count(*) query returns exactly one row, so every slot
            // ends up holding the query's count.
            info = new int[3];
            if (rs.next())
            {
                info[0] = rs.getInt(1);
            }
            // Each statement must be closed before the variable is reassigned, because the finally
            // block closes only the last statement and result set.
            JDBCUtil.close(stmt, rs);

            //get distinct hosts number
            stmt = conn.prepareStatement(GENERAL_INFO_QUERY_HOST);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                // Example: pool databases A and B on host h1 and C on host h2 give 3 in slot 0 and
                // 2 in slot 1.
                info[1] = rs.getInt(1);
            }
            JDBCUtil.close(stmt, rs);

            //get number of pdbs that are service instances
            stmt = conn.prepareStatement(GENERAL_INFO_QUERY_PDB);
            stmt.setString(1, parentTargetName);
            stmt.setString(2, parentTargetType);
            rs = stmt.executeQuery();
            if (rs.next())
            {
                info[2] = rs.getInt(1);
            }
        }
        catch (SQLException se)
        {
            // The trace is printed and the same exception is rethrown, so callers still see the
            // failure.
            se.printStackTrace();
            throw se;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return info;
    }

    /**
     * Builds one list from two queries: database members from QUERY1 first, then PDB/CDB members
     * from QUERY2, in that order. With showOnlySsaPdb true, oracle_pdb rows that are not SSA
     * instances are dropped, while rows of other types are kept. With no catch block, a failing
     * query propagates its SQLException and the partly built list is discarded.
     */
    public static List<PdbaasPoolMemberBean> getAllTargetMembers(String poolTargetName,
                                                                 String poolTargetType,
                                                                 Connection conn,
                                                                 boolean showOnlySsaPdb) throws SQLException
    {

        List<PdbaasPoolMemberBean> allMemberTargets = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = conn.prepareStatement(GET_TARGET_MEMBERS_QUERY1);
            stmt.setString(1, poolTargetName);
            stmt.setString(2, poolTargetType);
            rs = stmt.executeQuery();

            allMemberTargets = new ArrayList<PdbaasPoolMemberBean>();

            while (rs.next())
            {
                addMember(rs, allMemberTargets, showOnlySsaPdb);
            }
            // Closes the first statement before the second replaces it; otherwise only the second
            // would be closed in finally.
            JDBCUtil.close(stmt, rs);
            stmt = conn.prepareStatement(GET_TARGET_MEMBERS_QUERY2);
            stmt.setString(1, poolTargetName);
            stmt.setString(2, poolTargetType);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                addMember(rs, allMemberTargets, showOnlySsaPdb);
            }
        }

        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return allMemberTargets;
    }

    /**
     * Follows the same steps as getAllTargetMembers, except that the second pass runs QUERY3.
     */
    public static List<PdbaasPoolMemberBean> getAllTargetMembersForRollback(String poolTargetName,
                                                                            String poolTargetType,
                                                                            Connection conn,
                                                                            boolean showOnlySsaPdb) throws SQLException
    {
        List<PdbaasPoolMemberBean> allMemberTargets = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = conn.prepareStatement(GET_TARGET_MEMBERS_QUERY1);
            stmt.setString(1, poolTargetName);
            stmt.setString(2, poolTargetType);
            rs = stmt.executeQuery();

            allMemberTargets = new ArrayList<PdbaasPoolMemberBean>();

            while (rs.next())
            {
                addMember(rs, allMemberTargets, showOnlySsaPdb);
            }
            JDBCUtil.close(stmt, rs);
            stmt = conn.prepareStatement(GET_TARGET_MEMBERS_QUERY3);
            stmt.setString(1, poolTargetName);
            stmt.setString(2, poolTargetType);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                addMember(rs, allMemberTargets, showOnlySsaPdb);
            }
        }

        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return allMemberTargets;
    }


    /**
     * Turns the current row into a member bean and appends it; the caller moves the cursor, and
     * this method reads only the row that cursor is on. Every column named here must exist in the
     * query that produced the row, or getString throws SQLException.
     */
    private static void addMember(ResultSet rs,
                                  List<PdbaasPoolMemberBean> allMemberTargets,
                                  boolean showOnlySsaPdb) throws SQLException
    {
        String targetName = rs.getString("target_name");
        String targetType = rs.getString("target_type");
        String targetGuid = rs.getString("target_guid");
        String dbTargetGuid = rs.getString("db_target_guid");
        String poolTargetGuid = rs.getString("pool_target_guid");
        String parentHostName = rs.getString("host_target_name");
        String parentHostType = rs.getString("host_target_type");
        String targetStatus = rs.getString("status");
        String parentHostStatus = rs.getString("host_status");
        // getBoolean yields false for a SQL NULL, as QUERY1 returns, and true for the 1 that
        // decode returns for SSA instances.
        boolean isSsaPdb = rs.getBoolean("is_ssa_pdb");
        String owner = rs.getString("owner");
        String parentTargetName = null;
        String parentTargetType = null;
        String parentTargetGuid = null;

        // The parent is the database when a DB GUID is present, else the pool when a pool GUID is
        // present, else all three parent fields stay null. QUERY1 rows carry a NULL DB GUID, so
        // database members get the pool as their parent.
        if (!oracle.sysman.ssa.common.model.util.SsaCommonUtil.isNullOrEmpty(dbTargetGuid))
        {
            parentTargetName = rs.getString("db_target_name");
            parentTargetType = rs.getString("db_target_type");
            parentTargetGuid = rs.getString("db_target_guid");

        }
        else if (!oracle.sysman.ssa.common.model.util.SsaCommonUtil.isNullOrEmpty(poolTargetGuid))
        {
            parentTargetName = rs.getString("pool_target_name");
            parentTargetType = rs.getString("pool_target_type");
            parentTargetGuid = rs.getString("pool_target_guid");
        }

        // Example: an oracle_pdb row with isSsaPdb false is kept when showOnlySsaPdb is false and
        // dropped when it is true; a database row is kept in both cases. The last clause holds
        // whenever the first two fail, so SSA PDBs pass.
        if (!"oracle_pdb".equals(targetType) || (!showOnlySsaPdb) || (showOnlySsaPdb && isSsaPdb))
        {
            PdbaasPoolMemberBean member = new PdbaasPoolMemberBean(targetName,
                                                                   targetType,
                                                                   targetGuid,
                                                                   parentTargetName,
                                                                   parentTargetType,
                                                                   parentTargetGuid,
                                                                   parentHostName,
                                                                   parentHostType,
                                                                   parentHostStatus,
                                                                   targetStatus,
                                                                   isSsaPdb,
                                                                   owner);
            // member status is only selected by the pool member queries, not by the pdb details query
            if (!"oracle_pdb".equals(targetType))
                member.setActiveStatus(rs.getString("MEMBER_STATUS"));
            allMemberTargets.add(member);

        }

    }

    /*
     * The following utility method is to find out whether we are creating
     * the pool on RAC Databases. We are determining by checking the target type
     * of a member contained in the pool, like rac_database
     */

    public static boolean isRACPool(Connection conn,
                                    String poolName,
                                    String poolType) throws SQLException
    {
        // rownum <= 1 fetches at most one contained member, so the result depends on the type of
        // whichever member the database returns first.
        String sql =
            "select ASSOC_TARGET_TYPE from  MGMT$TARGET_ASSOCIATIONS where  ASSOC_DEF_NAME='contains' and  SOURCE_TARGET_NAME=? and  SOURCE_TARGET_TYPE=? and rownum <= 1";
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        // Stays false when the pool contains no members, because the loop then never runs.
        boolean isRac = false;

        try
        {
            pstmt = conn.prepareStatement(sql);
            pstmt.setString(1, poolName);
            pstmt.setString(2, poolType);
            rs = pstmt.executeQuery();
            while (rs.next())
            {
                // The type match ignores case, so RAC_DATABASE also counts.
                if (rs.getString(1).equalsIgnoreCase("rac_database"))
                {
                    isRac = true;
                }
            }
        }

        finally
        {
            JDBCUtil.close(pstmt, rs);

        }
        return isRac;
    }


    /**
     * Fetches the rows whose service instance name equals the given name and builds beans from
     * them through addMember. It passes true for showOnlySsaPdb, so an oracle_pdb row is kept only
     * when it is an SSA instance. An empty list, not null, is returned when nothing matches.
     */
    public static List<PdbaasPoolMemberBean> getPDBData(String pdbTargetName, Connection conn) throws SQLException {

        List<PdbaasPoolMemberBean> allMemberTargets = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = conn.prepareStatement(GET_PDB_DETAILS);
            stmt.setString(1, pdbTargetName);
            rs = stmt.executeQuery();

            allMemberTargets = new ArrayList<PdbaasPoolMemberBean>();

            while (rs.next())
            {
                addMember(rs, allMemberTargets, true);
            }
        }

        finally
        {
            JDBCUtil.close(stmt, rs);
        }

        return allMemberTargets;
    }

}
