// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api;

public interface SaveGuestVMAsTemplateRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig getGuestVMConfig() { return null; }
    default void setGuestVMConfig(oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateConfig config) {}
}
