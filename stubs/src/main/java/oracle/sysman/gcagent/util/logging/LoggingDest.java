// Stand-in for a class of the project's own package gcagent.util.logging (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.logging;

public class LoggingDest {
    public static final java.lang.Object DEBUG = null;
    public static final java.lang.Object ERROR = null;
    public static final java.lang.Object FATAL = null;
    public static final java.lang.Object INFO = null;
    public static final oracle.sysman.gcagent.util.logging.LoggingDest LEVEL = new oracle.sysman.gcagent.util.logging.LoggingDest();
    public static final java.lang.Object WARN = null;
    public LoggingDest() {}
    public void addMessage(java.lang.String msg, java.lang.Throwable th, java.lang.Object a2) {}
}
