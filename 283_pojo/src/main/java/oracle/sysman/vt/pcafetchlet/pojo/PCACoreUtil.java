/*
 * Holds shared key constants for the PCA fetchlet and two helpers. One helper sets the agent read
 * context and then builds a metrics manager. The other compares two snapshots of Kubernetes
 * clusters and turns the differences into a sorted list of events. Each snapshot maps a cluster
 * UUID to a property map, and its "name", comma-separated "nodepool_list" and comma-separated
 * "worker_uuids" entries drive the comparison.
 */
package oracle.sysman.vt.pcafetchlet.pojo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationContext;
import oracle.sysman.vt.pcaintegrationcore.pojo.collection.PCAMetricsManagerImpl;

public class PCACoreUtil {
   private static final Logger logger = LoggerFactory.getLogger(PCACoreUtil.class);

   /**
    * Calls setEMAgentReadContext with the target name and UUID, then returns a new
    * PCAMetricsManagerImpl; if setting the context throws, no manager is created.
    */
   public static PCAMetricsManagerImpl getPCAMetricsManager(String pcaTargetName, String pcaUuid) throws EMPCACommunicationServiceException {
      EMPCAIntegrationContext.setEMAgentReadContext(pcaTargetName, pcaUuid);
      return new PCAMetricsManagerImpl();
   }

   public static final String PCA_UUID = "PCAUuid";
   public static final String PCA_TARGETNAME = "PCATargetName";
   public static final String PCA_SYNC_STATUS="SyncStatus";
   public static final String PCA_SYNC_DATA_FETCH_TIME="SyncDataFetchTime";
   public static final String FETCHLET_STATE_DIR = "FETCHLET_STATE_DIR";
   public static final String REFERING_TARGET_ID ="REFERING_TARGET_ID";
   public static final String METRIC_NAME ="METRIC_NAME";

   /**
    * Events are built in groups before sorting. First come added clusters (UUID only in the
    * current map), then deleted clusters (UUID only in the previous map), then, for each UUID in
    * both maps, nodepool, worker and property changes. Added events take the cluster name from the
    * current map and deleted ones from the previous map. For example, previous {u1,u2} and current
    * {u2,u3} give ADD_CLUSTER for u3, DELETE_CLUSTER for u1 and a detailed comparison of u2.
    */
   public static List<PcaEventData> createKubernetesEvents(Map<String, Map<String, String>> prevClusterMap, Map<String, Map<String, String>> currClusterMap) {
      // Copy so that removing added clusters below does not alter the caller's map
      Set<String> currUuids = new TreeSet<>(currClusterMap.keySet());
      Set<String> prevUuids = prevClusterMap.keySet();
      List<PcaEventData> events = new ArrayList<>();
      Set<String> addClusters = new TreeSet<>(currUuids);
      addClusters.removeAll(prevUuids);
      for (String addCluster : addClusters) {
         PcaEventData e = new PcaEventData(PcaEventData.EventType.ADD_CLUSTER.name(), PcaEventData.EventType.ADD_CLUSTER.getEventCode());
         e.setClusterName(currClusterMap.get(addCluster).get("name"));
         events.add(e);
      }
      Set<String> deleteClusters = new TreeSet<>(prevUuids);
      deleteClusters.removeAll(currUuids);
      for (String deleteCluster : deleteClusters) {
         PcaEventData e = new PcaEventData(PcaEventData.EventType.DELETE_CLUSTER.name(), PcaEventData.EventType.DELETE_CLUSTER.getEventCode());
         e.setClusterName(prevClusterMap.get(deleteCluster).get("name"));
         events.add(e);
      }
      // Leaves only UUIDs present in both snapshots, so prevPropMap below is non-null on every
      // iteration.
      currUuids.removeAll(addClusters);
      for (String currUuid : currUuids) {
         Map<String, String> currPropMap = currClusterMap.get(currUuid);
         Map<String, String> prevPropMap = prevClusterMap.get(currUuid);
         Set<String> currNodepools = null, prevNodepools = null;
         // Nodepool names are compared as raw comma-split strings; e.g. previous "a,b" and current
         // "b,c" give ADD_NODEPOOL "c" and DELETE_NODEPOOL "a".
         String[] currList = currPropMap.get("nodepool_list").split(",");
         String[] prevList  = prevPropMap.get("nodepool_list").split(",");
         if (currList == null && prevList == null) {
            logger.warn("current and previous nodepool_list are NULL!");
         } else {
            if (currList != null)
               currNodepools = new TreeSet<>(Arrays.asList(currList));
            if (prevList != null)
               prevNodepools = new TreeSet<>(Arrays.asList(prevList));
            Set<String> addNodepools = new TreeSet<>(currNodepools);
            if (prevList != null) {
               addNodepools.removeAll(prevNodepools);
            }
            for (String addNodepool : addNodepools) {
               PcaEventData e = new PcaEventData(PcaEventData.EventType.ADD_NODEPOOL.name(), PcaEventData.EventType.ADD_NODEPOOL.getEventCode());
               e.setClusterName(currClusterMap.get(currUuid).get("name"));
               e.setNodepoolName(addNodepool.trim());
               events.add(e);
            }
            Set<String> deleteNodepools = new TreeSet<>(prevNodepools);
            if (currList != null)
               deleteNodepools.removeAll(currNodepools);
            for (String deleteNodepool : deleteNodepools) {
               PcaEventData e = new PcaEventData(PcaEventData.EventType.DELETE_NODEPOOL.name(), PcaEventData.EventType.DELETE_NODEPOOL.getEventCode());
               e.setClusterName(prevClusterMap.get(currUuid).get("name"));
               e.setNodepoolName(deleteNodepool);
               events.add(e);
            }
         }
         // Worker UUIDs use the same set difference. An empty "worker_uuids" value splits into a
         // single "" entry, so two empty values produce no worker events.
         Set<String> currWorkers = new TreeSet<>(Arrays.asList(currPropMap.get("worker_uuids").split(",")));
         Set<String> prevWorkers = new TreeSet<>(Arrays.asList(prevPropMap.get("worker_uuids").split(",")));
         Set<String> addWorkers = new TreeSet<>(currWorkers);
         addWorkers.removeAll(prevWorkers);
         for (String addWorker : addWorkers) {
            PcaEventData e = new PcaEventData(PcaEventData.EventType.ADD_WORKER.name(), PcaEventData.EventType.ADD_WORKER.getEventCode());
            e.setClusterName(currClusterMap.get(currUuid).get("name"));
            e.setWorkerName(addWorker);
            events.add(e);
         }
         Set<String> deleteWorkers = new TreeSet<>(prevWorkers);
         deleteWorkers.removeAll(currWorkers);
         for (String deleteWorker : deleteWorkers) {
            PcaEventData e = new PcaEventData(PcaEventData.EventType.DELETE_WORKER.name(), PcaEventData.EventType.DELETE_WORKER.getEventCode());
            e.setClusterName(prevClusterMap.get(currUuid).get("name"));
            e.setWorkerName(deleteWorker);
            events.add(e);
         }

         // Any other property whose value is non-null in both snapshots and differs yields a
         // MODIFY_CLUSTER event. The loop stops at the first difference, so two changed properties
         // still give one event per cluster, and a key absent from the previous map is ignored.
         for (Map.Entry<String, String> entry : currPropMap.entrySet()) {
            String key = entry.getKey();
            if (!key.equals("nodepool_list") && !key.equals("worker_uuids")) {
               Object curr_value = entry.getValue();
               Object prev_value = prevPropMap.get(key);
               if (curr_value != null && prev_value != null && !curr_value.equals(prev_value)) {
                  PcaEventData e = new PcaEventData(PcaEventData.EventType.MODIFY_CLUSTER.name(),
                                                    PcaEventData.EventType.MODIFY_CLUSTER.getEventCode());
                  e.setClusterName(prevClusterMap.get(currUuid).get("name"));
                  events.add(e);
                  break;
               }
            }
         }
      }
      // The final order comes from PcaEventData's natural ordering, not from the insertion order
      // above.
      Collections.sort(events);
      return events;
   }
}
