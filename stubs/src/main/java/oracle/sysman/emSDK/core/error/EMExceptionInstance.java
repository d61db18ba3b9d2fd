// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.core.error;

public class EMExceptionInstance {
    private oracle.sysman.emSDK.core.error.ErrorID errorId = new oracle.sysman.emSDK.core.error.ErrorID();
    public EMExceptionInstance() {}
    public EMExceptionInstance(oracle.sysman.emSDK.core.error.ErrorID errorID, java.lang.Object[] arguments) { this.errorId = errorID; }
    public java.lang.Object[] getArguments() { return new java.lang.Object[0]; }
    public oracle.sysman.emSDK.core.error.ErrorID getErrorId() { return errorId; }
    public java.lang.String getMessage() { return null; }
    public java.lang.String getMessage(java.util.Locale locale) { return null; }
    public static java.lang.String getStackTrace(java.util.Locale locale, java.lang.Throwable a1) { return null; }
}
