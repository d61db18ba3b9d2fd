// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api;

public interface GuestVMUpdateRequestConfigData extends oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig getGuestVMConfig() { return null; }
    default void setGuestVMConfig(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMConfig guestVMConfig) {}
}
