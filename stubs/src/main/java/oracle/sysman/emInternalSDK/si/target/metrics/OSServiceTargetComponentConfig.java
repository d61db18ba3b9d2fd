// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class OSServiceTargetComponentConfig {
    private java.lang.String serviceDesc;
    private java.lang.String serviceId;
    private java.lang.String serviceName;
    private java.lang.String serviceState;
    private java.lang.String serviceTime;
    public OSServiceTargetComponentConfig() {}
    public java.lang.String getServiceDesc() { return serviceDesc; }
    public java.lang.String getServiceId() { return serviceId; }
    public java.lang.String getServiceName() { return serviceName; }
    public java.lang.String getServiceState() { return serviceState; }
    public java.lang.String getServiceTime() { return serviceTime; }
    public void setServiceDesc(java.lang.String serviceDesc) { this.serviceDesc = serviceDesc; }
    public void setServiceId(java.lang.String serviceId) { this.serviceId = serviceId; }
    public void setServiceName(java.lang.String serviceName) { this.serviceName = serviceName; }
    public void setServiceState(java.lang.String serviceState) { this.serviceState = serviceState; }
    public void setServiceTime(java.lang.String serviceTime) { this.serviceTime = serviceTime; }
}
