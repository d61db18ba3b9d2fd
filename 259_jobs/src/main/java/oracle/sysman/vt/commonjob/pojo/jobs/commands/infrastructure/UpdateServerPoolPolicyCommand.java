/*
 * Applies a new dynamic policy to a server pool: mode, period, CPU constraint, participating
 * servers and per-network constraints. executeEditCommand gets the ServerPoolManager from
 * AbstractEditVSPCommand and reads the pool name from the inherited m_sServerPoolTargetName. It
 * parses and checks every parameter and resolves the server and network objects from OVM. Only
 * then does it read the pool, edit its PolicyControl and send the pool in one updatePolicyControl
 * call. Bad parameters and a missing pool or policy control return {4, 2}, OVM lookup failures
 * return {4, 4}, a failed update returns {4, 1}, and success returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Network;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.NetworkManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;

public class UpdateServerPoolPolicyCommand extends AbstractEditVSPCommand {

    @Override
    @SuppressWarnings("unchecked")
    protected int[] executeEditCommand(ServerPoolManager mgr, HashMap cmdParams) {
        //policy mode
        String policyModeString = (String) cmdParams.get("policy_mode");
        if(policyModeString == null || policyModeString.equals("")){
            writeError("Server Pool policy mode cannot be null");
            LOGGER.error("Server Pool policy mode cannot be null");
            return new int[] { 4, 2 };
        }
        // valueOf throws IllegalArgumentException for an unknown name instead of returning null,
        // so an invalid mode is mapped to null to reach this check.
        PolicyControl.PolicyMode policyMode;
        try{
            policyMode = PolicyControl.PolicyMode.valueOf(policyModeString);
        }catch(IllegalArgumentException iae){
            policyMode = null;
        }
        if(policyMode == null){
            writeError("Policy mode is invalid");
            LOGGER.error("Policy mode is invalid (" + policyModeString + ")");
            return new int[] { 4, 2 };
        }
        
        //policy period
        String periodString = (String) cmdParams.get("policy_period");
        if(periodString == null || periodString.equals("")){
            writeError("Server Pool policy period cannot be null");
            LOGGER.error("Server Pool policy period cannot be null");
            return new int[] { 4, 2 };
        }
        // The initial 1 is never used, because every path that does not parse successfully returns
        // first. Any value parseInt accepts, including zero or a negative number, passes since no
        // range is checked.
        int period = 1;
        try{
            period = Integer.parseInt(periodString);
        }catch(NumberFormatException nfe){
            writeError("Server Pool policy period is of invalid format");
            LOGGER.error("Unable to convert policy period (" + periodString + ") to integer", nfe);
            return new int[] { 4, 2 };
        }
        
        //cpu constraint enabled
        String cpuConstraintEnabledString = (String) cmdParams.get("cpu_constraint_enabled");
        if(cpuConstraintEnabledString == null || cpuConstraintEnabledString.equals("")){
            writeError("Server Pool Server CPU constraint enabled flag cannot be null");
            LOGGER.error("Server Pool Server CPU constraint enabled flag cannot be null");
            return new int[] { 4, 2 };
        }
        // Boolean.parseBoolean is true only for "true" in any letter case. Other non-empty text,
        // such as "yes", becomes false rather than an error.
        boolean cpuConstraintEnabled = Boolean.parseBoolean(cpuConstraintEnabledString);
        
        //cpu constraint threshold
        String cpuConstraintThresholdString = (String) cmdParams.get("cpu_constraint_threshold");
        if(cpuConstraintThresholdString == null || cpuConstraintThresholdString.equals("")){
            writeError("Server Pool Server CPU constraint threshold cannot be null");
            LOGGER.error("Server Pool Server CPU constraint threshold cannot be null");
            return new int[] { 4, 2 };
        }
        int cpuConstraintThreshold = 1;
        try{
            // No range check is made here, so a value such as 150 reaches setCPUThreshold
            // unchanged.
            cpuConstraintThreshold = Integer.parseInt(cpuConstraintThresholdString);
        }catch(NumberFormatException nfe){
            writeError("Server Pool Server CPU constraint threshold is of invalid format");
            LOGGER.error("Unable to convert CPU constraint threshold (" + cpuConstraintThresholdString + ") to integer", nfe);
            return new int[] { 4, 2 };
        }
        
        //get the servers
        String[] serverUUIDs = (String[]) cmdParams.get("server_uuids");
        // server_uuids is optional. When it is absent, servers stays an empty list, and that empty
        // list is what setServers receives below.
        List<Server> servers = new ArrayList<Server>();
        if(serverUUIDs != null){
            ServerManager svrManager = ServerManagerFactory.getInstance().getServerManager();
            // Servers are fetched one UUID at a time. The first lookup failure returns {4, 4}, and
            // at that point the pool has not yet been read or changed.
            for (String uuid : serverUUIDs) {
                try {
                    servers.add(svrManager.getServerByUUID(uuid));
                }
                catch (VirtualizationException ve) {
                    writeError("Unable to get Server object from OVM Manager");
                    LOGGER.error("Unable to get Server (UUID=" + uuid + ") from OVM Manager", ve);
                    return new int[] { 4, 4 };
                }
            }
        }
        
        //get the networks
        String[] networkUUIDs = (String[]) cmdParams.get("network_uuids");
        // networks stays null when network_uuids is absent, and the network section below handles
        // that the same way as an empty list.
        List<Network> networks = null;
        if(networkUUIDs != null){
            List<String> networkUUIDList = new ArrayList<String>();
            for (String s : networkUUIDs) {
                networkUUIDList.add(s);
            }
            NetworkManager ntwkManager = NetworkManagerFactory.getInstance().getNetworkManager();
            try {
                networks = ntwkManager.getNetworkDetails(networkUUIDList);
            }
            catch (VirtualizationException ve) {
                writeError("Unable to get Network objects from OVM Manager");
                LOGGER.error("Unable to get Network objects from OVM Manager", ve);
                return new int[] { 4, 4 };
            }
        }
        
        //need to parse these cmd params into boolean array
        String[] networkConstraintEnableds = (String[]) cmdParams.get("networks_constraint_enabled");
        boolean[] networkConstraintEnabledFlags = null;
        if(networkConstraintEnableds != null){
            networkConstraintEnabledFlags = new boolean[networkConstraintEnableds.length];
            for (int i = 0; i < networkConstraintEnableds.length; i++) {
                networkConstraintEnabledFlags[i] = Boolean.parseBoolean(networkConstraintEnableds[i]);
            }
        }
        
        //need to parse these cmd params into int array
        String[] networkConstraintThresholds = (String[]) cmdParams.get("networks_constraint_threshold");
        int[] networkConstraintThresholdInts = null;
        if(networkConstraintThresholds != null){
            networkConstraintThresholdInts = new int[networkConstraintThresholds.length];
            for (int i = 0; i < networkConstraintThresholds.length; i++) {
                // One malformed threshold rejects the whole request with {4, 2} before the pool is
                // read.
                try{
                    networkConstraintThresholdInts[i] = Integer.parseInt(networkConstraintThresholds[i]);
                }catch(NumberFormatException nfe){
                    writeError("Server Pool network constraint threshold is of invalid format");
                    LOGGER.error("Unable to convert network constraint threshold (" + networkConstraintThresholds[i] + ") to integer", nfe);
                    return new int[] { 4, 2 };
                }
            }
        }
        
        ServerPool serverPool = null;
        try{
            serverPool = mgr.getServerPoolByName(m_sServerPoolTargetName);
        }
        catch(VirtualizationException ve){
            writeError("Error while retrieving Server Pool object from OVM Manager");
            LOGGER.error("Error while retrieving Server Pool object (" + m_sServerPoolTargetName + ") from OVM Manager", ve);
            return new int[] {4, 4};
        }
        // A pool that is not found and a policy control that is still null after
        // createPolicyControl both return {4, 2}, and neither path writes a log entry.
        if(serverPool == null){
            writeError("Error Unable to find Server Pool object from OVM Manager");
            return new int[] {4, 2};
        }
        if(serverPool.getPolicyControl() == null){
            //we do this so we don't have a null pointer exception, but we could very well return a
            //null object after this call
            serverPool.createPolicyControl();
        }
        if(serverPool.getPolicyControl() == null){
            writeError("Error Unable to set OVM policies to Server Pool");
            return new int[] {4, 2};
        }
        // All values are set on pc in this order, and the pool is then sent to OVM in the single
        // updatePolicyControl call below.
        PolicyControl pc = serverPool.getPolicyControl();
        writeOutput("Updating mode to " + policyMode + "...");
        pc.setMode(policyMode);
        writeOutput("Updating policy period to " + period + "...");
        pc.setPeriod(period);
        writeOutput("Updating server CPU constraint to " + (cpuConstraintEnabled ? "enabled" : "disabled") + "...");
        pc.setCPUEnabled(cpuConstraintEnabled);
        writeOutput("Updating server CPU constraint threshold to " + cpuConstraintThreshold + "...");
        pc.setCPUThreshold(cpuConstraintThreshold);
        writeOutput("Updating server list...");
        //this should delete/add server and update the rest
        pc.setServers(servers);
        
        //update networks
        writeOutput("Updating network constraints...");
        List<PolicyNetworkControl> pncs = pc.getNetworks();
        // No networks in the request removes every network that is currently in the policy;
        // otherwise the current networks are removed and the listed networks are added.
        if(networks == null || networks.size() == 0){
            if(pncs != null){
                for (PolicyNetworkControl pnc : pncs) {
                    pc.removeNetworkFromPolicyControl(pnc.getNetwork());
                }
            }
        }
        else{
            if(pncs != null){
                // The loop walks a copy of pncs, so the iteration does not depend on
                // removeNetworkFromPolicyControl leaving that list unchanged.
                for (PolicyNetworkControl pnc : new ArrayList<PolicyNetworkControl>(pncs)) {
                    pc.removeNetworkFromPolicyControl(pnc.getNetwork());
                }
            }
            // Example: networks [n0, n1], flags [true, false] and thresholds [60, 80] add n0
            // enabled with threshold 60 and n1 disabled with threshold 80. When either array is
            // null, that setting keeps whatever addNetworkToPolicyControl produced.
            for(int i = 0; i < networks.size(); i++){
                Network n = networks.get(i);
                PolicyNetworkControl newPNC = pc.addNetworkToPolicyControl(n);
                if(networkConstraintEnabledFlags != null){
                    newPNC.setEnabled(networkConstraintEnabledFlags[i]);
                }
                if(networkConstraintThresholdInts != null){
                    newPNC.setThreshold(networkConstraintThresholdInts[i]);
                }
            }
        }
        // The edited control is put back on the pool because updatePolicyControl takes the whole
        // ServerPool, not the PolicyControl.
        serverPool.setPolicyControl(pc);

        try {
            writeOutput("Updating OVM policies for virtual server pool " + serverPool.getServerPoolName());
            writeOutput(mgr.updatePolicyControl(serverPool));
        }
        catch (VirtualizationException ex) {
            writeError("Error when invoking OVM API\n");
            writeError(ex.getMessage() + "\n");
            // Each OVM job log carried by the exception is written as a separate error line.
            for (String jobLog : ex.getJobs()) {
                writeError(jobLog + "\n");
            }
            LOGGER.error("Error when invoking OVM API", ex);
            return new int[] {4, 1};
        }
        return new int[] {5, 0};
    }
}
