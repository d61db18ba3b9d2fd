// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class CpuPowerState {
    public CpuPowerState() {}
    public CpuPowerState(java.lang.Object a0, java.lang.Number a1, java.lang.Number a2) {}
    public java.lang.String getCState() { return null; }
    public java.lang.Number getStatePct() { return null; }
}
