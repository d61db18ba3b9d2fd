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
    public oracle.sysman.emSDK.emd.dtd.TargetProperty findProperty(java.lang.String a0) { return props.get(a0); }
    public java.lang.String getValue(java.lang.String a0) {
        TargetProperty p = props.get(a0);
        return p == null ? null : p.getValue();
    }
    public void removeProperty(java.lang.String a0) { props.remove(a0); }
    public void setProperty(oracle.sysman.emSDK.emd.dtd.TargetProperty a0) { if (a0 != null) props.put(a0.getName(), a0); }
    public void setValue(java.lang.String a0, java.lang.String userName) {
        TargetProperty p = props.get(a0);
        if (p == null) props.put(a0, new TargetProperty(a0, userName));
        else p.setValue(userName);
    }
    public void setValue(java.lang.String a0, java.lang.String passwd, boolean a2) {
        setValue(a0, passwd);
        props.get(a0).setEncrypted(a2);
    }
}
