/*
 * Deletes an assembly instance target named by the targetName and targetType parameters, after
 * removing the anti-affinity groups named by the affinity rules in its deployment request. When
 * request_id is passed, the request is loaded. An ASSEMBLY_ADD_NODES request ends the job without
 * deleting anything. Any other request is treated as an AssemblyDeploymentRequest, and the rules
 * of its root virtual system collection are removed through deleteAntiAffinityGroup. When
 * request_id is absent, it is read from the target's properties and published as a scalar
 * parameter instead. The entity itself is then deleted through EntityManager, and each failure
 * maps to its own result pair.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemCollectionConfig;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.common.util.VirtualizationUtil;
import oracle.sysman.vt.ovm.integration.api.DeploymentManager;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class DeleteAssemblyInstanceCommand extends AbstractVTCommand
{

    /**
     * Returns {5, 0} after the entity is deleted or when an ASSEMBLY_ADD_NODES request is found,
     * and a pair starting with 4 on the error paths: {4, 1} for missing parameters or a failed
     * group deletion, {4, 2} for request or entity errors, and {4, 7} for SQL errors.
     */
    @Override
    protected int[] executeVTCommand(HashMap cmdParams)
    {
        String targetName = (String) cmdParams.get("targetName");
        String targetType = (String) cmdParams.get("targetType");
        // requestId starts null and is filled either from the request_id parameter, in the
        // condition below, or from the target property lookup in the else branch.
        String requestId = null;
        // Both values are needed to build the entity deleted at the end; if either is missing the
        // job ends with {4, 1} before any context is set.
        if ((targetName == null) || (targetType == null)) {
            writeOutput("Missing required parameters");
            LOGGER.error("PrepareTierStartStopTargetListCommand: Missing required parameters: targetName = "
                    + targetName + ", targetType = " + targetType);
            return new int[] {
                    4, 1
            };
        }
        if ((requestId = (String) cmdParams.get("request_id")) != null) {
            // The virtualization context is bound to this job's connection with the "VT" scope and
            // the English locale before RequestManager is used.
            VirtualizationContext.setContext(getConnection(), "VT", Locale.
                    ENGLISH);
            try {
                RequestManager reqMngr = RequestManager.getInstance();
                // parseInt is applied directly, so request_id must be a decimal integer string
                // such as "1234".
                int requestId_i = Integer.parseInt(requestId);
                Request request = reqMngr.getRequest(requestId_i);
                // An add-nodes request returns {5, 0} at once, so neither the groups nor the
                // assembly target are deleted for it.
                if (RequestType.ASSEMBLY_ADD_NODES.equals(
                        request.getRequestType())) {
                    /*
                     * skip deleting the assembly for request type
                     * RequestType.ASSEMBLY_ADD_NODES
                     */
                    return new int[] {
                            5, 0
                    };
                }
                else {
                    // Every other request type is cast to AssemblyDeploymentRequest to reach its
                    // configuration data.
                    AssemblyDeploymentRequest req =
                            (AssemblyDeploymentRequest) request;
                    AssemblyDeploymentRequestConfigData configData =
                            req.getRequestConfigData();
                    ConfigurationNode rootConfigNode =
                            configData.getRootConfigurationNode();
                    // Only a root node that is a virtual system collection carries affinity rules
                    // here; for any other root node no group is deleted and control goes straight
                    // to the entity deletion.
                    if (rootConfigNode.isVirtualSystemCollection()) {
                        /*
                         * this is the normal anti-affinity group case. Find the
                         * anti-affinity group name in this request and delete
                         * it associated with the pools. do it.
                         */
                        VirtualSystemCollectionConfig vsc =
                                (VirtualSystemCollectionConfig) rootConfigNode
                                        .getConfiguration();
                        List<AffinityRuleBean> currentRules =
                                vsc.getAffinityRules();
                        // A null or empty rule list skips the group step entirely.
                        if (currentRules != null && currentRules.size() > 0) {
                            try {
                                // Only a thrown communication exception ends the job here, with
                                // {4, 1}; when the helper returns false after a lookup failure,
                                // control continues to the entity deletion below.
                                deleteAntiAffinityGroup(req);
                            }
                            catch (EMOVMCommunicationServiceException e) {
                                writeError(
                                        "Execution Failed: Delete  Affinity Groups failed ",
                                        e);
                                LOGGER.error(
                                        "Execution Failed: Delete  Affinity Groups failed ",
                                        e);
                                return new int[] {
                                        4,
                                        1
                                };
                            }
                        }
                    }
                }
            }
            catch (RequestMgmtException e) {
                // A failure to load the request returns {4, 2} and leaves the assembly target in
                // place.
                writeOutput(
                        "Execution Failed: Error while retrieving the request manager. Check log files for details.");
                LOGGER.error(
                        "Execution Failed: Error while retrieving the request manager.",
                        e);
                return new int[] {
                        4,
                        2
                };
            }
        }
        else {
            try {
                // Without request_id, the value is read from the assembly target's "request_id"
                // property and added as a scalar job parameter under the same name.
                requestId = VtEntityManagerUtil.getOVMTargetProperty(
                        getConnection(),
                        "request_id",
                        targetName,
                        targetType);
                addScalarParam("request_id", requestId);
            }
            catch (Exception e) {
                // Any exception here is only reported; the deletion below still runs, and the
                // output warns that NYMs may then not get deleted.
                writeOutput(
                        "Unable to determine requestId, NYMs may not get deleted");
                LOGGER.error(
                        "Unable to determine requestId during regular assembly deletion"
                                + e);
            }
        }
        try {
            // Reached on every path that did not return above: after the group step, or after the
            // property lookup whether or not that lookup succeeded.
            ManageableEntity assemblyTarget =
                    new ManageableEntity(targetType, targetName);
            EntityManager entityManager = EntityManager.instance();
            entityManager.deleteEntity(getConnection(), assemblyTarget, false);
            return new int[] {
                    5, 0
            };
        }
        catch (SQLException se) {
            // SQL errors give {4, 7} and entity errors give {4, 2}; both go only to the job's
            // error output, not to LOGGER.
            writeError("SQL error: " + se.getMessage());
            return new int[] {
                    4, 7
            };
        }
        catch (EntityException ee) {
            writeError("Invalid type: " + ee.getMessage());
            return new int[] {
                    4, 2
            };
        }
    }

    /**
     * Removes each anti-affinity group named by the rules of the request's root virtual system
     * collection from the server pools under the request's first destination target. The
     * destination is resolved to a list of pool UUIDs, the OMS write context is set for that
     * destination, and the deployment manager deletes the groups one by one. Lookup and context
     * failures are written out and give false. A failed group deletion is rethrown. true is
     * returned when no step failed, including when there are no rules.
     */
    private boolean deleteAntiAffinityGroup(AssemblyDeploymentRequest request)
            throws EMOVMCommunicationServiceException {
        AssemblyDeploymentRequest req = request;
        // retrieve the depGuid here and get depName and depType for oms set
        // context
        String depTargetName = null;
        String depTargetType = null;
        String[] tgtDetails = null;
        try {
            // Only the first destination GUID is looked up; the result must hold the target name
            // at index 0 and the target type at index 1.
            tgtDetails =
                    RequestDAO
                            .getTargetDetails(req.getDestTargetGUIDs()[0]);
        }
        catch (SQLException sqle) {
            writeError("SQL error: " + sqle.getMessage());
            LOGGER.error(
                    "Failed to get depTargetName and depTargetType. "
                            + sqle);
            return false;
        }
        catch (RequestMgmtException rme) {
            writeOutput(
                    "Execution Failed: Error while retrieving target details with id "
                            + req.getDestTargetGUIDs()[0]
                            + ". Check log files for details.");
            LOGGER.error(
                    "Execution Failed: Error while retrieving target details with id "
                            + req.getDestTargetGUIDs()[0]
                            + ". Check log files for details.",
                    rme);
            return false;
        }
        // A null or one-element result cannot supply both values, so the method returns false
        // before any pool is resolved.
        if (tgtDetails == null || tgtDetails.length < 2) {
            writeError("Failed to get depTargetName and depTargetType.");
            LOGGER.error("Failed to get depTargetName and depTargetType.");
            return false;
        }
        depTargetName = tgtDetails[0];
        depTargetType = tgtDetails[1];
        // poolUUIDs stays empty unless the destination is a zone or a server pool; for any other
        // type the groups are still deleted below with an empty pool list.
        List<String> poolUUIDs = new ArrayList<String>();
        // For a zone, each pool name in it is resolved to its UUID as an oracle_vm_server_pool
        // target. A zone with pools A and B yields two UUIDs in that order, and a null or empty
        // pool list leaves poolUUIDs empty.
        if (depTargetType.equals("oracle_vm_zone")) {
            List<String> pools = null;
            try {
                pools =
                        VirtualizationUtil.getPoolNamesFromZone(depTargetName);
            }
            catch (VirtualizationException ve) {
                writeError("Failed to get Pools names from Zone "
                        + depTargetName, ve);
                LOGGER.error(
                        "Failed to get Pools names from Zone " + depTargetName,
                        ve);
                return false;
            }
            if (pools != null) {
                if (pools.size() > 0) {
                    for (String s : pools) {
                        String uuid = null;
                        try {
                            uuid =
                                    VtEntityManagerUtil.getOVMTargetUuid(
                                            s,
                                            "oracle_vm_server_pool");
                        }
                        catch (TargetException te) {
                            // One unresolved pool ends the whole method with false, so no group is
                            // deleted even if other pools were resolved.
                            writeError("Failed to get Target " + s, te);
                            LOGGER.error("Failed to get Target " + s, te);
                            return false;
                        }
                        catch (VirtualizationException ve) {
                            writeError("Failed to get Target UUID of " + s, ve);
                            LOGGER.error(
                                    "Failed to get Target UUID of " + s,
                                    ve);
                            return false;
                        }
                        poolUUIDs.add(uuid);
                    }
                }
            }
        }
        else if (depTargetType.equals("oracle_vm_server_pool")) {
            // For a server pool destination, the list holds just that pool's own UUID.
            String poolUUID = null;
            try {
                poolUUID =
                        VtEntityManagerUtil.getOVMTargetUuid(
                                depTargetName,
                                depTargetType);
            }
            catch (TargetException te) {
                writeError(
                        "Failed to get Pool Target " + depTargetName,
                        te);
                LOGGER.error(
                        "Failed to get Pool Target " + depTargetName,
                        te);
                return false;
            }
            catch (VirtualizationException ve) {
                writeError(
                        "Failed to get Pool Target UUID of " + depTargetName,
                        ve);
                LOGGER.error(
                        "Failed to get Pool Target UUID of " + depTargetName,
                        ve);
                return false;
            }
            poolUUIDs.add(poolUUID);
        }
        // now get anti-affinity groups of the root configuration node
        AssemblyDeploymentRequestConfigData configData =
                req.getRequestConfigData();
        ConfigurationNode rootConfigNode =
                configData.getRootConfigurationNode();
        if (rootConfigNode.isVirtualSystemCollection()) {
            /*
             * this is the normal anti-affinity group case. Find the anti-affinity
             * group name in this request and delete it associated with the
             * pools. do it.
             */
            VirtualSystemCollectionConfig vsc =
                    (VirtualSystemCollectionConfig) rootConfigNode
                            .getConfiguration();
            List<AffinityRuleBean> currentRules = vsc.getAffinityRules();
            if (currentRules != null && currentRules.size() > 0) {
                DeploymentManager depManager = null;
                try {
                    // The OMS write context is set for the destination target before the
                    // "deployment" manager is obtained; a failure in either step returns false
                    // before any group is deleted.
                    setOMSWriteContext(depTargetName, depTargetType);
                    EMOVMIntegrationService emOVMIntegrationService =
                            EMOVMIntegrationService.getInstance();
                    depManager =
                            (DeploymentManager) emOVMIntegrationService
                                    .getManagerById("deployment");
                }
                catch (EMOVMCommunicationServiceException e) {
                    writeError("Error setting OMS context.", e);
                    LOGGER.error("Error setting OMS context.", e);
                    return false;
                }
                // Groups are deleted in rule order. The first failure is rethrown, so groups
                // already deleted stay deleted and later ones are not attempted.
                for (AffinityRuleBean rule : currentRules) {
                    try {
                        depManager.deleteVmAntiAffinityGroup(
                                rule.getName(),
                                poolUUIDs);
                    }
                    catch (EMOVMCommunicationServiceException emovmcse) {
                        writeError(
                                "Execution Failed: Delete  Affinity Groups failed "
                                        + rule.getName(),
                                emovmcse);
                        LOGGER.error(
                                "Execution Failed: Delete  Affinity Groups failed "
                                        + rule.getName(),
                                emovmcse);
                        throw emovmcse;
                    }
                }
            }
        }
        // Also reached when the root node is not a collection or has no rules, in which case
        // nothing was deleted.
        return true;
    }
}
