/*
 * Turns a service request whose executable holds a ProcedureConfiguration into a procedure
 * submission, and later deletes or reschedules that submission. On submit, the schedule is built
 * from the request's begin date and timezone, the SSA context values are written into the
 * configuration's scalar variables by configureForSsa and setDPVariableValue, and the
 * configuration is handed to CloudProcedureManager. The resulting submission GUID, together with
 * any execution found for it, fills in a RequestAction. Delete and reschedule find the stored
 * begin-instance GUID of the request and act on that submission through ProcedureManager. Failures
 * are logged and rethrown as RequestException with a localized message key. The save, update and
 * validate hooks do nothing.
 */
package oracle.sysman.ssa.xaas.model.request;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceRequestAM;
import oracle.sysman.emInternalSDK.cloud.request.RequestException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.CloudProcedureManager;
import oracle.sysman.emInternalSDK.cloud.xaas.Context;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emInternalSDK.cloud.xaas.request.AbstractServiceRequestHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.Request;
import oracle.sysman.emInternalSDK.cloud.xaas.request.RequestInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.request.ServiceRequestHandler;
import oracle.sysman.emInternalSDK.cloud.xaas.request.action.RequestAction;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ValidationException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 *
 * This class is intended to be used by developer to implement their own handling of requests persisted in SSA.
 * It should be over-ridden to implement support for handling deletion,
 * rescheduling, and other actions on previously submitted DPs.
 *
 */
public abstract class AbstractDPServiceRequestHandler extends AbstractServiceRequestHandler implements ServiceRequestHandler
{
  /**
   * Records the underlying cause when a procedure, connection or view-object call fails, just
   * before it is wrapped in a RequestException.
   */
  private static final Logger LOGGER = Logger.getLogger(AbstractDPServiceRequestHandler.class);

  public AbstractDPServiceRequestHandler()
  {
  }

  /******************** ServiceRequestHandler override Start ***********************/
  /**
   * Saves/persists the request in MRS repository for this one; so not implemented.
   * @param context
   * @param serviceId
   * @param request
   * @throws RequestException
   */
  public void saveRequest(Context context, long serviceId, Request request) throws RequestException
  {
    // Do nothing for DP.
    // Save custom information to request here ...
  }

  /**
   * Function to submit a DP procedure from Cloud Request.
   *
   * @param context
   * @param requestId
   * @param request
   * @param targetName
   * @param targetType
   * @param zoneName
   * @param zoneType
   * @return RequestAction
   * @throws RequestException
   */
  public RequestAction submitRequest(Context context, long requestId, Request request, String targetName, String targetType, String zoneName, String zoneType) throws RequestException 
  {
      // The action stays null when the executable's data is not a ProcedureConfiguration, so in
      // that case the method returns null instead of throwing.
      RequestAction action = null;
      Connection conn = null;
      try {
        // A failed connection lookup is reported as a RequestException before any submission.
        conn = EMExecutionContext.getExecutionContext().getConnection();
      }
      catch (Exception ee) {
        // A failed connection lookup is reported under DP_REQUEST_SUBMIT_ERROR_MSG, with only the
        // request name as a parameter.
        LOGGER.warning("Unable to obtain connection for request " + requestId, ee);
        LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_SUBMIT_ERROR_MSG",
                                                "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                new String[]{request.getRequestName()});
        throw new RequestException(message, requestId, ee);
      }
      
      // Only procedure configurations are submitted; any other executable data skips the whole
      // submission block.
      ServiceExecutable executable = request.getServiceExecutable();
      if(executable.getData()!=null && executable.getData() instanceof ProcedureConfiguration)
      {
        ProcedureConfiguration procConfig = (ProcedureConfiguration)executable.getData();
        String submissionGuid = null;
        try
        {
          // getSchedule comes from the superclass. Its result is stored on the configuration
          // before submission, so the submitted procedure carries the request's begin date and
          // timezone.
          Schedule schedule = getSchedule(request.getBeginDate(), request.getTimezone());
          procConfig.setSchedule(schedule);
          
          // This must run before genericSubmitProcedure so that the request id, user, target and
          // zone values are part of what gets submitted.
          configureForSsa(procConfig, requestId, targetName, targetType, zoneName, zoneType);
                    
          //generate a default name
          String name = generateActionName(requestId, request);
          
          // Use the DP submit EMSDK API to submit it into DP.
          submissionGuid = CloudProcedureManager.instance().genericSubmitProcedure(conn, procConfig, name);
          
          // The execution is looked up by the new submission GUID. It may be null, which is
          // handled below by using the generated name and a literal status.
          ProcedureManager procMgr = ProcedureManagerFactory.instance(conn).getManager();
          ProcedureExecution exec = procMgr.getExecutionBySubmissionID(submissionGuid);
          
          // Pass on the submission guid back to SSA Service Request as an Action
          action = new RequestAction();
          action.setActionID(submissionGuid);
          action.setActionType("DP");
          action.setRequestActionType(RequestAction.RequestActionType.BEGIN);
          
          // Precedence for the scheduled time: a schedule without a start time gives the current
          // time in the server's default timezone; a schedule with a start time gives that time
          // and its timezone region; no schedule gives the current Date, with no timezone set.
          if(procConfig.getSchedule()!=null)
          {
            if(procConfig.getSchedule().getStartTime() == null)
            {
              action.setScheduled(new Timestamp(System.currentTimeMillis()));
              TimeZone timezone = TimeZone.getDefault();
              action.setTimezone(timezone);
            }
            else
            {
              action.setScheduled(procConfig.getSchedule().getStartTime());
              String tzRegion = procConfig.getSchedule().getTimeZoneInfo().getTimezoneRegion();
              TimeZone timezone = TimeZone.getTimeZone(tzRegion);
              action.setTimezone(timezone);
            }
          }
          else
          {
            action.setScheduled(new Date()); 
          }
          
          // When an execution is found, its created-on time overwrites the scheduled value set
          // above. The schedule-based time therefore survives only when the execution lookup
          // returns null.
          if(exec!=null)
          {
            action.setActionName(exec.getName());
            action.setStatus(exec.getStatus().getString());
            action.setScheduled(exec.getCreatedOn());
            action.setStarted(exec.getStarted());
            action.setCompleted(exec.getCompleted());
          }
          else
          {
            // Fallback when no execution exists yet: the generated action name and the fixed
            // status "Scheduled".
            action.setActionName(name);
            action.setStatus("Scheduled");
          }
        }
        catch(ValidationException ve)
        {
          // Each catch logs the configuration's name and GUID, then wraps the cause. Validation
          // errors add the cause's message, localized to the execution context's locale, as a
          // second parameter.
          LOGGER.warning("Unable to submit procedure configuration "+procConfig.getName() + " (" + procConfig.getGUID() + ")", ve);
          LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_SUBMIT_VE_ERROR_MSG",
                                                  "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                  new String[]{request.getRequestName(), ve.getLocalizedMessage(EMExecutionContext.getExecutionContext().getLocale())});
          
          throw new RequestException(message, requestId, ve);  
        }
        catch (PAFException pe)
        {
          // Procedure framework errors use their own key and also pass the localized cause
          // message.
          LOGGER.warning("Unable to submit procedure configuration "+procConfig.getName() + " (" + procConfig.getGUID() + ")", pe);
          LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_SUBMIT_PAFE_ERROR_MSG",
                                                  "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                  new String[]{request.getRequestName(), pe.getLocalizedMessage(EMExecutionContext.getExecutionContext().getLocale())});
          
          throw new RequestException(message, requestId, pe);
        }
        catch (SQLException sqle)
        {
          // Database errors report only the request name, with no cause text.
          LOGGER.warning("Unable to submit procedure configuration "+procConfig.getName() + " (" + procConfig.getGUID() + ")", sqle);
          LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_SUBMIT_ERROR_MSG",
                                                  "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                  new String[]{request.getRequestName()});
          
          throw new RequestException(message, requestId, sqle);
        }
    }
    // This is the populated action after a successful submission, or null when the executable did
    // not carry a ProcedureConfiguration.
    return action;
  }

  /**
   * updates the request in the repository for this one
   * @param context
   * @param serviceId
   * @param request
   * @throws RequestException
   */
  public void updateRequest(Context context, long serviceId, Request request) throws RequestException
  {
    // Do nothing
  }
  
  /**
   * deletes/removes the request in the repository corresponding to this one.
   * @param context
   * @param serviceId
   * @throws RequestException
   */
  public void deleteRequest(Context context, long serviceId) throws RequestException
  {
    // Find the DP submission to delete
    Connection conn = null;
    // A RequestException thrown by the inner catch blocks is itself an Exception. It is therefore
    // caught by the outer handler and wrapped again under DP_REQUEST_DELETE_ERROR_MSG, with the
    // inner exception as its cause.
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
      ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
      ProcedureManager mgr = factory.getManager();
      
      // Get the submission guid from request
      SdkssaServiceRequestAM am = getApplicationModule(context);
      // If there is no application module or the view object is not found, nothing is deleted and
      // the method returns normally.
      ViewObject requests = am!=null ? am.findViewObject("SdkssaRequests1") : null;
      if(requests!=null)
      {
        try
        {
          // The named criteria object is reused across calls. Clearing it first drops criteria
          // rows added by earlier calls, so only this serviceId filters the query.
          ViewCriteria vc = requests.getViewCriteriaManager().getViewCriteria("RequestIdCriteria");
          vc.clear(); // Revert to original filters
          ViewCriteriaRow vcr = vc.createViewCriteriaRow();
          vcr.setAttribute("RequestId", serviceId);
          vc.add(vcr);
          requests.applyViewCriteria(vc);
          requests.executeQuery();
          // The first matching row supplies BeginInstanceGuid, the submission whose executions are
          // removed below.
          Row row = requests.first();
          String beginGUID = (String)row.getAttribute("BeginInstanceGuid");
          List <ProcedureExecutionInfo> infos=null;
          infos = mgr.getExecutionInfosBySubmissionID(beginGUID);
          if(infos!=null && infos.size()>0)
          {
            // Nothing is deleted when no execution infos exist. The second argument is true only
            // when the first execution's status equals SCHEDULED.
            mgr.deleteSubmission(beginGUID, Status.SCHEDULED.equals(infos.get(0).getStatus()));
          }
        }
        catch(PAFException pe)
        {
          LOGGER.warning("Unable to submit procedure configuration for deleting request " + serviceId, pe);
          LocalizableString message = LocalizableString.getLocalizableString("DP_REQUEST_DELETE_PAFE_ERROR_MSG",
                                                  "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
          throw new RequestException(message, serviceId, pe);
        }
        catch(Exception e)
        {
          LOGGER.warning("Exception while deleting request " + serviceId, e);
          LocalizableString message = LocalizableString.getLocalizableString("DP_REQUEST_DELETE_E_ERROR_MSG",
                                                  "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");
          throw new RequestException(message, serviceId, e);
        }
      }
    }
    catch(Exception e)
    {
      LOGGER.warning("Exception getting View Object for request "+serviceId, e);
      LocalizableString message = LocalizableString.getLocalizableString("DP_REQUEST_DELETE_ERROR_MSG",
                                              "oracle.sysman.ssa.xaas.model.SsaXaasModelMsg");   
      throw new RequestException(message, serviceId, e);  
    }
    
  }
  
  /**
   * reschedule
   * @param context
   * @param serviceId
   * @param executable
   * @param newBeginDate
   * @param newTimezone
   * @return reschedule execution action 
   * @throws RequestException
   */  
  public RequestAction rescheduleRequest(Context context, long serviceId, ServiceExecutable executable, Timestamp newBeginDate, TimeZone newTimezone) throws RequestException
  {
    // The action stays null when the stored submission GUID is null, so requests without a
    // procedure submission return null.
    RequestAction action = null;
    SdkssaServiceRequestAM requestAM = null;
  
    try
    {
      // The schedule is built before any lookup. The same object is used both for the reschedule
      // call and for filling in the action's time fields.
      Schedule schedule = getSchedule(newBeginDate, newTimezone);
      requestAM = this.getApplicationModule(context);
     
      // The request row comes from the superclass. If it is missing, the method fails with
      // REQUEST_NOT_FOUND_ERR_MSG and no cause.
      RequestInfo requestRow = this.getRequest(context, serviceId);
      if(requestRow == null) 
      {
          LocalizableString message = LocalizableString.getLocalizableString("REQUEST_NOT_FOUND_ERR_MSG",
                                                  "oracle.sysman.xaas.model.SsaXaasModelMsg");
          throw new RequestException(message, serviceId, null);
      }

      String requestName = requestRow.getRequestName();    
      // This GUID identifies the existing submission that gets rescheduled; no new submission is
      // created.
      String submissionGUID = requestRow.getBeginInstanceGuid();
            
      Connection conn = null;
      try {
        conn = EMExecutionContext.getExecutionContext().getConnection();
      }
      catch (Exception ee) {
        LOGGER.warning("Error while rescheduling request " + serviceId + " :Unable to obtain connection", ee);
        // String.valueOf turns a null exception message into the text "null" rather than failing
        // while the error message is built.
        LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_RESCHEDULE_PAFE_ERROR_MSG",
                                                "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                new String[]{requestName, String.valueOf(ee.getMessage())});
        throw new RequestException(message, serviceId, ee);
      }

      ProcedureManagerFactory factory = ProcedureManagerFactory.instance(conn);
      ProcedureManager procMgr = factory.getManager();

      // Some of the procedures can be none DP procedures, which has 
      // no true submission GUID to post with EMSDK, so do nothing 
      if(submissionGUID!=null)
      {
        // The executable must carry a ProcedureConfiguration; otherwise the method fails with
        // INVALID_SE_ERR_MSG. The configuration is used only to name it in the log messages below.
        if(recognize(executable))
        {
          ProcedureConfiguration procConfig = (ProcedureConfiguration)executable.getData();
          
          try
          {
            // Reschedule the existing DP submission.
            procMgr.reschedule(submissionGUID, schedule);

            // The execution is re-read after rescheduling. The same precedence as in submitRequest
            // applies: the execution's created-on time replaces the schedule-derived time whenever
            // an execution is found.
            ProcedureExecution exec = procMgr.getExecutionBySubmissionID(submissionGUID);
            
            // Pass on the submission GUID back to SSA Service Request as an Action
            action = new RequestAction();
            action.setActionID(submissionGUID);
            action.setActionType("DP");
            action.setRequestActionType(RequestAction.RequestActionType.BEGIN);
            
            if(schedule!=null)
            {
              if(schedule.getStartTime() == null)
              {
                action.setScheduled(new Timestamp(System.currentTimeMillis()));
                TimeZone timezone = TimeZone.getDefault();
                action.setTimezone(timezone);
              }
              else
              {
                action.setScheduled(schedule.getStartTime());
                String tzRegion = schedule.getTimeZoneInfo().getTimezoneRegion();
                TimeZone timezone = TimeZone.getTimeZone(tzRegion);
                action.setTimezone(timezone);
              }
            }
            else
            {
              action.setScheduled(new Date()); 
            }
            
            if(exec!=null)
            {
              action.setActionName(exec.getName());
              action.setStatus(exec.getStatus().getString());
              action.setScheduled(exec.getCreatedOn());
              action.setStarted(exec.getStarted());
              action.setCompleted(exec.getCompleted());
            }
            else
            {
              // Without an execution, the name is derived from the request; for example, a request
              // named MyDB becomes "Reschedule MyDB".
              action.setActionName("Reschedule " + requestName);
              action.setStatus("Scheduled");
            }
            // The log text is set in both branches, whether or not an execution was found.
            action.setLog("Action rescheduled.");
          }
          catch(ValidationException ve)
          {
            LOGGER.warning("Error while rescheduling request "+serviceId+
                " :Unable to submit procedure configuration "+procConfig.getName() + " (" + procConfig.getGUID() + ")", ve);
            
            LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_RESCHEDULE_VE_ERROR_MSG",
                                                    "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                    new String[]{requestName, ve.getLocalizedMessage(EMExecutionContext.getExecutionContext().getLocale())});
            
            throw new RequestException(message, serviceId, ve);
          }
          catch (PAFException pe)
          {
            LOGGER.warning("Error while rescheduling request "+serviceId+
                    " :Unable to submit procedure configuration "+procConfig.getName() + " (" + procConfig.getGUID() + ")", pe);
            
            LocalizableString message = LocalizableString.getLocalizableStringWithParams("DP_REQUEST_RESCHEDULE_PAFE_ERROR_MSG",
                                                    "oracle.sysman.xaas.model.SsaXaasModelMsg",
                                                    new String[]{requestName, pe.getLocalizedMessage(EMExecutionContext.getExecutionContext().getLocale())});
            
            throw new RequestException(message, serviceId, pe);
          }
        }
        else
        {
          LocalizableString message = LocalizableString.getLocalizableString("INVALID_SE_ERR_MSG",
                                      "oracle.sysman.xaas.model.SsaXaasModelMsg");
          throw new RequestException(message, serviceId, null);
        }
      }
    }
    finally
    {
      // This runs on every exit, including the RequestExceptions thrown above. Clearing the flag
      // afterwards keeps the same module from being released twice.
      if (bReleaseAM)
      {
          Configuration.releaseRootApplicationModule(requestAM, false);
          bReleaseAM = false;
      }
    }
    return action;
  }
  /******************** ServiceRequestHandler override End ***********************/

  @Override
  public boolean recognize(ServiceExecutable serviceExecutable)
  {
    // Returns true only for a non-null executable whose data is a ProcedureConfiguration. Null
    // data fails the instanceof test, so it is rejected.
    if(serviceExecutable!=null && serviceExecutable.getData() instanceof ProcedureConfiguration)
      return true;
    
    return false;
  }

  /**
   * validate that the given set of service workflow is compatible to the execution for this applier
   * @param context
   * @param provisioningRequest
   * @param cleanupRequest
   * @throws RequestException
   */
  public void validateProvisioningRequest(Context context, Request provisioningRequest, Request cleanupRequest) throws RequestException
  {
    
    //do nothing
  }
  
  /**
   * Writes six context values into the top-level ConfigData by variable name. A variable that is
   * absent or not scalar is skipped silently, and a LockedVariableException from a locked variable
   * propagates to the caller.
   */
  private void configureForSsa(ProcedureConfiguration cdp, long requestId, String targetName,
      String targetType, String zoneName, String zoneType) throws LockedVariableException
  {
    // Add the following information to the run of the cdp
    // * Request Id
    // * Current user
    // * Originating Target Name
    // * Originating Target Type
    // * Zone Target Name
    // * Zone Target Type
    
    ConfigData configData = cdp.getConfigData();
    
    // Set request id
    setDPVariableValue(configData.getVariable("ssaRequestId"), Long.toString(requestId));
    
    // Set current user
    setDPVariableValue(configData.getVariable("ssaUser"), EMExecutionContext.getExecutionContext().getEMUser());
     
    // Set target properties
    setDPVariableValue(configData.getVariable("ssaTargetName"), targetName);
    // The target type is written as given, including a null from the caller.
    setDPVariableValue(configData.getVariable("ssaTargetType"), targetType);

    // Set zone-target properties
    setDPVariableValue(configData.getVariable("zoneTargetName"), zoneName);
    // The zone values follow the same rule, so a configuration that declares no zone variables is
    // left unchanged.
    setDPVariableValue(configData.getVariable("zoneTargetType"), zoneType);
  }
  
  /**
   * Does nothing when the variable is null, has no value object, or holds a non-scalar value such
   * as a software library reference or nested ConfigData.
   */
  private void setDPVariableValue(Variable variable, String value) throws LockedVariableException
  {
    if(variable!=null)
    {
      ValueObject valueObj = variable.getValue();
      if(valueObj!=null && ValueType.SCALAR.equals(valueObj.getValueType()))
      {
        ScalarValue scalar = ((ScalarValue)valueObj);
        // Declared to throw LockedVariableException, which this method does not catch; it passes
        // up to configureForSsa.
        scalar.setActualValue(value);
      }
    }
  }
}
