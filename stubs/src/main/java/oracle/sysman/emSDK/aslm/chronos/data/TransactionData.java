// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its properties by name; an EncryptString keeps its text), and does no other work.
package oracle.sysman.emSDK.aslm.chronos.data;

public class TransactionData {
    private boolean isRepresentative;
    private final java.util.Map<java.lang.String, java.lang.Object> properties = new java.util.HashMap<>();
    public TransactionData() {}
    public java.lang.Object getIsRepresentative() { return isRepresentative; }
    public java.lang.Object getProperty(java.lang.String key) { return properties.get(key); }
    public void setIsRepresentative(boolean isRepresentative) { this.isRepresentative = isRepresentative; }
    public void setProperty(java.lang.String key, java.lang.Object databankStringList) { properties.put(key, databankStringList); }
    public static class EncryptString {
        private java.lang.String value;
        public EncryptString() {}
        public EncryptString(java.lang.String value) { this.value = value; }
        public java.lang.String value() { return value; }
    }
}
