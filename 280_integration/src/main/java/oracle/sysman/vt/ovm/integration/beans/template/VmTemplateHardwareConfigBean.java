/*
 * Serializable bean describing a VM template's hardware: CPU count and its maximum, CPU priority
 * and utilization cap, a high-availability flag, kernel version, memory and its maximum, key map,
 * OS and virtualization type, virtual NIC count, and the disk list. Setters store values without
 * validation, so primitive fields read 0 or false until set and the disk list stays null. No rule
 * ties a value to its maximum; cpuCount may exceed maxCpuCount and memory may exceed maxMemory
 * unless the caller checks.
 */
package oracle.sysman.vt.ovm.integration.beans.template;

import java.io.Serializable;
import java.util.List;

public class VmTemplateHardwareConfigBean implements Serializable {
    private static final long serialVersionUID = -3642580638256864314L;
    private int cpuCount;
    private int cpuPriority;
    private int cpuUtilizationCap;
    /**
     * The bean property name follows this spelling, through setHighAvailablityFlag and
     * isHighAvailablityFlag.
     */
    private boolean highAvailablityFlag;
    private String kernelVersion;
    /**
     * An int with no unit fixed by this class; the same unit must be used as for maxMemory so the
     * two can be compared.
     */
    private int memory;
    private String keyMap;
    private String operatingSystemType;
    private String virtualizationType;
    private int vnicCount;
    /**
     * Typed as List, which is not itself Serializable, so serializing this bean works only if the
     * list actually stored, and each VmTemplateDiskBean in it, is serializable, as ArrayList is.
     */
    private List<VmTemplateDiskBean> vmDiskList;
    /**
     * Independent of cpuCount; setting one never changes the other.
     */
    private int maxCpuCount;
    private int maxMemory;

    public VmTemplateHardwareConfigBean() {
        super();
    }

    public void setCpuCount(int cpuCount) {
        this.cpuCount = cpuCount;
    }

    public int getCpuCount() {
        return cpuCount;
    }

    public void setCpuPriority(int cpuPriority) {
        this.cpuPriority = cpuPriority;
    }

    public int getCpuPriority() {
        return cpuPriority;
    }

    public void setCpuUtilizationCap(int cpuUtilizationCap) {
        this.cpuUtilizationCap = cpuUtilizationCap;
    }

    public int getCpuUtilizationCap() {
        return cpuUtilizationCap;
    }

    public void setHighAvailablityFlag(boolean highAvailablityFlag) {
        this.highAvailablityFlag = highAvailablityFlag;
    }

    public boolean isHighAvailablityFlag() {
        return highAvailablityFlag;
    }

    public void setKernelVersion(String kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    public void setMemory(int memory) {
        this.memory = memory;
    }

    public int getMemory() {
        return memory;
    }

    public void setOperatingSystemType(String operatingSystemType) {
        this.operatingSystemType = operatingSystemType;
    }

    public String getOperatingSystemType() {
        return operatingSystemType;
    }

    public void setVirtualizationType(String virtualizationType) {
        this.virtualizationType = virtualizationType;
    }

    public String getVirtualizationType() {
        return virtualizationType;
    }

    public void setVnicCount(int vnicCount) {
        this.vnicCount = vnicCount;
    }

    public int getVnicCount() {
        return vnicCount;
    }

    public void setVmDiskList(List<VmTemplateDiskBean> vmDiskList) {
        this.vmDiskList = vmDiskList;
    }

    public List<VmTemplateDiskBean> getVmDiskList() {
        return vmDiskList;
    }

    public void setMaxCpuCount(int maxCpuCount) {
        this.maxCpuCount = maxCpuCount;
    }

    public int getMaxCpuCount() {
        return maxCpuCount;
    }

    public void setMaxMemory(int maxMemory) {
        this.maxMemory = maxMemory;
    }

    public int getMaxMemory() {
        return maxMemory;
    }

    public void setKeyMap(String keyMap) {
        this.keyMap = keyMap;
    }

    public String getKeyMap() {
        return keyMap;
    }
}
