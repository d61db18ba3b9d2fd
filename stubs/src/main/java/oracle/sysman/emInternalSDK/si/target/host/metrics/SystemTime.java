// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SystemTime {
    private java.lang.Number systemRunningTimeInMins;
    public SystemTime() {}
    public SystemTime(java.lang.Object a0, java.lang.Object a1, java.lang.Number systemRunningTimeInMins) { this.systemRunningTimeInMins = systemRunningTimeInMins; }
    public java.lang.Number getSystemRunningTimeInMins() { return systemRunningTimeInMins; }
}
