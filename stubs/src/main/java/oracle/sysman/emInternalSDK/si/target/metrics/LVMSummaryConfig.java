// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMSummaryConfig {
    private java.lang.String name;
    private java.lang.Double sizeInBytes;
    public LVMSummaryConfig() {}
    public java.lang.String getName() { return name; }
    public java.lang.Double getSizeInBytes() { return sizeInBytes; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setSizeInBytes(java.lang.Double sizeInBytes) { this.sizeInBytes = sizeInBytes; }
}
