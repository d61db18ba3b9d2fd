/*
 * Handles save-guest-VM-as-template requests: it creates them, reloads them from storage,
 * validates tags before processing, and submits the save job. processRequest decides whether a job
 * is submitted and records the job's execution id on the request as its start job GUID.
 * submitSaveGVMAsTemplateJob reloads the stored request twice by id: once through RequestManager
 * for the config data and once through RequestDAO for the lifetime and destination targets. From
 * these it builds the job's variables, schedule and target, so the request must already be saved
 * before submission. Deployment plans cannot change this request type.
 */
package oracle.sysman.vt.service.provisioning.save.gvm.impl;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;
import oracle.sysman.vt.service.request.impl.RequestDAO;
import oracle.sysman.vt.service.request.impl.RequestHandler;
import oracle.sysman.vt.service.request.impl.RequestImpl;

public class SaveGVMAsTemplateRequestHandler extends RequestHandler{

    private static final Logger _logger =
    Logger.getLogger(SaveGVMAsTemplateRequestHandler.class);

  
  /**
   * Held per handler instance; the no-argument constructor leaves submission on.
   */
  private boolean submitFlag = true;

  public SaveGVMAsTemplateRequestHandler() {
  }

  /**
   * Passing false stops processRequest from ever submitting a job, whatever its submitJob argument
   * says.
   */
  public SaveGVMAsTemplateRequestHandler(boolean flag) {
    submitFlag = flag;
  }

  private static final List<DataFormat> supportedFormats ;

  static {
    // The list stays empty and is shared by every handler instance; getSupportedFormats returns
    // this same list object.
    supportedFormats = new ArrayList<DataFormat>();
  }

  protected List<DataFormat> getSupportedFormats() {
    return supportedFormats;
  }

  
  /**
   * The new request has type SAVE_GVM_AS_TEMPLATE and an empty config data object already
   * attached.
   */
  public Request createRequestObject(String requestName, String description,
                                     String creatingApplication,
                                     String createdBy) {
    return new SaveGVMAsTemplateRequestImpl(requestName, description,
                                            creatingApplication, createdBy);
  }

  /**
   * Accepts any request; the tag checks live in preProcessRequest instead.
   */
  public void validateRequest(Request request) {
  }

  /**
   * RequestDAO fills the stored fields, including the serialized config bytes, and only then can
   * recreate turn those bytes back into config data; reversing the two steps would deserialize
   * nothing.
   */
  public SaveGuestVMAsTemplateRequest getRequest(Integer requestId) throws Exception {
    SaveGVMAsTemplateRequestImpl saveReq = new SaveGVMAsTemplateRequestImpl(); 

    RequestDAO.getRequest(requestId,saveReq);
    recreate(saveReq);
    return saveReq;
  }

  
  
  /**
   * A job is submitted only when both the instance flag and submitJob are true. Otherwise the
   * start job GUID is set to an empty string. A null request returns null, and any request passed
   * in must be a RequestImpl.
   */
  public Request processRequest(Request request,
                                boolean submitJob) throws Exception {
    String execId;
    RequestImpl reqImpl = null;
    if (request!=null)
    {
    try{
      if (submitFlag && submitJob)
        {
          // The job reads the request back by this id, so the request must already be persisted
          // here.
          execId = submitSaveGVMAsTemplateJob(request.getRequestId());
          reqImpl = (RequestImpl)request;
          reqImpl.setStartJobGUID(execId);
        }
        else
        {
          reqImpl = (RequestImpl)request;
          reqImpl.setStartJobGUID("");
        }
    }
    catch (Exception e) {
      throw e;
    }
    }
    return reqImpl;
  }

  @Override
  protected boolean _isSaveRequestSupported() {
    return true;
  }

  
  /**
   * Needs a VirtualizationContext on the current thread and throws if none is set. For request id
   * 42, the job is named "EM-SaveGuestVMAsTemplate-42" and always carries the id as the variable
   * save_as_template_request_guid.
   */
  private String submitSaveGVMAsTemplateJob(Integer requestID) throws Exception {
    VirtualizationContext context = VirtualizationContext.getContext();
    if (context == null) {
      throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    }

    try {
      // To submit the job
      Job saveJob =
        Job.createForNew("EM-SaveGuestVMAsTemplate-"+requestID,
                         "SaveVMAsTemplate",
                         "save Guest VM as template job");
      // Tunneling of Request ID as a job variable
      saveJob.addVariable(new JobVariable("save_as_template_request_guid", Integer.toString(requestID)));            
      Request request = null;
      
      try {
        RequestManager rMngr = RequestManager.getInstance();
        request = rMngr.getRequest(requestID);
      } catch(NumberFormatException nfe) {
        throw nfe;
      }
      // The casts assume the stored request id belongs to a save-as-template request; any other
      // type fails with ClassCastException.
      SaveGuestVMAsTemplateRequest saveAsTemplateRequest = (SaveGuestVMAsTemplateRequest)request;
     
      SaveGuestVMAsTemplateRequestConfigData saveGuestVMAsTemplateRequestConfigData = 
        saveAsTemplateRequest.getRequestConfigData();
     
      SaveGuestVMAsTemplateConfig config =
        saveGuestVMAsTemplateRequestConfigData.getGuestVMConfig();
      
      String ifSaveToSwlibFlag = config.getIfSaveToSwlib();
      
      /*
        tunnelling ifSaveToSwlib, swlib folder, template entity name and description as job variables
       */
      if (ifSaveToSwlibFlag!=null&&"true".equals(ifSaveToSwlibFlag)){
                saveJob.addVariable(new JobVariable("ifSaveToSwlib", ifSaveToSwlibFlag));
                saveJob.addVariable(new JobVariable("save_as_template_swlib_folder", config.getSwlibFolder()));
                saveJob.addVariable(new JobVariable("templateEntityName", config.getTemplateName()));
                saveJob.addVariable(new JobVariable("templateEntityDesc", config.getTemplateEntityDesc()));
       }
        
        // to get the start date, end date and time zone info from request.
        SaveGVMAsTemplateRequestImpl req = new SaveGVMAsTemplateRequestImpl();
        RequestDAO.getRequest(requestID,req);
        
        // The start time is checked against the first destination target only when a start date is
        // set and at least one target exists; a rejected start raises error 8007.
        if (null != req.getLifeTime().getStartDate() && null != req.getDestTargetGUIDs() && req.getDestTargetGUIDs().length > 0) {
          if (!RequestDAO.isValidStartTimeForChildRequest(req.getDestTargetGUIDs()[0], req.getLifeTime().getStartDate())) {
            _logger.severe("Error while submitting the deployment job: Job can not start beyond target end time", new Object[0]);
            throw new RequestMgmtException(8007,
            "Error while submitting the deployment job: Job can not start beyond target end time", null);
          }
        }
        
        //setting start time for the job. If start time is defined, the code picks it up.
        java.sql.Timestamp startTime = null;
        TimeZoneInfo timezone = null;

        // A null start date leaves startTime null, and the Schedule is then built without a start
        // time.
        if (req.getLifeTime().getStartDate() != null) {
          java.util.Calendar cal =
            java.util.Calendar.getInstance(Locale.US);
          cal.clear();
          cal.setTimeInMillis(req.getLifeTime().getStartDate().getTime());
          startTime = new java.sql.Timestamp(cal.getTimeInMillis());
        }

        String timezone_s = req.getLifeTime().getTimezoneRegion();
        // A null region or the value "1" falls back to a default TimeZoneInfo; any other value is
        // used as the region.
        if (timezone_s != null && !timezone_s.equals("1")) {
          timezone = new TimeZoneInfo(timezone_s);
        } else {
          timezone = new TimeZoneInfo();
        }

        Schedule sch = new Schedule(startTime, timezone);
        if (sch == null) {
          _logger.severe("Error while submitting the deployment job: Failed to schedule the deployment job", new Object[0]);
          throw new RequestMgmtException(8006,
          "Error while submitting the deployment job: Failed to schedule the deployment job", null);
        }
        
        // The end date is copied from the request lifetime as is, and may be null.
        sch.setEndDate(req.getLifeTime().getEndDate());
        saveJob.setSchedule(sch);
        
        // Unlike the check above, this line needs at least one destination target GUID. The first
        // two entries of that target's details become the job target.
        String[] target = RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);
      
        saveJob.addTarget(new JobTarget(target[0], target[1]));
      // Submit the job
        EMSecurityContext.getConnection();
        // The execution id returned here becomes the request's start job GUID in processRequest.
        VtJobManager.submitJob(saveJob, true);
        return saveJob.getExecutionId();
                                   
    } catch (SQLException sql) {
      throw sql;
    }
  }
  
  
  /**
   * The stored bytes must deserialize to SaveGuestVMAsTemplateRequestConfigData; any other object
   * fails the cast with ClassCastException.
   */
  private void recreate(SaveGVMAsTemplateRequestImpl saveReq) throws Exception {
    //De-serialize and set the config to req
    byte[] configAsByteArray = saveReq.getConfigDataAsByteArray();
    Object config = getDeSerializedObject(configAsByteArray);

    saveReq.setRequestConfigData((SaveGuestVMAsTemplateRequestConfigData)config);
  }
  
  /**
   * Does nothing, as the request's config-data can not be overridden by deployment plan.
   * @param request
   * @param deploymentPlan
   */
  protected void applyPlanToRequest(Request request, DeploymentPlan deploymentPlan) {
    // intentianally left blank
  }
  
  /**
   * Always throws error 7004, for any XML, so plan data never reaches this request type.
   */
  public void applyXmlConfigDataToRequest(Request request, String xmlConfigData) throws RequestMgmtException {
      // Deployment Plan data can not be applied to this type of Request.
      throw new RequestMgmtException(7004,
                                     "Deployment Plan data cannot be applied to this type of Request.", null);
  }
  
  /**
   * Returns null, as the Save As Template request's config-data can not be overridden by deployment plan.
   * @param deploymentPlan
   * @return
   */
  protected Request getDeploymentPlanDefaultRequest(DeploymentPlan deploymentPlan) {
    // Returning null tells the caller there is no plan-derived default request for this type.
    return null;
  }
  /**
   * Performs Validation common for Save As Template Request.
   *
   * @param request The Request Object.
   * @throws Exception
   */
  protected void preProcessRequest(Request request) throws Exception {
    // The parent's checks run first. Tag checks apply only when config data exists, the version
    // check on the OVM manager returns true, and both the guest VM config and its basic config are
    // present.
    super.preProcessRequest(request);

    String ovmManagerName = RequestDAO.getTargetDetails(request.getOvmManagerGUID())[0];
    // "256" fills the {0} placeholder in the too-long message below.
    String[] tagNameParam = {"256"};

    if (null != request.getRequestConfigData() && DeploymentUtil.isOVMVersionGT321(ovmManagerName)) {
      SaveGuestVMAsTemplateRequest saveAsTemplateRequest = (SaveGuestVMAsTemplateRequest)request;
      SaveGuestVMAsTemplateRequestConfigData reqConfig = saveAsTemplateRequest.getRequestConfigData();
                                                                         
      if (null != reqConfig.getGuestVMConfig() && null != reqConfig.getGuestVMConfig().getBasicConfig()) {
          String tagString = reqConfig.getGuestVMConfig().getBasicConfig().getTagString();
          // Format is checked before length, so a tag that is both malformed and too long reports
          // only error 8002.
          if (!DeploymentUtil.validateTagString(tagString)) {
            throw new RequestMgmtException(8002, 
                    "Error while initializing the request: Invalid Tag Name format", null);
          }
          if (DeploymentUtil.isTagNameTooLong(tagString)) {
            throw new RequestMgmtException(8001, 
                                           "Error while initializing the request: Tag Name is too long. Maximum of {0} characters are allowed.", 
                                           tagNameParam);
          }
        }
    }
  }  

}
