// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.exception;

public class SSADataValidationException extends java.lang.RuntimeException {
    public SSADataValidationException() {}
    public SSADataValidationException(java.lang.Object a0) {}
    public java.lang.Object getLocalizedMessage(java.util.Locale a0, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString locString) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> getOLocalizableMessageList() { return new java.util.ArrayList<>(); }
}
