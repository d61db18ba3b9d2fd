/*
 * Connects the management layer's nodepool operations to the PCA XML-RPC client. Each public
 * method gets a client from the PCAConnection instance, makes one call, and maps the PCA model
 * objects into EM beans. Listing and showing copy every detail field through fillNodePoolInfo,
 * while add and remove copy the PCA Result into an EMPCAJobResult. All four methods connect, call,
 * map, and then disconnect in a finally block, so the shared connection is released whether the
 * call succeeds or throws. Errors reach callers only as EMPCACommunicationServiceException.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;
import com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepool;
import com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolDetail;
import com.oracle.pca.xmlrpc.model.nodepool.KubernetesNodepoolSummary;
import com.oracle.pca.xmlrpc.model.result.Result;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesNodepoolManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.EMKubernetesNodepoolDetail;
import oracle.sysman.vt.pcaintegration.pojo.beans.nodepool.KubernetesNodepoolConfigBean;

public class KubernetesNodepoolManagerImpl
  implements KubernetesNodepoolManager
{
  /**
   * Shared by all instances; the manager holds no other state, so each call depends only on its
   * arguments and the PCAConnection instance.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(KubernetesNodepoolManagerImpl.class);

  /**
   * Sends each progress message both to the agent logger and to standard output, so it appears on
   * the console as well as in the log.
   */
  private void logInfo(String msg)
  {
    LOGGER.info(msg);
    System.out.println(msg);
  }

  /**
   * Copies ten fields from the PCA detail into the EM bean and overwrites whatever the bean held;
   * a null source throws NullPointerException, which the calling methods turn into error code
   * 1100.
   */
  private static void fillNodePoolInfo(KubernetesNodepoolDetail nodepool, EMKubernetesNodepoolDetail np) {
    np.setNodepoolName(nodepool.getNodepoolName());
    np.setClusterName(nodepool.getClusterName());
    np.setCpus(nodepool.getCpus());
    np.setMemoryInMb(nodepool.getMemoryInMb());
    np.setAssemblyId(nodepool.getAssemblyId());
    np.setAssembly(nodepool.getAssembly());
    np.setTenantGroupName(nodepool.getTenantGroupName());
    np.setRepository(nodepool.getRepository());
    np.setRepositoryId(nodepool.getRespositoryId());
    np.setWorkers(nodepool.getWorkers());
  }

  public List<EMKubernetesNodepoolDetail> listKubernetesNodepools() throws EMPCACommunicationServiceException {
    // Built up as the summary is walked; an empty summary gives an empty list, and a failure part
    // way through discards the partial list because the method then throws.
    List<EMKubernetesNodepoolDetail> returnNodepoolList = new ArrayList<>();
    try {
      // Obtained inside the try so that a failed connect still runs the disconnect in the finally
      // block.
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      KubernetesNodepoolSummary nodepoolSummary = pca_api.listKubernetesNodepools();
      for (KubernetesNodepoolDetail nodepool : nodepoolSummary.getNodepools()) {
        EMKubernetesNodepoolDetail np = new EMKubernetesNodepoolDetail();
        fillNodePoolInfo(nodepool, np);
        returnNodepoolList.add(np);
      }

    }
    catch (EMPCACommunicationServiceException e)
    {
      // Communication errors are logged and rethrown unchanged, so the caller keeps their own code
      // and message.
      LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw e;
    }
    catch (Exception e)
    {
      // Any other failure, such as a null summary or a runtime error in the client, is logged here
      // and replaced by code 1100 with a fixed message, so the cause can be found only in the log.
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      // Runs on success and on both error paths, so every connect in this class is paired with a
      // disconnect.
      PCAConnection.getInstance().disconnect();
    }
    return returnNodepoolList;
  }

  public EMKubernetesNodepoolDetail showKubernetesNodepools(String clusterName, String nodepoolName) throws EMPCACommunicationServiceException {
    EMKubernetesNodepoolDetail np = new EMKubernetesNodepoolDetail();
    try {
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      // Only the cluster and nodepool names are set; together they form the lookup key for the
      // show call.
      KubernetesNodepool nodepool = new KubernetesNodepool();
      nodepool.setClusterName(clusterName);
      nodepool.setNodepoolName(nodepoolName);
      KubernetesNodepoolSummary nodepoolSummary = pca_api.showKubernetesNodepools(nodepool);
      // The show call answers with a summary that holds a single nodepool; if that nodepool is
      // null, fillNodePoolInfo throws and the caller receives code 1100.
      KubernetesNodepoolDetail sow_np = nodepoolSummary.getNodepool();
      fillNodePoolInfo(sow_np, np);
    }
    catch (EMPCACommunicationServiceException e)
    {
      LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw e;
    }
    catch (Exception e)
    {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      PCAConnection.getInstance().disconnect();
    }
    return np;
  }

  public EMPCAJobResult addKubernetesNodepool(KubernetesNodepoolConfigBean kubeNodepoolConfigBean) throws EMPCACommunicationServiceException {
    EMPCAJobResult job_result = new EMPCAJobResult();
    try {
      logInfo("******************Begin the addition of new Nodepool******************\n");
      // Uses the bean's toString to record the requested configuration before anything is sent.
      logInfo(kubeNodepoolConfigBean.toString());
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      Result result = null;
      // Only the cluster name, nodepool name, CPU count and memory in megabytes are copied into
      // the request; no other bean field reaches PCA.
      KubernetesNodepool nodepool = new KubernetesNodepool();
      nodepool.setClusterName(kubeNodepoolConfigBean.getClusterName());
      nodepool.setNodepoolName(kubeNodepoolConfigBean.getNodepoolName());
      nodepool.setCpus(kubeNodepoolConfigBean.getCpus());
      nodepool.setMemoryInMb(kubeNodepoolConfigBean.getMemoryInMb());
      result = pca_api.addKubernetesNodepool(nodepool);
      // The PCA outcome is copied as it is; a failed result does not throw, so callers must check
      // isSuccessful on the returned job result.
      job_result.setSuccessful(result.isSuccessful());
      job_result.setMessage(result.getMessage());
      job_result.setError(result.getError());
      // The name is recorded only on success, so an unsuccessful job result keeps the bean's
      // default name.
      if (result.isSuccessful())
        job_result.setName(kubeNodepoolConfigBean.getNodepoolName());
      logInfo(job_result.toString());
    }
    catch (EMPCACommunicationServiceException e)
    {
      LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw e;
    }
    catch (Exception e)
    {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      PCAConnection.getInstance().disconnect();
    }
    return job_result;
  }

  public EMPCAJobResult removeKubernetesNodepool(String clusterName, String nodepoolName) throws EMPCACommunicationServiceException {
    EMPCAJobResult job_result = new EMPCAJobResult();
    try {
      logInfo("******************Begin the deletion of Nodepool******************\n");
      logInfo("Cluster Name: " + clusterName + ", Nodepool Name: " + nodepoolName);
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      // The cluster and nodepool names alone identify the nodepool to delete.
      KubernetesNodepool nodepool = new KubernetesNodepool();
      nodepool.setClusterName(clusterName);
      nodepool.setNodepoolName(nodepoolName);
      Result result = pca_api.removeKubernetesNodepool(nodepool);
      job_result.setSuccessful(result.isSuccessful());
      job_result.setMessage(result.getMessage());
      job_result.setError(result.getError());
      // As with add, the name is set only when PCA reports success; for example, a successful
      // removal of pool np1 gives a job result named np1.
      if (result.isSuccessful())
        job_result.setName(nodepoolName);
      logInfo(job_result.toString());
    }
    catch (EMPCACommunicationServiceException e)
    {
      LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw e;
    }
    catch (Exception e)
    {
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      PCAConnection.getInstance().disconnect();
    }
    return job_result;
  }
}
