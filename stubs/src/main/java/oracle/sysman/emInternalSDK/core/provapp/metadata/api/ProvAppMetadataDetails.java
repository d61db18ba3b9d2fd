// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provapp.metadata.api;

public class ProvAppMetadataDetails {
    public ProvAppMetadataDetails() {}
    public java.lang.Object getApplicationType() { return null; }
    public java.lang.Object getSubType() { return null; }
    public oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties getVersion(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties(); }
    public java.util.List<oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties> getVersions() { return new java.util.ArrayList<>(); }
}
