// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.properties;

public class EntityPropertyType extends oracle.sysman.swlib.impl.component.properties.EntityPropertyTypeImpl {
    public EntityPropertyType() {}
    public boolean hasInitialValue() { return false; }
    public void setSearchable(boolean a0) {}
}
