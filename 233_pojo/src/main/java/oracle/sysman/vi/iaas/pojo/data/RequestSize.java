/*
 * Accumulates one group of requests sharing a CPU and memory size, with a status label, a vertical
 * plot position and two running tallies: a request count and a summed VM count.
 */
package oracle.sysman.vi.iaas.pojo.data;

/**
 * hold the cpu, memory, vm count information for drawing dimension size
 */
public class RequestSize {
    String status;
    float yplot;
    int cpu;
    int memoryMB;
    /**
     * Both tallies start at zero, so plusOne and plusVmCount can accumulate without a prior setter
     * call.
     */
    int count = 0;
    int vmCount = 0;

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return this.status;
    }

    public void setCpu(int cpu) {
        this.cpu = cpu;
    }

    public int getCpu() {
        return this.cpu;
    }

    public void setMemoryMB(int memory) {
        this.memoryMB = memory;
    }

    public int getMemoryMB() {
        return this.memoryMB;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Increments the request tally and returns the new value, so a caller can count and read in
     * one step.
     */
    public int plusOne() {
        this.count++;
        return this.count;
    }

    public void setYplot(float ypos) {
        this.yplot = ypos;
    }

    public float getYplot() {
        return this.yplot;
    }

    public void setVmCount(int vmCount) {
        this.vmCount = vmCount;
    }

    public int getVmCount() {
        return this.vmCount;
    }

    /**
     * Adds the given amount rather than one, so with the tally at 3, plusVmCount(2) returns 5; a
     * negative argument lowers the total.
     */
    public int plusVmCount(int vmCount) {
        this.vmCount += vmCount;
        return this.vmCount;
    }
}
