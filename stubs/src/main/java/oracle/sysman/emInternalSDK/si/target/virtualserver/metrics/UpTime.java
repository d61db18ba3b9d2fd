// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class UpTime {
    public UpTime() {}
    public UpTime(java.lang.Number a0) {}
    public oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.UpTime getUpTime() { return new oracle.sysman.emInternalSDK.si.target.virtualserver.metrics.UpTime(); }
    public long longValue() { return 0; }
}
