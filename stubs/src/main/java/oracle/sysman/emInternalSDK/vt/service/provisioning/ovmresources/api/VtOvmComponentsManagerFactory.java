// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public class VtOvmComponentsManagerFactory {
    public VtOvmComponentsManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssemblyManager getVtAssemblyManager() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtImportManager getVtImportManager() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIsoManager getVtIsoManager() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager getVtTemplateManager() { return null; }
}
