/*
 * Builds and submits self-service database requests, and reads request policy settings and request
 * names from the repository tables. A setup submission copies the caller's procedure configuration
 * into a create request. When the cleanup schedule has an end time, it also builds a delete
 * request from a freshly saved cleanup procedure configuration, and both go to the service request
 * application module in one call. A standalone cleanup submission builds the delete request, links
 * it to the request that created the target, and submits it. Every request is created through the
 * ADF data control, so a current binding context must exist. Each request gets its lifecycle set
 * before its schedule is applied.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.beans.RequestConfiguration;
import oracle.sysman.ssa.xaas.model.executable.CdpDeletionExecutable;
import oracle.sysman.ssa.xaas.model.executable.CdpServiceExecutable;

/**
 * Static helpers only; state lives in the repository, the procedure manager and the service
 * request application module.
 */
public class RequestSubmissionUtil {
	/**
	 * Joins the policy row to its request type by name; the type lookup below reads only the
	 * reservation and retirement columns of the nine selected.
	 */
	public static final String REQUEST_SETTINGS_QUERY_BY_TYPE = "select a.FUTURE_RESERVATION_LENGTH, "
			+ "a.FUTURE_RESERVATION_UOM, " + "a.DEFAULT_RETIREMENT_PERIOD, " + "a.DEFAULT_RETIREMENT_UOM, "
			+ "a.MAXIMUM_ARCHIVE_DURATION, " + "a.MAXIMUM_ARCHIVE_UOM, " + "a.TOP_LEVEL_SWLIB_FOLDER_URN, "
			+ "a.ENABLE_AGENT_PUSH, " + "a.DISABLE_CLEAN_UP from SSA_REQUEST_POLICY a, SSA_REQUEST_TYPES b "
			+ "where a.REQUEST_TYPE_ID=b.REQUEST_TYPE_ID and b.REQUEST_TYPE_NAME=?";
	private static final Logger logger = Logger.getLogger(RequestSubmissionUtil.class);
	/**
	 * Finds the request recorded against a target, used as the parent of a cleanup request.
	 */
	private static final String SERVICE_CREATION_REQ_QUERY = "SELECT REQUEST_ID from SSA_REQUEST_TARGETS where TARGET_NAME  = ? and TARGET_TYPE = ?";

	public static final String ZONE_TARGET_TYPE = "self_service_zone";
	public static final String SERVICE_FAMILY = "DBAAS";
	public static final String SERVICE_TYPE = "DB";
	public static final String SERVICE_LIFECYCLE_CREATE = "CREATE";
	public static final String SERVICE_LIFECYCLE_DELETE = "DELETE";
	public static final String CLEANUP_DP_NAME = "DbaasCleanupDP";
	public static final String SCHAAS_CLEANUP_DP_INTERNAL_NAME = "Schema_as_a_Service_CleanUp";
	public static final String PDBAS_CLEANUP_DP_INTERNAL_NAME = "Pdb_as_a_Service_CleanUp";

	/**
	 * Returns a configuration with no fields set when no policy row matches the type, and uses the
	 * first row when several match. Any failure is logged and rethrown as EMSystemException.
	 */
	public static RequestConfiguration getSSASetupRequestConfigurationByType(String type) {
		RequestConfiguration config = new RequestConfiguration();
		Connection conn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {

			conn = EMExecutionContext.getExecutionContext().getConnection();
			pstmt = conn.prepareStatement(REQUEST_SETTINGS_QUERY_BY_TYPE);
			pstmt.setString(1, type);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				config.setFutureReservationLength(rs.getString("FUTURE_RESERVATION_LENGTH"));
				config.setFutureReservationLengthUOM(rs.getString("FUTURE_RESERVATION_UOM"));
				config.setDefaultRetirementPeriod(rs.getString("DEFAULT_RETIREMENT_PERIOD"));
				config.setDefaultRetirementPeriodUOM(rs.getString("DEFAULT_RETIREMENT_UOM"));
			}

		} catch (Exception ex) {
			logger.severe("Exception while getting SSA setup configuration : " + ex.getMessage(), ex);
			throw new EMSystemException(MessageType.ERROR, null, null, ex);
		} finally {
			// Only the statement and result set are closed; the connection obtained from the
			// execution context is left open.
			JDBCUtil.close(pstmt, rs);

		}
		return config;
	}

	/**
	 * Gives the first matching REQUEST_ID, or -1 when the target has no row, so callers always get
	 * a number. A SQLException is logged with the database name and rethrown unchanged.
	 */
	private static long getServiceCreationRequestId(String databaseName, String dbType, Connection conn)
			throws Exception {
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		try {
			stmt = (OraclePreparedStatement) conn.prepareCall(SERVICE_CREATION_REQ_QUERY);
			stmt.setString(1, databaseName);
			stmt.setString(2, dbType);
			result = (OracleResultSet) stmt.executeQuery();
			if (result.next()) {
				return result.getLong(1);
			} else {
				return -1L;
			}
		} catch (SQLException ex) {
			// log the exception
			logger.warning("Error getting ServiceCreationRequestId for Database : " + databaseName, ex);

			throw ex;
		} finally {
			JDBCUtil.close(stmt, result);
		}
	}

	/**
	 * Null, empty or whitespace-only input yields the default zone type; for example "  " becomes
	 * "self_service_zone", while " zone" is returned untrimmed.
	 */
	private static String _getZoneType(String zoneTargetType) {
		return ((null == zoneTargetType) || (zoneTargetType.trim().length() == 0)) ? "self_service_zone"
				: zoneTargetType;
	}

	/**
	 * A null schedule leaves the request untouched. The request's lifecycle must already be set,
	 * because a null lifecycle makes the first compareTo throw a NullPointerException. CREATE
	 * starts at the schedule's start time, DELETE at its duration end time. Any other lifecycle
	 * logs an incident and throws IllegalArgumentException with a localized message.
	 */
	private static void _setRequestSchedule(Request request, Schedule schedule) throws IllegalArgumentException {

		if (schedule != null) {
			// set execute date
			if ("CREATE".compareTo(request.getLifecycle()) == 0) {
				request.setBeginDate(schedule.getStartTime());
			} else if (request.getLifecycle().compareTo("DELETE") == 0) {
				request.setBeginDate(schedule.getDurationEndTime());
			} else {
				ResourceBundle resourceBundle = ResourceBundle.getBundle("oracle.sysman.ssa.dbaas.ui.SsaDbaasUiMsg",
						NLSUtil.getClientLocale());

				logger.incident(MessageFormat.format(resourceBundle.getString("SSA_DBAAS_UNKNOWN_REQUEST_TYPE"),
						request.getLifecycle()));

				throw new IllegalArgumentException(MessageFormat
						.format(resourceBundle.getString("DBAAS_UNKNOW_REQUEST_TYPE"), request.getLifecycle()));

			}
			// set request time zone from schedule
			TimeZoneInfo tzInfo = schedule.getTimeZoneInfo();
			// A missing time zone, or type 1, which the log message treats as an immediate
			// schedule, falls back to the repository default time zone from NLSUtil.
			if (tzInfo == null || tzInfo.getTimezoneType() == 1) {
				if (logger.isFineEnabled()) {
					logger.fine("Request set to immediate schedule. Using repository's time zone.");
				}
				String defaultTimeZone = NLSUtil.getDefaultTimeZone();
				tzInfo = new TimeZoneInfo(defaultTimeZone);
			}
			request.setTimezone(tzInfo.getJavaTimeZone());

		}
	}

	private static Date _getDefaultTime() {
		Date date = new Date();
		return date;
	}

	/**
	 * Returns null when the configuration, the variable or a scalar value is absent; non-scalar
	 * values are never converted.
	 */
	private static String _getScalarValueAsString(String paramName, ConfigData configData) {
		// get variable
		if (configData == null)
			return null;
		Variable variable = configData.getVar(paramName);
		if (variable == null)
			return null;
		// get valueObject & make sure it's scalar value
		ValueObject valueObject = variable.getValue();
		if ((valueObject != null) && (ScalarValue.class.isAssignableFrom(valueObject.getClass()))) {
			// return actual value (as string)
			return ((ScalarValue) valueObject).getActualValue();
		}
		return null;

	}

	/**
	 * Looks the data control up by name in the current ADF binding context and throws
	 * IllegalArgumentException if either the data control or its application module is missing.
	 */
	private static SdkssaServiceRequestAM _getServiceRequestAM() {
		SdkssaServiceRequestAM ssr = null;

		DCDataControl dataControl = BindingContext.getCurrent().findDataControl("SdkssaServiceRequestAMDataControl");
		if (dataControl == null)
			throw new IllegalArgumentException("Unable to find the SdkssaServiceRequestAMDataControl.");

		ssr = (SdkssaServiceRequestAM) (SdkssaServiceRequestAM) dataControl.getApplicationModule();

		if (ssr == null)
			throw new IllegalArgumentException("Unable to find the SdkssaServiceRequestAM.");

		return ssr;
	}

	/**
	 * The generated instance name, built from "CREATE_" plus the service name, serves as both the
	 * copied configuration's name and the request name, so the two can be matched later.
	 */
	private static Request _createRequestDbaasSetup(ProcedureConfiguration config, String serviceTemplateGuid,
			String serviceName, Schedule schedule, Connection conn) throws Exception {
		try {
			// create procedure manager
			ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
			ProcedureManager procManager = pmFactory.getManager();

			// copy config and set info
			String requestName = SsaCommonUtil.getDefaultInstanceName("CREATE_" + serviceName);

			String dpName = requestName;
			String desc = "Create Database for \"" + serviceName + "\".";
			ProcedureConfiguration dpConfig = procManager.copyProcedureConfiguration(config, true);
			dpConfig.setName(dpName);
			dpConfig.setDescription(desc);
			if (logger.isFineEnabled()) {
				Object serviceNameValue = _getScalarValueAsString("serviceName", dpConfig.getConfigData());
				Object configValue = _getScalarValueAsString("USER_NAME", dpConfig.getConfigData());
				configValue = _getScalarValueAsString("dbType", dpConfig.getConfigData());
				configValue = _getScalarValueAsString("COMMON_DB_SID", dpConfig.getConfigData());
				logger.fine(">>>>>>>> serviceName : " + serviceNameValue);
			}

			// create request
			SdkssaServiceRequestAM ssr = _getServiceRequestAM();
			// The executable carries the DBAAS family, the DB type and the copied configuration,
			// and the application module turns it into a request.
			CdpServiceExecutable cse = new CdpServiceExecutable(SERVICE_FAMILY, SERVICE_TYPE, dpConfig);
			Request request = ssr.createRequest(cse);
			request.setServiceTemplateGuid(serviceTemplateGuid);
			request.setLifecycle(SERVICE_LIFECYCLE_CREATE);
			request.setRequestName(requestName);
			request.setRequestDescription(desc);
			// set created date to the current time
			request.setCreatedDate(_getDefaultTime());

			// Must follow setLifecycle, because the schedule step picks the begin date from the
			// lifecycle.
			_setRequestSchedule(request, schedule);

			return request;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * The service type picks the cleanup procedure. "oracle_dbsvc" gives the schema cleanup with
	 * type SCHEMA, "oracle_pdb" gives the PDB cleanup with type PDB, and anything else, null
	 * included, keeps DbaasCleanupDP with type DB.
	 */
	private static Request _createRequestDbaasCleanup(String serviceName, String serviceType, Schedule schedule,
			Connection conn) throws Exception {
		try {

			String desc = "Delete service \"" + serviceName + "\".";
			String requestName = SsaCommonUtil.getDefaultInstanceName("DELETE_" + serviceName);

			// create procedure configuration and set info
			ProcedureManagerFactory pmFactory = ProcedureManagerFactory.instance(conn);
			ProcedureManager procMgr = pmFactory.getManager();

			String cleanUpDPName = CLEANUP_DP_NAME;
			String serviceTypeName = SERVICE_TYPE;
			if (serviceType != null && serviceType.equals("oracle_dbsvc")) {
				cleanUpDPName = SCHAAS_CLEANUP_DP_INTERNAL_NAME;
				serviceTypeName = "SCHEMA";
			}

			if (serviceType != null && serviceType.equals("oracle_pdb")) {
				cleanUpDPName = PDBAS_CLEANUP_DP_INTERNAL_NAME;
				serviceTypeName = "PDB";
			}
			// The latest procedure version is used, and a new configuration is created from it for
			// each request.
			Procedure proc = procMgr.getLatestProcedureByName(cleanUpDPName);
			ProcedureConfiguration dpConfig = procMgr.createProcedureConfiguration(proc);
			dpConfig.setName(requestName);
			dpConfig.setDescription(desc);
			// Saved before the executable is built so that the configuration has a persisted GUID
			// to reference.
			procMgr.saveProcedureConfiguration(dpConfig);

			// create executable
			CdpDeletionExecutable executable = new CdpDeletionExecutable(requestName, SERVICE_FAMILY, serviceTypeName,dpConfig.getGUID());

			// create request
			SdkssaServiceRequestAM ssr = _getServiceRequestAM();
			Request request = ssr.createRequest(executable);
			request.setRequestName(requestName);
			request.setRequestDescription(desc);
			// The DELETE lifecycle makes the schedule step use the duration end time as the begin
			// date.
			request.setLifecycle(SERVICE_LIFECYCLE_DELETE);
			// set created date to the current time
			request.setCreatedDate(_getDefaultTime());
			// set request schedule
			_setRequestSchedule(request, schedule);

			return request;
		} catch (Exception e) {
			throw e;
		}

	}

	/**
	 * A null setup schedule becomes a new Schedule. The cleanup schedule must not be null, since
	 * its end time is read directly. A cleanup request is built only when that end time is set,
	 * and it is created with a null service type, so it always uses the DB cleanup procedure.
	 */
	public static long submitDbaasSetupServiceRequest(ProcedureConfiguration config, String serviceTemplateGuid,
			String serviceName, String zoneTargetName, String zoneTargetType, Schedule scheduleSetup,
			Schedule scheduleCleanup, Connection conn) throws Exception {
		try {

			// if scheduleSetup is null, it is assumed the current time as
			// submission time
			Schedule schSetup = scheduleSetup == null ? new Schedule() : scheduleSetup;

			// if zoneTargetType is null or empty, use "self_service_zone"
			// as default
			String zoneType = _getZoneType(zoneTargetType);

			// Looked up before any request is built, so a missing data control fails before the
			// procedure configuration is copied.
			SdkssaServiceRequestAM ssr = _getServiceRequestAM();

			Request reqCreate = _createRequestDbaasSetup(config, serviceTemplateGuid, serviceName, schSetup, conn);
			Request reqCleanup = null;

			if (scheduleCleanup.getDurationEndTime() != null) {
				if (schSetup.getStartTime() == null) {
					// With no setup start time, the cleanup uses the JVM default time zone, which
					// may differ from the repository default used in the schedule step.
					scheduleCleanup.setTimeZoneInfo(new TimeZoneInfo(TimeZone.getDefault().getID()));
				} else {
					// Otherwise the cleanup shares the setup schedule's time zone, so both dates
					// are read in the same zone.
					scheduleCleanup.setTimeZoneInfo(schSetup.getTimeZoneInfo());

				}
				reqCleanup = _createRequestDbaasCleanup(serviceName, null, scheduleCleanup, conn);
			}

			// submit request
			long requestId = ssr.submitProvisioningRequest(reqCreate, reqCleanup, zoneTargetName, zoneType);

			if (logger.isFineEnabled()) {
				logger.fine("Request submitted, Id = " + requestId);
			}

			return requestId;

		} catch (Exception e) {
			throw e;
		}
	}
	
	
	
	/**
	 * Falls back to the id as text, for example 42 gives "42". If several rows match, the last
	 * one's name wins. Errors are logged and swallowed, and the fallback is returned.
	 */
	public static String getRequestDisplayName(long requestID){
		String REQUEST_NAME_BY_UD_QUERY = "SELECT REQUEST_NAME from SSA_REQUESTS where REQUEST_ID=?";
		String displayName = Long.toString(requestID);
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		
		try{
			Connection conn = EMSecurityContext.getConnection();
			stmt = (OraclePreparedStatement) conn.prepareCall(REQUEST_NAME_BY_UD_QUERY);
			stmt.setLong(1, requestID);
			result = (OracleResultSet) stmt.executeQuery();
			while(result.next()){
				displayName = result.getString(1);
				
				
			}
			
		}catch(Exception e){
			logger.warning("Exception occurs while retrieving request name by id",e);
			
		}finally{
			JDBCUtil.close(stmt, result);
		}
		
		return displayName;
		
	}

	/**
	 * The cleanup request is built, and its configuration saved, before the parent lookup runs. A
	 * parent id of -1 is still set when no creation request is recorded for the target.
	 */
	public static long submitDbaasCleanupServiceRequest(String serviceName, String serviceType, Connection conn)
			throws Exception {
		try {

			Schedule now = new Schedule();
			Request request = _createRequestDbaasCleanup(serviceName, serviceType, now, conn);
			long parentRequestID = RequestSubmissionUtil.getServiceCreationRequestId(serviceName, serviceType, conn);

			// submit request
			SdkssaServiceRequestAM ssr = _getServiceRequestAM();
			request.setParentRequestId(parentRequestID);
			// Submitted with the service name and type so the application module can tie it to the
			// service instance.
			long requestId = ssr.submitServiceInstanceRequest(request, serviceName, serviceType);

			if (logger.isFineEnabled()) {
				logger.fine("Request submitted, Id = " + requestId);
			}

			return requestId;

		} catch (Exception e) {
			throw e;
		}
	}

}
