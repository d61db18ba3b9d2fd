// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; for the two provider types 251 serves it hands out the tree's providers (251), for another type a bare provider.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class ProviderFactory {
    public ProviderFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.resource.Provider getProvider(oracle.sysman.emInternalSDK.vi.service.resource.Provider.Type providerType) {
        if (providerType == oracle.sysman.emInternalSDK.vi.service.resource.Provider.Type.Nimbula) return new oracle.sysman.vi.service.resource.ElasticCloudManagementProvider();
        if (providerType == oracle.sysman.emInternalSDK.vi.service.resource.Provider.Type.Ovabd) return new oracle.sysman.vi.service.resource.OvabDeployerProvider();
        return new oracle.sysman.emInternalSDK.vi.service.resource.Provider();
    }
}
