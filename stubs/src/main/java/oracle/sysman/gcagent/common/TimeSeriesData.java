// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.common;

public class TimeSeriesData {
    public TimeSeriesData() {}
    public TimeSeriesData(java.util.List<oracle.sysman.gcagent.common.TimeSeriesData.TimeEvent> a0, long startTS, long endTS, int options) {}
    public java.util.Map<java.lang.Long, java.lang.Integer> getOverlapCounts() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.Long, java.lang.Float> getPctUsed() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.Long, java.lang.Integer> getRemainingTaskCounts() { return new java.util.HashMap<>(); }
    public static class TimeEvent {
        public TimeEvent() {}
        private long startTS;
        private long endTS;
        public TimeEvent(long startTS, long endTS) { this.startTS = startTS; this.endTS = endTS; }
        public long getDuration() { return 0; }
        public long getEndTS() { return endTS; }
        public long getStartTS() { return startTS; }
        public boolean isBetween(long startTS, long endTS) { return false; }
    }
}
