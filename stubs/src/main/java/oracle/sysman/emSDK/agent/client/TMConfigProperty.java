// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMConfigProperty {
    public TMConfigProperty() {}
    public TMConfigProperty(java.lang.Object propertyName, java.lang.String propertyValue, java.lang.String versionCode) {}
    public boolean checkType(java.lang.String propertyValue) { return false; }
    public boolean checkValidValues(java.lang.String propertyValue) { return false; }
    public java.lang.String getCategory() { return null; }
    public java.lang.String getDefaultValue() { return null; }
    public boolean getEncrypted() { return false; }
    public java.lang.Boolean getModifiable() { return null; }
    public java.lang.String getName() { return null; }
}
