// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; the swap length, in KB as 164's XHost sums it, is the used and free sizes it is given in GB (which 164 works out from the swaplen and swapfreesize columns) put together.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SwapAreaStatus {
    private java.lang.Double swaplen;
    public SwapAreaStatus() {}
    public SwapAreaStatus(java.lang.String a0, double swapusedsize, double swapfreesize) { this.swaplen = (swapusedsize + swapfreesize) * 1024 * 1024; }
    public java.lang.Number getSwaplen() { return swaplen; }
}
