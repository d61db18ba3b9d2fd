// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the internal name set on it (a notice's service type) and gives it back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.notification.request;

public class ServiceType {
    private java.lang.String internalName;
    public ServiceType() {}
    public java.lang.String getInternalName() { return internalName; }
    public void setInternalName(java.lang.String internalName) { this.internalName = internalName; }
}
