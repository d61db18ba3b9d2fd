// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource;

public class ProviderFactory {
    public ProviderFactory() {}
    public static oracle.sysman.emInternalSDK.vi.service.resource.Provider getProvider(oracle.sysman.emInternalSDK.vi.service.resource.Provider.Type a0) { return new oracle.sysman.emInternalSDK.vi.service.resource.Provider(); }
}
