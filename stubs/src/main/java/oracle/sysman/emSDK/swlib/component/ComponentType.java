// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a type or subtype looked up by internal name keeps that name; the component and directives types answer their plural resource keys and, as their key, that of 027's component and directives types (another type the internal name it keeps); the rest does no real work.
package oracle.sysman.emSDK.swlib.component;

public class ComponentType {
    public static final oracle.sysman.emSDK.swlib.component.ComponentType COMPONENT = new oracle.sysman.emSDK.swlib.component.ComponentType();
    public static final oracle.sysman.emSDK.swlib.component.ComponentType DIRECTIVES = new oracle.sysman.emSDK.swlib.component.ComponentType();
    private java.lang.String internalName;
    public ComponentType() {}
    public static oracle.sysman.emSDK.swlib.component.ComponentType fromCode(int a0) { return new oracle.sysman.emSDK.swlib.component.ComponentType(); }
    public static oracle.sysman.emSDK.swlib.component.ComponentType fromInternalName(java.lang.String internalName) { oracle.sysman.emSDK.swlib.component.ComponentType type = new oracle.sysman.emSDK.swlib.component.ComponentType(); type.internalName = internalName; return type; }
    public static oracle.sysman.emSDK.swlib.component.ComponentType fromKey(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.ComponentType(); }
    public static void getAllTypes() {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getDisplayName(java.util.Locale a0) { return null; }
    public java.lang.String getInternalName() { return internalName; }
    public oracle.sysman.emSDK.swlib.component.Key getKey() { return new oracle.sysman.emSDK.swlib.component.Key(this == COMPONENT ? oracle.sysman.emgc.provision.component.ComponentType.COMPONENT.getKey() : this == DIRECTIVES ? oracle.sysman.emgc.provision.component.ComponentType.DIRECTIVES.getKey() : internalName); }
    public oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata getMetadata() { return new oracle.sysman.emSDK.swlib.component.ComponentTypeMetadata(); }
    public java.lang.Object getPluralNameResourceKey() { return this == COMPONENT ? "COMP_Components" : this == DIRECTIVES ? "COMP_Directives" : null; }
    public static oracle.sysman.emSDK.swlib.component.ComponentSubtype getSubtypeFromInternalName(java.lang.String internalName) { return new oracle.sysman.emSDK.swlib.component.ComponentSubtype(internalName); }
    public oracle.sysman.emSDK.swlib.component.ComponentSubtype[] getSubtypeIdentifiers() { return new oracle.sysman.emSDK.swlib.component.ComponentSubtype[0]; }
}
