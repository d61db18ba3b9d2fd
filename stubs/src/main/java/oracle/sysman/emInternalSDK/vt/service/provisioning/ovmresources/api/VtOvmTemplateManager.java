// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface VtOvmTemplateManager {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate> getTemplatesForTargetType(java.lang.String depTargetName, java.lang.String depTargetType, java.lang.String ovmManagerName) { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate getVmTemplateById(java.lang.String id, java.lang.String ovm_manager_target_name) throws oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException { return null; }
    default oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean submitCloneTemplateJob(java.lang.String a0, oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplate config, java.lang.String a2, java.lang.String storageUuid, java.lang.String storageType, java.lang.String a5, java.lang.String jobName, oracle.sysman.emSDK.sch.Schedule a7) { return new oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean(); }
}
