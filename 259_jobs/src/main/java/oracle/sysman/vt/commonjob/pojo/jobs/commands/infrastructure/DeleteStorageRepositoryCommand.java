/*
 * Job step that deletes a storage repository by UUID on the named OVM Manager target. If the
 * target name or the repository UUID is null or empty, the step returns {4, 2} at once. Otherwise
 * it gets the repository manager, sets the OMS write context for the target and writes the text
 * returned by deleteRepository to job output, then returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class DeleteStorageRepositoryCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(final HashMap commandParameters) {

		String name = (String) commandParameters.get("targetName");

		if (name == null || name.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		String uuid = (String) commandParameters.get("repository_uuid");

		if (uuid == null || uuid.length() <= 0) {
			writeError("Storage Repository uuid cannot be null");
			LOGGER.error("Storage Repository uuid cannot be null");
			return new int[] { 4, 2 };
		}

		final VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();

		VtStorageRepositoryManager mgr = null;
		try {
			mgr = factory.getVtStorageRepositoryManager();

			setOMSWriteContext(name, "oracle_vm_manager");

			this.writeOutput("deleting repository "+ uuid);

			this.writeOutput(mgr.deleteRepository(uuid));
		} catch (final Exception e) {
			writeError(e);
			LOGGER.error("getVtStorageRepositoryManager initialization error",e);
			return new int[] { 4, 2 };
		}

		return new int[] { 5, 0 };
	}

}
