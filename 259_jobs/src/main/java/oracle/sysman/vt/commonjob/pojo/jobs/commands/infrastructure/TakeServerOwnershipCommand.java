/*
 * Takes ownership of an unowned virtual server through the OVM server manager, then registers it
 * as an oracle_vm_server target under the named manager and gives that target to the job owner.
 * executeVTCommand checks both parameters and opens the command's database connection. It also
 * sets the OMS write context before any OVM call, so a failure there ends the job before ownership
 * is attempted. The server's job details go to the job output, and the UUID from the returned
 * Server becomes the target's identity. Every failure path returns an array whose first element is
 * 4, and only full completion returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class TakeServerOwnershipCommand extends AbstractVTCommand {

    @Override
    @SuppressWarnings("unchecked")
    protected int[] executeVTCommand(HashMap cmdParams) {
        // unownedServer is both the argument to takeOwnership and the target name of the entity
        // created later, so an empty value is rejected before OVM is contacted.
        String vs = (String) cmdParams.get("unownedServer");
        if (vs == null || vs.equals("")) {
            writeError("Virtual Server to be owned cannot be null");
            LOGGER.error("Virtual Server to be owned cannot be null");
            return new int[] { 4, 2 };
        }
        
        String ovmMgrName = (String) cmdParams.get("targetName");
        if (ovmMgrName == null || ovmMgrName.equals("")) {
            writeError("OVM Manager name cannot be null");
            LOGGER.error("OVM Manager name cannot be null");
            return new int[] { 4, 2 };
        }
        
        Connection conn;
        try {
            // The connection and the write context are set up in one try, so a database or an OVM
            // communication failure returns {4, 1} before ownership changes.
            conn = getCommandManager().getConnection();
            setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
        }
        catch(SQLException sqex) {
            writeError("Error when connecting to DB");
            writeError(sqex.getMessage());
            LOGGER.error("Error when connecting to DB", sqex);
            return new int[] {4, 1};
        }
        catch(EMOVMCommunicationServiceException scex) {
            writeError("Error when connecting to OVM Manager");
            writeError(scex.getMessage());
            LOGGER.error("Error when connecting to OVM Manager", scex);
            return new int[] {4, 1};
        }
        ServerManagerFactory factory = ServerManagerFactory.getInstance();
        ServerManager serverMgr = factory.getServerManager();
        try {
            // Ownership is taken before the target exists, and nothing in this method reverses
            // takeOwnership, so a later target-creation error leaves the server owned.
            Server server = serverMgr.takeOwnership(vs);
            writeOutput(server.getJobDetailsList());
            
            //now create the entity
            OracleVmTargetManageableEntity me[] = new OracleVmTargetManageableEntity[1];
            me[0] = new OracleVmTargetManageableEntity(
                                "oracle_vm_server", vs,
                                server.getUUID());
            ArrayList<OracleVmTargetManageableEntity> failures = new ArrayList<OracleVmTargetManageableEntity>();
            // addTargets gets a one-element array, so a result of exactly 1 means that single
            // target was added. Any other count returns {4}, and the failures list is not read
            // here.
            int res = VtEntityManagerUtil.addTargets(me, ovmMgrName, conn, failures);
            if (res != 1) {
                writeError("Error creating target instance");
                LOGGER.error("Error creating target instance");
                return new int[] {4};
            }
            //make the job owner the owner of the new entity instances
            for (OracleVmTargetManageableEntity m : me) {
                VtEntityManagerUtil.changeTargetOwner(
                        getConnection(),
                        m.getName(), m.getType(), getCommandManager().getJobOwner());
            }
            
        }
        catch(VirtualizationException ex) {
            writeError("Error when invoking OVM API");
            writeError(ex.getMessage());
            // getJobs holds the OVM job logs attached to the exception, and each one is written as
            // its own error line.
            for (String jobLog : ex.getJobs()) {
                writeError(jobLog);
            }
            LOGGER.error("Error when invoking OVM API", ex);
            writeError("Failed...");
            return new int[] {4, 1};
        }
        catch (InvalidEntityException e) {
            writeError("Error creating target instance " + e.getMessage());
            LOGGER.error("Error creating target instance " + e.getMessage());
            return new int[] {4};
        }
        catch (SQLException e) {
            writeOutput("Error creating target instance");
            LOGGER.error("Error creating target instance");
            return new int[] {4, 7};
        }
        catch(EntityException e) {
            writeError("Error creating target instance " + e.getMessage());
            LOGGER.error("Error creating target instance " + e.getMessage());
            return new int[] {4};
        }
        return new int[] {5, 0};
    }
}
