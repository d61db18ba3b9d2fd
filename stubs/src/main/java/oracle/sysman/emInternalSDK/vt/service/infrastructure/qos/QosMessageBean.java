// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class QosMessageBean {
    public QosMessageBean() {}
    public java.util.List<java.lang.String> getStorageFilter() throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public void setStorageFilter(java.util.List<java.lang.String> qosList) {}
    public void setType(java.lang.String a0) {}
}
