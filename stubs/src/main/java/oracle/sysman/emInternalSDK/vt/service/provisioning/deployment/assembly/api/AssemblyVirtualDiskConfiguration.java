// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getNewInstance answers the tree's own assembly disk configuration (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyVirtualDiskConfiguration extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration {
    public AssemblyVirtualDiskConfiguration() {}
    public AssemblyVirtualDiskConfiguration(java.lang.Object forMaster) {}
    public AssemblyVirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, java.lang.Object masterObj) {}
    public void _setDiskName(java.lang.String diskName) {}
    public void _setSizeInMB(java.lang.Long a0) {}
    public void becomeMaster() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration getNewInstance(boolean a0) { return new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyVirtualDiskConfigurationImpl(a0); }
    public void unFollowMaster() {}
}
