// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class CoreVcpuConfig {
    public CoreVcpuConfig() {}
    public java.lang.Long getCpuId() { return null; }
    public java.lang.String getGuestName() { return null; }
}
