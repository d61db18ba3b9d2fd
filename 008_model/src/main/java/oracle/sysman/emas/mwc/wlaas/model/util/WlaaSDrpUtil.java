/*
 * Works on the managed servers of a WebLogic domain target, meaning members of type
 * weblogic_j2eeserver whose isAdminServer property is not "YES" in any case. One method counts
 * these servers. The other picks a given number of them for scale-down, leaving out one on the
 * admin server's host.
 */
package oracle.sysman.emas.mwc.wlaas.model.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;

public class WlaaSDrpUtil {

    /* When scaling down, choose N managed servers of the domain, skipping
     * the one mapped to the admin server's host.
     * Return Server_Name -> Server's host
     */
    public static Map<String, String> identifyServersForScaleDown(String domainTargetName, int numberOfServers) throws Exception {
        TargetManager tgtManager = TargetManager.getInstance();
        Collection<TargetInstance> members = tgtManager.getMembers(domainTargetName, "weblogic_domain");

        // A later server on the same host overwrites the earlier entry, so each host keeps only
        // the last server seen.
        HashMap<String, String> host2ServerMap = new HashMap<String, String>();
        HashMap<String, String> server2HostMap = new HashMap<String, String>();

        int totalNumberOfServers = 0;
        String adminServerHost = null;

        for(TargetInstance ti : members) {
            if(ti.getType().equals("weblogic_j2eeserver")) {
                if (!"YES".equalsIgnoreCase(ti.getProperty("isAdminServer"))) {
                    String host = ti.getHost();
                    String name = ti.getName();
                    server2HostMap.put(name, host);
                    host2ServerMap.put(host, name);
                    totalNumberOfServers++;
                } else {
                    adminServerHost = ti.getHost();
                }
            }
        }

        // Demands strictly more managed servers than requested, so at least numberOfServers remain
        // after the exclusion; e.g. 3 servers allow scaling down 2, while asking for 3 throws.
        if(server2HostMap.size() <= numberOfServers) {
            throw new Exception("Not enough resource to scale down. Number of servers available=" + totalNumberOfServers
                                + ". Number of servers to scaledown=" + numberOfServers);
        }

        // Only the one server recorded for the admin host is excluded; if no managed server was
        // recorded on that host, nothing is removed.
        String excludeServer = host2ServerMap.get(adminServerHost);
        server2HostMap.remove(excludeServer);

        Map<String, String> selectedServer2HostMap = new HashMap<String, String>();
        int n = 0;
        // Picks follow HashMap iteration order, which is unspecified, so which servers are chosen
        // can vary between calls.
        for (Map.Entry<String, String> entry : server2HostMap.entrySet()) {
            selectedServer2HostMap.put(entry.getKey(), entry.getValue());
            n++;
            if(n == numberOfServers) {
                break;
            }
        }

        return selectedServer2HostMap;
    }

    public static int getTotalNumberOfServers(String domainTargetName) throws Exception {
        TargetManager tgtManager = TargetManager.getInstance();
        Collection<TargetInstance> members = tgtManager.getMembers(domainTargetName, "weblogic_domain");

        int totalNumberOfServers = 0;

        // Applies the same filter as the scale-down selection, so this count equals the pool that
        // its size check examines.
        for(TargetInstance ti : members) {
            if(ti.getType().equals("weblogic_j2eeserver")) {
                if (!"YES".equalsIgnoreCase(ti.getProperty("isAdminServer"))) {
                    totalNumberOfServers++;
                }
            }
        }

        return totalNumberOfServers;
    }

}
