// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getNewInstance answers the tree's own assembly disk configuration (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyVirtualDiskConfiguration extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration {
    public AssemblyVirtualDiskConfiguration() {}
    public AssemblyVirtualDiskConfiguration(java.lang.Object forMaster) {}
    public AssemblyVirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration masterObj) { super(fromDefinition, isMaster, followsMaster, masterObj); }
    public AssemblyVirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Disk backendObject) { super(fromDefinition, isMaster, followsMaster, (oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration) null); this.backendObject = backendObject; }
    public void becomeMaster() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration getNewInstance(boolean forMaster) { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyVirtualDiskConfigurationImpl(forMaster); }
    public void unFollowMaster() {}
}
