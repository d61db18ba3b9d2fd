// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentSubtype {
    public ComponentSubtype() {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getDisplayName(java.util.Locale a0) { return null; }
    public java.lang.String getInternalName() { return null; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(); }
    public oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata getMetadata() { return new oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata(); }
    public oracle.sysman.emSDK.swlib.component.Type getType() { return new oracle.sysman.emSDK.swlib.component.Type(); }
}
