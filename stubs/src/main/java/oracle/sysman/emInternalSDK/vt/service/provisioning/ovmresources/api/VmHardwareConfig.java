// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public class VmHardwareConfig {
    public VmHardwareConfig() {}
    public int getCpuCount() { return 0; }
    public int getCpuPriority() { return 0; }
    public int getCpuUtilizationCap() { return 0; }
    public int getMemory() { return 0; }
    public java.lang.String getOperatingSystemType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk> getVmDiskList() { return new java.util.ArrayList<>(); }
    public int getVnicCount() { return 0; }
    public boolean isHighAvailabilityFlag() { return false; }
}
