/*
 * Creates the guest VM for one scale-up step, or skips creation when the VM already exists as a
 * target with promote status 3. Before any check it stores gvms_to_delete_on_failure, first as an
 * empty list and then holding only this VM, so that cleanup after a failure can see which VM this
 * run handled. It then looks the VM up as an oracle_vm_guest entity and either reads its promote
 * status or creates a NYM target for it. Creation itself is delegated to the superclass, with the
 * request field pointing at the parent assembly deployment request during that call.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/*
 * Scale Up operation on failure cleans up specific VMs depending on job status.
 * The list of VMs to delete on failure is initialized as an empty list.
 * The current VM being processed is then added to this list, so that it can be used later during cleanup.
 */
public class ScaleUpCreateVirtualMachine extends DeployAssemblyCreateVirtualMachine {

	/**
	 * Returns {5, 0} when the VM exists and is promoted, and the superclass result when creation
	 * runs. Error paths return {4, 1} for a missing dep_target, {4, 4} when the NYM target cannot
	 * be made, and {4, 7} for parameter or database errors.
	 */
	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
		writeOutput("Scale Up operation on failure cleans up specific VMs depending on job status. Create a placeholder job parameter gvms_to_delete_on_failure and init it as an empty list.");
		// Set the parameter as an empty list before the current VM is known
		Parameter param_gvm_being_processed = new Parameter("gvms_to_delete_on_failure", new String[0]);
		try {
			// The empty placeholder is added before dep_target is validated, so the parameter
			// exists even when the method returns {4, 1} below.
			getCommandManager().addJobParams(new Parameter[] { param_gvm_being_processed });
		} catch (Exception e) {
			writeError("Execution Failed: Error while adding the job parameter : gvms_to_delete_on_failure as an empty list.", e);
			LOGGER.error("Execution Failed: Error while adding the job parameter : gvms_to_delete_on_failure as an empty list.", e);
			return new int[] { 4, 7 };
		}
		ScalingRequest req = (ScalingRequest) request;
		writeOutput("Begin Execution: Starting the creation of virtual machine for request:" + req.getRequestName());
		String gvmName = (String) cmdParams.get("dep_target");
		if (VtServiceUtil.isStringNullOrEmpty(gvmName)) {
			writeError("Execution Failed: Required job parameter dep_target not found.");
			LOGGER.error("Execution Failed: Required job parameter dep_target not found.");
			return new int[] { 4, 1 };
		}
		writeOutput("Begin Execution. Virtual machine target instance to be created: " + gvmName);

		writeOutput("Update job parameter gvms_to_delete_on_failure with VM : " + gvmName);
		String[] names = new String[] { gvmName };
		// A new Parameter under the same name now holds only this VM, e.g. dep_target "vm7" gives
		// ["vm7"].
		param_gvm_being_processed = new Parameter("gvms_to_delete_on_failure", names);
		try {
			getCommandManager().addJobParams(new Parameter[] { param_gvm_being_processed });
		} catch (Exception e) {
			writeError("Execution Failed: Error while adding the job parameter : gvms_to_delete_on_failure after adding VM.", e);
			LOGGER.error("Execution Failed: Error while adding the job parameter : gvms_to_delete_on_failure after adding VM.", e);
			return new int[] { 4, 7 };
		}

		// Now check if target exists and is promoted

		// Check in DB or repos if the target is already present
	
		writeOutput("Check if corresponding EM target exists for Guest VM : " + gvmName);

		ManageableEntity entity = new ManageableEntity("oracle_vm_guest", gvmName);
		boolean targetExists = true;

		try {
			// There are three outcomes: a GUID means the target exists, a null GUID or an
			// InvalidEntityException means it does not, and a SQLException aborts with {4, 7}.
			String entityGuid = EntityManager.instance().getEntityGuid(getConnection(), entity);

			if (entityGuid == null) {
				targetExists = false;
				writeOutput("Target : " + gvmName + "does not have corresponding EM target.");
			} else {
				writeOutput("Target : " + gvmName + "has corresponding EM target.");
			}
		} catch (InvalidEntityException iee) {
			targetExists = false;
			writeOutput("Target : " + gvmName + "does not have corresponding EM target.");
			LOGGER.debug("InvalidEntityException occurred.Target : " + gvmName + "does not have corresponding EM target.", iee);
		} catch (SQLException sqe) {
			writeError("Execution Failed: Required getting entity_guid for " + gvmName + ":oracle_vm_guest["
					+ sqe.getMessage());
			LOGGER.error(
					"Execution Failed: Required getting entity_guid for " + gvmName + ":oracle_vm_guest",
					sqe);
			return new int[] { 4, 7 };
		}
		// If the gvm is present as EM Target then check if it is promoted
		if (targetExists) {
			writeOutput("Guest Virtual Machine : " + gvmName
					+ " has corresponding NYM target. Proceed to Promote EM Target .. ");
			Connection conn = getConnection();
			PreparedStatement pStmt = null;
			ResultSet rSet = null;
			String sql = "select promote_status from gc_manageable_entities"
					+ " where entity_name = ? and entity_type = ?";
			try {
				pStmt = conn.prepareStatement(sql);
				pStmt.setString(1, entity.getName());
				pStmt.setString(2, entity.getType());
				rSet = pStmt.executeQuery();
				// If no row comes back, targetExists stays true, so creation is skipped just as
				// for a promoted VM. Status 3 is the only value treated as complete; any other
				// value forces creation.
				if (rSet.next()) {
					int promoteStatus = rSet.getInt(1);
					if (promoteStatus != 3) {
						// If VM is not in promoted status then set targetExists = false.
						targetExists = false;
						writeOutput("Status after promotion is not PROMOTE_COMPLETE. VM has to be created.");
					}
					else {
						writeOutput("Status after promotion is PROMOTE_COMPLETE. No need to create VM.");
					}
				}
			} catch (SQLException sqe) {
				writeError("Execution Failed: Error occurred while promoting VM :  " + gvmName, sqe);
				LOGGER.error("Execution Failed: Error occurred while promoting VM :  " + gvmName, sqe);
				return new int[] { 4, 7 };
			} finally {
				// Runs on every path, including the early {4, 7} return, and closes the statement
				// and the result set.
				JDBCUtil.close(pStmt, rSet);
			}
		} else {
			// Not present as entity. Need to create it.
			writeOutput("No EM target corresponding to VM exists. Create NYM Target ... ");
			try {

				// targetExists stays false after the NYM target is made, so execution continues
				// into VM creation below.
				createNYMForGvmFromAutoScalableTier(request, gvmName);
			} catch (Exception e) {
				writeError("Execution Failed while creating NYM target for VM : " + gvmName, e);
				LOGGER.error("Execution Failed while creating NYM target for VM : " + gvmName, e);
				return new int[] { 4, 4 };
			}
			writeOutput("NYM target Created.");
	
		}

		if (!targetExists) {
			writeOutput("Initiate VM Creation ...");
			ScalingRequest tempReq = (ScalingRequest)request;
			// The field holds the parent assembly deployment request while the superclass call
			// runs, but the argument passed is still the scaling request. The field is reset
			// afterwards so later code sees the scaling request again.
			this.request = tempReq.getParentAssemblyDeploymentRequest();
			int[] retval = super.executeDeploymentCommand(cmdParams, req);
			this.request = tempReq;
			return retval;
		} else {
			writeOutput("Guest Virtual Machine : " + gvmName + " exists, skipping gvm creation");
		}

		// Reached only when the target existed and was not found to need creation.
		return new int[] { 5, 0 };
	}

	@Override
	protected RequestType getValidRequestType() {
		return RequestType.SCALE_UP;
	}
	
	/**
	 * Creates the NYM target only when the tier instance named in the request's init metadata is
	 * auto-scalable. A tier that is not auto-scalable returns without creating anything and
	 * without failing, and a missing property throws. The request config data must be
	 * ScaleUpRequestConfigData, or the cast fails.
	 */
	private void createNYMForGvmFromAutoScalableTier(Request request, String gvmName) throws Exception {
    	String parentTierName = ((ScaleUpRequestConfigData)request.getRequestConfigData()).getInitMetadata().getTierInstanceName();
    	boolean autoScalable=false;
    	Boolean val = ScalingRequestUtil.getTierInstanceAutoScalableProperty(parentTierName);
    	if(val!=null){
    		autoScalable=val;
    		if(autoScalable){
    			// Element 0 of the OVM manager's target details is passed as the owning manager
    			// name, with the type oracle_vm_manager.
    			String ovmManager = RequestDAO.getTargetDetails(request.getOvmManagerGUID())[0];
    			Connection conn = this.getConnection();
    			List<OracleVmTargetManageableEntity> failed = VtEntityManagerUtil.createNYMEntities(
    					new OracleVmTargetManageableEntity[]{
    							new OracleVmTargetManageableEntity("oracle_vm_guest", gvmName)
    							},
    					ovmManager, "oracle_vm_manager", conn);
    			// Only one entity is submitted, so a returned list of size one means it failed; a
    			// null or empty list counts as success.
    			if(failed!=null && failed.size()==1){
    				writeError("Execution Failed: Failed to create NYM target for gvm: "+gvmName);
    				LOGGER.error("Execution Failed: Failed to create NYM target for gvm: "+gvmName);
    				throw new Exception("Execution Failed: Failed to create NYM target for gvm: "+gvmName);
    			}
    		}
    	}else{
    		writeError("Execution Failed: Failed to get the auto-scalable attribute for gvm: "+gvmName+" from tier instance: "+parentTierName);
			LOGGER.error("Execution Failed: Failed to get the auto-scalable attribute for gvm: "+gvmName+" from tier instance: "+parentTierName);
			throw new Exception("Execution Failed: Failed to get the auto-scalable attribute for gvm: "+gvmName+" from tier instance: "+parentTierName);
    	}
	}

}
