// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.ssa.taas.model.agent;

public class AgentConfig {
    private boolean m_64Bit;
    private int cpuCount;
    private float cpu;
    private float memory;
    public AgentConfig() {}
    public float getCpu() { return cpu; }
    public java.lang.Object getCpuCount() { return cpuCount; }
    public float getMemory() { return memory; }
    public java.lang.Object is64Bit() { return m_64Bit; }
    public void set64Bit(boolean a0) { this.m_64Bit = a0; }
    public void setCpu(java.lang.Object a0) { this.cpu = a0 == null ? 0 : ((java.lang.Number) a0).floatValue(); }
    public void setCpuCount(int a0) { this.cpuCount = a0; }
    public void setDisk(float a0) {}
    public void setMemory(int a0) { this.memory = a0; }
}
