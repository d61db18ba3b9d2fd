// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class EcmHw {
    private java.lang.Number cpuCount;
    private java.lang.Double memorySizeInMb;
    public EcmHw() {}
    public java.lang.Number getCpuCount() { return cpuCount; }
    public java.lang.Double getMemorySizeInMb() { return memorySizeInMb; }
    public void setCpuCount(java.lang.Number cpuCount) { this.cpuCount = cpuCount; }
    public void setMemorySizeInMb(java.lang.Double memorySizeInMb) { this.memorySizeInMb = memorySizeInMb; }
}
