// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tv;

public class TVTargetGroupNode {
    public TVTargetGroupNode() {}
    public void setLayout(int a0) {}
    public static class GroupMemberIconStyle {
        public static final java.lang.Object ICON_STYLE_NORMAL = null;
        public GroupMemberIconStyle() {}
    }
    public static class GroupPrimaryLabelTextPosition {
        public static final java.lang.Object TEXT_POSITION_BELOW = null;
        public GroupPrimaryLabelTextPosition() {}
    }
    public static class GroupStyle {
        public static final java.lang.Object STYLE_TRANSPARENT = null;
        public GroupStyle() {}
    }
}
