// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and the placement it is given.
package oracle.sysman.emInternalSDK.vt.service.placement.api;

public class PlacementNotFeasibleException extends java.lang.RuntimeException {
    public PlacementNotFeasibleException() {}
    public PlacementNotFeasibleException(java.lang.String message) { super(message); }
    public void affinityStarvation() {}
    private oracle.sysman.emInternalSDK.vt.service.placement.api.Placement placement;
    public oracle.sysman.emInternalSDK.vt.service.placement.api.Placement getPlacement() { return placement; }
    public java.lang.Object reasons() { return null; }
    public void resourceStarvation() {}
    public void setPlacement(oracle.sysman.emInternalSDK.vt.service.placement.api.Placement placement) { this.placement = placement; }
    public void setSupply(oracle.sysman.emInternalSDK.vt.service.placement.api.Supply supply) {}
}
