// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class Type {
    public Type() {}
    public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
    public java.lang.Object getInitialValue() { return null; }
    public java.lang.Object getInternalName() { return null; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(); }
    public java.lang.Object getSubtypeFromInternalName(java.lang.String a0) { return null; }
}
