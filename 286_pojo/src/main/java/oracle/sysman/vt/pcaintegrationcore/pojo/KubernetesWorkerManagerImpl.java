/*
 * Wraps worker node operations on the PCA XML-RPC client for the management layer, using the
 * PCAConnection instance with a connect at the start and a disconnect in finally for each public
 * method. Listing maps each PCA node detail into an EMKubernetesWorker. Adding a worker does not
 * read an identifier from the add call; instead it takes a snapshot of the cluster's worker VMs,
 * issues the add, waits, takes a second snapshot and treats the difference as the new worker.
 * Removal passes the PCA result back as an EMPCAJobResult. Failures reach callers as
 * EMPCACommunicationServiceException, and unexpected errors are collapsed into code 1100.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary;
import com.oracle.pca.xmlrpc.model.node.KubernetesNode;
import com.oracle.pca.xmlrpc.model.node.KubernetesNodeDetail;
import com.oracle.pca.xmlrpc.model.node.KubernetesNodeSummary;
import com.oracle.pca.xmlrpc.model.result.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesWorkerManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker;

public class KubernetesWorkerManagerImpl
  implements KubernetesWorkerManager
{
  private static final Logger LOGGER = LoggerFactory.getLogger(KubernetesWorkerManagerImpl.class);

  /**
   * Writes to both the agent log and standard output.
   */
  private void logInfo(String msg)
  {
    LOGGER.info(msg);
    System.out.println(msg);
  }

  public List<EMKubernetesWorker> listKubernetesWorkers() throws EMPCACommunicationServiceException {
    List<EMKubernetesWorker> returnWorkerList = new ArrayList<>();
    try {
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      KubernetesNodeSummary nodeSummary = pca_api.listKubernetesNodes();
      // Each node becomes one worker bean; the tenant group name is stored as the server pool name
      // and the VM id as the worker id.
      for (KubernetesNodeDetail worker : nodeSummary.getNodes()) {
        EMKubernetesWorker kw = new EMKubernetesWorker();
        kw.setName(worker.getName());
        kw.setClusterName(worker.getCluster());
        kw.setNodepoolName(worker.getNodepoolName());
        kw.setServerpoolName(worker.getTenant_group_name());
        kw.setId(worker.getVmId());
        kw.setIndex(worker.getIndex());
        kw.setIp(worker.getIpv4Aaddress());
        returnWorkerList.add(kw);
      }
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
      // Any non-communication failure, for example a null node summary, reaches the caller only as
      // code 1100 with a fixed message.
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    }
    finally {
      PCAConnection.getInstance().disconnect();
    }
    return returnWorkerList;
  }

  public EMKubernetesWorker addKubernetesWorker(String clusterName, String nodepoolName, String hostname) throws EMPCACommunicationServiceException {
    EMKubernetesWorker kw = new EMKubernetesWorker();
    // Stays null until the difference of the two worker lists yields an entry.
    Map<String, String> newNode = null;
    try {
      logInfo("******************Begin the addition of new Worker******************\n");
      logInfo("Cluster Name: " + clusterName + ", Nodepool Name: " + nodepoolName + ", Hostname" + hostname);
      KubernetesNode node = new KubernetesNode();
      node.setCluster(clusterName);
      node.setNodepoolName(nodepoolName);
      // The hostname is optional; when it is null the request leaves it unset.
      if (hostname != null)
        node.setHostname(hostname);
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      // First snapshot of the worker VMs, taken before the add so the later comparison can tell
      // which entry is new.
      KubernetesClusterSummary clusterSummary = pca_api.showKubernetesCluster(clusterName);
      KubernetesClusterDetail cluster = clusterSummary.getCluster();
      List<Map<String, String>> previousWorkerList = cluster.getWorkerVMs();

      // The return value of the add call is not used; success is judged only by a new entry
      // appearing in the cluster.
      pca_api.addKubernetesNode(node);

      // Wait for the new worker VM to be provisioned before reading the cluster again
      Thread.sleep(180000L);

      // Second snapshot, read after the fixed pause of 180000 ms (three minutes); an interrupt
      // during that pause is caught by the generic handler and ends as code 1100.
      clusterSummary = pca_api.showKubernetesCluster(clusterName);
      cluster = clusterSummary.getCluster();
      List<Map<String, String>> latestWorkerList = cluster.getWorkerVMs();

      // The new worker is the one that was not there before the add
      latestWorkerList.removeAll(previousWorkerList);
      // removeAll compares the worker maps by their entries, so a worker whose map changed between
      // the two reads also counts as new; when there are several new entries only the first is
      // taken, and when there are none the method throws.
      if (!latestWorkerList.isEmpty()) {
        newNode = latestWorkerList.get(0);
      } else {
        // This exception is of the communication type, so the first catch rethrows it with this
        // message intact instead of replacing it with the generic one.
        throw new EMPCACommunicationServiceException(1100, "No new worker VM appeared in cluster " + clusterName + " after the wait.");
      }
      // Keys match case-insensitively, so "ID" or "Name" also fill the bean; for example, {id=vm7,
      // name=w3} gives id vm7 and name w3. Other fields of the worker bean stay unset.
      for (String key : newNode.keySet()) {
        if (key.equalsIgnoreCase("id")) {
          kw.setId(newNode.get(key));
        }
        if (!key.equalsIgnoreCase("name")) continue;
        kw.setName(newNode.get(key));
      }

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
    return kw;
  }

  public EMPCAJobResult removeKubernetesWorkers(String clusterName, String nodepoolName, String hostname) throws EMPCACommunicationServiceException {
    EMPCAJobResult job_result = new EMPCAJobResult();
    try {
      logInfo("******************Begin the deletion of Workers******************\n");
      logInfo("Cluster Name: " + clusterName + ", Nodepool Name: " + nodepoolName);
      KubernetesNode node = new KubernetesNode();
      node.setCluster(clusterName);
      node.setNodepoolName(nodepoolName);
      // The hostname is sent as the node's name, and unlike in add it is set even when null.
      node.setName(hostname);
      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      Result result = pca_api.removeKubernetesNode(node);
      // Unlike nodepool removal, no name is recorded on the job result, and a failed result is
      // returned rather than thrown.
      job_result.setSuccessful(result.isSuccessful());
      job_result.setMessage(result.getMessage());
      job_result.setError(result.getError());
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
