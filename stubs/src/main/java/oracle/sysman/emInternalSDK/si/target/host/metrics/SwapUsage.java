// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the metric columns it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SwapUsage {
    private java.lang.Number totalSpace;
    private java.lang.Number usedSpace;
    private java.lang.Number usedSpacePct;
    public SwapUsage() {}
    public SwapUsage(java.lang.Number totalSpace, java.lang.Number a1, java.lang.Number usedSpace, java.lang.Number usedSpacePct, java.lang.Number a4) { this.totalSpace = totalSpace; this.usedSpace = usedSpace; this.usedSpacePct = usedSpacePct; }
    public java.lang.Number getTotalSpace() { return totalSpace; }
    public java.lang.Number getUsedSpace() { return usedSpace; }
    public java.lang.Number getUsedSpacePct() { return usedSpacePct; }
}
