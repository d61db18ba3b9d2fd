/*
 * Submits a request to save an existing guest VM as a template and publishes the new request id as
 * save_as_template_request_guid. executeVTCommand validates gvmName and gvmType and starts from
 * the GuestVMManager's save-as-template config. When the VM's target guid and guest VM are found,
 * it copies the name, HA flag, memory, CPU count, NICs and disks into that config. The template
 * name is then set from gvmName via getValidTemplateName before submitSaveGvmJob is called.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVMManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateSaveAsTemplateRequestCommand extends AbstractVTCommand {

	@Override
	@SuppressWarnings("rawtypes")
	protected int[] executeVTCommand(HashMap cmdParams) {

		// Declared outside the try so the final check after the handlers can read it.
		Integer requestId = null;

		try {

			VirtualizationContext.setContext(this.getConnection(), "VT", Locale.ENGLISH);
			String gvmName = (String) cmdParams.get("gvmName");
			if (gvmName == null || gvmName.equals("")) {
				writeError("GVM Name cannot be empty");
				LOGGER.error("GVM Name cannot be null");
				return new int[] { 4, 2 };
			}

			String gvmType = (String) cmdParams.get("gvmType");
			if (gvmType == null || gvmType.equals("")) {
				writeError("GVM Type cannot be empty");
				LOGGER.error("GVM Type cannot be null");
				return new int[] { 4, 2 };
			}

			GuestVMManager gvmManager = GuestVMManagerFactory.getInstance()
					.getGvmManager();

			SaveGuestVMAsTemplateConfig selectedGvmConfig = gvmManager.getSaveGuestVMAsTemplateConfig();

			VMBasicConfiguration gvmBasicConfig = selectedGvmConfig
					.getBasicConfig();
			// The guid lookup uses the connection held by the context set above, so setContext
			// must come first.
			Connection contextConn = VirtualizationContext.getContext()
					.getConnection();
			String gvmTargetGuid = VtEntityManagerUtil.getTargetGuid(gvmName,
					gvmType, contextConn);

			// If no guid or no guest VM is found, the config is submitted with only its defaults
			// plus the template name set below.
			if (gvmTargetGuid != null) {
				GuestVM guestVM = gvmManager.getGvmByTargetGuid(gvmTargetGuid);

				if (guestVM != null) {
					gvmBasicConfig.setVmName(gvmName);
					gvmBasicConfig.setHaEnabled(guestVM.getHAFlag());
					gvmBasicConfig.setMemory(guestVM.getMemory());
					gvmBasicConfig.setNumCPUs(guestVM.getCpuCount());
					// The VNC password is set to an empty string in the config that is submitted.
					gvmBasicConfig.setVncPassword("");
					// Each NIC keeps the VM's interface name, network and MAC address; each disk
					// below keeps its name, size and uuid.
					for (VirtualInterface netInterface : guestVM
							.getVirtualInterfaces()) {
						VirtualNicConfiguration nicConfig = new VirtualNicConfiguration();
						nicConfig.setNicName(netInterface.getInterfaceName());
						nicConfig.setBackendNetwork(netInterface.getNetwork());
						nicConfig.setMacAddress(netInterface.getMac());
						selectedGvmConfig.addNic(nicConfig);
					}

					for (VirtualDisk ovmDisk : guestVM.getVirtualDisks()) {
						VirtualDiskConfiguration diskConfig = new VirtualDiskConfiguration();
						diskConfig.setDiskName(ovmDisk.getDiskName());
						diskConfig.setSizeInMB(ovmDisk.getDiskSize());
						diskConfig.setDiskUuid(ovmDisk.getUuid());
						selectedGvmConfig.addDisk(diskConfig);
					}
				}
			}

			selectedGvmConfig.setTemplateName("Template_"+System.currentTimeMillis());

			// This name replaces the timestamp-based one set on the line above, so the submitted
			// name is the one from getValidTemplateName.
			selectedGvmConfig.setTemplateName(this.getValidTemplateName(gvmName));


			RequestSummary reqSummary = gvmManager.submitSaveGvmJob(gvmName,
					gvmType, selectedGvmConfig, false);

			// The request id from the returned summary is published as a decimal string for later
			// steps.
			requestId = reqSummary.getRequestId();

			addScalarParam("save_as_template_request_guid",
					Integer.toString(requestId.intValue()));


		} catch (VirtualizationException ex) {
			writeError(ex.getMessage());
			for (String job : ex.getJobs()) {
				writeError(job);
			}
			return new int[] { 4, 1 };
		} catch (Exception e) {
			writeError(e.getMessage());
			return new int[] { 4, 1 };

		}

		// {5, 0} is returned only when a request id was obtained, after "Succeeded..." is written.
		if (requestId == null) {
			return new int[] { 4, 1 };
		} else {
			writeOutput("Succeeded...");
			return new int[] { 5, 0 };
		}
	}
}
