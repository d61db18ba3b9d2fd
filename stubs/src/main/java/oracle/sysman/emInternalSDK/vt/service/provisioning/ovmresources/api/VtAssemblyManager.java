// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public class VtAssemblyManager {
    public VtAssemblyManager() {}
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssembly getVmAssemblyById(java.lang.String id, java.lang.String ovmMgr) { return null; }
}
