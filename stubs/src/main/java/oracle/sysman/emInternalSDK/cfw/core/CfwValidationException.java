// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core;

public class CfwValidationException extends java.lang.RuntimeException {
    public CfwValidationException() {}
    public CfwValidationException(java.lang.Object a0) {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> getLocalizableMessageList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getLocalizedMessage(java.util.Locale a0, oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString locString) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> getLocalizedMsgs() { return new java.util.ArrayList<>(); }
}
