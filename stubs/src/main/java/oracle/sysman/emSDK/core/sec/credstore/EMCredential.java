// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the target type, credential type and attributes it is made with (see EMCredentialObjectFactory) or given; an attribute never set answers an empty value.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredential extends oracle.sysman.emSDK.core.sec.credstore.types.db.DBCreds {
    java.lang.String targetType;
    java.lang.String credTypeName;
    private final java.util.Map<java.lang.String, char[]> attributes = new java.util.LinkedHashMap<>();
    public EMCredential() {}
    public java.util.List<java.lang.String> getAttributeNames() { return new java.util.ArrayList<>(attributes.keySet()); }
    public char[] getAttributeValue(java.lang.String key) { char[] v = attributes.get(key); return v == null ? new char[0] : v; }
    public java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> getAttributes() {
        java.util.List<oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute> list = new java.util.ArrayList<>();
        for (java.util.Map.Entry<java.lang.String, char[]> e : attributes.entrySet()) list.add(oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory.createCredentialAttribute(e.getKey(), e.getValue()));
        return list;
    }
    public java.lang.String getCredTypeName() { return credTypeName; }
    public java.lang.String getTargetType() { return targetType; }
    public java.lang.String getTargetUsername() { return null; }
    public void setAttributeValue(java.lang.String key, char[] value) { attributes.put(key, value); }
    public void validateCredential(oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo dummyCredInfo) {}
}
