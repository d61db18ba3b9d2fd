// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api;

public interface SaveGuestVMAsTemplateRequest extends oracle.sysman.emInternalSDK.vt.service.request.api.Request {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.save.gvm.api.SaveGuestVMAsTemplateRequestConfigData getRequestConfigData() { return null; }
}
