/*
 * Removes the NYM targets linked to an assembly deployment request given through the request_id
 * parameter. The request is loaded through RequestManager, and AssemblyInstanceManager maps it to
 * target names grouped by type. cleanup then deletes those names that VtEntityManagerUtil reports
 * as NYMs: guest VMs first, then tier instances, then the assembly instance. Failures on single
 * targets are only reported, so the job still returns {5, 0}. A missing parameter returns {4, 1},
 * and request or manager errors return {4, 2}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DeleteAssemblyNymsCommand extends AbstractAssemblyCommand
{

    @SuppressWarnings("rawtypes")
    @Override
    protected int[] executeVTCommand(HashMap cmdParams)
    {

        AssemblyDeploymentRequest r = null;
        String requestId = (String) cmdParams.get("request_id");

        // Without request_id the job returns {4, 1} before the context is set.
        if (requestId == null) {
            writeOutput("Missing required parameter requestId");
            LOGGER.error(
                    "DeleteAssemblyNymsCommand: Missing required parameter: requestId");
            return new int[] {
                    4, 1
            };
        }

        try {

            // The context uses the "vt" scope and the locale of the current execution context
            // rather than a fixed locale.
            VirtualizationContext.setContext(getConnection(), "vt", EMExecutionContext
                    .getExecutionContext().getLocale());

            RequestManager rm = RequestManager.getInstance();

            if (requestId != null) {
                // parseInt throws NumberFormatException for a non-numeric id, and a request of
                // another class fails the cast with ClassCastException; the generic catch below
                // turns both into {4, 2}.
                r = (AssemblyDeploymentRequest) rm.getRequest(Integer.
                        parseInt(requestId));
                // A null request skips cleanup and falls through to {5, 0}.
                if (r != null) {
                    AssemblyInstanceManager aiMgr = null;
                    try {
                        aiMgr = AssemblyInstanceManager.getInstance();
                        // The map is keyed by target type; a type with no entry gives null, which
                        // cleanup treats as nothing to delete.
                        Map<String, List<String>> mapOfLists =
                                aiMgr.getTargetListFromAssembly(r);
                        // Guest VMs are cleaned first, then tier instances, then the assembly
                        // instance itself.
                        List<String> vmList =
                                (mapOfLists.get("oracle_vm_guest"));
                        cleanup(vmList, "oracle_vm_guest");
                        List<String> tierList =
                                mapOfLists.get("oracle_tier_instance");
                        cleanup(tierList, "oracle_tier_instance");
                        List<String> assembly =
                                mapOfLists.get("oracle_assembly_instance");
                        cleanup(assembly, "oracle_assembly_instance");
                    }
                    catch (RequestMgmtException rme) {
                        // Errors from the assembly instance manager are caught here rather than by
                        // the outer handler, with their own message but the same {4, 2} result.
                        writeOutput(
                                "Execution Failed: Error while retrieving the assembly instance manager. Check log files for details.");
                        LOGGER.error(
                                "Execution Failed: Error while retrieving the assembly instance manager.",
                                rme);
                        return new int[] {
                                4,
                                2
                        };
                    }
                }
            }
        }
        catch (RequestMgmtException ee) {
            // Errors loading the request give {4, 2}, and any other exception, including runtime
            // ones, also gives {4, 2}.
            writeError("Invalid type: " + ee.getMessage());
            LOGGER.error("Invalid Type: " + ee);
            return new int[] {
                    4, 2
            };
        }
        catch (Exception e) {
            writeError("Exception : " + e.getMessage());
            LOGGER.error("Exception : " + e);
            return new int[] {
                    4, 2
            };
        }
        return new int[] {
                5, 0
        };
    }

    /**
     * Deletes the targets of the given type in the list that are NYMs.
     */
    private void cleanup(List<String> targetList, String targetType)
    {
        // A null list, as for a target type absent from the map, is a no-op.
        if (targetList != null) {
            Iterator<String> iter = targetList.iterator();
            while (iter.hasNext()) {
                String name = iter.next();
                // The entity is built for each name but is only used when that name is a NYM.
                OracleVmTargetManageableEntity entity =
                        new OracleVmTargetManageableEntity(targetType, name);
                try {
                    // isNYM and deleteNYM use this job's connection. An SQLException from isNYM is
                    // caught by the outer handler below, which reports it and moves on to the next
                    // name.
                    if (VtEntityManagerUtil.isNYM(
                            name,
                            targetType,
                            getConnection())) {
                        writeOutput("Deleting NYM " + targetType + ";" + name);
                        try {
                            // Each deletion failure is written and logged with the target type and
                            // name, and then the loop continues, so one failing target neither
                            // stops the others nor changes the job result.
                            VtEntityManagerUtil.deleteNYM(
                                    entity,
                                    getConnection());
                        }
                        catch (InvalidEntityException e) {
                            writeError("InvalidEntityException during cleanup of "
                                    + targetType + ";" + name + " " + e
                                            .getMessage());
                            LOGGER.error(
                                    "InvalidEntityException during cleanup of "
                                            + targetType + ";" + name
                                            + " " + e);
                        }
                        catch (InsufficientPrivilegesException e) {
                            writeError(
                                    "InsufficientPrivilegesException during cleanup of "
                                            + targetType + ";" + name + " " + e
                                                    .getMessage());
                            LOGGER.error("InsufficientPrivilegesException during cleanup of "
                                    + targetType + ";" + name + " " + e);
                        }
                        catch (EntityException e) {
                            writeError("EntityException during cleanup of "
                                    + targetType + ";" + name + " " + e
                                            .getMessage());
                            LOGGER.error("EntityException during cleanup of "
                                    + targetType + ";" + name + " " + e);
                        }
                        catch (SQLException e) {
                            writeError("SQLException during cleanup of "
                                    + targetType + ";" + name + " " + e
                                            .getMessage());
                            LOGGER.error(
                                    "SQLException during cleanup of " + targetType
                                            + ";" + name + " " + e);
                        }
                    }
                }
                catch (SQLException e) {
                    writeError(
                            "SQLException during cleanup:isNym for "
                                    + targetType + ";" + name
                                    + " " + e.getMessage());
                    LOGGER.error("SQLException during cleanup:isNym for "
                            + targetType + ";" + name + " " + e);
                }
            }
        }

    }
}
