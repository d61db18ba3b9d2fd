// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getInstance answers the one instance of the tree's own assembly instance manager (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public class AssemblyInstanceManager {
    public AssemblyInstanceManager() {}
    private static class Holder { static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager INSTANCE = new oracle.sysman.vt.service.provisioning.deployment.assembly.impl.AssemblyInstanceManagerImpl(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyInstanceManager getInstance() { return Holder.INSTANCE; }
    public java.util.List<java.lang.String> getMemberNodeIds(java.lang.String targetName, java.lang.String targetType, boolean a2) { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.List<java.lang.String>> getTargetListFromAssembly(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest r) { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.VirtualSystemConfig getVirtualSystemConfig(java.lang.String vmTargetName) throws oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException { return null; }
}
