// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class StorageQosObject {
    public StorageQosObject() {}
    public java.lang.String getAssociatedQos() { return null; }
    public java.lang.Object getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public void setAssociatedQos(java.lang.String a0) {}
    public void setDescription(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
}
