/*
 * Replaces the YUM repository configuration on the servers of an OVM Manager and hands the job off
 * as an asynchronous operation. The method reads nine parallel string arrays from the parameters
 * and rejects the step with {4, 2} if the target name is empty or any array is absent. It combines
 * entry i of each array into one YumRepositoryImpl, sets an asynchronous write context, resolves
 * the agent URL and passes the delete uuids and the built list to the ServerManager. It then
 * records an asynchronous request against that URL, and any exception from the update call returns
 * {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.service.infrastructure.server.impl.YumRepositoryImpl;

public class YumRepoListUpdateCommand extends AbstractVTCommand
{

	@SuppressWarnings("unchecked")
	@Override
	protected int[] executeVTCommand(HashMap cmdParams)
	{
		// Target Name
		String ovmTarget = (String) cmdParams.get("targetName");
		if (LangUtil.isEmpty(ovmTarget))
		{
			this.writeError("OVM Manager name cannot be empty");
			LOGGER.error("OVM Manager name cannot be empty");
			return new int[]
			{
					4, 2
			};
		}

		// Each list arrives as a String[] and only null is rejected, so an empty array passes; an
		// empty repo name array yields an empty repository list.
		String[] repoNameArray = (String[]) cmdParams.get("yumreponamelist");
		if (repoNameArray == null)
		{
			this.writeError("YUM repo name list cannot be null");
			LOGGER.error("YUM repo name list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] deleteUuidsArray = (String[]) cmdParams.get("yumdeleteuuidslist");
		if (deleteUuidsArray == null)
		{
			this.writeError("YUM delete uuid list cannot be null");
			LOGGER.error("YUM delete uuid list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] uuidArray = (String[]) cmdParams.get("yumrepouuidslist");
		if (uuidArray == null)
		{
			this.writeError("YUM uuid list cannot be null");
			LOGGER.error("YUM uuid list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] nameArray = (String[]) cmdParams.get("yumnamelist");
		if (nameArray == null)
		{
			this.writeError("YUM name list cannot be null");
			LOGGER.error("YUM name list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] repoDescriptionArray = (String[]) cmdParams.get("yumrepodescriptionlist");
		if (repoDescriptionArray == null)
		{
			this.writeError("YUM repo description list cannot be null");
			LOGGER.error("YUM repo description list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] repoEnabledArray = (String[]) cmdParams.get("yumrepoenabledlist");
		if (repoEnabledArray == null)
		{
			this.writeError("YUM repo-enabled list cannot be null");
			LOGGER.error("YUM repo-enabled list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] repoUrlArray = (String[]) cmdParams.get("yumrepourllist");
		if (repoUrlArray == null)
		{
			this.writeError("YUM repo URL list cannot be null");
			LOGGER.error("YUM repo URL list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] packageSignatureTypeArray = (String[]) cmdParams.get("yumpackagesignaturetypelist");
		if (packageSignatureTypeArray == null)
		{
			this.writeError("YUM repo package signature type list cannot be null");
			LOGGER.error("YUM repo GPG check list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		String[] packageSignatureKeyArray = (String[]) cmdParams.get("yumpackagesignaturekeylist");
		if (packageSignatureKeyArray == null)
		{
			this.writeError("YUM repo package signature key list cannot be null");
			LOGGER.error("YUM repo package signature key list cannot be null");
			return new int[]
			{
					4, 2
			};
		}

		// make the list of repos
		List<YumRepository> yumRepositories = new ArrayList<YumRepository>();

		// The repo name array drives the loop, so every other array except the delete list must
		// hold at least as many entries. With three repo names but two URLs, repoUrlArray[2]
		// throws ArrayIndexOutOfBoundsException, and no handler around this loop catches it.
		for (int i = 0; i < repoNameArray.length; i++)
		{
			YumRepository yumRepository = new YumRepositoryImpl();
			yumRepository.setRepoName(repoNameArray[i]);
			yumRepository.setName(nameArray[i]);
			yumRepository.setUuid(uuidArray[i]);
			yumRepository.setDescription(repoDescriptionArray[i]);
			yumRepository.setBaseUrl(repoUrlArray[i]);
			// Only the exact string "true" enables a repository, so "True" or "yes" leave it
			// disabled, and a null entry throws NullPointerException.
			yumRepository.setEnabled(repoEnabledArray[i].equals("true"));
			yumRepository.setPackageSignatureType(packageSignatureTypeArray[i]);
			yumRepository.setPackageSignatureKey(packageSignatureKeyArray[i]);
			yumRepositories.add(yumRepository);

		}
		String emdUrl = null;
		// Get Context and emd url
		try
		{
			// The URL resolved here is the one later passed to setAsyncOpRequested; if either call
			// fails, only the exception's localized message reaches the job error output.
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
		
		// Update the server YUM repositories
		ServerManagerFactory factory = ServerManagerFactory.getInstance();
		ServerManager manager = factory.getServerManager();
		try
		{
			this.writeOutput("Configuring YUM Repo for servers");
			// The delete uuids go in as a fixed-size list view of the array; if this call throws,
			// the asynchronous request is never recorded and the step returns {4, 1}.
			manager.updateServerYumRepositories(Arrays.asList(deleteUuidsArray),yumRepositories);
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
