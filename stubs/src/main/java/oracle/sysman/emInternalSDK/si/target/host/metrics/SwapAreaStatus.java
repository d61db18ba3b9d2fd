// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SwapAreaStatus {
    public SwapAreaStatus() {}
    public SwapAreaStatus(java.lang.String a0, double swapusedsize, double a2) {}
    public oracle.sysman.emInternalSDK.si.target.host.metrics.Swaplen getSwaplen() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.Swaplen(); }
}
