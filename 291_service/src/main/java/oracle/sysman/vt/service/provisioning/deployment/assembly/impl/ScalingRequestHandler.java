/*
 * Handles scaling requests by turning each one into a scheduled job that runs against the
 * request's tier instance target. processRequest takes a request and, when asked, hands it to
 * submitDeploymentJob, then copies the job's GUID and name back onto the request.
 * submitDeploymentJob needs a VirtualizationContext, because its connection is used to look up the
 * tier instance target. It builds a job from the subclass's job type and description and checks
 * the requested start time against that target. It then schedules the job from the request's
 * lifetime and submits it. Requests must be ScalingRequestImpl instances, since the method casts
 * them and reads their config data and parent request.
 */
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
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

public abstract class ScalingRequestHandler extends RequestHandler
{

  /**
   * Holds only XML, added once in the static block; the one shared list is returned as is to every
   * caller of getSupportedFormats.
   */
  private static final List<DataFormat> supportedFormats = new ArrayList<DataFormat>();
  private static final Logger _logger          = Logger.getLogger(ScalingRequestHandler.class);
  
  static 
  {
    supportedFormats.add(DataFormat.XML);
  }

  
  @Override
  protected List<DataFormat> getSupportedFormats()
  {
    return supportedFormats;
  }

  
  /**
   * Returns null for a null request, and returns the request unchanged when submitJob is false;
   * any failure from submission reaches the caller, and a request that is not a RequestImpl fails
   * the cast.
   */
  @Override
  public Request processRequest(final Request request, final boolean submitJob) throws Exception
  {
    if (request != null)
    {
      try
      {
        RequestImpl reqImpl = (RequestImpl)request;
        if(submitJob)
        {
          RequestSummary rs = submitDeploymentJob(reqImpl);
          reqImpl.setStartJobGUID(rs.getStartJobGUID());
          reqImpl.setStartJobName(rs.getStartJobName());
        }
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
   * Subclasses supply these two values, which are passed to Job.createForNew together with the
   * generated job name.
   */
  protected abstract String getJobType();
  protected abstract String getJobDescription();

  /**
   * Fails with error code 8004 for a null request and 8005 if no job is created; it also fails
   * with 8007 when the start date falls beyond the tier instance target's end time.
   */
  protected RequestSummary submitDeploymentJob(final Request req) throws Exception
  {
    VirtualizationContext context = VirtualizationContext.getContext();
    if (null == context)
    {
      throw RequestMgmtException.EXCEPTION_CONTEXT_NOT_SET;
    }
    try
    {
      if (null == req)
      {
        _logger.severe(
            "Error while submitting the deployment job: The request is null");
        throw new RequestMgmtException(8004,
            "Error while submitting the deployment job: The request is null", null);
      }

      String jobName = DeploymentUtil.generateJobName(req);
      Job job = Job.createForNew(jobName, getJobType(), getJobDescription());
      if (job == null)
      {
        _logger.severe(
            "Error while submitting the deployment job: Failed to create the deployment job");
        throw new RequestMgmtException(8005,
            "Error while submitting the deployment job: Failed to create the deployment job", null);
      }


      // Stores the request id as a decimal string, so request 42 becomes the job variable
      // request_id with value "42".
      job.addVariable(new JobVariable("request_id", Integer.toString(
          req.getRequestId().intValue())));
      
      // The tier instance name from the init metadata serves both for the start-time check here
      // and as the job's target below.
      ScalingRequestImpl scalingReq = (ScalingRequestImpl)req;
      String tierInstanceName = scalingReq.getRequestConfigData().getInitMetadata().getTierInstanceName();
      // Looks up the target GUID using the tier instance name, the tier instance target type and
      // the context's database connection.
      String targetGuid = VtEntityManagerUtil.getTargetGuid(tierInstanceName, "oracle_tier_instance", context.getConnection());
      // Check that the job does not start beyond the target's end time
      if (null != req.getLifeTime().getStartDate() && null != tierInstanceName &&
          !RequestDAO.isValidStartTimeForChildRequest(targetGuid, req.getLifeTime().getStartDate()))
      {
           _logger.severe(
               "Error while submitting the deployment job: Job can not start beyond target end time");
           throw  new RequestMgmtException(8007,
               "Error while submitting the deployment job: Job can not start beyond target end time", null);
      }
      
      // With no start date, startTime stays null and the Schedule is built with a null start.
      Timestamp startTime = null;
      TimeZoneInfo timezone = null;

      if (req.getLifeTime().getStartDate() != null)
      {
        // Copies the start date's milliseconds through the Calendar unchanged, so a start date of
        // 1000 ms gives a Timestamp of 1000 ms.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.clear();
        cal.setTimeInMillis(req.getLifeTime().getStartDate().getTime());
        startTime = new Timestamp(cal.getTimeInMillis());

   
      }

      // A null region or the string "1" uses the no-argument TimeZoneInfo; any other value is
      // passed in as the region name.
      String timezone_s = req.getLifeTime().getTimezoneRegion();
      if (timezone_s == null || timezone_s.equals("1"))
      {
        timezone = new TimeZoneInfo();
      }
      else
      {
        timezone = new TimeZoneInfo(timezone_s);
      }

      Schedule sch = new Schedule(startTime, timezone);

      if (sch == null)
      {
        _logger.severe(
            "Error while submitting the deployment job: Failed to schedule the deployment job");
        throw new RequestMgmtException(8006,
            "Error while submitting the deployment job: Failed to schedule the deployment job", null);
      } 

      // The schedule's end date comes straight from the request lifetime's end date.
      sch.setEndDate(req.getLifeTime().getEndDate());
      job.setSchedule(sch);
      
      // Copies the destination target GUIDs from the parent assembly deployment request, so the
      // parent must already be linked.
      scalingReq.setDestTargetGUIDs(scalingReq.getParentAssemblyDeploymentRequest().getDestTargetGUIDs());
      job.addTarget(new JobTarget(
          scalingReq.getRequestConfigData().getInitMetadata().getTierInstanceName(), "oracle_tier_instance"));
      // Once the job is submitted, its execution id becomes the request's start job GUID and the
      // generated name its start job name.
      VtJobManager.submitJob(job, true);
      ((RequestImpl)req).setStartJobGUID(job.getExecutionId());
      ((RequestImpl)req).setStartJobName(jobName);
      return req;
    }
    catch (SQLException sqe)
    {
      throw sqe;
    }
  }

  protected void validateRequestInternal()
  {
 
  }
  
  /**
   * Reports that requests of this kind can be saved.
   */
  @Override
  protected boolean _isSaveRequestSupported()
  {
    return true;
  }

  /**
   * Accepts any request without checks.
   */
  @Override
  public void validateRequest(Request request) throws RequestMgmtException
  {

  }
  
  /**
   * Always throws error 7004, because XML deployment plan data cannot be applied to a scaling
   * request.
   */
  @Override
  public void applyXmlConfigDataToRequest(Request request, String xmlConfigData) throws RequestMgmtException
  {
    throw new RequestMgmtException(7004,
        "Deployment Plan data cannot be applied to this type of Request.", null);
  }


}
