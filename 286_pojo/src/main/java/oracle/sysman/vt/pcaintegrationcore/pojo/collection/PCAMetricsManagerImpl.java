/*
 * Lists the Kubernetes clusters known to a PCA through its XML-RPC client and converts each one
 * into an EMKubernetesClusterDetail bean. The shared PCAConnection singleton supplies the client,
 * and the finally block disconnects it on every exit path. For each cluster in the summary, a
 * second request fetches the full detail by name. The master and worker VM maps are split into
 * separate id and name lists, and the other fields are copied one to one. Connection errors are
 * rethrown as they are, while any other exception becomes a generic error with code 1100.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo.collection;

import com.oracle.pca.xmlrpc.PCAXmlRpcServiceClient;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterDetail;
import com.oracle.pca.xmlrpc.model.cluster.KubernetesClusterSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegrationcore.pojo.PCAConnection;

public class PCAMetricsManagerImpl implements PCAMetricsManager {

  private static final Logger LOGGER = LoggerFactory.getLogger(PCAMetricsManagerImpl.class);
  @Override
  public List<EMKubernetesClusterDetail> getPcaKubeClusterConfig() throws EMPCACommunicationServiceException {

    // Filled only on success, and returned empty when the summary holds no clusters.
    List<EMKubernetesClusterDetail> returnClusterList = new ArrayList<>();

    try{

      PCAXmlRpcServiceClient pca_api = PCAConnection.getInstance().connect();
      // Only the names of the summary entries are used, so N clusters cost N+1 requests.
      KubernetesClusterSummary clusterSummary= pca_api.getKubernetesClusters();

      for (KubernetesClusterDetail clus :clusterSummary.getClusters()) {

        KubernetesClusterDetail cluster =pca_api.showKubernetesCluster(clus.getName()).getCluster();

            EMKubernetesClusterDetail cl = new EMKubernetesClusterDetail();
            List<String> masterVMIds = new ArrayList<String>();
            List<String> masterNames = new ArrayList<String>();
            // Keys are matched case-insensitively, so "ID" and "Name" also count. A map that lacks
            // one of the keys adds nothing to that list, so the id and name lists line up by index
            // only when every map has both keys.
            for (Map<String, String> m : cluster.getMasterVMs()) {
                for (String key : m.keySet()) {
                    if(key.equalsIgnoreCase("id")){
                        masterVMIds.add(m.get(key));
                    }
                    if(key.equalsIgnoreCase("name")){
                        masterNames.add(m.get(key));

                    }
                }
            }

            List<String> workerVMIds = new ArrayList<String>();
            List<String> workerNames = new ArrayList<String>();
            // Applies the same split to the worker VM maps.
            for (Map<String, String> m : cluster.getWorkerVMs()) {
                for (String key : m.keySet()) {
                    if(key.equalsIgnoreCase("id")){
                        workerVMIds.add(m.get(key));
                    }
                    if(key.equalsIgnoreCase("name")){
                        workerNames.add(m.get(key));
                    }
                }
            }
            cl.setName(cluster.getName());
            cl.setType(cluster.getType());
            cl.setUuid(cluster.getUuid());
            cl.setState(cluster.getState());
            cl.setRepository(cluster.getRepository());
            cl.setTenantGroupId(cluster.getTenantGroupId());
            cl.setTenantGroupName(cluster.getTenantGroupName());
            cl.setVlanId(cluster.getVlanId());
            cl.setVlanTag(cluster.getVlanTag());
            cl.setAssembly(cluster.getAssembly());
            cl.setAssemblyId(cluster.getAssemblyId());
            cl.setCertKey(cluster.getCertKey());
            cl.setCertKeyExpiration(cluster.getCertKeyExpiration());
            cl.setExternalNetworkId(cluster.getExternalNetworkId());
            cl.setExternalNetworkName(cluster.getExternalNetworkName());
            cl.setBaseNetworkName(cluster.getBaseNetworkName());
            cl.setNetworkName(cluster.getNetworkName());
            cl.setNetworkType(cluster.getNetworkType());
            cl.setLoadBalancerIp(cluster.getLoadBalancerIp());
            cl.setMasters(cluster.getMasters());
            // The ids go to the Ids setters, and the names go to setMasterVMs and setWorkerVMs.
            // For example, [{id: v1, name: m1}] gives ids [v1] and masterVMs [m1].
            cl.setMastersIds(masterVMIds);
            cl.setMasterVMs(masterNames);
            cl.setRepositoryId(cluster.getRepositoryId());
            cl.setSubstate(cluster.getSubstate());
            cl.setVrrp(cluster.getVrrp());
            cl.setWorkerHash(cluster.getWorkerHash());
            cl.setWorkerToken(cluster.getWorkerToken());
            cl.setWorkerTokenExpiration(cluster.getWorkerTokenExpiration());
            cl.setWorkers(cluster.getWorkers());
            cl.setWorkersIds(workerVMIds);
            cl.setWorkerVMs(workerNames);
            cl.setComputeNode(cluster.getComputeNode());
            cl.setGateway(cluster.getGateway());
            cl.setInterfaceName(cluster.getInterfaceName());
            cl.setNodeName(cluster.getNodeName());
            cl.setNodeSubState(cluster.getNodeSubState());
            cl.setNodepool(cluster.getNodepool());
            cl.setNodepools(cluster.getNodepools());
            cl.setPrivateNetworkId(cluster.getPrivateNetworkId());
            cl.setStartTime(cluster.getClusterStartTime());
            cl.setVmId(cluster.getVmId());
            cl.setWorkflow(cluster.getWorkflow());

            returnClusterList.add(cl);
        }

        }catch (EMPCACommunicationServiceException e) {
      // Logs the stack trace and rethrows the same exception object unchanged.
      LOGGER.error("Failed to connect to PCA: " + e.getMessage(), e);
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw e;
    } catch (Exception e) {
      // Any other failure, including a NullPointerException from a null list, is logged at error
      // level by its message only. It is replaced by code 1100, and the cause is not attached.
      LOGGER.error(e.getMessage());
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(e.getMessage(), e);
      }
      throw new EMPCACommunicationServiceException(1100, "Error while performing the operation: Check the error logs for more details.");
    } finally {
      // Runs on success and on failure, including when connect itself throws.
      PCAConnection.getInstance().disconnect();
    }

    return returnClusterList;
  }
}
