// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses gives back the initial value its subclass is made with, and does no other work.
package oracle.sysman.swlib.impl.component.properties;

public class EntityPropertyTypeImpl {
    protected java.lang.Object initialValue;
    public EntityPropertyTypeImpl() {}
    public oracle.sysman.emSDK.swlib.component.properties.PropertyType getConfPropType() { return new oracle.sysman.emSDK.swlib.component.properties.PropertyType(); }
    public java.lang.Object getInitialValue() { return initialValue; }
    public boolean isUiHintHidden() { return false; }
}
