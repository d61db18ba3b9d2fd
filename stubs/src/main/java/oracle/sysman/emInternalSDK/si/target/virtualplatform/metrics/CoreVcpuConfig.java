// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class CoreVcpuConfig {
    private java.lang.Long cpuId;
    private java.lang.String guestName;
    public CoreVcpuConfig() {}
    public java.lang.Long getCpuId() { return cpuId; }
    public java.lang.String getGuestName() { return guestName; }
    public void setCpuId(java.lang.Long cpuId) { this.cpuId = cpuId; }
    public void setGuestName(java.lang.String guestName) { this.guestName = guestName; }
}
