/*
 * Declares metric retrieval for a cluster given by an id string, returning either a raw string
 * table or typed configuration and load objects, with communication failures signalled by
 * EMOLVCommunicationServiceException.
 */
package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterLoad;

public interface OLVClusterMetricsManager {
	
	String[][] getResponse(final String clusterId) throws EMOLVCommunicationServiceException;
	ClusterBasicConfiguration getBasicConfig(final String clusterId) throws EMOLVCommunicationServiceException; 
	ClusterLoad getClusterLoad(final String clusterId) throws EMOLVCommunicationServiceException;
}
