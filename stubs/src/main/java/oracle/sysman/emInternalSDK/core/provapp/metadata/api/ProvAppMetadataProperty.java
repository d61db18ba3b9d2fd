// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provapp.metadata.api;

public class ProvAppMetadataProperty {
    public ProvAppMetadataProperty() {}
    public java.lang.String getPropertyName() { return null; }
    public boolean getPropertyValueAsBoolean() throws java.sql.SQLException { return false; }
    public java.util.List<java.lang.String> getPropertyValueAsList() { return new java.util.ArrayList<>(); }
    public java.lang.String getPropertyValueAsString() { return null; }
}
