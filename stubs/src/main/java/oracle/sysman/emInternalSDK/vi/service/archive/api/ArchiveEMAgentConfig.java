// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.archive.api;

public class ArchiveEMAgentConfig {
    public ArchiveEMAgentConfig() {}
    public java.lang.String getAdditionalParams() { return null; }
    public java.lang.String getAgentInstallBaseDir() { return null; }
    public java.lang.String getAgentInstanceDir() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.AgentPortInt getAgentPortInt() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.AgentPortInt(); }
    public java.lang.String getAgentTargetGuid() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.AgentTargetPlatformId getAgentTargetPlatformId() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.AgentTargetPlatformId(); }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.AgentType getAgentType() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.AgentType(); }
    public java.lang.String getArchiveName() { return null; }
    public java.lang.String getPdpSettings() { return null; }
    public oracle.sysman.emInternalSDK.vi.service.archive.api.SshTimeoutInMinutes getSshTimeoutInMinutes() { return new oracle.sysman.emInternalSDK.vi.service.archive.api.SshTimeoutInMinutes(); }
    public void setAdditionalParams(java.lang.String a0) {}
    public void setAgentInstallBaseDir(java.lang.String agentBaseDir) {}
    public void setAgentInstanceDir(java.lang.String agentInstanceDir) {}
    public void setAgentPortInt(java.lang.Integer a0) {}
    public void setAgentTargetGuid(java.lang.String a0) {}
    public void setAgentTargetPlatformId(java.lang.Integer a0) {}
    public void setAgentType(java.lang.Object a0) {}
    public void setArchiveName(java.lang.String archiveName) {}
    public void setPdpSettings(java.lang.String a0) {}
    public void setSshTimeoutInMinutes(java.lang.Integer a0) {}
    public static class AgentType {
        public static final java.lang.Object FRESH_AGENT = null;
        public static final java.lang.Object SHARED_AGENT = null;
        public AgentType() {}
        public static java.lang.Object getType(int a0) { return null; }
    }
}
