// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provapp;

public class ProvAppAdapterFactory {
    public ProvAppAdapterFactory() {}
    public oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager getMetadataManager() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataHandlerManager(); }
    public static oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory instance(java.sql.Connection a0) { return new oracle.sysman.emInternalSDK.core.provapp.ProvAppAdapterFactory(); }
}
