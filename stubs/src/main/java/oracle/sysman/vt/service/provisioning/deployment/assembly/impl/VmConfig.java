// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.deployment.assembly.impl;

public class VmConfig {
    public VmConfig() {}
    public static oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BackendObject getBackendObject() { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BackendObject(); }
    public static oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BasicConfig getBasicConfig() { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.BasicConfig(); }
    public static java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
}
