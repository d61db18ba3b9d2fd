// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class OSServiceStatus {
    private java.lang.Object serviceId;
    private java.lang.Object serviceState;
    private java.lang.Object serviceTime;
    public OSServiceStatus() {}
    public OSServiceStatus(java.lang.Object serviceId, java.lang.Object serviceState, java.lang.Object a2, java.lang.Object serviceTime, java.lang.Object a4, java.lang.Object a5, java.lang.Number a6, java.lang.Object a7) { this.serviceId = serviceId; this.serviceState = serviceState; this.serviceTime = serviceTime; }
    public java.lang.String getServiceId() { return (java.lang.String) serviceId; }
    public java.lang.String getServiceState() { return (java.lang.String) serviceState; }
    public java.lang.String getServiceTime() { return (java.lang.String) serviceTime; }
}
