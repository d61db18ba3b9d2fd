// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.core.uifwk.view.util;

public class HeatmapSliderUtil {
    private oracle.adf.view.rich.model.NumberRange m_range = new oracle.adf.view.rich.model.NumberRange();
    private static final oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil INSTANCE = new oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil();
    public HeatmapSliderUtil() {}
    public java.awt.Color getColor(double use) { return null; }
    public static oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil getInstance() { return INSTANCE; }
    public oracle.adf.view.rich.model.NumberRange getRange() { return m_range; }
    public void setColorIndex(int a0) {}
    public void setRange(oracle.adf.view.rich.model.NumberRange range) { this.m_range = range; }
}
