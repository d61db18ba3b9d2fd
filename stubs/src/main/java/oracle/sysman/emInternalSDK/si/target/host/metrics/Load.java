// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the metric columns it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class Load {
    private java.lang.Number usedSwap;
    private java.lang.Number swapUtil;
    private java.lang.Number memUsedPct;
    private java.lang.Number memfreePct;
    public Load() {}
    public Load(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Object a11, java.lang.Object a12, java.lang.Object a13, java.lang.Object a14, java.lang.Object a15, java.lang.Object a16, java.lang.Number a17, java.lang.Object a18, java.lang.Object a19, java.lang.Object a20, java.lang.Object a21, java.lang.Object a22, java.lang.Object a23, java.lang.Object a24, java.lang.Object a25, java.lang.Object a26, java.lang.Object a27, java.lang.Object a28, java.lang.Object a29, java.lang.Object a30, java.lang.Object a31, java.lang.Object a32, java.lang.Object a33, java.lang.Object a34, java.lang.Object a35, java.lang.Object a36, java.lang.Object a37, java.lang.Object a38, java.lang.Number a39, java.lang.Number a40, java.lang.Number a41, java.lang.Object a42, java.lang.Number a43, java.lang.Number a44, java.lang.Number a45, java.lang.Number a46, java.lang.Number a47, java.lang.Object a48, java.lang.Object a49, java.lang.Object a50, java.lang.Object a51, java.lang.Object a52, java.lang.Object a53, java.lang.Object a54, java.lang.Object a55, java.lang.Number a56, java.lang.Number a57, java.lang.Number a58, java.lang.Number a59, java.lang.Number a60, java.lang.Number a61) { this.usedSwap = a41; this.swapUtil = a43; this.memUsedPct = a44; this.memfreePct = a45; }
    public java.lang.Number getMemUsedPct() { return memUsedPct; }
    public java.lang.Number getMemfreePct() { return memfreePct; }
    public java.lang.Number getSwapUtil() { return swapUtil; }
    public java.lang.Number getUsedSwap() { return usedSwap; }
}
