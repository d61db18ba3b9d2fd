// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job;

public class NotifyStates {
    public NotifyStates() {}
    public NotifyStates(int[] a0) {}
    public int[] getStatesToNotify() { return new int[0]; }
}
