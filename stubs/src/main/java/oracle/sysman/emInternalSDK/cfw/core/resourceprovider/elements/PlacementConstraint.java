// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back (a constraint equals another of the same name), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements;

public class PlacementConstraint {
    private oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> valueHolder;
    public PlacementConstraint() {}
    public PlacementConstraint(oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> vh) { this.valueHolder = vh; }
    public oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> getValueHolder() { return valueHolder; }
    /** Constraints of the same name are equal (125's pool update finds a user's constraint among the present ones so). */
    @java.lang.Override public boolean equals(java.lang.Object o) { return o instanceof PlacementConstraint && java.util.Objects.equals(name(), ((PlacementConstraint) o).name()); }
    @java.lang.Override public int hashCode() { return java.util.Objects.hashCode(name()); }
    private java.lang.String name() { return valueHolder == null ? null : valueHolder.getValueDescriptor().getName(); }
}
