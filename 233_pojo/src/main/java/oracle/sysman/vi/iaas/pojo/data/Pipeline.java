/*
 * Plain holder for one lifespan chart element: a span in days, a CPU count, memory in megabytes
 * and a VM count, all package-visible ints that default to zero.
 */
package oracle.sysman.vi.iaas.pojo.data;

/**
 *  pipeline is an element on the lifeSpan chart
 */
public class Pipeline {

    int days;
    int cpu;
    int memoryMB;
    int vmCount;

    public void setDays(int days) {
        this.days = days;
    }

    public int getDays() {
        return this.days;
    }

    public void setCpu(int cpu) {
        this.cpu = cpu;
    }

    public int getCpu() {
        return this.cpu;
    }

    public void setMemoryMB(int memoryMB) {
        this.memoryMB = memoryMB;
    }

    public int getMemoryMB() {
        return this.memoryMB;
    }

    /**
     * Upper-case VM in these accessor names makes JavaBeans property lookup see the property as
     * VMCount, not vmCount as in the other classes here.
     */
    public void setVMCount(int vmCount) {
        this.vmCount = vmCount;
    }

    public int getVMCount() {
        return vmCount;
    }

}
