/*
 * Checks a Kubernetes cluster request against its destination before provisioning. It resolves the
 * destination target's name and type from the request's first destination GUID, then sets the OMS
 * read context for that target. For a cluster-create request it runs the configuration's network
 * validation, then saves the configuration back, because the validation may have changed it.
 * Node-pool requests succeed once the context is set, and any failure returns {4, 1}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.request.impl.RequestDAO;

/**
 * This class extends AbstractKubeClusterCommand class.
 * Contains implementation methods to validate the network data of the request.
 *
 */
public class KubeClusterCheckFeasibility extends AbstractKubeClusterCommand {

  /**
   * Validate the network data of the request against the destination target<br>
   * and update the request configuration data in the repository.
   * @param cmdParams job parameters
   * @return status of the command.
   */
  @Override
  protected int [] executeKubeClusterCommand(HashMap cmdParams, Request request)
  {
    // The request is for Kubernetes Cluster
    try
    {
      /*
       * Set the context. We need it for the call to getDestTargetGUIDs.
       */

      VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);

      // A request with no configuration stops here, before the destination lookup.
      RequestConfigData requestConfigData = request.getRequestConfigData();
      if (requestConfigData == null)
      {
        writeOutput("Error while checking placement feasibility: "
            + "Request's configuration data is Null.");
        LOGGER.error("Error while checking placement feasibility: "
           + "Request's configuration data is Null.");
        return new int [] {4, 1};
      }

      String destinationTargetName;
      String destinationTargetType;
      try
      {
        // Only the first destination GUID is used, and an empty GUID array throws and is caught
        // below. The details must hold at least name then type. Otherwise the
        // VirtualizationException raised here is caught by the same handler and turned into {4,
        // 1}.
        String tgtDetails[] = RequestDAO.getTargetDetails(request.getDestTargetGUIDs()[0]);
        if (tgtDetails == null || tgtDetails.length < 2)
        {
          LOGGER.error("Target details obtained from Request are null or invalid.");
          throw new VirtualizationException(
              "Target Details obtained from Request are null or invalid.");
        }
        destinationTargetName = tgtDetails[0];
        destinationTargetType = tgtDetails[1];
      }
      catch (Exception sqe)
      {
        writeOutput("Error while checking placement feasibility:" + sqe.getMessage());
        LOGGER.error("Error while checking placement feasibility:", sqe);
        return new int [] {4, 1};
      }

      /* set the OMS read context for the destination target */
      EMOVMIntegrationContext.setOMSReadContext(destinationTargetName, destinationTargetType);

      // Network validation applies only to cluster-create requests. For ADD_KUBE_NODEPOOL this
      // block is skipped and the command returns {5, 0}.
      if (RequestType.CREATE_KUBECLUSTER.equals(this.request.getRequestType()))
      {

        RequestManager requestManager = RequestManager.getInstance();

        // A missing RequestManager is only logged as a warning. Validation and saving are both
        // skipped, and the command still returns {5, 0}.
        if (requestManager == null)
        {
          writeOutput("Request Manager is Null. Can't Perform Checks ");
          LOGGER.warn("Request Manager is Null. Can't Perform " + "Checks");
        }
        else
        {
          // validateNetworkData checks the network data against the destination and may change the
          // configuration in place. That is why the same object is written to the repository
          // afterwards.
          try
          {
            ((KubeClusterRequestConfigData) requestConfigData).validateNetworkData(
                destinationTargetName, destinationTargetType);
          }
          catch (RequestMgmtException re)
          {
            writeOutput("Error while trying to invoke Kube ClusterCreate" 
                + " request config data network validation. " + re);
            LOGGER.error("Error while trying to invoke Kube ClusterCreate "
              + "request config data network validation.", re);
            return new int [] {4, 1};
          }

          try
          {
            if (requestManager == null)
            {
              writeOutput("Request Manager is Null. Can't update the" 
              + "Request after Network Validation and Updation.");
              LOGGER.warn("Request Manager is Null. Can't" 
                  + "update the Request after Network Validation and Updation.");
              return new int [] {4, 1};
            }

            writeOutput("Request config data may have been modified...updating "
                + "the config data in repository.");

            // The configuration is saved under the request's id only after validation succeeded. A
            // validation error returns before anything is written.
            requestManager.updateRequestConfigData(request.getRequestId(), requestConfigData);

            writeOutput("Request config data successfully updated.");

          }
          catch (Exception e)
          {
            writeError("Execution Failed: Error while Updating Request "
                + "configuration.Check log files for details.");
            LOGGER.error("Execution Failed: Error while Updating Request "
                + "configuration.Check log files for details.", e);
            return new int [] {4, 1};
          }
        }
      }

    }
    catch (Exception e)
    {

      // Any other failure in this method, including setting either context, ends here with {4, 1}.
      writeOutput("Error while checking placement feasibility: " + e.getMessage());
      LOGGER.error("Error while checking placement feasibility", e);
      return new int [] {4, 1};

    }

    return new int [] {5, 0};
  }

  /**
   * Return the Valid Request Type.
   * @return RequestType request type.
   */
  @Override
  protected RequestType getValidRequestType() {

    // A node-pool request is accepted as such, and every other request type reports
    // CREATE_KUBECLUSTER as the valid type.
    if (RequestType.ADD_KUBE_NODEPOOL.equals(request.getRequestType()))
    {
      return RequestType.ADD_KUBE_NODEPOOL;
    }

    return RequestType.CREATE_KUBECLUSTER;
  }

}
