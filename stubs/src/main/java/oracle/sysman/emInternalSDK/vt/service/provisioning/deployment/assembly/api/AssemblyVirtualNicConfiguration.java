// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getNewInstance answers the tree's own assembly NIC configuration (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyVirtualNicConfiguration extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration {
    public AssemblyVirtualNicConfiguration() {}
    public AssemblyVirtualNicConfiguration(java.lang.Object forMaster) {}
    public AssemblyVirtualNicConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration masterObj) { super(fromDefinition, isMaster, followsMaster, masterObj); }
    public AssemblyVirtualNicConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.VirtualSystemNIC backendObject) { super(fromDefinition, isMaster, followsMaster, (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualNicConfiguration) null); this.backendObject = backendObject; }
    public void becomeMaster() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualNicConfiguration getNewInstance(boolean forMaster) { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyVirtualNicConfigurationImpl(forMaster); }
    public void unFollowMaster() {}
}
