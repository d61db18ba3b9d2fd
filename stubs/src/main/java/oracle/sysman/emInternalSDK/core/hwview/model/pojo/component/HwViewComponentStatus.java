// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo.component;

public class HwViewComponentStatus {
    public HwViewComponentStatus() {}
    public static java.lang.Object valueOf(java.lang.Object a0) { return null; }
}
