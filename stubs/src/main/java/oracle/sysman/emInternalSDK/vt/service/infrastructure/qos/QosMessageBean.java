// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the storage filter set on it (the storage QoS already chosen, which the QoS selector leaves out) and gives it back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class QosMessageBean {
    private java.util.List<java.lang.String> storageFilter;
    public QosMessageBean() {}
    public java.util.List<java.lang.String> getStorageFilter() throws java.sql.SQLException { return storageFilter; }
    public void setStorageFilter(java.util.List<java.lang.String> qosList) { this.storageFilter = qosList; }
    public void setType(java.lang.String a0) {}
}
