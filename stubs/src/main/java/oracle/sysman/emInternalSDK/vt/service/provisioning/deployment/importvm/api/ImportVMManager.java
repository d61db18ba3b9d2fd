// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api;

public class ImportVMManager {
    public ImportVMManager() {}
    public java.lang.Object initRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestInitMetadata a4) { return null; }
    public void updateRequest(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest a0, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestInitMetadata a1) {}
}
