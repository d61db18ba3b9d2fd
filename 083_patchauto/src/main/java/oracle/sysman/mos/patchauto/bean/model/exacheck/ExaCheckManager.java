/*
 * Finds the cluster targets tied to a system target's member hosts, then loads each cluster's
 * collected check result snapshots together with the latest on-demand check job run on that
 * cluster's host. initialize must run first, because the report-availability and timestamp getters
 * read the two lists it fills. The class also submits an on-demand check job to a host. The job's
 * directory parameter and host credential are looked up by the cluster's GUID, and a submit that
 * fails with error 20401 is retried once under a new job name.
 */
package oracle.sysman.mos.patchauto.bean.model.exacheck;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.NotifyOptions;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.exadata.beans.JobDetailsBean;
import oracle.sysman.mos.patchauto.util.ADFUtil;

public class ExaCheckManager {
	
	/**
	 * Filled by initialize, or directly through the setters; the getters below read these fields
	 * without reloading them.
	 */
	private String systemTargetGuid;
	private List<Target> clusterList = null;
	private String orachkLocation = null;
	private List<ExacheckClusterData> exaCheckClusterDataList = null;

	public void setExaCheckClusterDataList(List<ExacheckClusterData> exaCheckClusterDataList) {
		this.exaCheckClusterDataList = exaCheckClusterDataList;
	}

	public List<ExacheckClusterData> getExaCheckClusterDataList() {
		return exaCheckClusterDataList;
	}

	public void setClusterList(List<Target> clusterList) {
		this.clusterList = clusterList;
	}

	public List<Target> getClusterList() {
		return clusterList;
	}
	private static Logger LOGGER = Logger.getLogger(ExaCheckManager.class);
	/**
	 * The nested select gets the host targets in the given system target through
	 * app_composite_contains; the outer join keeps the clusters that contain those hosts. DISTINCT
	 * gives one row per cluster even when it contains several such hosts.
	 */
	private static final String QUERY_GET_CLUSTERS_BY_SYSTEM_TARGET = "SELECT DISTINCT  "
									+" e2.entity_name as target_name ,   "
									+" e2.entity_type as target_type, e2.entity_guid as target_guid ,  e2.host_name, "
									+"   crs2.target_version   "
									+" FROM gc_assoc_instances assoc," 
									+"gc_manageable_entities e1, gc_manageable_entities e2," 
									+"gc$global_target_properties crs2   "
									+"WHERE assoc.source_me_guid = e2.entity_guid "
									+"AND assoc.dest_me_guid = e1.entity_guid "
									+"  and crs2.target_guid = e2.entity_guid "
									+" AND assoc.assoc_type='cluster_contains' "
									+"   AND e1.entity_name in( select m.target_name from GC_ASSOC_INSTANCES g, mgmt_targets m " 
									+" where g.SOURCE_ME_GUID= ? and g.DEST_ME_GUID = m.target_guid and g.assoc_type='app_composite_contains' and m.target_type='host') " 
									+" AND e2.entity_type = 'cluster' "
									+"AND e1.entity_type = 'host'";
	
	/**
	 * A cluster can have several result snapshot rows, and each one becomes its own list entry.
	 */
	private static final String QUERY_GET_EXACHECK_DATA_BY_CLUSTER = " select cm_target_guid , cm_target_name, FULL_PATH , LAST_COLLECTION_TIMESTAMP from "
									+" MGMT$CCS_DATA_SOURCE where CM_SNAPSHOT_TYPE='oracle_OrachkResultsCE' and cm_target_guid = ? ";
									
	public void setSystemTargetGuid(String systemTargetGuid) {
		this.systemTargetGuid = systemTargetGuid;
	}

	public String getSystemTargetGuid() {
		return systemTargetGuid;
	}
	/**
	 * When no cluster is found, exaCheckClusterDataList is not touched and keeps its earlier
	 * value, which is null on a new instance.
	 */
	public void initialize(String systemTargetGuid, Connection conn) {
		this.systemTargetGuid = systemTargetGuid;
		clusterList= getClusterTargetsBySystemTargetGuid( systemTargetGuid, conn);
		if(clusterList!= null && clusterList.size() >0)
			exaCheckClusterDataList = getExaCheckDataByCluster(clusterList, conn);
    }
	
	/**
	 * Reads only the first entry, so it throws when the list is null or empty;
	 * isExaCheckReportAvailable is the check that covers this.
	 */
	public Date getExaCheckLastCollectionTimeStamp(){
		return exaCheckClusterDataList.get(0).getLastCollectionTimeStamp();
	}
	/**
	 * True only when at least one cluster and at least one snapshot row were loaded.
	 */
	public boolean isExaCheckReportAvailable(){
		try{
			if (!(clusterList != null && clusterList.size() > 0 && exaCheckClusterDataList != null && exaCheckClusterDataList.size() > 0)) {
				return false;
			} else {
				return true;
			}
		}catch(Exception e){
			LOGGER.severe("Error isExaCheckReportAvailable .", e);
		}
		return false;
	}
	
	/**
	 * Never returns null. A query or read failure is logged, and the rows read before it are
	 * returned, possibly none.
	 */
	public List<Target> getClusterTargetsBySystemTargetGuid(String systemTargetGuid, Connection conn){
		PreparedStatement stmt = null;
	    ResultSet rs = null;
	    List<Target> clusterList = new ArrayList<Target>();
		try{
			stmt = conn.prepareStatement(QUERY_GET_CLUSTERS_BY_SYSTEM_TARGET);
		    stmt.setString(1, systemTargetGuid);
			rs = stmt.executeQuery();
			while (rs.next()) {
				
			    // The column labels are the query's aliases in upper case; the database folds
			    // unquoted aliases to that case.
			    Target tgt = new Target(rs.getString("TARGET_NAME") , rs.getString("TARGET_TYPE"), rs.getString("TARGET_GUID"), rs.getString("TARGET_VERSION"), null);
				tgt.setHostName(rs.getString("HOST_NAME"));
				clusterList.add(tgt);
			  }
			
		}catch(Exception e){
			LOGGER.severe("Error initializing data.", e) ;
		}
		finally{
			JDBCUtil.close(stmt, rs);
		}
		return clusterList;
		
	}
	
	/**
	 * Runs one query per cluster. When one cluster fails, the error is logged, that cluster's
	 * finished rows are kept, and the loop goes on to the next cluster.
	 */
	public List<ExacheckClusterData> getExaCheckDataByCluster(List<Target> clusterList, Connection conn){
		PreparedStatement stmt = null;
	    ResultSet rs = null;
	    List<ExacheckClusterData> exaCheckclusterList = new ArrayList<ExacheckClusterData>();
	    
	    for (Target tgt : clusterList) {
	    	try{
	    		stmt = conn.prepareStatement(QUERY_GET_EXACHECK_DATA_BY_CLUSTER);
	    		stmt.setString(1, tgt.getGUID());
	    		rs = stmt.executeQuery();
	    		while (rs.next()) {
	    			
	    			// A null LAST_COLLECTION_TIMESTAMP gives a null collection date for that row.
	    			java.sql.Timestamp lastCollection = rs.getTimestamp("LAST_COLLECTION_TIMESTAMP");
	    			ExacheckClusterData exaCheckClusterData = new ExacheckClusterData( tgt ,  rs.getString("FULL_PATH") , lastCollection == null ? null : new Date(lastCollection.getTime()));
	    	    	
	    	    	// Adds a further query per snapshot row. The cluster's HOST_NAME from the
	    	    	// first query is used as the job target name.
	    	    	exaCheckClusterData.setLastExachkRun(fetchLastRunExachk(conn, tgt.getHostName()));
	    			exaCheckclusterList.add(exaCheckClusterData);
	    		  }
	    		
	    	}catch(Exception e){
	    		LOGGER.severe("Error initializing exacheck Cluster data.", e) ;
	    	}
	    	finally{
	    		// Closes this iteration's statement before the next iteration replaces stmt and
	    		// rs.
	    		JDBCUtil.close(stmt, rs);
	    	}
	};
		return exaCheckclusterList;

	}
	 
	private String getJobType() {
		return "OnDemandExachkJob";
	}

	/**
	 * Appends the current epoch milliseconds to the localized prefix, so submissions made in
	 * different milliseconds get different names.
	 */
	private String getJobName() {
		return PCHelper.getString("ON_DEMAND_EXACHK_MONITORING_JOB_NAME")
				+ new Date().getTime();
	}

	private String getJobDescription() {
		return PCHelper.getString("ON_DEMAND_EXACHK_MONITORING_JOB_DESCR");
	}
	
	/**
	 * Returns the execution id, or null when the retry also fails. Other SQL errors, such as a
	 * failed directory lookup, are rethrown. The confirmation dialog appears only when the first
	 * attempt succeeds.
	 */
	public String submitExachkRunJob( String clusterTargetGuid, String hostName , String exadataReleaseVersion) throws SQLException
	{
		String jobId = null;
		String execId = null;
		Connection repConn = null;

		final String jobName = getJobName();
		final String description = getJobDescription();
		String jobOwner = null;
		
		// The slots are filled in a fixed order, and slot 2 holds JobName, which the retry
		// replaces by that index.
		Parameter[] params = new Parameter[4];
		
		oracle.sysman.emSDK.job.dtd.Target hostTgt = new oracle.sysman.emSDK.job.dtd.Target(hostName, "host");

		try {
			repConn = PCHelper.getConnection();
			Job job = Job.createForNew(jobName, getJobType(), description);
			job.setTargetType("host");
			NotifyOptions m_notifyOptions = new NotifyOptions();
			job.setNotifyOptions(m_notifyOptions);
			job.addTargets(new oracle.sysman.emSDK.job.model.Target[] { hostTgt });
			int index = 0;
			params[index++] = new Parameter("HostName", hostName);
			params[index++] = new Parameter("ExachkDirectory", getOrachkLocationForCluster(repConn, clusterTargetGuid));
			params[index++] = new Parameter("JobName", jobName);
			params[index++] = new Parameter("ExadataReleaseVersion", exadataReleaseVersion);
			job.addVariables(params);
			
			// May be null when no named credential row exists or when resolving it fails.
			EMCredentialReference credReference = getNamedCredentialForCluster(repConn, clusterTargetGuid);
			job.addJobCredential(hostTgt, "HostCreds_Normal", credReference);
			
			JobManager.instance().submitJob(repConn, job);
			jobId = job.getJobId();
			execId = job.getExecutionId();
			ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "target.maintenance.exacheck.jobsubmission.success", jobName);

		} catch (SQLException e) {
			// On error 20401, resubmit once under a modified job name
			if (e.getMessage().indexOf("20401") != -1) {
				// The retry reuses params with the JobName variable set to the new name.
				String newname = jobName + "a";
				params[2] = new Parameter("JobName", newname);
				LOGGER.severe("onDemandExachkJob: SQLException: " + e.getMessage());
				LOGGER.severe("onDemandExachkJob: retrying submit with new jobname: "+ newname);
				try {
					Job job = Job.createForNew(newname, getJobType(),description);
					job.setTargetType("host");
					NotifyOptions m_notifyOptions = new NotifyOptions();
					job.setNotifyOptions(m_notifyOptions);
					job.addTargets(new oracle.sysman.emSDK.job.model.Target[] { hostTgt });
					job.addVariables(params);

					// The retry resolves the credential by host name, not from the cluster's named
					// credential row.
					EMCredentialReference credReference = PCUtilities.getCredReferenceForHost(hostName);
					job.addJobCredential(hostTgt, "HostCreds_Normal",credReference);
					JobManager.instance().submitJob(repConn, job);
					jobId = job.getJobId();
					execId = job.getExecutionId();

					jobOwner = job.getJobOwner();
				} catch (Exception ex) {
					LOGGER.severe("onDemandExachkJob: issue with job submission ", ex);
					ADFUtil.showErrorMessageDialog("target.maintenance.exacheck.jobsubmission.failure", ex.getMessage());
				}
			} else {
				// The finally block still closes the repository connection before the exception
				// propagates.
				throw e;
			}
		} finally {
			JDBCUtil.close(repConn);
		}
		return execId;

	}
	
	/**
	 * Returns null when no row matches. In that case the job is submitted with a null
	 * ExachkDirectory. A query failure is thrown as an SQLException.
	 */
	public String getOrachkLocationForCluster(Connection conn, String targetGuid) throws SQLException{
		PreparedStatement stmt = null;
	    ResultSet rs = null;
		try{
			String sqlStatement = " select ORACHK_LOCATION from "
					+" ORHC_ORACHK_INST where em_TARGET = ? ";
			
			stmt = conn.prepareStatement(sqlStatement);
			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();
			// Only the first matching row is read.
			if(! rs.next() )
				return null;
			
			return rs.getString("ORACHK_LOCATION");
			
		}catch(Exception e){
			LOGGER.severe("onDemandExachkJob: invalid ORACHK_LOCATION ", e);
			throw new SQLException("onDemandExachkJob: invalid ORACHK_LOCATION", e);
		}finally{
			JDBCUtil.close(stmt, rs);
		}
	}
	/**
	 * The last matching row wins. A failure is logged and not thrown; the method then returns
	 * whatever reference was resolved before it, or null.
	 */
	public EMCredentialReference getNamedCredentialForCluster(Connection conn, String targetGuid) throws SQLException{
		EMCredentialReference credReference =null;
		PreparedStatement stmt = null;
	    ResultSet rs = null;
		try{
			String sqlStatement = " select NAMED_CREDIATIALS from "
					+" ORHC_ORACHK_INST where em_TARGET = ? ";
			
			stmt = conn.prepareStatement(sqlStatement);
			stmt.setString(1, targetGuid);
			rs = stmt.executeQuery();
			while( rs.next() ){
				
				String credGuid = rs.getString("NAMED_CREDIATIALS");
				EMCredentialService credService = EMSecurityContext.getCredentialService();
				credReference = credService.getCredentialReference(credGuid);
			}
				
			
		}catch(Exception e){
			LOGGER.severe("onDemandExachkJob: invalid Credentials ");
			return credReference;
		}finally{
			JDBCUtil.close(stmt, rs);
		}
		return credReference;
	}
	
	/**
	 * Always returns a bean, with its fields left unset when the host has no run history. Query
	 * errors are not caught here, so getExaCheckDataByCluster catches them per cluster.
	 */
	public JobDetailsBean fetchLastRunExachk(Connection conn, String hostName) throws SQLException{
		JobDetailsBean jobDetails = new JobDetailsBean();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String sqlStatement = "select execution_id,start_time from mgmt$job_execution_history where job_type = 'OnDemandExachkJob' and  target_name = ? \n"
					+ " and start_time = (select max(start_time) from mgmt$job_execution_history where job_type = 'OnDemandExachkJob' and   target_name = ?  )"; 
			
			stmt = conn.prepareStatement(sqlStatement);
			stmt.setString(1, hostName);
			// The same host name is bound twice, once for the outer filter and once for the max
			// subquery.
			stmt.setString(2, hostName);
			rs = stmt.executeQuery();
			// When several runs share the latest start time, each row overwrites the bean and the
			// last row read remains.
			while (rs.next()) {

				jobDetails.setExecutionId(rs.getString("execution_id"));
				jobDetails.setEndTime(rs.getDate("start_time"));
			}
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		return jobDetails;
	}
	
}
