// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance;

public class ResourceProviderManagerFactory {
    public ResourceProviderManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory getFactoryInstance() { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager getResourceProviderManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager(); }
    public oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager getResourceProviderTypeManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.resourceprovider.type.ResourceProviderTypeManager(); }
}
