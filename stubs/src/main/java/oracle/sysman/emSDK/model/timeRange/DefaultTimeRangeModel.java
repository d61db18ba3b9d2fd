// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.timeRange;

public class DefaultTimeRangeModel extends oracle.sysman.emSDK.model.timeRange.TimeRangeModel {
    public DefaultTimeRangeModel() {}
    public DefaultTimeRangeModel(java.util.Date startDate, java.util.Date endDate) {}
}
