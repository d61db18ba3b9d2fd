/*
 * Starts the import of one guest VM into an Oracle VM server pool or server for an import request.
 * It validates the request, the gvm_name parameter and the config data, then asks the placement
 * framework for the best destination for that single VM. The chosen destination is resolved into
 * an OvmObject holding its OVM UUID and type. The VM's config is converted to a
 * TemplateVMConfigBean and handed, with the import URLs, to the deployment manager, after which
 * the command manager is flagged for an asynchronous operation. Any exception ends in {4, 1}, with
 * its message written to output.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.placement.api.AlgorithmNotFoundException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.Placement;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementFactory;
import oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementNotFeasibleException;
import oracle.sysman.emInternalSDK.vt.service.placement.api.RequestNotSupportedException;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.deployment.TemplateVMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.deployment.VMConfigBean;
import oracle.sysman.vt.ovm.integration.beans.sync.OvmObject;
import oracle.sysman.vt.service.request.impl.RequestDAO;

/**
 * Import VM Command
 * 
 */

public class ImportVMCommand extends AbstractDeploymentCommand {

	@Override
	protected RequestType getValidRequestType() {
		return RequestType.IMPORT_GVM;
	}


	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
		try {
			// Set before any lookup; because it is inside the try, a failure here also returns {4,
			// 1}.
			setEMOVMReadContext();

			if (request == null) {
				writeOutput("Request cannot be null");
				LOGGER.error("Request cannot be null");
				return new int[]{4, 2};
			}
			
			String gvmName = (String) cmdParams.get("gvm_name");
			if (gvmName == null) {
			    writeOutput("Execution Failed: Required job parameter gvm_name not found.");
			    LOGGER.error("Execution Failed: Required job parameter gvm_name not found.");
			    return new int[]{4, 1};
			}

			ImportVMRequest importVMRequest = (ImportVMRequest) request;
			ImportVMRequestConfigData importVMRequestConfigData = importVMRequest.getRequestConfigData();

			if (importVMRequestConfigData == null) {
			    writeOutput("Config Data in request is null");
			    LOGGER.error("Config Data in request is null");
			    return new int[]{4, 2};
			}


			Map<String, VMConfig> vmConfigsMap = importVMRequestConfigData.getVmConfigs();

			RequestManager reqMngr = RequestManager.getInstance();
			// The request is fetched again by id, and that copy, not the job's instance, is the
			// one passed to placement.
			Request temp_request = reqMngr.getRequest(importVMRequest.getRequestId());

			Placement placement = null;
			try {
				PlacementFactory pFactory  = PlacementFactory.newInstance();
				List<Object> applicableNodes = new ArrayList<Object>();
				// The applicable node list holds only gvmName, so placement is computed for the
				// one VM this job imports.
				applicableNodes.add(gvmName);
				placement = pFactory.getBestPlacement(temp_request, applicableNodes);

			} catch (AlgorithmNotFoundException anfException) {
				writeError("Cannot Find Default Algorithm");
				LOGGER.error("Cannot Find Default Algorithm");
				throw anfException;
			} catch (RequestNotSupportedException rnsException) {
				writeError("Placement for this Template based request is not supported");
				LOGGER.error("Placement for this Template based request is not supported");
				throw rnsException;
			} catch (PlacementNotFeasibleException pnfException) {
				writeError("Placement is not feasible with reason:"+pnfException.reasons());
				LOGGER.error("Placement is not feasible with reason:"+pnfException.reasons());
				writeError("Placement computation logs : \n"+pnfException.getPlacement().getPlacementDebugLog());
				LOGGER.error("Placement computation logs : \n"+pnfException.getPlacement().getPlacementDebugLog());
				throw pnfException;
			}
			writeOutput("Placement computation logs : \n"+placement.getPlacementDebugLog());

			// The config map is keyed by the gvm_name value; with no entry, tempVmConfig is null,
			// the next line throws, and the outer catch returns {4, 1}.
			VMConfig tempVmConfig = vmConfigsMap.get(gvmName);
			DeploymentTarget destinationTarget = (DeploymentTarget) placement.getPlacementROGivenDemandRO(tempVmConfig.getVmName());
			
			String depTargetGuid = destinationTarget.getDestinationVirtualTargetGUID();
			// For the destination GUID, the returned array holds the target's name at index 0 and
			// its type at index 1.
			String[] depTargetDetails = RequestDAO.getTargetDetails(depTargetGuid);
			String destTargetName = depTargetDetails[0];
			String destTargetType = depTargetDetails[1];
			DeploymentTarget.TargetType destinationType = destinationTarget.getDestinationVirtualTargetType();
			
			OvmObject ovmObject = new OvmObject();
			String ovmTargetUUID = null;
			// Only a server pool or a single server can receive the import; both read the
			// OVMTargetUuid property of the named target, and any other type throws.
			if (destinationType == DeploymentTarget.TargetType.oracle_vm_server_pool) {
				ovmTargetUUID = getTargetProperty(destTargetName, "oracle_vm_server_pool", "OVMTargetUuid");
				ovmObject.setUuid(ovmTargetUUID);
				ovmObject.setType("oracle_vm_server_pool");
			} else if (destinationType == DeploymentTarget.TargetType.oracle_vm_server) {			
				ovmTargetUUID = getTargetProperty(destTargetName, "oracle_vm_server", "OVMTargetUuid");
				ovmObject.setUuid(ovmTargetUUID);
				ovmObject.setType("oracle_vm_server");
			} else {
				LOGGER.error("Destination Target Type '"	+ destinationType + "' is not a supported type");
				throw new Exception("Destination Target Type '"	+ destinationType + "' is not a supported type");
			}
			String emdUrl = this.getEmdUrl(destTargetName, ovmObject.getType());
			// The emd URL and the write context both come from the same destination, and the URL
			// is later passed to setAsyncOpRequested.
			this.setOMSWriteContextAsyncCommandChannel(destTargetName, ovmObject.getType());
			TemplateVMConfigBean vmConfigBean = (TemplateVMConfigBean) this
					.convertVmConfigToBean(tempVmConfig);
			List<String> importURLs = ((ImportVMRequestInitMetadata)importVMRequestConfigData
					.getInitMetadata()).getImportVMURLs();

			EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService
					.getInstance();
			DeploymentManager depManager = (DeploymentManager) emOVMIntegrationService
					.getManagerById("deployment");
			depManager.importVM(ovmObject, importURLs, vmConfigBean);
			// After importVM is called, the command manager is flagged for an asynchronous
			// operation tied to emdUrl, and only then is {5, 0} returned.
			JobCommandManagerUtil.setAsyncOpRequested(this.getCommandManager(), emdUrl);
			return new int[]{5, 0};
		} catch (Exception e) {
			writeOutput(e.getMessage());
			return new int[]{4, 1};
		}
	}

	/**
	 * Overridden so the bean is a TemplateVMConfigBean, which the cast in executeDeploymentCommand
	 * relies on; the base two-argument overload fills its fields, and a null config yields null.
	 */
	@Override
	protected VMConfigBean convertVmConfigToBean(VMConfig templateVMConfig) {
		TemplateVMConfigBean templateVMConfigBean = null;
		if (templateVMConfig != null) {
			templateVMConfigBean = new TemplateVMConfigBean();
			this.convertVmConfigToBean(templateVMConfig, templateVMConfigBean);
		}
		return templateVMConfigBean;
	}
}
