// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it (the series of data points, its start and end and their count) and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricDataSeries {
    private int count;
    private long endEpoch;
    private java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.MetricDatum> series;
    private long startEpoch;
    public MetricDataSeries() {}
    public int getCount() { return count; }
    public long getEndEpoch() { return endEpoch; }
    public java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.MetricDatum> getSeries() { return series; }
    public long getStartEpoch() { return startEpoch; }
    public void setCount(int count) { this.count = count; }
    public void setEndEpoch(long end) { this.endEpoch = end; }
    public void setSeries(java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.MetricDatum> data) { this.series = data; }
    public void setStartEpoch(long start) { this.startEpoch = start; }
}
