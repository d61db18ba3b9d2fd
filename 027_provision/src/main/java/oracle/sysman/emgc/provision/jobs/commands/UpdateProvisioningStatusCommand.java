/*
 * Looks up or creates the hardware server record for the host named in the "hostname" job
 * parameter, then acts on that server's provisioning status. For a server in RESET status, it
 * stops and deletes the recorded reset-failure job, submits a new install job for the host that
 * carries the server's URN, stores the new job id on the server and commits the repository
 * connection. For PROVISIONED, INSTALLING, ERROR and any other status, it only writes a message to
 * the job output. Each failing step writes a localized message and returns its own two-int code.
 * executeProvisioningCommand checks the host parameter before delegating to doProvision.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;

import org.apache.log4j.Category;

public class UpdateProvisioningStatusCommand extends AbstractProvisioningCommand {

	/**
	 * Fetched once at class load and shared by every instance; doProvision asks it for a fresh
	 * HardwareManager on each call.
	 */
	private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory
			.getInstance();

	/**
	 * Job parameter names; of these, this class looks up only HOSTNAME_PARAM.
	 */
	protected static final String HOSTNAME_PARAM = "hostname";
	protected static final String TARGETNAME_PARAM = "targetName";
	protected static final String TARGETTYPE_PARAM = "targetType";
	protected static final String SUCESSSTATUS_PARAM = "successStatus";
	protected static final String FAILURESTATUS_PARAM = "failureStatus";

	protected static final String USERNAME_PARAM = "username";
	protected static final String PASSWORD_PARAM = "password";

	/**
	 * Name prefix for the submitted install job; the full name is this prefix followed by the
	 * current Date's toString().
	 */
	private static final String INSTALLJOB = "Install-JOB-";

	private static final String INSTALLJOBTYPE = "InstallJob";

	private static final String INSTALLJOBDESCRIPTION = "Install Job, executed from Linux Provisioning Application";

	/**
	 * Type of the single install-job target, whose name is the host name passed to doProvision.
	 */
	private static final String TARGETTYPE = "host";

	/**
	 * Key under which the hardware server's URN string is passed to the install job.
	 */
	private static final String HWURN_PARAM = "HARDWARE_URN";

	private static final String ERROR_CREATING_INSTALL_JOB = "ERROR_CREATING_STAGE_JOB";

	private static final Category s_log = Category
			.getInstance("prov.jobs.UpdateProvisioningStatusCommand");

	/**
	 * hostNameParam is non-null here because the caller checks it. Every path that does not fail
	 * returns {5, 0}, including PROVISIONED, where nothing is changed.
	 */
	public int[] doProvision(CommandManager manager, String hostNameParam,
			ProvisionContext context) {
		if (s_log.isDebugEnabled()) {
			s_log.debug("doProvision: in doProvision");
		}
		HardwareManager hwMgr = null;

		try {
			// A thrown HardwareException and a null manager are handled separately, but both end
			// with {4, 21}.
			hwMgr = HW_FACTORY.getHardwareManager();
		} catch (HardwareException e) {
			s_log.error("doProvision:HardwareException=> ", e);
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_GETHWMGR.localize() + e.getMessage());
			return new int[] { 4, 21 };
		}

		if (hwMgr == null) {
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_HWMGRNULL.localize());
			return new int[] { 4, 21 };
		}

		HardwareServer hwServer = null;
		try {

			// A host with no record gets a new one, so only an exception or a null result stops
			// the command, each with {4, 22}.
			hwServer = hwMgr.getOrCreateHardwareServer(hostNameParam);

		} catch (Exception e) {

			if (s_log.isDebugEnabled()) {
				s_log.debug("doProvision:143", e);
			}
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_GETORCREATHWSENTRY.localize()
							+ e.getMessage());
			return new int[] { 4, 22 };
		}

		if (hwServer == null) {
			s_log.error("doProvision:No Hardware Server");
			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_CREATHWSVRENTY.localize());
			return new int[] { 4, 22 };
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("doProvision: Found/Created Hardware Server");
		}

		// check the status and update it accordingly
		ProvisionStatusType status = hwServer.getStatus();
		if (s_log.isDebugEnabled()) {
			s_log.debug("doProvision: doProvision: status is " + status);
		}

		// if status is Provisioned, report it and return.
		if (ProvisionStatusType.PROVISIONED.equals(status)) {

			CommandHelper.writeOutput(manager,
					JobsRsrc.ERR_HWSINPROVSTAT.localize());

			return new int[] { 5, 0 };
		}

		if (ProvisionStatusType.RESET.equals(status)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("doProvision: status is RESET");
			}

			JobManager jobManager = JobManager.instance();

			String resetFailureJobId = null;

			try {

				// The reset-failure job must already be recorded on the server; a null id is
				// treated as inconsistent repository data and returns {4, 7}.
				resetFailureJobId = hwServer.getResetFailureJobId();

			} catch (Exception e) {
				s_log.error("doProvision:HardwareException:  "
						+ "getResetFailureJobId=> ", e);

				CommandHelper.writeOutput(manager,
						JobsRsrc.ERR_GETRESETJOBID.localize() + e.getMessage());
				return new int[] { 4, 23 };

			}

			if (s_log.isDebugEnabled()) {
				s_log.debug("doProvision: doProvision: ResetFailureJobId is "
						+ resetFailureJobId);
			}

			if (null == resetFailureJobId) {
				s_log.error("doProvision:Null Reset Failure JobId: Please"
						+ " check the DB");

				CommandHelper.writeOutput(manager,
						JobsRsrc.ERR_HWSINRESETSTATERR.localize());

				return new int[] { 4, 7 };
			}

			Connection conn = null;

			try {
				// This one connection is used to stop, delete and submit the jobs and is committed
				// only at the end; every failure return after this point exits without calling
				// commit on it.
				conn = context.getRepositoryConnection();
			} catch (Exception e) {
				s_log.error("doProvision:SQLException=>", e);

				CommandHelper.writeOutput(manager,
						JobsRsrc.ERR_GETDBCONN.localize() + e.getMessage());

				return new int[] { 4, 7 };
			}

			try {
				// Stop comes before delete, so the reset-failure execution is halted before its
				// record is removed and the host is left with only the install job submitted
				// below.
				jobManager.stopJobExecution(conn, resetFailureJobId);
				jobManager.deleteJobExecution(conn, resetFailureJobId);
			} catch (Exception e) {
				s_log.error("doProvision:SQLException=>", e);

				CommandHelper
						.writeOutput(manager, JobsRsrc.ERR_STOPRESETJOB
								.localize()
								+ e.getMessage());

				return new int[] { 4, 7 };
			}

			// Delete the reset stuff and just install

			// Submit install job with HWURN, targetname, targettype.
			Target installTarget = new Target(hostNameParam, TARGETTYPE);

			Target[] targets = new Target[1];
			targets[0] = installTarget;

			Parameter hwParam = new Parameter(HWURN_PARAM, hwServer.getUrn()
					.toString());
			Parameter[] params = new Parameter[1];
			params[0] = hwParam;

			Date installTime = new Date();

			// Provisional name only; it is replaced below by the id that submitJob returns.
			String installJobId = INSTALLJOB + installTime;

			try {
				String[] job_execId = jobManager.submitJob(conn, installJobId,
						INSTALLJOBTYPE, INSTALLJOBDESCRIPTION, targets, params);

				// Element 1 of submitJob's result replaces the generated name and is the id
				// recorded on the server.
				installJobId = job_execId[1];

			} catch (Exception e) {
				s_log.error("doProvision:SQLException=> ", e);

				CommandHelper
						.writeOutput(manager, JobsRsrc.ERR_SUBMITINSTJOB
								.localize()
								+ e.getMessage());

				return new int[] { 4, 7 };

			}

			try {
				// Stores the install job id on the server; a failure here returns {4, 23} before
				// the commit.
				hwServer.updateStatusAfterReset(installJobId);

			} catch (Exception e) {

				s_log.error("doProvision:HardwareException=> ", e);

				CommandHelper.writeOutput(manager,
						JobsRsrc.ERR_UPDTSTAT.localize() + e.getMessage());

				return new int[] { 4, 23 };
			}

			try {
				// The commit runs only after the job submission and the status update have both
				// succeeded.
				conn.commit();
			} catch (SQLException e) {
				s_log.error("doProvision:SQLException=> ", e);

				CommandHelper.writeOutput(manager,
						JobsRsrc.ERR_COMMITINSTALLJOB.localize());

				return new int[] { 4, 7 };
			}

			CommandHelper.writeOutput(manager,
					JobsRsrc.INFO_HWSINRESETSTAT.localize());

			return new int[] { 5, 0 };

		}

		// INSTALLING and ERROR are only reported; the server is left untouched and the command
		// still returns the success code.
		if (ProvisionStatusType.INSTALLING.equals(status)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("doProvision: status is INSTALLING");
			}
			CommandHelper.writeOutput(manager,
					JobsRsrc.INFO_HWSINSTALLSTAT.localize());

			// Just return with OK
			return new int[] { 5, 0 };

		}

		if (ProvisionStatusType.ERROR.equals(status)) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("doProvision: status is ERROR");
			}
			CommandHelper.writeOutput(manager,
					JobsRsrc.INFO_HWSINERR.localize());

			// Just return with OK
			return new int[] { 5, 0 };

		}

		// Reached for any status not tested above.
		CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS
				.localize());

		return new int[] { 5, 0 };
	}

	/**
	 * Declared final, so subclasses cannot change how the host parameter is checked or how
	 * doProvision is called.
	 */
	@Override
	protected final int[] executeProvisioningCommand(String commandName,
			HashMap commandParameters, CommandManager manager,
			ProvisionContext context) {

		if (s_log.isDebugEnabled()) {
			s_log
					.debug("executeProvisioningCommand: IN executeProvisioningCommand");
		}

		/* check whether the host param is there or not */
		String outParams[] = new String[1];
		String hostNameParam = null;
		if ((hostNameParam = CommandHelper.getStringParam(commandParameters,
				HOSTNAME_PARAM, 

		outParams)) == null) {

			s_log
					.error("executeProvisioningCommand:executeProvisioningCommand: hostname "
							+ "param not found");
			s_log
					.error("executeProvisioningCommand: Aborting, insufficient params");

			CommandHelper.writeOutput(manager, outParams[0]);

			return new int[] { 3, 1 };
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("executeProvisioningCommand: executing command "
					+ " on " + hostNameParam);
		}

		// doProvision handles its own checked failures, so this catch sees only exceptions that
		// escape it; their message is written out and {3, 23} is returned.
		try {
			return doProvision(manager, hostNameParam, context);

		} catch (Exception e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("executeProvisioningCommand:: Exception " + "in doProvision=> ", e);
			}
			CommandHelper.writeOutput(manager, e.getMessage());
			return new int[] { 3, 23 };
		}
	}

}
