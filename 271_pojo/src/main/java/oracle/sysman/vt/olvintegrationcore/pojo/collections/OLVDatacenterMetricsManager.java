package oracle.sysman.vt.olvintegrationcore.pojo.collections;

import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterLoad;

/**
 * Gathers metrics for a single data center identified by its id, as OLVClusterMetricsManager does
 * for a cluster.
 */
public interface OLVDatacenterMetricsManager {

	String[][] getResponse(final String datacenterId) throws EMOLVCommunicationServiceException;
	DatacenterBasicConfiguration getBasicConfig(final String datacenterId) throws EMOLVCommunicationServiceException;
	DatacenterLoad getDatacenterLoad(final String datacenterId) throws EMOLVCommunicationServiceException;
}
