/*
 * Handles the life of a clone-VM request: building the request object, checking it before
 * processing, reserving the new guest names, submitting the clone job and rebuilding stored
 * requests. preProcessRequest checks tag strings and, for a running source VM on a recent enough
 * agent, whether the target storage allows thin clones. processRequest then reserves one guest
 * target name per VM and submits the job, recording its GUID and name on the request. Stored and
 * plan-supplied configurations both become a CloneVMRequestConfigData by deserializing bytes, the
 * plan's after Base64 decoding.
 */
package oracle.sysman.vt.service.provisioning.deployment.clonevm.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Implementation of the Request Handler to process Clone VM request
 */
public class CloneVMRequestHandler extends RequestHandler
{
    private static final Logger _logger = Logger.getLogger(CloneVMRequestHandler.class);
    
    /**
     * Shared static list filled once by the static block; getSupportedFormats hands out this same
     * instance, so a change made through it is seen by every handler.
     */
    private static final List<DataFormat> supportedFormats = new ArrayList<DataFormat>();

    static {
        supportedFormats.add(DataFormat.XML);
    }

    @Override
    protected List<DataFormat> getSupportedFormats()
    {
        return supportedFormats;
    }
    
    /**
     * Builds a request carrying only its naming and audit fields; no configuration data is
     * attached here.
     */
    @Override
    public Request createRequestObject(String requestName, String description,
            String creatingApplication, String createdBy)
    {
        return new CloneVMRequestImpl(requestName, description, creatingApplication, createdBy);
    }
    
    /**
     * Returns null for a null request; otherwise reserves the names, submits the job and returns
     * the same request object with the job GUID and name set.
     */
    @Override
    public Request processRequest(Request request, boolean submitJob) throws Exception
    {
        if (request != null)
        {
            try
            {
                RequestImpl reqImpl = (RequestImpl) request;
                
                // The casts assume the request and its config were made for clone VMs; any other
                // type fails with ClassCastException.
                CloneVMRequestConfigData reqConfig = (CloneVMRequestConfigData)reqImpl.getRequestConfigData();

                List<String> vmNames = reqConfig.getIndividualVMNames();
                
                // Make sure the Names have not been used before reserve them
                String manager = RequestDAO.getTargetDetails(reqImpl.getOvmManagerGUID())[0];
                try
                {
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();
                    // One entity per VM name, in list order, typed as a guest target; an empty
                    // name list gives an empty array.
                    OracleVmTargetManageableEntity[] entities = new OracleVmTargetManageableEntity[vmNames.size()];
                    for(int i=0; i< vmNames.size(); i++) { 
                        entities[i] = new OracleVmTargetManageableEntity("oracle_vm_guest", vmNames.get(i));
                    }
                    // Names are reserved under the manager found above; a null result or any
                    // entity reported as failed stops processing with error 1211 before any job is
                    // submitted.
                    ArrayList<OracleVmTargetManageableEntity> failed = 
                        VtEntityManagerUtil.createNYMEntities(entities, manager, "oracle_vm_manager", conn);
                    if (null == failed || failed.size() > 0) {
                        throw new RequestMgmtException(1211, "Error while reserving target names", null);
                    }
                }catch(SQLException e) {
                    // A database error while reserving is reported with the same 1211 code and
                    // message as a failed reservation.
                    throw new RequestMgmtException(1211, "Error while reserving target names", null);
                }
                
                // The job is submitted only after every name has been reserved, and its GUID and
                // name are then copied onto the request.
                RequestSummary rs = submitCloneVMJob(reqImpl);
                reqImpl.setStartJobGUID(rs.getStartJobGUID());
                reqImpl.setStartJobName(rs.getStartJobName());
                return reqImpl;
            }
            catch (Exception rme)
            {
                throw rme;
            }
        }
        return null;
    }

    /**
     * Submit VM Provisioning job
     * @param req - Deployment request object
     */
    private RequestSummary submitCloneVMJob(Request req) throws Exception
    {
        // Without a virtualization context the shared context-not-set exception is thrown and no
        // job is submitted.
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null)
        {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }

        // The start-time check runs only when both a start date and a source VM GUID exist; with
        // no start date, for example, the job goes straight to submission. Otherwise
        // RequestDAO.isValidStartTimeForChildRequest must accept the start date for the source VM,
        // or error 8007 is raised.
        Date jobStartDate = req.getLifeTime().getStartDate();
        String sourceVMGuid = req.getSourceBinary().getIdentifier();
        if(null != jobStartDate && null != sourceVMGuid && 
                !RequestDAO.isValidStartTimeForChildRequest(sourceVMGuid, req.getLifeTime().getStartDate())) {
            _logger.severe("Error while submitting the deployment job: Job can not start beyond target end time", 
                    new Object[0]);
            throw new RequestMgmtException(8007, 
                        "Error while submitting the deployment job: Job can not start beyond target end time", null);
        }
        
        // Submission goes through the shared deployment code under the job name DeployCloneVM.
        return DeploymentUtil.submitDeploymentJob(req, "DeployCloneVM");
    }
    
    protected void validateRequestInternal()
    {
        return;
    }
    
    /**
     * Returning true tells the base handler that this request type can be saved.
     */
    @Override
    protected boolean _isSaveRequestSupported()
    {
        return true;
    }

    /**
     * RequestDAO fills a fresh CloneVMRequestImpl with the stored fields for this ID, then
     * recreate turns its stored config bytes back into config data.
     */
    @Override
    public CloneVMRequest getRequest(Integer requestId) throws Exception
    {
        CloneVMRequestImpl clonevmDepReq = new CloneVMRequestImpl();
        RequestDAO.getRequest(requestId, clonevmDepReq);
        recreate(clonevmDepReq);
        return clonevmDepReq;
    }

    /**
     * @param clonevmDepReq
     * @throws Exception
     */
    private void recreate(CloneVMRequestImpl clonevmDepReq) throws Exception
    {
        // Bytes that do not deserialize to a CloneVMRequestConfigData raise a ClassCastException,
        // which reaches the caller unwrapped.
        byte[] configAsByteArray = clonevmDepReq.getConfigDataAsByteArray();
        Object config = getDeSerializedObject(configAsByteArray);
        clonevmDepReq.setRequestConfigData((CloneVMRequestConfigData) config);
    }

    @Override
    public void validateRequest(Request request) throws RequestMgmtException
    {
        return;
    }

    @Override
    protected void applyPlanToRequest(Request request,
            DeploymentPlan deploymentPlan) throws RequestMgmtException
    {
        // The plan's data text is read as Base64 of a serialized config, so applying a plan
        // replaces the request's whole configuration instead of merging into it.
        CloneVMRequestImpl cloneVMDepReq = (CloneVMRequestImpl) request;
        String encodedStr = deploymentPlan.getDataXML();
    
        try
        {
            byte[] configAsByteArray = (new Base64()).decode(encodedStr);
            Object config = getDeSerializedObject(configAsByteArray);
            cloneVMDepReq.setRequestConfigData((CloneVMRequestConfigData) config);
        }
        catch (Exception e)
        {
            // Any failure to decode, deserialize or cast is wrapped as error 1000 with the
            // original cause attached.
            throw new RequestMgmtException(1000, "Error while applying the plan to request", null, e);
        }
    
    }

    @Override
    public void applyXmlConfigDataToRequest(Request request, String xmlConfigData)
            throws RequestMgmtException
    {
        // Always rejects XML configuration data with error 7004; this handler takes plan data only
        // in the Base64 serialized form read by applyPlanToRequest.
        throw new RequestMgmtException(7004,
                "Deployment Plan data cannot be applied to this type of Request.", null);
    }

    @Override
    protected void cleanUpPostDeleteRequest(Request request) throws Exception {
        // Removes the manageable targets tied to the deleted request; any failure is rethrown as
        // error 1021 with the request ID and the original cause.
        try {
            DeploymentUtil.cleanUpManageableTargetsPostDeleteRequest(request);
        } catch(Exception e) {
            throw new RequestMgmtException(1021, 
                    "Error while cleaning up the request with Id {0}. Please check logs for details.", 
                    new Object[]{request.getRequestId()}, e);
        }
    }


    @Override
    protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan) {
        return null;
    }

    @Override
    protected void preProcessRequest(Request request) throws Exception
    {
        // The parent's checks run first, then this handler's tag and hot-clone checks.
        super.preProcessRequest(request);

        // The manager's target details are looked up once; the first element serves as the manager
        // name for both the version check and the hot-clone check.
        String[] ovmDetails = RequestDAO.getTargetDetails(request.getOvmManagerGUID());
        // Single argument that fills the {0} placeholder of the too-long tag message.
        String[] tagNameParam = { "256" };

        // Tag checks apply only when configuration data is present, isOVMVersionGT321 accepts the
        // manager, a name prefix is set and at least one VM config exists.
        if (null != request.getRequestConfigData() && DeploymentUtil.isOVMVersionGT321(ovmDetails[0])) {
            CloneVMRequestConfigData reqConfig = (CloneVMRequestConfigData) request.getRequestConfigData();

            // Tag strings are validated only when a name prefix is set
            if (!DeploymentUtil.isNullorEmpty(reqConfig.getNamePrefix()) && null != reqConfig.getVmConfigs()
                    && reqConfig.getVmConfigs().size() > 0) {
                Collection<VMConfig> vmConfigs = reqConfig.getVmConfigs().values();
                // VMs without basic config are skipped; the format check runs before the length
                // check, so a tag failing both reports error 8002, not 8001.
                for (VMConfig vmConfig : vmConfigs) {
                    if (null != vmConfig.getBasicConfig()) {
                        String tagString = vmConfig.getBasicConfig().getTagString();
                        if (!DeploymentUtil.validateTagString(tagString)) {

                            throw new RequestMgmtException(8002, "Error while initializing the request: Invalid Tag Name format", null);
                        }
                        if (DeploymentUtil.isTagNameTooLong(tagString)) {
                            throw new RequestMgmtException(8001, "Error while initializing the request: Tag Name is too long. Maximum of {0} characters are allowed.", tagNameParam);
                        }

                    }
                }
            }
        }

        // Validation for hot clone
        validationForHotClone(request, ovmDetails[0]);
     }
         
    /**
     * This function validates if a hot clone of Guest VM can be performed.
     * The conditions taken into consideration are:
     * Source Guest VM status - If Guest VM is running a thin clone of disks needs to be carried out  
     * Agent plugin version - Needs to be atleast 12.1.0.4 to support thin clones
     * Thin clone support from backing storage server in case of default target storage. 
     * @param request
     * @param ovmMgrName
     * @throws Exception 
     */
    private void validationForHotClone(Request request, String ovmMgrName) throws Exception
    {
        // The config may be null here; it is checked only before the per-VM loop at the end.
        CloneVMRequestConfigData reqConfigData = (CloneVMRequestConfigData)  request.getRequestConfigData();
        
        try
        {
            // The read context for the manager is set first, ahead of the status, version and
            // storage queries below; a communication failure is logged and rethrown unchanged.
            EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
        }
        catch (EMOVMCommunicationServiceException scex)
        {
            _logger.severe("Error while connecting to OVM Manager", scex);
            throw scex;
        }
        
        int gvmStatus = -1;
        try
        {
            String[] gvmDetails = RequestDAO.getTargetDetails(request.getSourceBinary().getIdentifier());
            // The source VM's status decides whether the hot-clone rules apply: any status other
            // than up, for example a stopped VM, ends the check without error.
            gvmStatus = VtEntityManagerUtil.getTargetStatus(gvmDetails[0], gvmDetails[1], 
                            EMExecutionContext.getExecutionContext().getConnection()); 
            // Return for a non-running Guest VM
            if(gvmStatus != VTTargetStatus.STATUS_UP.getStatusValue())
            {
                return;
            }
        }
        catch (Exception e)
        {            
            _logger.severe("Error while checking Guest VM status", e);
            throw e;
         }
        
        // Checking for the agent plugin version
        try{
            // An agent plugin older than 12.1.0.4.0, giving a comparison below zero, also ends the
            // check without error, so thin-clone support is checked only for a running source VM
            // on a newer agent.
            if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, "oracle_vm_manager", "12.1.0.4.0") < 0) 
            {
                return;
            }
        }catch(Exception e) {
            _logger.severe("Error while checking the version of Agent VT Plugin", e);
            throw e;
        }
        
        
        if(reqConfigData != null && reqConfigData.getVmConfigs() != null && reqConfigData.getVmConfigs().size()>0 )
        {
            // For each VM whose target storage is set and whose clone type is null or anything
            // other than THIN_CLONE, the storage type decides: DEFAULT storage is tested for
            // thin-clone support of its disks, and any other type fails at once with error 8003.
            for(VMConfig vm : reqConfigData.getVmConfigs().values())
            {
                // Check if thin clone is required
                if(vm != null && vm.getBasicConfig() != null && vm.getBasicConfig().getTargetStorage() != null 
                   && (vm.getBasicConfig().getTargetStorage().getCloneType() == null
                       || !vm.getBasicConfig().getTargetStorage().getCloneType().name().equals(VMTargetStorage.DiskCloneType.THIN_CLONE.name())))
                {
                    if(vm.getBasicConfig().getTargetStorage().getTargetStorageType().name().equals(VMTargetStorage.TargetStorageType.DEFAULT.name())) 
                    {
                        if(vm.getStorageConfig() != null && vm.getStorageConfig().size()>0)
                        {
                            // Only disks with a non-empty backend UUID are collected; for example,
                            // two disks where one has an empty UUID give a one-element list.
                            List<String> diskUuids = new ArrayList<String>();
                            for(VirtualDiskConfiguration disk : vm.getStorageConfig()) {
                                if(disk.getBackendUuid() != null && !disk.getBackendUuid().equals("")) {
                                    diskUuids.add(disk.getBackendUuid());
                                }
                            }
                            StorageManagerFactory.getInstance();
                            StorageManager strmngr = StorageManagerFactory.getStorageManager();
                            try {
                                // If the storage manager reports no thin-clone support for the
                                // collected disks, error 8003 is raised; a VirtualizationException
                                // from the check itself is logged and rethrown.
                                if(!strmngr.isThinCloneSupported(diskUuids)) {
                                    throw new RequestMgmtException(8003,
                                            "Error while initializing the Clone Guest VM request: Clone a running Guest VM needs the support of thin clone from backing storage server.",
                                            null);
                                }
                            }
                            catch(VirtualizationException e)
                            {
                                _logger.severe("Error when checking if thin clone is supported", e);
                                throw e;
                            }
                        }
                    }
                    else
                    {
                        throw new RequestMgmtException(8003,
                                "Error while initializing the Clone Guest VM request: Clone a running Guest VM needs the support of thin clone from backing storage server.",
                                null);
                    }
                }                
            }
        }
        
    }
}
