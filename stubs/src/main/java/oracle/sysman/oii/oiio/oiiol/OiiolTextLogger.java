// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiio.oiiol;

public class OiiolTextLogger {
    public static final int LOG_SEVERE = 18;
    public static final int LOG_TRACE = 19;
    public static final java.lang.Object LOG_WITHOUT_LEVEL = null;
    public OiiolTextLogger() {}
    public static void appendErrorText(java.lang.String a0) {}
    public static void appendException(java.lang.Exception e) {}
    public static void appendException(java.lang.Exception e, java.util.logging.Level a1) {}
    public static void appendText(java.lang.Object a0) {}
    public static void appendText(java.lang.String a0, java.lang.Object a1) {}
    public static void closeLog() {}
    public static void copyLogs() {}
    public static java.lang.String getCurLogFileName() { return null; }
    public static int getLogLevel() { return 0; }
    public static java.lang.Object getTextLogger() { return null; }
    public static void setEnabled(boolean a0) {}
}
