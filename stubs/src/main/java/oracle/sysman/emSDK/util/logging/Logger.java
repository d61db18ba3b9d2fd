// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work: it logs nothing, so getLevel answers OFF; getLogger keeps the name it is asked for (a class's name for a class) and getName answers it.
package oracle.sysman.emSDK.util.logging;

public class Logger {
    private java.lang.String name;
    public Logger() {}
    private Logger(java.io.Serializable a0) { name = a0 instanceof java.lang.Class ? ((java.lang.Class) a0).getName() : java.util.Objects.toString(a0, null); }
    public void config(java.lang.String a0, java.lang.Object[] a1) {}
    public static void debug(java.lang.String a0) {}
    public static void disableAutoPrefixForLoggers() {}
    public void entering(java.lang.String a0, java.lang.String a1) {}
    public void entering(java.lang.String a0, java.lang.String a1, java.lang.Object[] a2) {}
    public static void error(java.lang.String a0) {}
    public static void error(java.lang.String a0, java.lang.Exception e) {}
    public void exiting(java.lang.String a0, java.lang.String a1) {}
    public void exiting(java.lang.String sourceClass, java.lang.String methodName, java.lang.Object params) {}
    public void fine(java.lang.String a0) {}
    public void fine(java.lang.String errMsg, java.lang.Throwable ex) {}
    public void finer(java.lang.String a0) {}
    public void finer(java.lang.String a0, java.lang.Throwable e) {}
    public void finest(java.lang.String a0) {}
    public void finest(java.lang.String a0, java.io.Serializable e) {}
    public oracle.sysman.emSDK.util.logging.Level getLevel() { return oracle.sysman.emSDK.util.logging.Level.OFF; }
    public static oracle.sysman.emSDK.util.logging.Logger getLogger(java.io.Serializable a0) { return new oracle.sysman.emSDK.util.logging.Logger(a0); }
    public static oracle.sysman.emSDK.util.logging.Logger getLogger(java.io.Serializable a0, java.lang.String a1) { return new oracle.sysman.emSDK.util.logging.Logger(a0); }
    public java.lang.String getName() { return name; }
    public void incident(java.lang.String a0) {}
    public void incident(java.lang.String a0, java.io.Serializable ex) {}
    public void incident(java.lang.String a0, java.lang.Object a1, java.lang.Throwable e) {}
    public void info(java.lang.String a0) {}
    public void info(java.lang.String a0, java.io.Serializable e) {}
    public static boolean isDebugEnabled() { return false; }
    public boolean isFineEnabled() { return false; }
    public boolean isFinerEnabled() { return false; }
    public boolean isFinestEnabled() { return false; }
    public boolean isLoggable(oracle.sysman.emSDK.util.logging.Level a0) { return false; }
    public void log(java.lang.Object a0, java.lang.String a1) {}
    public void log(java.lang.Object a0, java.lang.String a1, java.io.Serializable th) {}
    public void logp(oracle.sysman.emSDK.util.logging.Level a0, java.lang.String sCls, java.lang.String lMthd, java.lang.String a3) {}
    public void logp(oracle.sysman.emSDK.util.logging.Level a0, java.lang.String sourceClass, java.lang.String sourceMethod, java.lang.String msg, java.io.Serializable params) {}
    public void severe(java.lang.Object a0) {}
    public void severe(java.lang.Object a0, java.lang.Object e) {}
    public void severe(java.lang.String a0, java.lang.Object a1, java.io.Serializable e) {}
    public void warning(java.lang.String a0) {}
    public void warning(java.lang.Object a0, java.lang.Object emce) {}
    public void warning(java.lang.String a0, java.lang.Object a1, java.lang.Throwable e) {}
    public void log(java.lang.Object a0, java.lang.String a1, java.lang.Object... a2) {}
}
