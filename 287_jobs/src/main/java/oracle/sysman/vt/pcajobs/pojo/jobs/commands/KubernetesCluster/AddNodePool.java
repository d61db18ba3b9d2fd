/*
 * Starts creation of a new node pool on a PCA for an ADD_KUBE_NODEPOOL request. The PCA name comes
 * from the parent cluster creation request and is published as a job parameter. The node pool path
 * is split into cluster and pool names and, with CPU and memory, placed in a bean. The bean is
 * sent through the PCA nodepool manager on the asynchronous command channel, and the job is marked
 * as waiting for an asynchronous result.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.AddNodePoolRequestConfigData;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.KubernetesNodepoolConfigBean;
import oracle.sysman.vt.pcajobs.pojo.jobs.commands.PCAJobConstants;

public class AddNodePool extends AbstractKubeClusterCommand
{
  @Override
  protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request)
  {
    AddNodePoolRequest req = null;
    AddNodePoolRequestConfigData configData = null;
    String pcaName = null;
    KubernetesNodepoolConfigBean npBean = new KubernetesNodepoolConfigBean();

    // The base class has already rejected requests whose type is not ADD_KUBE_NODEPOOL before this
    // cast.
    req = (AddNodePoolRequest)request;
    configData = req.getRequestConfigData();

    try
    {
      KubeClusterCreateRequest parentRequest = configData.getParentKubeCreationRequest();
      KubeClusterRequestConfigData parentConfigData = parentRequest.getRequestConfigData();
      pcaName = parentConfigData.getPcaName();
    }
    catch (RequestMgmtException e)
    {
      writeError("Execution Failed: Error obtaining parent request information during scale up." +
        "Check log files for details.");
      LOGGER.error("Execution Failed: Error obtaining parent request information during scale up." +
        "Check log files for details.", e);
      return new int[]{4, 1};
    }

    // With no PCA name, nothing is published and the node pool call still proceeds.
    if (pcaName != null)
    {
      try
      {
        this.addScalarParam(PCAJobConstants.PCA_TARGET_NAME, pcaName);
      }
      catch (SQLException e)
      {
        writeError("Execution Failed: Error publishing PCA target name.Check log files for details.");
        LOGGER.error("Execution Failed: Error publishing PCA target name.Check log files for details.", e);
        return new int[]{4, 1};
      }
    }

    String targetType = (String)cmdParams.get(PCAJobConstants.PARAM_TARGET_TYPE);
    // The job's target name is used as the zone for the OMS contexts and the agent URL lookup.
    String zoneName = (String)cmdParams.get(PCAJobConstants.PARAM_TARGET_NAME);

    // node pool name has the form <prefix>/<cluster name>/<node pool name>
    String[] values = configData.getNodePoolName().split("/");
    // A path like "p/c1/np1" yields cluster c1 and pool np1; a path with fewer than three parts
    // throws ArrayIndexOutOfBoundsException, which no catch here handles.
    npBean.setClusterName(values[1]);
    npBean.setNodepoolName(values[2]);
    // The CPU and memory values are sent as whole-number strings, so 4 becomes "4"; a null value
    // throws NullPointerException.
    npBean.setCpus(Integer.toString(configData.getCpus().intValue()));
    npBean.setMemoryInMb(Integer.toString(configData.getMemory().intValue()));
    try
    {
      setOMSReadContext(zoneName, targetType);
      EMPCAJobResult result = new EMPCAJobResult();
      final EMPCAIntegrationService emPCAIntegrationService = EMPCAIntegrationService.getInstance();
      KubernetesNodepoolManager npManager = (KubernetesNodepoolManager) emPCAIntegrationService.getManagerById("kubernetes_nodepool");
      final String emdUrl = getEmdUrl(zoneName, targetType);
      // The asynchronous write channel is opened right before the add call so the request travels
      // over it.
      setOMSWriteContextAsyncCommandChannel(zoneName, targetType);
      result = npManager.addKubernetesNodepool(npBean);
      // Marking the operation asynchronous on the agent URL is what lets the job end with the {5,
      // 0} result below while the PCA finishes the work.
      JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
    }
    catch (EMPCACommunicationServiceException e)
    {
      // The job lines carried by the exception are copied to output before the error message.
      for (String str : e.getJobs())
      {
        writeOutput(str);
      }
      writeError("Execution Failed: Error when adding Kubernetes Nodepool [" + e.getMessage() + "]");
      LOGGER.error("Execution Failed: Error when adding Kubernetes Nodepool", e);
      return new int[]{4, 4};
    }
    catch (Exception e)
    {
      LOGGER.error("Execution Failed: Error when adding Kubernetes Nodepool", e);
      return new int[]{4, 4};
    }
    return new int[]{5, 0};
  }

  @Override
  protected RequestType getValidRequestType()
  {
    return RequestType.ADD_KUBE_NODEPOOL;
  }

}
