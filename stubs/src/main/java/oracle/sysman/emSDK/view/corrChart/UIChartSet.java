// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.corrChart;

public class UIChartSet {
    public UIChartSet() {}
    public static class CustomCallback {
        public CustomCallback() {}
        public java.lang.String getChartForSeries(java.lang.String seriesId) { return null; }
    }
}
