// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api;

public interface SaveGuestVMAsTemplateConfig extends oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig {
    default java.lang.String getReposUuid() { return null; }
    default java.lang.String getDiskStorageUuid() { return null; }
    default java.lang.String getDiskStorageType() { return null; }
    default void addDisk(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration diskConfig) {}
    default void addNic(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration nicConfig) {}
    default oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration getBasicConfig() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VMBasicConfiguration(); }
    default java.lang.String getIfSaveToSwlib() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration> getNetworkConfig() { return new java.util.ArrayList<>(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration> getStorageConfg() { return new java.util.ArrayList<>(); }
    default java.lang.String getSwlibFolder() { return null; }
    default java.lang.Object getTemplateEntityDesc() { return null; }
    default java.lang.String getTemplateName() { return null; }
    default void setDiskStorageType(java.lang.String a0) {}
    default void setDiskStorageUuid(java.lang.String a0) {}
    default void setIfSaveToSwlib(java.lang.String a0) {}
    default void setReposUuid(java.lang.String a0) {}
    default void setSwlibFolder(java.lang.String userFolder) {}
    default void setTemplateEntityDesc(java.lang.String templateDescription) {}
    default void setTemplateName(java.lang.String templateName) {}
}
