// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api;

public interface VtOvmTemplateHardwareConfig {
    default int getCpuCount() { return 0; }
    default int getCpuPriority() { return 0; }
    default int getCpuUtilizationCap() { return 0; }
    default java.lang.String getKernelVersion() { return null; }
    default java.lang.String getKeyMap() { return null; }
    default int getMaxCpuCount() { return 0; }
    default int getMaxMemory() { return 0; }
    default int getMemory() { return 0; }
    default java.lang.String getOperatingSystemType() { return null; }
    default java.lang.String getVirtualizationType() { return null; }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.VtOvmTemplateDisk> getVmDiskList() { return new java.util.ArrayList<>(); }
    default int getVnicCount() { return 0; }
    default boolean isHighAvailabilityFlag() { return false; }
}
