// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface VtOvmAssemblyManager {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly> getAssembliesForTargetType(java.lang.String depTargetName, java.lang.String depTargetType, java.lang.String ovmManagerName) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly getVmAssemblyById(java.lang.String id, java.lang.String ovm_manager_target_name) throws oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException { return null; }
}
