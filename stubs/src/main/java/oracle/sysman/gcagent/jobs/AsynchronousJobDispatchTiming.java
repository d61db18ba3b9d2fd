// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jobs;

public class AsynchronousJobDispatchTiming {
    public AsynchronousJobDispatchTiming() {}
    public oracle.sysman.gcagent.jobs.AsynchronousJobDispatchTiming.Breakdown getCurrentBreakdown() { return new oracle.sysman.gcagent.jobs.AsynchronousJobDispatchTiming.Breakdown(); }
    public static oracle.sysman.gcagent.jobs.AsynchronousJobDispatchTiming getInstance() { return new oracle.sysman.gcagent.jobs.AsynchronousJobDispatchTiming(); }
    public void setCurrentBreakdown(java.lang.String a0) {}
    public static class Breakdown {
        public Breakdown() {}
        public void setProcessSpawn(long a0) {}
    }
}
