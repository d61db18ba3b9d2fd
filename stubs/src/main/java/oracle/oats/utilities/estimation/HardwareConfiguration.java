// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.oats.utilities.estimation;

public class HardwareConfiguration {
    private java.lang.Object availableCpu;
    private java.lang.Object availableMemorySize;
    private java.lang.Object cpuCoresAmount;
    private java.lang.Object cpuGigaHertz;
    private java.lang.Object is64bitMachine;
    private java.lang.Object memorySize;
    public HardwareConfiguration() {}
    public java.lang.Object getAvailableCpu() { return availableCpu; }
    public java.lang.Object getAvailableMemorySize() { return availableMemorySize; }
    public java.lang.Object getCpuCoresAmount() { return cpuCoresAmount; }
    public java.lang.Object getCpuGigaHertz() { return cpuGigaHertz; }
    public java.lang.Object getMemorySize() { return memorySize; }
    public java.lang.Object isIs64bitMachine() { return is64bitMachine; }
    public void setAvailableCpu(java.lang.Object availableCpu) { this.availableCpu = availableCpu; }
    public void setAvailableMemorySize(java.lang.Object availableMemorySize) { this.availableMemorySize = availableMemorySize; }
    public void setCpuCoresAmount(java.lang.Object cpuCoresAmount) { this.cpuCoresAmount = cpuCoresAmount; }
    public void setCpuGigaHertz(java.lang.Object cpuGigaHertz) { this.cpuGigaHertz = cpuGigaHertz; }
    public void setIs64bitMachine(java.lang.Object is64bitMachine) { this.is64bitMachine = is64bitMachine; }
    public void setKeyHostName(java.lang.Object a0) {}
    public void setMemorySize(java.lang.Object memorySize) { this.memorySize = memorySize; }
}
