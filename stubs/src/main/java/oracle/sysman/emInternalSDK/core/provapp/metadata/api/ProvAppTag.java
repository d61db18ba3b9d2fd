// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provapp.metadata.api;

public class ProvAppTag {
    public ProvAppTag() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty> getProvAppTagProperties() { return new java.util.ArrayList<>(); }
    public java.lang.Object getTagDescription() { return null; }
    public java.lang.String getTagName() { return null; }
}
