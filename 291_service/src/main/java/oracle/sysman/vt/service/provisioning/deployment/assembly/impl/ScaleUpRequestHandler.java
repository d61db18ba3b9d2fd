/*
 * Handles scale-up requests for an assembly deployment: it builds the request object, checks the
 * request name, stores credentials, reserves guest target names, optionally submits the deployment
 * job, and on delete releases those names. The three processing modes choose what credential work
 * is done: CREATE stores credentials, DELETE removes them, and RECREATE loads them back into the
 * config. The credential work for the whole configuration tree is handed to
 * AssemblyDeploymentRequestHandler. Stored requests are rebuilt from their serialized config
 * bytes, and plans from Base64-encoded config bytes.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemMasterConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.common.VtServiceProvisioningUtil;
import oracle.sysman.vt.service.provisioning.deployment.assembly.util.ScalingRequestUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.VMBasicConfigImpl;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class ScaleUpRequestHandler extends ScalingRequestHandler {
    private static final Logger LOGGER = Logger.getLogger(ScaleUpRequestHandler.class);
    /**
     * Mode strings passed through to the credential handling; equals() comparisons mean any other
     * value does nothing there.
     */
    private static final String PROCESSING_MODE_CREATE = "CREATE";
    private static final String PROCESSING_MODE_DELETE = "DELETE";
    private static final String PROCESSING_MODE_RECREATE = "RECREATE";


    /**
     * Builds a new in-memory request whose type is fixed to SCALE_UP by the ScaleUpRequestImpl
     * constructor.
     */
    @Override
    public ScaleUpRequest createRequestObject(String requestName, String description,
                                              String creatingApplication, String createdBy) {
        return new ScaleUpRequestImpl(requestName, description, creatingApplication, createdBy);
    }

    /**
     * Job type and description returned to the base handler for the scale-up deployment job.
     */
    @Override
    protected String getJobType() {
        return "ScaleUpAssembly";
    }

    @Override
    protected String getJobDescription() {
        return "Scale Up Assembly Job";
    }

    /**
     * In CREATE mode it keeps the credential store in step with the clear root password: an
     * existing credential is replaced only when its stored password differs from the current one,
     * and otherwise a new credential is saved if a password is present. DELETE removes the
     * referenced credential, and RECREATE copies the stored password back into the config.
     */
    private void manageRootPassword(VMBasicConfigImpl basicConfig, String processingMode) throws Exception {
        if (PROCESSING_MODE_CREATE.equals(processingMode)) {
            if (basicConfig.getRootPasswordCredRefGUID() != null) {
                // see if password has been changed, if yes create a new credRef.
                String clearPass = VtServiceProvisioningUtil.fetchPasswordForGuid(basicConfig.getRootPasswordCredRefGUID());
                String rootPwd = basicConfig.getRootPassword();
                // If either password is null, nothing changes and the existing credential
                // reference is kept.
                if ((clearPass != null) && (rootPwd != null)) {
                    if (!clearPass.equals(rootPwd)) {
                        // The old entry is deleted before the new one is saved, and the GUID is
                        // then swapped so that the config points at the new entry.
                        VtServiceProvisioningUtil.deleteCredentialInfo(basicConfig.getRootPasswordCredRefGUID());
                        String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(rootPwd);
                        basicConfig.setRootPasswordCredRefGUID(credGUID);
                    }
                }
            } else {
                String rootPwd = basicConfig.getRootPassword();
                if (rootPwd != null) {
                    String credGUID = VtServiceProvisioningUtil.saveCredentialInfo(rootPwd);
                    basicConfig.setRootPasswordCredRefGUID(credGUID);
                }
            }
        } else if(PROCESSING_MODE_DELETE.equals(processingMode)) {
            if (basicConfig.getRootPasswordCredRefGUID() != null) {
                VtServiceProvisioningUtil.deleteCredentialInfo(basicConfig.getRootPasswordCredRefGUID());
            }
        } else if (PROCESSING_MODE_RECREATE.equals(processingMode)) {
            if (basicConfig.getRootPasswordCredRefGUID() != null) {
                // If the store lookup fails, the error is swallowed, so reloading a request still
                // succeeds, just without the root password.
                try {
                    String clearPass = VtServiceProvisioningUtil.fetchPasswordForGuid(basicConfig.getRootPasswordCredRefGUID());
                    basicConfig.setRootPassword(clearPass);
                } catch (EMCredentialException e) {
                    // ignored: the password stays unset
                }
            }
        }
    }

    private void processVSConfigNode(ConfigurationNode configNode, String processingMode) throws Exception {
        if (configNode.isMasterConfiguration()) {
            VirtualSystemMasterConfig masterConfig = (VirtualSystemMasterConfig) configNode.getConfiguration();
            VMBasicConfigImpl basicConfig = (VMBasicConfigImpl) masterConfig.getBasicConfig();
            manageRootPassword(basicConfig, processingMode);

            for(VirtualSystemConfig refConfig : masterConfig.getRefVmConfigs()){
                if(refConfig.isFollowsMaster()){
                    continue;
                }
                VMBasicConfigImpl refBasicConfig = (VMBasicConfigImpl) refConfig.getBasicConfig();
                manageRootPassword(refBasicConfig, processingMode);
            }

        } else{
            VirtualSystemConfig config = (VirtualSystemConfig) configNode.getConfiguration();
            VMBasicConfigImpl basicConfig = (VMBasicConfigImpl) config.getBasicConfig();
            manageRootPassword(basicConfig, processingMode);
        }
    }

    /**
     * Finds the virtual system config for a particular Gvm below the given node.
     * Only the first child node is searched.
     *
     * @param configNode - Root node
     * @param gvmName    - name of the Gvm
     * @return VirtualSystemConfig
     */
    private VirtualSystemConfig getRelevantVM(ConfigurationNode<BaseConfiguration> configNode, String gvmName) {
        if (configNode.isVirtualSystem()) {
            if (!configNode.isMasterConfiguration()) {
                return (VirtualSystemConfig) configNode.getConfiguration();
            } else {
                List<VirtualSystemConfig> refVMs = ((VirtualSystemMasterConfig) configNode.getConfiguration()).getRefVmConfigs();
                for (VirtualSystemConfig refVM : refVMs) {
                    if (refVM.getTargetName().equals(gvmName)) {
                        return refVM;
                    }
                }
            }
        } else {
            for (Iterator iterator = configNode.getChildConfigurationNodes().values().iterator(); iterator.hasNext(); ) {
                ConfigurationNode<BaseConfiguration> subConfigNode = (ConfigurationNode) iterator.next();
                return getRelevantVM(subConfigNode, gvmName);
            }
        }
        return null;
    }

    /**
     * Process config data at runtime based on the processing mode.
     *
     * @param request        request
     * @param processingMode type of operation
     * @throws Exception if any exception occurs while processing the request.
     */
    private void processRequestForAction(Request request,
                                         String processingMode)
            throws Exception {
        processRequestForActionWithTargetFilter(request, processingMode, null);
    }


    /**
     * Process config data at runtime based on the processing mode.
     *
     * @param request             request
     * @param processingMode      type of operation
     * @param targetNamesToProcess names of the targets to process, or null for all
     * @throws Exception if any exception occurs while processing the request.
     */
    private void processRequestForActionWithTargetFilter(Request request,
                                         String processingMode, List<String> targetNamesToProcess)
            throws Exception {

        // The cast requires scale-up config data; the assembly config it wraps carries both the
        // agent config and the root configuration node.
        ScaleUpRequestConfigData reqConfig =
                (ScaleUpRequestConfigData) request.getRequestConfigData();

        AssemblyDeploymentRequestConfigData configData = reqConfig.getAssemblyDeploymentRequestConfigData();


        // The agent install-user credential is handled only when an agent config exists, and the
        // requesting application is passed along with it.
        if (configData.getEmAgentConfig() != null) {
            AssemblyDeploymentRequestHandler.manageInstallUserCred(
                    configData.getEmAgentConfig(), processingMode, request.getRequestingApplication());
        }

        // The whole configuration tree is processed. A null filter, as passed by
        // processRequestForAction, means every target; a name list limits the work to those
        // targets.
        AssemblyDeploymentRequestHandler.processRequestForActionWithTargetFilter(
                configData.getRootConfigurationNode(),
                processingMode,
                targetNamesToProcess);

    }

    /**
     * Both name checks run before any credential is stored, so an invalid name throws without
     * leaving saved credentials behind.
     */
    @Override
    protected void preProcessRequest(Request request) throws Exception {

        String requestName = request.getRequestName();
        // "256" is only the message argument; the actual length check is done inside
        // DeploymentUtil.
        final String[] requestNameParam = {"256"};
        if (DeploymentUtil.isRequestNameTooLong(requestName)) {
            //request name is too long
            throw new RequestMgmtException(1052,
                    "Request Name is too long. maximum of {0} characters are allowed.",
                    requestNameParam);
        }
        if(!DeploymentUtil.isMatchRequestNamePattern(requestName)) {
            throw new RequestMgmtException(1055,
                    "Request Name can only contain Alpha Numeric characters i.e. A-Za-z0-9_-:.#@+",
                    null);

        }
        // Stores the credentials only after validation, in CREATE mode.
        processRequestForAction(request, PROCESSING_MODE_CREATE);
    }

    /**
     * Acts only when the request lists VM names. It removes credentials for just those targets,
     * then, for a tier that is not auto-scalable, deletes the reserved guest targets that
     * processRequest created.
     */
    @Override
    protected void cleanUpPostDeleteRequest(Request request) throws Exception {
        ScaleUpRequestConfigData reqConfig = (ScaleUpRequestConfigData) request.getRequestConfigData();

        AssemblyDeploymentRequestConfigData configData = reqConfig.getAssemblyDeploymentRequestConfigData();
        ArrayList<OracleVmTargetManageableEntity> entities = new ArrayList<>();

        List<String> vmsToProvisionNames = reqConfig.getVmNamesToProvision();
        if (vmsToProvisionNames != null) {

            processRequestForActionWithTargetFilter(request, PROCESSING_MODE_DELETE, vmsToProvisionNames);

            String parentTierName = reqConfig.getInitMetadata().getTierInstanceName();
            boolean autoScalable = false;
            try {
                Boolean val = ScalingRequestUtil.getTierInstanceAutoScalableProperty(parentTierName);
                // A missing auto-scalable value raises error 1211. That is not a SQLException, so
                // it escapes the catch below unchanged.
                if(val ==  null) {
                    throw new RequestMgmtException(1211, "Error while reserving target names", null);

                }
                autoScalable = val;


                // reserved target names are only released for tiers that are not auto scalable
                if (autoScalable==false)
                {
                     // Rebuilds the same oracle_vm_guest entities that processRequest reserved,
                     // one per name.
                     String targetType  = "oracle_vm_guest" ;
                    for (String targetName : vmsToProvisionNames) {
                        entities.add(new OracleVmTargetManageableEntity(targetType, targetName));
                    }

                    // Uses the context's shared connection. A SQLException from any deletion
                    // becomes error 1009 carrying the request id, and the remaining deletions are
                    // skipped.
                    Connection conn = VirtualizationContext.getContext().getConnection();
                    OracleVmTargetManageableEntity entity;
                    for (int i = 0; (entities != null) && i < entities.size(); i++) {
                        entity = entities.get(i);
                         VtEntityManagerUtil.deleteNYM(entity, conn);
                    }
                }
            } catch (SQLException e) {
                throw new RequestMgmtException(1009, "Error while deleting the request with Id {0}. Please check logs for details.", new Object[] {request.getRequestId()});
            }

        }

    }


    /**
     * Returns null for a null request. Otherwise it reserves guest target names for a tier that is
     * not auto-scalable, hands their ownership to the request creator, and submits the deployment
     * job only when submitJob is true.
     */
    @Override
    public Request processRequest(Request request, boolean submitJob) throws Exception {

        if (request != null) {
            try {
                RequestImpl reqImpl = (RequestImpl) request;
                ScaleUpRequestConfigData reqConfig = (ScaleUpRequestConfigData) reqImpl.getRequestConfigData();

                AssemblyDeploymentRequestConfigData configData = reqConfig.getAssemblyDeploymentRequestConfigData();
                ArrayList<OracleVmTargetManageableEntity> entities = new ArrayList<>();


                List<String> vmsToProvisionNames = reqConfig.getVmNamesToProvision();
                if (vmsToProvisionNames != null) {
                    String parentTierName = reqConfig.getInitMetadata().getTierInstanceName();
                    boolean autoScalable = false;
                    try {
                        // Any failure here, including a null property value, is reported as error
                        // 1211, and the original cause is dropped.
                        Boolean val = ScalingRequestUtil.getTierInstanceAutoScalableProperty(parentTierName);
                        if(val ==  null) {
                            throw new RequestMgmtException(1211, "Error while reserving target names", null);
                        }
                        autoScalable = val;
                    }
                    catch(Exception iee) {
                        throw new RequestMgmtException(1211, "Error while reserving target names", null);
                    }


                    // target names are only reserved for tiers that are not auto scalable
                    if (autoScalable==false)
                    {
                        String targetType  = "oracle_vm_guest" ;
                        for (String targetName : vmsToProvisionNames) {
                            entities.add(new OracleVmTargetManageableEntity(targetType, targetName));

                        }

                    }
                }

                // The array is sized to the entity count. With zero entities the reservation block
                // below is skipped, but the manager lookup and connection fetch still run.
                OracleVmTargetManageableEntity[] entitiesArray = new OracleVmTargetManageableEntity[entities.size()];

                try {
                    // The first element of the target details for the manager GUID is used as the
                    // manager name when the entities are created.
                    String manager = RequestDAO.getTargetDetails(reqImpl.getOvmManagerGUID())[0];
                    Connection conn = VirtualizationContext.getContext().getConnection();

                    if (entitiesArray !=null && entitiesArray.length > 0) {
                        ArrayList<OracleVmTargetManageableEntity> failed = VtEntityManagerUtil.createNYMEntities(entities.toArray(entitiesArray), manager, "oracle_vm_manager", conn);
                        // A null result or any failed entity aborts with 1211 before ownership
                        // changes or job submission.
                        if (failed == null || failed.size() > 0) {
                            throw new RequestMgmtException(1211, "Error while reserving target names", null);
                        } else {
                                LOGGER.info("NYMs created. Start process to change target owner to the Request created by user :: " + reqImpl.getCreatedBy(), null);
                                // Each reserved entity is reassigned to the request's creator, one
                                // at a time, on the same connection.
                                for (OracleVmTargetManageableEntity entity : entities) {
                                    VtEntityManagerUtil.changeTargetOwner(conn, entity, reqImpl.getCreatedBy());
                                    LOGGER.info("Successfully changed target owner for entity : " + entity.getName(), new Object[0]);
                                }
                        }
                    }
                } catch (SQLException e) {
                    throw new RequestMgmtException(1211, "Error while reserving target names", null);
                }


                // With submitJob false, the request comes back with its names reserved but no job;
                // the start job GUID and name stay unset.
                if (submitJob == true) {
                    RequestSummary rs = submitDeploymentJob(reqImpl);
                    reqImpl.setStartJobGUID(rs.getStartJobGUID());
                    reqImpl.setStartJobName(rs.getStartJobName());
                }
                return reqImpl;
            } catch (Exception rme) {
                throw rme;
            }
        }
        return null;
    }

    /**
     * Fills a blank request with its stored fields from the DAO, then rebuilds its config and
     * parent link in recreate.
     */
    @Override
    public ScaleUpRequest getRequest(Integer requestId) throws Exception {
        ScaleUpRequestImpl request = new ScaleUpRequestImpl();
        RequestDAO.getRequest(requestId, request);
        recreate(request);
        return request;
    }

    /**
     * The config must be deserialized and set first, because processRequestForAction reads it from
     * the request. The parent assembly deployment request is looked up by its parent id and
     * attached before the credentials are restored in RECREATE mode.
     */
    private void recreate(ScaleUpRequestImpl request) throws Exception {
        byte[] configAsByteArray = request.getConfigDataAsByteArray();
        Object config = getDeSerializedObject(configAsByteArray);
        request.setRequestConfigData((ScaleUpRequestConfigData) config);
        //get parentAssemblyRequest.. and set it.
        AssemblyDeploymentRequestImpl assemblyDepRequest =
                (AssemblyDeploymentRequestImpl) RequestManager.getInstance().getRequest(request.getParentRequestID());
        request.setParentAssemblyDeploymentRequest(assemblyDepRequest);
        processRequestForAction(request, PROCESSING_MODE_RECREATE);
    }

    /**
     * The plan's data XML holds Base64 text of the serialized scale-up config. It is decoded,
     * deserialized and set as the request's config, replacing the old one. Any failure is wrapped
     * as error 1000 with its cause.
     */
    @Override
    protected void applyPlanToRequest(Request request, DeploymentPlan deploymentPlan) throws RequestMgmtException {
        ScaleUpRequestImpl scaleUpRequest = (ScaleUpRequestImpl) request;
        String encodedStr = deploymentPlan.getDataXML();
        try {
            byte[] configAsByteArray = new Base64().decode(encodedStr);
            Object config = getDeSerializedObject(configAsByteArray);

            scaleUpRequest.setRequestConfigData((ScaleUpRequestConfigData) config);
        } catch (Exception e) {
            throw new RequestMgmtException(
                    1000,
                    "Error while applying the plan to request",
                    null,
                    e);
        }
    }

    /**
     * No default request is built from a plan for scale-up, so callers always get null.
     */
    @Override
    protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan) {
        return null;
    }
}
