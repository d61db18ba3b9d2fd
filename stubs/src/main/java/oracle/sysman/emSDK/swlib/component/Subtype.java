// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class Subtype {
    public Subtype() {}
    public java.lang.Object getDisplayName() { return null; }
    public java.lang.String getDisplayName(java.util.Locale locale) { return null; }
    public java.lang.String getInternalName() { return null; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(); }
    public oracle.sysman.emSDK.swlib.component.Metadata getMetadata() { return new oracle.sysman.emSDK.swlib.component.Metadata(); }
}
