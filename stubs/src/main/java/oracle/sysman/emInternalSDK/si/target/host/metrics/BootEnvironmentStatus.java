// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class BootEnvironmentStatus {
    private java.lang.String bootEnvironmentName;
    public BootEnvironmentStatus() {}
    public BootEnvironmentStatus(java.lang.String a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4) { this.bootEnvironmentName = a0; }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.ActiveOnReboot getActiveOnReboot() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.ActiveOnReboot(); }
    public java.lang.String getBootEnvironmentName() { return bootEnvironmentName; }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.IsActive getIsActive() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.IsActive(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.IsBootable getIsBootable() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.IsBootable(); }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.Size getSize() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.Size(); }
}
