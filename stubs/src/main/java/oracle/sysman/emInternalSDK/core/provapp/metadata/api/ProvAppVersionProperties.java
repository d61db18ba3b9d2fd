// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provapp.metadata.api;

public class ProvAppVersionProperties {
    public ProvAppVersionProperties() {}
    public java.lang.Object getPluginVersion() { return null; }
    public oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty getProperty(java.lang.String propName) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppTag> getTags() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty> getVersionProperties() { return new java.util.ArrayList<>(); }
}
