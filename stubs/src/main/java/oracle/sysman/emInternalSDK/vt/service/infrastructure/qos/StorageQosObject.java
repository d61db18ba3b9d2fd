// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class StorageQosObject {
    private java.lang.String associatedQos;
    private java.lang.Object description;
    private java.lang.String name;
    public StorageQosObject() {}
    public java.lang.String getAssociatedQos() { return associatedQos; }
    public java.lang.Object getDescription() { return description; }
    public java.lang.String getName() { return name; }
    public void setAssociatedQos(java.lang.String a0) { this.associatedQos = a0; }
    public void setDescription(java.lang.Object a0) { this.description = a0; }
    public void setName(java.lang.String a0) { this.name = a0; }
}
