// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.uifwk.view.util;

public class HeatmapSliderUtil {
    public HeatmapSliderUtil() {}
    public java.awt.Color getColor(double use) { return null; }
    public static oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil getInstance() { return new oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil(); }
    public oracle.sysman.emSDK.core.uifwk.view.util.Range getRange() { return new oracle.sysman.emSDK.core.uifwk.view.util.Range(); }
    public void setColorIndex(int a0) {}
    public void setRange(oracle.adf.view.rich.model.NumberRange range) {}
}
