// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.progress;

public class ProgressHandler {
    public ProgressHandler() {}
    public java.lang.String launchProgress() { return null; }
    public void registerProgressConsumer(oracle.sysman.ha.dbru.ui.DbruTrainViewBean a0) {}
}
