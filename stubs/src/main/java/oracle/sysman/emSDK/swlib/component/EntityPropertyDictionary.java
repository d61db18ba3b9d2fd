// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class EntityPropertyDictionary {
    public EntityPropertyDictionary() {}
    public oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType getType(java.lang.String a0) { return new oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType(); }
}
