// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.timeRange;

public interface TimeRangeListener {
    default void timeRangeChanged(java.lang.Object event) {}
    default void timeRangeChanged(oracle.sysman.emSDK.model.timeRange.TimeRangeEvent event) {}
}
