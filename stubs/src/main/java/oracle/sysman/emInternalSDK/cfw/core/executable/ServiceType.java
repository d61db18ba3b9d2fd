// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the internal name it is made with (none when made without one), and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.executable;

public class ServiceType {
    private java.lang.String internalName;
    public ServiceType() {}
    public ServiceType(java.lang.String internalName) { this.internalName = internalName; }
    public java.lang.Object getInternalName() { return internalName; }
}
