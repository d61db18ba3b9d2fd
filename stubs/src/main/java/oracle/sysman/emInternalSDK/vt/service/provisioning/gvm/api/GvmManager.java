// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api;

public class GvmManager {
    public GvmManager() {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary submitSaveGvmJob(java.lang.Object a0, java.lang.String a1, java.lang.Object templateConfig) { return null; }
    public oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary submitSaveGvmJob(java.lang.Object a0, java.lang.String a1, java.lang.Object saveAsTemplateConfig, boolean a3, java.lang.String a4) { return null; }
}
