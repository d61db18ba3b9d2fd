package oracle.sysman.vt.pcaintegration.pojo.api;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.worker.EMKubernetesWorker;

/**
 * Manager for the worker nodes of Kubernetes clusters. Adding a worker returns the worker itself,
 * but removal returns a job result to track.
 */
public interface KubernetesWorkerManager extends IntegrationManager {

    /**
     * Key under which this manager is registered. Changing it breaks any lookup that uses the
     * literal string.
     */
    public static final String MANAGER_ID = "kubernetes_worker";

    /**
     * List all Kubernetes Cluster's Workers.
     * 
     * @return List<EMKubernetesWorker>
     * 
     * @throws EMPCACommunicationServiceException
     */
    public List<EMKubernetesWorker> listKubernetesWorkers() throws EMPCACommunicationServiceException;

    /**
     * Add a new worker into the current Kubernetes Cluster.
     * 
     * @param nodepoolName
     * @param hostname
     * @param workerName
     * @return
     * @throws EMPCACommunicationServiceException
     */
    public EMKubernetesWorker addKubernetesWorker(String nodepoolName, String hostname, String workerName) throws EMPCACommunicationServiceException;

    /**
     * Remove worker(s) from the Kubernetes Cluster.
     * 
     * @param nodepoolName
     * @param hostname
     * @param workerName
     * @return
     * @throws EMPCACommunicationServiceException
     */
    public EMPCAJobResult removeKubernetesWorkers(String nodepoolName, String hostname, String workerName) throws EMPCACommunicationServiceException;
}
