package oracle.sysman.ssa.dbaas.model.pdb.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.emd.rt.MetricColType;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

/**
 * Model class displays the performance region information
 * 
 */
public class PerfRgnModel
{
    /**
     * Averages active sessions per minute in the last hour for one PDB: ASH samples counted per
     * minute, divided by 60 and rounded to two decimals. Samples are grouped into CPU, User I/O
     * and Wait, and each row is labelled with the end of its minute.
     */
    private static final String PDB_ACTIVITY_SQL = "select bucket_end_time endtime, wait_class waitclass, "
            + "round(sum(sample_count)/60,2) value " + "from ( select trunc(sample_time,'mi') + 1/1440 bucket_end_time, "
            + "case" + "   when session_state = 'ON CPU' then 'CPU'" + "   when session_state = 'WAITING' "
            + "and wait_class = 'User I/O' then 'User I/O'" + "   else 'Wait' " + "end" + "  wait_class, " + "count(*) sample_count "
                    + "from v$active_session_history hist,v$pdbs pdb where pdb.name=? and pdb.con_id=hist.con_id and  sample_time >="
                    + " sysdate - 1/24 " + "group by trunc(sample_time, 'mi'), " + " case" + "   when session_state = 'ON CPU' then 'CPU'"
                            + "   when session_state = 'WAITING' and wait_class = 'User I/O' then 'User I/O'"
                            + "   else 'Wait' " + " end" + "  ) gvtf " + "group by bucket_end_time, wait_class "
                            + "order by bucket_end_time, wait_class ";

    /**
     * Same as the single-instance query, but it runs through gv$ so samples from every RAC
     * instance are added together, and it also keeps a separate Cluster wait group.
     */
    private static final String RAC_PDB_ACTIVITY_SQL = "select bucket_end_time endtime, "
            + "wait_class waitclass, " + "round(sum(sample_count)/60,2) value " + "from table(gv$(cursor( "
            + "select trunc(sample_time,'mi') + 1/1440 bucket_end_time, "
            + "case   "
            + "when session_state = 'ON CPU' then 'CPU'   "
            + "when session_state = 'WAITING' and wait_class = 'User I/O'   " + "then 'User I/O'   "
            + "when session_state = 'WAITING' and wait_class = 'Cluster'   " + "then 'Cluster'   " + "else 'Wait' end "
            + " wait_class, " + "count(*) sample_count " + "from v$active_session_history hist,v$pdbs pdb where pdb.name=? and pdb.con_id=hist.con_id and  sample_time >= "
            + "sysdate - 1/24 " + "group by trunc(sample_time, 'mi'), " + " case   "
            + "when session_state = 'ON CPU' then 'CPU'   " + "when session_state = 'WAITING' and wait_class = 'User I/O'   "
            + "then 'User I/O'   " + "when session_state = 'WAITING' and wait_class = 'Cluster'   " + "then 'Cluster'   "
            + "else 'Wait' " + " end " + " ))) gvtf "
            + "group by bucket_end_time, wait_class order by bucket_end_time, wait_class ";

    private static final String CPU_WORKLOAD_SQL = "select attr_desc.internal_name name,depl_attr.value value "
            + "from SSA_XAAS_SERVICE_REQUESTS request,ssa_dbaas_req_depl_size_assoc reqdepl,ssa_dbaas$depsize_attr_assoc depl_attr,"
            + "ssa_dbaas$sys_resc_attrs attr_desc "
            + "where request.service_instance_name=? "
            + "and request.service_instance_type=? "
            + "and request.request_id = reqdepl.request_id "
            + "and reqdepl.depl_size_id = depl_attr.depl_size_id "
            + "and depl_attr.attribute_id = attr_desc.attribute_id "
            + "and attr_desc.internal_name in ('CPU')";
            
    private static final String PDB_ACTIVITY_START_TIME = "select trunc(SYSDATE, 'mi') - interval '1' hour from dual";
    
    /**
     * Only the first row after ORDER BY PLAN is read, so with several plans the limit comes from
     * the first plan name in that order.
     */
    private static final String PDB_RM_PLAN = "SELECT UTILIZATION_LIMIT FROM DBA_CDB_RSRC_PLAN_DIRECTIVES where PLUGGABLE_DATABASE=? ORDER BY PLAN";
    
    private static final String PDB_CPU_CORES="select  (select value from v$parameter where name = 'cpu_count') cpu_count, "
    		+ "(select value from v$osstat where stat_name = 'NUM_CPU_CORES' ) NUM_CPU_CORES from dual";
    
    private static final String DB_CPU_TIME = "dbCpuTime";
    
    private static final String WAIT_TIME = "waitTime";
    
    private static final String RACDB_CLUSTER_TIME = "racDbClusterTime";
    
    private static final String IO_TIME = "ioTime";

    private static final String CPU = "CPU";

    private static final String USER_IO = "User I/O";

    private static final String WAIT = "Wait";
    
    private static final String END_TIME = "endtime";
    
    private static final String METRIC_CATEGORY = "waitclass";

    private static final String METRIC_VALUE = "value";
    
    private static final String CPU_COUNT = "cpu_count";
    
    private static final String CORES_COUNT = "cores_count";
    
    private static final String CLUSTER = "Cluster";
    /*
     * The loggable object
     */
    private static Logger s_log = Logger.getLogger(PerfRgnModel.class);

    // target name
    private String m_targetName;

    // target type
    private String m_targetType;

    protected Connection m_targetConnection;

    private String pdbName;

    // cpu graph data
    Vector<MetricResult> metricHistory = null;

    // Cpu cores
    private Double cpuCores = 0.0;

    // Cpu workload
    private Double cpuWorkload = 0.0;

    private boolean showCPUWorkload = true;
    

    /**
     * Constructor for the model that provides the performance region data
     */
    public PerfRgnModel()
    {
          
    }
    
    
    /**
     * Loads all the region data into this model's fields. The target name, type and connection
     * must be set before this is called.
     */
    public String initPerfRegionData()
    {
        collectInfo();
        return "success";
    }

    
    /**
     * Method for collecting info for performance region 
     *
     */
    private void collectInfo()
    {
        EMConnection dbConn = null;
        boolean isRAC = false;

        try {
        	//calculate CPU workload. If RM Directive is defined, CPU workload will not be shown
        	cpuWorkload = getCPUWorkloadDefinition();
            
            //obtain the PDB information for accessing the  PDB active session history View in the CDB
            TargetInstance target = TargetManager.getInstance().getTargetInstance(this.getTargetName(), this.getTargetType());
            pdbName = target.getProperty("Name");
            
            dbConn = (EMConnection) this.m_targetConnection;
            
            //If PDB is on RAC, gv$ queries need to be used for obtaining PDB Activity
            TargetInstance cdbTarget = SsaDbLifecycleOperationHelper.getCDBTarget(this.getTargetName(), this.getTargetType());
            
            // check whether the CDB is a RAC database
            if ("rac_database".equalsIgnoreCase(cdbTarget.getType()))
            {
                isRAC = true;
            }
            
            // Compile cpu graph data
            if (dbConn != null)
            {
                //start time is one hour before the current database time, truncated to the minute
                Timestamp startTime = getStartTime(dbConn);
                
                // The start time comes from the database clock, so the filled-in minutes line up
                // with the bucket times the query returns and not with the local JVM clock.
                SortedMap<Timestamp, Map<String, Float>> rows = getPDBWaitClassData(dbConn, startTime, isRAC, pdbName);
                
                // The TreeMap gives keys in time order, so the graph points are added oldest
                // first. Sixty filler minutes plus any fetched buckets make about 61 entries.
                metricHistory = new Vector<MetricResult>(61);
                for (Timestamp key : rows.keySet()) {
                    createCPUGraphData(metricHistory, key, rows.get(key), isRAC);
                }

                int rmPlan = getRMDefinition(dbConn, pdbName);
                Map<String, String> resultMap = getCPUCores(dbConn);
                
                // cpu_count is preferred, and NUM_CPU_CORES is used only when cpu_count came back
                // null. If the query returned no row, both are null and Double.parseDouble throws
                // a NullPointerException, which the catch below logs, leaving cpuCores at its
                // previous value.
                String finalCPU = resultMap.get(CPU_COUNT) != null ? resultMap.get(CPU_COUNT)
                        : resultMap.get(CORES_COUNT);

                // A non-zero limit is taken as a percent of the CPU count, e.g. cpu_count 8 with a
                // limit of 50 gives 8 * 50 / 100.0 = 4.0 cores, and the CPU workload from the
                // service request is then replaced by -1.
                if (rmPlan != 0) {
                    // Set CPU Cores to CPU% utilised
                    cpuCores = Double.parseDouble(finalCPU) * rmPlan / 100.0;
                    showCPUWorkload = false;
                    // if RM plan is defined, CPU workload is not needed. Hence
                    // set the utilization to -1 so that it will not be
                    // displayed.
                    cpuWorkload = -1.0;
                } else {
                    cpuCores = Double.parseDouble(finalCPU);
                }
            }
            
        } catch (Exception e) {
            // Any failure is logged but not rethrown, and initPerfRegionData still returns
            // "success". Fields set before the failure keep their new values, and the rest keep
            // their old ones.
            s_log.severe("Exception occured while initializing performance region data. " 
            + e.getMessage(), e);           
        } finally {
            // The connection passed in through setTargetConnection is closed here, so it cannot be
            // reused after initPerfRegionData runs.
            JDBCUtil.close(dbConn);
        }
    }

    /**
     * Method that retrieves the start time of the query
     * 
     * @param conn connection object to interact with PDB 
     * @return starttime start time
     * @throws SQLException
     */
    private Timestamp getStartTime(EMConnection conn) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Timestamp startTime = null;
        try {
            stmt = conn.prepareStatement(PDB_ACTIVITY_START_TIME);
            rs = stmt.executeQuery();
            // The result of next() is ignored. The query reads from dual, so it is expected to
            // return exactly one row.
            rs.next();
            // The timestamp is read in the default NLS time zone, the same calendar
            // processQueryResult uses, so the filler keys and the query keys can be compared.
            Calendar cal = new GregorianCalendar(TimeZone.getTimeZone(NLSUtil
                    .getDefaultTimeZone()), Locale.US);

            startTime = rs.getTimestamp(1, cal);
        } finally {
            // Release database resources
            JDBCUtil.close(stmt, rs);
        }

        return startTime;
    }

    /*** Cpu usage numbers ***/
    private static TypeHeader cpuGraphHeader = null;
    static {
        // The column order is fixed here once for all results and shared by every MetricResult.
        // The per-row values are set by column name.
        cpuGraphHeader = new TypeHeader();
        cpuGraphHeader.addColType(new MetricColType(WAIT_TIME,
                Metric.TYPES[0], 0));
        cpuGraphHeader.addColType(new MetricColType(DB_CPU_TIME,
                Metric.TYPES[0], 0));
        cpuGraphHeader.addColType(new MetricColType(IO_TIME,
                Metric.TYPES[0], 0));
        cpuGraphHeader.addColType(new MetricColType(RACDB_CLUSTER_TIME,
                Metric.TYPES[0], 0));
    }

    /**
     * Method that creates the cpu graph data used to display the graph
     * 
     * @param history
     * @param endTime
     * @param metricRow
     * @param isRAC
     */
    protected void createCPUGraphData(Vector<MetricResult> history,
            Timestamp endTime, Map<String, Float> metricRow, boolean isRAC)
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(cpuGraphHeader);
        result.setComputeTime(endTime.getTime());

        ValueRow row = result.addValueRow(result.getTypeHdr().getColTypes()
                .size());

        row.setValue(WAIT_TIME, metricRow.get(WAIT) == null ? 0.0f : metricRow
                .get(WAIT));
        row.setValue(DB_CPU_TIME, metricRow.get(CPU) == null ? 0.0f : metricRow
                .get(CPU));
        // A Cluster group exists only in the RAC query, so for a single instance the cluster
        // column is always 0.
        if (isRAC) {
            row.setValue(RACDB_CLUSTER_TIME, metricRow.get(CLUSTER) == null ? 0.0f
                    : metricRow.get(CLUSTER));
        } else {
            row.setValue(RACDB_CLUSTER_TIME, 0.0f);
        }
        row.setValue(IO_TIME, metricRow.get(USER_IO) == null ? 0.0f : metricRow
                .get(USER_IO));
        history.addElement(result);
    }

    /**
     * Method for processing the results obtained from the metric 
     * 
     * @param rs result set
     * @param metricRows map containing the metric records data
     * @throws SQLException
     */
    protected void processQueryResult(ResultSet rs,
            SortedMap<Timestamp, Map<String, Float>> metricRows)
            throws SQLException
    {
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone(
                NLSUtil.getDefaultTimeZone()), Locale.US);

        // Several wait-group rows share one end time and are merged into one map per minute. A
        // repeated group for the same minute overwrites the earlier value.
        Timestamp endTime = rs.getTimestamp(END_TIME, cal);
        String waitClassCat = rs.getString(METRIC_CATEGORY);
        // getFloat returns 0 for a SQL NULL, so a null value is stored as 0 and not left out.
        Float metricValue = rs.getFloat(METRIC_VALUE);
       
        Map<String, Float> metricRecord = metricRows.get(endTime);
        
        if (metricRecord == null) {
            metricRecord = new HashMap<String, Float>();
            metricRows.put(endTime, metricRecord);
        }
        metricRecord.put(waitClassCat, metricValue);
    }

    /**
     * Method for obtaining the wait class data 
     * 
     * @param conn connection object to interact with PDB
     * @param startTime start time
     * @param isRAC defines if the PDB is running on racdb or single instance database
     * @param pdbName pdb name
     * @return metricRecords map containing the wait class data
     * @throws SQLException
     */
    protected SortedMap<Timestamp, Map<String, Float>> getPDBWaitClassData(
            EMConnection conn, Timestamp startTime, boolean isRAC, String pdbName)
            throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            if (isRAC) {
                stmt = conn
                        .prepareStatement(RAC_PDB_ACTIVITY_SQL);
                // the gv$ query returns rows from every instance, so use a larger fetch size
                stmt.setFetchSize(100);
                } else {
                stmt = conn.prepareStatement(PDB_ACTIVITY_SQL);
            }
            stmt.setString(1, pdbName);
            rs = stmt.executeQuery();

            SortedMap<Timestamp, Map<String, Float>> metricRecords = new TreeMap<Timestamp, Map<String, Float>>();
            while (rs.next()) {
                processQueryResult(rs, metricRecords);
            }

            // fill empty data for missing minutes with zero values
            HashMap<String, Float> emptyData = new HashMap<String, Float>();
            // Adds the 60 one-minute points after startTime that have no data. The query buckets
            // by minute end (trunc to the minute plus 1/1440 of a day), so a point matches a
            // fetched row only when startTime itself falls on a whole minute.
            for (int i = 1; i <= 60; ++i) {
                Timestamp timepoint = new Timestamp(startTime.getTime() + i
                        * 60 * 1000);
                Map<String, Float> data = metricRecords.get(timepoint);
                if (data == null) {
                    // One shared empty map fills every missing minute, so it must never be written
                    // to. createCPUGraphData only reads from it and writes zeros for absent keys.
                    metricRecords.put(timepoint, emptyData);
                }
            }

            return metricRecords;

        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }
    
    /**
     * Method for determining the database resource manager plan 
     * and obtains the utilization limit if plan exist.
     * 
     * @param conn connection object to interact with PDB
     * @param pdbName PDB name
     * @return utilizationlimit Default rm utilization limit value
     * @throws SQLException
     */
    private int getRMDefinition(EMConnection conn, String pdbName) throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // 0 means no utilization limit is defined
        int utilizationlimit = 0;

        try {
            stmt = conn.prepareStatement(PDB_RM_PLAN);
            stmt.setString(1, pdbName);
            rs = stmt.executeQuery();
            
            //Retrieve the utilization limit value for the resource manager plan
            if (rs.next()) {
            	// A NULL UTILIZATION_LIMIT reads as 0, which is treated the same as no limit.
            	utilizationlimit = rs.getInt("UTILIZATION_LIMIT");
            }
            return utilizationlimit;
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }
    
    /**
     * Method for determining the CPU cores utilized by the database 
     * 
     * @param conn Connection object for accessing CDB from PDB 
     * @return resultMap map with the calculated cpu cores
     * @throws SQLException
     */
    private Map<String, String> getCPUCores(EMConnection conn)
            throws SQLException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Map<String, String> resultMap = new HashMap<String, String>();
        try {
            stmt = conn.prepareStatement(PDB_CPU_CORES);
            rs = stmt.executeQuery();
            while (rs.next()) {

                String cpuCount = rs.getString(1);
                resultMap.put(CPU_COUNT, cpuCount);

                String cpuCores = rs.getString(2);
                // Falls back to cpu_count when the OS statistic is missing, so CORES_COUNT is null
                // only when cpu_count is null too.
                if (cpuCores == null) {
                    cpuCores = cpuCount;
                }
                resultMap.put(CORES_COUNT, cpuCores);

            }
            return resultMap;
        } finally {
            JDBCUtil.close(stmt, rs);
        }
    }
    
   /**
    * Method for calculating CPU workload for the target.
    *  
    * @return CPU workload from the deployment size of the target's service request.
    */
    private Double getCPUWorkloadDefinition()
	{
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection conn = null;
		
		try {
			// This uses the repository connection from the security context, not the target
			// connection. That connection is not closed here.
			conn = EMSecurityContext.getConnection();

			pstmt = conn.prepareStatement(CPU_WORKLOAD_SQL);
			pstmt.clearParameters();
			pstmt.setString(1, this.getTargetName());
			pstmt.setString(2, this.getTargetType());
			rs = pstmt.executeQuery();

			// Only the first matching CPU attribute is used. No row or an SQL error gives 0.0.
			if (rs.next())
			{
				return rs.getDouble("value");
			}
		} catch (SQLException e)
		{
			s_log.severe("Unable to retrieve CPU workload details for target", new Object[0]);
		} finally
		{
			JDBCUtil.close(pstmt, rs);
		}

		return 0.0;
	}
    

    public void setTargetName(String m_targetName)
    {
        this.m_targetName = m_targetName;
    }

    public String getTargetName()
    {
        return m_targetName;
    }

    public void setTargetType(String m_targetType)
    {
        this.m_targetType = m_targetType;
    }

    public String getTargetType()
    {
        return m_targetType;
    }
   
    public void setMetricHistory(Vector<MetricResult> metricHistory)
    {
        this.metricHistory = metricHistory;

    }

    public Vector<MetricResult> getMetricHistory()
    {
        return metricHistory;
    }

    public void setCpuCores(Double cpuCores)
    {
        this.cpuCores = cpuCores;
    }

    public Double getCpuCores() 
    {
    	return cpuCores;
    }

    public void setCpuWorkload(Double cpuWorkload)
    {
        this.cpuWorkload = cpuWorkload;
    }

    public Double getCpuWorkload()
    {
    	return cpuWorkload;
    }

    public void setPdbName(String m_pdbName)
    {
        this.pdbName = m_pdbName;
    }

    public String getPdbName()
    {
        return pdbName;
    }

    public void setShowCPUWorkload(boolean showCPUWorkload)
    {
        this.showCPUWorkload = showCPUWorkload;
    }

    public boolean isShowCPUWorkload()
    {
        return showCPUWorkload;
    }
    

    public void setTargetConnection(Connection targetConnection) {
        this.m_targetConnection = targetConnection;
    }

    public Connection getTargetConnection(){
        return m_targetConnection;
    }
    
}
