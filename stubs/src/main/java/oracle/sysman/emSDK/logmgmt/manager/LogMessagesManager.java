// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the targets it is created for and answers them as the valid log targets (as a platform on which each has its logs online); it finds no log messages of its own.
package oracle.sysman.emSDK.logmgmt.manager;

public class LogMessagesManager {
    public LogMessagesManager() {}
    private java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets = new java.util.ArrayList<>();
    public LogMessagesManager(java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> targets, boolean a1) { this.targets = new java.util.ArrayList<>(targets); }
    public void exportSearchedLogMessages(oracle.sysman.emSDK.logmgmt.ExportChoice exportAs, java.io.PrintWriter out, oracle.sysman.emSDK.logmgmt.SearchCriteria criteria) {}
    public java.util.List<oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError> getInvalidLogTargetErrors() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.logmgmt.LogMessage> getLatestFewMessages(oracle.sysman.emSDK.logmgmt.SearchCriteria criteria, int a1) { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.logmgmt.SupplementalAttribute> getSupplementalAttributes() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.logmgmt.TargetInstance> getValidLogTargets(java.lang.Object a0) { return new java.util.ArrayList<>(targets); }
}
