// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo.facet;

public class HwViewViewType {
    public static final java.lang.Object FRONT = null;
    public static final java.lang.Object LEFT = null;
    public static final java.lang.Object RIGHT = null;
    public HwViewViewType() {}
}
