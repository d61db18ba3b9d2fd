/*
 * Validates one storage server through the storage manager for an OVM Manager target. The method
 * checks its two required parameters and sets the OMS write context for the manager target. It
 * then asks the StorageManager to validate the server and writes the returned result to the job
 * output. Missing input or a context error returns {4, 2}, an exception from validation returns
 * {4, 1}, and {5, 0} is returned after the output is written.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class ValidateStorageServerCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) 
	{
		String ovmTarget = (String) cmdParams.get("targetName");
		if (ovmTarget == null || ovmTarget.equals("")) 
		{
			this.writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		String storageServer = (String) cmdParams.get("storage_server_uuid");
		if (storageServer == null || storageServer.equals("")) 
		{
			this.writeError("Storage Server cannot be null");
			LOGGER.error("Storage Server cannot be null");
			return new int[] { 4, 2 };
		}

		// Set OMS Write context
		try 
		{
			// The context is set before the storage manager is obtained and called, so a failure
			// here stops the step before any validation request is made.
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} 
		catch (Exception e) 
		{
			this.writeError(e);
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };
		}

		// The instance returned by getInstance is discarded; the manager used below comes from the
		// static getStorageManager call.
		StorageManagerFactory.getInstance();
		StorageManager mgr = StorageManagerFactory.getStorageManager();

		// Validate Storage Server

		try 
		{
			this.writeOutput("Validate storage server: "+ storageServer);
			this.writeOutput(mgr.validateStorageServer(storageServer));
		}
		catch (Exception ex) 
		{
			this.writeError(ex);
			LOGGER.error("validate storage server error ", ex);
			return new int[] { 4, 1 };
		}

		return new int[] { 5, 0 };
	}
}
