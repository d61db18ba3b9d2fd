// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.util.logging;

public class LoggerWrapper {
    public LoggerWrapper() {}
    public LoggerWrapper(java.lang.Class<oracle.sysman.emfa.view.fa.ElasticSearchConfigLogLocationsMenuCommand> a0) {}
    public void debug(java.lang.String a0) {}
    public void debug(java.lang.String a0, java.lang.Exception ex) {}
    public void error(java.io.Serializable ex) {}
    public void error(java.lang.String a0, java.lang.Throwable ex) {}
    public static oracle.sysman.emSDK.util.logging.LoggerWrapper getInstance(java.io.Serializable a0) { return new oracle.sysman.emSDK.util.logging.LoggerWrapper(); }
    public static oracle.sysman.emSDK.util.logging.LoggerWrapper getLogger(java.io.Serializable a0) { return new oracle.sysman.emSDK.util.logging.LoggerWrapper(); }
    public void info(java.lang.String a0) {}
    public void warn(java.lang.String a0) {}
    public void warn(java.lang.String a0, java.lang.Exception ex) {}
}
