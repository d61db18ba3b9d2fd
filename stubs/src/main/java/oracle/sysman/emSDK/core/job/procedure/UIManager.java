// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class UIManager {
    public UIManager() {}
    public java.lang.String getExecutionTrackingURL(java.lang.String execGuid, javax.servlet.ServletContext a1) { return null; }
}
