// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the UpTime column it is given and gives it back.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class UpTime {
    private java.lang.Number upTime;
    public UpTime() {}
    public UpTime(java.lang.Number upTime) { this.upTime = upTime; }
    public java.lang.Number getUpTime() { return upTime; }
}
