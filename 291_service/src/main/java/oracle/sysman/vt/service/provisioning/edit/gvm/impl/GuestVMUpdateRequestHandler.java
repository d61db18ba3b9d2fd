/*
 * Creates, loads and submits guest VM update requests. A request loaded by id is filled from
 * RequestDAO and then gets its config data back by deserializing the stored bytes. Before
 * processing, preProcessRequest checks the tag string against the OVM manager of the first
 * destination target. processRequest then submits a job built from the request as stored,
 * scheduled by its lifetime and aimed at that same target, and records the job's execution id on
 * the request. Both preProcessRequest and job submission throw when
 * VirtualizationContext.getContext() returns null. Deployment plans do not apply to this request
 * type.
 */
package oracle.sysman.vt.service.provisioning.edit.gvm.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class GuestVMUpdateRequestHandler extends RequestHandler {

    private static final Logger _logger=Logger.getLogger(GuestVMUpdateRequestHandler.class);
    /**
     * Filled in the static block as an empty list shared by all handlers, so getSupportedFormats
     * reports no formats.
     */
    private static final List<DataFormat> supportedFormats;

    public GuestVMUpdateRequestHandler() {
        super();
    }

    @Override
    protected List<DataFormat> getSupportedFormats() {
        return supportedFormats;
    }


    @Override
    public Request createRequestObject(final String requestName,
                                       final String description,
                                       final String creatingApplication,
                                       final String createdBy)  {
        // The new request gets type UPDATE_GVM and a fresh config data object from the
        // GuestVMUpdateRequestImpl constructor.
        return new GuestVMUpdateRequestImpl(requestName,description, creatingApplication, createdBy);
    }
    
    @Override
    public void validateRequest(Request request) {
    }

    @Override
    public GuestVMUpdateRequest getRequest(final Integer requestId)
        throws Exception
    {
        GuestVMUpdateRequestImpl updateReq = new GuestVMUpdateRequestImpl();

        // RequestDAO fills the blank request, and recreate then attaches the config data from its
        // stored bytes.
        RequestDAO.getRequest(requestId, updateReq);

        recreate(updateReq);
        return updateReq;
    }

    public Request processRequest(final Request request, final boolean submitJob) throws Exception{
        RequestImpl reqImpl = null;
        if (request == null)
            return null;
        try {
            String execId;
            // The job is built from the request id alone, so the request must already be stored;
            // the returned execution id becomes the start job GUID.
            execId = submitGuestVMUpdateJob(request.getRequestId());
            // The cast requires the request to be a RequestImpl.
            reqImpl = ((RequestImpl) request);
            reqImpl.setStartJobGUID(execId);
            return reqImpl;

        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Tells the base handler that this request type can be saved.
     */
    protected boolean _isSaveRequestSupported()
    {
        return true;
    }

    private String submitGuestVMUpdateJob(final Integer requestID) throws Exception{
        VirtualizationContext context = VirtualizationContext.getContext();
        if ( context == null )
           throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
           
        try{
        // Creating job object with job ID as EM-UpdateGuestVirtualMachine-<requestID>
        Job job = Job.createForNew("EM-UpdateGuestVirtualMachine-" + requestID,"UpdateGvm","update guest vm job");
        job.addVariable(new JobVariable("update_vm_request_guid",Integer.toString(requestID)));
        
        GuestVMUpdateRequestImpl req= new GuestVMUpdateRequestImpl(); 

        // The schedule is read from the stored request rather than the caller's object, so
        // lifetime changes that were never saved are not used.
        RequestDAO.getRequest(requestID,req);
        
        // Check for valid start
        if(null != req.getLifeTime().getStartDate() && null != req.getDestTargetGUIDs() && req.getDestTargetGUIDs().length > 0
                && !RequestDAO.isValidStartTimeForChildRequest(req.getDestTargetGUIDs()[0],req.getLifeTime().getStartDate())){
           // Reached only when a start date is set, at least one destination exists, and
           // RequestDAO rejects that start time for the first destination; without a start date or
           // destinations the check is skipped.
           _logger.severe("Error while submitting the deployment job: Job can not start beyond target end time");
           throw new RequestMgmtException(8007, 
                                                                         "Error while submitting the deployment job: Job can not start beyond target end time",
                                                                         null);
            
        }
        Timestamp startTime = null;
        TimeZoneInfo timezone = null;
        if(req.getLifeTime().getStartDate() != null){
          
          // The Calendar round trip keeps the same milliseconds; without a start date, startTime
          // stays null and is passed to the Schedule as null.
          Calendar cal = Calendar.getInstance(Locale.US);
          cal.clear();
          cal.setTimeInMillis(req.getLifeTime().getStartDate().getTime());
          startTime = new Timestamp(cal.getTimeInMillis());
        }        
        String timezone_s = req.getLifeTime().getTimezoneRegion();
        // A null region or the string "1" gets the default TimeZoneInfo; any other value is used
        // as the region name.
        if (timezone_s != null && !timezone_s.equals("1"))
            timezone = new TimeZoneInfo(timezone_s);
        else
            timezone = new TimeZoneInfo();
       
        Schedule sch       = new oracle.sysman.emSDK.sch.Schedule(startTime, timezone);
        
        if (sch == null)
        {
            _logger.severe("Error while submitting the deployment job: Failed to schedule the deployment job");
            throw new RequestMgmtException(8006, 
                                                                          "Error while submitting the deployment job: Failed to schedule the deployment job",
                                                                          null);
        }
        
        // The request's end date also ends the job schedule.
        sch.setEndDate(req.getLifeTime().getEndDate());
        
        job.setSchedule(sch);
        // Needs a non-empty destination array; the first destination's two details become the job
        // target, element 0 then element 1.
        String target[] = RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);
        job.addTarget(new JobTarget(target[0], target[1]));
     
       VtJobManager.submitJob(job,true);
  
       // This execution id is the value processRequest stores on the request.
       return job.getExecutionId();
        }catch(SQLException sql){
                
           throw sql;
                
        }
    }



    private void recreate(GuestVMUpdateRequestImpl updateReq) throws Exception {
        byte[] configAsByteArray = updateReq.getConfigDataAsByteArray();
        // Uses the inherited deserializer; stored bytes that are not a
        // GuestVMUpdateRequestConfigData fail the cast with ClassCastException.
        Object config = getDeSerializedObject(configAsByteArray);
        updateReq.setRequestConfigData((GuestVMUpdateRequestConfigData)config);
    }

    /**
     * Applying a plan changes nothing, and no default request is built from a plan.
     */
    protected void applyPlanToRequest(final Request request, final DeploymentPlan deploymentPlan) {
    }

    
    protected Request getDeploymentPlanDefaultRequest(final DeploymentPlan dp)
    {
        return null;
    }


    public void applyXmlConfigDataToRequest(final Request request, final String xmlConfigData) throws RequestMgmtException {
        // XML plan data is always rejected with error 7004.
        throw new RequestMgmtException( 7004 , "Deployment Plan data cannot be applied to this type of Request." , null );
    }

    @Override
    protected void preProcessRequest(Request request) throws Exception {
        // Base checks run first; the connection below is used only for the OVM manager lookup.
        super.preProcessRequest(request);
        GuestVMUpdateRequestConfigData reqConfig = (GuestVMUpdateRequestConfigData) request.getRequestConfigData();
        VirtualizationContext context = VirtualizationContext.getContext();
        if (context == null) {
            throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
        }
        Connection conn = context.getConnection();
        // Get the OVM Manager target name of the destination target
        String target[] = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
        String ovmManagerName = VtEntityManagerUtil.getOvmManagerForTarget(target[1],target[0],conn);
        // Fills the {0} placeholder of the tag-too-long message.
        String[] tagNameParam = { "256" };

        
        
        // Tag checks run only when a guest config and a basic config are present and
        // DeploymentUtil.isOVMVersionGT321 returns true for the manager. Format is checked before
        // length, so a malformed overlong tag gets error 8002, not 8001.
        if(null!=reqConfig.getGuestVMConfig() && null!=reqConfig.getGuestVMConfig().getBasicConfig() && DeploymentUtil.isOVMVersionGT321(ovmManagerName)){
            String tagString = reqConfig.getGuestVMConfig().getBasicConfig().getTagString();

            if (!DeploymentUtil.validateTagString(tagString)) {
                throw new RequestMgmtException( 8002 , "Error while initializing the request: Invalid Tag Name format" , null );
            }           

             if (DeploymentUtil.isTagNameTooLong(tagString)) {
                throw new RequestMgmtException( 8001 , "Error while initializing the request: Tag Name is too long. Maximum of {0} characters are allowed." , tagNameParam);
            }

        }

    }

    static{
        supportedFormats = new ArrayList<DataFormat>();
    }
	
}
