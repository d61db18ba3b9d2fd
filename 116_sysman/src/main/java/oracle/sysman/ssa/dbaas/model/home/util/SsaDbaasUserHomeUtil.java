/*
 * Reads per-user self-service database figures from the repository through the connection of the
 * current execution context: how many DBAAS instances a user has, how many expire soon, and how
 * much memory and storage their databases use. Each query method prepares a fixed SQL string,
 * binds the user name into its placeholders, reads one column of the first row and closes the
 * statement and result set in a finally block, so a query with no row yields zero. The count and
 * memory methods share one private reader that binds a second placeholder only for the memory
 * query, while storage has its own reader that always binds two. Separate helpers check a
 * repository role for a user, read a yes/no template flag from a procedure configuration, and list
 * distinct zones.
 */
package oracle.sysman.ssa.dbaas.model.home.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.home.beans.SsaUserZone;

public class SsaDbaasUserHomeUtil 
{
    private static final Logger logger =Logger.getLogger(SsaDbaasUserHomeUtil.class);
    
    /**
     * Counts DBAAS creation requests made by the bound user that are scheduled, scheduling, in
     * progress, executing or succeeded; requests in any other status are left out, so
     * getServiceInstanceCount treats only these as created.
     */
    private static final String instanceQueryString = "select COUNT(*) as InstanceCount from ssa_requests a, ssa_request_types b, ssa_lifecycle_types c " + 
                                  "  where a.request_type_id = b.request_type_id " + 
                                  " and upper(b.request_type_name) = upper('DBAAS') " + 
                                  " and a.created_by = ? " + 
                                  " and a.status in ('SCHEDULED','SCHEDULING','IN_PROGRESS','EXECUTING','SUCCESS') and a.lifecycle_type_id = c.lifecycle_type_id and c.lifecycle_type_name = 'CREATE' ";
    /**
     * Counts successful DBAAS deletion requests by the bound user whose begin date is already
     * past; getServiceInstanceCount subtracts this from the creation count.
     */
    private static final String deletedInstanceQueryString = "select COUNT(*) as DeletedInstanceCount from ssa_requests a, ssa_request_types b, ssa_lifecycle_types c " + 
                                                "                            where a.request_type_id = b.request_type_id " + 
                                                "                            and upper(b.request_type_name) = upper('DBAAS') " + 
                                                "                            and a.created_by = ? " + 
                                                "                            and (a.begin_date < sysdate) " + 
                                                "                            and a.status in ('SUCCESS') " + 
                                                "                            and a.lifecycle_type_id = c.lifecycle_type_id " + 
                                                "                           and c.lifecycle_type_name = 'DELETE' ";    
    private static final String EM_SSA_ADMIN_ROLE = "EM_SSA_ADMINISTRATOR";   
    
    /**
     * Takes no bind values, so it returns every distinct zone name and type reached through a
     * chargeback_child association, not zones filtered by one user.
     */
    private static final String SSA_USER_ZONES_QUERY = "SELECT UNIQUE tgt.zone_name, tgt.zone_type " + 
                                                                        "      FROM gc_assoc_all_inst_inverse assoc, " + 
                                                                        "       ssa_xaas_zone_objects tgt " + 
                                                                        "      WHERE assoc.assoc_type = 'chargeback_child' " + 
                                                                        "      AND assoc.source_me_guid = tgt.zone_guid"; 
    
    /**
     * Counts the user's DBAAS service instances whose UTC end date is no later than now plus days;
     * Oracle date arithmetic adds whole days, so days = 7 counts instances ending within a week,
     * and the <= test also counts instances whose end date has already passed. Returns 0 when the
     * query gives no row.
     */
    public static int getNumInstanceExpirationForUser(String userName, int days) throws SQLException
    {
        String queryStr = "select COUNT(*) as InstanceCount from gp_cfw_svc_instances where create_req_owner = ? "
                                + "and inst_end_date_utc <= MGMT_GLOBAL.SYSDATE_UTC + ? and family_internal_name = 'DBAAS'";
        
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        int rv = 0;
        
        try
        {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        // The connection comes from the execution context and is not closed here; only the
        // statement and result set are passed to JDBCUtil.close below.
        Connection conn = context.getConnection();        
        
        pStmt = conn.prepareStatement(queryStr);
        pStmt.setString(1, userName);
        pStmt.setInt(2, days);
        rs = pStmt.executeQuery();
        if(null!=rs && rs.next())
        {
            rv = rs.getInt("InstanceCount");
        }
        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
        }
        
        return rv;
    }  
    
    /**
     * Sums the maximum SGA size over the user's requested single-instance databases and the
     * instances of their requested RAC databases, then divides by 1024, so a sum of 2048 returns
     * 2.0. Both union branches filter on the same owner, which is why getQuotaUsageForUser binds a
     * second placeholder for the TOTALSGA column.
     */
    public static double getMemoryUsageForUser(String userName) throws SQLException
    {
        final String sgaQuery = "select SUM(sga.sgasize) TOTALSGA "
                                        + "from MGMT$DB_SGA_ALL " +
                                         "      sga, MGMT$ECM_CURRENT_SNAPSHOTS ecm, GC_MANAGEABLE_ENTITIES " +
                                            "    gme where gme.entity_name in " + 
                                        " ((select gme.entity_name assoc_target_name " + 
                                        " from  GC_MANAGEABLE_ENTITIES   gme, SSA_REQUEST_TARGETS      srt " + 
                                        " where gme.entity_type IN ('oracle_database') "                                        
                                        + "and srt.target_guid = gme.entity_guid " + 
                                        " and gme.owner = ? " + 
                                        " union " + 
                                        "select assoc_target_name " + 
                                        "from mgmt$target_associations assoc, GC_MANAGEABLE_ENTITIES   gme, SSA_REQUEST_TARGETS      srt " + 
                                        " where assoc.source_target_type IN ('rac_database') "                                        
                                            + "and lower(assoc.assoc_def_name) = 'rac_instance' " + 
                                        " and " + 
                                        "assoc.source_target_name = gme.entity_name " + 
                                        " and gme.parent_me_guid  = srt.target_guid " + 
                                        " and " + 
                                        "gme.owner = ?)) " + 
                                        " and sga.snapshot_guid = ecm.ecm_snapshot_id and gme.entity_type IN ('oracle_database', 'rac_database') " + 
                                        " and ecm.target_guid = gme.entity_guid and UPPER(sganame) like ('MAXIMUM SGA%') ";
        
        // When no snapshot row matches, SUM yields SQL NULL, getDouble reads it as 0 and the
        // method returns 0.0.
        return (getQuotaUsageForUser(sgaQuery, userName, "TOTALSGA")/1024.0);
    }
    
    /**
     * Adds up ALLOCATED_GB from the latest DATABASE_SIZE metrics of the user's requested
     * databases; the first branch drops oracle_database targets that are RAC instances, so a RAC
     * database is counted once through its own rac_database row in the second branch. Each branch
     * filters by owner, giving the two placeholders the private overload binds.
     */
    public static double getStorageUsageForUser(String userName) throws SQLException
    {
        final String storageQuery = "SELECT SUM(ALL_TGTS.total_GB_alloc) total_GB_alloc, " + 
                                    "  SUM(ALL_TGTS.total_GB_used) total_GB_used " + 
                                    " FROM " + 
                                    " (  (SELECT " + 
                                    "  gmv.entity_type, " + 
                                    "  gmv.entity_name, " + 
                                    "  SUM(CASE metric_column_name WHEN 'ALLOCATED_GB' THEN value " + 
                                    "                              ELSE 0 " + 
                                    "   END) as total_GB_alloc, " + 
                                    "   SUM(CASE metric_column_name WHEN 'USED_GB' " + 
                                    "                               THEN value ELSE 0 END) as total_GB_used " + 
                                    "  FROM " + 
                                    " gc$metric_values_latest GMV, " + 
                                    " gc_manageable_entities GME, " + 
                                    " ssa_request_targets SRT " + 
                                    " WHERE  gmv.entity_name = gme.entity_name " + 
                                    "  AND gmv.entity_type = gme.entity_type " + 
                                    "  AND gme.owner = ? " + 
                                    "  AND gme.entity_guid = srt.target_guid " + 
                                    "  AND gmv.metric_group_name = 'DATABASE_SIZE' " + 
                                    "  AND gmv.entity_type = 'oracle_database' " + 
                                    "  AND gmv.entity_name not in (select " + 
                                    "      assoc_target_name " + 
                                    "   from " + 
                                    "    mgmt$target_associations assoc " + 
                                    "   where " + 
                                    "    assoc.source_target_type = 'rac_database' " + 
                                    "   and lower(assoc.assoc_def_name)='rac_instance') " + 
                                    "  GROUP BY " + 
                                    "  gmv.entity_type, " + 
                                    "  gmv.entity_name) " + 
                                    "    " + 
                                    "  UNION " + 
                                    "  ( " + 
                                    "  SELECT " + 
                                    "  gmv.entity_type, " + 
                                    "  gmv.entity_name, " + 
                                    "  SUM(CASE metric_column_name WHEN 'ALLOCATED_GB' THEN value " + 
                                    "                              ELSE 0 " + 
                                    "   END) as " + 
                                    "  total_GB_alloc, " + 
                                    "   SUM(CASE metric_column_name WHEN 'USED_GB' " + 
                                    "                               THEN value ELSE 0 END) as " + 
                                    "  total_GB_used " + 
                                    "  FROM " + 
                                    "   gc$metric_values_latest GMV, " + 
                                    "  gc_manageable_entities GME, " + 
                                    "   ssa_request_targets SRT " + 
                                    "  WHERE " + 
                                    "  gmv.entity_name = gme.entity_name " + 
                                    " AND gmv.entity_type = gme.entity_type " + 
                                    " AND gme.owner = ? " + 
                                    "   AND gme.entity_guid = srt.target_guid AND gmv.metric_group_name = 'DATABASE_SIZE' " + 
                                    "  AND gmv.entity_type = 'rac_database' " + 
                                    "   GROUP BY " + 
                                    "  gmv.entity_type, " + 
                                    "  gmv.entity_name " + 
                                    "  )) " + 
                                    " ALL_TGTS "; 
        
        // Resolves to the private three-argument overload, which reads only the total_GB_alloc
        // column of the outer sum.
        return getStorageUsageForUser(storageQuery, userName, "total_GB_alloc");
    }
    
    /**
     * Returns created minus deleted requests, e.g. 5 active or successful creations and 2 past
     * successful deletions give 3; each double is cast to long before the subtraction.
     */
    public static long getServiceInstanceCount(String userName) throws SQLException
    {
        long instancesCreated = (long) getQuotaUsageForUser(instanceQueryString, userName, "InstanceCount");
        long deletedInstances = (long) getQuotaUsageForUser(deletedInstanceQueryString, userName, "DeletedInstanceCount");
        
        return instancesCreated-deletedInstances;
    }
    
    /**
     * Binds userName into exactly two placeholders, so it fits queries with two, such as the
     * storage query; reads resultColName from the first row, or returns 0 when there is none.
     */
    private static double getStorageUsageForUser(String queryStr, String userName, String resultColName) throws SQLException
    {      
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        double rv = 0;
        
        try
        {
          EMExecutionContext context = EMExecutionContext.getExecutionContext();
          Connection conn = context.getConnection();  
                    
          pStmt = conn.prepareStatement(queryStr);
          pStmt.setString(1, userName);
          pStmt.setString(2, userName);
          rs = pStmt.executeQuery();
          if(null!=rs && rs.next())
          {
              rv = rs.getDouble(resultColName);
          }
        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
        } 
        
        return rv;
    }
    
    /**
     * Shared reader for the two instance counts and the SGA sum: binds the user into the first
     * placeholder, reads resultColName from the first row as a double, and returns 0 when there is
     * no row.
     */
    private static double getQuotaUsageForUser(String queryStr, String userName, String resultColName) throws SQLException
    {     
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        double rv = 0;
        
        try
        {
        EMExecutionContext context = EMExecutionContext.getExecutionContext();
        Connection conn = context.getConnection(); 
        
        pStmt = conn.prepareStatement(queryStr);
        pStmt.setString(1, userName);
        // the SGA query binds the owner in both parts of its union
        if(resultColName.equalsIgnoreCase("TOTALSGA"))
            pStmt.setString(2, userName);
        rs = pStmt.executeQuery();
        if(null!=rs && rs.next())
        {
            rv = rs.getDouble(resultColName);
        }
        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
        }
        
        return rv;
    }   
    
    /**
     * Tells whether a procedure configuration is marked as a service template through its
     * IS_SRV_TEMPLATE variable.
     */
    public static boolean isTemplateCDp(ProcedureMetadataManager pmManager,
                                           ProcedureConfigurationInfo configDpInfo)
    {
        return isTemplateCDp(pmManager, configDpInfo, "IS_SRV_TEMPLATE");
    }

    /**
     * Loads the configuration by the GUID in configDpInfo, scans the procedure's variable
     * definitions for variableName and returns whether its actual value equals YES exactly, so
     * values such as yes or NO give false. If the configuration is null or the variable is absent,
     * the loop finds nothing and the method falls through to true.
     */
    private static boolean isTemplateCDp(ProcedureMetadataManager pmManager,
                                           ProcedureConfigurationInfo configDpInfo,
                                           String variableName)
    {
        ProcedureConfiguration configDp = null;

        try
        {
            configDp =
                pmManager.getProcedureConfiguration(configDpInfo.getGUID());
            if ((configDp!=null) && (variableName!=null))
            {

                List<VariableDef> varDefList =
                    configDp.getProcedure().getVariableDefs();
                for (VariableDef varDef : varDefList)
                {
                    if (varDef.getName().equals(variableName))
                    {
                        // A value that is not a ScalarValue makes this cast throw, and a null
                        // actual value throws on equals; the catch logs either as an incident and
                        // the method then returns true.
                        ScalarValue valObj = (ScalarValue)configDp.getConfigData().getValue(varDef);
                        return valObj.getActualValue().equals("YES");                        
                    }
                }
            }
        }
        catch (Exception ex)
        {
            logger.incident("Error"+ ex.getMessage(), ex);
        }
        
        // Reached whenever no matching variable decided the answer, so the default result is true.
        return true;
    }
    
    /**
     * Checks the EM_SSA_ADMINISTRATOR role through hasRole, under the same rules for the user
     * name.
     */
    public static boolean isSsaAdmin(String userName) throws Exception {
            return hasRole(userName, EM_SSA_ADMIN_ROLE);
        }

        /**
         * Returns false without touching the database when either argument is null or blank.
         */
        public static boolean hasRole(String userName, String roleName) throws Exception {
            Connection conn = null;
            PreparedStatement ps = null;
            ResultSet rs = null;
            boolean hasRole = false;
            String sql = "select count(1) as has_role from gc_user_roles where user_name = ? and role_name = ?";

            try {
                if (userName != null && !userName.trim().isEmpty() && roleName!= null && !roleName.trim().isEmpty()) {
                    // Only the user name is upper-cased, using Locale.US so the result does not
                    // depend on the default locale; the role name is compared as given, so it must
                    // match the stored case exactly.
                    userName = userName.toUpperCase(Locale.US);
                    conn = EMExecutionContext.getExecutionContext().getConnection();
                    ps = conn.prepareStatement(sql);
                    ps.setString(1, userName);
                    ps.setString(2, roleName);
                    rs = ps.executeQuery();

                    // count(1) returns a single row, so the loop body runs once; a count of 0
                    // leaves hasRole false and any positive count, such as 1, sets it true, while
                    // a NULL value is skipped by the wasNull check.
                    while (rs.next()) {
                        int val = rs.getInt("has_role");
                        if (!rs.wasNull()) {
                            hasRole = val > 0;
                        }
                    }
                }
            } finally {
                JDBCUtil.close(ps, rs);
            }

            return hasRole;
        }

        /**
         * Builds a list with one zone per row of SSA_USER_ZONES_QUERY; an empty result gives an
         * empty list.
         */
        public static List<SsaUserZone> getZonesForSSAUser() {
            Connection conn = null;
            PreparedStatement pstmt = null;
            ResultSet rs = null;
            String loginUser = null;
            String name = "";
            String type = "";
            SsaUserZone userZone = null;
            List<SsaUserZone> zoneList = new ArrayList<SsaUserZone>();

            EMExecutionContext ctx = EMExecutionContext.getExecutionContext();
            EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
            try {
              conn = ctx.getConnection();
              loginUser = secCtx.getEMUser();

              pstmt = conn.prepareStatement(SSA_USER_ZONES_QUERY);
              rs = pstmt.executeQuery();
              while (rs.next()) {
                name = rs.getString(1);
                type = rs.getString(2);
                // Only name and type come from the query; the last two constructor arguments are
                // always empty strings here.
                userZone = new SsaUserZone(name, type, "", "");
                zoneList.add(userZone);
              }
            } catch (Exception ex) {
              logger.severe("Exception while getting zones for SSA users : "+ ex.getMessage(), ex);
              // Any failure while connecting, querying or reading rows is logged as severe and
              // rethrown as EMSystemException, so callers get either the full list or an
              // exception, never a partial list.
              throw new EMSystemException(MessageType.ERROR, null, null,ex); 
            } finally {
              JDBCUtil.close(pstmt, rs);
            }

            return zoneList;
        }
}
