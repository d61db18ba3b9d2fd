package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Resizes a physical disk to a new size given in GiB.
 */

public class ResizePhysicalDiskCommand  extends AbstractVTCommand {

	/**
	 * Returns {4, 2} for missing or invalid parameters or a context failure and {4, 1} for a
	 * VirtualizationException from the resize.
	 */
	@Override
	protected int[] executeVTCommand(HashMap cmdParams) {
		// Initialize NLS Properties
		VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

		// Get the physical disk UUID from the parameter
		final String physicalDiskUUID = (String) cmdParams.get("physical_disk_uuid");
		if (physicalDiskUUID == null || physicalDiskUUID.equals("")) {
			writeError("Physical Disk UUID cannot be null");
			LOGGER.error("Physical Disk UUID cannot be null");
			return new int[] { 4, 2 };
		}

		// Get the new size from the parameter
		final String newSize = (String) cmdParams.get("new_size");
		if (newSize == null || newSize.equals("")) {
			writeError("New Size cannot be null");
			LOGGER.error("New Size cannot be null");
			return new int[] { 4, 2 };
		}

		// Get the Oracle VM Manager target name
		final String ovmMgrName = (String) cmdParams.get("targetName");
		if (ovmMgrName == null || ovmMgrName.equals("")) {
			writeError("OVM Manager name cannot be null");
			LOGGER.error("OVM Manager name cannot be null");
			return new int[] { 4, 2 };
		}

		// initialize the OMS context.
		try {
			this.setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
		} catch (Exception e) {
			writeError(e.getLocalizedMessage());
			LOGGER.error("OMS context initialization error ", e);
			return new int[] { 4, 2 };	
		}
		StorageManagerFactory.getInstance();
		StorageManager mgr = StorageManagerFactory.getStorageManager();

		// Parsed after the OMS context is set; a non-numeric value is reported as an error
		// and a code is returned.
		final Double doubleSize;
		try {
			doubleSize = Double.parseDouble(newSize);
		} catch (NumberFormatException e) {
			writeError("New Size must be numeric");
			LOGGER.error("New Size must be numeric", e);
			return new int[] { 4, 2 };
		}
		// Converts GiB to bytes, truncating any fraction: "1.5" becomes 1610612736.
		final Long bytes = (long) (doubleSize * 1024 * 1024 * 1024);

		try {
			writeOutput("Resize physical disk");
			writeOutput(mgr.resizePhysicalDisk(physicalDiskUUID, bytes));
		} catch (VirtualizationException ex) {
			writeError(ex);
			// Each OVM job log carried by the exception is written so the job output shows why the
			// resize failed.
			for (final String jobLog : ex.getJobs()) {
				writeError(jobLog);
			}
			LOGGER.error("Error when invoking OVM API", ex);
			return new int[] { 4, 1 };
		}
		writeOutput("Succeeded...");
		return new int[] { 5, 0 };
	}

}
