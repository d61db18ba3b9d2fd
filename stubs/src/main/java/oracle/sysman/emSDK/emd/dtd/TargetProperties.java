// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// The properties of a target instance, one per name, in the order they were first set.
package oracle.sysman.emSDK.emd.dtd;

public class TargetProperties {
    private final java.util.Map<java.lang.String, TargetProperty> props = new java.util.LinkedHashMap<>();

    public TargetProperties() {}
    public java.lang.Object clone() throws java.lang.CloneNotSupportedException { return null; }
    public java.util.Enumeration elements() { return java.util.Collections.enumeration(new java.util.ArrayList<>(props.values())); }
    public java.util.Enumeration encryptedElements() {
        java.util.List<TargetProperty> encrypted = new java.util.ArrayList<>();
        for (TargetProperty p : props.values())
            if (p.isEncrypted()) encrypted.add(p);
        return java.util.Collections.enumeration(encrypted);
    }
    public oracle.sysman.emSDK.emd.dtd.TargetProperty findProperty(java.lang.String name) { return props.get(name); }
    public java.lang.String getValue(java.lang.String name) {
        TargetProperty p = props.get(name);
        return p == null ? null : p.getValue();
    }
    public void removeProperty(java.lang.String name) { props.remove(name); }
    public void setProperty(oracle.sysman.emSDK.emd.dtd.TargetProperty property) { if (property != null) props.put(property.getName(), property); }
    public void setValue(java.lang.String name, java.lang.String userName) {
        TargetProperty p = props.get(name);
        if (p == null) props.put(name, new TargetProperty(name, userName));
        else p.setValue(userName);
    }
    public void setValue(java.lang.String name, java.lang.String passwd, boolean encrypted) {
        setValue(name, passwd);
        props.get(name).setEncrypted(encrypted);
    }
}
