// Stand-in for a class of the agent runtime, which is not part of this source tree: it holds only the members this code uses. Made from timed events and a window, it answers per second of the window (keyed by the epoch second, in order) how many events run in that second, how many have not yet ended, and what percent of the second the events cover; a time event keeps its start and end, its duration is their difference and it is between two times when it overlaps them.
package oracle.sysman.gcagent.common;

public class TimeSeriesData {
    private java.util.List<oracle.sysman.gcagent.common.TimeSeriesData.TimeEvent> events = new java.util.ArrayList<>();
    private long startTS;
    private long endTS;
    public TimeSeriesData() {}
    public TimeSeriesData(java.util.List<oracle.sysman.gcagent.common.TimeSeriesData.TimeEvent> events, long startTS, long endTS, int options) {
        this.events = events;
        this.startTS = startTS;
        this.endTS = endTS;
    }
    public java.util.Map<java.lang.Long, java.lang.Integer> getOverlapCounts() {
        java.util.Map<java.lang.Long, java.lang.Integer> counts = new java.util.TreeMap<>();
        for (long s = startTS / 1000; s <= endTS / 1000; s++) {
            int n = 0;
            for (TimeEvent e : events) if (e.startTS / 1000 <= s && e.endTS / 1000 >= s) n++;
            counts.put(s, n);
        }
        return counts;
    }
    public java.util.Map<java.lang.Long, java.lang.Float> getPctUsed() {
        java.util.Map<java.lang.Long, java.lang.Float> pct = new java.util.TreeMap<>();
        for (long s = startTS / 1000; s <= endTS / 1000; s++) {
            long used = 0;
            for (TimeEvent e : events) used += java.lang.Math.max(0, java.lang.Math.min(e.endTS, (s + 1) * 1000) - java.lang.Math.max(e.startTS, s * 1000));
            pct.put(s, used / 10f);
        }
        return pct;
    }
    public java.util.Map<java.lang.Long, java.lang.Integer> getRemainingTaskCounts() {
        java.util.Map<java.lang.Long, java.lang.Integer> counts = new java.util.TreeMap<>();
        for (long s = startTS / 1000; s <= endTS / 1000; s++) {
            int n = 0;
            for (TimeEvent e : events) if (e.endTS / 1000 >= s) n++;
            counts.put(s, n);
        }
        return counts;
    }
    public static class TimeEvent {
        public TimeEvent() {}
        private long startTS;
        private long endTS;
        public TimeEvent(long startTS, long endTS) { this.startTS = startTS; this.endTS = endTS; }
        public long getDuration() { return endTS - startTS; }
        public long getEndTS() { return endTS; }
        public long getStartTS() { return startTS; }
        public boolean isBetween(long startTS, long endTS) { return this.startTS <= endTS && this.endTS >= startTS; }
    }
}
