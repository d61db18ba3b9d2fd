// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class PlacementFactory {
    public PlacementFactory() {}
    public oracle.sysman.emInternalSDK.vt.service.placement.api.Placement getBestPlacement(oracle.sysman.emInternalSDK.vt.service.request.api.Request temp_request, java.util.List<java.lang.Object> applicableNodes) { return null; }
    public static oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementFactory newInstance() { return new oracle.sysman.emInternalSDK.vt.service.placement.api.PlacementFactory(); }
}
