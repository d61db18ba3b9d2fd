// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provapp.metadata.api;

public class ProvAppMetadataHandlerManager {
    public ProvAppMetadataHandlerManager() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails> getAllProvisioningAppMetadata() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails getApplicationMetadata(java.lang.Object a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataDetails(); }
}
