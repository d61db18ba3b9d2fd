// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class DiskServiceBindingsConfig {
    private java.lang.String consumerDomainName;
    private java.lang.Integer diskID;
    private java.lang.String diskName;
    private java.lang.String serviceName;
    private java.lang.String volumeName;
    public DiskServiceBindingsConfig() {}
    public java.lang.String getConsumerDomainName() { return consumerDomainName; }
    public java.lang.Integer getDiskID() { return diskID; }
    public java.lang.String getDiskName() { return diskName; }
    public java.lang.String getServiceName() { return serviceName; }
    public java.lang.String getVolumeName() { return volumeName; }
    public void setConsumerDomainName(java.lang.String consumerDomainName) { this.consumerDomainName = consumerDomainName; }
    public void setDiskID(java.lang.Integer diskID) { this.diskID = diskID; }
    public void setDiskName(java.lang.String diskName) { this.diskName = diskName; }
    public void setServiceName(java.lang.String serviceName) { this.serviceName = serviceName; }
    public void setVolumeName(java.lang.String volumeName) { this.volumeName = volumeName; }
}
