// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class MemoryFree {
    public MemoryFree() {}
    public int intValue() { return 0; }
    public long longValue() { return 0; }
}
