/*
 * Turns the Kubernetes cluster list from a PCAMetricsManager into string rows for the agent,
 * looking the manager up by the request's target name and UUID. One method returns one
 * configuration row per cluster. The other builds a property map per cluster, keyed by UUID, and
 * compares it with the map the previous call saved in a state file. It returns one row per change
 * event that PCACoreUtil reports. The saved map also holds the next event number, so numbering
 * carries on across calls, and any failure during collection is logged and rethrown as an
 * alertable FetchletException.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.EMKubernetesClusterDetail;
import oracle.sysman.vt.pcaintegrationcore.pojo.collection.PCAMetricsManager;

public class PCAMetrics {

	private  static final Logger logger = LoggerFactory.getLogger(PCAMetrics.class);
	/**
	 * Returns null when the manager gives no list and an empty array for an empty list; in each
	 * row the first column is the target name and the second is the target/cluster name.
	 */
	public static String[][] getPcaKubeClusterConfig(Properties request) throws FetchletException {
		String pcaTargetName = request.getProperty("PCATargetName");
		String pcaUuid = request.getProperty("PCAUuid");
		String[][] response = null;
		try {
			PCAMetricsManager kube_cl = PCACoreUtil.getPCAMetricsManager(pcaTargetName, pcaUuid);
			List<EMKubernetesClusterDetail> clusterList = kube_cl.getPcaKubeClusterConfig();
			if (clusterList != null) {
				// Rows are 35 wide, but the code below fills 34 columns in a fixed order, so the
				// last column of each row stays null; inserting a column shifts every later
				// position.
				response = new String[clusterList.size()][35];
				for (int i = 0; i < clusterList.size(); i++) {
					int j = 0;
					EMKubernetesClusterDetail cl = clusterList.get(i);
					response[i][j++] = pcaTargetName;
					// The fixed prefix is stripped from the target name, so target "<prefix>rack1"
					// with cluster "kc1" gives "rack1/kc1".
					response[i][j++] = pcaTargetName.replace("Private Cloud Appliance ", "") + "/" +cl.getName();
					response[i][j++] = cl.getType();
					response[i][j++] = cl.getState();
					response[i][j++] = cl.getSubstate();
					response[i][j++] = cl.getRepository();
					response[i][j++] = cl.getRepositoryId();
					response[i][j++] = cl.getTenantGroupId();
					response[i][j++] = cl.getTenantGroupName();
					response[i][j++] = cl.getUuid();
					response[i][j++] = cl.getVlanId();
					response[i][j++] = cl.getVlanTag();
					response[i][j++] = cl.getVrrp();
					response[i][j++] = cl.getAssembly();
					response[i][j++] = cl.getAssemblyId();
					response[i][j++] = cl.getCertKey();
					response[i][j++] = cl.getCertKeyExpiration();
					response[i][j++] = cl.getExternalNetworkId();
					response[i][j++] = cl.getExternalNetworkName();
					response[i][j++] = cl.getNetworkName();
					response[i][j++] = cl.getNetworkType();
					response[i][j++] = cl.getLoadBalancerIp();
					response[i][j++] = cl.getMasters();
					// String.join throws NullPointerException on a null list, and the catch below
					// turns that into a FetchletException; ids and VMs are joined with "," without
					// a space, unlike the nodepool list further down.
					response[i][j++] = String.join(",", cl.getMastersIds());
					response[i][j++] = String.join(",", cl.getMasterVMs());
					response[i][j++] = cl.getWorkers();
					response[i][j++] = String.join(",", cl.getWorkersIds());
					response[i][j++] = String.join(",", cl.getWorkerVMs());
					response[i][j++] = cl.getWorkerHash();
					response[i][j++] = cl.getWorkerToken();
					response[i][j++] = cl.getWorkerTokenExpiration();
					response[i][j++] = cl.getNodepool();
					response[i][j++] = String.join(", ", cl.getNodepools());
					response[i][j++] = cl.getStartTime();
				}
			}
			return response;

		} catch (Exception e) {
			logger.error("Error in getPcaKubeClusterConfig for PCA");
			// The original exception is kept as the cause, and its message is added to the text.
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getPcaKubeClusterConfig " + e.getMessage(), e);

		}

	}

	/**
	 * Returns null on the first call for a target and whenever the cluster maps are equal;
	 * otherwise it returns one row per event holding the event number, type, code, cluster,
	 * nodepool and worker name.
	 */
	public static String[][] getPcaKubeEventsData(Properties request) throws FetchletException {
		String pcaTargetName = request.getProperty("PCATargetName");
		String pcaUuid = request.getProperty("PCAUuid");
		String fetchletStateDir = request.getProperty("FETCHLET_STATE_DIR");
		String targetId = request.getProperty("REFERING_TARGET_ID");
		String metricName = request.getProperty("METRIC_NAME");
		int eventId = 1;
		PCALiveSyncDataFile liveSyncDataFile = null;
		// The state file is named from the referring target id and the metric name inside the
		// state directory; without a directory nothing is read or saved, so every call counts as
		// the first and yields no events.
		if (fetchletStateDir != null && !fetchletStateDir.isEmpty()) {
			File dataFile = new File(fetchletStateDir, targetId + "_" + metricName);
			liveSyncDataFile = new PCALiveSyncDataFile(dataFile);

		}
		Map<String, Map<String, String>> prevClusterMap = null;
		Map<String, Map<String, String>> currClusterMap = null;
		if(liveSyncDataFile != null) {
			prevClusterMap= (Map) liveSyncDataFile.readData();
		}
		boolean isFirstTime = false;
		if(prevClusterMap == null) {
			isFirstTime = true;
		}
		String[][] response = null;
		try {
			PCAMetricsManager kube_cl = PCACoreUtil.getPCAMetricsManager(pcaTargetName, pcaUuid);
			List<EMKubernetesClusterDetail> clusterList = kube_cl.getPcaKubeClusterConfig();
			if (clusterList != null) {
				currClusterMap = new HashMap<String, Map<String, String>>();
				for (EMKubernetesClusterDetail cl : clusterList) {
					// Only the properties put here take part in change detection; type, tenant
					// group name, VLAN tag, network name and type, the VM lists, the single
					// nodepool and start time are left out, so changes to them raise no event.
					Map<String, String> propMap = new HashMap<String, String>();
					propMap.put("name", cl.getName());
					propMap.put("state", cl.getState());
					propMap.put("substate", cl.getSubstate());
					propMap.put("repository", cl.getRepository());
					propMap.put("repository_id", cl.getRepositoryId());
					propMap.put("tenantgroup_id", cl.getTenantGroupId());
					propMap.put("uuid", cl.getUuid());
					propMap.put("vlan_id", cl.getVlanId());
					propMap.put("vrrp", cl.getVrrp());
					propMap.put("assembly", cl.getAssembly());
					propMap.put("assembly_id", cl.getAssemblyId());
					propMap.put("cert_key", cl.getCertKey());
					propMap.put("cert_key_expiration", cl.getCertKeyExpiration());
					propMap.put("ext_network_id", cl.getExternalNetworkId());
					propMap.put("ext_network_name", cl.getExternalNetworkName());
					propMap.put("loadbalancer_ip", cl.getLoadBalancerIp());
					propMap.put("masters", cl.getMasters());
					// Lists are joined with ", " here, unlike the configuration rows, so stored
					// values compare equal only with values built by this same code.
					String masterIds = String.join(", ", cl.getMastersIds());
					propMap.put("master_uuids", masterIds);
					propMap.put("workers", cl.getWorkers());
					String workerIds = String.join(", ", cl.getWorkersIds());
					propMap.put("worker_uuids", workerIds);
					propMap.put("worker_hash", cl.getWorkerHash());
					propMap.put("worker_token", cl.getWorkerToken());
					propMap.put("worker_token_expiry", cl.getWorkerTokenExpiration());
					String nodepoolList = String.join(", ", cl.getNodepools());
					propMap.put("nodepool_list", nodepoolList);
					String uuid= cl.getUuid();
					if(uuid ==null) {
						logger.warn("cl.getUuidD() return NULL!");
					}
					// Clusters are keyed by UUID; HashMap accepts a null key, but two clusters
					// without a UUID would share it and the later entry replaces the earlier.
					currClusterMap.put(uuid, propMap);
				}
			}

			if(isFirstTime) {
				eventId = 1;
			} else {
				// The stored counter must be removed before the comparison below, because
				// currClusterMap does not yet hold an eventId entry and the maps could never be
				// equal while it is present.
				if(prevClusterMap.get("eventId")!= null) {
					eventId = new Integer(prevClusterMap.remove("eventId").get("eventId"));
				}
				if(!currClusterMap.equals(prevClusterMap)) {
					logger.info("Previous Cluster Map: " + prevClusterMap.keySet().toString());
					logger.info("Current Cluster Map: " + currClusterMap.keySet().toString());
					// Passing a copy means any change the callee makes to its second argument does
					// not reach currClusterMap, which is persisted below.
					Map<String, Map<String, String>> currClusterMap1 = new HashMap(currClusterMap);
					List<PcaEventData> events = PCACoreUtil.createKubernetesEvents(prevClusterMap, currClusterMap1);
					response = new String[events.size()][6];
					for(int i=0 ; i<events.size() ; i++) {
						int j = 0;
						PcaEventData event = events.get(i);
						// Numbers continue from the stored counter: with "7" saved and two events,
						// the rows get 7 and 8, and 9 is saved below.
						response[i][j++] = String.valueOf(eventId++);
						response[i][j++] = event.getEventType();
						response[i][j++] = String.valueOf(event.getEventCode());
						response[i][j++] = event.getClusterName();
						response[i][j++] = event.getNodepoolName();
						response[i][j++] = event.getWorkerName();
						logger.info("At getPcaKubeEventsData" +event.toString());

					}
				}
			}
			// The next event id is persisted together with the cluster states
			Map eventMap = new HashMap<String, String>();
			eventMap.put("eventId", String.valueOf(eventId));
			// The counter is stored as a pseudo-cluster under the key eventId, which is why the
			// next call removes it after reading; on the first call 1 is saved.
			currClusterMap.put("eventId", eventMap);
			if (liveSyncDataFile != null) {
				// Writing after every successful call makes this snapshot the baseline for the
				// next comparison; after an exception nothing is written and the older snapshot
				// stays.
				liveSyncDataFile.writeData(currClusterMap);
			}
			return response;

		} catch (Exception e) {
			logger.error("Error in getPcaKubeEventsData for PCA" + e.getMessage(),e);
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getPcaKubeEventsData " + e.getMessage(), e);

		}

	}

}
