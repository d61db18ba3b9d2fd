// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements;

public class PlacementConstraint {
    private oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> valueHolder;
    public PlacementConstraint() {}
    public PlacementConstraint(oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> vh) { this.valueHolder = vh; }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> getValueHolder() { return valueHolder; }
}
