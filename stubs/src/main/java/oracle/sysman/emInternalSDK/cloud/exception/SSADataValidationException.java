// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and its localizable message, or each of a list of them.
package oracle.sysman.emInternalSDK.cloud.exception;

public class SSADataValidationException extends java.lang.RuntimeException {
    public SSADataValidationException() {}
    private final java.util.List<oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> localizedMsgs = new java.util.ArrayList<>();
    public SSADataValidationException(java.lang.Object message) {
        super(message instanceof oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString ? ((oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString) message).getDefault() : message == null ? null : message.toString());
        if (message instanceof oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString) localizedMsgs.add((oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString) message);
        if (message instanceof java.util.List) for (java.lang.Object m : (java.util.List<?>) message) localizedMsgs.add((oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString) m);
    }
    public java.lang.Object getLocalizedMessage(java.util.Locale a0, oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString locString) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString> getOLocalizableMessageList() { return localizedMsgs; }
}
