/*
 * Turns request parameters into report jobs and reads report output, status, parameters and job
 * state from the repository tables, then shapes that data into chart rows, image-map links and
 * paged tables for the diagnostics viewer. getBasicReport checks the parameter map and hands it to
 * getServerPerformanceReport or getUserPerformanceReport, which call setSecondLevelParams or
 * setThirdLevelParams. It then adds the targets and the per-server log directory strings from
 * getCompSARMLogdirs, and stores the caller's connection in the job. Bucket ids link the chart and
 * query helpers: getBucketId builds them from labels as PREFIX_min_max, getBucketValues turns them
 * back into seconds, and getDrillDownJobIds parses them again to find the jobs that areJobsRunning
 * polls. Most query helpers log or print failures and return an empty, zero or null result rather
 * than throwing; the only shared state is the static logger and the SQL constants.
 */
package oracle.sysman.siebel.enthome.diagnostics.util;

import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.siebel.SiebelConstants;
import oracle.sysman.siebel.discovery.utils.UIUtils;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.viewer.DiagViewerException;
import oracle.sysman.siebel.enthome.diagnostics.data.BasicReportJob;
import oracle.sysman.siebel.enthome.diagnostics.data.ReportBean;
import oracle.sysman.siebel.enthome.diagnostics.data.ServerPerfReportJob;
import oracle.sysman.siebel.enthome.diagnostics.data.UserPerfReportJob;
import oracle.sysman.siebel.management.performance.AreaAggregationData;
import oracle.sysman.siebel.management.performance.CpuDistributionData;
import oracle.sysman.siebel.management.performance.RequestData;
import oracle.sysman.siebel.management.performance.ResponseDistributionData;
import oracle.sysman.siebel.management.util.SiebelDateFormat;
import oracle.sysman.siebel.rsc.SiebelMsg;
import oracle.sysman.siebel.util.SiebelUtil;

import org.apache.log4j.Category;

/**
 * This class provides methods which are used to perform various operations on siebel reports
 * 
 */
public class ReportUtil implements SiebelConstants
{
	/**
	 * Logger for this class. Fully qualified class name is used as the logger name.
	 */
	private static final Category s_log = Category.getInstance(ReportUtil.class);

	/**
	 * Level-1 output lookup, bound with report guid then level; only rows whose STATUS is 0 match.
	 * getReportData uses it when reportLevel is "1" and keeps the OUTPUT column of the last row
	 * returned.
	 */
	private static final String GET_REPORT_CLOB_1ST_LEVEL =
			"SELECT OUTPUT FROM siebel_report_output" + " WHERE report_guid=?" + " AND REPORT_LEVEL = ?"
					+ " AND STATUS=0";

	/**
	 * Same as the level-1 lookup but narrowed by a third bind, BUCKET_ID; getReportData uses it
	 * for reportLevel "2" with the bucketID parameter.
	 */
	private static final String GET_REPORT_CLOB_2ND_LEVEL =
			"SELECT OUTPUT FROM siebel_report_output" + " WHERE report_guid=?" + " AND REPORT_LEVEL = ? "
					+ " AND BUCKET_ID=?" + " AND STATUS=0";

	/**
	 * Has no STATUS filter, so it returns the status of a bucket whatever its value;
	 * getReportsStatus binds the level as an int here, while the other lookups bind it as a
	 * string.
	 */
	private static final String GET_REPORTS_STATUS =
			"SELECT status" + " FROM siebel_report_output" + " WHERE report_guid=?" + " AND REPORT_LEVEL=?"
					+ " AND BUCKET_ID=?";

	/**
	 * Lists the bucket ids that have STATUS 0 output for a report and level; getAllReports returns
	 * them, and the chart and table code checks membership in that list to choose between
	 * drill-down links.
	 */
	private static final String GET_ALL_REPORT_DETAILS =
			"SELECT BUCKET_ID" + " FROM siebel_report_output" + " WHERE report_guid=?" + " AND REPORT_LEVEL = ?"
					+ " AND STATUS=0";

	/**
	 * Walks from an enterprise target, found by name, through gc_assoc_instances to the associated
	 * dbstore targets; the inner lookup of the enterprise guid uses "=", so it expects a single
	 * enterprise target with that name.
	 */
	private static final String GET_DBSTORE =
			"SELECT target_name FROM MGMT_TARGETS" + " WHERE target_type='siebel_dbstore' "
					+ " AND target_guid IN (SELECT distinct dest_me_guid FROM gc_assoc_instances"
					+ " where  source_me_guid= (SELECT target_guid from MGMT_TARGETS WHERE target_name=? "
					+ " AND target_type='siebel_enterprise'))";
	
	/**
	 * Counts reports stored under an enterprise target, matched by enterprise name and report
	 * name; getReportCount reads the single COUNT row.
	 */
	private static final String GET_REPORT_COUNT =
			"SELECT COUNT(*) report_count "
					+ " FROM siebel_reports " 
					+ " WHERE target_guid = "
					+ " (SELECT target_guid "
					+ " FROM mgmt_targets "
					+ " WHERE target_name = ? " 
					+ " AND target_type = 'siebel_enterprise') "
					+ " AND report_name = ? " ;

	/**
	 * Finds level-2 jobs by name pattern plus three scalar job parameters, one join per parameter:
	 * type, minVal and maxVal. The bound strings are compared as text with scalar_value, so they
	 * must be spelled the same way as the values stored when the job was created.
	 */
	private static final String GET_JOB_IDS_LEVEL_2 =
			"SELECT distinct(jobs.job_id) AS job_id "
					+ " FROM  mgmt$jobs jobs , gc$job_parameters params1, gc$job_parameters params2, "
					+ " gc$job_parameters params3 "
					+ " WHERE  jobs.job_name LIKE ? "
					+ " AND jobs.job_id  =  params1.job_id AND params1.parameter_type=1 "
					+ " AND params1.scalar_value =?  AND params1.parameter_name='type'"
					+ " AND jobs.job_id =  params2.job_id AND params2.parameter_type=1 "
					+ " AND params2.scalar_value =? AND params2.parameter_name='minVal'"
					+ " AND jobs.job_id =  params3.job_id "
					+ " AND params3.parameter_type=1 "
					+ " AND params3.scalar_value =? AND params3.parameter_name='maxVal'";

	/**
	 * Level-3 counterpart of the level-2 job lookup, matching only the sarm_id scalar parameter
	 * together with the job name pattern.
	 */
	private static final String GET_JOB_IDS_LEVEL_3 =
			"SELECT distinct(jobs.job_id) AS job_id " + " FROM  mgmt$jobs jobs , gc$job_parameters params1 "
					+ " WHERE  jobs.job_name LIKE ? " + " AND jobs.job_id  =  params1.job_id AND params1.parameter_type=1 "
					+ " AND params1.scalar_value =?  AND params1.parameter_name='sarm_id'";

	/**
	 * Returns distinct execution id and status pairs for one job; the job id is bound as a RAW
	 * value by getJobStatus, not as a string.
	 */
	private static final String GET_JOB_STATUS =
			" SELECT  unique execution_id, status" + " FROM mgmt$job_step_history where job_id=?  "
					+ "and job_name like 'SBLREP_%'";

	/**
	 * Reads the log-directory property of one target; the first bind is the target name and the
	 * second its type, and the property name is matched case-insensitively through LOWER.
	 */
	public static final String GET_SERVER_INFO =
			"SELECT  src.target_name AS target_name,  props1.property_value AS sarm_logdir "
					+ " FROM  mgmt_targets src,  mgmt_target_properties props1 " + " WHERE  src.target_name=?"
					+ " AND src.target_type=? " + " AND props1.target_guid=src.target_guid"
					+ " AND LOWER(props1.property_name)='sarmlogdirectory' ";

	/**
	 * Reaches components in two app_composite_contains hops, from the server to its groups and
	 * from each group to its members, and returns each member name with its log-directory
	 * property.
	 */
	public static final String GET_COMPONENT_INFO =
			" SELECT  distinct comp.target_name AS target_name, props2.property_value AS sarm_logdir "
					+ " FROM  ( "
					+ " SELECT grp.target_name group_name ,grp.target_type group_type, grp.target_guid group_guid "
					+ " FROM mgmt_targets server, mgmt_targets grp, gc_assoc_instances grp_assocs "
					+ " WHERE  server.target_name=?" + " AND server.target_type=? "
					+ " AND grp_assocs.source_me_guid=server.target_guid "
					+ " AND grp_assocs.assoc_type= 'app_composite_contains'"
					+ " AND grp_assocs.dest_me_guid=grp.target_guid )grps, "
					+ " mgmt_targets comp, gc_assoc_instances comp_assocs, mgmt_target_properties props2 "
					+ " WHERE  grps.group_guid = comp_assocs.source_me_guid  "
					+ " AND comp_assocs.assoc_type='app_composite_contains'"
					+ " AND comp.target_guid=comp_assocs.dest_me_guid "
					+ " AND LOWER(props2.property_name)='sarmlogdirectory' "
					+ " AND comp.target_guid=props2.target_guid ";

	/**
	 * Creates and returns BasicReportJob
	 * 
	 * @param p_request
	 * @param p_params
	 * @param targetNames
	 * @return
	 * @throws Exception
	 */
	public static BasicReportJob getBasicReport(HttpServletRequest p_request, HashMap p_params, ArrayList targetNames)
			throws Exception
	{
		// The connection opened here is closed only when building the job fails; on success it is
		// stored in the returned job by setPrivateConnection, so closing it becomes the job user's
		// duty.
		OracleConnection conn = getPrivateConnection(p_request);
		try
		{
			return getBasicReport(conn, p_params, targetNames);
		}
		catch (Exception ex)
		{
			// Releasing the connection before rethrowing stops a failed build from leaking a
			// private connection that no job will ever hold.
			JDBCUtil.close(conn);
			throw ex;
		}
	}

	public static BasicReportJob getBasicReport(OracleConnection conn, HashMap p_params, ArrayList targetNames)
			throws Exception
	{
		s_log.debug("Inside BasicReportJob ====");
		// An empty or null target list is rejected before any parameter is read, so no job is
		// created without at least one server.
		if (targetNames == null || targetNames.size() == 0)
		{ // check for atleast one target
			throw new Exception("No siebel server targets specified");
		}
		// Only "0" selects the server performance job; any other non-null value, not only "1",
		// builds a user performance job.
		String reportType = (String) p_params.get("reportType");

		if (reportType == null)
		{ // check for report type
			throw new Exception("URL_PARAM_REPORT_TYPE param is not set ");
		}
		BasicReportJob job = null;
		if (reportType.equals("0"))
		{ // get server performance report
			job = ReportUtil.getServerPerformanceReport(p_params);
		}
		else
		{ // get user performance report
			job = ReportUtil.getUserPerformanceReport(p_params);
		}
		// set the targets
		String siebelServer;
		// Targets are added in list order; the job's own handling of duplicates is not enforced
		// here.
		for (int i = 0; i < targetNames.size(); i++)
		{
			siebelServer = (String) targetNames.get(i);
			job.addSiebelTarget(siebelServer);
		}
		// set server version
		String version = (String) p_params.get("version_arg");
		if (version != null)
		{
			job.setServerVersion(version);
		}

		//if JOB_PARAM_COMP_SARMLOGDIR is not null,
		//it means that user has specified the component and its containing logdir
		s_log.debug("JOB_PARAM_COMP_SARMLOGDIR value : "
				+ p_params.get("component_logdir"));
		// When the caller names no component log directory, the job gets a map from server name to
		// all known log directories of that server and its components; otherwise
		// getServerPerformanceReport has already copied component_logdir into the job.
		if (p_params.get("component_logdir") == null)
		{ //we will send map with key=server_name and value=all sarm dirs(comp and server) of the members
			s_log.debug("============JOB_PARAM_COMP_SARMLOGDIR NULL");
			HashMap compSARMLogDirMap = getCompSARMLogdirs(conn, targetNames);
			job.setSARMLogDirsMap(compSARMLogDirMap);
		}
		// set the private connection
		job.setPrivateConnection(conn);
		// The job is logged through its own string form, so this line costs whatever the job's
		// toString does even when debug output is off.
		s_log.debug("Job ==" + job);
		return job;
	}

	/**
	 * This method will return the sarm logdir for each server
	 * in Map as key=ServerName and value=All sarm dirs 
	 * of server and its member components 
	 * as a #-separated String
	 */
	public static HashMap getCompSARMLogdirs(OracleConnection conn, ArrayList targetNames)
	{
		// Failures are caught per server, so one server's SQL error is logged and the loop moves
		// on; servers whose query fails or returns no row are simply absent from the map.
		s_log.debug("Inside getCompSARMLogdirs ====");
		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		ResultSet result = null;
		ResultSet result1 = null;
		String componentName = null;
		HashMap logDirMap = new HashMap();
		for (int i = 0; i < targetNames.size(); i++)
		{
			String serverName = (String) targetNames.get(i);
			// A HashSet removes directories shared by the server and its components, but it keeps
			// no order, so the joined string can list them in any order.
			HashSet logDirList = new HashSet();
			String strSeparator = "#";
			String allCompSARMLogDirs = null;
			try
			{
				stmt1 = conn.prepareStatement(GET_SERVER_INFO);
				stmt1.setString(1, serverName);
				stmt1.setString(2, "siebel_server");
				stmt1.execute();
				result1 = stmt1.getResultSet();
				// Normally one property row per server; the component query is re-run for each
				// row, and each pass rewrites the map entry with the growing set.
				while (result1.next())
				{
					String serverSARMLogDir = result1.getString("sarm_logdir");
					s_log.debug("serverSARMLogDir :" + serverSARMLogDir);
					// Null or empty directory values are dropped so the joined string never holds
					// blank segments.
					if (serverSARMLogDir != null && !"".equals(serverSARMLogDir))
					{
						logDirList.add(serverSARMLogDir);
					}
					try
					{
						// The inner statement is prepared inside the row loop and closed in its
						// own finally, so each pass releases its statement and result set before
						// the next one.
						stmt = conn.prepareStatement(GET_COMPONENT_INFO);
						stmt.setString(1, serverName);
						stmt.setString(2, "siebel_server");
						stmt.execute();
						result = stmt.getResultSet();
						while (result.next())
						{
							componentName = result.getString("target_name");
							String compSARMLogDir = result.getString("sarm_logdir");
							s_log.debug("comp name : " + componentName + "  " + compSARMLogDir);
							if (compSARMLogDir != null && !"".equals(compSARMLogDir))
							{
								logDirList.add(compSARMLogDir);
							}
						}
					}
					catch (java.sql.SQLException ex1)
					{
						s_log.error("retrieveComponentData error " + ex1.getMessage(), ex1);
					}
					finally
					{
						JDBCUtil.close(stmt, result);
					}
					// Joining goes through Arrays.toString: for the set {"/a", "/b"} it yields
					// "[/a, /b]", then ", " becomes "#" and the brackets are stripped, giving
					// "/a#/b"; an empty set gives "".
					String logDirArray[] = new String[logDirList.size()];
					logDirArray = (String[]) logDirList.toArray(logDirArray);
					allCompSARMLogDirs =
							Arrays.toString(logDirArray).replaceAll(", ", strSeparator).replace("[", "").replace("]", "");
					s_log.debug("serverName and its logdirs : " + serverName + "   " + allCompSARMLogDirs);
					// put replaces any earlier value for the same server, which is harmless
					// because the set only grows within one server's pass.
					logDirMap.put(serverName, allCompSARMLogDirs);
				}
			}
			catch (java.sql.SQLException ex)
			{
				s_log.error("retrieveServerData error " + ex.getMessage(), ex);
			}
			finally
			{
				// Closing the outer statement here runs even after a SQL error, before the loop
				// moves to the next server.
				JDBCUtil.close(stmt1, result1);
			}
		}
		s_log.debug("Size of logDirMap : " + logDirMap.size());
		return logDirMap;
	}

	/**
	 * Reinterprets a local time string as GMT text: it parses with a new SiebelDateFormat,
	 * switches that same formatter to GMT and formats the parsed instant, so the pattern stays the
	 * same and only the zone changes.
	 */
	public static String localDate2GMTDate(String p_dateStr)
	{
		String result = p_dateStr;
		try
		{
			SiebelDateFormat sdf = new SiebelDateFormat();
			Date startDate = sdf.parse(p_dateStr);
			// "GMT-0" is a custom TimeZone id with a zero offset, so output is plain GMT.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT-0"));
			result = sdf.format(startDate);
		}
		catch (ParseException pex)
		{
		}
		// On a ParseException the input string is returned unchanged, so callers can't tell a
		// converted value from one that failed.
		return result;
	}

	/**
	 * This method creates and returns ServerPerfReportJob
	 * 
	 * @param params
	 * @return
	 * @throws Exception
	 */
	private static BasicReportJob getServerPerformanceReport(HashMap params) throws Exception
	{
		// Only levels "2" and "3" are accepted; "1" or any other value throws, and a missing
		// reportLevel fails with a NullPointerException from equals rather than the level message.
		ServerPerfReportJob job = new ServerPerfReportJob();

		String reportLevel = (String) params.get("reportLevel");
		if (reportLevel.equals("2"))
		{
			job.setReportLevel(2);
		}
		else if (reportLevel.equals("3"))
		{
			job.setReportLevel(3);
		}
		else
		{
			throw new Exception("Invalid report level :" + reportLevel);
		}

		// check for report guid
		String reportGuid = (String) params.get("report_guid");
		// Report guid, start time and end time are required, in that order; the first missing one
		// stops the build with its own message.
		if (reportGuid == null)
		{
			throw new Exception("Report Guid is not set");
		}
		job.setReportGuid(reportGuid);

		// check for start time
		String startTime = (String) params.get("startTime");
		if (startTime == null)
		{
			throw new Exception("Start Time is not set");
		}
		job.setStartTime(startTime); // set start time

		// check for end time
		String endTime = (String) params.get("endTime");
		if (endTime == null)
		{
			throw new Exception("End Time is not set");
		}
		job.setEndTime(endTime); // set end time

		// component param
		String componentArg = (String) params.get("component_arg");
		// Component name and component log directory are optional and set only when present;
		// getBasicReport checks component_logdir again to decide whether to build the
		// log-directory map.
		if (componentArg != null)
		{
			job.setComponent(componentArg);
		}

		// component log directory param
		String compLogDirArg = (String) params.get("component_logdir");
		if (compLogDirArg != null)
		{
			job.setCompLogDir(compLogDirArg);
		}

		// Level-specific parameters are added after all common fields are set, so a missing minVal
		// or sarm_id is reported only after the common checks pass.
		if (reportLevel.equals("2"))
		{
			// set second level parameters
			ReportUtil.setSecondLevelParams(job, params);
		}
		else if (reportLevel.equals("3"))
		{
			// set third level parameters
			ReportUtil.setThirdLevelParams(job, params);
		}
		return job;
	}

	/**
	 * This method creates and returns UserPerfReportJob
	 * 
	 * @param params
	 * @return
	 * @throws Exception
	 */
	private static BasicReportJob getUserPerformanceReport(HashMap params) throws Exception
	{
		// Mirrors getServerPerformanceReport with the same level, guid and time checks, but takes
		// an optional user name instead of component settings.
		UserPerfReportJob job = new UserPerfReportJob();
		String reportLevel = (String) params.get("reportLevel");
		if (reportLevel.equals("2"))
		{
			job.setReportLevel(2);
		}
		else if (reportLevel.equals("3"))
		{
			job.setReportLevel(3);
		}
		else
		{
			throw new Exception("Invalid report level :" + reportLevel);
		}

		// check for report guid
		String reportGuid = (String) params.get("report_guid");
		if (reportGuid == null)
		{
			throw new Exception("Report Guid is not set");
		}
		job.setReportGuid(reportGuid);

		// check for start time
		String startTime = (String) params.get("startTime");
		if (startTime == null)
		{
			throw new Exception("Start Time is not set");
		}
		job.setStartTime(startTime); // set start time

		// check for end time
		String endTime = (String) params.get("endTime");
		if (endTime == null)
		{
			throw new Exception("End Time is not set");
		}
		job.setEndTime(endTime); // set end time

		// user param
		String userArg = (String) params.get("user_arg");
		// A missing user_arg is allowed; the job then has no user name set by this method.
		if (userArg != null)
		{
			job.setUserName(userArg);
		}

		// Level dispatch happens after the common fields, and reportLevel has already been checked
		// to be "2" or "3", so one of the two branches always runs.
		if (reportLevel.equals("2"))
		{
			// set second level parameters
			ReportUtil.setSecondLevelParams(job, params);
		}
		else if (reportLevel.equals("3"))
		{
			// set third level parameters
			ReportUtil.setThirdLevelParams(job, params);
		}
		return job;
	}

	/**
	 * This method sets the second level parameters in the given BasicReportJob
	 * 
	 * @param job
	 * @param params
	 * @throws Exception
	 */
	private static void setSecondLevelParams(BasicReportJob job, HashMap params) throws Exception
	{
		// set type attribute
		String type = (String) params.get("type");
		// All three level-2 values are required; type is passed to the job unchanged, and it is
		// also the first field that getDrillDownJobIds later reads from a bucket id.
		if (type == null)
		{
			throw new Exception(" type parameter is not set");
		}
		job.addJobParameter("type", type);

		long tmpMinVal, tmpMiaxal;
		// set minimum value
		String minVal = (String) params.get("minVal");
		if (minVal == null)
		{
			throw new Exception("minVal parameter is not set");
		}
		// The form takes seconds, possibly fractional, and the job gets whole milliseconds, e.g.
		// "1.5" becomes 1500; the value is rounded, so "0.0004" becomes 0. These strings must match
		// what getDrillDownJobIds later binds for minVal/maxVal.
		tmpMinVal = Math.round(Double.parseDouble(minVal) * 1000);
		job.addJobParameter("minVal", tmpMinVal + "");
		// set maximum value
		String maxVal = (String) params.get("maxVal");
		if (maxVal == null)
		{
			throw new Exception("maxVal parameter is not set");
		}
		// Same seconds-to-milliseconds rounding as minVal, e.g. "3" becomes 3000; a non-numeric
		// string throws NumberFormatException to the caller, and no order between minVal and
		// maxVal is enforced.
		tmpMiaxal = Math.round(Double.parseDouble(maxVal) * 1000);
		job.addJobParameter("maxVal", tmpMiaxal + "");
	}

	/**
	 * This method sets the third level parameters in the given BasicReportJob
	 * 
	 * @param job
	 * @param params
	 * @throws Exception
	 */
	private static void setThirdLevelParams(BasicReportJob job, HashMap params) throws Exception
	{
		// set sarm id attribute
		String sarmId = (String) params.get("sarm_id");
		// Both sarm_id and file_name are required and copied to the job as given; the sarm id must
		// match what getDrillDownJobIds later binds for level-3 job lookups.
		if (sarmId == null)
		{
			throw new Exception(" sarmId parameter is not set");
		}
		job.addJobParameter("sarm_id", sarmId);

		// set file name
		String fileName = (String) params.get("file_name");
		if (fileName == null)
		{
			throw new Exception("fileName parameter is not set");
		}
		job.addJobParameter("file_name", fileName);
	}

	/**
	 * Returns private oracle connection
	 * 
	 * @param request
	 * @return OracleConnection, this needs to be closed by the caller.
	 * @throws SQLException
	 */
	public static OracleConnection getPrivateConnection(HttpServletRequest request) throws SQLException
	{

		// Looks up the connection service from the servlet context and asks it for a connection
		// tied to the logged-in user name; closing it is the caller's duty.
		OracleConnection connection = null;
		try
		{
			// getSession() creates a session if the request has none, so this never sees a missing
			// session.
			ServletContext context = request.getSession().getServletContext();
			String userName = LoginUtil.getUserName(request);
			// get private connection service
			ConnectionService connSvc =
					(ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
			// get private connection
			connection = (OracleConnection) connSvc.getPrivateConnection(userName);

		}
		catch (java.sql.SQLException sqex)
		{
			s_log.error(sqex.getMessage());
			throw sqex;
		}

		// A SQLException from the connection service is logged and passed on to the caller.
		return connection;
	}

	/**
	 * This method returns the report parameters for the given report guid
	 * 
	 * @param conn
	 * @param reportGuid
	 * @return HashMap consisting of all the parameters associated with the given report
	 */
	public static HashMap getReportParameters(OracleConnection conn, String reportGuid)
	{
		// Each row becomes one map entry keyed by parameter name; with duplicate names the row
		// read last wins, and with no ORDER BY which row that is isn't fixed.
		HashMap properties = new HashMap();
		String query;
		OraclePreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			query =
					" SELECT parameter_name, parameter_value from SIEBEL_REPORT_PARAMETERS  " + " WHERE report_guid=? ";
			s_log.debug("Query:" + query);
			stmt = (OraclePreparedStatement) conn.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, reportGuid);
			s_log.debug("param1:" + reportGuid);
			result = stmt.executeQuery();
			while (result.next())
			{
				properties.put(result.getString("parameter_name"), result.getString("parameter_value"));
			}
		}
		catch (SQLException e)
		{
			// On a SQL error the message is logged and whatever was read so far is returned,
			// possibly an empty map.
			log("getReportParameters: " + e.getMessage(), 0);
		}
		finally
		{
			// Result set and statement are closed separately in the finally, so both are released
			// on success and on failure.
			JDBCUtil.close(result);
			JDBCUtil.close(stmt);
		}
		return properties;
	}

	/**
	 * This method returns the list of job ids for a given report and bucket id Currently job ids can be
	 * returned for bucket ids belonging to report level 2 and 3
	 * 
	 * @param conn
	 * @param reportGuid
	 * @param bucket_id
	 * @return
	 */
	public static ArrayList getDrillDownJobIds(OracleConnection conn, String reportGuid, String bucket_id)
	{
		// A bucket id starting with "SARM" is treated as level 3 and parsed as SARMID_<sarm id>,
		// as built in createSecondLevelTable; any other id is level 2 and parsed as
		// <type>_<min>_<max>, e.g. "RESP_1000_2000" from getBucketId.
		ArrayList jobIds = new ArrayList();

		StringTokenizer tokenizer = null;
		String sarmId = null;
		String type = null;
		String minVal = null, maxVal = null;
		String query = null;
		String job_name_prefix = null;
		OraclePreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			int report_level = 0;
			// StringTokenizer splits on every underscore and skips empty tokens, so a sarm id
			// containing "_" yields only its first piece.
			tokenizer = new StringTokenizer(bucket_id, "_");
			if (bucket_id.startsWith("SARM"))
			{

				report_level = 3;
				// For guid G the pattern is "SBLREP_G_3_%", matching the names of the level-3 jobs
				// created for that report.
				job_name_prefix = "SBLREP_" + reportGuid + "_" + report_level + "_%";

				// Skips the "SARMID" token so that the next token is the sarm id itself.
				tokenizer.nextToken();
				sarmId = tokenizer.nextToken();
				query = GET_JOB_IDS_LEVEL_3;
				stmt = (OraclePreparedStatement) conn.prepareStatement(query);
				stmt.clearParameters();
				stmt.setString(1, job_name_prefix);
				stmt.setString(2, sarmId);
				s_log.debug("Params: job_name_prefix=" + job_name_prefix + " sarmId=" + sarmId);
			}
			else
			{
				report_level = 2;
				job_name_prefix = "SBLREP_" + reportGuid + "_" + report_level + "_%";
				// For "CPU_8000_-1" this binds type "CPU", minVal "8000" and maxVal "-1", as text,
				// against the job's stored scalar parameters.
				type = tokenizer.nextToken();
				minVal = tokenizer.nextToken();
				maxVal = tokenizer.nextToken();

				query = GET_JOB_IDS_LEVEL_2;
				stmt = (OraclePreparedStatement) conn.prepareStatement(query);
				stmt.clearParameters();
				stmt.setString(1, job_name_prefix);
				stmt.setString(2, type);
				stmt.setString(3, minVal);
				stmt.setString(4, maxVal);
				s_log.debug("Params: job_name_prefix=" + job_name_prefix + " type=" + type + " minVal=" + minVal
						+ " maxVal=" + maxVal);
			}

			s_log.debug("Query:" + query);

			result = stmt.executeQuery();

			while (result.next())
			{
				jobIds.add(result.getString("job_id"));
			}
		}
		catch (SQLException e)
		{
			log("getDrillDownJobIds: " + e.getMessage(), 0);
			s_log.error(e, e);
		}
		finally
		{
			JDBCUtil.close(result);
			JDBCUtil.close(stmt);
		}
		// An empty list means either no matching jobs or a logged SQL failure; areJobsRunning
		// treats both as not running.
		return jobIds;
	}

	/**
	 * This methods returns the status of the given job
	 * 
	 * @param conn
	 * @param jobId
	 * @return
	 */
	private static HashMap getJobStatus(OracleConnection conn, String jobId)
	{
		// Returns a map from execution id to status text for one job, one entry per execution.
		OraclePreparedStatement stmt = null;
		ResultSet result = null;
		String query = null;
		HashMap execId_status_map = new HashMap();
		try
		{
			query = GET_JOB_STATUS;
			stmt = (OraclePreparedStatement) conn.prepareStatement(query);
			stmt.clearParameters();

			// query to get job status requires a RAW parameter. We are getting it in a String format, but converting it to RAW.
			byte[] rawdata = RAW.hexString2Bytes(jobId);
			RAW rawVal = new RAW(rawdata);
			stmt.setRAW(1, rawVal);

			s_log.debug("Params: jobId=" + jobId);
			s_log.debug("Query:" + query);

			result = stmt.executeQuery();
			while (result.next())
			{
				// The query is distinct on (execution_id, status) pairs, so an execution with
				// several statuses keeps only the one read last.
				execId_status_map.put(result.getString("execution_id"), result.getString("status"));
			}
		}
		catch (SQLException e)
		{
			log("getJobStatus: " + e.getMessage(), 0);
			s_log.error(e, e);
		}
		finally
		{
			JDBCUtil.close(result);
			JDBCUtil.close(stmt);
		}
		return execId_status_map;
	}

	/**
	 * This method determine whether the jobs for the given combination of report guid and bucket id are running
	 * or not.
	 * 
	 * @param connection
	 * @param reportGuid
	 * @param bucket_id
	 * @return
	 */
	public static boolean areJobsRunning(OracleConnection connection, String reportGuid, String bucket_id)
	{
		// Returns true if any execution of any job found for the bucket has status "Scheduled",
		// "Running" or "Queued"; no jobs, or a failed lookup, give false.
		boolean jobRunning = false;
		ArrayList jobs = ReportUtil.getDrillDownJobIds(connection, reportGuid, bucket_id);

		if (null != jobs)
		{ // check the status of every job found

			for (int i = 0; i < jobs.size(); i++)
			{
				// Runs one status query per job id, so the cost grows with the number of jobs
				// matched for the bucket.
				HashMap statusMap = ReportUtil.getJobStatus(connection, (String) jobs.get(i));
				Iterator iter = statusMap.values().iterator();

				while (iter.hasNext())
				{
					String status = (String) iter.next();
					s_log.debug("status for job " + (String) jobs.get(i) + " is " + status);
					// Status strings are compared exactly and case-sensitively; any other value,
					// such as a finished state, counts as not running.
					if (status.equals("Scheduled") || status.equals("Running")
							|| status.equals("Queued"))
					{
						//if any one of the status job is running
						jobRunning = true;
						// break leaves only the loop over one job's statuses; the outer loop keeps
						// querying the remaining jobs, but jobRunning stays true once set.
						break;
					}
				}
			}
		}

		return jobRunning;
	}

	/**
	 * This method logs the error into the logger
	 * 
	 * @param msg
	 * @param type 0 = error, 1 = debug, 2 = info
	 */
	private static void log(String msg, int type)
	{
		// Any type other than 0, 1 or 2 writes nothing; debug output is also suppressed unless
		// debug is enabled.
		switch (type)
		{
			case 0:
				s_log.error(msg);
				break;
			case 1:
				if (s_log.isDebugEnabled())
				{
					s_log.debug(msg);
				}
				break;
			case 2:
				s_log.info(msg);
				break;
		}

	}

	/**
	 * @param aadArray
	 * @param p_params
	 * @param p_pageInfo
	 * @return HashMap with the pie chart data
	 */
	public static HashMap preparePieChart(AreaAggregationData[] aadArray, HashMap p_params, PageInfo p_pageInfo)
	{
		// Has two modes: with null p_params it builds one detail pie of the sub-areas of the area
		// named by the pieChartType request parameter; otherwise it builds response and CPU pies
		// over all top-level areas, each slice linked to a popup that reopens this page in detail
		// mode. aadArray must be non-null.
		s_log.debug("preparePieChart begin =" + aadArray.length);

		HashMap l_result = new HashMap();
		String l_reportGuid = null;
		String l_reportType = null;
		String l_reportName = null;
		String l_userName = null;
		String l_bucketId = null;
		String l_chartType = null;
		String l_targetName = null;
		String l_targetType = null;
		String l_pageName = null;

		boolean found = false;
		int index = 0;
		HttpServletRequest l_request = p_pageInfo.getServletRequest();
		// These request parameters are read only in detail mode; pieChartSubType must then be
		// present, since it is compared with equals.
		String l_pieChartType = l_request.getParameter("pieChartType");
		String l_pieChartSubType = l_request.getParameter("pieChartSubType");

		if (p_params == null)
		{
			s_log.debug("params are null =" + l_pieChartType);

			ArrayList list = new ArrayList();
			for (int i = 0; i < aadArray.length; i++)
			{
				AreaAggregationData aad = aadArray[i];
				if (aad != null)
				{
					s_log.debug("AreaAggregationData   =" + aad);
					// Rows whose area is "&nbsp;" are sub-area rows of the area above them, so
					// only real area rows are matched against the requested type.
					if (!aad.getArea().equals("&nbsp;"))
					{
						if (aad.getArea().equals(l_pieChartType))
						{
							found = true;
							s_log.debug("Found the area " + aad.getArea());
							index = i;
							break;
						}
					}
				}
			}

			// Sub-area rows follow their area row and are marked by an area of "&nbsp;";
			// collection stops at the next real area. If the type is not found, index stays 0 and
			// scanning starts at the second element.
			for (int i = index + 1; i < aadArray.length; i++)
			{
				AreaAggregationData aad = aadArray[i];
				if (aad != null)
				{
					if (aad.getArea().equals("&nbsp;"))
					{
						// String.valueOf turns a null sub-area into the text "null" rather than
						// failing.
						String subAreaName = String.valueOf((aad.getSubArea()));

						float respValue = aad.getTotalResponseTime();
						float cpuValue = aad.getTotalCpuTime();

						s_log.debug("subAreaName =" + subAreaName + "  respValue =" + respValue);
						list.add(new String[]
						{ subAreaName, (respValue + ""), (cpuValue + "") });
					}
					else
					{
						s_log.debug(" AREA NAME ==" + aad.getArea());
						break;
					}
				}
			}

			// Values go through their String form and back to Double, e.g. 1.5f becomes "1.5" and
			// then 1.5.
			Object pieRegions[][] = new Object[list.size()][2];
			EmChartImageMapItem tmpPieImageMap[][] = new EmChartImageMapItem[1][list.size()];
			String[] tmp;
			for (int i = 0; i < list.size(); i++)
			{
				tmp = (String[]) list.get(i);
				pieRegions[i][0] = tmp[0];
				// Exactly "response" selects the response time column; any other value plots CPU
				// time.
				if (l_pieChartSubType.equals("response"))
				{
					pieRegions[i][1] = new Double(tmp[1]);
				}
				else
				{
					pieRegions[i][1] = new Double(tmp[2]);
				}
			}
			l_result.put("detailPieChart", pieRegions);
			return l_result;
		}

		if (p_params != null)
		{
			l_reportName = (String) p_params.get("reportName");
			l_reportGuid = (String) p_params.get("reportGuid");
			if (l_reportGuid == null)
			{
				// The guid falls back to the request parameter so that the popup link built below
				// always carries a reportGuid key.
				l_reportGuid = l_request.getParameter("reportGuid");
			}
			l_reportType = (String) p_params.get("reportType");
			l_userName = (String) p_params.get("userName");
			l_chartType = (String) p_params.get("chartType");
			l_targetName = (String) p_params.get("target");
			l_targetType = (String) p_params.get("type");
		}
		l_pageName = "siebel/enthome/diag/viewer/charts";

		ArrayList list = new ArrayList();

		s_log.debug("aadArray  lenght =" + aadArray.length);
		for (int i = 0; i < aadArray.length; i++)
		{
			AreaAggregationData aad = aadArray[i];
			if (aad != null)
			{
				// Sub-area rows are skipped here; each area row already carries the totals plotted
				// in the top-level pies.
				if (aad.getArea().equals("&nbsp;"))
				{

				}
				else
				{
					String areaName = String.valueOf(aad.getArea());
					float respValue = aad.getTotalResponseTime();
					float cpuValue = aad.getTotalCpuTime();

					list.add(new String[]
					{ areaName, (respValue + ""), (cpuValue + "") });
					s_log.debug(" areaName ==" + areaName + "    value ==" + respValue);
				}
			}
		}

		Object pieRegions4Resp[][] = new Object[list.size()][2];
		Object pieRegions4Cpu[][] = new Object[list.size()][2];
		EmChartImageMapItem tmpPieImageMap4Resp[][] = new EmChartImageMapItem[1][list.size()];
		EmChartImageMapItem tmpPieImageMap4Cpu[][] = new EmChartImageMapItem[1][list.size()];
		Map props = p_pageInfo.getProperties();
		// p_params is changed in place: pieChartType is removed so the popup link does not carry a
		// stale area, and reportGuid is set, so the caller's map keeps these changes.
		p_params.remove("pieChartType");
		p_params.put("reportGuid", l_reportGuid);
		// The link is built from the charts page and the adjusted p_params, and each slice then
		// appends its subtype and area name.
		String link = UIUtils.getPageUrl(p_pageInfo, l_pageName, props, p_params);
		String tmp[] = null;

		for (int i = 0; i < list.size(); i++)
		{
			tmp = (String[]) list.get(i);
			pieRegions4Resp[i][0] = tmp[0];
			pieRegions4Cpu[i][0] = tmp[0];
			pieRegions4Resp[i][1] = new Double(tmp[1]);
			pieRegions4Cpu[i][1] = new Double(tmp[2]);
			if (p_params.size() == 0)
			{
				tmpPieImageMap4Resp[0][i] = new EmChartImageMapItem(tmp[0],
						"javascript:chartPopup('" + link + "?pieChartSubType=response" + "&pieChartType=" + tmp[0]
								+ "')");
				tmpPieImageMap4Cpu[0][i] = new EmChartImageMapItem(tmp[0],
						"javascript:chartPopup('" + link + "?pieChartSubType=cpu" + "&pieChartType=" + tmp[0] + "')");
			}
			else
			{
				// The link already has a query string from the params, so the subtype and area are
				// appended with "&"; the area name is added without URL encoding.
				tmpPieImageMap4Resp[0][i] = new EmChartImageMapItem(tmp[0],
						"javascript:chartPopup('" + link + "&pieChartSubType=response" + "&pieChartType=" + tmp[0]
								+ "')");
				tmpPieImageMap4Cpu[0][i] = new EmChartImageMapItem(tmp[0],
						"javascript:chartPopup('" + link + "&pieChartSubType=cpu" + "&pieChartType=" + tmp[0] + "')");
			}
		}
		// Slice arrays are keyed "resp" and "cpu", with their image maps under "respImage" and
		// "cpuImage"; detail mode uses only "detailPieChart".
		l_result.put("resp", pieRegions4Resp);
		l_result.put("respImage", tmpPieImageMap4Resp);
		l_result.put("cpuImage", tmpPieImageMap4Cpu);
		l_result.put("cpu", pieRegions4Cpu);
		return l_result;
	}

	/**
	 * @param p_data
	 * @param p_params
	 * @param p_availableReports
	 * @param p_request
	 * @return HashMap with the bar chart rows and image map
	 */
	public static HashMap prepareBarChart(Object[] p_data, HashMap p_params, ArrayList p_availableReports,
			HttpServletRequest p_request)
	{
		// p_data is read for its length right away, so it must be non-null despite the checks
		// further down.
		HashMap l_result = new HashMap();
		// Default rows and map, sized to the input, are stored in the result up front so every
		// branch returns both keys even when no type matches.
		Object barRows[][] = new Object[p_data.length][2];
		s_log.debug("prepareBarChart =" + p_data.length);
		EmChartImageMapItem barImageMap[][] = new EmChartImageMapItem[p_data.length][1];
		l_result.put("barRows", barRows);
		l_result.put("barImageMap", barImageMap);

		int idx = 0;
		String l_reportGuid = null;
		String l_reportType = null;
		String l_reportName = null;
		String l_userName = null;
		String l_bucketId = null;
		String l_chartType = null;
		String l_targetName = null;
		String l_targetType = null;
		String l_pageName = null;
		String l_bucketId_des = null;

		if (p_params != null)
		{
			l_reportName = (String) p_params.get("reportName");
			l_reportGuid = (String) p_params.get("reportGuid");
			l_reportType = (String) p_params.get("reportType");
			l_userName = (String) p_params.get("userName");
			l_chartType = (String) p_params.get("chartType");
			l_targetName = (String) p_params.get("target");
			l_targetType = (String) p_params.get("type");
		}

		// "0" links to the server page and "1" to the user page; for any other type the page name
		// stays null and shows up as "null" in the fallback links.
		if ("0".equals(l_reportType))
		{
			l_pageName = "srvrPerformanceReport";
		}
		else if ("1".equals(l_reportType))
		{
			l_pageName = "userPerformanceReport";
		}

		// RequestData input is summed per area; only the type of the first element is checked, so
		// every element must be a RequestData.
		if (p_data != null && p_data.length > 0 && p_data[0] != null && p_data[0] instanceof RequestData)
		{
			HashMap tmp = new HashMap();
			for (int i = 0; i < p_data.length; i++)
			{
				RequestData l_requestData = (RequestData) p_data[i];
				String l_area = l_requestData.getArea();

				if (tmp.get(l_area) == null)
				{
					tmp.put(l_area, new ArrayList());
				}

				float l_value = 0;

				// CPU and RT are converted from milliseconds to seconds, MEM is used raw, and any
				// other chartType contributes 0 for every row.
				if ("CPU".equals(l_chartType))
				{
					l_value = ReportUtil.ms2sec(l_requestData.getSelfCpuTime());
				}
				else if ("MEM".equals(l_chartType))
				{
					l_value = l_requestData.getSelfMemory();
				}
				else if ("RT".equals(l_chartType))
				{
					l_value = ReportUtil.ms2sec(l_requestData.getSelfResponseTime());
				}

				((ArrayList) tmp.get(l_area)).add(new Double(l_value));
			}

			// Areas come out of a HashMap, so the bar order is not defined by the input order.
			Iterator areaIter = tmp.keySet().iterator();
			HashMap finalMap = new HashMap();

			while (areaIter.hasNext())
			{
				String areaName = (String) areaIter.next();
				ArrayList areaValues = (ArrayList) tmp.get(areaName);
				double totalValue = 0;
				for (int i = 0; i < areaValues.size(); i++)
				{
					totalValue += ((Double) (areaValues.get(i))).doubleValue();
				}

				finalMap.put(areaName, new Double(totalValue));
			}
			Iterator finalMapIter = finalMap.keySet().iterator();
			int i = 0;
			Object tmpBarRows[][] = new Object[finalMap.size()][2];
			// This map is sized by the input count, not by the number of areas; slots past the
			// area count stay null, and each filled slot gets its index as label and an empty
			// link.
			EmChartImageMapItem tmpBarImageMap[][] = new EmChartImageMapItem[p_data.length][1];
			while (finalMapIter.hasNext())
			{
				String areaName = (String) finalMapIter.next();
				Double value = (Double) finalMap.get(areaName);
				s_log.debug("areaName =" + areaName + "  value=" + value.doubleValue());

				tmpBarImageMap[i][0] = new EmChartImageMapItem(i + "", "");

				tmpBarRows[i][0] = areaName;
				tmpBarRows[i][1] = value;
				i++;
			}
			l_result.put("barRows", tmpBarRows);
			l_result.put("barImageMap", tmpBarImageMap);
			return l_result;
		}

		// Response distribution rows become one bar each, with a drill-down link whose id is
		// derived from the row's original label.
		if (p_data != null && p_data.length > 0 && p_data[0] != null && p_data[0] instanceof ResponseDistributionData)
		{
			for (int i = 0; i < p_data.length; i++)
			{
				ResponseDistributionData obj = (ResponseDistributionData) p_data[i];
				String l_label = obj.getLabel();
				long l_value = obj.getValue();
				long l_requests = obj.getCount();
				String l_description = obj.getDescription();

				s_log.debug("l_label = " + l_label);
				s_log.debug("l_value = " + l_value);
				s_log.debug("l_requests = " + l_requests);
				s_log.debug("l_description = " + l_description);
				s_log.debug("Component Name =" + obj.getComponentName());
				s_log.debug("Server Name= " + obj.getServerName());
				s_log.debug("Original Name= " + obj.getOriginalLabel());
				s_log.debug("my bucket id= " + getBucketId(obj.getOriginalLabel(), "RESP"));

				// For user reports ("1") the bar shows the request count instead of the value.
				if ("1".equals(l_reportType))
				{
					l_value = l_requests;
				}

				// The original label must have one of the forms getBucketId handles, with
				// whole-millisecond bounds; e.g. "1000~2000" gives "RESP_1000_2000". Any other
				// label gives null, which getBucketValues cannot split.
				l_bucketId = getBucketId(obj.getOriginalLabel(), "RESP");

				barRows[i][0] = l_label;
				barRows[i][1] = new Double(l_value);

				String[] values = ReportUtil.getBucketValues(l_bucketId);
				float bucketEndTime = 0f;

				try
				{
					// values[1] is the upper bound in seconds; an open bucket stores -1 ms, which
					// reads as "-0.001" and parses as a negative number.
					bucketEndTime = Float.parseFloat(values[1]);
				}
				catch (Exception e)
				{
					//Not parsable
				}
				// A negative end selects the single-value INTERVAL_NO_END message; otherwise
				// INTERVAL gets both bounds, e.g. "1.0" and "2.0" for RESP_1000_2000.
				if (bucketEndTime < 0)
				{
					l_bucketId_des = ReportUtil.getMessage(p_request, "INTERVAL_NO_END", new Object[]
					{ values[0] });
				}
				else
				{
					l_bucketId_des = ReportUtil.getMessage(p_request, "INTERVAL", new Object[]
					{ values[0], values[1] });
				}
				s_log.debug("bucket id Description is " + l_bucketId_des);

				// Links are built only when a list of available buckets is given; otherwise every
				// image map slot stays null.
				if (p_availableReports != null)
				{

					// A bucket with stored output drills down to the second-level page; otherwise
					// the link points back to the report page chosen by report type, still
					// carrying the bucket id.
					if (p_availableReports.contains(l_bucketId))
					{
						// Map entries are stored in reverse, so row i's link goes to slot
						// length-i-1; the image map is therefore ordered opposite to barRows.
						barImageMap[(p_data.length - i - 1)][0] = new EmChartImageMapItem(
								l_bucketId_des,
								"/em/console/siebel/enthome/diag/viewer/secondLevelReport?" + "reportGuid" + "="
										+ l_reportGuid + "&" + "reportType" + "=" + l_reportType + "&"
										+ "reportName" + "=" + l_reportName + "&" + "userName" + "="
										+ l_userName + "&" + "target" + "=" + l_targetName + "&" + "type"
										+ "=" + l_targetType + "&chartType=RESP&" + "bucketID" + "=" + l_bucketId);

					}
					else
					{
						barImageMap[(p_data.length - i - 1)][0] = new EmChartImageMapItem(l_bucketId_des,
								"/em/console/siebel/enthome/diag/viewer/" + l_pageName + "?" + "reportGuid" + "="
										+ l_reportGuid + "&" + "reportType" + "=" + l_reportType + "&"
										+ "reportName" + "=" + l_reportName + "&" + "target" + "="
										+ l_targetName + "&" + "type" + "=" + l_targetType + "&" + "userName"
										+ "=" + l_userName + "&chartType=RESP&" + "bucketID" + "=" + l_bucketId);
					}
				}
			}
			l_result.put("barRows", barRows);
			l_result.put("barImageMap", barImageMap);
		}

		// CPU distribution handling mirrors the response branch with the "CPU" prefix, but always
		// plots the value, even for user reports.
		if (p_data != null && p_data.length > 0 && p_data[0] != null && p_data[0] instanceof CpuDistributionData)
		{
			for (int i = 0; i < p_data.length; i++)
			{
				CpuDistributionData obj = (CpuDistributionData) p_data[i];
				String l_label = obj.getLabel();
				long l_value = obj.getValue();
				long l_requests = obj.getCount();
				String l_description = obj.getDescription();

				s_log.debug("l_label = " + l_label);
				s_log.debug("l_value = " + l_value);
				s_log.debug("l_requests = " + l_requests);
				s_log.debug("l_description = " + l_description);
				s_log.debug("Component Name =" + obj.getComponentName());
				s_log.debug("Server Name= " + obj.getServerName());
				s_log.debug("Original Name= " + obj.getOriginalLabel());
				s_log.debug("my bucket id= " + getBucketId(obj.getOriginalLabel(), "CPU"));

				// l_bucketId is refreshed for every row before it is passed to getBucketValues.
				l_bucketId = getBucketId(obj.getOriginalLabel(), "CPU");

				barRows[i][0] = l_label;
				barRows[i][1] = new Double(l_value);
				// Same bucket parsing as the response branch, e.g. "CPU_8000_-1" gives {"8.0",
				// "-0.001"}, so the no-end message is used.
				String[] values = ReportUtil.getBucketValues(l_bucketId);
				float bucketEndTime = 0f;
				try
				{
					bucketEndTime = Float.parseFloat(values[1]);
				}
				catch (Exception e)
				{
					//Not parsable
				}
				if (bucketEndTime < 0)
				{
					l_bucketId_des = ReportUtil.getMessage(p_request, "INTERVAL_NO_END", new Object[]
					{ values[0] });
				}
				else
				{
					l_bucketId_des = ReportUtil.getMessage(p_request, "INTERVAL", new Object[]
					{ values[0], values[1] });
				}
				s_log.debug("bucket id Description is " + l_bucketId_des);

				if (p_availableReports != null)
				{
					if (p_availableReports.contains(l_bucketId))
					{
						// Unlike the response branch, these links carry no userName parameter.
						barImageMap[(p_data.length - i - 1)][0] = new EmChartImageMapItem(
								l_bucketId_des,
								"/em/console/siebel/enthome/diag/viewer/secondLevelReport?" + "reportGuid" + "="
										+ l_reportGuid + "&" + "reportType" + "=" + l_reportType + "&"
										+ "reportName" + "=" + l_reportName + "&" + "target" + "="
										+ l_targetName + "&" + "type" + "=" + l_targetType + "&chartType=CPU&"
										+ "bucketID" + "=" + l_bucketId);

					}
					else
					{
						barImageMap[(p_data.length - i - 1)][0] = new EmChartImageMapItem(l_bucketId_des,
								"/em/console/siebel/enthome/diag/viewer/" + l_pageName + "?" + "reportGuid" + "="
										+ l_reportGuid + "&" + "reportName" + "=" + l_reportName + "&"
										+ "reportType" + "=" + l_reportType + "&" + "target" + "="
										+ l_targetName + "&" + "type" + "=" + l_targetType + "&chartType=CPU&"
										+ "bucketID" + "=" + l_bucketId);
					}
				}
				idx++;
			}
			l_result.put("barRows", barRows);
			l_result.put("barImageMap", barImageMap);
		}
		return l_result;
	}

	/**
	 * @param p_connection
	 * @param p_params
	 * @return the report output as a Clob
	 */
	public static Clob getReportData(OracleConnection p_connection, HashMap p_params)
	{
		// Returns the OUTPUT clob for level "1", or for level "2" plus bucket; null is returned
		// when no row matches or anything fails.
		Clob l_result = null;
		String l_reportLevel = (String) p_params.get("reportLevel");
		String l_user = (String) p_params.get("userName");
		String l_reportGuid = (String) p_params.get("reportGuid");
		String l_targetName = (String) p_params.get("target");
		String l_targetType = (String) p_params.get("type");
		String l_bucketId = (String) p_params.get("bucketID");
		String query = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			// A missing reportLevel, or a level other than "1" or "2", leads to a
			// NullPointerException inside the try, which is caught, so null is returned.
			if (l_reportLevel.equals("1"))
			{
				query = GET_REPORT_CLOB_1ST_LEVEL;

				stmt = p_connection.prepareStatement(query);
				stmt.clearParameters();
				stmt.setString(1, l_reportGuid);
				stmt.setString(2, l_reportLevel);
			}
			else if (l_reportLevel.equals("2"))
			{
				query = GET_REPORT_CLOB_2ND_LEVEL;

				stmt = p_connection.prepareStatement(query);
				stmt.clearParameters();
				stmt.setString(1, l_reportGuid);
				stmt.setString(2, l_reportLevel);
				stmt.setString(3, l_bucketId);
			}

			rs = stmt.executeQuery();
			// If several rows match, the clob read last is returned.
			while (rs.next())
			{
				s_log.debug("Inside while loop");
				l_result = rs.getClob("OUTPUT");
			}

		}
		catch (Exception ex)
		{
			// Failures are printed to standard error, not logged, and the result stays null.
			ex.printStackTrace();
		}
		finally
		{
			// The statement is checked first because it stays null when the level matched neither
			// branch.
			if (stmt != null)
			{
				JDBCUtil.close(stmt, rs);
			}
		}
		return l_result;
	}

	/**
	 * @param p_connection
	 * @param p_reportGuid
	 * @param p_level
	 * @return ArrayList consisting of the bucket ids
	 */
	public static ArrayList getAllReports(OracleConnection p_connection, String p_reportGuid, String p_level)
	{
		// Returns bucket ids with STATUS 0 output for the report and level, in the order the
		// database returns them; on failure the stack trace is printed and the list may be partial
		// or empty.
		ArrayList reportDetails = new java.util.ArrayList();
		String query = GET_ALL_REPORT_DETAILS;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String l_bucketId = null;
		try
		{
			stmt = p_connection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, p_reportGuid);
			stmt.setString(2, p_level);

			rs = stmt.executeQuery();
			while (rs.next())
			{
				l_bucketId = rs.getString("BUCKET_ID");
				s_log.debug("l_bucketId =" + l_bucketId);
				reportDetails.add(l_bucketId);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (stmt != null)
			{
				JDBCUtil.close(stmt, rs);
			}
		}
		return reportDetails;
	}

	/**
	 * @param p_label
	 * @param p_prepender
	 * @return String
	 */
	private static String getBucketId(String p_label, String p_prepender)
	{
		// Turns a distribution label into PREFIX_min_max. The two-character forms are tested
		// before the single "<" and ">" so that "<=500" is not cut to "=500". Examples with prefix
		// RESP: "<= 500" gives "RESP_0_500", ">= 8000" gives "RESP_8000_-1", "1000 ~ 2000" gives
		// "RESP_1000_2000", and a label of no known form gives null.
		String l_bucketId = null;

		if (p_label.startsWith("<="))
		{
			l_bucketId = p_prepender + "_0_" + p_label.substring(2).trim();
		}
		else if (p_label.startsWith(">="))
		{
			l_bucketId = p_prepender + "_" + p_label.substring(2).trim() + "_" + "-1";
		}
		else if (p_label.indexOf("~") >= 0)
		{
			// For a range only the first two parts around "~" are used; surrounding spaces are
			// trimmed.
			String ab[] = p_label.split("~");
			l_bucketId = p_prepender + "_" + ab[0].trim() + "_" + ab[1].trim();
		}
		else if (p_label.startsWith(">"))
		{
			l_bucketId = p_prepender + "_" + p_label.substring(1).trim() + "_" + "-1";
		}
		else if (p_label.startsWith("<"))
		{
			l_bucketId = p_prepender + "_0_" + p_label.substring(1).trim();
		}

		return l_bucketId;
	}

	/**
	 * Splits an id of the form PREFIX_min_max and converts both millisecond bounds to seconds
	 * text, e.g. "RESP_1000_2000" gives {"1.0", "2.0"}. Fewer than three parts or non-integer
	 * bounds throw, and a null id throws NullPointerException.
	 */
	public static String[] getBucketValues(String p_label)
	{
		String[] l_values = new String[2];
		String[] tmp = p_label.split("_");
		l_values[0] = ReportUtil.ms2secString(Long.parseLong(tmp[1]));
		l_values[1] = ReportUtil.ms2secString(Long.parseLong(tmp[2]));
		return l_values;
	}

	/**
	 * @param ms
	 * @return float
	 */
	public static float ms2sec(long ms)
	{
		// Float division, e.g. 1500 ms becomes 1.5f and -1 becomes -0.001f.
		return ((float) ms) / 1000;
	}

	public static String ms2secString(long ms)
	{
		// Double division, so whole seconds keep a trailing ".0": 2000 gives "2.0" and 1500 gives
		// "1.5".
		return String.valueOf(((double) ms) / 1000);
	}

	/**
	 * 
	 * @param pageInfo
	 * @param data
	 * @param startValue
	 * @param p_availableReports
	 * @return
	 */
	public static DictionaryData createSecondLevelTable(PageInfo pageInfo, HashMap data, int startValue,
			ArrayList p_availableReports)
	{
		// Builds one table row per entry of data, which maps a sarm id to String[]{start time,
		// response time, memory, CPU time, file name}, with each row linked to a third- or
		// second-level page. Up to 10 rows are shown starting at the 1-based position startValue,
		// or every row when startValue is Integer.MAX_VALUE.
		ServletContext servCtx = pageInfo.getServletContext();
		HttpServletRequest l_request = pageInfo.getServletRequest();
		final String l_reportGuid = l_request.getParameter("reportGuid");

		ResourceBundle sdkUIMsg = (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), l_request);

		// The report bean must be in the request cache under the request's reportGuid; if it is
		// not, the next debug line throws NullPointerException.
		ReportBean l_reportBean = (ReportBean) SiebelUtil.getCachedData(l_request, l_reportGuid);
		s_log.debug("l_reportBean  =" + l_reportBean);
		s_log.debug("l_reportBean  guid =" + l_reportBean.getReportGuid());

		if (data == null)
		{
			data = new HashMap();
		}

		int rows = data.size();
		DictionaryData sarmIdTable = new DictionaryData();
		DataObject[] tmpArray = new DataObject[rows];

		String[] sarmIdInfoArr;

		HashMap l_queryMap;
		String l_returnUrl;
		String l_sarmId;
		String l_startTime;
		String l_totalResponseTime;
		String l_totalCpu;
		String l_totalmemory;
		String l_fileName;
		int l_status;
		Set sarmIds = data.keySet();
		Iterator sarmIdsIter = sarmIds.iterator();
		int i = 0;
		DictionaryData tmpData = null;
		int rowsToDisplay = 10;
		int paginationCounter = 0;
		boolean zerodPagCounter = false;

		// Array size equals the rows shown. For 25 rows and startValue 21: 25-21 < 10, so size
		// 25-21+1 = 5; for startValue 11 the size is 10. With 10 rows or fewer every row fits.
		if (startValue == Integer.MAX_VALUE)
		{
			tmpArray = new DataObject[rows];
		}
		else if (rows > rowsToDisplay)
		{
			if (rows - startValue < rowsToDisplay)
			{
				tmpArray = new DataObject[rows - startValue + 1];
			}
			else
			{
				tmpArray = new DataObject[rowsToDisplay];
			}
		}
		else
		{
			tmpArray = new DataObject[rows];
		}

		// Rows come in HashMap key order, so pages are cut from that order, not by start time or
		// id.
		while (sarmIdsIter.hasNext())
		{
			l_sarmId = (String) sarmIdsIter.next();

			if (startValue != Integer.MAX_VALUE)
			{

				// Skips the first startValue-1 keys, e.g. 20 keys for startValue 21; then the
				// counter is reset once and reused to count displayed rows. With 10 rows or fewer,
				// or startValue 0, nothing is skipped.
				if (rows > rowsToDisplay && startValue > 0 && paginationCounter < startValue - 1 && !zerodPagCounter)
				{
					paginationCounter++;
					continue;
				}
				else if (!zerodPagCounter)
				{
					paginationCounter = 0;
					zerodPagCounter = true;
				}

				// Stops once 10 rows have been added for this page.
				if (paginationCounter == rowsToDisplay)
				{
					break;
				}
			}

			sarmIdInfoArr = (String[]) data.get(l_sarmId);
			l_startTime = sarmIdInfoArr[0];
			l_totalResponseTime = sarmIdInfoArr[1];
			l_totalmemory = sarmIdInfoArr[2];
			l_totalCpu = sarmIdInfoArr[3];
			l_fileName = sarmIdInfoArr[4];
			l_status = 0;
			try
			{
				// When element 4 is not an integer, l_status stays 0, and that value drives the
				// status icon and label.
				l_status = Integer.parseInt(sarmIdInfoArr[4]);
			}
			catch (NumberFormatException ne)
			{
				//Not an int
			}
			l_queryMap = new java.util.HashMap();
			Map l_props = pageInfo.getProperties();

			// The "SARMID_" prefix is what getDrillDownJobIds checks to treat a bucket as level 3.
			String tempBucketId = "SARMID_" + l_sarmId;
			l_queryMap.put("reportGuid", l_reportBean.getReportGuid());
			l_queryMap.put("bucketID", tempBucketId);
			l_queryMap.put("oldBucketID", l_reportBean.getReportBucketId());
			l_queryMap.put("reportType", l_reportBean.getReportType());
			l_queryMap.put("chartType", l_reportBean.getReportChartType());
			l_queryMap.put("file_name", l_fileName);
			l_queryMap.put("sarm_id", l_sarmId);
			l_queryMap.put("reportName", l_reportBean.getReportName());
			l_queryMap.put("userName", l_reportBean.getReportUser());
			l_queryMap.put("target", l_reportBean.getReportTargetName());
			l_queryMap.put("type", l_reportBean.getReportTargetType());

			l_returnUrl = null;
			// p_availableReports must be non-null here. A sarm id whose output already exists
			// links to the third-level report; otherwise the link reopens the second-level page
			// with this sarm id as the bucket.
			if (p_availableReports.contains(tempBucketId))
			{
				l_returnUrl =
						UIUtils.getPageUrl(pageInfo, "siebel/enthome/diag/viewer/thirdLevelReport", l_props,
								l_queryMap);
			}
			else
			{
				l_returnUrl =
						UIUtils.getPageUrl(pageInfo, "siebel/enthome/diag/viewer/secondLevelReport", l_props,
								l_queryMap);

			}
			tmpData = new DictionaryData();
			tmpData.put("status", MetricUtil.getAvailShortIconDest(l_request, l_status));
			tmpData.put("statusDesc", MetricUtil.getAvailabilityLabel(sdkUIMsg, l_status));
			// The row is stored before its remaining keys are filled; it is the same object, so
			// the later puts still appear in the table.
			tmpArray[i++] = tmpData;
			tmpData.put("sarmId", l_sarmId);
			tmpData.put("sarmIdLink", l_returnUrl);
			tmpData.put("startTime", l_startTime);
			tmpData.put("totalResponseTime", l_totalResponseTime); //Total Response time
			tmpData.put("totalMemory", l_totalmemory); //Total Memory
			tmpData.put("totalCpuTime", l_totalCpu); //Total CPU time

			paginationCounter++;
		}
		ArrayDataSet tableData = new ArrayDataSet(tmpArray);
		sarmIdTable.put("tableData", tableData);

		return sarmIdTable;
	}

	/**
	 * 
	 * @param p_connection
	 * @param p_reportGuid
	 * @param p_bucketCategory
	 * @param p_bucketIDs
	 * @param p_oldBucketId
	 * @return
	 * @throws Exception
	 */
	public static ArrayList getTarget4Report(OracleConnection p_connection, String p_reportGuid,
			String p_bucketCategory, ArrayList p_bucketIDs, String p_oldBucketId) throws Exception

	{
		// Calls the stored procedure siebel.get_server_list with report guid, old bucket id,
		// bucket category and a bucket id collection, and returns the elements of its output
		// collection as a list.
		String query = null;
		OracleCallableStatement stmt = null;
		ARRAY resultArray = null;
		ArrayList targetList = new ArrayList();
		try
		{
			s_log.debug(" p_reportGuid: " + p_reportGuid + ", p_bucketCategory: " + p_bucketCategory
					+ ", p_oldBucketId: " + p_oldBucketId);
			stmt = (OracleCallableStatement) p_connection.prepareCall("begin siebel.get_server_list(?,?,?,?,?); end;");
			stmt.clearParameters();

			stmt.setString(1, p_reportGuid);

			// A null old bucket id is bound as SQL NULL of type VARCHAR, so the procedure receives
			// NULL instead of an empty string.
			if (p_oldBucketId == null)
			{
				stmt.setNull(2, java.sql.Types.VARCHAR);
			}
			else
			{
				stmt.setString(2, p_oldBucketId);
			}

			// Without a category, the bucket collection is bound as a typed NULL of
			// MGMT_SHORT_STRING_ARRAY and p_bucketIDs is not read; with one, p_bucketIDs must be
			// non-null and is converted to a String[] for that SQL collection type.
			if (p_bucketCategory == null)
			{
				stmt.setNull(3, java.sql.Types.VARCHAR);
				stmt.setNull(4, java.sql.Types.ARRAY, "MGMT_SHORT_STRING_ARRAY");
			}
			else
			{
				s_log.debug("p_bucketIDs: " + p_bucketIDs.toString());
				stmt.setString(3, p_bucketCategory);
				ArrayDescriptor bucketDesc = ArrayDescriptor.createDescriptor("MGMT_SHORT_STRING_ARRAY", p_connection);
				ARRAY bucketIDArray = new ARRAY(bucketDesc, p_connection, p_bucketIDs.toArray(new String[p_bucketIDs
						.size()]));
				stmt.setARRAY(4, bucketIDArray);
			}

			// The fifth parameter is an OUT collection of type MGMT_MEDIUM_STRING_ARRAY; its
			// elements are copied as plain Objects into the result list.
			stmt.registerOutParameter(5, java.sql.Types.ARRAY, "MGMT_MEDIUM_STRING_ARRAY");

			s_log.debug("getTarget4Report going to execute ...  ");
			stmt.execute();
			s_log.debug("getTarget4Report completed execute ...  ");
			s_log.debug("getTarget4Report going to get output array ...  ");
			resultArray = (ARRAY) stmt.getARRAY(5);
			Object[] serverArray = (Object[]) resultArray.getArray();
			targetList.addAll(Arrays.asList(serverArray));
			s_log.debug("getTarget4Report::targetList values = " + targetList.toString());
		}
		catch (Exception ex)
		{
			s_log.warn("getTarget4Report::Exception Occured.");
			SiebelUtil.printStackTrace(ex);
			// Unlike the other query helpers, failures here are logged and rethrown, so callers
			// must handle the exception.
			throw ex;
		}
		finally
		{
			if (stmt != null)
			{
				JDBCUtil.close(stmt);
			}
		}
		return targetList;
	}

	/**
	 * @param p_connection
	 * @param p_reportGuid
	 * @param p_level
	 * @param p_bucketId
	 * @return HashMap mapping the bucket id to its status
	 */
	public static HashMap getReportsStatus(OracleConnection p_connection, String p_reportGuid, String p_level,
			String p_bucketId)
	{
		// Returns a map with at most one entry, keyed by the given bucket id, holding its status
		// as int text such as "0"; it is empty when no row matches or anything fails.
		HashMap reportDetails = new HashMap();
		String query = GET_REPORTS_STATUS;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String l_status = null;
		try
		{
			stmt = p_connection.prepareStatement(query);
			s_log.debug(" query  =" + query);
			s_log.debug(" p_reportGuid  =" + p_reportGuid);
			s_log.debug(" p_level  =" + p_level);
			s_log.debug(" p_bucketId  =" + p_bucketId);
			stmt.clearParameters();
			stmt.setString(1, p_reportGuid);
			// A non-numeric level throws NumberFormatException, which the broad catch below turns
			// into an empty map.
			stmt.setInt(2, Integer.parseInt(p_level));
			stmt.setString(3, p_bucketId);

			rs = stmt.executeQuery();
			while (rs.next())
			{
				l_status = rs.getInt("status") + "";
				s_log.debug("l_status =" + l_status);
				// When several rows match, the status read last is kept.
				reportDetails.put(p_bucketId, l_status);
			}
			s_log.debug("Outside loop =" + l_status);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (stmt != null)
			{
				JDBCUtil.close(stmt, rs);
			}
		}
		return reportDetails;
	}

	/**
	 * 
	 * @param p_request
	 * @param p_id
	 * @param p_strValues
	 * @return
	 */
	public static String getMessage(HttpServletRequest p_request, String p_id, Object[] p_strValues)
	{
		// Looks up the pattern in the bundle for the request's locale and fills {0}, {1} from
		// p_strValues; an unknown id throws MissingResourceException.
		ResourceBundle m_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), p_request);
		return (MessageFormat.format(m_rBundle.getString(p_id), p_strValues));
	}

	/**
	 * 
	 * @param p_request
	 * @param p_id
	 * @return
	 */
	public static String getMessage(HttpServletRequest p_request, String p_id)
	{
		// Returns the localized text without formatting, so any placeholders stay as written.
		ResourceBundle m_rBundle = NLSUtil.getBundle(SiebelMsg.class.getName(), p_request);
		return (m_rBundle.getString(p_id));
	}

	/**
	 * Returns pooled oracle connection
	 * 
	 * @param p_request
	 * @return OracleConnection, this needs to be closed by the caller.
	 * @throws SQLException
	 */
	public static OracleConnection getConnection(HttpServletRequest p_request) throws SQLException
	{

		// Gets a connection from the connection service for this request rather than a per-user
		// private one; closing it is the caller's duty.
		OracleConnection l_connection = null;
		ServletContext svltCtx = p_request.getSession().getServletContext();
		ConnectionService connSrv =
				(ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

		l_connection = (OracleConnection) connSrv.getConnection(p_request);

		return l_connection;
	}

	/**
	 * 
	 * @param p_pageInfo
	 * @return
	 * @throws DiagViewerException
	 */
	public static boolean checkPrivilege(PageInfo p_pageInfo) throws DiagViewerException
	{
		// Checks the target named by the request's target and type parameters; any error messages
		// collected in l_errList are discarded and only the boolean is returned.
		HttpServletRequest l_servletRequest = p_pageInfo.getServletRequest();

		String l_targetName = l_servletRequest.getParameter("target");
		String l_targetType = l_servletRequest.getParameter("type");

		ArrayList l_errList = new ArrayList();

		boolean isPrivileged =
				SiebelUtil.checkTargetPrivilege(l_servletRequest, l_targetName, l_targetType, 'C', true, l_errList);
		s_log.debug("isPrivileged " + isPrivileged);
		return isPrivileged;

	}

	/**
	 * 
	 * @param p_data
	 * @return
	 */
	public static String formatDate(String p_data)
	{
		// Parses the string as GMT with SiebelDateFormat, then re-formats it with the pattern "MMM
		// dd, yyyy HH:mm:ss" in the JVM's default zone and locale. Unparsable input is returned
		// unchanged after its stack trace is printed.
		SiebelDateFormat df = new SiebelDateFormat();

		try
		{
			df.setTimeZone(TimeZone.getTimeZone("GMT-00:00"));
			Date tmp = df.parse(p_data);
			SimpleDateFormat emdf = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
			p_data = emdf.format(tmp);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return p_data;
	}

	/**
	 * 
	 * @param p_connection
	 * @param p_targetName
	 * @return
	 */
	public static String getDBStore(OracleConnection p_connection, String p_targetName)
	{
		// Returns the dbstore target name for an enterprise; with several matches the row read
		// last wins, and null means none was found or the query failed.
		String dbStoreName = null;
		String query = GET_DBSTORE;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = p_connection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, p_targetName);

			rs = stmt.executeQuery();
			while (rs.next())
			{
				dbStoreName = rs.getString("target_name");
				s_log.debug("dbStoreName =" + dbStoreName);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (stmt != null)
			{
				JDBCUtil.close(stmt, rs);
			}
		}
		return dbStoreName;
	}

	/**
	 * @param p_pageInfo
	 * @param p_exceptionId
	 * @param p_reportBean
	 * @param e
	 * @return
	 */
	public static DiagViewerException createDiagExceptionObject(PageInfo p_pageInfo, String p_exceptionId,
			ReportBean p_reportBean, Exception e)
	{
		// With a cause, its message and the exception are kept; without one, only the id is used.
		DiagViewerException diagEx = null;
		if (e != null)
		{
			diagEx = new DiagViewerException(e.getMessage(), e, p_exceptionId);
		}
		else
		{
			diagEx = new DiagViewerException(p_exceptionId);
		}

		// Both URLs share the same query map, with the report bean's target and type and fixed
		// view and event values, so p_reportBean must be non-null.
		HashMap l_queryMap = new HashMap();
		l_queryMap.put("target", p_reportBean.getReportTargetName());
		l_queryMap.put("type", p_reportBean.getReportTargetType());
		l_queryMap.put("view", "entView");
		l_queryMap.put("event", "diagnostics");
		String l_returnUrl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagTab", p_pageInfo.getProperties(), l_queryMap);

		String l_fwdUrl = UIUtils.getPageUrl(p_pageInfo, "siebel/enthome/diagError", p_pageInfo.getProperties(), l_queryMap);

		diagEx.setReturnUrl(l_returnUrl);
		diagEx.setForwardUrl(l_fwdUrl);

		return diagEx;
	}

	/**
	 * @param p_connection
	 * @param p_enterpriseName
	 * @param reportName
	 * @return number of reports with the given name for the given enterprise
	 */
	public static int getReportCount(OracleConnection p_connection, String p_enterpriseName, String reportName)
	{
		// COUNT always yields one row, read as text and parsed to an int; on any failure the stack
		// trace is printed and 0 is returned, the same as no matching reports.
		int reportCount = 0;
		String query = GET_REPORT_COUNT;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = p_connection.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, p_enterpriseName);
			stmt.setString(2, reportName);

			rs = stmt.executeQuery();
			while (rs.next())
			{
				reportCount = Integer.parseInt(rs.getString("report_count"));
				s_log.debug("reportCount =" + reportCount);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (stmt != null)
			{
				JDBCUtil.close(stmt, rs);
			}
		}
		return reportCount;
	}

}
