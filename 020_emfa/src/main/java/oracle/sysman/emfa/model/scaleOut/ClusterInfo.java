/*
 * Holds the data for one cluster: its name and JMX ObjectName, its member servers both as a
 * TargetInstance set and as a ServerInfo list, target and application names, a list of deployment
 * procedures with a selected procedure ID and link, and heap and session figures kept as strings.
 * Setters store references exactly as given, so callers share the same collections.
 */
package oracle.sysman.emfa.model.scaleOut;

import java.util.List;
import java.util.Set;

import javax.management.ObjectName;

import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class ClusterInfo {
    private String m_name;
    private ObjectName m_objectName;
    /**
     * The server set and the ServerInfo list are set independently, and nothing here keeps them
     * the same size or in step.
     */
    private Set<TargetInstance> m_servers;
    private List<ServerInfo> m_serversInfo;
    private String m_targetName;
    private String m_faAppName;
    /**
     * Nothing here checks this ID against the entries of m_deploymentProcedures.
     */
    private String m_selectedDeploymentProcedureID;
    private List<DeploymentProcedureInfo> m_deploymentProcedures;
    private String m_url2DP;
    /**
     * Kept as text with no parsing or range checks, so any format the caller supplies passes
     * through unchanged.
     */
    private String m_averageMaxHeapSize;
    private String m_maxActiveSession;

    /**
     * Counts the TargetInstance set, not the ServerInfo list. Throws NullPointerException until
     * setServers has supplied a non-null set.
     */
    public int getServerCount() {
        return m_servers.size();
    }

    public void setName(String m_name) {
        this.m_name = m_name;
    }

    public String getName() {
        return m_name;
    }

    public void setObjectName(ObjectName m_objectName) {
        this.m_objectName = m_objectName;
    }

    public ObjectName getObjectName() {
        return m_objectName;
    }

    public void setServers(Set<TargetInstance> m_servers) {
        this.m_servers = m_servers;
    }

    public Set<TargetInstance> getServers() {
        return m_servers;
    }

    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setFaAppName(String m_faAppName) {
        this.m_faAppName = m_faAppName;
    }

    public String getFaAppName() {
        return m_faAppName;
    }

    public void setSelectedDeploymentProcedureID(String m_selectedDeploymentProcedureID) {
        this.m_selectedDeploymentProcedureID = m_selectedDeploymentProcedureID;
    }

    public String getSelectedDeploymentProcedureID() {
        return m_selectedDeploymentProcedureID;
    }

    public void setDeploymentProcedures(List<DeploymentProcedureInfo> m_deploymentProcedures) {
        this.m_deploymentProcedures = m_deploymentProcedures;
    }

    public List<DeploymentProcedureInfo> getDeploymentProcedures() {
        return m_deploymentProcedures;
    }

    public void setUrl2DP(String m_url2DP) {
        this.m_url2DP = m_url2DP;
    }

    public String getUrl2DP() {
        return m_url2DP;
    }

    public void setAverageMaxHeapSize(String averageMaxHeapSize) {
        m_averageMaxHeapSize = averageMaxHeapSize;
    }

    public String getAverageMaxHeapSize() {
        return m_averageMaxHeapSize;
    }

    public void setMaxActiveSession(String maxActiveSession) {
        m_maxActiveSession = maxActiveSession;
    }

    public String getMaxActiveSession() {
        return m_maxActiveSession;
    }

    public void setServersInfo(List<ServerInfo> serversInfo) {
        m_serversInfo = serversInfo;
    }


    public List<ServerInfo> getServersInfo() {
        return m_serversInfo;
    }
}
