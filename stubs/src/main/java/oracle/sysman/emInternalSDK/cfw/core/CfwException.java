// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message, cause and localizable messages; one made with a single localizable message answers that message's text as its localized message.
package oracle.sysman.emInternalSDK.cfw.core;

public class CfwException extends java.lang.RuntimeException {
    public CfwException() {}
    private java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> localizedMsgs = new java.util.ArrayList<>();
    @SuppressWarnings("unchecked")
    public CfwException(java.lang.Object message) {
        super(message instanceof java.lang.String ? (java.lang.String) message : null);
        if (message instanceof java.util.List) localizedMsgs = (java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString>) message;
        else if (message instanceof oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString) localizedMsgs.add((oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString) message);
    }
    public CfwException(java.lang.String message, java.lang.Exception exp) { super(message, exp); }
    public CfwException(java.lang.String bundle, java.lang.String key, java.lang.String[] args) { super(key); localizedMsgs.add(oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString.getLocalizableStringWithParams(key, bundle, args)); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> getLocalizedMsgs() { return localizedMsgs; }
    @Override
    public java.lang.String getLocalizedMessage() { return localizedMsgs.size() == 1 ? localizedMsgs.get(0).getLocalizedString() : super.getLocalizedMessage(); }
}
