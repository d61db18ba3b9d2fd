// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.oats.utilities.estimation;

public class HardwareConfiguration {
    public HardwareConfiguration() {}
    public java.lang.Object getAvailableCpu() { return null; }
    public java.lang.Object getAvailableMemorySize() { return null; }
    public java.lang.Object getCpuCoresAmount() { return null; }
    public java.lang.Object getCpuGigaHertz() { return null; }
    public java.lang.Object getMemorySize() { return null; }
    public java.lang.Object isIs64bitMachine() { return null; }
    public void setAvailableCpu(java.lang.Object a0) {}
    public void setAvailableMemorySize(java.lang.Object a0) {}
    public void setCpuCoresAmount(java.lang.Object a0) {}
    public void setCpuGigaHertz(java.lang.Object a0) {}
    public void setIs64bitMachine(java.lang.Object a0) {}
    public void setKeyHostName(java.lang.Object a0) {}
    public void setMemorySize(java.lang.Object a0) {}
}
