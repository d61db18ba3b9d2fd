// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.error;

public class EMExceptionInstance {
    public EMExceptionInstance() {}
    public EMExceptionInstance(oracle.sysman.emSDK.core.error.ErrorID errorID, java.lang.Object[] arguments) {}
    public java.lang.Object[] getArguments() { return new java.lang.Object[0]; }
    public oracle.sysman.emSDK.core.error.ErrorID getErrorId() { return new oracle.sysman.emSDK.core.error.ErrorID(); }
    public java.lang.String getMessage() { return null; }
    public java.lang.String getMessage(java.util.Locale locale) { return null; }
    public static java.lang.String getStackTrace(java.util.Locale locale, java.lang.Throwable a1) { return null; }
}
