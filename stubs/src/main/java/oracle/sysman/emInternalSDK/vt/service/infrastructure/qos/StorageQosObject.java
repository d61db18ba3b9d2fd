// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class StorageQosObject extends QosObject {
    private java.lang.String associatedQos;
    public StorageQosObject() {}
    public java.lang.String getAssociatedQos() { return associatedQos; }
    public void setAssociatedQos(java.lang.String associatedQos) { this.associatedQos = associatedQos; }
}
