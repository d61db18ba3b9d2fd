// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.util.logging.log4j;

public class Log4jLogger {
    public Log4jLogger() {}
    public void debug(java.lang.String message) {}
    public void debug(java.lang.String a0, java.lang.Exception se) {}
    public void error(java.lang.String a0, java.lang.Exception e) {}
    public static oracle.sysman.util.logging.log4j.Log4jLogger getInstance(java.lang.Class a0) { return new oracle.sysman.util.logging.log4j.Log4jLogger(); }
    public static oracle.sysman.util.logging.log4j.Log4jLogger getLogger(java.lang.Class a0) { return new oracle.sysman.util.logging.log4j.Log4jLogger(); }
    public boolean isDebugEnabled() { return false; }
    public void warn(java.lang.String a0, java.lang.Exception e) {}
}
