// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work; its AgentType has the fresh and shared agent kinds, each with its value.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ArchiveEMAgentConfig {
    private java.lang.Integer m_agentPortInt;
    private java.lang.Integer m_agentTargetPlatformId;
    private java.lang.Integer m_sshTimeoutInMinutes;
    private java.lang.String additionalParams;
    private java.lang.String agentInstallBaseDir;
    private java.lang.String m_agentInstanceDir;
    private java.lang.String agentTargetGuid;
    private oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig.AgentType agentType;
    private java.lang.String m_archiveName;
    private java.lang.String pdpSettings;
    public ArchiveEMAgentConfig() {}
    public java.lang.String getAdditionalParams() { return additionalParams; }
    public java.lang.String getAgentInstallBaseDir() { return agentInstallBaseDir; }
    public java.lang.String getAgentInstanceDir() { return m_agentInstanceDir; }
    public java.lang.Integer getAgentPortInt() { return m_agentPortInt; }
    public java.lang.String getAgentTargetGuid() { return agentTargetGuid; }
    public java.lang.Integer getAgentTargetPlatformId() { return m_agentTargetPlatformId; }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig.AgentType getAgentType() { return agentType; }
    public java.lang.String getArchiveName() { return m_archiveName; }
    public java.lang.String getPdpSettings() { return pdpSettings; }
    public java.lang.Integer getSshTimeoutInMinutes() { return m_sshTimeoutInMinutes; }
    public void setAdditionalParams(java.lang.String additionalParams) { this.additionalParams = additionalParams; }
    public void setAgentInstallBaseDir(java.lang.String agentBaseDir) { this.agentInstallBaseDir = agentBaseDir; }
    public void setAgentInstanceDir(java.lang.String agentInstanceDir) { this.m_agentInstanceDir = agentInstanceDir; }
    public void setAgentPortInt(java.lang.Integer agentPortInt) { this.m_agentPortInt = agentPortInt; }
    public void setAgentTargetGuid(java.lang.String agentTargetGuid) { this.agentTargetGuid = agentTargetGuid; }
    public void setAgentTargetPlatformId(java.lang.Integer agentTargetPlatformId) { this.m_agentTargetPlatformId = agentTargetPlatformId; }
    public void setAgentType(oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig.AgentType agentType) { this.agentType = agentType; }
    public void setArchiveName(java.lang.String archiveName) { this.m_archiveName = archiveName; }
    public void setPdpSettings(java.lang.String pdpSettings) { this.pdpSettings = pdpSettings; }
    public void setSshTimeoutInMinutes(java.lang.Integer sshTimeoutInMinutes) { this.m_sshTimeoutInMinutes = sshTimeoutInMinutes; }
    /** The two kinds of agent an image list's configuration deploys; each is kept as its value (its place in this list). */
    public enum AgentType {
        FRESH_AGENT, SHARED_AGENT;
        public int getValue() { return ordinal(); }
        /** The kind of that value; null for none. */
        public static oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig.AgentType getType(int value) {
            for (oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveEMAgentConfig.AgentType t : values()) if (t.getValue() == value) return t;
            return null;
        }
    }
}
