package oracle.sysman.ssa.dbaas.model.common.request.impl;

import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.request.RequestContext;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;

/**
 *
 * Utility class for service request operations such as submit.
 */
public class ServiceRequestCore
{
  private static Logger    s_log           = Logger.getLogger(ServiceRequestCore.class);

  /**
   * Submits a request for the provided request context and returns the id.
   *
   * @param requestContext
   * @return Service request ID for the submitted request.
   * @throws ServiceRequestException
   */
  public static long submitServiceInstanceRequest(RequestContext requestContext) throws ServiceRequestException
  {
    // Stays -1 when the submit result has no entry for the current action.
    long requestId = -1;

    // Set the CFW context; remember whether it was already set so it can be restored
    boolean isContextSetAlready = true;

    try
    {
      // Returns whether the context was already present, so the finally block removes only a
      // context set here.
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      RequestManager requestMgr = RequestManagerFactory.getInstance().getRequestManager();

      // Initialize the request context
      requestMgr.syncConfiguration(requestContext);

      // Copy a few details of the Job into the request context
      setRequestDetails(requestContext);

      // Submit the request
      Map<String, RequestExecutionData> reqMap = requestMgr.submitRequest(requestContext, true);
      s_log.fine("About to submit request.");
      RequestExecutionData requestExecutionData = reqMap.get(requestContext.getCurrentRequestAction().getName());
      if (requestExecutionData != null)
      {
        // intValue narrows the id to int before widening back to long, so ids beyond the int range
        // are truncated.
        requestId = requestExecutionData.getRequestId().intValue();
      }
      s_log.fine("Request submitted, Id = " + requestId);
    }
    catch (SQLException e)
    {
      throw new ServiceRequestException("Unable to submit request. " + e.getMessage(), e);
    }
    catch (RequestException e)
    {
      throw new ServiceRequestException("Unable to submit request. " + e.getMessage(), e);
    }
    finally
    {
      // Runs on success and failure alike so the CFW context never outlives this call unless it
      // was set by the caller.
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }

    return requestId;
  }

  private static void setRequestDetails(RequestContext requestContext)
  {
    // Copy a few details of the Job into the request context
    RequestDetails requestContextDetails = requestContext.getCurrentRequestDetails();
    ServiceTemplateConfiguration svcConfig = requestContextDetails.getServiceConfiguration();
    Object executable = svcConfig.getConfigDataObject();
    // Name, description and schedule are copied only from a Job or a ProcedureConfiguration; other
    // config objects leave the details unchanged.
    if (executable instanceof Job)
    {
      Job job = (Job) executable;
      requestContext.getCurrentRequestDetails().setName(job.getName());
      requestContext.getCurrentRequestDetails().setDescription(job.getDescription());
      Schedule sch = job.getSchedule();
      // A null schedule leaves the request's existing start schedule unchanged.
      if (sch != null)
        requestContext.setStartSchedule(sch);
    }
    else
      if (executable instanceof ProcedureConfiguration)
      {
        ProcedureConfiguration procedureConfiguration = (ProcedureConfiguration) executable;
        requestContext.getCurrentRequestDetails().setName(procedureConfiguration.getName());
        requestContext.getCurrentRequestDetails().setDescription(procedureConfiguration.getDescription());
        Schedule sch = procedureConfiguration.getSchedule();
        if (sch != null)
          requestContext.setStartSchedule(sch);
      }
    // Set on every path, including when the config object is neither type.
    requestContext.customData().put("IS_CFW_REQUEST_SUBMISSION", Boolean.FALSE);
  }

}
