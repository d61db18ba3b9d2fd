// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.component;

public class OSServiceStatus {
    private java.lang.String serviceId;
    private java.lang.String serviceState;
    public OSServiceStatus() {}
    public java.lang.String getServiceId() { return serviceId; }
    public java.lang.String getServiceState() { return serviceState; }
    public void setServiceId(java.lang.String serviceId) { this.serviceId = serviceId; }
    public void setServiceState(java.lang.String serviceState) { this.serviceState = serviceState; }
}
