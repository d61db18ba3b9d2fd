// Stand-in for a class of the project's own package gcagent.util.logging (part 052) that is not in this source tree: it holds only the members this code uses; getLogger hands out a log4j-backed logger per class or name, the rest does no real work.
package oracle.sysman.gcagent.util.logging;

public class LoggingManager {
    public static final oracle.sysman.gcagent.util.logging.StderrLogger stderrLogger = new oracle.sysman.gcagent.util.logging.StderrLogger();
    public static final oracle.sysman.gcagent.util.logging.TraceLoggingSystemInit traceLoggingSystemInit = new oracle.sysman.gcagent.util.logging.TraceLoggingSystemInit();
    public LoggingManager() {}
    public static void enableLogCache() {}
    public void error(java.lang.Object a0, java.security.GeneralSecurityException e) {}
    public static java.io.File getDefaultLogDirectory() { return null; }
    public static oracle.sysman.gcagent.util.logging.LoggingDest getInMemLogging() { return new oracle.sysman.gcagent.util.logging.LoggingDest(); }
    public static oracle.sysman.gcagent.util.logging.LoggingManager getInstance() { return new oracle.sysman.gcagent.util.logging.LoggingManager(); }
    public static oracle.sysman.gcagent.util.logging.Logger getLogger(java.lang.Class clazz) { return new oracle.sysman.gcagent.util.logging.Logger(org.apache.log4j.Logger.getLogger(clazz)); }
    public static oracle.sysman.gcagent.util.logging.Logger getLogger(java.lang.String name) { return new oracle.sysman.gcagent.util.logging.Logger(org.apache.log4j.Logger.getLogger(name)); }
    public oracle.sysman.gcagent.util.logging.Logger getLoggingLogger(java.lang.Class clazz) { return getLogger(clazz); }
    public void initDefault() { org.apache.log4j.BasicConfigurator.configure(new org.apache.log4j.ConsoleAppender(new org.apache.log4j.PatternLayout("%d{ISO8601} [%t] %-5p %c{1} - %m%n"), "System.err")); }
    public static boolean isEnableTrace() { return false; }
}
