// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and its localizable message.
package oracle.sysman.emInternalSDK.cfw.core;

public class CfwValidationException extends java.lang.RuntimeException {
    public CfwValidationException() {}
    private final java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> localizedMsgs = new java.util.ArrayList<>();
    public CfwValidationException(java.lang.Object message) {
        super(message instanceof java.lang.String ? (java.lang.String) message : null);
        if (message instanceof oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString) localizedMsgs.add((oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString) message);
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> getLocalizableMessageList() { return localizedMsgs; }
    public java.lang.Object getLocalizedMessage(java.util.Locale a0, oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString locString) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> getLocalizedMsgs() { return localizedMsgs; }
}
