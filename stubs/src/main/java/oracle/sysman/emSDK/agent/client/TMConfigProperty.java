// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a property made from a metadata property answers that property's name, category, default value, encrypted and modifiable flags and checks, one made from a name answers the name, and it does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMConfigProperty {
    private TMConfigProperty metadata;
    private java.lang.String name;
    public TMConfigProperty(java.lang.Object propertyName, java.lang.String propertyValue, java.lang.String versionCode) {
        if (propertyName instanceof TMConfigProperty) {
            metadata = (TMConfigProperty) propertyName;
            name = metadata.getName();
        } else {
            name = (java.lang.String) propertyName;
        }
    }
    public boolean checkType(java.lang.String propertyValue) { return metadata != null && metadata.checkType(propertyValue); }
    public boolean checkValidValues(java.lang.String propertyValue) { return metadata != null && metadata.checkValidValues(propertyValue); }
    public java.lang.String getCategory() { return metadata != null ? metadata.getCategory() : null; }
    public java.lang.String getDefaultValue() { return metadata != null ? metadata.getDefaultValue() : null; }
    public boolean getEncrypted() { return metadata != null && metadata.getEncrypted(); }
    public java.lang.Boolean getModifiable() { return metadata != null ? metadata.getModifiable() : null; }
    public java.lang.String getName() { return name; }
}
