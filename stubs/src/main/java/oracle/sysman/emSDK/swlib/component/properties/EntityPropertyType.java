// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses holds the initial value it is made with (see EntityPropertyDictionary.setInitialValue), and does no other work.
package oracle.sysman.emSDK.swlib.component.properties;

public class EntityPropertyType extends oracle.sysman.swlib.impl.component.properties.EntityPropertyTypeImpl {
    public EntityPropertyType() {}
    EntityPropertyType(java.lang.Object initialValue) { this.initialValue = initialValue; }
    public boolean hasInitialValue() { return false; }
    public void setSearchable(boolean a0) {}
}
