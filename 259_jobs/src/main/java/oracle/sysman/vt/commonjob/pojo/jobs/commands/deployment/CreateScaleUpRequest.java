/*
 * Validates a scale-up command's parameters, decides which VMs of a tier instance to start, and
 * records a scheduled scale-up request for them. After checking targetName, targetType and
 * vms_to_scale, it reads the tier's VM status rows and the tier's maximum instance count. It then
 * picks VMs that are down and, when those are too few, VMs named in the tier's initial deployment
 * request. Picked VMs that are not status-0 guests in the target's topology are also listed for
 * provisioning. The request is then saved, marked SCHEDULED against the current job, and its id
 * published as the request_id parameter.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.request.impl.RequestManagerImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class CreateScaleUpRequest extends CreateScalingRequest {
    private static final String PARAM_VMS_TO_SCALE = "vms_to_scale";

    @Override
    protected int[] executeVTCommand(HashMap cmdParams) {
        // The context must be set first, because the topology and status lookups below read their
        // connection from VirtualizationContext.getContext().
        VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

        String targetName = (String) cmdParams.get("targetName");
        if (targetName == null || targetName.length() == 0) {
            writeError("Target name can not be null");
            LOGGER.warn("Target name can not be null");
            // Every validation failure here writes the error and returns {4, 2} before any
            // repository lookup.
            return new int[] { 4, 2 };
        }

        String targetType = (String) cmdParams.get("targetType");
        if (targetType == null || targetType.length() == 0) {
            writeError("Target type can not be null");
            LOGGER.warn("Target type can not be null");
            return new int[] { 4, 2 };
        }

        String vmsToScaleStr = (String) cmdParams.get("vms_to_scale");
        if (vmsToScaleStr == null || vmsToScaleStr.length() == 0) {
            writeError("VMs to Scale can not be empty");
            LOGGER.warn("VMs to Scale can not be empty");
            return new int[] { 4, 2 };
        }
        int vmsToScale = -1;
        try {
            // Negative or zero counts parse fine and are not rejected here.
            vmsToScale = Integer.parseInt(vmsToScaleStr);
        } catch (NumberFormatException nfe) {
            writeError("Invalid number of vms " + vmsToScaleStr);
            LOGGER.warn("Invalid number of vms " + vmsToScaleStr);
            return new int[] { 4, 2 };
        }

        List<String> vmsToScaleUp = new ArrayList<String>();
        List<String> vmsToProvision = new ArrayList<String>();

        try {
            int maxNumOfInst = ScalingRequestUtil.getTierInstanceMaxInstancesProperty(targetName);

            Map<String, Integer> tierVms = getVMsForTierInstance(targetName);
            List<String> scaleUppableVMs = getVMsForScaleUpForTierInstance(tierVms);

            // VMs already running (tier size minus down VMs) plus the requested count must not
            // exceed the maximum; e.g. 5 tier VMs with 2 down and vms_to_scale 3 gives 3 + 3 = 6,
            // which is rejected when the maximum is 5.
            if (((tierVms.size() - scaleUppableVMs.size()) + vmsToScale) > maxNumOfInst) {
                writeError("Tier instance " + targetName + " can not be scaled up,  maximum number of instances: "
                        + maxNumOfInst + ", number of vm's that can be scaled up " + scaleUppableVMs.size()
                        + ", number to vm's to scale up " + vmsToScale);
                LOGGER.warn("Tier instance " + targetName + " can not be scaled up,  minimum number of instances: "
                        + maxNumOfInst + ", number of vm's that can be scaled up " + scaleUppableVMs.size()
                        + ", number to vm's to scale up " + vmsToScale);
                return new int[] { 4, 2 };
            }

            // When fewer VMs are down than requested, all down VMs are taken and the shortfall
            // must come from the initial deployment request, which is allowed only for
            // auto-scalable tiers; e.g. 2 down and 3 requested takes both down VMs plus one
            // request VM.
            if (scaleUppableVMs.size() < vmsToScale) {
                // we can start all the vm's that are down.
                // lets see if we will need to provision some
                int numOfVmsAdded = 0;

                // Check for autoscalable or not
                Boolean isAutoScalable = ScalingRequestUtil.getTierInstanceAutoScalableProperty(targetName);
                // A null property value is rejected the same way as false.
                if (!Boolean.TRUE.equals(isAutoScalable)) {
                    writeError("Tier instance " + targetName + " is not auto scalable");
                    LOGGER.warn("Tier instance " + targetName + " is not auto scalable");
                    return new int[] { 4, 2 };
                }

                for (String vm : scaleUppableVMs) {
                    vmsToScaleUp.add(vm);
                    numOfVmsAdded++;
                }

                // Request VMs already present in the tier are skipped, so only VMs the tier does
                // not yet list are added; the count check stops the loop once exactly vmsToScale
                // names are collected.
                List<String> requestVMs = getVMsNameFromRequest(targetName);
                for (String vm : requestVMs) {
                    if (tierVms.keySet().contains(vm)) {
                        continue;
                    }
                    vmsToScaleUp.add(vm);
                    numOfVmsAdded++;
                    if (numOfVmsAdded == vmsToScale) {
                        break;
                    }
                }
            } else {
                // Enough VMs are down: only the requested number of them is started.
                for (String vm : scaleUppableVMs) {
                    // Down VMs come in the iteration order of the tier's HashMap, so which of them
                    // are started is not determined by name.
                    if (vmsToScaleUp.size() >= vmsToScale) break;
                    vmsToScaleUp.add(vm);
                }
            }

            // Reached when the initial request names too few extra VMs to cover the shortfall.
            if (vmsToScaleUp.size() < vmsToScale) {
                writeError("Tier instance " + targetName + " can not be scaled up,  vm's available to scale up "
                        + vmsToScaleUp.size() + ", number of vm's to scale up " + vmsToScale);
                LOGGER.warn("Tier instance " + targetName + " can not be scaled up,  vm's available to scale up "
                        + vmsToScaleUp.size() + ", number of vm's to scale up " + vmsToScale);
                return new int[] { 4, 2 };
            }

            // Collects guests directly below the target in its topology whose status is 0; the
            // TreeSet keeps the names sorted and unique.
            Set<String> startableVMsSet = new TreeSet<String>();
            AssocInstance[] assocs = SystemManager.getInstance().getSystemTopology(
                    VirtualizationContext.getContext().getConnection(), targetName, targetType, false, 0L, false);
            for (AssocInstance ai : assocs) {
                // Only associations whose source is the tier instance itself are considered.
                if (ai.getSource().getName().equals(targetName)) {
                    if (ai.getDestination().getType().equals("oracle_vm_guest")) {
                        int status = VtEntityManagerUtil.getTargetStatus(ai.getDestination().getName(), ai
                                .getDestination().getType(), VirtualizationContext.getContext().getConnection());
                        if (status == 0)
                            startableVMsSet.add(ai.getDestination().getName());
                    }
                }
            }

            // Any chosen VM that is not in that set, such as a request VM with no status-0 guest
            // under the target, goes to the provisioning list; the others are only started.
            for (String vmName : vmsToScaleUp) {
                if (!startableVMsSet.contains(vmName)) {
                    vmsToProvision.add(vmName);
                }
            }

        } catch (RequestMgmtException rme) {
            writeError("Failed to extract existing tier information [" + rme.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", rme);
            return new int[] { 4, 7 };
        } catch (SQLException sqe) {
            writeError("Failed to extract existing tier information [" + sqe.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", sqe);
            return new int[] { 4, 7 };
        } catch (InvalidEntityException iee) {
            writeError("Failed to extract existing tier information [" + iee.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", iee);
            return new int[] { 4, 2 };
        } catch (EntityException ee) {
            writeError("Failed to extract existing tier information [" + ee.getMessage() + "]");
            LOGGER.warn("Failed to extract existing tier information", ee);
            return new int[] { 4, 2 };
        }

        try {
            ScaleUpRequestManager scaleUpReqMgr = ScaleUpRequestManager.getInstance();
            // The request is named from SCALE_UP plus a timestamp and owned by the job owner; its
            // init metadata carries the tier name and the chosen VMs.
            ScaleUpRequest req = scaleUpReqMgr.initScaleUpRequest(generateRequestName(RequestType.SCALE_UP), null, "SSA",
                    getCommandManager().getJobOwner(), new ScalingRequestInitMetadata(targetName, vmsToScaleUp));
            req.getRequestConfigData().setVmNamesToProvision(vmsToProvision);
            req.setLifeTime(VtServiceUtil.createLifeTime(null, null, null));

            RequestManagerImpl reqMgr = (RequestManagerImpl) RequestManager.getInstance();
            // saveRequest supplies the id that the status update then uses to tie the request to
            // this job's id and name.
            Integer reqId = reqMgr.saveRequest(req);
            reqMgr.updateRequestAfterProcessing(Request.RequestStatus.SCHEDULED, getCommandManager().getJobId(), null,
                    getCommandManager().getJobName(), reqId);
            // Exposes the new request id as the job's scalar request_id parameter.
            addScalarParam("request_id", reqId.toString());
        } catch (SQLException sqe) {
            writeError("Failed to add request_id parameter [" + sqe.getMessage() + "]");
            LOGGER.error("Failed to add request_id parameter", sqe);
            return new int[] { 4, 7 };
        } catch (RequestMgmtException rme) {
            writeError("Failed to create request [" + rme.getMessage() + "]");
            LOGGER.error("Failed to create request", rme);
            return new int[] { 4, 7 };
        }

        // Errors while creating or saving the request are written out and return {4, 7};
        // otherwise the command returns {5, 0}.
        return new int[] { 5, 0 };
    }
}
