// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; 164's XHost makes it from a row's columns, and 166's MemoryHelperBean reads the shared memory rows through the page's ADF binding (by attribute name), not from this class, so it keeps none and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class IpcsSharedMemory {
    public IpcsSharedMemory() {}
    public IpcsSharedMemory(long a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Number a7, java.lang.Object a8, java.lang.Object a9, java.lang.Object a10, java.lang.Number a11, java.lang.Number a12, java.lang.Number a13, java.lang.Object a14) {}
}
