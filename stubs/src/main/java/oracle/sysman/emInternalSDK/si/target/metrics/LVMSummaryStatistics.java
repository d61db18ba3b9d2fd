// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class LVMSummaryStatistics {
    private java.lang.Double freeSizeInBytes;
    private java.lang.String status;
    public LVMSummaryStatistics() {}
    public java.lang.Double getFreeSizeInBytes() { return freeSizeInBytes; }
    public java.lang.String getStatus() { return status; }
    public void setFreeSizeInBytes(java.lang.Double freeSizeInBytes) { this.freeSizeInBytes = freeSizeInBytes; }
    public void setStatus(java.lang.String status) { this.status = status; }
}
