// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null); PHYSICAL is a memory type of its own, which a row answers only when loaded with it, and it does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class MemoryUsage {
    private java.lang.Object memoryType;
    public MemoryUsage() {}
    public java.lang.Object getMemoryType() { return memoryType; }
    public enum MemoryType {
        PHYSICAL;
    }
    public void setMemoryType(java.lang.Object memoryType) { this.memoryType = memoryType; }
}
