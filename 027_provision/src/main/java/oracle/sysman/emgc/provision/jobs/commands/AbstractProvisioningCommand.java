package oracle.sysman.emgc.provision.jobs.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emgc.provision.ProvisionException;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.emgc.provision.util.LocalizedException;

import org.apache.log4j.Category;

/**
 * Base class of the provisioning job commands. The job engine calls {@link #executeCommand}; it
 * builds the provision context of the job from the command manager (the job's repository
 * connection and owner), sets it as the context of the request and hands on to the command's
 * {@link #executeProvisioningCommand}.
 */
public abstract class AbstractProvisioningCommand implements CommandExecutor
{
	private static final Category s_log = Category.getInstance("prov.jobs.AbstractProvisioningCommand");

	/**
	 * Credential set of a host that holds its user name and password.
	 */
	private static final String HOST_TARGET_TYPE = "host";
	private static final String HOST_CREDS_NORMAL = "HostCredsNormal";

	/**
	 * Runs the command for the job engine. Without a repository connection the command does not
	 * run and the step fails with {4, 7}; a command that throws fails the step with {4, 23}.
	 */
	public final int[] executeCommand(String commandName, HashMap commandParameters, CommandManager manager)
	{
		Connection conn;
		try
		{
			conn = manager.getConnection();
		}
		catch (SQLException e)
		{
			s_log.error("executeCommand: Error getting the repository connection of the job", e);
			return new int[]{4, 7};
		}

		ProvisionContext context = new JobProvisionContext(conn, manager.getJobOwner());
		ProvisioningRequest.setContext(context);

		try
		{
			return executeProvisioningCommand(commandName, commandParameters, manager, context);
		}
		catch (LocalizedException e)
		{
			s_log.error("executeCommand: Command " + commandName + " failed", e);
			return new int[]{4, 23};
		}
	}

	/**
	 * Runs the command with the job's parameters and the provision context of the job.
	 */
	protected abstract int[] executeProvisioningCommand(String commandName, HashMap commandParameters,
			CommandManager manager, ProvisionContext context)
			throws ProvisionException, AssignmentException, StagingException;

	/**
	 * Gets the user name and password on a target host from the host's preferred credentials of
	 * the assignment's user (the caller of the context when the assignment names none).
	 * @return user name and password
	 */
	public static String[] getInstallCredential(ProvisionContext context, URN targetUrn, String hostname,
			String assignmentUser) throws Exception
	{
		String user = (assignmentUser == null) ? context.getCallerUsername() : assignmentUser;
		CredRecord credRecord = CredentialManager.getInstance().getTargetCredentialsDefault(
				context.getRepositoryConnection(), hostname, HOST_TARGET_TYPE, HOST_CREDS_NORMAL, user);
		CredRowRecord[] values = (credRecord == null) ? null : credRecord.getValues();

		// the credential set holds the password first, then the user name
		if (values == null || values.length != 2)
		{
			throw new ProvisionException(JobsRsrc.ERR_GETINSTCRED);
		}
		return new String[]{values[1].getCredentialValue(), values[0].getCredentialValue()};
	}

	/**
	 * Gets the host of the staging service of a storage.
	 */
	protected String getStageHostname(StagingStorage stageStorage) throws Exception
	{
		return stageStorage.getStagingService().getHostname();
	}

	/**
	 * Gets the top level directory of a staging storage, its shared mount point.
	 */
	public String getStageTopLevelDir(StagingStorage stageStorage)
	{
		return stageStorage.getSharedMountPoint();
	}

	/**
	 * Gets the protocol of the base URL of a staging storage.
	 */
	public String getUrlProtocol(StagingStorage stageStorage)
	{
		return stageStorage.getBaseUrl().getProtocol();
	}

	/**
	 * Provision context of a job: the job's repository connection and owner. The job commits its
	 * own work, so a rollback request changes nothing here.
	 */
	private static class JobProvisionContext
			implements ProvisionContext, oracle.sysman.emSDK.swlib.context.ProvisionContext
	{
		private final Connection _connection;
		private final String _owner;

		private JobProvisionContext(Connection connection, String owner)
		{
			_connection = connection;
			_owner = owner;
		}

		public Connection getRepositoryConnection()
		{
			return _connection;
		}

		public String getCallerUsername()
		{
			return _owner;
		}

		public void setRollbackOnly()
		{
		}
	}
}
