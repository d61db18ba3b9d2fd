// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricDataSeries {
    public MetricDataSeries() {}
    public void setCount(int a0) {}
    public void setEndEpoch(long end) {}
    public void setSeries(java.util.List<oracle.sysman.emInternalSDK.vi.service.resource.model.MetricDatum> data) {}
    public void setStartEpoch(long start) {}
}
