// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.component.api;

public class VtSwlibComponentsManagerFactory {
    public VtSwlibComponentsManagerFactory() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory(); }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager getVtAssemblyManager() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibIsoManager getVtIsoManager() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibTemplateManager getVtTemplateManager() { return null; }
}
