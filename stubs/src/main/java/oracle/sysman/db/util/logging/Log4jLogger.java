// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util.logging;

public class Log4jLogger {
    public Log4jLogger() {}
    public void debug(java.lang.String a0) {}
    public void debug(java.lang.String a0, java.lang.Exception e) {}
    public void error(java.io.Serializable a0) {}
    public void error(java.io.Serializable a0, java.lang.Exception e) {}
    public static oracle.sysman.db.util.logging.Log4jLogger getInstance(java.lang.Class a0) { return new oracle.sysman.db.util.logging.Log4jLogger(); }
    public void info(java.lang.String a0) {}
    public boolean isDebugEnabled() { return false; }
    public void severe(java.lang.String a0, java.lang.Exception e) {}
}
