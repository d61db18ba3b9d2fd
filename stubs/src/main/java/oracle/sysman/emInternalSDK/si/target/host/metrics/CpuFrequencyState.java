// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class CpuFrequencyState {
    private long frequencyInMhz;
    private java.lang.Number pctTime;
    public CpuFrequencyState() {}
    public CpuFrequencyState(long frequencyInMhz, java.lang.Number pctTime) { this.frequencyInMhz = frequencyInMhz; this.pctTime = pctTime; }
    public java.lang.Double getFrequencyInMhz() { return java.lang.Double.valueOf(frequencyInMhz); }
    public java.lang.Number getPctTime() { return pctTime; }
}
