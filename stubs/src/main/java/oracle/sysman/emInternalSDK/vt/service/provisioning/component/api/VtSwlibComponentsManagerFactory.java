// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the software-library managers it hands out are the tree's own (291).
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public class VtSwlibComponentsManagerFactory {
    public VtSwlibComponentsManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager getVtAssemblyManager() { return new oracle.sysman.vt.service.provisioning.component.impl.VtSwlibAssemblyManagerImpl(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIsoManager getVtIsoManager() { return new oracle.sysman.vt.service.provisioning.component.impl.VtSwlibIsoManagerImpl(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplateManager getVtTemplateManager() { return new oracle.sysman.vt.service.provisioning.component.impl.VtSwlibTemplateManagerImpl(); }
}
