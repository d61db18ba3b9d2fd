// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.target;

public class TargetPropertyDefinition {
    public TargetPropertyDefinition() {}
    public java.lang.String getDefaultValue() { return null; }
    public java.lang.Object getPropertyDisplayName() { return null; }
    public java.lang.Object getPropertyDisplayNlsid() { return null; }
    public java.lang.String getPropertyName() { return null; }
    public java.lang.Object getTypeMetaVer() { return null; }
    public boolean isCredential() { return false; }
    public boolean isReadOnly() { return false; }
    public boolean isRequired() { return false; }
}
