/*
 * Plain holder for infrastructure usage totals covering CPU, memory, storage, and maximum and
 * consumed virtual users. AdminHomeUtil.getInfrastructureUsageData returns one, and
 * AdminGeneralInfoViewModel copies its values into its own fields.
 */
package oracle.sysman.ssa.taas.ui.home.testing.admin;

public class UsageSummary {

    /**
     * All totals start at zero, so a field never set reads as no usage.
     */
    private long cpu = 0;
    private float memory = 0;
    private float storage = 0;
    private long vuMax = 0;
    private long vuConsumed = 0;

    public UsageSummary() {
    }

    public void setCpu(long cpu) {
        this.cpu = cpu;
    }

    public long getCpu() {
        return cpu;
    }

    public void setMemory(float memory) {
        this.memory = memory;
    }

    public float getMemory() {
        return memory;
    }

    public void setStorage(float storage) {
        this.storage = storage;
    }

    public float getStorage() {
        return storage;
    }

    public void setVuMax(long vuMax) {
        this.vuMax = vuMax;
    }

    public long getVuMax() {
        return vuMax;
    }

    public void setVuConsumed(long vuConsumed) {
        this.vuConsumed = vuConsumed;
    }

    public long getVuConsumed() {
        return vuConsumed;
    }
}
