// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is the common type of the storage and network QoS (the selector and the pages that take its return value read both as QosObject), keeps the name and description set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.qos;

public class QosObject {
    private java.lang.String description;
    private java.lang.String name;
    public QosObject() {}
    public java.lang.String getDescription() { return description; }
    public java.lang.String getName() { return name; }
    public void setDescription(java.lang.String description) { this.description = description; }
    public void setName(java.lang.String name) { this.name = name; }
}
