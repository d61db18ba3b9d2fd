// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMSummaryConfig {
    public LVMSummaryConfig() {}
    public java.lang.String getName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.metrics.SizeInBytes getSizeInBytes() { return new oracle.sysman.emInternalSDK.si.target.metrics.SizeInBytes(); }
}
