/*
 * Prepares the end of a Kubernetes cluster request. For a cluster-create request it records the
 * cluster's name and type, and whether that cluster still belongs to this request. The request and
 * its configuration must both be present, or the command returns {4, 2}. A cluster counts as
 * deleted when no target of that name exists, or when the existing target's request_id property
 * names a different request. The result goes into the isKubeClusterDeleted job parameter as "true"
 * or "false", while other request types add no parameters and return {5, 0}.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.vt.pcaservice.target.util.VtPcaEntityManagerUtil;

/**
 * This class extends AbstractKubeClusterCommand class.<br> This will contains
 * the methods to check if the get the Kube Cluster details from requests and
 * check if the kube cluster is already deleted incase of Kube Cluster Deletion
 * Request.
 * 
 */
public class EndKubeRequestPreCheckCmd extends AbstractKubeClusterCommand
{

  /**
   * Get the Kube Cluster details from requests<br> Check if the kube cluster is
   * already deleted
   */
  @Override
  protected int [] executeKubeClusterCommand(HashMap cmdParams, Request request)
  {
    VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
    if (request == null)
    {
      writeOutput("Request cannot be null");
      LOGGER.error("Request cannot be null");
      return new int [] {4, 2};
    }
    if (request.getRequestConfigData() == null)
    {
      writeOutput("Config Data in request is null");
      LOGGER.error("Config Data in request is null");
      return new int [] {4, 2};
    }
    
    try
    {

      // Only cluster-create requests are examined; any other type falls through to the {5, 0}
      // return.
      if (RequestType.CREATE_KUBECLUSTER.equals(request.getRequestType()))
      {
        KubeClusterCreateRequest kcRequest = (KubeClusterCreateRequest) request;
    	String kcName = kcRequest.getRequestConfigData().getKubeClusterName() ;
        addScalarParam("kubeClusterName", kcName);
        addScalarParam("kubeClusterType", "oracle_vt_kubernetes_cluster");
        
        // check if the kubernetes cluster to be deleted is already be deleted
        // or is a chained request
        boolean isKubeClusterDeleted = false;
        try
        {
          TargetManager targetManager = TargetManager.getInstance();
          // The returned instance is not used. The call matters for the TargetException it throws
          // when the target is missing, which is handled below.
          targetManager.getTargetInstance(kcName, "oracle_vt_kubernetes_cluster");
          String requestId_for_kubeCluster = VtPcaEntityManagerUtil.getOVMTargetProperty(getConnection(), "request_id", kcName, "oracle_vt_kubernetes_cluster");
          String requestId = request.getRequestId() + "";
          // The request id is turned into a string to compare with the stored property. For
          // example, request 42 against a property of "57" marks the cluster deleted, and a null
          // property also counts as a mismatch.
          if (!requestId.equals(requestId_for_kubeCluster))
          {
            writeOutput("The orginal Kube Cluster " + kcName + " already be deleted, current Kube Cluster"
                + "was deployed by another Request.");
            isKubeClusterDeleted = true;
          }
        }
        catch (TargetException e)
        {
          // Only NO_SUCH_TARGET is taken to mean the cluster is gone. Any other target error stops
          // the command with {4, 7}.
          if (e.getCode() != TargetException.NO_SUCH_TARGET)
          {
            writeOutput("Unable to determine requestId!");
            LOGGER.error("Unable to determine requestId during" 
                + "regular kube cluster deletion" + e);
            return new int [] {4, 7};
          }
          writeOutput("The orginal Kube Cluster " + kcName + " already be deleted.");
          isKubeClusterDeleted = true;
        }
        

        try
        {
          addScalarParam("isKubeClusterDeleted", isKubeClusterDeleted + "");
        }
        catch (SQLException e)
        {
          writeOutput("Unable to add the job parameter.");
          LOGGER.error("UUnable to add the job parameter during cluster deletion" + e);
          return new int [] {4, 7};
        }

      }

    }
    catch (Exception e)

    {
      writeError("Execution Failed: Error getting the Cluster details" 
          + "from the requests,Check log files for details.");
      LOGGER.error("Execution Failed: Error getting the Cluster details" 
        + "from the requests,Check log files for details.", e);
      return new int [] {4, 7};
    }
    return new int [] {5, 0};
  }

  @Override
  protected RequestType getValidRequestType() {

    // Returns the request's own type, so whatever type the request has is reported as valid for
    // this command.
    return request.getRequestType();
  }

}
