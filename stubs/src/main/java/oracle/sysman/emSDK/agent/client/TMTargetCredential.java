// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetCredential {
    public TMTargetCredential() {}
    public void addProperty(java.lang.String propertyName, oracle.sysman.emSDK.agent.client.TMTargetCredential.PropertyValue propValueObj) {}
    public java.lang.String getName() { return null; }
    public java.lang.Iterable<java.lang.String> getPropertyNames() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emSDK.agent.client.TMTargetCredential.PropertyValue getPropertyValue(java.lang.String propertyName) { return new oracle.sysman.emSDK.agent.client.TMTargetCredential.PropertyValue(); }
    public java.lang.Object getType() { return null; }
    public void setName(java.lang.Object a0) {}
    public void setType(java.lang.Object a0) {}
    public static class PropertyValue {
        public PropertyValue() {}
        public PropertyValue(java.lang.String propertyValue) {}
        public PropertyValue(java.lang.String propertyValue, boolean a1) {}
        public java.lang.Object getValue() { return null; }
        public boolean isEncrypted() { return false; }
        public boolean isPreserveCR() { return false; }
        public boolean isSensitive() { return false; }
        public void setPreserveCR(boolean a0) {}
    }
}
