/*
 * Reads the QoS mappings kept for targetName and storage_server_uuid through the infrastructure
 * storage manager and converts each one into an EmQosMapping. It sends the list to the storage
 * server through the integration-layer storage manager registered under "storage". Two managers
 * with the same simple name are used: the imported one reads the mappings, and the fully qualified
 * one applies them. Missing input or a context failure returns {4, 2}, and a failed fetch or push
 * returns {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.qos.StorageQosObject;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.storage.EmQosMapping;

/**
 * Pushes the EM QoS mappings stored in the repository to the OVM objects of a storage server.
 */
public class SetEmQostoOvmObjectCmdCommand extends AbstractVTCommand {

	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {

		final String ovmTarget = (String) cmdParams.get("targetName");

		if (ovmTarget == null || ovmTarget.equals("")) {

			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");

			return new int[] { 4, 2 };
		}

		final String storageServer = (String) cmdParams.get("storage_server_uuid");

		if (storageServer == null || storageServer.equals("")) {

			writeError("Storage Server cannot be null");
			LOGGER.error("Storage Server cannot be null");

			return new int[] { 4, 2 };
		}

		try {
			this.setOMSWriteContext(ovmTarget, "oracle_vm_manager");
		} catch (Exception e) {
			writeError(e);
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };	
		}		

		StorageManagerFactory.getInstance();
		final StorageManager mgr = StorageManagerFactory.getStorageManager();

		List<StorageQosObject> qosList = null;
		// Only VirtualizationException is caught around the fetch. The count written out is the
		// number of mappings about to be pushed.
		try {
			qosList = mgr.fetchQosMapping(ovmTarget, storageServer);
			writeOutput("Fetched following number of mappings from repository for pushing to Ovm objects: " + qosList.size());
		} catch (VirtualizationException e) {
			writeError(e);
			LOGGER.error("Fetch Em Qos to Repos failed,error: ",e );
			return new int[] { 4, 1 };
		}

		try {
			writeOutput("Push Em Qos to Ovm Object: " + storageServer);
			
			List<EmQosMapping> emQosList = new ArrayList<EmQosMapping>();
			// With a null list, an empty mapping list is still pushed.
			if (qosList != null)
			{
				for (StorageQosObject s : qosList)
				{
					// Each mapping pairs the EM QoS name with the vendor QoS it is associated
					// with.
					EmQosMapping e = new EmQosMapping();
					e.setEmQos(s.getName());
					e.setVendorQos(s.getAssociatedQos());
					emQosList.add(e);
				}
			}
			oracle.sysman.vt.ovm.integration.api.StorageManager storageMgr = (oracle.sysman.vt.ovm.integration.api.StorageManager) EMOVMIntegrationService.getInstance().getManagerById("storage");
			// The output is the job list of the result returned by setEmQos.
			writeOutput(storageMgr.setEmQos(storageServer, emQosList).getJobs());
			
		} catch (Exception ex) {
			writeError(ex);
			LOGGER.error("Push Em Qos to Ovm Object error ", ex);
			return new int[] { 4, 1 };
		}
		return new int[] { 5, 0 };

	}
	
}
