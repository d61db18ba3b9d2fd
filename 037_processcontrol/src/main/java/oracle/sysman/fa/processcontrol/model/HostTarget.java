/*
 * Holds one host's details for process control: its names and address, the monitored targets on
 * it, and the status of the host and its management agent. Callers must set the target name first,
 * because updateAgentDetails looks up the host instance by it and updateTargetDetails picks the
 * host's targets by it. Until updateAgentDetails finds the host, agent and emdUrl stay null and
 * both statuses keep their initial value.
 */
package oracle.sysman.fa.processcontrol.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

public class HostTarget {
    private static Logger s_log = Logger.getLogger(HostTarget.class);
        private String targetName = null;
	private String logicalHost = null;
	private String inetAddress = null;
	private String agent = null;
	private String emdUrl = null;
	private Map<String, String> targetsMap = null;
	/**
	 * Initial status for both host and agent; it is kept when no host instance is found.
	 */
	private int hostStatus = 6;
	private int agentStatus = 6;
	private boolean localAgentAvailable = false;
		
	public void updateAgentDetails(Connection conn) throws SQLException {
            TargetManager targetManager = TargetManager.getInstance();
            TargetInstance hostInstance = ProcessControlUtil.getTargetInstance(targetManager, targetName, "host", conn);
            if (hostInstance != null) {
                try {
		    
                    emdUrl = hostInstance.getEmdUrl();
                    // the agent's host:port is the third "/"-separated part of the URL
                    String[] emdUrlArray = emdUrl.split("/"); 
                    agent = emdUrlArray[2];
                    // This is a plain substring test: the agent counts as local when the host's
                    // target name appears anywhere in the URL.
                    if(emdUrl.indexOf(targetName) >= 0)
                        localAgentAvailable = true;
                    Map<String, Integer> statusMap = ProcessControlSQLUtil.getAvailabilityStatusForTargets(conn, targetName, agent);
                    // The status map is keyed both by the host target name and by the agent's
                    // host:port string.
                    hostStatus = statusMap.get(targetName);
                    agentStatus = statusMap.get(agent);
                } catch (SQLException ee) {
                    // The log names the logical host rather than the target name. The exception is
                    // rethrown so the caller decides how to proceed.
                    s_log.severe("Error getting host and agent status for host " + logicalHost, new Object[0]);
                    throw ee;
                }
            }
	}
		
	public String getAgent() {
		return agent;
	}
		
	public int getHostStatus() {
		return hostStatus;
	}

	public int getAgentStatus() {
		return agentStatus;
	}

	public String getEmdUrl() {
		return emdUrl;
	}

    public boolean isLocalAgentAvailable() {
        return localAgentAvailable;
    }
        
        public void setTargetName(String host) {
	    this.targetName = host;
	}

	public String getTargetName() {
	    return targetName;
	}
        
        public void setLogicalHost(String logicalHost) {
	    this.logicalHost = logicalHost;
	}

	public String getLogicalHost() {
	    return logicalHost;
	}
        
        public void setInetAddress(String inetAddress) {
	    this.inetAddress = inetAddress;
	}

	public String getInetAddress() {
	    return inetAddress;
	}

    /**
     * Takes this host's entry from a map keyed by host target name. A missing entry becomes an
     * empty map, so getTargetsMap is non-null after this call.
     */
    void updateTargetDetails(Map<String, Map<String, String>> hostsTargetsMap) {
        targetsMap = hostsTargetsMap.get(targetName);
        if (targetsMap == null)
           targetsMap = new HashMap<>();
        if (targetsMap.isEmpty())
           s_log.fine("No Monitored targets found on host " + logicalHost);
    }

    public Map<String, String> getTargetsMap() {
        return targetsMap;
    }
}
