// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class DiskServiceBindingsConfig {
    public DiskServiceBindingsConfig() {}
    public java.lang.String getConsumerDomainName() { return null; }
    public oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskID getDiskID() { return new oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics.DiskID(); }
    public java.lang.String getDiskName() { return null; }
    public java.lang.String getServiceName() { return null; }
    public java.lang.String getVolumeName() { return null; }
}
