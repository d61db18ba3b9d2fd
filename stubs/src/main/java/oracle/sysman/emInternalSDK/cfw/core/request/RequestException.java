// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestException extends java.lang.RuntimeException {
    public RequestException() {}
    public RequestException(java.lang.Object a0) { super(a0 instanceof java.lang.String ? (java.lang.String) a0 : null); }
    public RequestException(java.lang.Object a0, java.lang.Exception exp) { super(a0 instanceof java.lang.String ? (java.lang.String) a0 : null, exp); }
    public RequestException(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { super(a1); }
    public oracle.sysman.emInternalSDK.cfw.core.request.LocalizedMsgs getLocalizedMsgs() { return new oracle.sysman.emInternalSDK.cfw.core.request.LocalizedMsgs(); }
    public void setLocalizedMessage(oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString a0) {}
}
