/*
 * Validates targetName and repository_uuid. Then, in one try, it fetches the repository manager,
 * sets the write context for the target as type "oracle_vm_manager" and asks the manager to
 * refresh the repository, writing the result to the job output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Refreshes a storage repository through the storage repository manager.
 */

public class RefreshStorageRepositoryCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		// Get the Oracle VM Manager name
		final String ovmTarget = (String) cmdParams.get("targetName");
		if (ovmTarget == null || ovmTarget.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}
		
		final String reposKey = (String) cmdParams.get("repository_uuid");
		
		// length() <= 0 is the empty-string check. A null key is caught first by the
		// short-circuit.
		if (reposKey == null || reposKey.length() <= 0) {
			writeError("Storage Repository uuid cannot be null");
			LOGGER.error("Storage Repository uuid cannot be null");
			return new int[] { 4, 2 };
		}
		
		final VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
		VtStorageRepositoryManager mgr = null;
		// initialize the context.
		
		try {
			// Lookup, context and refresh share one catch, so a failed refresh returns {4, 2} like
			// a setup failure, not {4, 1}.
			mgr = factory.getVtStorageRepositoryManager();
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
			writeOutput("refreshing repository " + reposKey);
			writeOutput(mgr.refreshRepository(reposKey));
		} catch (Exception e) {
			writeError(e);
			LOGGER.error("getVtStorageRepositoryManager initialization error", e);
			return new int[] { 4, 2 };	
		}
		
		return new int[] { 5, 0 };

	}
}
