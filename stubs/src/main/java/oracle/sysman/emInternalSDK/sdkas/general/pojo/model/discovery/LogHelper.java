// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class LogHelper {
    public LogHelper() {}
    public static void log(oracle.sysman.emSDK.util.logging.Logger slog, oracle.sysman.emSDK.util.logging.Level a1, java.lang.String sCls, java.lang.String lMthd, java.lang.String a4) {}
    public static void log(oracle.sysman.emSDK.util.logging.Logger slog, oracle.sysman.emSDK.util.logging.Level a1, java.lang.String sCls, java.lang.String lMthd, java.lang.String a4, java.lang.Throwable th) {}
    public static void logIn(oracle.sysman.emSDK.util.logging.Logger slog, oracle.sysman.emSDK.util.logging.Level a1, java.lang.String sCls, java.lang.String lMthd, java.lang.String a4) {}
    public static void logOut(oracle.sysman.emSDK.util.logging.Logger slog, oracle.sysman.emSDK.util.logging.Level a1, java.lang.String sCls, java.lang.String lMthd, java.lang.String a4) {}
}
