/*
 * Carries an ISO deployment request through its life: it creates the request object, reserves a
 * guest target name per VM, submits the DeployIso job and records the job that started. Saved
 * requests come back from RequestDAO with their config data as bytes, which are deserialized into
 * ISO config data. A deployment plan is applied the same way, after its data string is
 * Base64-decoded. preProcessRequest checks VM tag strings before processing, while XML config data
 * is always refused.
 */
package oracle.sysman.vt.service.provisioning.deployment.iso.impl;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VMConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class IsoDeploymentRequestHandler extends RequestHandler {

    /**
     * Static and shared; the static block adds XML once, making it the only supported format.
     */
    private static final List<DataFormat> supportedFormats = new ArrayList();
    private static final Logger           _logger          =
        Logger.getLogger(IsoDeploymentRequestHandler.class);

    static {
        supportedFormats.add(DataFormat.XML);
    }

    protected List<DataFormat> getSupportedFormats() {
        return supportedFormats;
    }

    public IsoDeploymentRequestHandler() {
        super();
    }

    @Override
    public Request createRequestObject(String provisioningRequestName, String description,
                                       String creatingApplication, String createdByUser) {
        // Returns the ISO-specific request type that getRequest and applyPlanToRequest later cast
        // to.
        return new IsoDeploymentRequestImpl(provisioningRequestName, description,
                                            creatingApplication, createdByUser);
    }

    /**
     * Reserving names comes before job submission, so a failed reservation stops the request
     * before any job starts. A null request returns null and does no work.
     */
    public Request processRequest(Request request, boolean deleteOnFailure) throws Exception {
        /*
         1. Reserve all the names for target discovery for appropriate configuration.
         2. Submit Iso Deployment Job 
         */
        if (request != null) {
            RequestImpl reqImpl = null;
            try {
                reqImpl = (RequestImpl)request;
                IsoDeploymentRequestConfigData reqConfig =
                    (IsoDeploymentRequestConfigData)reqImpl.getRequestConfigData();
                List<String> vmNames = reqConfig.getIndividualVMNames();
                // Element 0 of the target details for the manager GUID is the manager name under
                // which guest names are reserved.
                String manager =
                    RequestDAO.getTargetDetails(reqImpl.getOvmManagerGUID())[0];

                try {
                    // Unlike the import handler, this takes the connection from
                    // VirtualizationContext. A null context here fails inside the try and ends as
                    // error 1211.
                    Connection conn =
                        VirtualizationContext.getContext().getConnection();
                    OracleVmTargetManageableEntity entities[] =
                        new OracleVmTargetManageableEntity[vmNames.size()];
                    // Builds one guest-typed entity per VM name, in list order; three names give
                    // an array of three.
                    for (int i = 0; i < vmNames.size(); i++) {
                        entities[i] =
                                new OracleVmTargetManageableEntity("oracle_vm_guest",
                                                                   vmNames.get(i));
                    }

                    ArrayList<OracleVmTargetManageableEntity> failed =
                        VtEntityManagerUtil.createNYMEntities(entities, manager, "oracle_vm_manager",
                                                              conn);

                    // A null result or any failed entity means some name could not be reserved, so
                    // processing stops with 1211.
                    if ((failed == null) || (failed.size() > 0)) {
                        throw new RequestMgmtException(1211,
                                                       "Error while reserving target names",
                                                       (Object[])null);
                    }
                } catch (Exception e) {
                    // Every exception in the block, including the 1211 thrown just above, is
                    // replaced by a new 1211 with no cause attached.
                    throw new RequestMgmtException(1211,
                                                   "Error while reserving target names",
                                                   (Object[])null);
                }

                RequestSummary rs = submitIsoDeploymentJob(reqImpl);
                // after submitting job, the start job guid should have been populated.
                reqImpl.setStartJobGUID(rs.getStartJobGUID());
                // The job name travels with the GUID, so the returned request identifies the job
                // it started.
                reqImpl.setStartJobName(rs.getStartJobName());

               
            } catch (Exception rme) {
                throw rme;
            }

            return reqImpl;
        }
        return null;
    }

    /**
     * Fails with the shared context-not-set exception when no virtualization context exists.
     * Otherwise it submits under the job type name DeployIso.
     */
    private RequestSummary submitIsoDeploymentJob(Request req) throws Exception {
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null) {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }

        return DeploymentUtil.submitDeploymentJob(req, "DeployIso");
    }

    protected void validateRequestInternal() {

    }

    @Override
    protected boolean _isSaveRequestSupported() {
        return true;
    }

    @Override
    public IsoDeploymentRequest getRequest(Integer requestId) throws Exception {
        // Starts from a blank request that RequestDAO fills from storage. Then recreate restores
        // the config object from its stored bytes.
        IsoDeploymentRequestImpl templateDepReq = new IsoDeploymentRequestImpl();
        RequestDAO.getRequest(requestId, templateDepReq);

        // Now all the relations are populated. The java object still needs to be recreated.
        recreate(templateDepReq);
        return templateDepReq;
    }


    private void recreate(IsoDeploymentRequestImpl templateDepReq) throws Exception {

        // Recreate the configuration object
        byte[] configAsByteArray = templateDepReq.getConfigDataAsByteArray();

        // The cast below fails with ClassCastException when the bytes hold anything other than ISO
        // config data.
        Object config = getDeSerializedObject(configAsByteArray);
        templateDepReq.setRequestConfigData((IsoDeploymentRequestConfigData)config);

    }


    public void validateRequest(Request request) throws RequestMgmtException {

    }

    @Override
    protected void applyPlanToRequest(Request request,
                                      DeploymentPlan deploymentPlan) throws RequestMgmtException {
        // The request must be an IsoDeploymentRequestImpl. Otherwise this cast throws before the
        // try, outside the 1000 wrapping.
        IsoDeploymentRequestImpl isoDepReq = (IsoDeploymentRequestImpl)request;
        String encodedStr = deploymentPlan.getDataXML();
        try {
            
            // The plan's data string is decoded as Base64 and then deserialized as config data.
            // Any decode, deserialize or cast failure becomes error 1000, with the original
            // exception as cause.
            byte[] configAsByteArray = new Base64().decode(encodedStr);


            Object config = getDeSerializedObject(configAsByteArray);
            isoDepReq.setRequestConfigData((IsoDeploymentRequestConfigData)config);
            
        }
        catch(Exception e) {
            throw new RequestMgmtException(1000, "Error while applying the plan to request", null, e );
        }
    }

    public void applyXmlConfigDataToRequest(Request request,
                                            String xmlConfigData) throws RequestMgmtException {
        // Always fails with 7004 for any XML, even though applyPlanToRequest does accept plan
        // data.
        throw new RequestMgmtException(7004,
                                       "Deployment Plan data cannot be applied to this type of Request.",
                                       null);
    }

    /**
     * Cleanup failures are wrapped as 1021, carrying the request id and the original cause.
     */
    protected void cleanUpPostDeleteRequest(Request request) throws Exception {
        try {
            DeploymentUtil.cleanUpManageableTargetsPostDeleteRequest(request);
        }
        catch(Exception e) {
            throw new RequestMgmtException(1021, "Error while cleaning up the request with Id {0}. Please check logs for details.", new Object[]{request.getRequestId()}, e);
        } 
    }
    
    protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan){
        return null;
    }
    /**
     * Superclass checks run first. Tags are then validated only when config data exists, the
     * manager name passes isOVMVersionGT321, a name prefix is set and the VM config map is
     * non-empty. The first failing tag stops the loop; the format check, which gives 8002, comes
     * before the length check, which gives 8001.
     */
    @Override
    protected void preProcessRequest(Request request) throws Exception {

        super.preProcessRequest(request);
        String ovmManagerName = RequestDAO.getTargetDetails(request.getOvmManagerGUID())[0];
        String[] tagNameParam = new String[1];
        // Supplies the character limit shown in the {0} placeholder of the 8001 message.
        tagNameParam[0]="256";
        if( null != request.getRequestConfigData() && DeploymentUtil.isOVMVersionGT321(ovmManagerName)) {
           IsoDeploymentRequestConfigData reqConfig = (IsoDeploymentRequestConfigData) request.getRequestConfigData();
           if(!DeploymentUtil.isNullorEmpty((String)reqConfig.getNamePrefix()) && null != reqConfig.getVmConfigs() && reqConfig.getVmConfigs().size() > 0) {
              Collection<VMConfig> vmConfigs = reqConfig.getVmConfigs().values();
              for(VMConfig vmConfig: vmConfigs) {
                 // VMs without basic config are skipped.
                 if( null != vmConfig.getBasicConfig()) {
                    String tagString = vmConfig.getBasicConfig().getTagString();
                    if(!DeploymentUtil.validateTagString(tagString)){
                       throw new RequestMgmtException(8002, "Error while initializing the request: Invalid Tag Name format", (Object[])null);
                    } 
                    else if(DeploymentUtil.isTagNameTooLong(tagString)){         
                       throw new RequestMgmtException(8001, "Error while initializing the request: Tag Name is too long. Maximum of {0} characters are allowed.", tagNameParam);
                    }
                 }
              }
           }   
        }       
     }

}
