// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class CpuPowerState {
    private java.lang.Object cState;
    private java.lang.Number statePct;
    public CpuPowerState() {}
    public CpuPowerState(java.lang.Object cState, java.lang.Number statePct, java.lang.Number a2) { this.cState = cState; this.statePct = statePct; }
    public java.lang.String getCState() { return (java.lang.String) cState; }
    public java.lang.Number getStatePct() { return statePct; }
}
