/*
 * Adds a host's total memory and total swap space, in MB, to a topology target's metric map. Each
 * method looks up the host by the target's name and type through a new SiHostRepository built on
 * PersistenceManager.getEntityManager(). It stores the value under the key that
 * TopologyHelper.generateTopoKey makes from the target type, the target name and a display label.
 */
package oracle.sysman.si.storageserver.model.topology;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.core.topology.model.hardware.HwTopoTarget;
import oracle.sysman.si.extension.model.host.XHost;
import oracle.sysman.si.host.model.repository.SiHostRepository;

public final class HostTopologyHelper {

    private HostTopologyHelper() {
    }
    
    public static void setTotalMemoryMetric(HwTopoTarget hwTgt){
        
        XHost xHost = new SiHostRepository(PersistenceManager.getEntityManager()).getHostByTargetName(hwTgt.getTargetName(), hwTgt.getTargetType());
            if(xHost!=null){
                Double totalMem = xHost.getTotalMemoryUsageInMB();
                // Nothing is stored when the host or its value is missing, so any earlier entry
                // under the key is kept.
                if(totalMem==null)
                   return;
                Map<String,Number> metricMap = hwTgt.getMetrics();
                // A null map is replaced here and set back on the target below, so the new entry
                // is not lost.
                if(metricMap==null)
                    metricMap = new HashMap<String,Number>();
                String key= TopologyHelper.generateTopoKey(hwTgt.getTargetType(), hwTgt.getTargetName(), "Total Mem");
                metricMap.put(key,totalMem);
                hwTgt.setMetrics(metricMap);
            }
    }
    
    public static void setTotalSwapMetric(HwTopoTarget hwTgt){
        
         XHost xHost = new SiHostRepository(PersistenceManager.getEntityManager()).getHostByTargetName(hwTgt.getTargetName(), hwTgt.getTargetType());
            if(xHost!=null){
                Double totalSwap = xHost.getTotalSwapSpaceInMB();
                if(totalSwap==null)
                  return;
                Map<String,Number> metricMap = hwTgt.getMetrics();
                if(metricMap==null)
                    metricMap = new HashMap<String,Number>();
                // Uses the label "Total Swap", as the memory method uses "Total Mem".
                String key= TopologyHelper.generateTopoKey(hwTgt.getTargetType(), hwTgt.getTargetName(), "Total Swap");
                metricMap.put(key,totalSwap);
                hwTgt.setMetrics(metricMap);
            }
    }
    

}
