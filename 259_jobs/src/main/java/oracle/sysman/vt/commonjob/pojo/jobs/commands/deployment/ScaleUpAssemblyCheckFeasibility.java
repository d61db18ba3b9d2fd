/*
 * Checks whether a scale-up request can go ahead. The request must have config data, its first
 * destination target must resolve to a name and type, a server there must have the VM role
 * enabled, and, when new VMs are listed, enough VNICs must be available. After the VM name list
 * has been read, any failure publishes those names as the gvms_to_delete_on_failure vector job
 * parameter and returns {4, 1}. It returns {5, 0} only when every check passes.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class ScaleUpAssemblyCheckFeasibility extends
AbstractDeploymentCommand {

	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams,	Request request) 
	{
		ScaleUpRequest req = (ScaleUpRequest)request;

		// Declared outside the try so the outer catch can still publish the names.
		List<String> vmNamesToProvision = null;
		try 
		{
			// Only the VNIC check below clears this flag.
			boolean isScaleupFeasible = true;
			boolean enoughtVnics = true;

			VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

			ScaleUpRequestConfigData  requestConfigData = req.getRequestConfigData();
			// Returns before the names are read, so no delete parameter is added in this case.
			if (requestConfigData ==  null)
			{
				writeError("Error while checking placement feasibility: Request's configuration data is Null.");
				LOGGER.error("Error while checking placement feasibility: Request's configuration data is Null.");
				return new int[] {4, 1};
			}

			vmNamesToProvision = requestConfigData.getVmNamesToProvision();

			// Names are logged one per line. A null or empty list also skips the VNIC check and
			// never produces a delete parameter.
			if (vmNamesToProvision != null && vmNamesToProvision.size() > 0)
			{
				StringBuilder sb = new StringBuilder();
				Iterator<String> iter = vmNamesToProvision.iterator();
				while (iter.hasNext())
				{
					sb.append(iter.next());
					sb.append("\n");
				}

				writeOutput("VMs to provision :"+sb.toString());
				LOGGER.info("VMs to provision :"+sb.toString());
			} else {
				writeOutput("vmNamesToProvision is empty.No new VMs to provision.");
				LOGGER.info("vmNamesToProvision is empty.No new VMs to provision.");
			}

			String destinationTargetName;
			String destinationTargetType ;

			try {				
				// Only the first destination GUID is used, and the result must hold the name at
				// index 0 and the type at index 1. An empty GUID array throws here and is handled
				// by the catch below.
				String[] tgtDetails = RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);

				if (tgtDetails == null || tgtDetails.length < 2) {
					writeError("Target details obtained from Request are null or invalid.");
					LOGGER.error("Target details obtained from Request are null or invalid.");
					throw new VirtualizationException("Target Details obtained from Request are null or invalid.");
				}			

				destinationTargetName = tgtDetails[0];
				destinationTargetType = tgtDetails[1];			

			} catch (Exception sqe) {
				writeError("Error while checking placement feasibility:"+ sqe.getMessage());
				LOGGER.error("Error while checking placement feasibility:", sqe);

				if (vmNamesToProvision != null && vmNamesToProvision.size() > 0)
				{
					addVectorParams("gvms_to_delete_on_failure", vmNamesToProvision);
				}
				return new int[] {4, 1};
			}

			// The read context for the destination target is set before the ServerManager is
			// fetched. A null manager is thrown to the outer catch, which publishes the names.
			EMOVMIntegrationContext.setOMSReadContext(destinationTargetName,
					destinationTargetType);

			ServerManager serverMgr = ServerManagerFactory.getInstance()
					.getServerManager();
			if (serverMgr == null) {
				writeError("Error retrieving Server Manager instance. Either the context is not set or has expired.");
				LOGGER.error("Error retrieving Server Manager instance. Either the context is not set or has expired.");
				throw new VirtualizationException(
						"Error retrieving Server Manager instance. Either the context is not set or has expired.");
			}

			// Fails when checkVMRole reports no server with the VM role enabled for this target.
			if (!serverMgr.checkVMRole(destinationTargetName, destinationTargetType)) {
				writeError("Error while checking placement feasibility: none of the available servers have a VM role enabled on them");
				LOGGER.error("Error while checking placement feasibility: none of the available servers have a VM role enabled on them");

				if (vmNamesToProvision != null && vmNamesToProvision.size() > 0)
				{
					addVectorParams("gvms_to_delete_on_failure", vmNamesToProvision);
				}				
				return new int[] {4, 1};
			}

			/*Check for Feasibility*/
			if (vmNamesToProvision != null && vmNamesToProvision.size() > 0) {
				RequestManager requestManager = RequestManager
						.getInstance();
				// Asks RequestManager about the original request, not the cast copy.
				enoughtVnics = requestManager.sufficientVnicsAvailable(request);

				if (!enoughtVnics) {
					isScaleupFeasible = false;
					writeError("Error while checking placement feasibility: there are not enough VNICs for this request");
					LOGGER.error("Error while checking placement feasibility: there are not enough VNICs for this request");
				}
			}                 

			if (!isScaleupFeasible) {
				writeError("Assembly scaleup is not feasible");
				LOGGER.error("Assembly scaleup is not feasible");

				if (vmNamesToProvision != null && vmNamesToProvision.size() > 0)
				{
					addVectorParams("gvms_to_delete_on_failure", vmNamesToProvision);
				}
				return new int[] {4, 1};
			}
		} 
		catch (Exception e) 
		{
			writeError("Error while checking placement feasibility during Scaleup Assembly: "
					+ e.getMessage());
			LOGGER.error("Error while checking placement feasibility during Scaleup Assembly: ", e);

			// A SQLException while adding the parameter is only logged, and the result is still
			// {4, 1}.
			try
			{
				if (vmNamesToProvision != null && vmNamesToProvision.size() > 0)
				{
					addVectorParams("gvms_to_delete_on_failure", vmNamesToProvision);
				}	
			}
			catch(SQLException sqe)
			{
				writeError("Error while setting job param of VMs to be deleted on failure", sqe);
				LOGGER.error("Error while setting job param of VMs to be deleted on failure", sqe);
			}
			return new int[] {4, 1};
		}
		return new int[] {5, 0};

	}

	@Override
	protected RequestType getValidRequestType() {
		// Fixed to SCALE_UP, which matches the cast to ScaleUpRequest above.
		return RequestType.SCALE_UP;
	}
}
