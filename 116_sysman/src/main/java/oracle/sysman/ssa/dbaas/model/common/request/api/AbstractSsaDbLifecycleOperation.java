/*
 * Builds and submits database lifecycle requests: shutdown, startup, scheduled and full backups,
 * backup deletion, point-in-time and tag-based restores, adding and removing standbys, switchover
 * and refresh. Most operations call fetchExecutable, which replaces the shared requestContext
 * field and returns the Job or ProcedureConfiguration held in that context's service
 * configuration. The caller then fills in name, target, variables, credentials and schedule before
 * ServiceRequestCore submits requestContext. So fetchExecutable must run before
 * setLargeParametersToConfigMap and before submission. The standby, switchover and refresh
 * operations do this inside an inner EMWork worker run as the cloud engine user, which hands the
 * configured context back in a map under a fixed key.
 */
package oracle.sysman.ssa.dbaas.model.common.request.api;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.beans.DbaasBasicOperation;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.request.impl.ServiceRequestCore;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRefreshOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRestoreOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasStandbyOperation;

/**
 * Abstract class to support oracle suggested database lifecycle Operation
 * 
 */
public abstract class AbstractSsaDbLifecycleOperation
{

	/**
	 * Logger shared by all instances for progress messages and, on the failure paths, severe
	 * messages with the cause.
	 */
	private static Logger s_log = Logger
			.getLogger(AbstractSsaDbLifecycleOperation.class);

	/**
	 * Key under which each inner worker stores the request context it configured; the submitting
	 * methods read it back with the same constant, so both sides must keep using it.
	 */
	private static final String REQUEST_CONTEXT_DATA_KEY = "REQUEST_CONTEXT_DATA";

	/**
	 * Current request context: replaced on every fetchExecutable call, then read by
	 * setLargeParametersToConfigMap, the submit calls and the inner workers. It is null until the
	 * first fetch, and an instance holds only one at a time, so each operation must fetch,
	 * configure and submit before another fetch on the same instance.
	 */
	protected RequestContext	requestContext;

	/**
	 * Returns the given value for use inside a single quoted RMAN string,
	 * rejecting values that would end the quoted string early.
	 */
	private static String rmanQuotedValue(String name, String value)
			throws ServiceRequestException
	{
		// A null value passes through unchanged. Any value with even one single quote is rejected:
		// for example, the location /u01/bk is returned as is, but o'x fails with the message
		// "Invalid backup location: single quotes are not allowed".
		if (value != null && value.indexOf('\'') >= 0)
		{
			String message = "Invalid " + name + ": single quotes are not allowed";
			// The same text goes to both the wrapped IllegalArgumentException and the
			// ServiceRequestException, so callers see it whichever one they inspect.
			throw new ServiceRequestException(message, new IllegalArgumentException(message));
		}
		return value;
	}

	/**
	 * Writes each entry of the given map into the current service configuration map. An existing
	 * holder keeps its descriptor and only gets the new value, while a missing name gets a new
	 * holder. A null map does nothing. requestContext must already be set by fetchExecutable,
	 * since the configuration map is read from it.
	 */
	protected void setLargeParametersToConfigMap(Map<String, String> largeParamMap)	{
		if(largeParamMap != null){
			Map<String, ValueHolder> configMap = this.requestContext.getCurrentRequestDetails().getServiceConfiguration().getConfigurationMap();
			for(String largeParamName : largeParamMap.keySet())		{
				ValueHolder vh = configMap.get(largeParamName);
				if(vh != null)				{
					vh.setValue(largeParamMap.get(largeParamName));
				}
				else				{
					// New entries are typed as LARGEDATA and named after the parameter, so a later
					// call with the same name takes the update branch above instead of adding a
					// second holder.
					ValueDescriptor vd = new ValueDescriptor(largeParamName, null, true, false, null, ValueType.LARGEDATA);
					vh = new ValueHolder(vd, largeParamMap.get(largeParamName));
					configMap.put(largeParamName, vh);
				}
			}
		}
	}



	/**
	 * shutdownDatabase method to submit database shutdown request for oracle
	 * suggested database instance
	 */
	public long shutdownDatabase(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{

		// The credentials are resolved before the executable is fetched. The job is then named,
		// pointed at the primary database or the operation's own target, given the immediate
		// shutdown mode and both credentials, and submitted unless the operation only sets
		// parameters.
		s_log.info("Shutdown database operation executed", new Object[] {});
		// Retrieving EMCredentialReference objects for DbCreds and hostCreds

		s_log.info("Retrieving preferred credentials for host & database",
				new Object[] {});
		// Credentials are looked up for the database the job below targets: the primary when its
		// name is set, else the operation's own target. The last flag is true only when
		// the request will really be submitted.
		boolean usePrimary = !SsaCommonUtil.isNullOrEmpty(dbaasBasicOperation.getPrimaryDBName());
		Map<String, EMCredentialReference> credMap = SsaDbLifecycleOperationHelper
				.getCredentialsForTarget(usePrimary ? dbaasBasicOperation.getPrimaryDBName() : dbaasBasicOperation.getTargetName(),
						usePrimary ? dbaasBasicOperation.getPrimaryDBTargetType() : dbaasBasicOperation.getTargetType(),
						!dbaasBasicOperation.isSetParametersOnly());
		Target target = null;
		String requestName = SsaDbLifecycleOperationHelper.getRequestName(
				"Shutdown", dbaasBasicOperation.getSourceTargetName());
		// fetchExecutable also replaces requestContext, which is what gets submitted at the end.
		// The Job returned is that context's configuration data object and is filled in below
		// before submission.
		Job shutdownJob = (Job) fetchExecutable(
				"DB",
				"STOP", dbaasBasicOperation);
		shutdownJob.setName(requestName);

		String dbName = null;
		String dbTargetType = null;
		// Same test as usePrimary above, so the job target, its type, the description and the
		// credential lookup all name one database. For example, with primary name PRIM set, every
		// one of them uses PRIM and the primary target type, and getTargetName is ignored.
		if (!SsaCommonUtil.isNullOrEmpty(dbaasBasicOperation.getPrimaryDBName()))
		{
			dbName = dbaasBasicOperation.getPrimaryDBName();
			dbTargetType = dbaasBasicOperation.getPrimaryDBTargetType();
			target = new Target(dbaasBasicOperation.getPrimaryDBName(),
					dbaasBasicOperation.getPrimaryDBTargetType());
		}
		else
		{
			dbName = dbaasBasicOperation.getTargetName();
			dbTargetType = dbaasBasicOperation.getTargetType();
			target = new Target(dbaasBasicOperation.getTargetName(),
					dbaasBasicOperation.getTargetType());
		}
		shutdownJob.setDescription("Shutdown Database " + dbName);
		shutdownJob.addTarget(target);
		shutdownJob.setTargetType(dbTargetType);

		// The only job variable set for shutdown. The mode is fixed to immediate and is not taken
		// from the operation.
		shutdownJob.addVariable(new JobVariable("shutdownMode", "immediate"));

		CredentialData credData = new CredentialData();

		/******** adding database and host Credentials ********/
		credData.addCredential(target, "dbCreds", credMap.get("dbCreds"));
		// Both credential sets are bound to the same target object that the job was given, under
		// the keys the helper lookup returned.
		credData.addCredential(target, "hostCreds", credMap.get("hostCreds"));
		shutdownJob.addJobCredentials(credData);

		/*
		 * Submit service instance request only if setParametersOnly is false
		 */
		if (!dbaasBasicOperation.isSetParametersOnly())
		{
			s_log.info("Calling Service request core to submit request",
					new Object[] {});
			return ServiceRequestCore.submitServiceInstanceRequest(requestContext);
		}
		else
		{
			// -1 signals that no request was submitted. In parameters-only mode the configured job
			// stays in the context that fetchExecutable took from the operation.
			return -1L;
		}

	}

	/**
	 * startUpDatabase method to submit database startup request for oracle
	 * suggested database instance
	 */
	public long startUpDatabase(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{
		// Same shape as shutdown, except that the credentials are looked up inside each branch
		// after the executable is fetched, and a fixed set of startup variables is added.
		s_log.info("Startup database operation executed", new Object[] {});
		// Retrieving EMCredentialReference objects for DbCreds and hostCreds

		s_log.info("Retrieving preferred credentials for host & database",
				new Object[] {});
		// As in shutdown, credentials are looked up for the target the job runs against, so the
		// primary database's credentials are used when a primary is set.
		Target target = null;
		String requestName = SsaDbLifecycleOperationHelper.getRequestName(
				"Startup", dbaasBasicOperation.getSourceTargetName());
		Job startupJob = (Job) fetchExecutable(
				"DB",
				"START", dbaasBasicOperation);
		startupJob.setName(requestName);
		Map<String, EMCredentialReference> credMap = null;
		String dbName = null;
		String dbTargetType = null;
		// A non-empty primary name wins. The credentials, job target and description then all use
		// the primary database; otherwise the operation's own target name and type are used.
		if (!SsaCommonUtil.isNullOrEmpty(dbaasBasicOperation.getPrimaryDBName()))
		{
			dbName = dbaasBasicOperation.getPrimaryDBName();
			dbTargetType = dbaasBasicOperation.getPrimaryDBTargetType();
			credMap = SsaDbLifecycleOperationHelper.getCredentialsForTarget(
					dbName, dbTargetType, !dbaasBasicOperation.isSetParametersOnly());

			target = new Target(dbaasBasicOperation.getPrimaryDBName(),
					dbaasBasicOperation.getPrimaryDBTargetType());
		}
		else
		{
			dbName = dbaasBasicOperation.getTargetName();
			dbTargetType = dbaasBasicOperation.getTargetType();
			credMap = SsaDbLifecycleOperationHelper
					.getCredentialsForTarget(dbaasBasicOperation.getTargetName(),
							dbaasBasicOperation.getTargetType(), !dbaasBasicOperation.isSetParametersOnly());
			target = new Target(dbaasBasicOperation.getTargetName(),
					dbaasBasicOperation.getTargetType());
		}
		startupJob.setDescription("Startup Database " + dbName);
		startupJob.addTarget(target);
		startupJob.setJobTargetType(dbTargetType);

		// Fixed startup settings, none taken from the operation: not forced, not read-only, not
		// restricted, opened, using the default configuration. Boolean.toString yields the strings
		// false and true.
		startupJob.addVariable(new JobVariable(
				"force",
				Boolean.FALSE.toString()));
		startupJob.addVariable(new JobVariable(
				"readOnly",
				Boolean.FALSE.toString()));
		startupJob.addVariable(new JobVariable(
				"restricted",
				Boolean.FALSE.toString()));
		startupJob.addVariable(new JobVariable(
				"startupMode", "open"));
		startupJob.addVariable(new JobVariable(
				"startupOptions", "open"));
		startupJob.addVariable(new JobVariable(
				"useDefaultConfiguration",
				Boolean.TRUE.toString()));

		CredentialData credData = new CredentialData();

		/******** adding database and host Credentials ********/
		credData.addCredential(target, "dbCreds", credMap.get("dbCreds"));
		credData.addCredential(target, "hostCreds", credMap.get("hostCreds"));

		startupJob.addJobCredentials(credData);

		/*
		 * Submit service instance request only if setParametersOnly is false
		 */
		// fetch the submission ID
		if (!dbaasBasicOperation.isSetParametersOnly())
		{
			// Returns the submission id from ServiceRequestCore; the parameters-only branch below
			// returns -1 and submits nothing.
			return ServiceRequestCore
					.submitServiceInstanceRequest(requestContext);
		}
		else
		{
			return -1L;
		}

	}

	/**
	 * Method to suggest backup for oracle suggested database instance using
	 * RMAN oracle EM job
	 */

	public long backUp(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{

		// Creates or reschedules the suggested backup for a target. The job name depends only on
		// the source target's GUID. When the helper already finds a backup job for that GUID, that
		// job is rescheduled and nothing new is submitted.
		s_log.info("Backup database operation executed", new Object[] {});
		// Daily RMAN script: it rolls the image copy tagged ORA$OEM_LEVEL_0 forward up to 31 days
		// before now, then takes a cumulative level 1 incremental for recovering that copy. The
		// doubled backslash in the Java literal leaves one backslash before the dollar sign in the
		// script text.
		final String RMAN_BACKUP_SCRIPT = "run { "
				+ "allocate channel oem_disk_backup device type disk; "
				+ "recover copy of database with tag 'ORA\\$OEM_LEVEL_0' until time 'SYSDATE-31' ; "
				+ "backup incremental level 1 cumulative copies=1 for recover of copy with tag 'ORA\\$OEM_LEVEL_0' database;" + "}";

		String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
				dbaasBasicOperation.getSourceTargetName(),
				dbaasBasicOperation.getSourceTargetType());
		// ORCL_SUG_BACKUP_ followed by the GUID, with no timestamp, so every call for one source
		// target produces the same name.
		String backUpJobName = "ORCL_SUG_BACKUP_"
				+ targetGuid;
		Target target = new Target(dbaasBasicOperation.getTargetName(),
				dbaasBasicOperation.getTargetType());

		Job backupJob;
		s_log.info("Creating Job object using target Data", new Object[] {});

		// Looks up an existing backup job for this GUID under the DB service's DB_BACKUP action; a
		// null result means none exists yet.
		backupJob = SsaDbLifecycleOperationHelper.getBackUpJob(targetGuid,
				"DB",
				"DB_BACKUP");
		if (backupJob == null)
		{
			// Only this branch fetches an executable, so requestContext is replaced only when a
			// new job is built.
			backupJob = (Job) fetchExecutable(
					"DB",
					"DB_BACKUP", dbaasBasicOperation);
			backupJob
					.setDescription("Oracle Suggested BackUp for target "
							+ dbaasBasicOperation.getTargetName());
			backupJob.setName(backUpJobName);

			backupJob.addTarget(target);
			backupJob.setTargetType(dbaasBasicOperation.getTargetType());
			backupJob.addVariable(new JobVariable(
					"backup_strategy",
					"basic"));
			backupJob.addVariable(new JobVariable(
					"device_type",
					"disk"));
			backupJob.addVariable(new JobVariable(
					"daily_backup_script",
					RMAN_BACKUP_SCRIPT));

			// is_cold_backup comes from the helper's archive-log check on the operation's target.
			backupJob.addVariable(new JobVariable(
					"is_cold_backup",
					SsaDbLifecycleOperationHelper.isNoArchiveLog(
							dbaasBasicOperation.getTargetName(),
							dbaasBasicOperation.getTargetType())));
			backupJob
					.addVariable(new JobVariable(
							"blackout_target_name",
							dbaasBasicOperation.getTargetName()));
			backupJob
					.addVariable(new JobVariable(
							"blackout_target_type",
							dbaasBasicOperation.getTargetType()));
			// The connect descriptor is looked up by the source target, while the job, blackout
			// and db_name use the operation's target name and type.
			backupJob.addVariable(new JobVariable(
					"db_connect_string",
					SsaDbLifecycleOperationHelper.getConnectDescriptor(
							dbaasBasicOperation.getSourceTargetName(),
							dbaasBasicOperation.getSourceTargetType())));
			// Declared here without a value; the script text itself is put into the configuration
			// map below as a large parameter under the same name.
			backupJob.addVariable(new JobVariable(
					"rman_perl_script"));

			backupJob.addVariable(new JobVariable(
					"modified_rman_perl_script"));
			backupJob.addVariable(new JobVariable(
					"use_rcvcat",
					"NO"));
			backupJob.addVariable(new JobVariable(
					"db_10_or_higher",
					"YES"));
			backupJob.addVariable(new JobVariable(
					"do_blackout",
					"YES"));
			backupJob
					.addVariable(new JobVariable(
							"db_name",
							dbaasBasicOperation.getTargetName()));
			// The operation's schedule is set on the job too, in addition to the start schedule
			// that fetchExecutable puts on a newly created request context.
			backupJob.setSchedule(dbaasBasicOperation.getOperationSchedule());

			final Map<String, String> largeParamMap = new HashMap<>();
			largeParamMap.put("rman_perl_script",
					SsaDbLifecycleOperationHelper.getOriginalRmanPerlScript());
			// Must follow the fetchExecutable call above, because it writes into the configuration
			// map of the context that call set.
			setLargeParametersToConfigMap(largeParamMap);

			// fetch the submission ID
			s_log.info("Calling Service request core to submit request",
					new Object[] {});
			// The new job is submitted whether or not the operation is parameters-only; that flag
			// only decides which request context fetchExecutable used.
			return ServiceRequestCore
					.submitServiceInstanceRequest(requestContext);
		}
		else
		{
			// Rescheduling the existing back up job with latest changes
			SsaDbLifecycleOperationHelper.rescheduleBackUpJob(backupJob,
					dbaasBasicOperation.getOperationSchedule());
			// -1 marks the reschedule path, where no new request was submitted.
			return -1L;
		}

	}

	// restore
	public long restore(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{
		// Point-in-time restore. The operation must be a DbaasRestoreOperation. The job uses the
		// SYSDBA credential set, runs with the database mounted and opens it with resetlogs, and
		// its RMAN script is fetched for the formatted point in time.
		s_log.info("Restore database operation executed", new Object[] {});

		DbaasRestoreOperation dbRestoreBean = null;
		try
		{
			// A bean of another subclass throws ClassCastException here, which is logged and
			// rethrown below as a ServiceRequestException.
			dbRestoreBean = (DbaasRestoreOperation) dbaasBasicOperation;
		}
		catch (ClassCastException classCastException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while casting object to typeDbRestoreBean",
					classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}
		String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
				dbRestoreBean.getSourceTargetName(),
				dbRestoreBean.getSourceTargetType());
		// RESTORE_, the GUID, an underscore and the current milliseconds, so repeated restores of
		// one target get distinct names unless two fall in the same millisecond.
		String restoreJobName = "RESTORE_"
				+ targetGuid + "_" + System.currentTimeMillis();
		// The pattern gives zero-padded fields on a 24-hour clock, and Locale.US keeps the digits
		// independent of the server's default locale. The same formatter feeds the description and
		// the script, so both show the same point in time.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.US);
		String restoreJobDesc = "Restore for database target "
				+ dbRestoreBean.getTargetName() + " to :-"
				+ sdf.format(dbRestoreBean.getPointInTimeRestoreDate());

		Target target = new Target(dbRestoreBean.getTargetName(),
				dbRestoreBean.getTargetType());
		Job restoreJob;
		restoreJob = (Job) fetchExecutable(
				"DB",
				"DB_RESTORE", dbaasBasicOperation);
		restoreJob.setDescription(restoreJobDesc);
		restoreJob.setName(restoreJobName);
		restoreJob.addTarget(target);
		restoreJob.setTargetType(dbRestoreBean.getTargetType());

		restoreJob.addVariable(new JobVariable("blackout_target_type",
				dbRestoreBean.getSourceTargetType()));

		// The credential set name plus the three column names the job reads from it: user name,
		// password and role.
		restoreJob.addVariable(new JobVariable(
				"db_credential_set_name",
				"DBCredsSYSDBA"));

		restoreJob.addVariable(new JobVariable("db_credential_columns",
				new String[] {"sysDBAUserName", "sysDBAPassword", "sysDBARole"}));
		restoreJob.addVariable(new JobVariable("db_connect_string",
				SsaDbLifecycleOperationHelper.getConnectDescriptor(
						dbRestoreBean.getSourceTargetName(),
						dbRestoreBean.getSourceTargetType())));
		// The database is mounted for the restore and then opened with resetlogs.
		restoreJob.addVariable(new JobVariable("run_state", "MOUNTED"));
		restoreJob.addVariable(new JobVariable("open_db_option",
				"open resetlogs"));
		// db_name is read from the target's DBName instance property, whereas the backup jobs pass
		// the target name itself.
		restoreJob.addVariable(new JobVariable("db_name", SsaDbLifecycleOperationHelper
				.getTargetInstanceProperty(dbRestoreBean.getTargetName(),
						dbRestoreBean.getTargetType(), "DBName")));
		// Declared without a value; the restore script text goes into the configuration map below
		// as a large parameter under this name.
		restoreJob.addVariable(new JobVariable("rman_perl_script"));
		restoreJob.addVariable(new JobVariable("modified_rman_perl_script"));

		restoreJob.setSchedule(dbRestoreBean.getOperationSchedule());

		String backupPointInTime = sdf.format(dbRestoreBean
				.getPointInTimeRestoreDate());

		final Map<String, String> largeParamMap = new HashMap<>();
		try {
			// The point in time is passed and the tag is null; restoreFullDatabase passes these
			// the other way round.
			largeParamMap.put("rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanRestorePerlScript(
					dbRestoreBean.getTargetName(), dbRestoreBean.getTargetType(), backupPointInTime, null));
			setLargeParametersToConfigMap(largeParamMap);
		} catch (StateValidationException e) {
			// The base message gets each state-flow error appended on its own line. For example,
			// errors A and B give the base text followed by a newline and A, then a newline and B.
			StringBuilder message = new StringBuilder(
					"Unable to fetch the resore script.");
			if (!SsaCommonUtil.isNullOrEmpty(e.getMessageList()))
			{
				for (StateFlowMessage sfMessage : e.getMessageList())
				{
					message.append("\n" + sfMessage.getErrorMessage());
				}
			}
			throw new ServiceRequestException(message.toString(), e);
		} catch (SQLException e) {
			// Only the fixed text is used here; the SQLException stays available as the cause.
			String message = "Unable to fetch the resore script.";
			throw new ServiceRequestException(message, e);
		}

		// fetch the submission ID
		s_log.info("Calling Service request core to submit request",
				new Object[] {});
		// Returns the submission id for requestContext, which the fetchExecutable call above set.
		return ServiceRequestCore
				.submitServiceInstanceRequest(requestContext);

	}

	/**
	 * Same restore job as restore, except that the description names the backup tag and the script
	 * is fetched by tag with no point in time. Failures fetching the script are logged at severe
	 * before being rethrown.
	 */
	public long restoreFullDatabase(DbaasBasicOperation dbaasBasicOperation, String tag)	throws ServiceRequestException	{
		s_log.info("Restore full database operation executed", new Object[] {});

		DbaasRestoreOperation dbRestoreBean = null;
		try
		{
			dbRestoreBean = (DbaasRestoreOperation) dbaasBasicOperation;
		}
		catch (ClassCastException classCastException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while casting object to typeDbRestoreBean",
					classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}
		String targetGuid = SsaDbLifecycleOperationHelper.getTargetGuid(
				dbRestoreBean.getSourceTargetName(),
				dbRestoreBean.getSourceTargetType());
		// Built like restore's name: the GUID and the current milliseconds keep names apart across
		// calls.
		final String restoreJobName = "RESTORE_"	+ targetGuid + "_" + System.currentTimeMillis();
		final String restoreJobDesc = "Full Restore for database target " + dbRestoreBean.getTargetName() + " to tag :-" + tag;

		final Target target = new Target(dbRestoreBean.getTargetName(),	dbRestoreBean.getTargetType());
		final Job restoreJob = (Job) fetchExecutable("DB", "DB_RESTORE", dbaasBasicOperation);
		restoreJob.setDescription(restoreJobDesc);
		restoreJob.setName(restoreJobName);
		restoreJob.addTarget(target);
		restoreJob.setTargetType(dbRestoreBean.getTargetType());

		restoreJob.addVariable(new JobVariable("blackout_target_type", dbRestoreBean.getSourceTargetType()));

		restoreJob.addVariable(new JobVariable("db_credential_set_name", "DBCredsSYSDBA"));

		restoreJob.addVariable(new JobVariable("db_credential_columns", new String[] {"sysDBAUserName", "sysDBAPassword", "sysDBARole"}));
		restoreJob.addVariable(new JobVariable("db_connect_string", SsaDbLifecycleOperationHelper.getConnectDescriptor(
						dbRestoreBean.getSourceTargetName(), dbRestoreBean.getSourceTargetType())));
		restoreJob.addVariable(new JobVariable("run_state", "MOUNTED"));
		restoreJob.addVariable(new JobVariable("open_db_option", "open resetlogs"));
		restoreJob.addVariable(new JobVariable("db_name", SsaDbLifecycleOperationHelper.getTargetInstanceProperty(dbRestoreBean.getTargetName(),
								dbRestoreBean.getTargetType(), "DBName")));
		restoreJob.addVariable(new JobVariable("rman_perl_script"));
		restoreJob.addVariable(new JobVariable("modified_rman_perl_script"));

		restoreJob.setSchedule(dbRestoreBean.getOperationSchedule());

		try {
			final Map<String, String> largeParamMap = new HashMap<>();
			// The point in time is null and the tag is passed, so the helper builds the script for
			// the tagged backup instead of a time.
			largeParamMap.put("rman_perl_script", SsaDbLifecycleOperationHelper.getOriginalRmanRestorePerlScript(
					dbRestoreBean.getTargetName(), dbRestoreBean.getTargetType(), null, tag));
			setLargeParametersToConfigMap(largeParamMap);
		} catch (StateValidationException e) {
			final StringBuilder message = new StringBuilder("Unable to fetch the resore script.");
			if (!SsaCommonUtil.isNullOrEmpty(e.getMessageList())) {
				for (StateFlowMessage sfMessage : e.getMessageList())	{
					message.append("\n" + sfMessage.getErrorMessage());
				}
			}
			s_log.severe(message.toString(), e);
			throw new ServiceRequestException(message.toString(), e);
		} catch (SQLException e) {
			// Unlike restore, the SQLException's message is appended after a space.
			final String message = "Unable to fetch the resore script. " + e.getMessage();
			s_log.severe(message, e);
			throw new ServiceRequestException(message, e);
		}

		// fetch the submission ID
		s_log.info("Calling Service request core to submit request",	new Object[] {});
		return ServiceRequestCore.submitServiceInstanceRequest(requestContext);
	}

	// fullBackup
	public long fullBackUp(DbaasBasicOperation dbaasBasicOperation, String backupLocation) throws ServiceRequestException {

		// Validates the backup location, builds a one-off RMAN script under a fresh tag, and
		// always creates and submits a new job, whose name carries the current milliseconds.
		s_log.info("Backup database operation started", new Object[] {});
		// Checked before the location is placed inside the two single-quoted FORMAT strings below.
		backupLocation = rmanQuotedValue("backup location", backupLocation);
		// FULL_BACKUP_ followed by System.nanoTime(). nanoTime values only make sense relative to
		// one another, so this is a suffix that differs between calls, not a clock time.
		final String newTag = "FULL_BACKUP_"	+ System.nanoTime();

		final StringBuilder RMAN_BACKUP_SCRIPT = new StringBuilder();
		// With location /u01/bk and tag FULL_BACKUP_42, the channel writes to /u01/bk/%U, where
		// RMAN fills %U with a unique name. The database is backed up under that tag, the current
		// control file is copied to /u01/bk/control plus a number plus .ctl under the same tag,
		// and the channel is released.
		RMAN_BACKUP_SCRIPT.append("run {\n");
		RMAN_BACKUP_SCRIPT.append("ALLOCATE CHANNEL oem_backup_disk1 DEVICE TYPE DISK FORMAT ");
		RMAN_BACKUP_SCRIPT.append("'");
		RMAN_BACKUP_SCRIPT.append(backupLocation + "/" + "%U");
		RMAN_BACKUP_SCRIPT.append("';\n");
		RMAN_BACKUP_SCRIPT.append("BACKUP DATABASE TAG '" + newTag + "';\n");
		// A second nanoTime call, so the number in the control file name is not the one in the
		// tag.
		RMAN_BACKUP_SCRIPT.append("BACKUP AS COPY CURRENT CONTROLFILE FORMAT '" + backupLocation + "/control" + System.nanoTime() + ".ctl'" + " TAG '" + newTag + "';\n");
		RMAN_BACKUP_SCRIPT.append("RELEASE CHANNEL oem_backup_disk1;\n");
		RMAN_BACKUP_SCRIPT.append("}");

		// The GUID and the current milliseconds are joined with no separator between them.
		final String backUpJobName = "ORCL_FULL_BACKUP_" + 
				SsaDbLifecycleOperationHelper.getTargetGuid(dbaasBasicOperation.getSourceTargetName(),dbaasBasicOperation.getSourceTargetType()) + System.currentTimeMillis();
		final Target target = new Target(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());

		// Sets requestContext, which the large-parameter write and the submission below both use.
		final Job backupJob = (Job) fetchExecutable("DB", "DB_BACKUP", dbaasBasicOperation);
		backupJob
				.setDescription("Oracle Suggested BackUp for target "
						+ dbaasBasicOperation.getTargetName());
		backupJob.setName(backUpJobName);

		backupJob.addTarget(target);
		backupJob.setTargetType(dbaasBasicOperation.getTargetType());

		backupJob.addVariable(new JobVariable(
				"backup_strategy",
				"basic"));
		backupJob.addVariable(new JobVariable(
				"device_type",
				"disk"));
		// The generated full-backup script is carried in daily_backup_script, the same variable
		// that backUp fills with its incremental script.
		backupJob.addVariable(new JobVariable(
				"daily_backup_script",
				RMAN_BACKUP_SCRIPT.toString()));

		backupJob.addVariable(new JobVariable(
				"is_cold_backup",
				SsaDbLifecycleOperationHelper.isNoArchiveLog(
						dbaasBasicOperation.getTargetName(),
						dbaasBasicOperation.getTargetType())));
		backupJob.addVariable(new JobVariable(
				"blackout_target_name",
				dbaasBasicOperation.getTargetName()));
		backupJob.addVariable(new JobVariable(
				"blackout_target_type",
				dbaasBasicOperation.getTargetType()));
		backupJob.addVariable(new JobVariable(
				"db_connect_string",
				SsaDbLifecycleOperationHelper.getConnectDescriptor(
						dbaasBasicOperation.getSourceTargetName(),
						dbaasBasicOperation.getSourceTargetType())));
		backupJob.addVariable(new JobVariable(
				"rman_perl_script"));

		backupJob.addVariable(new JobVariable(
				"modified_rman_perl_script"));
		backupJob.addVariable(new JobVariable(
				"use_rcvcat",
				"NO"));
		backupJob.addVariable(new JobVariable(
				"db_10_or_higher",
				"YES"));
		backupJob.addVariable(new JobVariable(
				"do_blackout",
				"YES"));
		backupJob.addVariable(new JobVariable(
				"db_name",
				dbaasBasicOperation.getTargetName()));
		backupJob.setSchedule(dbaasBasicOperation.getOperationSchedule());

		final Map<String, String> largeParamMap = new HashMap<>();
		largeParamMap.put("rman_perl_script",
				SsaDbLifecycleOperationHelper.getOriginalRmanPerlScript());
		// Must come after fetchExecutable above, because it writes into that context's
		// configuration map.
		setLargeParametersToConfigMap(largeParamMap);

		// fetch the submission ID
		s_log.info("Calling Service request core to submit request",
				new Object[] {});
		return ServiceRequestCore
				.submitServiceInstanceRequest(requestContext);
	}
	// deleteBackup
	public long deleteBackup(DbaasBasicOperation dbaasBasicOperation, String tag) throws ServiceRequestException {
		// Deletes every backup carrying the given tag. For example, tag FULL_BACKUP_42 gives run {
		// delete noprompt backup tag='FULL_BACKUP_42';}. noprompt stops RMAN from asking for
		// confirmation, and the tag is checked for single quotes first.
		s_log.info("Backup database operation started", new Object[] {});

		final StringBuilder RMAN_BACKUP_SCRIPT = new StringBuilder();
		RMAN_BACKUP_SCRIPT.append("run { ");
		RMAN_BACKUP_SCRIPT.append("delete noprompt backup tag='" + rmanQuotedValue("backup tag", tag) + "';");
		RMAN_BACKUP_SCRIPT.append("}");

		System.out.println(RMAN_BACKUP_SCRIPT);
		// DELETE_BACKUP_, the GUID and the current milliseconds, joined without separators.
		final String backUpJobName = "DELETE_BACKUP_" + 
				SsaDbLifecycleOperationHelper.getTargetGuid(dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType()) + System.currentTimeMillis();
		final Target target = new Target(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType());

		// Fetched for the DELETE_BACKUP_DB action, but filled with the same variables as the
		// backup jobs, with the delete script in daily_backup_script.
		Job backupJob = (Job) fetchExecutable("DB",
				"DELETE_BACKUP_DB", dbaasBasicOperation);

		backupJob.setDescription("Oracle Suggested BackUp for target " + dbaasBasicOperation.getTargetName());
		backupJob.setName(backUpJobName);
		s_log.info("Creating Job object using target Data", new Object[] {});

		backupJob.addTarget(target);
		backupJob.setTargetType(dbaasBasicOperation.getTargetType());

		backupJob.addVariable(new JobVariable("backup_strategy", "basic"));
		backupJob.addVariable(new JobVariable("device_type", "disk"));
		backupJob.addVariable(new JobVariable("daily_backup_script", RMAN_BACKUP_SCRIPT.toString()));

		backupJob.addVariable(new JobVariable("is_cold_backup",
				SsaDbLifecycleOperationHelper.isNoArchiveLog(dbaasBasicOperation.getTargetName(), dbaasBasicOperation.getTargetType())));
		backupJob.addVariable(new JobVariable("blackout_target_name", dbaasBasicOperation.getTargetName()));
		backupJob.addVariable(new JobVariable("blackout_target_type", dbaasBasicOperation.getTargetType()));
		backupJob.addVariable(new JobVariable("db_connect_string",
				SsaDbLifecycleOperationHelper.getConnectDescriptor(dbaasBasicOperation.getSourceTargetName(), dbaasBasicOperation.getSourceTargetType())));
		backupJob.addVariable(new JobVariable("rman_perl_script"));

		backupJob.addVariable(new JobVariable("modified_rman_perl_script"));
		backupJob.addVariable(new JobVariable("use_rcvcat", "NO"));
		backupJob.addVariable(new JobVariable("db_10_or_higher", "YES"));
		backupJob.addVariable(new JobVariable("do_blackout", "YES"));
		backupJob.addVariable(new JobVariable("db_name", dbaasBasicOperation.getTargetName()));
		backupJob.setSchedule(dbaasBasicOperation.getOperationSchedule());

		// fetch the submission ID
		s_log.info("Calling Service request core to submit request", new Object[] {});
		// Returns the submission id; this method has no parameters-only branch.
		return ServiceRequestCore.submitServiceInstanceRequest(requestContext);
	}

	/**
	 * fetchExecutable method fetches the Executable object from CFW APIs which
	 * is used while creating Job or Procedure configuration object
	 * 
	 * @param serviceType Type of service fetching the executable
	 * @param actionName name of operation under given service whose executable
	 *            has to be fetched
	 * @param dbaasBasicOperation - contains the values of operation fields.
	 * @return Executable object of Job or ProcedureConfiguration Type
	 */
	protected Object fetchExecutable(String serviceType, String actionName,
			DbaasBasicOperation dbaasBasicOperation)
	{

		Object executable = null;
		// In parameters-only mode the operation's own context is reused, so no new context is
		// created and no start schedule is set; the caller's context is the one that gets
		// modified.
		if( dbaasBasicOperation.isSetParametersOnly() )
		{
			requestContext = dbaasBasicOperation.getRequestContext();
		}
		else
		{
			s_log.info("Fetching executable object from cfw APIs",
					new Object[] {});
			// Otherwise a new context is created for the service type, action and source target,
			// and its start schedule is taken from the operation.
			requestContext = SsaDbLifecycleOperationHelper.createRequestContextForAction(
					serviceType, actionName, dbaasBasicOperation.getSourceTargetName(),
					dbaasBasicOperation.getSourceTargetType());
			Schedule sch = dbaasBasicOperation.getOperationSchedule();
			requestContext.setStartSchedule(sch);
		}
		RequestDetails requestContextDetails = requestContext
				.getCurrentRequestDetails();
		ServiceTemplateConfiguration svcConfig = requestContextDetails
				.getServiceConfiguration();
		// Callers cast the result to Job or ProcedureConfiguration according to the action they
		// asked for; a mismatched cast throws ClassCastException at the call site.
		executable = svcConfig.getConfigDataObject();

		return executable;
	}

	/**
	 * Runs an AddStandbyDatabase worker as CLOUD_ENGINE_USER and submits the context the worker
	 * returns. Any exception from the worker or the submission is logged and rethrown as a
	 * ServiceRequestException with the same message; a ServiceRequestException is wrapped again.
	 */
	public long addStandbyDatabase(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{
		s_log.info("Add Standby database operation executed", new Object[] {});

		DbaasStandbyOperation dbaasStandbyOperation = null;
		// Boxed so it can start as null; it is unboxed to long on return.
		Long requestId = null;
		try
		{
			dbaasStandbyOperation = (DbaasStandbyOperation) dbaasBasicOperation;
		}
		catch (ClassCastException classCastException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while casting object to typeDbaasStandbyOperation",
					classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}

		AddStandbyDatabase addStandbyOperation = new AddStandbyDatabase(
				dbaasStandbyOperation);

		try
		{
			// doWorkAsUser runs the worker's doWork under that user, and the worker's result is
			// read only after this call returns.
			EMSecurityContext.getSecurityContext().doWorkAsUser(
					"CLOUD_ENGINE_USER", addStandbyOperation);

			Map<String, Object> standbyDataMap = addStandbyOperation
					.getStandbyData();
			// fetch the submission ID
			s_log.info("Calling Service request core to submit request",
					new Object[] {});
			// Submits the context the worker stored under the shared key, which is the one
			// fetchExecutable set during doWork.
			requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) standbyDataMap
					.get(REQUEST_CONTEXT_DATA_KEY));

		}
		catch (Exception e)
		{
			s_log.severe(e.getMessage(), e);
			throw new ServiceRequestException(e.getMessage(), e);
		}

		return requestId;
	}

	/**
	 * Inner, non-static worker, so it can call the enclosing instance's fetchExecutable and read
	 * its requestContext. doWork keeps its result in a field, because EMWork's doWork returns
	 * nothing.
	 */
	class AddStandbyDatabase implements EMWork
	{
		private DbaasStandbyOperation m_addStandbyOperation = null;

		/**
		 * Null until doWork has run; the no-argument getStandbyData returns it.
		 */
		private Map<String, Object>	m_standbyDataObject		= null;

		public AddStandbyDatabase(DbaasStandbyOperation dbaasStandbyOperation)
		{
			m_addStandbyOperation = dbaasStandbyOperation;
		}

		public void doWork() throws Exception
		{
			m_standbyDataObject = getStandbyData(m_addStandbyOperation);
		}

		/**
		 * Builds the add-standby procedure. It passes the primary's target name and type plus the
		 * standby details as inputs, applies them and the schedule to the procedure fetched for
		 * DB_ADD_STANDBY, names and describes it, and returns the context in a map.
		 */
		public Map<String, Object> getStandbyData(
				DbaasStandbyOperation dbaasStandbyOperation)
				throws ServiceRequestException
		{
			Map<String, Object> standbyDataMap = null;
			String submissionName = SsaDbLifecycleOperationHelper
					.getUniqueAndValidLengthString("DB_ADD_STANDBY_"
							+ dbaasStandbyOperation.getSourceTargetName());

			// Setting up of input parameters

			Map<String, Object> inputParams = new HashMap<>();
			inputParams.put("PRIMARY_DB_EM_TARGET_NAME",
					dbaasStandbyOperation.getSourceTargetName());
			inputParams.put("PRIMARY_DB_EM_TARGET_TYPE",
					dbaasStandbyOperation.getSourceTargetType());
			inputParams.put("STANDBY_DB_REQ_DETAILS",
					dbaasStandbyOperation.getStandbyDetails());

			ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable(
					"DB",
					"DB_ADD_STANDBY",
					dbaasStandbyOperation);

			/* Applying the input parameters to the procedure configuration */

			s_log.info("Setting procedureConfiguration for DP request",
					new Object[] {});
			SsaDbLifecycleOperationHelper.setProcedureConfiguration(
					inputParams,
					dbaasStandbyOperation.getOperationSchedule(), null,
					null, false, null, procedureConfiguration);

			procedureConfiguration.setName(submissionName);
			procedureConfiguration
					.setDescription("Addition of Standby Database to Primary Database -"
							+ dbaasStandbyOperation.getSourceTargetName());

			standbyDataMap = new HashMap<>();
			// requestContext here is the context set by the fetchExecutable call above, so the map
			// carries the procedure configured in this method.
			standbyDataMap.put(REQUEST_CONTEXT_DATA_KEY,
					requestContext);

			return standbyDataMap;
		}

		public Map<String, Object> getStandbyData()
		{
			return m_standbyDataObject;
		}
	}

	/**
	 * Same flow as addStandbyDatabase, using a DeleteStandbyDatabase worker; exceptions are logged
	 * and wrapped the same way.
	 */
	public long deleteStandbyDatabase(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{
		s_log.info("Delete Standby database operation executed",
				new Object[] {});

		DbaasStandbyOperation dbaasStandbyOperation = null;
		Long requestId = null;
		try
		{
			dbaasStandbyOperation = (DbaasStandbyOperation) dbaasBasicOperation;
		}
		catch (ClassCastException classCastException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while casting object to typeDbaasStandbyOperation",
					classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}

		DeleteStandbyDatabase deleteStandbyOperation = new DeleteStandbyDatabase(
				dbaasStandbyOperation);

		try
		{
			EMSecurityContext.getSecurityContext().doWorkAsUser(
					"CLOUD_ENGINE_USER", deleteStandbyOperation);

			Map<String, Object> standbyDataMap = deleteStandbyOperation
					.getStandbyData();
			// fetch the submission ID
			s_log.info("Calling Service request core to submit request",
					new Object[] {});
			// Submits the context the worker stored under the shared key during doWork.
			requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) standbyDataMap
					.get(REQUEST_CONTEXT_DATA_KEY));

		}
		catch (Exception e)
		{
			s_log.severe(e.getMessage(), e);
			throw new ServiceRequestException(e.getMessage(), e);
		}

		return requestId;
	}

	/**
	 * Same flow as addStandbyDatabase, using a SwitchoverDatabase worker; exceptions are logged
	 * and wrapped the same way.
	 */
	public long switchoverDatabase(DbaasBasicOperation dbaasBasicOperation)
			throws ServiceRequestException
	{
		s_log.info("Switchover database operation executed", new Object[] {});

		DbaasStandbyOperation dbaasStandbyOperation = null;
		Long requestId = null;
		try
		{
			dbaasStandbyOperation = (DbaasStandbyOperation) dbaasBasicOperation;
		}
		catch (ClassCastException classCastException)
		{
			ServiceRequestException serviceException = new ServiceRequestException(
					"Error occured while casting object to typeDbaasStandbyOperation",
					classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}

		SwitchoverDatabase switchoverStandbyOperation = new SwitchoverDatabase(
				dbaasStandbyOperation);

		try
		{
			EMSecurityContext.getSecurityContext().doWorkAsUser(
					"CLOUD_ENGINE_USER", switchoverStandbyOperation);

			Map<String, Object> standbyDataMap = switchoverStandbyOperation
					.getStandbyData();
			// fetch the submission ID
			s_log.info("Calling Service request core to submit request",
					new Object[] {});
			// Submits the context the worker stored under the shared key during doWork.
			requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) standbyDataMap
					.get(REQUEST_CONTEXT_DATA_KEY));
		}
		catch (Exception e)
		{
			s_log.severe(e.getMessage(), e);
			throw new ServiceRequestException(e.getMessage(), e);
		}

		return requestId;
	}

	/**
	 * 
	 * Worker class to create a request for deletion of a standby database
	 * 
	 * 
	 */
	class DeleteStandbyDatabase implements EMWork
	{
		/**
		 * The operation passed to the constructor, read only when doWork runs.
		 */
		private DbaasStandbyOperation m_deleteStandbyOperation = null;

		/**
		 * Null until doWork has run; the no-argument getStandbyData returns it.
		 */
		private Map<String, Object>	m_standbyDataObject		   = null;

		public DeleteStandbyDatabase(DbaasStandbyOperation dbaasStandbyOperation)
		{
			m_deleteStandbyOperation = dbaasStandbyOperation;
		}

		public void doWork() throws Exception
		{
			m_standbyDataObject = getStandbyData(m_deleteStandbyOperation);
		}

		/**
		 * Only the standby details are passed as input, to the procedure fetched for
		 * DB_REMOVE_STANDBY; the named context is returned in a map under the shared key.
		 */
		public Map<String, Object> getStandbyData(
				DbaasStandbyOperation dbaasStandbyOperation)
				throws ServiceRequestException
		{
			Map<String, Object> standbyDataMap = null;
			String submissionName = SsaDbLifecycleOperationHelper
					.getUniqueAndValidLengthString("DB_REMOVE_STANDBY_"
							+ dbaasStandbyOperation.getSourceTargetName());

			// Setting up of input parameters

			Map<String, Object> inputParams = new HashMap<>();
			inputParams.put("STANDBY_DB_REQ_DETAILS",
					dbaasStandbyOperation.getStandbyDetails());

			ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable(
					"DB",
					"DB_REMOVE_STANDBY",
					dbaasStandbyOperation);

			/* Applying the input parameters to the procedure configuration */

			s_log.info("Setting procedureConfiguration for DP request",
					new Object[] {});
			SsaDbLifecycleOperationHelper.setProcedureConfiguration(
					inputParams,
					dbaasStandbyOperation.getOperationSchedule(), null,
					null, false, null, procedureConfiguration);

			procedureConfiguration.setName(submissionName);
			procedureConfiguration
					.setDescription("Deletion of Standby Database from Primary Database -"
							+ dbaasStandbyOperation.getSourceTargetName());
			standbyDataMap = new HashMap<>();
			// The context that the fetchExecutable call above set, carrying the configured removal
			// procedure.
			standbyDataMap.put(REQUEST_CONTEXT_DATA_KEY,
					requestContext);

			return standbyDataMap;
		}

		public Map<String, Object> getStandbyData()
		{
			return m_standbyDataObject;
		}
	}

	/**
	 * 
	 * Worker class to create a request for switchover of database
	 * 
	 * 
	 */
	class SwitchoverDatabase implements EMWork
	{
		/**
		 * The operation passed to the constructor, read only when doWork runs.
		 */
		private DbaasStandbyOperation m_switchoverOperation	 = null;

		/**
		 * Null until doWork has run; the no-argument getStandbyData returns it.
		 */
		private Map<String, Object>	m_standbyDataObject = null;

		public SwitchoverDatabase(DbaasStandbyOperation dbaasStandbyOperation)
		{
			m_switchoverOperation = dbaasStandbyOperation;
		}

		public void doWork() throws Exception
		{
			m_standbyDataObject = getStandbyData(m_switchoverOperation);
		}		

		/**
		 * Only the standby details are passed as input, to the procedure fetched for
		 * DB_SWITCHOVER; the named context is returned in a map under the shared key.
		 */
		public Map<String, Object> getStandbyData(DbaasStandbyOperation dbaasStandbyOperation) throws ServiceRequestException
		{
			Map<String, Object> standbyDataMap = null;
			String submissionName = SsaDbLifecycleOperationHelper.getUniqueAndValidLengthString("SWITCHOVER_DATABASE_" + dbaasStandbyOperation.getSourceTargetName());

			// Setting up of input parameters
			Map<String, Object> inputParams = new HashMap<>();
			inputParams.put("STANDBY_DB_REQ_DETAILS", dbaasStandbyOperation.getStandbyDetails());
			ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable("DB",
					"DB_SWITCHOVER",
					dbaasStandbyOperation);

			// Applying the input parameters to the procedure configuration
			s_log.info("Setting procedureConfiguration for DP request", new Object[] {});
			SsaDbLifecycleOperationHelper.setProcedureConfiguration(
					inputParams,
					dbaasStandbyOperation.getOperationSchedule(), null,
					null, false, null, procedureConfiguration);

			procedureConfiguration.setName(submissionName);
			procedureConfiguration
					.setDescription("Switchove of standby Database to Primary Database -"
							+ dbaasStandbyOperation.getSourceTargetName());
			standbyDataMap = new HashMap<>();
			// The context that the fetchExecutable call above set, carrying the configured
			// switchover procedure.
			standbyDataMap.put(REQUEST_CONTEXT_DATA_KEY,
					requestContext);

			return standbyDataMap;
		}

		public Map<String, Object> getStandbyData()
		{
			return m_standbyDataObject;
		}
	}

	/**
	 * Same flow as the standby operations, but it needs a DbaasRefreshOperation, uses a
	 * RefreshDatabase worker and logs the id it gets back. Exceptions from the worker or the
	 * submission are logged and rethrown as a ServiceRequestException.
	 */
	public long refreshDatabase(DbaasBasicOperation dbaasBasicOperation) throws ServiceRequestException	{
		s_log.info("Refresh database operation executed", new Object[] {});

		DbaasRefreshOperation dbaasRefreshOperation = null;
		Long requestId = null;
		try {
			dbaasRefreshOperation = (DbaasRefreshOperation) dbaasBasicOperation;
		} catch (ClassCastException	classCastException) {
			ServiceRequestException serviceException = new ServiceRequestException(	"Error occured while casting object to typeDbaasRefreshOperation", classCastException);
			s_log.severe(serviceException.getMessage(), new Object[] {});
			throw serviceException;
		}

		RefreshDatabase refreshDatabaseOperation = new RefreshDatabase(dbaasRefreshOperation);
		try	{
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", refreshDatabaseOperation);
			Map<String, Object> refreshDataMap = refreshDatabaseOperation.getRefreshData();

			s_log.info("Calling Service request core to submit request", new Object[] {});
			// Submits the context the worker stored under the shared key during doWork.
			requestId = ServiceRequestCore.submitServiceInstanceRequest((RequestContext) refreshDataMap.get(REQUEST_CONTEXT_DATA_KEY));
			s_log.info("Request submitted with id " + requestId, new Object[] {});
		} catch (Exception e) {
			s_log.severe(e.getMessage(), e);
			throw new ServiceRequestException(e.getMessage(), e);
		}
		return requestId;
	}

	/**
	 * Inner worker like the standby ones: doWork stores the map that getRefreshData builds, for
	 * the no-argument getter to return afterwards.
	 */
	class RefreshDatabase implements EMWork {
		private DbaasRefreshOperation m_refreshOperation = null;
		/**
		 * Null until doWork has run; the no-argument getRefreshData returns it.
		 */
		private Map<String, Object> m_refreshDataObject = null;

		public RefreshDatabase(DbaasRefreshOperation dbaasRefreshOperation) {
			m_refreshOperation = dbaasRefreshOperation;
		}

		@Override
		public void doWork() throws Exception {
			m_refreshDataObject = getRefreshData(m_refreshOperation);
		}

		/**
		 * Passes the profile version URN, a REFRESH_DATABASE flag set to the string true, and the
		 * source target's name and type as inputs to the procedure fetched for
		 * DB_REFRESH_DATABASE. It then names and describes the procedure and returns the context
		 * in a map.
		 */
		public Map<String, Object> getRefreshData(DbaasRefreshOperation dbaasRefreshOperation) throws ServiceRequestException
		{
			Map<String, Object> refreshDataMap = null;
			String submissionName = SsaDbLifecycleOperationHelper.getUniqueAndValidLengthString("DB_REFRESH_"
							+ dbaasRefreshOperation.getSourceTargetName());

			Map<String, Object> inputParams = new HashMap<>();
			inputParams.put("PROFILE_VERSION_URN", dbaasRefreshOperation.getProfileVersionURN());
			inputParams.put("REFRESH_DATABASE", "true");
			inputParams.put("DATABASE_TARGET_NAME", dbaasRefreshOperation.getSourceTargetName());
			inputParams.put("DATABASE_TARGET_TYPE", dbaasRefreshOperation.getSourceTargetType());
			
			s_log.info("Creating procedureConfiguration for DP request", new Object[] {});
			final ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) fetchExecutable(
					"DB",
					"DB_REFRESH_DATABASE",
					dbaasRefreshOperation);

			s_log.info("Setting procedureConfiguration for DP request", new Object[] {});
			SsaDbLifecycleOperationHelper.setProcedureConfiguration(
					inputParams,
					dbaasRefreshOperation.getOperationSchedule(), null,
					null, false, null, procedureConfiguration);

			procedureConfiguration.setName(submissionName);
			procedureConfiguration
					.setDescription("Refresh of Database -"
							+ dbaasRefreshOperation.getSourceTargetName());
			refreshDataMap = new HashMap<>();
			// The context that the fetchExecutable call above set, carrying the configured refresh
			// procedure.
			refreshDataMap.put(REQUEST_CONTEXT_DATA_KEY, requestContext);

			return refreshDataMap;
		}

		public Map<String, Object> getRefreshData()
		{
			return m_refreshDataObject;
		}

		
	}

}
