// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; an agent configuration never set answers null (the tree reads null as none given), and it does no other work.
package oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api;

public class VMInstanceConfiguration {
    private java.lang.String name;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration vmConfig = new oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration();
    private boolean customConfigured;
    private oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig emAgentConfig;
    private boolean installEMAgent;
    public VMInstanceConfiguration() {}
    public VMInstanceConfiguration(java.lang.String name, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration hc) { this.name = name; this.vmConfig = hc; }
    public VMInstanceConfiguration(java.lang.String name, oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration hwConfig, boolean customConfigured, boolean installEMAgent) { this.name = name; this.vmConfig = hwConfig; this.customConfigured = customConfigured; this.installEMAgent = installEMAgent; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig getEmAgentConfig() { return emAgentConfig; }
    public java.lang.String getName() { return name; }
    public oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.HardwareConfiguration getVmConfig() { return vmConfig; }
    public boolean isCustomConfigured() { return customConfigured; }
    public boolean isInstallEMAgent() { return installEMAgent; }
    public void setEmAgentConfig(oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.common.api.EMAgentConfig instanceEmAgentConfig) { this.emAgentConfig = instanceEmAgentConfig; }
    public void setEmAgentConfigLocked(boolean a0) {}
    public void setInstallEMAgent(boolean installEMAgent) { this.installEMAgent = installEMAgent; }
}
