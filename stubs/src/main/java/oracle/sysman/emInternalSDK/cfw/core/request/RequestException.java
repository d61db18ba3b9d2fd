// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause, and (as CfwException) the localizable messages it is made with (a list of them or one).
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestException extends java.lang.RuntimeException {
    private final java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString> localizedMsgs = new java.util.ArrayList<>();
    public RequestException() {}
    public RequestException(java.lang.Object message) { super(message instanceof java.lang.String ? (java.lang.String) message : null); keep(message); }
    public RequestException(java.lang.Object message, java.lang.Exception exp) { super(message instanceof java.lang.String ? (java.lang.String) message : null, exp); keep(message); }
    @SuppressWarnings("unchecked")
    private void keep(java.lang.Object msgs) {
        if (msgs instanceof java.util.List) localizedMsgs.addAll((java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString>) msgs);
        else if (msgs instanceof oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString) localizedMsgs.add((oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString) msgs);
    }
    public RequestException(java.lang.String a0, java.lang.String message, java.lang.Object a2) { super(message); }
    public oracle.sysman.emInternalSDK.cfw.core.request.LocalizedMsgs getLocalizedMsgs() { return new oracle.sysman.emInternalSDK.cfw.core.request.LocalizedMsgs(localizedMsgs); }
    public void setLocalizedMessage(oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString a0) {}
}
