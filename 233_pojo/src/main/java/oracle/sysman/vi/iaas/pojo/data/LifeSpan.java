/*
 * Stores a duration in milliseconds with a VM count and derives whole hours from the duration.
 */
package oracle.sysman.vi.iaas.pojo.data;

public class LifeSpan {

    private long milliSecs;
    private int  vmCount;


    public LifeSpan(long ms) {
        this.milliSecs = ms;
    }

    public void setMilliSecs(long ms) {
        this.milliSecs = ms;
    }

    public long getMilliSecs() {
        return this.milliSecs;
    }

    /**
     * Integer division truncates, so 5,400,000 ms gives 1 hour and anything under 3,600,000 ms
     * gives 0.
     */
    public int getHours() {
        return (int) (milliSecs/(3600*1000));
    }

    public void setVmCount(int vmCount) {
        this.vmCount = vmCount;
    }

    public int getVmCount() {
        return vmCount;
    }
}
