// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.agentpush;

public class AgentDeployInputs {
    public AgentDeployInputs() {}
    public void setAdditionalParameters(java.lang.String additionalParameters) {}
    public void setDeploymentSessionName(java.lang.String a0) {}
    public void setDeploymentType(java.lang.Object a0) {}
    public void setHostName(java.lang.String agentHostnameResolved) {}
    public void setInstallBaseDirectory(java.lang.String agentBase) {}
    public void setInstallUserNamedCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName a0) {}
    public void setInstanceDirectory(java.lang.String agentInstanceHome) {}
    public void setMasterAgent(java.lang.String masterAgent) {}
    public void setPlatformId(java.lang.Object agentPlatformInt) {}
    public void setPort(java.lang.Object agentPortInt) {}
    public void setRootCmd(java.lang.String pdpSettings) {}
    public void setRootUserNamedCredentialReference(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName a0) {}
    public static class DeploymentType {
        public static final java.lang.Object FRESH = null;
        public static final java.lang.Object SHARED = null;
        public DeploymentType() {}
    }
}
