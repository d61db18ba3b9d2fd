// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo;

public class ComponentStatus {
    public ComponentStatus() {}
    public oracle.sysman.emSDK.target.AvailState getAvailState() { return oracle.sysman.emSDK.target.AvailState.AVAIL_UNKNOWN; }
}
