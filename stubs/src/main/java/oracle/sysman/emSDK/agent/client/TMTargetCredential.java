// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its properties by name, in the order added; a property value keeps its value and encrypted flag), and does no other work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetCredential {
    private java.lang.Object name;
    private java.lang.Object type;
    private final java.util.Map<java.lang.String, oracle.sysman.emSDK.agent.client.TMTargetCredential.PropertyValue> properties = new java.util.LinkedHashMap<>();
    public TMTargetCredential() {}
    public void addProperty(java.lang.String propertyName, oracle.sysman.emSDK.agent.client.TMTargetCredential.PropertyValue propValueObj) { properties.put(propertyName, propValueObj); }
    public java.lang.String getName() { return (java.lang.String) name; }
    public java.lang.Iterable<java.lang.String> getPropertyNames() { return new java.util.ArrayList<>(properties.keySet()); }
    public oracle.sysman.emSDK.agent.client.TMTargetCredential.PropertyValue getPropertyValue(java.lang.String propertyName) { return properties.get(propertyName); }
    public java.lang.Object getType() { return type; }
    public void setName(java.lang.Object name) { this.name = name; }
    public void setType(java.lang.Object type) { this.type = type; }
    public static class PropertyValue {
        private boolean preserveCR;
        private java.lang.String value;
        private boolean encrypted;
        public PropertyValue() {}
        public PropertyValue(java.lang.String propertyValue) { this.value = propertyValue; }
        public PropertyValue(java.lang.String propertyValue, boolean encrypted) { this.value = propertyValue; this.encrypted = encrypted; }
        public java.lang.Object getValue() { return value; }
        public boolean isEncrypted() { return encrypted; }
        public boolean isPreserveCR() { return preserveCR; }
        public boolean isSensitive() { return false; }
        public void setPreserveCR(boolean preserveCR) { this.preserveCR = preserveCR; }
    }
}
