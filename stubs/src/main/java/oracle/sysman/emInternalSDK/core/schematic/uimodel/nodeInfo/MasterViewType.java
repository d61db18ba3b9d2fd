// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.schematic.uimodel.nodeInfo;

public class MasterViewType {
    public static final java.lang.Object PHOTO_REALISTIC_VIEW = null;
    public static final java.lang.Object SCHEMATIC_VIEW = null;
    public static final java.lang.Object TABLE_VIEW = null;
    public MasterViewType() {}
    public static java.lang.Object parseFrom(java.lang.String a0) { return null; }
}
