// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the internal name it is looked up by and answers it (also as its key); two subtypes of one internal name are equal; it does no other work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentSubtype {
    private java.lang.String internalName;
    public ComponentSubtype() {}
    public ComponentSubtype(java.lang.String internalName) { this.internalName = internalName; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getDisplayName(java.util.Locale a0) { return null; }
    public java.lang.String getInternalName() { return internalName; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(internalName); }
    public oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata getMetadata() { return new oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata(); }
    public oracle.sysman.emSDK.swlib.component.Type getType() { return new oracle.sysman.emSDK.swlib.component.Type(); }
    public boolean equals(java.lang.Object o) { return o instanceof ComponentSubtype && java.util.Objects.equals(internalName, ((ComponentSubtype) o).internalName); }
    public int hashCode() { return java.util.Objects.hashCode(internalName); }
}
