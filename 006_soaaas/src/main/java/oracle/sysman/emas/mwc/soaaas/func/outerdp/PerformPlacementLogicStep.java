/*
 * Chooses destination hosts for a cloned domain and records the choice in job data. The step reads
 * the per-server CPU and memory sizing and runs placement through MwcResourceManager. It fills
 * hostMap with each selected host's assigned instance count. It then reads the source domain
 * profile, counts managed servers per source host, and pairs each source host with a destination
 * host of equal count through getHostFromMap, which moves each matched entry from hostMap into
 * destHostMap. The admin host and the source-to-destination map are published as scalars.
 * prepareTargetListForFindingFreePorts reads adminServerHost and destHostMap, so it must run after
 * the pairing.
 */
package oracle.sysman.emas.mwc.soaaas.func.outerdp;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.emas.mwc.common.model.SelectedHostInfo;
import oracle.sysman.emas.mwc.common.model.util.MwcResourceManager;
import oracle.sysman.emas.mwc.soaaas.func.CommonComputeStep;
import oracle.sysman.fmw.provisioning.model.common.bean.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.profile.api.BaseFmwProfileReader;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningContext;
import oracle.sysman.fmw.provisioning.model.prov.FmwProvisioningFactory;

public class PerformPlacementLogicStep extends CommonComputeStep {

    /**
     * Destination host for the admin server, set during pairing or taken from the first selected
     * host, then read when the domainHosts target list is built.
     */
    private String adminServerHost;
    /**
     * Selected destination host mapped to its assigned instance count from placement;
     * getHostFromMap removes each entry it pairs, so one destination host is never given to two
     * source hosts.
     */
    private Map<String, Integer> hostMap;
    /**
     * Destination hosts already paired with a source host, keeping their instance counts; each
     * entry becomes one target whose port request scales with that count.
     */
    private Map<String, Integer> destHostMap;

    @Override
    public Object execute(Object[] objects) throws ProcedureException {
        try {
            String maxCpuUsageOfServers = getVariableValueAsString("computedCpuUsagePerServer");
            String maxHeapSizeOfServers = getVariableValueAsString("computedMemoryUsagePerServer");
            // Sizing is initialised from the raw computed CPU and memory strings before any
            // placement runs.
            initializeMemoryAndCPUUsagePerInstance(maxCpuUsageOfServers, maxHeapSizeOfServers);
            writelnDebugMsgToJobLog("maxCpuUsageOfServers : " + maxCpuUsageOfServers);
            writelnDebugMsgToJobLog("maxHeapSizeOfServers : " + maxHeapSizeOfServers);
            String zoneTargetName = getVariableValueAsString("zoneTargetName");
            writelnDebugMsgToJobLog("ZoneTarget Name : " + zoneTargetName);
            String zoneTargetType = getVariableValueAsString("zoneTargetType");
            writelnDebugMsgToJobLog("ZoneTarget Type : " + zoneTargetType);
            // Integer.parseInt throws NumberFormatException on a missing or non-numeric request
            // id, and the generic catch below wraps it in a ProcedureException.
            int ssaRequestId = Integer.parseInt(getVariableValueAsString("ssaRequestId"));
            writelnDebugMsgToJobLog("RequestId : " + ssaRequestId);
            String ssaUser = getVariableValueAsString("ssaUser");
            writelnDebugMsgToJobLog("SSA User Name : " + ssaUser);
            String profileVersion = getProfileVersion();
            setScalarData("profileVersion", profileVersion);
            writelnDebugMsgToJobLog("Executing placement logic");
            // requireHighAvailability is written to the exec data before the resource manager is
            // built from that same exec data.
            setScalarData("requireHighAvailability", "1");
            MwcResourceManager mwcResourceManager = new MwcResourceManager(getExecutionContext(), getExecData());
            List<SelectedHostInfo> selectedHosts = mwcResourceManager.performPlacement();
            if (selectedHosts == null) {
                throw new ProcedureException("Sufficient hosts not available in the pool. Please add sufficient hosts to the pool and retry again");
            }

            if (selectedHosts != null) {
                // Fewer selected hosts than numofServers fails the step; for example, 3 servers
                // and 2 selected hosts throw here.
                if (numofServers > selectedHosts.size()) {
                    throw new ProcedureException("Sufficient hosts not available in the pool. Please add sufficient hosts to the pool and retry again");
                }
                hostMap = new HashMap<String, Integer>();
                List<String> hosts = new ArrayList<String>();
                for (SelectedHostInfo selectedHost : selectedHosts) {
                    hosts.add(selectedHost.getHost());
                    // If placement returns a host twice, hostList keeps both entries while hostMap
                    // keeps only the count of the last one.
                    hostMap.put(selectedHost.getHost(), selectedHost.getAssignedMwInstances());
                }
                setListValue("hostList", hosts, getExecData());
            }

            writelnDebugMsgToJobLog("Placement logic executed successfully");
            // Add preferred creds to each selected host.
            Set<String> uniqueHosts = new HashSet<String>();
            // hostMap is always assigned here, because a null placement result fails the step
            // above.
            for (String host : hostMap.keySet()) {
                if (!uniqueHosts.contains(host)) {
                    uniqueHosts.add(host);
                    setPreferredCredsToHost(host);
                }
            }
            // The profile path is fetched with a null argument and then loaded as a clone context
            // over the EM repository connection, using the English locale.
            String profileLocation = getProfilePath(null);
            FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
            EMExecutionContext ec = EMExecutionContext.getExecutionContext();
            Connection conn = ec.getConnection();
            mgr.setProvisionContext(conn, ec.getEMUser());
            mgr.setProvisionContext(conn, ec.getEMUser());

            FmwProvisioningContext context = FmwProvisioningFactory.instance().initializeContextForClone(profileLocation, conn, Locale.ENGLISH, null);
            BaseFmwProfileReader profile = context.getProfile();
            List<WebLogicServer> servers = profile.getServers();
            HashMap<String, Integer> sourceServerMap = new HashMap<String, Integer>();
            // Admin server host of the source domain, compared below with each source host that
            // runs managed servers.
            String sourceAdminHost = profile.getAdminServer().getHost();

            for (WebLogicServer server : servers) {
                // Count the managed servers on each source host.
                if (!server.getDisplayValue().equals(profile.getAdminServer().getDisplayValue())) {
                    // Servers whose display value equals the admin server's are not counted; for
                    // example, two managed servers on srcA and one on srcB give {srcA=2, srcB=1}.
                    if (sourceServerMap.containsKey(server.getHost())) {
                        sourceServerMap.put(server.getHost(), sourceServerMap.get(server.getHost()) + 1);
                    } else {
                        sourceServerMap.put(server.getHost(), 1);
                    }

                }

            }

            writelnDebugMsgToJobLog("Constructing Source Host to Destination Host host Map");
            // Collects source:destination pairs, each ended by a semicolon, such as
            // srcA:destX;srcB:destY; in HashMap iteration order, which is not fixed.
            String sourceDestMap = "";
            destHostMap = new HashMap<String, Integer>();
            // Map each source host to a destination host with the same server count
            for (String sourceHost : sourceServerMap.keySet()) {
                int serverCount = sourceServerMap.get(sourceHost);
                // Example: with hostMap {destX=2, destY=1}, srcA with 2 servers gets destX; destX
                // then leaves hostMap, so srcB with 1 server gets destY.
                String assignedHost = getHostFromMap(serverCount);
                // Check if it is null
                if (assignedHost == null) {
                    // Reached when no remaining destination host has exactly serverCount
                    // instances, including when an earlier source host already took the only
                    // match.
                    throw new ProcedureException("Error While Preparing Source - Destination Host Map ");
                }
                // The admin host is set here only if it also runs at least one managed server,
                // because only such hosts are keys in sourceServerMap.
                if (sourceHost.equals(sourceAdminHost)) {
                    adminServerHost = assignedHost;
                    setScalarData("adminServerHost", adminServerHost);
                    writelnDebugMsgToJobLog("Host for admin server: " + adminServerHost + "'");
                }
                sourceDestMap += sourceHost + ":" + assignedHost + ";";
            }
            // A source admin host without managed servers is no key above; its admin server then
            // goes to the first selected host.
            if (adminServerHost == null) {
                adminServerHost = selectedHosts.get(0).getHost();
                setScalarData("adminServerHost", adminServerHost);
                writelnDebugMsgToJobLog("Host for admin server: " + adminServerHost + "'");
            }
            setScalarData("sourceDestMap", sourceDestMap);
            writelnDebugMsgToJobLog("sourceDestMap: " + sourceDestMap);
            writelnDebugMsgToJobLog("Prepare target list for finding free ports on selected host");
            // create target list for the selected hosts
            prepareTargetListForFindingFreePorts();

            writelnDebugMsgToJobLog("Target list for finding free ports created successfully");
            return "";
        } catch (ProcedureException pe) {
            // ProcedureExceptions raised above keep their own messages; only other exceptions get
            // the generic prefix.
            throw pe;
        } catch (Exception e) {
            throw new ProcedureException("Error during performPlacementOperation(): " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Returns the first host in hostMap, in HashMap order, whose count equals serverCount and
     * moves it into destHostMap, or returns null if none matches; among hosts with equal counts,
     * which one is chosen is not fixed. The removal inside the loop does not disturb the iteration
     * because the method returns at once.
     */
    private String getHostFromMap(int serverCount) {
        String Host;
        for (String host : hostMap.keySet()) {

            if (hostMap.get(host) == serverCount) {
                Host = host;
                destHostMap.put(host, hostMap.get(host));
                hostMap.remove(host);
                return Host;
            }

        }
        return null;
    }

    /**
     * Fills domainHosts with one admin target that asks for 2 ports, then one target per paired
     * destination host that asks for 5 ports per assigned instance; each target carries a
     * HostCredsNormal reference under defaultHostCred.
     */
    private void prepareTargetListForFindingFreePorts() throws Exception {
        int portsCountAdmin = 2;
        int portsCountMs = 5;
        TargetList hostsList = getExecData().getTargetList("domainHosts");

        // When the admin host is also a key in destHostMap, it is listed twice, once with the admin
        // count and once with the managed-server count.
        Target adminServerTarget = hostsList.createTarget();

        hostsList.add(adminServerTarget);

        adminServerTarget.setName(adminServerHost);
        adminServerTarget.setType("host");

        adminServerTarget.addCredential("defaultHostCred",
                getEMCredRef(null, adminServerHost, "host", "HostCredsNormal"));

        adminServerTarget.setProperty("portsCount", toScalar(String.valueOf(portsCountAdmin)));
        for (String host : destHostMap.keySet()) {
            Target managedServerTarget = hostsList.createTarget();
            hostsList.add(managedServerTarget);
            managedServerTarget.setName(host);
            managedServerTarget.setType("host");
            managedServerTarget.addCredential("defaultHostCred",
                    getEMCredRef(null, host, "host", "HostCredsNormal"));
            // Example: a destination host with 3 assigned instances asks for 5 * 3 = 15 ports.
            managedServerTarget.setProperty("portsCount", toScalar(String.valueOf(portsCountMs * destHostMap.get(host))));
        }

    }

}
