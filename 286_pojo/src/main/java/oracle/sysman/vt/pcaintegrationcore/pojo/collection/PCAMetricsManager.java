/*
 * Declares the contract for fetching Kubernetes cluster configuration from a PCA and returning it
 * as EM cluster detail beans.
 */
package oracle.sysman.vt.pcaintegrationcore.pojo.collection;

import java.util.List;

import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;

public interface PCAMetricsManager {
  public List<EMKubernetesClusterDetail> getPcaKubeClusterConfig() throws EMPCACommunicationServiceException;
}
