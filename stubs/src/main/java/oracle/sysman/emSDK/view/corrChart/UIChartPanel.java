// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.corrChart;

public class UIChartPanel extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public UIChartPanel() {}
    public java.lang.String getFamily() { return null; }
    public void addChartRemovalListener(oracle.sysman.emSDK.view.corrChart.ChartRemovalListener a0) {}
    public void addChartReorderListener(oracle.sysman.emSDK.view.corrChart.ChartReorderListener a0) {}
    public void addCustomSeriesChangeListener(oracle.sysman.emSDK.view.corrChart.CustomSeriesChangeListener a0) {}
    public void addSeriesDropListener(oracle.sysman.emSDK.view.corrChart.SeriesDropListener a0) {}
    public void customAddSeries(java.lang.String metricId) {}
    public void customRemoveSeries(java.lang.String s) {}
    public javax.faces.event.FacesListener[] getChartRemovalListeners() { return new javax.faces.event.FacesListener[0]; }
    public javax.faces.event.FacesListener[] getChartReorderListeners() { return new javax.faces.event.FacesListener[0]; }
    public javax.faces.event.FacesListener[] getCustomSeriesChangeListeners() { return new javax.faces.event.FacesListener[0]; }
    public java.util.List<oracle.sysman.emSDK.view.corrChart.UICorrelationChart> getRenderedCharts() { return new java.util.ArrayList<>(); }
    public javax.faces.event.FacesListener[] getSeriesDropListeners() { return new javax.faces.event.FacesListener[0]; }
    public oracle.sysman.emSDK.model.timeRange.TimeRangeModel getTotalTimeRange() { return new oracle.sysman.emSDK.model.timeRange.TimeRangeModel(); }
    public oracle.sysman.emSDK.view.corrChart.ViewTimeRange getViewTimeRange() { return new oracle.sysman.emSDK.view.corrChart.ViewTimeRange(); }
    public void setOverlayMode(java.lang.String a0) {}
    public void setOverlayName(java.lang.Object a0) {}
    public void setOverlayTimeOffset(long a0) {}
    public void setPreferredChartHeight(int a0) {}
    public static class CustomCallback {
        public CustomCallback() {}
        public java.lang.String getChartSetForSeries(java.lang.String seriesId) { return null; }
    }
}
