// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the job states to notify that it is made with and gives them back, and does no other work.
package oracle.sysman.emSDK.job;

public class NotifyStates {
    public NotifyStates() {}
    private int[] statesToNotify = new int[0];
    public NotifyStates(int[] statesToNotify) { this.statesToNotify = statesToNotify; }
    public int[] getStatesToNotify() { return statesToNotify; }
}
