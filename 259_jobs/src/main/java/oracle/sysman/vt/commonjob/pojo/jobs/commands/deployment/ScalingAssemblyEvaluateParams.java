/*
 * Computes extra job parameters for a scaling job from a ScalingRequest and stores them through
 * the command manager. Every request can get the sorted guest VM names and the parent assembly
 * request id. A ScaleUpRequest also gets the destination server, name and type, three copies of
 * the list of VMs to provision, the tier auto-scalable flag and emagent_push_required. For
 * scale-up it also registers those VMs as targets under creation, associates their NICs with the
 * deployment target, saves the config data if that changed anything, and combines the assembly and
 * tier agent push settings.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 *         The job evaluates the additional job parameters which will be needed by a scaling job.
 * 
 *         The following params are added by the job :
 *         1) gvm_names : list of gvm names that will participate in the scalein/scaleout operation.
 */

public abstract class ScalingAssemblyEvaluateParams extends
        AbstractDeploymentCommand
{

        /**
         * For scale-up requests, cmdParams must hold targetName and targetType. The method returns
         * {5, 0} when every step finishes. {4, 7} comes back for failures adding parameters,
         * target lookups and database errors. {4, 2} comes back for missing inputs, entity or null
         * property lookups, config save errors and the emagent_push_required failure.
         */
        @Override
        protected int[] executeDeploymentCommand(HashMap cmdParams,
                Request request)
        {
                // Any Request that is not a ScalingRequest raises ClassCastException here, before
                // anything is written to the job output.
                ScalingRequest req = (ScalingRequest) request;

                writeOutput("Begin Execution: Starting the evaluation of additional job parameters for request:"
                        + req.getRequestName());

                // This config data and its init metadata supply the VM names here. For scale-up
                // they also supply the tier name and the assembly config data used further down.
                ScalingRequestConfigData scalingRequestConfigData = req
                        .getRequestConfigData();

                if (scalingRequestConfigData.getInitMetadata() == null)
                {
                        writeError("Request intializating metadata is null");
                        LOGGER.error("Request intializating metadata is null");
                }

                List<String> vmNames = scalingRequestConfigData
                        .getInitMetadata().getVMNames();
                Integer assemblyRequestId = req.getParentRequestID();

                // adding assembly id
                if (assemblyRequestId == null)
                {
                        writeError("Parent Assembly Request ID is null");
                        LOGGER.error("Parent Assembly Request ID is null");
                }

                // A null or empty VM list adds neither gvm_names nor assembly_request_id.
                // Execution still continues to the scale-up part.
                if (vmNames != null && vmNames.size() > 0)
                {

                        writeOutput("List of Targets being considered for the Scaling Operation : "
                                + vmNames);

                        writeOutput("Sort in ascending order... ");

                        // The list is sorted in place, so gvm_names is ascending, e.g. [vm3, vm1,
                        // vm2] becomes [vm1, vm2, vm3]. Strings sort character by character, so
                        // vm10 comes before vm2.
                        Collections.sort(vmNames);

                        writeOutput("Sorted List of Targets being considered for the Scaling Operation  : "
                                + vmNames);

                        // Both parameters go in a single addJobParams call. A null parent request
                        // id throws on toString inside this try, lands in the catch and returns
                        // {4, 7}, rather than adding gvm_names alone.
                        try
                        {
                        	
                            // adding vm names
                            Parameter vmNamesJobParam = new Parameter(
                                    "gvm_names",
                                    vmNames.toArray(new String[0]));
                                    // adding assembly id
                                    Parameter assemblyRequestIdJobParam = new Parameter(
                                            "assembly_request_id", assemblyRequestId.toString());
                            
                            // add both vmnames and assembly id job parameters
                          
                            this.getCommandManager().addJobParams(
                                    new Parameter[] { vmNamesJobParam, assemblyRequestIdJobParam });
                        }
                        catch (Exception e)
                        {
                                // Returning here ends the method before any scale-up parameter is
                                // added.
                                writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
                                LOGGER.error(
                                        "Execution Failed: Error while adding the additional job parameters. Check log files for details.",
                                        e);
                                return new int[]
                                { 4,
                                        7 };
                        }
                }

                // Everything from here to the final return applies only to scale-up requests. Any
                // other scaling request ends with {5, 0} right after gvm_names.
                if (req instanceof ScaleUpRequest)
                {
                        // adding server name as a param
                		
                        DeploymentTarget deptarget = req
                                .getParentAssemblyDeploymentRequest()
                                .getRequestConfigData().getInitMetadata()
                                .getDeploymentTarget();
                        // deptarget is read for every scale-up request, not only for server
                        // destinations, because the NIC association step further down also needs
                        // it.
                        DeploymentTarget.TargetType depTargetType = deptarget
                                .getDestinationVirtualTargetType();
                        // serverName is added only when the destination type is oracle_vm_server,
                        // using element 0 of that target's details as the name. Any lookup or add
                        // failure returns {4, 7}.
                        if (DeploymentTarget.TargetType.oracle_vm_server
                                .equals(depTargetType))
                        {
                        		
                                try
                                {

                                        String[] tgtDetails = RequestDAO
                                                .getTargetDetails(deptarget
                                                        .getDestinationVirtualTargetGUID());
                                        String deptargetName = tgtDetails[0];
                                        Parameter param_server_name = new Parameter(
                                                "serverName",
                                                deptargetName);
                                       
                                        getCommandManager()
                                                .addJobParams(
                                                        new Parameter[]
                                                        { param_server_name });

                                }
                                catch (Exception e)
                                {
                                        writeError("Execution Failed: Error while adding the additional job parameters serverName. Check log files for details.");
                                        LOGGER.error(
                                                "Execution Failed: Error while adding the additional job parameters serverName. Check log files for details.",
                                                e);
                                        return new int[]
                                        { 4,
                                                7 };
                                }
                        }
                        // A null or empty targetName or targetType returns {4, 2}. targetName is
                        // reused below as the tier instance for the auto-scalable lookup;
                        // targetType is not read again after its check.
                        String targetName = (String) cmdParams
                                .get("targetName");
                        if (targetName == null || targetName.length() == 0)
                        {
                                writeError("Target name can not be null");
                                LOGGER.error("Target name can not be null");
                                return new int[]
                                { 4, 2 };
                        }
                        String targetType = (String) cmdParams
                                .get("targetType");
                        if (targetType == null || targetType.length() == 0)
                        {
                                writeError("Target type can not be null");
                                LOGGER.error("Target type can not be null");
                                return new int[]
                                { 4, 2 };
                        }

                        try
                        {

                                // Only the first destination GUID of the parent assembly request
                                // is used. Element 0 becomes scaleUpDestName and element 1 becomes
                                // scaleUpDestType.
                                String[] tgtDetails = RequestDAO
                                        .getTargetDetails(req
                                                .getParentAssemblyDeploymentRequest()
                                                .getDestTargetGUIDs()[0]);

                                // Null or too-short details are turned into an exception, so they
                                // share the catch below with lookup and add failures and return
                                // {4, 7}.
                                if (tgtDetails == null || tgtDetails.length < 2)
                                {
                                        throw new Exception(
                                                "Target Details obtained from Request are null or incorrect.");
                                }
                               
                                
                                Parameter param_dest_target_name = new Parameter(
                                        "scaleUpDestName",
                                        tgtDetails[0]);
                                Parameter param_dest_target_type = new Parameter(
                                        "scaleUpDestType",
                                        tgtDetails[1]);
                                       
                                // The destination name and type are added together in one call,
                                // after serverName when that was set.
                                getCommandManager().addJobParams(
                                        new Parameter[]
                                        { param_dest_target_name,
                                                param_dest_target_type });

                        }
                        catch (Exception e)
                        {
                                writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
                                LOGGER.error(
                                        "Execution Failed: Error while adding the additional job parameters. Check log files for details.",
                                        e);
                                return new int[]
                                { 4,
                                        7 };
                        }

                        // Adding product config parameters
                        List<String> vmsToBeProvisioned = ((ScaleUpRequestConfigData) scalingRequestConfigData)
                                .getVmNamesToProvision();

                        // The VMs to provision are read through a ScaleUpRequestConfigData cast of
                        // the same config data used above; any other config class raises
                        // ClassCastException.
                        writeOutput("List of Targets for Product Config : "
                                + vmsToBeProvisioned);

                        writeOutput("Sort in ascending order... ");

                        // Sorted in place, so the creation-list entities, the logged names and all
                        // three list parameters built below share the same ascending order.
                        Collections.sort(vmsToBeProvisioned);

                        writeOutput("Sorted List of Targets for Product Config : "
                                + vmsToBeProvisioned);

                        // One oracle_vm_guest entity is built per VM to provision; entities[i]
                        // matches position i of the sorted list.
                        OracleVmTargetManageableEntity[] entities = new OracleVmTargetManageableEntity[vmsToBeProvisioned
                                .size()];

                        for (int i = 0; i < vmsToBeProvisioned.size(); i++)
                        {

                                entities[i] = new OracleVmTargetManageableEntity(
                                        "oracle_vm_guest",
                                        vmsToBeProvisioned.get(i));

                        }

                        // Only the guest VMs are added to the creation list

                        try
                        {
                                // Registering targets under creation is the one non-fatal step. A
                                // SQLException is logged as a warning, the affected names are
                                // written to the output, and the job continues. Only SQLException
                                // is caught here.
                                VtEntityManagerUtil.addTargetsToCreationList(
                                        entities, getConnection());

                                // The success message lists the sorted names to both the job
                                // output and the log.
                                writeOutput("Added following targets under NYM Targets Under Creation : "
                                        + vmsToBeProvisioned);
                                LOGGER.info("Added following targets under NYM Targets Under Creation : "
                                        + vmsToBeProvisioned);
                        }
                        catch (SQLException sqe)
                        {

                                StringBuffer targetsLogged = new StringBuffer();

                                // Joins the names with a trailing comma, e.g. [vm1, vm2] gives
                                // "vm1,vm2,".
                                for (int i = 0; i < vmsToBeProvisioned.size(); i++)
                                {
                                        targetsLogged.append(vmsToBeProvisioned
                                                .get(i)
                                                + ",");
                                }

                                // The exception itself goes only to the log; the job output just
                                // points there and lists the names that were not registered.
                                LOGGER.warn(
                                        "Non-fatal Exception encountered.",
                                        sqe);

                                writeOutput("Non-fatal Exception encountered.Check OMS log for more details.");

                                LOGGER.warn("The following targets will not appear in Targets Under Creation: "
                                        + targetsLogged.toString());

                                writeOutput("The following targets will not appear in Targets Under Creation: "
                                        + targetsLogged.toString());
                        }

                        // Calculate whether to push agent on scaled up VMs
                        Boolean pushAgentOnScaleUpVMs = Boolean.FALSE;
                        // All three agent push flags start FALSE and can only become TRUE inside
                        // the non-empty VM list branch below.
                        Boolean pushAgentOnAssemblyInstance = Boolean.FALSE;
                        Boolean pushAgentOnTierInstance = Boolean.FALSE;
                        // tierName comes from the init metadata and is compared with configuration
                        // node target names in the agent push scan below. The auto-scalable lookup
                        // uses targetName from cmdParams instead.
                        String tierName = scalingRequestConfigData
                                .getInitMetadata().getTierInstanceName();

                        writeOutput("--------------------------Set Job Params GVMS_FOR_PRODUCT_CONFIG,GVMS_FOR_AGENT_PUSH,PARAM_GVM_NAME_LIST,IS_TIER_AUTO_SCALABLE---------------------------");

                        // Add job parameters for product configuration, agent push,
                        // deletion check on failure and tier auto scalability
                        if (vmsToBeProvisioned != null
                                && vmsToBeProvisioned.size() != 0)
                        {
                        // Add job parameter for product configuration.
                      
                        Parameter param_gvms_for_product_config = new Parameter(
                                "gvms_for_product_config",
                                vmsToBeProvisioned
                                        .toArray(new String[vmsToBeProvisioned
                                                .size()]));
                        writeOutput("GVMS_FOR_PRODUCT_CONFIG : "+vmsToBeProvisioned);
                        // Add job parameter for agent push.
                       
                        Parameter param_gvms_for_agent_push = new Parameter(
                                "gvms_for_agent_push",
                                vmsToBeProvisioned
                                        .toArray(new String[vmsToBeProvisioned
                                                .size()]));
                        writeOutput("GVMS_FOR_AGENT_PUSH : "+vmsToBeProvisioned);
                        // gvm_name_list, like the two parameters above, is built from its own
                        // toArray copy of the same sorted list, so all three hold identical
                        // contents. None of them is added until the auto-scalable lookup succeeds.
                        Parameter param_gvms_for_deletion_check_on_failure = new Parameter(
                                "gvm_name_list",
                                vmsToBeProvisioned
                                        .toArray(new String[vmsToBeProvisioned
                                                .size()]));
                        writeOutput("PARAM_GVM_NAME_LIST : "+vmsToBeProvisioned);
                        // autoScalableTier stays null only until the lookup below either sets it
                        // or returns.
                        Parameter autoScalableTier = null;
                        boolean autoScalable = false;
                        try{
                                // A null property returns {4, 2} after only a log warning, with
                                // nothing written to the job output.
                                Boolean val = ScalingRequestUtil.getTierInstanceAutoScalableProperty(targetName);
                                if(val == null){
                                        // Must have value. If no value then should return 
                                        LOGGER.warn("Property auto scalable in tier instance "+targetName+" does not have any value.");
                                        return new int[]
                                                                        { 4, 2 };
                                }
                                autoScalable=val;
                                // Once the lookup returns a value, isTierAutoScalable is always
                                // set to "true" or "false", so the parameter array added below has
                                // no null element.
                                if(autoScalable){
                                        autoScalableTier = new Parameter(
                                "isTierAutoScalable"
                                , "true");
                                        writeOutput("IS_TIER_AUTO_SCALABLE : true");
                                }else{
                                        autoScalableTier = new Parameter(
                                                "isTierAutoScalable"
                                                , "false");
                                                        writeOutput("IS_TIER_AUTO_SCALABLE : false");
                                }
                        }catch(SQLException sqe){
                                // SQLException returns {4, 7}; InvalidEntityException and
                                // EntityException both return {4, 2}. In each case none of the
                                // four parameters has been added yet.
                                writeError("Failed to extract existing tier information ["+sqe.getMessage()+"]");
                                LOGGER.error("Failed to extract existing tier information",sqe);
                                return new int[]
                                                               { 4, 7 };
                        }catch(InvalidEntityException iee){
                                writeError("Failed to extract existing tier information ["+iee.getMessage()+"]");
                                LOGGER.error("Failed to extract existing tier information",iee);
                                return new int[]
                                                               { 4, 2 };
                        }catch(EntityException ee){
                                writeError("Failed to extract existing tier information ["+ee.getMessage()+"]");
                                LOGGER.error("Failed to extract existing tier information",ee);
                                return new int[]
                                                               { 4, 2 };
                        }
                        try
                        {
                                // The three VM list parameters and isTierAutoScalable are added
                                // together in one call; a failure returns {4, 7}.
                                getCommandManager()
                                        .addJobParams(
                                                new Parameter[]
                                                { param_gvms_for_product_config,
                                                        param_gvms_for_agent_push,
                                                        param_gvms_for_deletion_check_on_failure,
                                                        autoScalableTier});
                        }
                        catch (Exception e)
                        {
                                writeError("Execution Failed: Error while adding the additional job parameters. Check log files for details.");
                                LOGGER.error(
                                        "Execution Failed: Error while adding the additional job parameters. Check log files for details.",
                                        e);
                                return new int[]
                                { 4,
                                        7 };
                        }

                        //Find whether 'agent push' is selected for the entire assembly
                        if(req.getParentAssemblyDeploymentRequest().getRequestConfigData().isAgentPushOperationAllowed()){
                                // The assembly-level agent push setting is read from the parent
                                // assembly deployment request's config data, not from the scaling
                                // request.
                                pushAgentOnAssemblyInstance = Boolean.TRUE;
                        }
                        // Find whether agent push is selected at the tier instance level
                        // Tier instance is a reference to the specific Virtual System Collection that is being scaled.
                        AssemblyDeploymentRequestConfigData assemblyData = scalingRequestConfigData
                                .getAssemblyDeploymentRequestConfigData();
                        // Tier settings come from the assembly config data carried inside the
                        // scaling request's own config data, unlike the assembly-level flag read
                        // above.
                        ConfigurationNode rootConfigNode = assemblyData
                                .getRootConfigurationNode();

                        // Compile the list of all the virtual systems and set the
                        // network deptarget info
                        VirtualSystemConfig vsConfig = null;
                        // The map is keyed by VM name and filled by addToMap from the root
                        // configuration node. The loop below looks up each VM to provision in it.
                        Map<String, VirtualSystemConfig> virtualMachines = new HashMap<String, VirtualSystemConfig>();
                        addToMap(rootConfigNode, virtualMachines);
                        try{                            
                                boolean modified = false;
                                // Every VM is processed even after one reports a change, because
                                // modified only collects true results. A name with no entry in the
                                // map gives a null vsConfig; the resulting exception is caught
                                // below and returns {4, 2}.
                                for(String vmName: vmsToBeProvisioned){
                                        vsConfig = virtualMachines.get(vmName);
                                        // Each VM's network config is passed with the deployment
                                        // target read earlier, and the call reports whether it
                                        // changed anything.
                                        boolean modified_tmp = associatedNicsToNetworkProfileNetwork(vsConfig.getNetworkConfig(),deptarget);
                                        if(modified_tmp) modified = true;
                                }
                                // The config data is written once for the whole request, and only
                                // if at least one NIC association reported a change. Any failure
                                // while saving also returns {4, 2}.
                                if(modified){
                                        writeOutput("Request config data may have been modified... updating the config data in repository.");
                                        RequestManager reqMngr = RequestManager.getInstance();
                                        reqMngr.updateRequestConfigData(request.getRequestId(), request.getRequestConfigData());
                                        writeOutput("Request config data successfully updated.");
                                }                               
                        }catch(Exception e){
                                writeError("Execution Failed: Error while update request,Check log files for details.");
                                LOGGER.error("Execution Failed: Error while update request,Check log files for details.",e);
                                return new int[]
                                                               { 4,
                                                                                       2 };
                        }
                        
                        // A null root skips the tier scan and leaves pushAgentOnTierInstance
                        // FALSE.
                        if (rootConfigNode != null)
                        {

                                // A virtual system collection is searched child by child, while a
                                // root that is a single virtual system is checked on its own. A
                                // node counts only if it is a master configuration with a non-null
                                // configuration whose target name equals tierName.
                                if (rootConfigNode.isVirtualSystemCollection())
                                {
                                        if (rootConfigNode
                                                .getChildConfigurationNodes() != null)
                                        {

                                                // Each child entry is checked regardless of its map
                                                // key; only the node itself is inspected.
                                                Map<String, ConfigurationNode<BaseConfiguration>> childConfigNodeMap = rootConfigNode
                                                        .getChildConfigurationNodes();
                                                for (Map.Entry<String, ConfigurationNode<BaseConfiguration>> confNodeEntry : childConfigNodeMap
                                                        .entrySet())
                                                {
                                                        ConfigurationNode<BaseConfiguration> configNode = confNodeEntry
                                                                .getValue();
                                                        if (configNode
                                                                .isMasterConfiguration()
                                                                && configNode
                                                                        .getConfiguration() != null
                                                                && configNode
                                                                        .getConfiguration()
                                                                        .getTargetName()
                                                                        .equals(
                                                                                tierName))
                                                        {
                                                                VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig) configNode
                                                                        .getConfiguration();
                                                                if (virtualSystemMasterConfig
                                                                        .getBasicConfig()
                                                                        .isAgentPushEnabled())
                                                                {
                                                                        // The scan stops at the first matching child with
                                                                        // agent push enabled. A matching child without agent
                                                                        // push does not stop the loop, so a later match can
                                                                        // still set the flag.
                                                                        pushAgentOnTierInstance = Boolean.TRUE;
                                                                        break;
                                                                }
                                                        }
                                                }

                                        }

                                }
                                else if (rootConfigNode.isVirtualSystem())
                                {

                                        // For a single virtual system root the same three
                                        // conditions apply, and agent push on that node alone
                                        // decides the tier flag.
                                        if (rootConfigNode
                                                .isMasterConfiguration()
                                                && rootConfigNode
                                                        .getConfiguration() != null
                                                && rootConfigNode
                                                        .getConfiguration()
                                                        .getTargetName()
                                                        .equals(tierName))
                                        {

                                                VirtualSystemMasterConfig virtualSystemMasterConfig = (VirtualSystemMasterConfig) rootConfigNode
                                                        .getConfiguration();
                                                if (virtualSystemMasterConfig
                                                        .getBasicConfig()
                                                        .isAgentPushEnabled())
                                                {
                                                        pushAgentOnTierInstance = Boolean.TRUE;
                                                }

                                        }
                                }

                        }

                        // Both levels must allow agent push. For example, assembly TRUE with tier
                        // FALSE, or a tier that matched no node, leaves pushAgentOnScaleUpVMs
                        // FALSE.
                        if (pushAgentOnAssemblyInstance
                                && pushAgentOnTierInstance)
                        {
                                pushAgentOnScaleUpVMs = Boolean.TRUE;
                        }
                }
                        // Set emagent_push_required for the scaled up
                        // VMs(VMs that were created)
                        writeOutput("Agent Push Enabled Flag on Assembly Instance : "
                                + pushAgentOnAssemblyInstance);
                        writeOutput("Agent Push Enabled Flag on Tier "
                                + tierName + " : " + pushAgentOnTierInstance);
                        writeOutput("Agent Push Enabled Flag on Scaled Up VMs (only those that got created) : "
                                + pushAgentOnScaleUpVMs);
                        
                        try
                        {
                                // emagent_push_required is set for every scale-up request,
                                // including one with no VMs to provision, where it is "false".
                                // Unlike the addJobParams failures above, a failure here returns
                                // {4, 2}.
                                super
                                        .addScalarParam(
                                                "emagent_push_required",
                                                pushAgentOnScaleUpVMs
                                                        .toString());

                        }
                        catch (Exception e)
                        {
                                writeError("Execution Failed: Error while adding the additional job parameters: param_enagent_push_required. Check log files for details.");
                                LOGGER.error(
                                        "Execution Failed: Error while adding the additional job parameters: param_enagent_push_required. Check log files for details.",
                                        e);
                                return new int[]
                                { 4,
                                        2 };
                        }

                }

                // Reached by non-scale-up requests right after gvm_names, and by scale-up requests
                // once emagent_push_required is set.
                return new int[]
                { 5, 0 };

        }
}
