/*
 * Runs one GEF extraction pass for an analytics id. runExtract builds the shared
 * XaCollectionGefConfig, runs general and per-target prechecks, and checks metering. It then
 * writes the custom_file_dir property and builds, submits and polls the "ExaGefCollection"
 * deployment procedure, with one target entry per valid source. Finally it moves the status rows
 * from the staging table EM_DBM_GEF_E into GEF. m_gefConfig is set at the start of runExtract and
 * backs every log helper and later step, so runExtract has to run before any other method of this
 * class. Sources of types that XAWH does not support also get their topology read from the EM
 * repository and written to a GEF-tracked file.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFExtractor;
import oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefSourceInfo;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.volumeBasedMetering.ExaWHVolBasedMeteringIntegrator;
import oracle.sysman.xa.common.DbMachineUtil;

public class XaExtractor implements GEFExtractor {
	/**
	 * Injected through setGEFHelper before runExtract. It supplies the source connection and the
	 * analytics id used for failure and success records.
	 */
	private GEFHelper helper = null;
	/**
	 * Number of one-minute polls allowed after the first 60-second wait before the procedure is
	 * treated as overdue.
	 */
	private int timeOutInMinutes = 120; // extraction dp not expected to take
										// more than 2 hrs.
	private Map<String, String> tgtTypeLabels = null; // target type label in UI
	/**
	 * Collects the type of each source returned for the analytics id, duplicates collapsed, as
	 * input for the label lookup.
	 */
	private Set<String> tgtTypes = new HashSet<String>();
	/**
	 * Created at the start of runExtract from the helper. Failures, root directory and analytics
	 * id are all read from it.
	 */
	private XaCollectionGefConfig m_gefConfig;

	// map from target type to knob that list the targets of certain type
	static final Map<String, String> TYPE_TO_TGTLIST_MAP = Stream
			.of(new String[][] { { "oracle_dbmachine", "dbmList" },
					{ "oracle_exadata_infrastructure", "dbmList" }, { "oracle_dblra", "emTgtList" } })
			.collect(Collectors.toMap(data -> data[0], data -> data[1]));

	/**
	 * Maps the member type of each row returned by FETCH_MEMBER_TGTS_SQL to the name of the parent
	 * target property that holds the TargetList for that member type. The keys match the three
	 * member types the query can return.
	 */
	static final Map<String, String> MEMBER_TYPE_TO_TGTLIST_MAP = Stream
			.of(new String[][] { { "osm_cluster", "asmList" }, { "oracle_exadata", "cellList" }, { "host", "cnList" } })
			.collect(Collectors.toMap(data -> data[0], data -> data[1]));

	/**
	 * Bound with the root target name and type. It returns the root itself with a null parent, its
	 * flat members of type oracle_exadata or host, and the osm_cluster targets whose ASM disks sit
	 * on a cell IP of one of those member cells. The columns are guid, parent guid, name, type and
	 * timezone region.
	 */
	static final String FETCH_MEMBER_TGTS_SQL = "WITH dbm_tgt AS (    SELECT        target_guid  AS target_guid,        NULL         AS parent_guid,        target_name,        target_type,        timezone_region    FROM  mgmt_targets    WHERE target_name = ?         AND target_type = ?  ), dbm_members AS (    SELECT        member_target_guid     AS target_guid,        aggregate_target_guid  AS parent_guid,        member_target_name     AS target_name,        member_target_type     AS target_type,        t.timezone_region    FROM        mgmt$target_flat_members  m,        mgmt_targets              t,        dbm_tgt                   dt    WHERE            aggregate_target_guid = dt.target_guid        AND member_target_type IN ( 'oracle_exadata', 'host' )        AND m.member_target_guid = t.target_guid ), cell_ips AS (    SELECT        target_name   AS cell_name,        ip_address_1  AS cell_ip    FROM        dbm_members         dm,        cm$em_exadata_cell  cc    WHERE            dm.target_name = cc.cm_target_name        AND cc.cm_snapshot_type = 'oracle_exadata_configuration'        AND dm.target_type = cc.cm_target_type        AND cc.cm_target_type = 'oracle_exadata'        AND cc.config_key = 'Cell Config' ), asm_members AS (    SELECT UNIQUE        asm.cm_target_guid    AS target_guid,        dt.target_guid        AS parent_guid,        asm.cm_target_name    AS target_name,        asm.cm_target_type    AS target_type,        dt.timezone_region    FROM        gp_db_asm_disk_ecm  asm,        cell_ips            cells,        dbm_tgt             dt    WHERE            asm.cell_ip = cells.cell_ip        AND asm.cm_snapshot_type = 'cluster_osmconfig'        AND asm.cm_target_type = 'osm_cluster' ) SELECT dt.* FROM  dbm_tgt dt UNION ALL SELECT    dm.* FROM   dbm_members dm UNION ALL SELECT    am.* FROM  asm_members am";

	public XaExtractor() {

	}

	@Override
	public void setGEFHelper(GEFHelper helper) {
		this.helper = helper;

	}

	@Override
	public GEFHelper getGEFHelper() {
		return this.helper;
	}

	@Override
	public void runExtract() {
		
		// Has to come first: every logDebug, logInfo and logError call below goes through this
		// object's logger.
		m_gefConfig = new XaCollectionGefConfig(this.getGEFHelper());
		logDebug("gefConfig is : " + m_gefConfig.toString());
		String xawhAnalyticsId = m_gefConfig.getAnalyticsId();
		boolean hasValidationErrors = false;

		// run general prechecks
		GefPreCheckHelper preCheckHelper = new GefPreCheckHelper();
		try {
			// A SEVERE message records a run-level failure but does not stop the run. Any other
			// level is only logged as info.
			List<GefPreCheckHelper.ValidationMsg> checkResults = preCheckHelper.runGeneralPrechecks();

			if (!checkResults.isEmpty()) {
				for (GefPreCheckHelper.ValidationMsg chkMsg : checkResults) {
					if (chkMsg.getLogLevel().equals("SEVERE")) {
						hasValidationErrors = true;
						logError(chkMsg.getLogMsg());
						m_gefConfig.fail(chkMsg.getLogMsg());
					} else {
						logInfo(chkMsg.getLogMsg());
					}
				}

			}
		} catch (Exception e) {
			// An exception from the general prechecks is recorded as a run failure and processing
			// still continues to the source list.
			String rscId = "GEN_CHECK_INCOMPLETE";
			String errMsg = CommonUtil.getGefMsg(rscId, new String[] { e.getLocalizedMessage() });
			logError(errMsg);
			m_gefConfig.fail(errMsg);
		}

		List<GefSourceInfo> sourceInfo = null;
		List<GefSourceInfo> validSources = new ArrayList<GefSourceInfo>();
		List<GefSourceInfo> failedTgts = new ArrayList<GefSourceInfo>();

		// fetch the targets from GEFOMS tables
		try {
			// When there are no sources, the method returns here, so no procedure is submitted and
			// the staging table is not synced.
			sourceInfo = GefDbUtils.getSourceList(helper.getSourceConnection(), xawhAnalyticsId);
			if (sourceInfo == null || sourceInfo.isEmpty()) {
				logInfo(CommonUtil.getGefMsg("NO_SOURCE"));
				return;
			}

			// now do target specific prechecks
			for (GefSourceInfo srcInfo : sourceInfo) {

				// execute prechecks... first do it only for dbms targets
				List<GefPreCheckHelper.ValidationMsg> preChecks = new ArrayList<GefPreCheckHelper.ValidationMsg>();
				tgtTypes.add(srcInfo.getTargetType());

				try {
					// A precheck exception is recorded against this source id, with blank host,
					// directory and file fields and a zero size.
					preChecks = preCheckHelper.runDBMPrechecks(srcInfo);
				} catch (Exception e) {
					String rscId = "PRECHECK_INCOMPLETE";
					String errMsg = CommonUtil.getGefMsg(rscId,
							new String[] { srcInfo.getTargetName(), e.getLocalizedMessage() });
					logError(errMsg);
					m_gefConfig.fail(helper.getAnalyticsId(), srcInfo.getSourceId(), " ", " ", " ", errMsg, 0L);

				}

				// A source counts as valid unless at least one message is SEVERE. For example, two
				// INFO messages and one SEVERE message put it in failedTgts and record one fail
				// entry.
				if (!preChecks.isEmpty()) {
					boolean dbmHasError = false;
					for (GefPreCheckHelper.ValidationMsg chkMsg : preChecks) {
						if (chkMsg.getLogLevel().equals("SEVERE")) {
							dbmHasError = true;
							logError(chkMsg.getLogMsg());
							m_gefConfig.fail(helper.getAnalyticsId(), srcInfo.getSourceId(), " ", " ", " ",
									chkMsg.getLogMsg(), 0L);
						} else {
							logInfo(chkMsg.getLogMsg());
						}
					}
					if (dbmHasError) {
						hasValidationErrors = true;
						failedTgts.add(srcInfo);
					} else {

						validSources.add(srcInfo);
					}
				} else {
					validSources.add(srcInfo);
				}

			}
		} catch (SQLException e) {				
			// A database error while listing sources or running the target prechecks aborts the
			// whole run.
			String rscId = "DBM_CONFIG_ERR";
			String errMsg = CommonUtil.getGefMsg(rscId );				
			throw new RuntimeException(errMsg );			
		}
		tgtTypeLabels = CommonUtil.getTgtTypeLabels(tgtTypes);

		if (validSources != null && !validSources.isEmpty()) {
			String rscId = "TGT_PASS_PRECHECK";
			// Logs the valid count against the total, for example "3" passed of "4".
			logInfo(CommonUtil.getGefMsg(rscId, new String[] { "" + validSources.size(), "" + sourceInfo.size() }));

			if (failedTgts.size() > 0) {
				rscId = "TGT_FAILED_PRECHECK";
				logInfo(CommonUtil.getGefMsg(rscId));
				for (GefSourceInfo x : failedTgts) {
					logInfo(x.getTargetName() + "(" + tgtTypeLabels.get(x.getTargetType()) + ")");
				}
			}

			boolean licensed = false;
			try {
				// Both an exception and a false result abort the run before any collection or
				// staging sync happens.
				licensed = ExaWHVolBasedMeteringIntegrator.isMetered(helper.getAnalyticsId());
			} catch (Exception e) {
				throw new RuntimeException(CommonUtil.getGefMsg("EXTRACT_LICENSE_ERROR"), e);
			}
			if (!licensed) {
				throw new RuntimeException(CommonUtil.getGefMsg("EXTRACT_LICENSE_ERROR"));	
			}

			try {

				// fetch custom properties 
				Connection conn = helper.getSourceConnection();
				if (conn == null) {
					EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
					conn = cxt.getConnection();
				}

				ArrayList<GefProperties> gefMofiableProps = new ArrayList<GefProperties>();
				String xaId = m_gefConfig.getAnalyticsId();

				// custom_file_dir is matched case-insensitively. Its value is replaced with the
				// root directory, or a new property is appended when it is missing, and the whole
				// list is written back.
				ArrayList<GefProperties> currentGefProps = GefDbUtils.getAnalyticInfo(conn, xaId).getModifiableProps();
				GefProperties customProp = null;
				if (currentGefProps != null && currentGefProps.size() > 0) {
					gefMofiableProps = currentGefProps;
					logDebug("Contains custom GEF Props");
					for (GefProperties prop : currentGefProps) {
						if (prop.getPropertyName().equalsIgnoreCase("custom_file_dir")) {
							customProp = prop;
							logDebug("before update: customProp is: "+customProp.getPropertyValue());
							break;
						}
					}
				} else {
					gefMofiableProps = new ArrayList<>();
				}

				if (customProp != null) {
					customProp.setPropertyValue(m_gefConfig.getRootDir());
					logDebug("after update: customProp is: "+customProp.getPropertyValue());
					logDebug("Updated customProp: " + customProp.getPropertyName() + ":"
							+ customProp.getPropertyValue());
				} else {
					customProp = new GefProperties();
					customProp.setPropertyName("custom_file_dir");
					customProp.setPropertyValue(m_gefConfig.getRootDir());
					gefMofiableProps.add(customProp);
					logDebug("Created new customProp: " + customProp.getPropertyName() + ":"
							+ customProp.getPropertyValue());
				}

				for (GefProperties prop : gefMofiableProps) {
					if (prop.getPropertyName().equalsIgnoreCase("custom_file_dir")) {
						logDebug("before calling GefDbUtils.updateModifiableProps: " + prop.getPropertyName() + ":"
								+ prop.getPropertyValue());
						break;
					}
				}

				GefDbUtils.updateModifiableProps(conn, xaId, gefMofiableProps);
				// Committed before the procedure is submitted, so the updated directory stays
				// stored even if the collection below fails.
				conn.commit();

				/*
				 * now kick off the extraction
				 * 
				 */
				runCollectionForLicensedDbms(validSources);

			} catch (Exception e) {
				// Exceptions from the property update or the collection are only logged, so the
				// staging sync below still runs.
				logError(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", e.getMessage()), e);
			}

			// persist the extraction and error information
			try {
				// ERR rows from the staging table come back as plain strings and are logged one by
				// one.
				List<String> errs = syncExtractionFilesToGef(m_gefConfig);
				errs.forEach(err -> {
					logError(CommonUtil.getGefMsg("XA_EXTRACTOR_ERR", err));
				});
			} catch (SQLException e) {
				logError("failed to persist failure message with GEF", e);
			}

		} else {
			// Reached when every source failed its prechecks.
			logInfo(CommonUtil.getGefMsg("NO_VALID_ETL_SOURCE"));
		}

	}

	/*
	 * function to record the xawh extraction status in gef tables. Reads the
	 * records from the staging table directly, reports successes and failures
	 * to GEF, returns the error records and then clears the staging table.
	 */
	List<String> syncExtractionFilesToGef(XaCollectionGefConfig gefConfig) throws SQLException {
		// Reads every staging row. A SUC record holds six comma-separated fields with the size in
		// the sixth: "a,s,h,d,f,120" gives suc(a,s,h,d,f,120), while a size of 0 is only logged. A
		// FAIL record holds seven fields with the size in the seventh, and an unparsable size
		// leaves it 0. ERR records are returned, and other types are ignored. A comma inside a
		// value shifts the fields. The table is truncated and committed afterwards.
		logDebug("syncExtractionFilesToGef ... ");
		String insertSql = "select type,record from EM_DBM_GEF_E";
		Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		List<String> errors = new ArrayList<String>();
		try (PreparedStatement stmt = conn.prepareStatement(insertSql); ResultSet rs = stmt.executeQuery()) {
			while (rs.next()) {
				String type = rs.getString(1);
				String record = rs.getString(2);
				logDebug("type: " + type);
				logDebug("record: " + record);

				if ("SUC".equals(type)) {
					String[] x = record.split(",");
					long size = Long.parseLong(x[5]);
					if (size == 0) {
						logInfo("warning: Suc with 0 size: " + record);
					} else {
						gefConfig.suc(x[0], x[1], x[2], x[3], x[4], size);
					}
				}
				if ("FAIL".equals(type)) {
					String[] x = record.split(",");
					Long size = new Long(0);
					try {
						size = Long.parseLong(x[6]);
					} catch (Exception ex) {
						logInfo("Invalid size for extraction failed record : " + x[6]);
					}
					gefConfig.fail(x[0], x[1], x[2], x[3], x[4], x[5], size);
				}
				if ("ERR".equals(type)) {
					errors.add(record);
				}
			}
		}
		// delete copied records
		String cleanupSql = "truncate table EM_DBM_GEF_E";
		try (PreparedStatement stmt = conn.prepareStatement(cleanupSql);) {
			stmt.execute();
			conn.commit();// Commit at the end
		}
		return errors;
	}

	/**
	 * this method takes in a list of valid dbms and starts data collection
	 * 
	 * @param sourceInfo
	 * @throws Exception
	 */
	private List<String> runCollectionForLicensedDbms(List<GefSourceInfo> sourceInfo) throws Exception {

		// Each call uses its own private connection for the current EM user with autocommit off.
		// It loads the latest "ExaGefCollection" procedure and fills its target lists from the
		// given sources. It then submits the procedure, waits for it to finish or time out, and
		// logs the outcome instead of throwing it.
		String dpStatus = "";
		List<String> noLicTgts = new ArrayList<String>();

		if (sourceInfo == null || sourceInfo.size() == 0) {
			return noLicTgts;
		}

		Connection conn = null;
		ConnectionService connectionService = ConnectionService.getInstance();
		try {
			EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
			String emUser = securityContext.getEMUser();
			conn = connectionService.getPrivateConnection(emUser);
			// With autocommit off, the submission only takes effect at the explicit commit after
			// submitProcedure.
			conn.setAutoCommit(false);

			// get the dp and parse it to build the config data
			ProcedureManagerFactory procFactory = ProcedureManagerFactory.instance(conn);
			ProcedureManager procMgr = null;
			ProcedureConfiguration dpConfig = null;
			Procedure proc = null;

			procMgr = procFactory.getManager();
			proc = procFactory.getMetadataManager().getLatestProcedureByName("ExaGefCollection");
			dpConfig = procMgr.createProcedureConfiguration(proc);

			ConfigData data = dpConfig.getConfigData();

			// for em only targets the topology is collected
			// directly from em repository
			List<GefSourceInfo> emReposSrcTgts = new ArrayList<>();

			for (GefSourceInfo src : sourceInfo) {

				String tgtType = src.getTargetType();

				// Unsupported types are queued for repository topology and are still added to the
				// procedure below, because this branch has no continue.
				if (!CommonUtil.isSupportedXawhTgts(tgtType)) {
					emReposSrcTgts.add(src);
				} else {
					if (tgtType.equalsIgnoreCase("oracle_dbmachine")) {
						try {
							// A dbmachine that has 12c targets is left out of the procedure
							// entirely. If the check itself fails, the target is kept.
							boolean is12cType =  DbMachineUtil.dbmHas12cTgts(src.getTargetName());
							if (is12cType) {
								logInfo(CommonUtil.getGefMsg("SKIP_12c_DBM",new String[] { src.getTargetName() }));
								continue;
							}
						} catch (SQLException e) {
							//in case of unable to determine the tgt type, log
							//a message and include it
							logDebug("Unable to determin if dbm " + src.getTargetName() + " is 12c tgt. Add it anyway" );
						}
					}
				}
				// add the target to the collection dp
				addTargetToCollectionDp(data, src, conn, procMgr);
			}

			/*
			 * for the targets that are not supported xawh targets the topology is
			 * collected from em repository.
			 */
			collectTopologyForEmOnlyTgts(emReposSrcTgts, conn);

			// now submit the dp
			String dp_instance_name = "XAWHDataCollection_" + System.currentTimeMillis();
			dpConfig.setName(dp_instance_name);
			dpConfig.setSchedule(new Schedule());

			// submit the dp
			ProcedureExecutionManager execMgr = procFactory.getExecutionManager();
			execMgr.submitProcedure(dpConfig, dp_instance_name);
			conn.commit();
			logInfo(CommonUtil.getGefMsg("START_COLLECTION", new String[] { dp_instance_name }));

			// Trace with the default timeout of 120: after the first 60 s, each Scheduled or
			// Running status costs another 60 s and adds one to the count. The loop stops once the
			// count reaches 121, about 122 minutes in all. An empty status ends it at once.
			TimeUnit.SECONDS.sleep(60);// sleep for 60 sec before polling
			int waitCountInMinutes = 0;

			while (isDpScheduledorExecuting(conn, dp_instance_name)) {
				TimeUnit.SECONDS.sleep(60);
				waitCountInMinutes++;
				if (waitCountInMinutes > getTimeOutInMinutes()) {
					logInfo(CommonUtil.getGefMsg("COLLECTIONT_TIME_EXEEDED"));
					break;
				}
			}
			logDebug("Wait count in minutes:" + waitCountInMinutes);
			dpStatus = getDpStatus(conn, dp_instance_name);
			String currentTIme = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
					.format(new java.util.Date(System.currentTimeMillis()));

			// Only Succeeded with no failed steps counts as complete. Succeeded with failed steps
			// gives DP_COMPLETED_WITH_ERROR. Any other status, including one still running after
			// the timeout or an empty one, gives DP_COMPLETED_WITH_UNEXPECTED_STATUS.
			if (dpStatus.equalsIgnoreCase("Succeeded") && (!hasFailedSteps(conn, dp_instance_name))) {
				logInfo(CommonUtil.getGefMsg("COLLECTION_COMPLETED_AT", new String[] { currentTIme }));
			} else {
				String msgKey = dpStatus.equalsIgnoreCase("Succeeded") ? "DP_COMPLETED_WITH_ERROR"
						: "DP_COMPLETED_WITH_UNEXPECTED_STATUS";
				logError(CommonUtil.getGefMsg(msgKey, new String[] { dp_instance_name }));

			}
		} finally {
			// The private connection is closed on every path, including exceptions from submission
			// or polling.
			if (conn != null) {
				conn.close();
			}
		}

		return noLicTgts;

	}

	/**
	 * Compares case-insensitively. An empty status, meaning no history row yet, returns false.
	 */
	private boolean isDpScheduledorExecuting(Connection conn, String submissionID) throws Exception {

		String status = getDpStatus(conn, submissionID);
		if (status.equalsIgnoreCase("Scheduled") || status.equalsIgnoreCase("Running")) {
			return true;
		}

		return false;
	}

	private boolean hasFailedSteps(Connection conn, String dp_instance_name) throws Exception {
		// Counts the state rows of the named execution that have a job name and STATUS 4. The
		// non-null JOB_NAME filter drops the unmatched rows of the outer join.
		String query = "SELECT  count(1) " + "FROM " + "GC$PAF_ALL_EXECUTIONS PAF "
				+ "LEFT OUTER JOIN EM_PAF_STATES S ON (PAF.EXECUTION_GUID = S.EXECUTION_GUID) "
				+ "WHERE PAF.EXECUTION_NAME = ? and S.JOB_NAME is not null " + "and S.STATUS=4 ";
		int failedCount = 0;

		// execute the query with passed in args
		try (PreparedStatement stmt = conn.prepareStatement(query);) {
			stmt.setString(1, dp_instance_name);
			try (ResultSet rs1 = stmt.executeQuery()) {
				if(rs1.next()) {
					failedCount = rs1.getInt(1);
				}
			}
		} catch (SQLException e) {
			throw new Exception(CommonUtil.getGefMsg("FETCH_DP_STATUS_ERR", new String[] { e.getLocalizedMessage()}), e);
		}				
		return failedCount > 0;
	}

	private String getDpStatus(Connection conn, String dp_instance_name) throws Exception {

		// Only the first matching row is read. The result is "" when the job has no history row.
		String query = "select STATUS from  MGMT$JOB_EXECUTION_HISTORY where JOB_NAME = ? ";
		String status = "";
		// execute the query with passed in args
		try (PreparedStatement stmt = conn.prepareStatement(query);){
			stmt.setString(1, dp_instance_name);
			try (ResultSet rs1 = stmt.executeQuery()) {
				if(rs1.next()) {
					status = rs1.getString(1);
				}
			}
			return status;
		} catch (SQLException e) {
			throw new Exception(CommonUtil.getGefMsg("FETCH_DP_STATUS_ERR", new String[] { e.getLocalizedMessage() }), e);
		}		
	}

	/**
	 * Each log helper needs m_gefConfig to be set already, which runExtract does first.
	 */
	protected void logInfo(String msg) {
		m_gefConfig.getLogger().logInfo(msg);
	}

	protected void logError(String msg) {
		m_gefConfig.getLogger().logError(msg);
	}

	protected void logError(String msg, Exception e) {
		m_gefConfig.getLogger().logError(msg, e);
	}

	protected void logDebug(String msg) {
		m_gefConfig.getLogger().logDebug(msg);
	}

	/**
	 * Sets how many one-minute polls the collection wait allows.
	 */
	public void setTimeOutInMinutes(int timeOutInMinutes) {
		this.timeOutInMinutes = timeOutInMinutes;
	}

	public int getTimeOutInMinutes() {
		return this.timeOutInMinutes;
	}

	/**
	 * Picks the procedure target list by type through TYPE_TO_TGTLIST_MAP. When no list is found,
	 * it uses the oracle_dbmachine list and marks the entry with actual_type. It then sets name,
	 * type, guid and the four common properties em_id, staging_dir, gef_analytics_id and
	 * gef_source_id. For XAWH-supported types it also attaches the member targets.
	 */
	private void addTargetToCollectionDp(ConfigData data, GefSourceInfo src, Connection conn,
			ProcedureManager procMgr) throws SQLException, LockedVariableException {
		logDebug("Entering addTargetToCollectionDp");
		logDebug("tgt: " + src.getTargetName() + ":" + src.getTargetType());

		// get top level target from config data structure
		logDebug("Getting the top level target list");
		TargetList dpTgtList = getTgtListFromConfig(data, src.getTargetType());
		boolean isNonDbmType = false;

		// for dbmachine sub tgts allow to proceed
		if (dpTgtList == null) {
			logDebug("dpTgtList is null, getting target list using oracle_dbmachine taraget type");
			// give it a try using dbmachine type
			isNonDbmType = true;
			dpTgtList = getTgtListFromConfig(data, "oracle_dbmachine");
		}

		// This exception leaves runCollectionForLicensedDbms before submission, so no procedure
		// runs for any source. runExtract only logs it.
		if (dpTgtList == null) {
			String errMsg = "Unable to obtain tgt list for target " + src.getTargetName() + "(" + src.getTargetType()
					+ "), extraction will be skipped";
			throw new RuntimeException(errMsg);
		}

		Target tgt = dpTgtList.createTarget();
		// set name
		tgt.setName(src.getTargetName());
		// set type
		tgt.setType(src.getTargetType());
		// set guid
		setTargetGuidProp(tgt, src.getTargetGuid(), procMgr);
		// map config data params to target properties
		Map<String, String> commonDpParamsConfig = Stream.of(new String[][] { { "em_id", src.getEmId() },
				{ "staging_dir", m_gefConfig.getRootDir() }, { "gef_analytics_id", m_gefConfig.getAnalyticsId() },
				{ "gef_source_id", src.getSourceId() } }).collect(Collectors.toMap(x -> x[0], x -> x[1]));

		for (String propName : commonDpParamsConfig.keySet()) {
			logDebug("setting " + propName + " to " + commonDpParamsConfig.get(propName));
			tgt.setProperty(propName, procMgr.createScalarValue(commonDpParamsConfig.get(propName)));

		}
		if (isNonDbmType) {
			logDebug("setting target property actual_type to " + src.getTargetType());
			tgt.setProperty("actual_type", procMgr.createScalarValue(src.getTargetType()));
		}

		// for xawh supported targets query the member targets
		// of this root target
		if (CommonUtil.isSupportedXawhTgts(tgt.getType())) {
			// Adds the member targets and sets the root time zone.
			tgt = updateDbmProps(tgt, src, conn, procMgr, commonDpParamsConfig);
		}

		// add it to the dp tgt list
		dpTgtList.add(tgt);
		logDebug("Entering addTargetToCollectionDp");
		logDebug("DebugStatement5");
	}

	/**
	 * Runs FETCH_MEMBER_TGTS_SQL for the root. Each row whose name differs from the root, compared
	 * case-insensitively, becomes a child in the TargetList property named for its type. The child
	 * gets its guid, the shared time zone, its parent name and type, and the same common
	 * properties as the root. The root then receives the same time zone.
	 */
	private Target updateDbmProps(Target tgt, GefSourceInfo src, Connection conn, ProcedureManager procMgr,
			Map<String, String> commonDpParamsConfig) throws SQLException, LockedVariableException {
		logDebug("Entering updateDbmProps");
		String memberTimeZone = "";
		try (PreparedStatement stmt = conn.prepareStatement(FETCH_MEMBER_TGTS_SQL);) {
			logDebug(" qeury is run with params: " + tgt.getName() + "(" + tgt.getType());
			stmt.setString(1, tgt.getName());
			stmt.setString(2, tgt.getType());
			try (ResultSet rs = stmt.executeQuery()) {
				while (rs.next()) {
					String tGuid = rs.getString(1);
					String tName = rs.getString(3);
					String tType = rs.getString(4);
					String tTimeZone = rs.getString(5);
					logDebug("dbm member:" + tGuid + ":" + tName + ":" + tType + ":" + tTimeZone);
					// Keeps the first non-empty time zone seen. Every child and the root get that
					// one value, not each row's own.
					if (CommonUtil.isNullorEmpty(memberTimeZone)) {
						memberTimeZone = tTimeZone;
					}
					logDebug(MEMBER_TYPE_TO_TGTLIST_MAP.get(tType));
					// The root appears in the result set too and is skipped here, so only real
					// members are added.
					if (!tgt.getName().equalsIgnoreCase(tName)) {
						// then get the list to use based on the target type and
						// add
						// the member to that list
						logDebug("update the member prop...");
						// Needs the procedure configuration to hold a TargetList under the
						// property named for this member type.
						TargetList memberTgtList = (TargetList) tgt.getProperty(MEMBER_TYPE_TO_TGTLIST_MAP.get(tType));
						Target cTgt = memberTgtList.createTarget(tName, tType);
						// set guid
						setTargetGuidProp(cTgt, tGuid, procMgr);
						// set time zone
						setTargetTimeZone(cTgt, memberTimeZone, procMgr);
						cTgt.setProperty("parent_name", procMgr.createScalarValue(tgt.getName()));
						cTgt.setProperty("parent_type", procMgr.createScalarValue(tgt.getType()));
						for (String propName : commonDpParamsConfig.keySet()) {
							cTgt.setProperty(propName, procMgr.createScalarValue(commonDpParamsConfig.get(propName)));
						}
						logDebug("update completed.");
					}
				}			
			}
		} 

		// Set even when no rows came back, in which case the value is "".
		setTargetTimeZone(tgt, memberTimeZone, procMgr);
		return tgt;
	}

	/**
	 * Resolves the list knob by exact type key, for example oracle_dblra to emTgtList.
	 */
	private TargetList getTgtListFromConfig(ConfigData data, String tgtType) {
		return data.getTargetList(TYPE_TO_TGTLIST_MAP.get(tgtType));
	}

	private void setTargetGuidProp(Target tgt, String value, ProcedureManager procMgr) throws LockedVariableException {
		String propName = "target_guid";
		tgt.setProperty(propName, procMgr.createScalarValue(value));
	}

	private void setTargetTimeZone(Target tgt, String value, ProcedureManager procMgr) throws LockedVariableException {
		String propName = "target_timezone";
		tgt.setProperty(propName, procMgr.createScalarValue(value));
	}

	/**
	 * Fetches the topology for all given guids in one call, using the EM id of the first source.
	 * It appends the result to a file under the root directory, named by OutputFileConfig with the
	 * current time as load id. A non-empty file is recorded as a GEF success under the first
	 * source. The return value is the file length.
	 */
	private long collectTopologyForEmOnlyTgts(List<GefSourceInfo> emReposSrcTgts, Connection conn)
			throws SQLException, FileNotFoundException, IOException, Exception {
		if (emReposSrcTgts.size() == 0) {
			return 0;
		}

		String[] guidList = emReposSrcTgts.stream().map(x -> x.getTargetGuid()).toArray(String[]::new);
		GefSourceInfo firstSrc = emReposSrcTgts.get(0);
		String emId = firstSrc.getEmId();
		String tgtTopology = EmReposHelper.fetchEmTgtInfo(emId, guidList, conn);
		logDebug("collectTopologyForEmOnlyTgts: emId " + emId);
		logDebug("em tgt topology: \n" + tgtTopology);
		long m_loadId = new Date().getTime();
		OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("EM_TOPOLOTY");
		configBuilder.setSrcId(firstSrc.getSourceId()).setEmId(emId).setTargetName(firstSrc.getTargetName())
				.setTargetType(firstSrc.getTargetType()).setLoadId(m_loadId);

		OutputFileConfig m_fileConfig = configBuilder.build();

		//
		// save tgt topology information to a GEF tracked file
		//
		long size = 0;
		String fileName = m_gefConfig.getRootDir() + File.separator + m_fileConfig.getOutputFileName();
		logDebug("collectTopologyForEmOnlyTgts: fileName " + fileName);

		File file = new File(fileName);
		Writer writer = null;
		// make the directory first
		if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {

			// Opened in append mode, so the recorded size is the length of the whole file,
			// including any earlier content.
			FileOutputStream fileStream = new FileOutputStream(file, true);
			writer = new OutputStreamWriter(fileStream, StandardCharsets.UTF_8);
			try {
				writer.write(tgtTopology);
			} finally {
				writer.close();
			}
		}

		size = file.length();

		if (size > 0) {
			// persist this information in GEF
			XaCollectionGefConfig gefConfig = new XaCollectionGefConfig(getGEFHelper());
			gefConfig.suc(getGEFHelper().getAnalyticsId(), firstSrc.getSourceId(), EmReposHelper.getOMSHost(),
					m_gefConfig.getRootDir(), m_fileConfig.getOutputFileName(), size);
		}

		return size;
	}

}
