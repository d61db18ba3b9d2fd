// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.job.model;

public class NotifyOptions {
    public NotifyOptions() {}
    public NotifyOptions(java.lang.Object a0) {}
    public void setStates(java.util.Set<oracle.sysman.emSDK.job.model.Status> states) {}
}
