// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public interface Placement {
    default java.lang.Object getPlacementDebugLog() { return null; }
    default java.lang.Object getPlacementGivenDemandRO(java.lang.Object a0) { return null; }
    default java.lang.Object getPlacementROGivenDemandRO(java.lang.Object a0) { return null; }
    default boolean isFeasible() { return false; }
}
