// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class CpuFrequencyState {
    public CpuFrequencyState() {}
    public CpuFrequencyState(long a0, java.lang.Number a1) {}
    public java.lang.Double getFrequencyInMhz() { return null; }
    public java.lang.Number getPctTime() { return null; }
}
