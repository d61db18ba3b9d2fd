/*
 * Sets a single YUM repository on the servers of an OVM Manager as an asynchronous job step. The
 * method requires the target name, repo name and base URL, and treats the GPG check flag and GPG
 * key as optional. It sets an asynchronous write context, resolves the agent URL, calls
 * setServerYumRepository and records the asynchronous request against that URL. Missing input or a
 * context error returns {4, 2}, and an exception from the repository call returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class YumRepoUpdateCommand extends AbstractVTCommand
{

	@Override
	protected int[] executeVTCommand(HashMap cmdParams)
	{

		String ovmTarget = (String) cmdParams.get("targetName");
		if (ovmTarget == null || ovmTarget.equals(""))
		{
			this.writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String repoName = (String) cmdParams.get("reponame");
		if (repoName == null || repoName.equals(""))
		{
			this.writeError("YUM Repo name cannot be null");
			LOGGER.error("YUM Repo name cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String baseUrl = (String) cmdParams.get("baseurl");
		if (baseUrl == null || baseUrl.equals(""))
		{
			this.writeError("YUM Base Url cannot be null");
			LOGGER.error("YUM Base Url cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		// Neither value is checked. Boolean.valueOf turns null or any text other than "true" (in
		// any letter case) into false, so GPG checking is off unless it is explicitly requested.
		String gpgKeyCheck = (String) cmdParams.get("gpgkeycheck");
		String gpgKey = (String) cmdParams.get("gpgkey");
		// Get Context and emd url
		String emdUrl = null;
		try
		{
			this.setOMSWriteContextAsyncCommandChannel(ovmTarget, "oracle_vm_manager");
			emdUrl = this.getEmdUrl(ovmTarget, "oracle_vm_manager");
		}
		catch (Exception e)
		{
			this.writeError(e.getLocalizedMessage());
			LOGGER.error("OMS context initialization error ", e);
			return new int[]
			{
					4, 2
			};
		}

		// Set the YUM repository on the servers
		ServerManagerFactory factory = ServerManagerFactory.getInstance();
		ServerManager manager = factory.getServerManager();
		try
		{
			this.writeOutput("Configuring YUM Repo for servers");
			// If this throws, the asynchronous request is never recorded and the step ends with
			// {4, 1}.
			manager.setServerYumRepository(repoName, baseUrl, Boolean.valueOf(gpgKeyCheck), gpgKey);
			// Set Async output
			JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);
		}
		catch (Exception ex)
		{
			this.writeError(ex);
			LOGGER.error("configure yum repo update error ", ex);
			return new int[]
			{
					4, 1
			};
		}
		return new int[]
		{
				5, 0
		};
	}

}
