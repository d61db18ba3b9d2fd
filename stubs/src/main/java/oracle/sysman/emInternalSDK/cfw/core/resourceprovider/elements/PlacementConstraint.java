// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements;

public class PlacementConstraint {
    public PlacementConstraint() {}
    public PlacementConstraint(oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> vh) {}
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> getValueHolder() { return new oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<>(); }
}
