// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.servicetemplate;

public class ServiceTemplateManagerFactory {
    public ServiceTemplateManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager getServiceTemplateManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) { return new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager(); }
}
