package oracle.sysman.vt.pcajobs.pojo.jobs.commands;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure.cluster.api.KubernetesClusterManager;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;

/**
 * Base for commands that act on one Kubernetes cluster target: initParams loads the request and
 * target name and type, then each subclass does its work in doKubeClusterOperation.
 */
public abstract class KubeClusterOperCommand extends AbstractVtPcaCommand
{
  protected String kubeClusterName;
  protected String kubeClusterTargetType;
  protected Request request;
  protected String pcaTargetName;
  protected KubernetesClusterManager adminOperMgr;

  /**
   * This will set the parameters required for the Kubernetes cluster operation.
   * 
   * @param cmdParams
   *          - all the command parameters passed from OMS
   * @return
   *    TRUE  - In case of no error.
   *    FALSE - If there is any error.
   */
  protected boolean initParams(HashMap cmdParams)
  {
    // Stays null only on the early-return paths; once parsing succeeds it holds the id used for
    // the lookup below.
    Integer requestID = null;
    // we must have the connection and the context set for every command
    VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

    // The request id arrives as a string job parameter and must parse as a base-10 int, so "42"
    // works while "42a" or "" fails with a NumberFormatException.
    String requestIDStr = (String)cmdParams.get(PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID);

    if (requestIDStr == null)
    {
      writeOutput("Execution Failed: Required job parameter " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " not found.");
      LOGGER.error("Execution Failed: Required job parameter " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " not found.");
      return false;
    }
    else
    {
      try
      {
        requestID = Integer.parseInt(requestIDStr);
      }
      catch (NumberFormatException nfe)
      {
        writeOutput("Execution Failed: Invalid " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " received.");
        LOGGER.error("Execution Failed: Invalid " + PCAJobConstants.PARAM_KUBECLUSTER_REQUEST_ID + " received.");
        return false;
      }
    }

    RequestManager reqMngr = null;

    try
    {
      reqMngr = RequestManager.getInstance();
    }
    catch (RequestMgmtException rme)
    {
      writeOutput("Execution Failed: Error while retrieving the request manager. Check log files for details.");
      LOGGER.error("Execution Failed: Error while retrieving the request manager.", rme);
      return false;
    }

    try
    {
      request = reqMngr.getRequest(requestID);
      // A request of another type is logged here and initialization fails before the config-data
      // cast below.
      if (!request.getRequestType().equals(oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.CREATE_KUBECLUSTER))
      {
        writeOutput("Execution Failed: Invalid request received. The request_id parameter should correspond to " + oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.CREATE_KUBECLUSTER.getValue());
        LOGGER.error("Execution Failed: Invalid request received. The request_id parameter should correspond to " + oracle.sysman.emInternalSDK.vt.service.request.api.RequestType.CREATE_KUBECLUSTER.getValue());
        return false;
      }
    }
    catch (RequestMgmtException rme)
    {
      writeOutput("Execution Failed: Error while retrieving the request with id " + requestID + ". Check log files for details.");
      LOGGER.error("Execution Failed: Error while retrieving the request with id " + requestID + ". Check log files for details.", rme);
      return false;
    }

    // The cast assumes the request carries KubeClusterRequestConfigData, which holds for
    // CREATE_KUBECLUSTER requests.
    pcaTargetName = ((KubeClusterRequestConfigData)request.getRequestConfigData()).getPcaName();
    // When the PCA name is null, no pcatargetName scalar parameter is published and initialization
    // still succeeds.
    if (pcaTargetName != null)
    {
      try
      {
        this.addScalarParam(PCAJobConstants.PCA_TARGET_NAME, pcaTargetName);
      }
      catch (SQLException e)
      {
        writeOutput("Execution Failed: Error publishing PCA target name.Check log files for details.");
        LOGGER.error("Execution Failed: Error publishing PCA target name.Check log files for details.", e);
        return false;
      }
    }

    // The cluster name and type come from the job's target parameters and not from the request, so
    // both must be supplied by the caller.
    kubeClusterName = (String)cmdParams.get(PCAJobConstants.PARAM_TARGET_NAME);
    if (kubeClusterName == null)
    {
      writeError("Kubernetes Cluster Name cannot be null");
      LOGGER.error("Kubernetes Cluster Name cannot be null");
      return false;
    }

    kubeClusterTargetType = (String)cmdParams.get(PCAJobConstants.PARAM_TARGET_TYPE);
    if (kubeClusterTargetType == null)
    {
      writeError("Kubernetes Cluster target type cannot be null");
      LOGGER.error("Kubernetes Cluster target type cannot be null");
      return false;
    }
    return true;
  }

  /**
   * This method will initialize the parameters from OMS and call doKubeClusterOperation.
   * 
   * @param cmdParams
   *          - all the command parameters passed from OMS
   * @return int[]
   *  <br> SUCCESS - int[STATUS_OK, STATUS_NORMAL]
   *  <br> Failure - int[STATUS_ERROR, ?]
   */
  @Override
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    // The cluster operation runs only after every required parameter has been read; a failed init
    // returns {4, 1} and skips the subclass.
    if (!initParams(cmdParams))
    {
      writeError("Initialization Failed.");
      LOGGER.error("Initialization Failed.");
      return new int[]{4, 1};
    }
    return doKubeClusterOperation(cmdParams);
  }

  /**
   * This method will be overridden by the classes that subclas from this class to do their
   * respective work.
   * 
   * @param cmdParams
   *          - all the command parameters passed from OMS
   * @return
   *  <br> SUCCESS - int[STATUS_OK, ERROR_NONE]
   *  <br> Failure - int[STATUS_ERROR, error code]
   */
  protected abstract int[] doKubeClusterOperation(HashMap cmdParams);

}
