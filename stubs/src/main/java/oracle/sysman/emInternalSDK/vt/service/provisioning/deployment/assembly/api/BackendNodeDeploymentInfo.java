// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class BackendNodeDeploymentInfo {
    private boolean deployed;
    private java.lang.Object enableAgentPushOnNode;
    private java.lang.Object enabledForDeployment;
    public BackendNodeDeploymentInfo() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType getEmAgentInstallationType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType(); }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getNode() { return null; }
    public int getStartUpOrder() { return 0; }
    public boolean isDeployed() { return deployed; }
    public boolean isEditableDeploymentStatus() { return false; }
    public boolean isEnableAgentPushOnNode() { return java.lang.Boolean.TRUE.equals(enableAgentPushOnNode); }
    public boolean isEnabledForDeployment() { return java.lang.Boolean.TRUE.equals(enabledForDeployment); }
    public void setDeployed(boolean deployed) { this.deployed = deployed; }
    public void setEnableAgentPushOnNode(java.lang.Object enableAgentPushOnNode) { this.enableAgentPushOnNode = enableAgentPushOnNode; }
    public void setEnabledForDeployment(java.lang.Object enabledForDeployment) { this.enabledForDeployment = enabledForDeployment; }
    public static class EMAgentInstallationType implements java.io.Serializable {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType PUSH_INSTALL = new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType();
        public static final java.lang.Object RPM_PRODUCT_INSTALL = null;
        public EMAgentInstallationType() {}
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType fromValue(java.lang.String a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BackendNodeDeploymentInfo.EMAgentInstallationType(); }
        public java.lang.String getValue() { return null; }
    }
}
