// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the component managers it hands out are the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public class VtOvmComponentsManagerFactory {
    public VtOvmComponentsManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmComponentsManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmAssemblyManager getVtAssemblyManager() { return new oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmAssemblyManagerImpl(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtImportManager getVtImportManager() { return new oracle.sysman.vt.service.provisioning.ovmresources.impl.VtImportManagerImpl(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmIsoManager getVtIsoManager() { return new oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmIsoManagerImpl(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateManager getVtTemplateManager() { return new oracle.sysman.vt.service.provisioning.ovmresources.impl.VtOvmTemplateManagerImpl(); }
}
