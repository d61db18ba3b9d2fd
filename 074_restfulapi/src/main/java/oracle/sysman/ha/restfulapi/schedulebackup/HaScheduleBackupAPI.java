/*
 * Serves three endpoints under databases/{databaseId}: one generates a backup script, one
 * schedules a backup job and one reads backup settings. Each handler calls setContext first. It
 * then resolves the database target from the id through repConn, builds target credentials from
 * the header and checks the DB_BACKUP_ADMIN privilege, in that order. After that it works through
 * a BackupObject obtained from HaScheduleBackupUtil. An exception is logged and turned into an
 * error response, and removeContext runs in finally on every path. The handlers read repConn and
 * emUser, which only initializeManager sets, from the shared HaContext.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

import java.sql.Connection;
import java.text.MessageFormat;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.rec.BackupObject;
import oracle.sysman.ha.restfulapi.common.DbTargetAuth;
import oracle.sysman.ha.restfulapi.common.HaBaseRestAPI;
import oracle.sysman.ha.restfulapi.common.HaContext;
import oracle.sysman.ha.restfulapi.common.TargetDetails;
import oracle.sysman.ha.restfulapi.common.exception.ConflictException;
import oracle.sysman.ha.restfulapi.common.util.HaRestUtil;
import oracle.sysman.ha.restfulapi.common.util.StringUtil;
import oracle.sysman.ha.restfulapi.schedulebackup.util.HaScheduleBackupUtil;

import org.codehaus.jettison.json.JSONObject;

/**
 * Schedule Backup RESTful API
 */

@Path("databases/{databaseId}")
public class HaScheduleBackupAPI extends HaBaseRestAPI {

	private static final LoggerWrapper LOGGER = LoggerWrapper.getInstance(HaScheduleBackupAPI.class);

	/**
	 * Both fields stay null until initializeManager copies them from HaContext, and every handler
	 * passes them to the util calls.
	 */
	protected Connection repConn = null;
	protected String emUser = null;

	@Override
	public void initializeManager() throws Exception {
		repConn = HaContext.getContext().getConnection();
		emUser = HaContext.getContext().getUserName();
		locale = HaContext.getContext().getLocale();
	}

	@Path("/actions/generateRmanScript")
	@POST
	@Produces("application/json")
	public Response getBackupScript(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") final String dbCredStr,
			@HeaderParam("ORCL-EM-DBHOSTTARGET-AUTHORIZATION") final String dbHostCredName,
			@PathParam("databaseId") final String dbGuid, HaBackupRmanScriptRequest rmanRequest) {
		Response response = null;
		// Taken before any validation and handed to the response builder along with the body.
		long startTime = System.currentTimeMillis();
		try {
			
			setContext();
			JSONObject obj = null;
			HaContext.getContext().getConnection();
			
			// 1) Validate DB instance target
			TargetDetails targetDetails = HaScheduleBackupUtil.validateDatabaseResource(dbGuid, repConn);
			// Creds combines the raw credential header with the resolved target details, so the
			// target has to be validated first.
			DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
			// 2) check user privilege
			HaRestUtil.validateHasEMTargetPriv(targetDetails.getTargetType(), targetDetails.getTargetName(),
					"DB_BACKUP_ADMIN");
			// 3) validate requested scriptType
			HaRestUtil.validateRequiredParameter("rmanScriptType", rmanRequest.getRmanScriptType());
			
			// Looked up before the script-type branch, so the Perl path is fetched even when the
			// type is then rejected.
			String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(servletRequest.getServletContext(),null);
			
			// Any script type other than "backup" (compared case-insensitively) is rejected as an
			// invalid parameter.
			if (rmanRequest.getRmanScriptType().equalsIgnoreCase("backup")) {
				// 3.1 validate user input
				rmanRequest.validateBackupParams();
				// 4) get the BackupObject
				BackupObject backupObject = HaScheduleBackupUtil.getBackupObject(repConn, emUser, targetDetails.getTargetName(),
						targetDetails.getTargetType(), dbTargetCreds, dbHostCredName,
						rmanRequest.getBackupParams().getDestinationMediaType(),
						rmanRequest.getBackupParams().getBackupStrategy(),
						omsPerlPath);
				// A null BackupObject is reported as an error.
				if (backupObject != null) {
					HaBackupScript haBackupScript = new HaBackupScript();
					// Only media type "RA", in any case, gets a script. For any other type the
					// response still succeeds but carries a HaBackupScript whose rmanScript is
					// null. isNotBlank guards equalsIgnoreCase against a null value.
					if (StringUtil.isNotBlank(rmanRequest.getBackupParams().getDestinationMediaType())
							&& rmanRequest.getBackupParams().getDestinationMediaType().equalsIgnoreCase("RA")) {
						String crosscheckArchivelog = null;
						String deleteArchivelog = null;
						// rmanScriptParams is optional: when it is absent, both archivelog values
						// stay null and reach getRABackupScript as null.
						if(rmanRequest.getRmanScriptParams() != null) {
							crosscheckArchivelog = rmanRequest.getRmanScriptParams().getCrosscheckArchivelog();
							deleteArchivelog = rmanRequest.getRmanScriptParams().getDeleteArchivelog();
						}
						
						String rmanScript = HaScheduleBackupUtil.getRABackupScript(backupObject,
								rmanRequest.getBackupParams().getBackupStrategy(), crosscheckArchivelog, deleteArchivelog);
						haBackupScript.setRmanScript(rmanScript);
					}
					response = buildSuccessResponse(haBackupScript, startTime);
				} else {
					// Thrown inside the try, so it ends in the catch below as an error response
					// and does not escape the method.
					throw new Exception("Backup settings could not be read for target " + targetDetails.getTargetName());
				}
			} else {
				// For example, rmanScriptType "Backup" passes the check above, while "restore"
				// lands here.
				throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter",
						"Unsupported rmanScriptType: " + rmanRequest.getRmanScriptType());
			}

			return response;
		} catch (Exception e) {
			LOGGER.error("Exception while getting RMAN script", e);
			return buildErrorResponse(e,
					MessageFormat.format("[ScheduleBackup [{0}]] POST /actions/generateRmanScript", dbGuid));
		} finally {
			// Paired with setContext at the top of the try, so the context is cleared whether the
			// handler returns, returns an error response or throws.
			removeContext();
		}
	}

	// Schedule Backup job
	@Path("/backups")
	@POST
	@Produces("application/json")
	@Consumes("application/json")
	public Response scheduleBackup(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") final String dbCredStr,
			@HeaderParam("ORCL-EM-DBHOSTTARGET-AUTHORIZATION") final String dbHostCredName,
			@PathParam("databaseId") final String dbGuid, HaScheduleRABackupRequest backupRequest) {
		Response response = null;
		long startTime = System.currentTimeMillis();
		try {
			setContext();

			// 1) Validate DB instance target
			TargetDetails targetDetails = HaScheduleBackupUtil.validateDatabaseResource(dbGuid, repConn);
			DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
			// 2) check user privilege
			HaRestUtil.validateHasEMTargetPriv(targetDetails.getTargetType(), targetDetails.getTargetName(),
					"DB_BACKUP_ADMIN");
			
			// Host credentials are checked before the request body, so a credential error is
			// reported ahead of any body error.
			EMCredentialReference hostCredsRef= HaRestUtil.validateDbHostCredentials(dbHostCredName, emUser,
					targetDetails.getTargetName(), targetDetails.getTargetType());
			// 3) validate user input
			HaRestUtil.validateRequiredParameter("requestBody", backupRequest);
			backupRequest.validate();
			
			String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(servletRequest.getServletContext(), null);
			
			// Only media type "RA", in any case, enters the scheduling block; isNotBlank guards
			// the equalsIgnoreCase call.
			if (StringUtil.isNotBlank(backupRequest.getBackupParams().getDestinationMediaType())
					&& backupRequest.getBackupParams().getDestinationMediaType().equalsIgnoreCase("RA")) {
				String jobId = null;
				// 4) get the BackupObject
				BackupObject backupObject = HaScheduleBackupUtil.scheduleRABackup(repConn, emUser, targetDetails.getTargetName(),
						targetDetails.getTargetType(), dbTargetCreds, hostCredsRef, dbHostCredName, backupRequest, omsPerlPath);

				HaScheduleBackupResponse haSchdBkupResponse = new HaScheduleBackupResponse();
				String uiJobUrl = null;

				// When the BackupObject is null or the host credential test fails, no job is
				// submitted and an error response is returned below.
				if (backupObject != null && HaRestUtil.testHostCredentials(backupObject.getHostCredRef(),
						targetDetails.getTargetName(), targetDetails.getTargetType())) {
					// submitJob returns the job id. getExecId derives the submission id from it,
					// and the submission name is copied from the request's job name.
					try {
						jobId = backupObject.submitJob();
						String[] execInfo = { HaRestUtil.getExecId(jobId), backupRequest.getJobParams().getJobName() };
						if (execInfo != null) {
							// Example: an exec id of 42 gives
							// /em/faces/core-jobs-results-executionDetails?execId=42, which is
							// passed to the accepted-response builder.
							uiJobUrl = "/em/faces/core-jobs-results-executionDetails?execId=" + execInfo[0];
							haSchdBkupResponse.setSubmissionId(execInfo[0]);
							haSchdBkupResponse.setSubmissionName(execInfo[1]);
						}
					} catch (Exception se) {
						// job name exists error = ORA-20401
						if ((StringUtil.isNotEmpty(se.getMessage()) && se.getMessage().indexOf("ORA-20401") != -1)) {
							LOGGER.error("Job name already exists");
							// Thrown from the inner catch, this ConflictException reaches the
							// outer catch, which builds the error response from it; ORA-20442
							// below takes the same path.
							throw new ConflictException("AlreadyExists",
									HaRestUtil.getMessageForKey("JOB_NAME_EXISTS", backupRequest.getJobParams().getJobName()));
						} else if (StringUtil.isNotEmpty(se.getMessage())
								&& se.getMessage().indexOf("ORA-20442") != -1) {
							LOGGER.error("Invalid start/end datetime in the schedule");
							throw new oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException("InvalidParameter",
									HaRestUtil.getMessageForKey("SCH_INVALID_START_END_DATETIME"));
						} else {
							LOGGER.error("Exception while submiting backup", se);
							// Any other submit failure returns an error response from here
							// directly, and the finally block still runs removeContext.
							return buildErrorResponse(se, MessageFormat.format("[ScheduleBackup [{0}]] POST /backups", dbGuid));
						}

					}

				}

				// uiJobUrl is set only after a successful submit, so it acts as the success
				// marker: null here means no job was submitted.
				if (uiJobUrl == null) {
					throw new Exception("No backup job was submitted for target " + targetDetails.getTargetName());
				}
				// Built as an accepted response, not a plain success, with the job URL passed to
				// the builder.
				response = buildSuccessResponseAccepted(haSchdBkupResponse, uiJobUrl, startTime);
			}

			return response;
		} catch (Exception e) {
			LOGGER.error("Exception while submiting backup", e);
			return buildErrorResponse(e, MessageFormat.format("[ScheduleBackup [{0}]] POST /backups", dbGuid));
		} finally {
			removeContext();
		}
	}

	@Path("/recoveryApplianceSettings")
	@GET
	@Produces("application/json")
	public Response getBackupSettings(@HeaderParam("ORCL-EM-DBTARGET-AUTHORIZATION") final String dbCredStr,
			@HeaderParam("ORCL-EM-DBHOSTTARGET-AUTHORIZATION") final String dbHostCredName,
			@PathParam("databaseId") final String dbGuid,
			@QueryParam("destinationMediaType") final String destinationMediaType) {
		long startTime = System.currentTimeMillis();
		try {
			setContext();

			// 1) validate DB instance target
			TargetDetails targetDetails = HaScheduleBackupUtil.validateDatabaseResource(dbGuid, repConn);
			DbTargetAuth.Creds dbTargetCreds = new DbTargetAuth.Creds(dbCredStr, targetDetails);
			// 2) check user privilege
			HaRestUtil.validateHasEMTargetPriv(targetDetails.getTargetType(), targetDetails.getTargetName(),
					"DB_BACKUP_ADMIN");
			
			// destinationMediaType comes straight from the query string and may be absent. The
			// strategy argument of getBackupObject is null on this path.
			String omsPerlPath = DBVerifyRemoteOp.getOMSPerlPath(servletRequest.getServletContext(), null);
			
			// 3) get BackupObject
			BackupObject backupObject = HaScheduleBackupUtil.getBackupObject(repConn, emUser, targetDetails.getTargetName(),
					targetDetails.getTargetType(), dbTargetCreds, dbHostCredName, destinationMediaType, null,
					omsPerlPath);

			// 4) get Backup Settings and build response
			HaBackupSettingsResponse haBackupSettingsResponse = new HaBackupSettingsResponse();
			// A null BackupObject is not an error here: the empty response built above is returned
			// as a success with no database name.
			if (backupObject != null) {
				// The helper's result replaces the empty instance, so the database name has to be
				// set after this call.
				haBackupSettingsResponse = HaScheduleBackupUtil.getBackupSettings(backupObject, destinationMediaType);
				haBackupSettingsResponse.setDatabaseName(targetDetails.getTargetName());
			}
			return buildSuccessResponse(haBackupSettingsResponse, startTime);

		} catch (Exception e) {
			LOGGER.error("Exception while getting backup settings information", e);
			return buildErrorResponse(e,
					MessageFormat.format("[ScheduleBackup [{0}]] GET /backupSettings", dbGuid));
		} finally {
			removeContext();
		}

	}

}
