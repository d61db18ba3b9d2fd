/*
 * Submits storage-management job procedures through the procedure manager and records which
 * storage target or snapshot group each submission belongs to. Every submit method follows the
 * same steps: get a manager from the security context's connection, build a configuration from the
 * latest version of a named procedure, set its scalar and list variables, attach a schedule where
 * one is given, and submit it under a generated name. Several methods then link the returned
 * submission GUID to a target or snapshot group through a stored call that commits. The two create
 * methods pass exceptions to the caller; the other submit methods log them and return null.
 * Deletion pushes a submission's schedule an hour ahead and stops its active executions, and two
 * queries list executing or scheduled runs for a target.
 */
package oracle.sysman.smf.storage.model.common;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.smf.storage.StorageManager;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.PAFUtilities;
import oracle.sysman.smf.storage.model.func.common.DAOConstants;

public class ProcedureHandler
{
	private static Logger mLog = Logger.getLogger(ProcedureHandler.class);
	/**
	 * Reference type value bound as ssp.reference_type in the running and scheduled procedure
	 * queries, so only rows recorded for targets are matched.
	 */
	private static final String PROC_REF_TGT = "T";

	/**
	 * The security context is fetched before a connection is requested from it, the same order the
	 * query methods use.
	 */
	private static ProcedureManager getProcedureManager() throws SQLException
	{		
		EMSecurityContext.getSecurityContext();		
		ProcedureManagerFactory fac = ProcedureManagerFactory.instance(
			EMSecurityContext.getConnection());
		return fac.getManager();
	}

	/**
	 * Uses the latest version of the named procedure; each submit method calls this once and fills
	 * the returned configuration before submitting it.
	 */
	private static ProcedureConfiguration getProcedureConfig(
		ProcedureManager mgr, String procedureName) throws PAFException
	{
		Procedure proc = mgr.getLatestProcedureByName(procedureName);
		return mgr.createProcedureConfiguration(proc);
	}

	/**
	 * Writes one scalar variable into the configuration's ConfigData; a locked variable or
	 * procedure error propagates to the caller.
	 */
	private static void setProcedureVar(ProcedureConfiguration cfg,
		String varName, String varValue) throws LockedVariableException, ProcedureException
	{
		ConfigData data = cfg.getConfigData();
		PAFUtilities.setScalarVariableValue(varName, varValue, data);
	}

	/**
	 * Builds SMF_<code>_<epoch millis>_<name>, keeping only the first 30 characters of the
	 * hardware name; for example code MDU at 1700000000000 ms with name array1 gives
	 * SMF_MDU_1700000000000_array1. The locale does not change the millisecond value. A null name
	 * throws on length().
	 */
	private static String getSubmissionName(String storageHardwareName,
		String shortCode)
	{
		String timeStr = String.valueOf(Calendar.getInstance(
			NLSUtil.getClientLocale()).getTimeInMillis());
		if (storageHardwareName.length() > 30)
			storageHardwareName = storageHardwareName.substring(0, 30);
		return "SMF_" + shortCode + "_" + timeStr + "_" + storageHardwareName;
	}

	/**
	 * Same pattern without the hardware suffix, e.g. SMF_DeleteEnv_1700000000000.
	 */
	private static String getSubmissionName(String shortCode)
	{
		String timeStr = String.valueOf(Calendar.getInstance(
			NLSUtil.getClientLocale()).getTimeInMillis());
		return "SMF_" + shortCode + "_" + timeStr;
	}

	/**
	 * Any failure, including a null storageHardwareId, is logged and the method returns null
	 * instead of a submission GUID.
	 */
	public static String submitMetadataUpload(BigDecimal storageHardwareId,
		String storageHardwareName, Schedule sched)
	{
		String procedureName = "SMF_STORAGE_METADATA_UPLOAD";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);

			setProcedureVar(cfg, "storage_hardware_id",
				storageHardwareId.toString());

			cfg.setSchedule(sched);
			submissionGuid = mgr.submitProcedure(cfg, getSubmissionName(
				storageHardwareName, "MDU"));
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}

	/**
	 * Exceptions reach the caller. The four per-volume lists are read in step, driven by
	 * storageProjectIdList, so each of the other three must have at least as many elements or
	 * next() throws NoSuchElementException; extra trailing elements are ignored.
	 */
	public static String submitCreateTarget(List<String> storageProjectIdList,
		List<String> volumeSizeList, List<String> mountPointList,
		List<String> targetHostList, List<String> rootCredGuidList,
		List<String> mountOptionsList, String hostCredGuid) throws Exception
	{		
		String procedureName = "SMF_CREATE_TARGET";
		String submissionGuid = null;				

		ProcedureManager mgr = getProcedureManager();
		ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);
		
		// The host credential decides the OS user: its RUNAS attribute wins when present,
		// otherwise the HostUserName attribute is used.
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		EMCredentialReference er = cs.getCredentialReference(hostCredGuid);
		
		String hostUserName;
		char[] runAsUser = er.getCredential().getAttributeValue("RUNAS");
		
		if (runAsUser != null)
		{
			hostUserName = String.valueOf(runAsUser); 
		}
		else
		{
			hostUserName = String.valueOf(er.getCredential().getAttributeValue(
    			"HostUserName"));
		}	
		
		setProcedureVar(cfg, "smf_os_user_name", hostUserName);
		// The group name variable is set to an empty string rather than left unset.
		setProcedureVar(cfg, "smf_os_group_name", "");
		
    Iterator mountOptionsItr = mountOptionsList.iterator();
		Iterator mountPointItr = mountPointList.iterator();
		Iterator sizeListItr = volumeSizeList.iterator();
		Iterator storageItr = storageProjectIdList.iterator();

		// Each pass appends one value to each of the four list variables, so element i of every
		// list describes the same volume.
		while (storageItr.hasNext())
		{
      PAFUtilities.appendListVariableValue(mgr, "smf_storage_project_id_list",
        storageItr.next().toString(), cfg.getConfigData());
      PAFUtilities.appendListVariableValue(mgr, "smf_mount_point_list",
      mountPointItr.next().toString(), cfg.getConfigData());
      PAFUtilities.appendListVariableValue(mgr, "smf_volume_size_list",
      sizeListItr.next().toString(), cfg.getConfigData());
      PAFUtilities.appendListVariableValue(mgr, "smf_mount_options_list",
      mountOptionsItr.next().toString(), cfg.getConfigData());    
		}

		// Hosts and root credential GUIDs go in as parallel arrays in list order, registered as
		// the smf_all_hosts target list with root_creds.
		String[] hosts = targetHostList.toArray(new String[targetHostList.size()]);
		String[] rootCred = rootCredGuidList.toArray(new String[rootCredGuidList.size()]);
		PAFUtilities.populateTargets(hosts, rootCred, "root_creds",
			cfg.getConfigData(), "smf_all_hosts");

		submissionGuid = mgr.submitProcedure(cfg, getSubmissionName("CreateTarget"));

		return submissionGuid;
	}	

	/**
	 * Resolves hostClusterGuid to host names, whether it names one host or a cluster, then has
	 * StorageManager fill the configuration before submission. Exceptions reach the caller.
	 */
	public static String submitCreateSANTarget(List<String> storageProjectIdList,
		List<String> volumeSizeList, List<String> diskgroupList, String hostClusterGuid, String rootCredGuid, String normalCredGuid) throws Exception
	{		
		String procedureName = "SMF_CREATE_SAN_TARGET";
		String submissionGuid = null;				

		ProcedureManager mgr = getProcedureManager();
		ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);
		
		EMSecurityContext.getSecurityContext();
		Connection c = EMSecurityContext.getConnection();
				
		// get host info from entity guid
		ArrayList<ArrayList> hostList = DAO.executeMultipleRowQuery(
			c,
			"select target_name " +
			" from mgmt_targets " +
			"where target_guid= :1 " +
			"   and target_type='host' " +
			"union " +
			"select member_tgt.target_name " +
			" from gc$assoc_instances cluster_contains, " +
			"mgmt_targets cluster_tgt, " +
			"mgmt_targets member_tgt " +
			"where cluster_contains.source_me_guid = cluster_tgt.target_guid " +
			"  and cluster_contains.dest_me_guid = member_tgt.target_guid " +
			"  and cluster_contains.assoc_type='cluster_contains' " +
			"  and cluster_tgt.target_guid = :2 " +
			"   and cluster_tgt.target_type='cluster' " +
			"  and member_tgt.target_type='host'",
			new DAOParameter[]
			{
				DAOParameter.createInputParameter(1, Types.VARCHAR,
					hostClusterGuid),
				DAOParameter.createInputParameter(2, Types.VARCHAR,
					hostClusterGuid)
			});
		
		// No matching host or cluster member means the GUID is unusable, so the method stops
		// before anything is submitted.
		if (hostList.isEmpty())
		{
			throw new Exception("Unable to get host information. Invalid host/cluster target_guid: " + hostClusterGuid);
		}
		
		// get host target name and cred from host_info
    ArrayList<String> hosts = new ArrayList<String>();
    ArrayList<String> normalCreds = new ArrayList<String>();
    ArrayList<String> rootCreds = new ArrayList<String>();
    // Every host gets the same normal and root credential GUID, keeping the three lists equal in
    // length and aligned by index.
    for (Iterator<ArrayList> hostIterator = hostList.iterator(); hostIterator.hasNext();)
    {
    	ArrayList row = hostIterator.next();
    	if (row.isEmpty())
    	{
    		throw new Exception ("Target row is empty while fetching targt_name for target_guid: " + hostClusterGuid);
    	}
    	
    	hosts.add(row.get(0).toString());
    	normalCreds.add(normalCredGuid);
    	rootCreds.add(rootCredGuid);
    }
			
		// Sizes are parsed as doubles and rounded to the nearest long, so "10.5" becomes 11 and
		// "10.4" becomes 10; a non-numeric entry throws NumberFormatException.
		long[] volumeSizes = new long[volumeSizeList.size()];
		for (int i = 0; i < volumeSizes.length; i++)
		{
			volumeSizes[i] = Math.round(Double.parseDouble(volumeSizeList.get(i)));
		}

		// toArray allocates a right-sized array when the one given is too short, so this empty
		// array serves every conversion below.
		String[] array = new String[0];
		StorageManager storageManager = new StorageManager();
		
		storageManager.prepareCreateSANTargetConfigData(c,
		  storageProjectIdList.toArray(array), volumeSizes, diskgroupList.toArray(array), hosts.toArray(array),
		  rootCreds.toArray(array), normalCreds.toArray(array),
		  mgr, cfg.getConfigData());

		submissionGuid = mgr.submitProcedure(cfg, getSubmissionName("CreateSANTarget"));

		return submissionGuid;
	}
	
	/**
	 * Reschedules the submission first, then stops its running executions; any failure is only
	 * logged, so callers get no signal that deletion did not happen.
	 */
	public static void deleteSubmission(String submissionGuid)
	{
		try
		{
			Connection conn = EMSecurityContext.getConnection();
			ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
			resetSyncSchedule(procMgr, submissionGuid);
			stopActiveExecs(conn, procMgr, submissionGuid);
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
	}
	
		/**
		 * Moves the submission's next run to now plus 60 minutes in GMT, e.g. 10:15 GMT becomes
		 * 11:15 GMT, and saves the configuration.
		 */
		private static void resetSyncSchedule(ProcedureManager procMgr, String submissionGuid) throws PAFException
	{
		String tz = "GMT";
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(tz),
			NLSUtil.getClientLocale());
		cal.add(Calendar.MINUTE, 60);
		Schedule syncSched = new Schedule(new Timestamp(
			cal.getTimeInMillis()), new TimeZoneInfo(tz));
		ProcedureConfiguration cfg = procMgr.getConfiguration(submissionGuid);
		cfg.setSchedule(syncSched);
		procMgr.saveProcedureConfiguration(cfg);
	}

	/**
	 * Stops every execution of the submission whose status is outside the listed codes; waiting,
	 * completed, stopped, skipped and delete-pending executions are left alone. The GUID is bound
	 * as hex text and converted with hextoraw.
	 */
	private static void stopActiveExecs(Connection conn, ProcedureManager procMgr,
		String submissionGuid) throws SQLException, PAFException
	{
		String query =
			"select execution_guid" +
			" from gc_paf_executions" +
			" where submission_guid = hextoraw(?)" +
			"   and execution_status not in (" +
				Status.COMPLETED.getCode() + "," +
				Status.COMPLETED_WITH_ERRORS.getCode() + "," +
				Status.STOPPED.getCode() + "," +
				Status.SKIPPED.getCode() + "," +
				Status.WAITING.getCode() + "," +
				Status.DELETE_PENDING.getCode() +
			")";
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = conn.prepareStatement(query);
			stmt.setString(1, submissionGuid);
			
			rs = stmt.executeQuery();
			while (rs.next())
			{
				String execGuid = rs.getString("EXECUTION_GUID");
				procMgr.stopExecution(execGuid);
			}
		}
		finally
		{
			// Closes the statement and result set even when a query or stop fails, then the
			// exception propagates.
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Records the snapshot group to submission link through a stored call and commits the passed
	 * connection, which also commits any other pending work on it.
	 */
	private static void linkSnapshotGrpDP(Connection conn, BigDecimal snapshotGroupId,
		String submissionGuid) throws SQLException
	{
		DAOParameter [] parameters =
		{
			DAOParameter.createInputParameter(1, Types.INTEGER, snapshotGroupId),
			DAOParameter.createInputParameter(2, Types.VARCHAR, submissionGuid)
		};
		
		DAO.executeCall(conn, "{call smf_storage.insert_snapshot_grp_proc(?,?)}",
			parameters);
		conn.commit();
	}

	/**
	 * Same link and commit as the snapshot variant, but for a target ID.
	 */
	private static void linkTargetDP(Connection conn, BigDecimal targetId,
		String submissionGuid) throws SQLException
	{
		DAOParameter [] parameters =
		{
			DAOParameter.createInputParameter(1, Types.INTEGER, targetId),
			DAOParameter.createInputParameter(2, Types.VARCHAR, submissionGuid)
		};
		
		DAO.executeCall(conn, "{call smf_storage.insert_target_proc(?,?)}",
			parameters);
		conn.commit();
	}

	/**
	 * The link is written only for a non-null GUID. If linking fails after a successful submit,
	 * the error is logged and the GUID is still returned.
	 */
	public static String submitDeleteSnapshot(Connection conn, BigDecimal snapshotGroupId,
		String storageHardwareName, Schedule sched)
	{
		String procedureName = "SMF_DELETE_SNAPSHOT";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr,
				procedureName);

			setProcedureVar(cfg, "smf_snapshot_group_id", snapshotGroupId.toString());

			cfg.setSchedule(sched);
			submissionGuid = mgr.submitProcedure(cfg, getSubmissionName(
				storageHardwareName, "DeleteSnapshot"));

			if (submissionGuid != null)
				linkSnapshotGrpDP(conn, snapshotGroupId, submissionGuid);
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}

	/**
	 * Hosts are optional here; with null or empty hosts no smf_all_hosts target list is populated.
	 */
	public static String submitDeleteTarget(Connection conn, BigDecimal targetId, 
		String[] hosts, String[] rootCredGuids, String storageHardwareName, Schedule sched)
	{
		String procedureName = "SMF_DELETE_TARGET";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);

			setProcedureVar(cfg, "smf_target_id", targetId.toString());
			
			if (hosts != null && hosts.length > 0)
				PAFUtilities.populateTargets(hosts, rootCredGuids, "root_creds", cfg.getConfigData(), "smf_all_hosts");

			cfg.setSchedule(sched);
			submissionGuid = mgr.submitProcedure(cfg, getSubmissionName(
				storageHardwareName, "DeleteTarget"));

			if (submissionGuid != null)
				linkTargetDP(conn, targetId, submissionGuid);
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}
	
	/**
	 * Order matters: the first populateTargets fills smf_all_hosts with root credentials, and the
	 * second reads that same list back to attach the grid infrastructure credentials as
	 * normal_creds.
	 */
	public static String submitDeleteSANTarget(Connection conn, BigDecimal targetId, 
		String[] hosts, String[] rootCredGuids, String[] gridInfraCredGuids, String storageHardwareName, Schedule sched)
	{
		String procedureName = "SMF_DELETE_SAN_TARGET";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);

			setProcedureVar(cfg, "smf_target_id", targetId.toString());

			PAFUtilities.populateTargets(hosts, rootCredGuids, "root_creds", cfg.getConfigData(), "smf_all_hosts");
			PAFUtilities.populateTargets(cfg.getConfigData().getTargetList("smf_all_hosts"), gridInfraCredGuids, "normal_creds");
			
			cfg.setSchedule(sched);
			submissionGuid = mgr.submitProcedure(cfg, getSubmissionName(
				storageHardwareName, "DeleteSANTarget"));

			if (submissionGuid != null)
				linkTargetDP(conn, targetId, submissionGuid);
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}

	/**
	 * New sizes are appended first, then volume IDs, each in array order; a BigDecimal ID is
	 * converted with string concatenation.
	 */
	public static String submitResizeTarget(Connection conn, BigDecimal targetId,
		String storageHardwareName, BigDecimal[] volumeIds, String[] newVolumeSizes, Schedule sched)
	{
		String procedureName = "SMF_RESIZE_TARGET";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);

			setProcedureVar(cfg, "smf_target_id", targetId.toString());

			for (int i = 0; i < newVolumeSizes.length; i++)
			{
				PAFUtilities.appendListVariableValue(mgr, "smf_new_buffer_list",
					newVolumeSizes[i], cfg.getConfigData());
			}
			
			for (int i = 0; i < volumeIds.length; i++)
			{
				PAFUtilities.appendListVariableValue(mgr, "smf_storage_vol_id_list",
				  volumeIds[i] + "", cfg.getConfigData());				
			}
      
			cfg.setSchedule(sched);
			submissionGuid = mgr.submitProcedure(cfg, getSubmissionName(
				storageHardwareName, "ResizeTarget"));

			if (submissionGuid != null)
				linkTargetDP(conn, targetId, submissionGuid);
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}

	/**
	 * The three variables are set before the null check, so a null targetName is stored as is
	 * while the submission name falls back to the ID, e.g. SMF_SyncTarget_<millis>_42 for target
	 * 42.
	 */
	public static String submitSyncTarget(Connection conn, BigDecimal targetId,
		String targetName, String targetType, Schedule sched)
	{
		String procedureName = "SMF_SYNC_TARGET";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr, procedureName);

			setProcedureVar(cfg, "smf_target_id", targetId.toString());
			setProcedureVar(cfg, "smf_target_name", targetName);
			setProcedureVar(cfg, "smf_target_type", targetType);

			cfg.setSchedule(sched);

			if (targetName == null)
				targetName = targetId.toString();
			submissionGuid = mgr.submitProcedure(cfg, getSubmissionName(
				targetName, "SyncTarget"));

			if (submissionGuid != null)
				linkTargetDP(conn, targetId, submissionGuid);
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}

	/**
	 * Maps each executing run's execution name to a map holding its creator under "owner". A later
	 * row with the same execution name replaces the earlier one; no rows give an empty map, and
	 * SQL errors propagate.
	 */
	public static HashMap<String, HashMap<String, String>> getRunningProcs(
		BigDecimal targetId) throws SQLException
	{
		DAOParameter [] parameters =
		{
			DAOParameter.createInputParameter(1, Types.INTEGER, targetId),
			DAOParameter.createInputParameter(2, Types.VARCHAR,
				ProcedureHandler.PROC_REF_TGT),
			DAOParameter.createInputParameter(3, Types.INTEGER,
				Status.EXECUTING.getCode())
		};

		EMSecurityContext.getSecurityContext();
		ArrayList<ArrayList> procs = DAO.executeMultipleRowQuery(
				EMSecurityContext.getConnection(),
				"select gpe.execution_name, " +
				"       gpe.created_by " +
				"  from smf_storage_procedures ssp, " +
				"       gc_paf_executions gpe " +
				" where gpe.submission_guid = ssp.submission_guid " +
				"   and ssp.reference_id = ? " +
				"   and ssp.reference_type = ? " +
				"   and gpe.execution_status = ?",
				parameters);
		HashMap<String, HashMap<String, String>> runningProcs =
				new HashMap<String, HashMap<String, String>>();
		for (Iterator<ArrayList> procsIter = procs.iterator();
			procsIter.hasNext();)
		{
			ArrayList<String> proc = procsIter.next();
			HashMap<String, String> procInfo = new HashMap<String, String>();
			procInfo.put("owner", proc.get(1));
			runningProcs.put(proc.get(0), procInfo);
		}
		return runningProcs;
	}

	/**
	 * Same result shape as getRunningProcs, using the shared scheduled-procedures query with the
	 * schedule string as third bind value.
	 */
	public static HashMap<String,
		HashMap<String, String>> getSchedProcs(BigDecimal targetId,
		String schedule) throws SQLException
	{
		DAOParameter [] parameters =
		{
			DAOParameter.createInputParameter(1, Types.INTEGER, targetId),
			DAOParameter.createInputParameter(2, Types.VARCHAR,
				ProcedureHandler.PROC_REF_TGT),
			DAOParameter.createInputParameter(3, Types.VARCHAR,
				schedule)
		};

		EMSecurityContext.getSecurityContext();
		ArrayList<ArrayList> procs = DAO.executeMultipleRowQuery(
			EMSecurityContext.getConnection(), DAOConstants.QUERY_GET_STORAGE_SCHED_PROCS,
			parameters);
		HashMap<String, HashMap<String, String>> schedProcs =
				new HashMap<String, HashMap<String, String>>();
		for (Iterator<ArrayList> procsIter = procs.iterator();
			procsIter.hasNext();)
		{
			ArrayList<String> proc = procsIter.next();
			HashMap<String, String> procInfo = new HashMap<String, String>();
			procInfo.put("owner", proc.get(1));
			schedProcs.put(proc.get(0), procInfo);
		}
		return schedProcs;
	}
	
	/**
	 * Submitted without a schedule and without recording any target or snapshot link.
	 */
	public static String submitDeleteEnv(BigDecimal executionId)
	{
		String procedureName = "SMF_DELETE_ENV";
		String submissionGuid = null;
		try
		{
			ProcedureManager mgr = getProcedureManager();
			ProcedureConfiguration cfg = getProcedureConfig(mgr,
				procedureName);

			setProcedureVar(cfg, "smf_execution_id", executionId.toString());

			submissionGuid = mgr.submitProcedure(cfg,
					getSubmissionName("DeleteEnv"));
		}
		catch (Exception e)
		{
			mLog.severe(e.getMessage(), e);
		}
		return submissionGuid;
	}
	
}
