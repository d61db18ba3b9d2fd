/*
 * Guards the inherited assembly deployment step for scale-up requests so that a guest virtual
 * machine that already exists is not created again. The target name comes from the dep_target job
 * parameter and is looked up as an oracle_vm_guest entity. A target with no GUID, or with a
 * promote status other than 3, sends the call to the parent's executeDeploymentCommand. A finished
 * target is skipped with {5, 0}. Lookup failures stop the job with {4, 7}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequest;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class CreateVMTargetScaleUpCmd extends CreateVMTargetAssemblyCmd {

    public CreateVMTargetScaleUpCmd() {
        super();
    }

    @Override
    protected int[] executeDeploymentCommand(HashMap cmdParams, Request request) {
        int[] retval;
        // The request must be a ScalingRequest, or this cast throws before anything is written.
        ScalingRequest req = (ScalingRequest) request;
        writeOutput("Begin Execution: Starting the creation of virtual machine for request:" + req.getRequestName());

        String gvmName = (String) cmdParams.get("dep_target");
        writeOutput("Begin Execution: Virtual machine target instance to be created: " + gvmName);
        // A missing dep_target stops here with {4, 1}, before any database access.
        if(gvmName == null){
            writeError("Execution Failed: Required job parameter dep_target not found.");
            LOGGER.error("Execution Failed: Required job parameter dep_target not found.");
            return new int[] {4, 1};
        }

        // This code checks if the target is already present in EM
        ManageableEntity entity = new ManageableEntity("oracle_vm_guest", gvmName);
        // Starts as true and is cleared by either sign of absence: a null GUID or an
        // InvalidEntityException. A SQLException is treated as a failure, not as absence.
        boolean targetExists = true;
        try {
            String entityGuid =  EntityManager.instance().getEntityGuid(getConnection(), entity);
            if (entityGuid == null) {
                targetExists = false;
            }
        } catch (InvalidEntityException iee) {
            targetExists = false;
        } catch (SQLException sqe) {
            writeError("Execution Failed: Required getting entity_guid for " + gvmName + ":oracle_vm_guest["+sqe.getMessage());
            LOGGER.error("Execution Failed: Required getting entity_guid for " + gvmName + ":oracle_vm_guest", sqe);
            return new int[] {4, 7};
        }
        // Only the statement and result set are closed in the finally block, not this connection.
        Connection conn = getConnection();
        PreparedStatement pStmt = null;
        ResultSet rSet=null;
        if (targetExists) {
            // We need to make sure that the target is in the ready state ie , that
            // the VM creation has finished. The promote status flag is 3
            // when the creation, installation has finished.
            String sql="select promote_status from gc_manageable_entities where entity_name = ? and entity_type = ?";
            try {
                pStmt=conn.prepareStatement(sql);
                pStmt.setString(1, entity.getName());
                pStmt.setString(2, entity.getType());
                rSet = pStmt.executeQuery();
                // If the query returns no row, targetExists stays true and creation is skipped.
                // Only a row whose status is not 3 clears it, for example a status of 1 while the
                // machine is still being built.
                if (rSet.next()) {
                    int promoteStatus = rSet.getInt(1);
                    if (promoteStatus !=3){
                        //  if the promotestatus is not equal to 3, this means that the target
                        // deployment has not finished.
                        targetExists = false;
                    }
                }
            }catch (SQLException sqe) {
                writeError("Execution Failed: Required getting promote status for  " + gvmName + ":oracle_vm_guest["+sqe.getMessage());
                LOGGER.error("Execution Failed: Required getting promote status for  " + gvmName + ":oracle_vm_guest[" + sqe.getMessage());
                return new int[] {4, 7};

            } finally {
                JDBCUtil.close(pStmt, rSet);
            }
        }
        // Creation, whether the target was never registered or is still unfinished, is left
        // entirely to the parent, and its result pair is returned unchanged.
        if (!targetExists) {
            ScalingRequest tempReq = (ScalingRequest) request;
            retval = super.executeDeploymentCommand(cmdParams, request);
            return retval;
        }
        writeOutput("Guest Virtual Machine : " + gvmName + " exists, skipping gvm creation");
        // {5, 0} is the same pair the template command returns after all its steps complete, so an
        // existing target counts as done, not as an error.
        return new int[] {5, 0};
    }


    @Override
    protected RequestType getValidRequestType() {
        return RequestType.SCALE_UP;
    }
}
