// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tv;

public class TVTextOnlyNodeAttributes {
    public TVTextOnlyNodeAttributes() {}
    public static class BackgroundShape {
        public static final java.lang.Object TEXT_BACKROUND_SHAPE_RECT = null;
        public BackgroundShape() {}
    }
}
