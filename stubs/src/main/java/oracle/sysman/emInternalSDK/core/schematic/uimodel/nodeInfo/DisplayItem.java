// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.schematic.uimodel.nodeInfo;

public class DisplayItem extends oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DisplayItemText {
    public DisplayItem() {}
    public java.lang.Object getTag() { return null; }
}
