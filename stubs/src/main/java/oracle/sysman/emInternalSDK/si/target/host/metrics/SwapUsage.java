// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the metric columns it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SwapUsage {
    private java.lang.Number totalSpace;
    private java.lang.Number usedSpace;
    private java.lang.Number usedSpacePct;
    public SwapUsage() {}
    public SwapUsage(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4) { this.totalSpace = a0; this.usedSpace = a2; this.usedSpacePct = a3; }
    public java.lang.Number getTotalSpace() { return totalSpace; }
    public java.lang.Number getUsedSpace() { return usedSpace; }
    public java.lang.Number getUsedSpacePct() { return usedSpacePct; }
}
