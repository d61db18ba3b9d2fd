// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.agent;

public class AgentConfig {
    public AgentConfig() {}
    public float getCpu() { return 0; }
    public java.lang.Object getCpuCount() { return null; }
    public float getMemory() { return 0; }
    public java.lang.Object is64Bit() { return null; }
    public void set64Bit(boolean a0) {}
    public void setCpu(java.lang.Object a0) {}
    public void setCpuCount(int a0) {}
    public void setDisk(float a0) {}
    public void setMemory(int a0) {}
}
