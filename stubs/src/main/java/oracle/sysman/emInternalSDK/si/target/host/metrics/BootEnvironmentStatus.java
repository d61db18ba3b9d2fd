// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given (name, is active, active on reboot, is bootable, size) and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class BootEnvironmentStatus {
    private java.lang.String bootEnvironmentName;
    private java.lang.Number isActive, activeOnReboot, isBootable, size;
    public BootEnvironmentStatus() {}
    public BootEnvironmentStatus(java.lang.String bootEnvironmentName, java.lang.Number isActive, java.lang.Number activeOnReboot, java.lang.Number isBootable, java.lang.Number size) { this.bootEnvironmentName = bootEnvironmentName; this.isActive = isActive; this.activeOnReboot = activeOnReboot; this.isBootable = isBootable; this.size = size; }
    public java.lang.Number getActiveOnReboot() { return activeOnReboot; }
    public java.lang.String getBootEnvironmentName() { return bootEnvironmentName; }
    public java.lang.Number getIsActive() { return isActive; }
    public java.lang.Number getIsBootable() { return isBootable; }
    public java.lang.Number getSize() { return size; }
}
