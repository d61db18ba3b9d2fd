// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api;

public interface GuestVMUpdateRequest extends oracle.sysman.emInternalSDK.vt.service.request.api.Request {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.edit.gvm.api.GuestVMUpdateRequestConfigData getRequestConfigData() { return null; }
    default void setDestTargetGUIDs(java.lang.String[] a0) {}
    default void setRequestName(java.lang.String requestName) {}
}
