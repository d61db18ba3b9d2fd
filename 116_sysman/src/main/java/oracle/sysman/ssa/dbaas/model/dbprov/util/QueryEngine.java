/*
 * Wraps one JDBC connection and answers placement and provisioning questions for a single
 * self-service database request. It covers zone and pool thresholds, per-user quota limits,
 * resources that in-progress services hold on each host, database and home lookups, and credential
 * references stored on zone or pool targets. The zone name, request id and connection are fixed at
 * construction. The pool name is looked up once from the request's template and then cached, so
 * every pool-based method goes through getSelectedPoolName. Host-keyed methods turn a host name
 * into its target GUID with getGuid before touching the in-progress table, and methods that write
 * commit on the shared connection, which no method here closes.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.placement.RequestUtil;

public class QueryEngine
{
    /**
     * Zone chosen for the request. The zone threshold lookups and getCredsFromZone read it, and
     * getSelectedPoolName requires it to be non-empty.
     */
    private String   selectedZoneName;
    /**
     * Cache filled by getSelectedPoolName; it stays null until that lookup finds a row with a
     * value.
     */
    private String   selectedPoolName;
    /**
     * Request whose template links the zone to a pool, and whose status updateRequestStatus
     * changes.
     */
    private String   requestId;
    private final String         HOST_COL_NAME = "HostName";
    private final String         AVG_COL_NAME = "AvgValue";
    private final String         COUNT_COL_NAME = "Count";
    /**
     * Shared by every query and update in the class. The write methods call commit on it after
     * each statement, so the caller's connection must allow explicit commits.
     */
    private              Connection      conn;

    /**
     * Exact-name lookup of a host target's GUID. When several rows match, getGuid keeps the one it
     * reads last.
     */
    private static final String     FETCH_HOST_GUID_FROM_NAME =
            " SELECT    mt.TARGET_GUID TARGET_GUID "  +
            "FROM    mgmt_targets mt "  +
            "WHERE "  +
            "    TARGET_NAME=? "  +
            "    AND TARGET_TYPE='host'";

    private static Logger   logger = Logger.getLogger(QueryEngine.class);

    /**
     * Metric column names as stored in the metric tables, obtained through toString.
     */
    public enum EmMetricColumn
    {
        CPU,
        MEM_WIN,
        MEM_OTH,
        STORAGE,
        TOT_DSK_SIZE,
        USED_DSK_SIZE,
        TOT_MEM,
        USED_MEM;

        private static final long serialVersionUID = 1L;

        @Override
        public String toString()
        {
            // Every constant has its own branch, so none of them reaches the empty-string
            // fallback. MEM_WIN and USED_MEM both yield the same column name.
            if (this == CPU)
                return "cpuUtil";
            else if (this == MEM_WIN)
                return "memUsedPct";
            else if (this == MEM_OTH)
                return "logicMemfreePct";
            else if (this == STORAGE)
                return "totpercntused";
            else if (this == TOT_DSK_SIZE)
                return "totdisksize";
            else if (this == USED_DSK_SIZE)
                return "totused";
            else if (this == TOT_MEM)
                return "activeMem";
            else if (this == USED_MEM)
                return "memUsedPct";

            return "";

        }

    }

    /**
     * Metric group names, also exposed through toString.
     */
    public enum EmMetricGroup
    {
        LOAD,
        DISK;

        private static final long serialVersionUID = 1L;

        @Override
        public String toString()
        {
            // Both constants are covered here, so neither reaches the empty return.
            if (this == LOAD)
                return "Load";
            else if (this == DISK)
                return "TotalDiskUsage";

            return "";
        }

    }


    private  String currentUsedQuery;
    private String thresholdQuery;
    private StringBuilder queryString;
    private  String memUsageQuery;

    /**
     * Only stores its arguments and builds SQL text. It runs no query, so a null or closed
     * connection shows up only when a later method uses it.
     */
    public QueryEngine(String zoneName, String requestId, Connection conn)
    {
        this.conn = conn;
        this.selectedZoneName = zoneName;
        this.requestId  = requestId;

        // Binds in order: entity type, look-back window in days subtracted from sysdate, entity
        // name, metric group and metric column. The aggregate yields a single average.
        currentUsedQuery =
                "select avg(value) avgUsedPct from GC$METRIC_VALUES " +
                        " where entity_type = ?  and collection_time_utc >= sysdate - ? "+
                        " and entity_name = ? and metric_group_name = ? and metric_column_name = ? ";

        // Binds the constraint name, then the name of the zone or pool whose value is wanted.
        // getThreshold reads the first column of the first row.
        thresholdQuery = 
                "select scv.constraint_value, src.constraint_name, gme.entity_name from SSA_ZONE_CONSTRAINT_VALUES SCV, ssa_request_constraints SRC,  gc_manageable_entities gme, SSA_REQUEST_TYPES SRT "+
                        " where src.constraint_id = scv.constraint_id " +
                        " and src.constraint_name = ? " +
                        " and gme.entity_guid = scv.zone_guid and gme.entity_name = ? " +
                        " and SRT.request_type_name = 'DBAAS'";

        queryString = new StringBuilder();

        // Averages one metric per host over the hosts associated with a named target, keeping
        // hosts whose average is at or below the last bind. Binds in order: window days, metric
        // column, metric group, entity type, association type, target name and the ceiling.
        this.queryString.append("WITH E_HOSTS as"+
                " ( select entity_name HostName, avg(value) AvgValue, Count(*) Count from "+
                " GC$METRIC_VALUES GMV "+
                " where collection_time_utc >= sysdate - ? "+
                " and metric_column_name= ?"+
                " and metric_group_name = ?"+
                " and GMV.entity_type = ? "+
                " and gmv.entity_name in ( select man.host_name \"HOSTED ON\" "+
                " from gc_assoc_instances ass, gc_manageable_entities man,  gc_manageable_entities tar "+
                " where ass.ASSOC_TYPE = ? "+
                " and ass.dest_me_guid = man.entity_guid and ass.source_me_guid = tar.entity_guid "+
                " and tar.entity_name = ? group by man.host_name"+
                " ) "+
                " group by entity_name)"+
                " select * from E_HOSTS where E_HOSTS.AvgValue <= ? ");

        // Applies the same host filter, but binds the target name and association type first. For
        // hosts in the three categories named in the CASE, the reported value is 100 minus the
        // average (an average of 30 gives 70); other hosts keep the plain average. Binds in order:
        // target name, association type, window days, metric group, entity type, four metric
        // columns (one per CASE branch in written order, ELSE last), then the ceiling.
        memUsageQuery =
                "WITH E_HOSTS as " +
                        " ( " +
                        " select " +
                        "      GMV.entity_name HostName , " +
                        "     (case MT.Category_PROP_1 WHEN 'SunOS' THEN (100 - avg(value)) WHEN 'Linux' THEN (100 - avg(value)) WHEN 'AIX' THEN (100- avg(value)) ELSE avg(value) END ) AvgValue , " +
                        "     Count(*) Count from " +
                        "      SYSMAN.GC$METRIC_VALUES GMV , " +
                        "      SYSMAN.MGMT_TARGETS MT, " +
                        "      ( " +
                        "      select " +
                        "            man.host_name HOSTED_ON " +
                        "      from " +
                        "            SYSMAN.gc_assoc_instances ass, " +
                        "            SYSMAN.gc_manageable_entities man, " +
                        "            SYSMAN.gc_manageable_entities tar " +
                        "       where " +
                        "            tar.entity_name = ? " +
                        "            and ass.ASSOC_TYPE = ? " +
                        "            and ass.dest_me_guid = man.entity_guid " +
                        "            and ass.source_me_guid = tar.entity_guid " +
                        "      group by man.host_name " +
                        "      ) Target " +
                        " where " +
                        "      mt.target_name = Target.HOSTED_ON " +
                        "      and collection_time_utc >= sysdate - ? " +
                        "      and metric_group_name = ? " +
                        "      and GMV.entity_type = ? " +
                        "      and gmv.entity_name = Target.HOSTED_ON " +
                        "      and metric_column_name = (CASE mt.CATEGORY_PROP_1 WHEN 'AIX' THEN ?  WHEN 'Linux' THEN ?  WHEN 'SunOS' THEN ? "+
                        "              ELSE ? END ) " +
                        " group by GMV.entity_name , MT.Category_PROP_1" +
                        " ) " +
                        " select * from E_HOSTS where E_HOSTS.AvgValue <= ? ";

    }

    /**
     * Adds the given memory and storage to the in-progress block of the host,
     * creating the host's row if it does not exist yet, and increments its instance count.
     *
     * @param hostName
     * @param memoryReqd
     * @param storageReqd
     * @throws SQLException
     */
    public void putServiceProgressBlock(String hostName,long memoryReqd, long storageReqd)   throws SQLException
    {
        // The row count decides between updating the host's row and inserting a new one. The host
        // GUID is fetched afresh for every statement, and getGuid throws SQLException for a null
        // or empty host name before any statement runs.
        String queryCheckExistence = "select Count(*) from SSA_DBAAS_SERVICES_IN_PROGRESS where target_guid = hextoraw(?)";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            pStmt = this.conn.prepareStatement(queryCheckExistence);
            pStmt.setString(1, getGuid(hostName, this.conn));
            rSet = pStmt.executeQuery();
            if (rSet != null)
            {
                if (rSet.next())
                {
                    // Count(*) returns exactly one row, so presentCount is zero or more and one of
                    // the two branches below runs.
                    int presentCount = rSet.getInt(1);
                    String query = null;
                    // Closed here so pStmt and rSet can be reused, leaving the finally block to
                    // close the last pair.
                    JDBCUtil.close(pStmt, rSet);
                    if (presentCount > 0)
                    {
                        query = "select * from SSA_DBAAS_SERVICES_IN_PROGRESS  where target_guid = hextoraw(?)";
                        pStmt = this.conn.prepareStatement(query);
                        pStmt.setString(1, getGuid(hostName, this.conn));
                        rSet = pStmt.executeQuery();
                        long cpuBlocked = 0, memBlocked = 0, storageBlocked = 0, num_of_instances = 0;
                        if (rSet != null && rSet.next())
                        {
                            // Columns are read by position: 2 is CPU, 3 memory, 4 storage and 5
                            // the instance count. This matches the insert layout below, where
                            // column 1 holds the GUID.
                            cpuBlocked = rSet.getLong(2);
                            memBlocked = rSet.getLong(3);
                            storageBlocked = rSet.getLong(4);
                            num_of_instances = rSet.getLong(5);
                        }
                        JDBCUtil.close(pStmt, rSet);
                        query = "update  SSA_DBAAS_SERVICES_IN_PROGRESS set memory = ?, storage = ?, num_of_instances =? where target_guid =hextoraw(?)";
                        //cpuBlocked should be 0 for serialized version of dbaas
                        cpuBlocked += 0;
                        // Example: a row holding memory 4096, storage 50 and 2 instances, given
                        // memoryReqd 1024 and storageReqd 10, is rewritten as 5120, 60 and 3. The
                        // CPU column is not part of the update.
                        memBlocked +=  memoryReqd;
                        storageBlocked +=  storageReqd;
                        num_of_instances += 1;

                        pStmt = this.conn.prepareStatement(query);
                        // The new totals are bound as their decimal strings rather than as
                        // numbers.
                        pStmt.setString(1, String.valueOf(memBlocked));
                        pStmt.setString(2, String.valueOf(storageBlocked));
                        pStmt.setString(3, String.valueOf(num_of_instances));
                        pStmt.setString(4, getGuid(hostName, this.conn));
                        pStmt.executeUpdate();
                        // Commits the whole connection, including any uncommitted work the caller
                        // had on it, so other sessions see the hold at once.
                        this.conn.commit();

                    }
                    else
                    {
                        // A new row holds the GUID, CPU 0, the requested memory and storage, and
                        // an instance count of 1.
                        query = "insert into SSA_DBAAS_SERVICES_IN_PROGRESS  values(?,0,?,?,?)";
                        pStmt = this.conn.prepareStatement(query);
                        pStmt.setString(1, getGuid(hostName, this.conn));
                        pStmt.setString(2, String.valueOf(memoryReqd));
                        pStmt.setString(3, String.valueOf(storageReqd));
                        pStmt.setString(4, String.valueOf(1));
                        pStmt.executeUpdate();
                        this.conn.commit();
                    }
                }
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }

    }
    /**
     * Subtracts the given memory and storage from the in-progress block of the host
     * and decrements its instance count, if the host has a row.
     *
     * @param hostName
     * @param memoryReqd
     * @param storageReqd
     * @throws SQLException
     */
    public void releaseServiceProgressBlock(String hostName,long memoryReqd, long storageReqd) throws SQLException
    {
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            // Nothing is written when the host has no row, so releasing a host that never reserved
            // anything does nothing and raises no error.
            String query = "select * from SSA_DBAAS_SERVICES_IN_PROGRESS where target_guid = hextoraw(?)";
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, getGuid(hostName, this.conn));

            rSet = pStmt.executeQuery();
            long cpuBlocked = 0, memBlocked = 0, storageBlocked = 0, num_of_instances = 0;
            if (rSet != null && rSet.next())
            {
                cpuBlocked = rSet.getLong(2);
                memBlocked = rSet.getLong(3);
                storageBlocked = rSet.getLong(4);
                num_of_instances = rSet.getLong(5);
                // Closed before the update reuses the same variables.
                JDBCUtil.close(pStmt, rSet);

                query = "update  SSA_DBAAS_SERVICES_IN_PROGRESS set memory = ?, storage = ?, num_of_instances =? where target_guid = hextoraw(?)";
                //cpuBlocked should be 0 for serialized version of dbaas
                cpuBlocked -= 0;
                // Mirror of putServiceProgressBlock: a row at 5120, 60 and 3 released by 1024 and
                // 10 becomes 4096, 50 and 2. The result is written exactly as the subtraction
                // gives it.
                memBlocked -=  memoryReqd;
                storageBlocked -=  storageReqd;
                num_of_instances -= 1;

                pStmt = this.conn.prepareStatement(query);
                pStmt.setString(1, String.valueOf(memBlocked));
                pStmt.setString(2, String.valueOf(storageBlocked));
                pStmt.setString(3, String.valueOf(num_of_instances));
                pStmt.setString(4, getGuid(hostName, this.conn));
                pStmt.executeUpdate();
                // Commits immediately, like the reserve path, so the released amounts are visible
                // to other sessions straight away.
                this.conn.commit();
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
    }

    /**
     * @param constraintName
     * @return
     * @throws SQLException
     */
    private long getThreshold(String constraintName) throws SQLException
    {
        // Zone-level thresholds use the zone name fixed at construction.
        return getThreshold(constraintName, this.selectedZoneName);
    }

    /**
     * @param constraintName
     * @param containerName
     * @return
     * @throws SQLException
     */
    private long getThreshold(String constraintName, String containerName) throws SQLException
    {
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        long threshold;
        try
        {
            pStmt = this.conn.prepareStatement(this.thresholdQuery);
            pStmt.setString(1, constraintName);
            pStmt.setString(2, containerName);
            rSet = pStmt.executeQuery();
            if (rSet != null && rSet.next())
            {
                threshold = rSet.getLong(1);
            }
            else
            {
                // A missing constraint row yields 0 rather than an error, so callers cannot tell
                // an unset constraint from a configured zero.
                threshold = 0;
            }
            return threshold;
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
    }

    public long getMemoryThreshold()
            throws SQLException
    {
        // Memory and CPU thresholds are read from the zone's constraint values, each returning 0
        // when the zone has no such constraint.
        return getThreshold("MAX_MEMORY_ALLOCATION");
    }

    public long getCpuThreshold()
            throws SQLException
    {
        return getThreshold("MAX_CPU_UTILIZATION");
    }

    public long getStorageThreshold()
            throws SQLException
    {
        // Returns a fixed 100 without a query, unlike the memory and CPU thresholds.
        return 100;
    }

    public long getServiceInstanceThreshold()
            throws SQLException, InvalidEntityException
    {
        // Looked up against the pool rather than the zone. It may first run the pool lookup and
        // pass on its SQLException or InvalidEntityException.
        return getThreshold("MAX_INSTANCES", getSelectedPoolName());
    }
    /**
     * @param userName
     * @return
     * @throws SQLException
     */
    public long getStorageQuotaLimit(String userName)
            throws SQLException
    {
        return getQuotaLimitForUser(userName, "STORAGE");
    }

    /**
     * @param userName
     * @return
     * @throws SQLException
     */
    public long getMemoryQuotaLimit(String userName)
            throws SQLException
    {
        return getQuotaLimitForUser(userName, "MEMORY");
    }

    /**
     * @param userName
     * @return
     * @throws SQLException
     */
    public long getInstancesQuotaLimit(String userName)
            throws SQLException
    {
        return getQuotaLimitForUser(userName, "NUM_OF_INSTANCES");
    }

    /**
     * @param userName
     * @param resourceName
     * @return
     * @throws SQLException
     */
    private long getQuotaLimitForUser (String userName, String resourceName)
            throws SQLException
    {
        // The resource name becomes both the aggregated column and its alias; for example, MEMORY
        // gives MAX(MEMORY) as maxMEMORY. The highest quota across the roles granted directly to
        // the user wins.
        String query =  "select MAX("
                + resourceName+ ") as max"+resourceName + " from SSA_DBAAS_QUOTA where role_name in (select role_name from GC_USER_ROLES where user_name = ? and is_direct_grant = '1')";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        long limit;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, userName );
            rSet = pStmt.executeQuery();
            if (rSet != null && rSet.next())
            {
                // An aggregate always returns one row. With no directly granted role, or no quota
                // rows for those roles, the value is SQL NULL, which getLong reads as 0.
                limit = rSet.getLong("max"+resourceName);
            }
            else
            {
                limit = 0;
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return limit;
    }

    /**
     * @param userName
     * @return
     * @throws SQLException
     */
    public String getRoleName(String userName)
            throws SQLException
    {
        // Only direct grants count. With no ORDER BY, the database decides which role comes first
        // when a user holds several, and null is returned when the user has none.
        String query = "select role_name from GC_USER_ROLES where user_name  = ? and is_direct_grant ='1' ";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String roleName = null;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, userName );
            rSet = pStmt.executeQuery();
            if (rSet != null && rSet.next())
            {
                roleName  = rSet.getString(1);
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return roleName;
    }

    /**
     *
     *
     * This is a private method. Call this one internally and call only from getCurrentMemoryBlock() & getCurrentStorageBlock()  etc.
     *
     *
     * @param host
     * @param Resource  can take values MEMORY,STORAGE,NUM_OF_INSTANCES
     * @return
     * @throws SQLException
     */
    private double getCurrentResourceBlock(String host, String Resource)   throws SQLException
    {
        // The column name comes from the three wrappers below. The result is 0.0 when the host has
        // no in-progress row, and getDouble also reads a NULL column as 0.
        String currentResBlockedQuery = "select "+Resource+" from SSA_DBAAS_SERVICES_IN_PROGRESS where target_guid = hextoraw(?) ";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        double currentResourceBlock=0.0;
        try
        {
            pStmt = this.conn.prepareStatement(currentResBlockedQuery);
            pStmt.setString(1, getGuid (host,this.conn));

            rSet = pStmt.executeQuery();
            if (rSet!= null && rSet.next())
            {
                currentResourceBlock = rSet.getDouble(1);
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }

        return currentResourceBlock;
    }

    /**
     *
     * This is a wrapper around getCurrentResourceBlock
     *
     * @param host
     * @return
     * @throws SQLException
     */
    public double getCurrentMemoryBlock(String host)   throws SQLException
    {
        return getCurrentResourceBlock(host, "MEMORY");
    }


    /**
     *
     * This is a wrapper around getCurrentResourceBlock
     *
     * @param host
     * @return
     * @throws SQLException
     */
    public double getCurrentStorageBlock(String host)   throws SQLException
    {
        return getCurrentResourceBlock(host, "STORAGE");
    }

    /**
     * @param host
     * @return
     * @throws SQLException
     */
    public double getCurrentInstanceBlock(String host)   throws SQLException
    {
        return getCurrentResourceBlock(host, "NUM_OF_INSTANCES");
    }

    /**
     * @param host
     * @return
     * @throws SQLException
     */
    public long getHostInstanceCountInfo(String host) throws SQLException
    {
        // Counts the database targets whose host name equals the given name exactly; the count is
        // 0 for an unknown host.
        String query = "select count (*) InstanceCount " +
                "from mgmt_targets mt " +
                " where mt.target_type = 'oracle_database' " +
                " and mt.host_name = ? ";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        long instanceCount = 0;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, host);
            rSet = pStmt.executeQuery();
            if (rSet != null && rSet.next())
            {
                instanceCount = rSet.getLong(1);
            }
    
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return instanceCount;
    }

    /**
     * @param dbSID
     * @return
     * @throws SQLException
     */
    public Map<String, String> getRacDbInstances(String dbSID) throws SQLException
    {
        // Empty when no database entity name starts with the SID.
        Map<String, String> result = new HashMap<String, String>();
        String query = "select gc.entity_name sid ,gc.host_name host" +
                " from gc_manageable_entities gc " +
                " where gc.entity_type = 'oracle_database' " +
                " and entity_name like ? ";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;

        try
        {
            pStmt = this.conn.prepareStatement(query);
            // Prefix match: a SID such as orcl also finds orcl1 and orcl2. A % or _ inside the SID
            // acts as a wildcard too.
            pStmt.setString(1, dbSID+"%");
            rSet = pStmt.executeQuery();
            if (rSet != null)
            {
                while (rSet.next())
                {
                    // Keyed by host, so when two matching entities sit on one host, only the one
                    // read last is kept.
                    result.put(rSet.getString("host"), rSet.getString("sid"));
                }
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return result;
    }

    /**
     * This function will return the entity guid of a given database target.
     * If targetType is database instance, then it takes hostname and dbSID as input.
     * If targetType is RAC/Cluster, the function returns the RAC guid.
     *
     * @param hostName
     * @param dbSID
     * @param targetType
     * @return
     * @throws SQLException
     */
    public String getRacDbInstanceEntityGuid(String hostName, String dbSID, String targetType) throws SQLException
    {
        boolean isRAC = false;
        String query = "select gc.entity_guid" +
                " from gc_manageable_entities gc " +
                " where gc.entity_type = ?"+
                " and gc.host_name = ? " +
                " and entity_name like ? ";
        // The comparison ignores case, and a null targetType throws NullPointerException here. The
        // RAC form drops the host filter, which moves the SID pattern to bind index 2.
        if (targetType.equalsIgnoreCase("rac_database"))
        {
            query = "select gc.entity_guid" +
                    " from gc_manageable_entities gc " +
                    " where gc.entity_type = ?"+
                    " and entity_name like ? ";
            isRAC = true;
        }
        PreparedStatement pStmt = null;
        ResultSet rSet = null;

        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, targetType);
            if (!isRAC)
            {
                pStmt.setString(2, hostName);
                pStmt.setString(3, dbSID+"%");
            }
            else
            {
                pStmt.setString(2, dbSID+"%");
            }
            rSet = pStmt.executeQuery();
            if (rSet != null && rSet.next())
            {
                // The first matching row wins. Because the pattern is a prefix and there is no
                // ORDER BY, several matches leave the choice to the database. Null is returned
                // when nothing matches.
                return rSet.getString(1);
            }

        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return null;
    }

    /**
     * This function will return the entity guid of a database instance
     * which takes hostname and dbSID as input
     * @param hostName
     * @param dbSID
     * @return
     * @throws SQLException
     */
    public String getDbInstanceEntityGuid(String hostName, String dbSID) throws SQLException
    {
        // Needs an exact name and host match, unlike the prefix search in
        // getRacDbInstanceEntityGuid.
        String query = "select gc.entity_guid" +
                " from gc_manageable_entities gc " +
                " where gc.entity_type = 'oracle_database' "+
                " and gc.host_name = ?" +
                " and entity_name = ?";

        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, hostName);
            pStmt.setString(2, dbSID);
            rSet = pStmt.executeQuery();
            if (rSet.next())
            {
                return rSet.getString(1);
            }

        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return null;
    }


    /**
     * @param ohPathLoc
     * @return
     * @throws SQLException
     */
    public String getListnerPort(String ohPathLoc) throws SQLException
    {
        // Finds targets whose OracleHome property equals the given path and returns the first Port
        // property value among them, or null when none exists.
        String query = "select  MP.property_value from mgmt_target_properties  MP " +
                "where MP.property_name = 'Port' " +
                "and MP.target_guid in (select target_guid from mgmt_target_properties where property_value = ? and property_name = 'OracleHome')";

        PreparedStatement pStmt = null;
        ResultSet rSet =null ;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, ohPathLoc);
            rSet = pStmt.executeQuery();
            if (rSet != null)
            {
                if (rSet.next())
                {
                    return rSet.getString(1);
                }
            }

        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return null;
    }

    /**
     * Marks the request of this engine as NO_RESOURCE_ERROR.
     *
     * @param ssaRequestID only logged
     * @param status used in the failure message
     */
    public void updateRequestStatus(String ssaRequestID, RequestStatus status)
            throws RequestException, ProcedureException
    {
    	logger.fine("Request Id: "+ssaRequestID);
        try
        {
        	// Both failure types below become a ProcedureException carrying only the
        	// resource-bundle message. The original exception is logged but not attached to the
        	// thrown exception.
        	SsaDbaasCommonUtil.updateRequestStatus(this.requestId, RequestStatus.NO_RESOURCE_ERROR);
        }
        catch (CfwException e)
        {
            String message = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE",new String[] {status.getDisplayName()});
            logger.severe(message,e);
            throw new ProcedureException(message);     
        }
        catch (SQLException e)
        {
            String message = SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_REQ_STATUS_UPDATION_FAILURE",new String[] {status.getDisplayName()});
            logger.severe(message,e);
            throw new ProcedureException(message);   
        }
    }

    /**
     * @param endInstanceID
     * @param ssaRequestID
     * @throws SQLException
     */
    public void associateDbTargetToRequest(String endInstanceID, String ssaRequestID) throws SQLException
    {
        // When no row has the request id, zero rows are updated and no error is raised; the commit
        // runs either way.
        String query = "update ssa_requests set end_instance_guid = ?  where request_id  = ? ";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, endInstanceID);
            pStmt.setString(2, ssaRequestID);
            pStmt.executeUpdate();
            this.conn.commit();
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
    }


    public void associateDbTargetToRequestID(String dbEntityGuid, String ssaRequestID) throws SQLException
    {
        // Positional insert: the request id goes into the first column and the entity GUID into
        // the second, the reverse of this method's parameter order.
        String query = "insert into ssa_request_targets values( ? , ? )";
        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, ssaRequestID);
            pStmt.setString(2, dbEntityGuid);
            pStmt.executeUpdate();
            this.conn.commit();
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
    }

    /**
     * @param hostName
     * @return
     * @throws SQLException
     */
    public String getOracleHomeLocation(String hostName) throws SQLException, InvalidEntityException
    {
        // Resolved against the selected pool, so the pool must be found from the request and zone;
        // the base location goes through the same path.
        return getOracleHomeProperty(hostName, "INSTALL_LOCATION");
    }


    /**
     * @param hostName
     * @return
     * @throws SQLException
     */
    public String getOracleHomeBaseLocation(String hostName) throws SQLException, InvalidEntityException
    {
        return getOracleHomeProperty(hostName, "ORACLE_BASE");
    }

    /**
     * @param hostName
     * @param propertyName
     * @return
     * @throws SQLException
     */
    private String getOracleHomeProperty(String hostName, String propertyName) throws SQLException, InvalidEntityException
    {
        // Follows the pool's app_composite_contains associations to member entities on the given
        // host, then reads the named property of the home target with that entity name. Binds in
        // order: property name, pool name and host name.
        String query =  "  select property_value from mgmt$target_properties where target_type = 'oracle_home' and property_name = ? " +
                "and  target_name in  ( select distinct man.entity_name "+
                " from gc_assoc_instances ass, "+
                " gc_manageable_entities man, "+
                " gc_manageable_entities tar " +
                " where ass.ASSOC_TYPE = 'app_composite_contains' "+
                " and ass.dest_me_guid = man.entity_guid "+
                "and ass.source_me_guid = tar.entity_guid "+
                " and tar.entity_name = ?  and man.host_name = ?)";

        PreparedStatement pStmt = null;
        ResultSet rSet = null;
        String ohLocation = null;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, propertyName);
            // May run the one-time pool lookup, so this can fail on a missing request id or zone
            // name.
            pStmt.setString(2, this.getSelectedPoolName());
            pStmt.setString(3, hostName);
            rSet = pStmt.executeQuery();
            // Only the first row is used. The result is null when the host has no home in the pool
            // or the property is absent.
            if (rSet != null && rSet.next())
            {
                ohLocation = rSet.getString(1);
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        return ohLocation;
    }

    /**
     * @param hostName
     * @param conn
     * @return
     * @throws SQLException
     */
    private String getGuid(String hostName, Connection conn)
            throws SQLException
    {
        String targetGuid = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        // Both checks throw SQLException, so callers handle bad input through the same path as
        // query failures.
        if ((hostName == null) || (hostName.isEmpty()))
        {
            throw new SQLException("Host name is empty or null.");
        }
        if ((conn == null) || (conn.isClosed()))
        {
            throw new SQLException("Connection is either null or closed.");
        }
        try
        {
            pStmt = conn
                    .prepareStatement(FETCH_HOST_GUID_FROM_NAME);
            pStmt.clearParameters();
            pStmt.setString(1, hostName);
            rs = pStmt.executeQuery();
            // Reads every row and keeps the last GUID; the result is null when no host target has
            // that name.
            while (rs.next())
            {
                targetGuid = rs.getString("TARGET_GUID");
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
        }
        return targetGuid;
    }

    /**
     * Maps an install location on a host to its home name by joining the property table with home
     * info on target name. Null or empty inputs, or a null or closed connection, throw
     * SQLException before any query runs.
     */
    public String getHomeName(String hostName, String oracleHome) throws SQLException
    {
        String ohName = null;
        String fetchOHNameQuery = "select OUI_HOME_NAME from mgmt$target_properties, mgmt$oh_home_info where property_name='INSTALL_LOCATION' and property_value=? and mgmt$target_properties.target_name=mgmt$oh_home_info.target_name and target_type='oracle_home' and host_name=? ";
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        if ((hostName == null) || (hostName.isEmpty()) || 
                (oracleHome == null) || (oracleHome.isEmpty()))
        {
            throw new SQLException("Host name/Oracle Home is empty or null.");
        }
        // Uses the engine's own connection, unlike getGuid, which takes its connection as a
        // parameter.
        if ((conn == null) || (conn.isClosed()))
        {
            throw new SQLException("Connection is either null or closed.");
        }
        try
        {
            pStmt = conn.prepareStatement(fetchOHNameQuery);
            pStmt.clearParameters();
            pStmt.setString(1, oracleHome);
            pStmt.setString(2, hostName);
            rs = pStmt.executeQuery();
            // Only the first row is used; the result is null when the host has no home at that
            // location.
            if (rs.next())
            {
                ohName = rs.getString("OUI_HOME_NAME");
            }
        }
        finally
        {
            JDBCUtil.close(pStmt, rs);
        }
        return ohName;
    }

    /**
     * Accepts only normal_credential_guid, compared ignoring case, and a null credType throws
     * NullPointerException. The zone target's property holds a credential GUID that the credential
     * service turns into a reference; an empty property yields null.
     */
    public EMCredentialReference getCredsFromZone(String credType) throws ProcedureException, TargetException, EMCredentialException
    {
    	if (!credType.equalsIgnoreCase("normal_credential_guid")) 
    	{
    		throw new ProcedureException ("normal_credential_guid is the only property allowed for zone target type");
    	}
    	EMCredentialReference hostCredRef = null;
    	if (null != this.selectedZoneName)
    	{
        	TargetInstance tgtInst = null;
        	// Looked up by zone name under the self_service_zone target type.
        	tgtInst = TargetManager.getInstance().getTargetInstance(this.selectedZoneName, "self_service_zone");
        	String guid = tgtInst.getProperty(credType);
    		if (SsaCommonUtil.isNullOrEmpty(guid) )
    		{
    			return null;
    		}    	
    		hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
    		return hostCredRef;
    	} 
    	else 
    	{
        		throw new ProcedureException ("Selected Zone Name is empty");
    	}
    }     


    /**
     * Returns null both when no pool can be found and when the pool target has no value for the
     * property. Pool lookup failures become a ProcedureException carrying the cause's message.
     */
    public EMCredentialReference getCredsFromPool(String credType) throws ProcedureException, TargetException, EMCredentialException
    {
    	EMCredentialReference hostCredRef = null;
    	TargetInstance tgtInst = null;
    	try 
    	{
    		if ( null == this.getSelectedPoolName())
    		{
    			return hostCredRef;
    		}
    		// This second call to getSelectedPoolName normally returns the value cached by the
    		// first.
    		tgtInst = TargetManager.getInstance().getTargetInstance(this.getSelectedPoolName(), "oracle_cloud_zone");
    	} 
    	catch (SQLException e)
    	{
    		logger.severe("Unable to fetch the selected pool", e);
    		throw new ProcedureException("Unable to fetch the selected pool: " + e.getMessage());
    	}
    	catch (InvalidEntityException e) 
    	{
    		logger.severe("Unable to fetch the selected pool", e);
    		throw new ProcedureException("Unable to fetch the selected pool: " + e.getMessage());
    	} 

    	String guid = tgtInst.getProperty(credType);
    	if (!SsaCommonUtil.isNullOrEmpty(guid) )
    	{    	
    		hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
    		return hostCredRef;
    	}

    	return null;
    }   

    /**
     * @return selected Pool
     * @throws SQLException
     * @throws InvalidEntityException 
     */
    public String getSelectedPoolName() throws SQLException, InvalidEntityException
    {
    	// The lookup runs only while the cache is null or empty. A found name is kept for the life
    	// of the engine; when no row is found the field stays null and the query runs again on the
    	// next call.
    	if (this.selectedPoolName == null || this.selectedPoolName.isEmpty())
    	{
    		String poolInZoneQuery = "  SELECT tpp.RSC_PROV_NAME\n" 
    									+ "  FROM gp_cfw_tmpl_rsc_prov_purpose tpp,\n" 
    									+ "    gp_cfw_requests req\n" 
    									+ "  WHERE tpp.parent_rsc_prov_tgt_guid = hextoraw(?) AND\n" 
    									+ "  req.action_temp_guid = tpp.template_guid AND req.request_id = ?";
    		
    		PreparedStatement pStmt = null;
    		ResultSet rs = null;
    		// Both values are required because the query matches the zone's GUID against the pool
    		// rows of the request's template.
    		if ((this.requestId == null) || (this.requestId.isEmpty()) || (this.selectedZoneName == null) || this.selectedZoneName.isEmpty())
    		{
    			throw new SQLException("RequestID / ZoneName is empty or null.");
    		}
    		if ((this.conn == null) || (this.conn.isClosed()))
    		{
    			throw new SQLException("Connection is either null or closed.");
    		}
    		
    		// Turns the zone name into its GUID, which the query binds through hextoraw.
    		String zoneGuid=EntityManager.instance().getEntityGuid(this.conn, new ManageableEntity("self_service_zone", this.selectedZoneName));
    		try
    		{
    			pStmt = this.conn.prepareStatement(poolInZoneQuery);
    			pStmt.clearParameters();
    			pStmt.setString(1, zoneGuid);
    			pStmt.setString(2, this.requestId);
    			rs = pStmt.executeQuery();
    			// With no ORDER BY, the database decides which pool row comes first when the
    			// template lists several under the zone.
    			if (rs.next())
    			{
    				this.selectedPoolName = rs.getString(1);
    			}
    		}
    		finally
    		{
    			JDBCUtil.close(pStmt, rs);
    		}
    	}
        // Still null here when no pool row matched.
        return this.selectedPoolName;
    }

    /**
     * This method checks if there is a common Oracle home on the hosts given for scale deployment.
     * Returns the location of common oracle Home.
     *
     * @param hostList
     * @return
     * @throws SQLException
     * @throws ProcedureException 
     */
    public String checkOraclehomes (List<String> hostList) throws SQLException, ProcedureException
    {
    	Map<String, List<String>> result = new HashMap<String, List<String>>();
    	// RequestUtil splices the host list into the text as an IN clause. Grouping by location
    	// and host yields each host and install-location pair once.
    	String query = "  select   tgt.host_name host_name, "+
    						 " tgp.property_value home_loc from mgmt$target_properties tgp, mgmt$target tgt " +
    						 "where tgp.target_type='oracle_home'  " +
    						 " and tgp.target_guid=tgt.target_guid "+
    						 "and tgp.property_name='INSTALL_LOCATION'  " +
    						 "and tgp.target_name in (select distinct man.entity_name "+
    						 "from gc_assoc_instances ass, gc_manageable_entities man,  gc_manageable_entities tar "+
    						 "where ass.ASSOC_TYPE = 'app_composite_contains'  " +
    						 "and ass.dest_me_guid = man.entity_guid and ass.source_me_guid = tar.entity_guid "+
    						 "and tar.entity_name =  ?  "+
    						 "and man.host_name in "+RequestUtil.getINHostClause(hostList)+") group by  tgp.property_value, tgt.host_name";
    	PreparedStatement pStmt = null;
        ResultSet rSet =null ;
        try
        {
            pStmt = this.conn.prepareStatement(query);
            pStmt.setString(1, this.getSelectedPoolName());
            rSet = pStmt.executeQuery();
            String host, loc;
            List<String> hl;
            if (rSet != null)
            {
            	hl = new ArrayList<String>();
            	while (rSet.next())
                {
            		host = rSet.getString("host_name");
            		loc = rSet.getString("home_loc");
            		// Builds a map from location to hosts. For example, hosts h1 and h2 with rows
            		// (h1, locA), (h2, locA) and (h1, locB) give locA mapped to [h1, h2] and locB
            		// to [h1].
            		if (!result.containsKey(loc))
            		{
            			hl = new ArrayList<String>();
            			hl.add(host);
            			result.put(loc, hl);
            		}
            		else
            		{
            			hl = result.get(loc);
            			hl.add(host);
            			result.put(loc, hl);
            		}
                }
            }
        }
        catch (InvalidEntityException inEx)
        {
        	// A failed pool lookup surfaces as a ProcedureException with an empty message.
        	throw new ProcedureException("");
        }
        finally
        {
            JDBCUtil.close(pStmt, rSet);
        }
        if (null != result && !(result.isEmpty()))
        {
        	Set<Map.Entry<String, List<String>>> set = result.entrySet();
        	for (Map.Entry<String, List<String>> me: set)
        	{
        		// A location qualifies when its host count equals the size of the requested list;
        		// in the example above, locA (2 of 2) is returned. If several locations qualify,
        		// HashMap iteration order decides which one is found first.
        		if (me.getValue().size() == hostList.size())
        		{
        			return me.getKey();
        		}
        	}
        	// Rows were found, but no location is shared by all the requested hosts.
        	return null;
        }
        // Reached only when the query returned no rows at all.
        throw new ProcedureException (SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_STEP_EX_NO_UNIQUE_OH"));
    }
}
