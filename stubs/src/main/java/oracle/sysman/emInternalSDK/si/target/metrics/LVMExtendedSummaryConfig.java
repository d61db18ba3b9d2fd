// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMExtendedSummaryConfig {
    private java.lang.Number maxNumberOfLogicalVols;
    private java.lang.Number maxNumberOfPhysicalVols;
    private java.lang.String tags;
    public LVMExtendedSummaryConfig() {}
    public java.lang.Number getMaxNumberOfLogicalVols() { return maxNumberOfLogicalVols; }
    public java.lang.Number getMaxNumberOfPhysicalVols() { return maxNumberOfPhysicalVols; }
    public java.lang.String getTags() { return tags; }
    public void setMaxNumberOfLogicalVols(java.lang.Number maxNumberOfLogicalVols) { this.maxNumberOfLogicalVols = maxNumberOfLogicalVols; }
    public void setMaxNumberOfPhysicalVols(java.lang.Number maxNumberOfPhysicalVols) { this.maxNumberOfPhysicalVols = maxNumberOfPhysicalVols; }
    public void setTags(java.lang.String tags) { this.tags = tags; }
}
