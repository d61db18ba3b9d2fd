// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; 164's XHost makes it from a row's columns, but no class of this tree reads any column back from it, so it keeps none and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class KernelMemoryUsage {
    public KernelMemoryUsage() {}
    public KernelMemoryUsage(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4, java.lang.Number a5, java.lang.Number a6, java.lang.Number a7, java.lang.Number a8, java.lang.Number a9, java.lang.Number a10, java.lang.Number a11, java.lang.Number a12, java.lang.Number a13, java.lang.Number a14, java.lang.Number a15, java.lang.Number a16, java.lang.Number a17, java.lang.Number a18, java.lang.Number a19, java.lang.Number a20, java.lang.Number a21, java.lang.Number a22, java.lang.Number a23) {}
}
