// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its error code, parameters and cause, and its message is its text with the parameters filled in.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public class RequestMgmtException extends java.lang.RuntimeException {
    public static final oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException EXCEPTION_CONTEXT_NOT_SET = new oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException(0, "EXCEPTION_CONTEXT_NOT_SET", null);
    public static final oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException EXCEPTION_GENERIC_ERROR = new oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException(0, "EXCEPTION_GENERIC_ERROR", null);
    private int errorCode;
    private java.lang.Object[] errorParams;
    public RequestMgmtException() {}
    public RequestMgmtException(int errorCode, java.lang.String message, java.lang.Object[] errorParams) { this(errorCode, message, errorParams, null); }
    public RequestMgmtException(int errorCode, java.lang.String message, java.lang.Object[] errorParams, java.io.Serializable ite) {
        super(message == null || errorParams == null || errorParams.length == 0 ? message : java.text.MessageFormat.format(message, errorParams), ite instanceof java.lang.Throwable ? (java.lang.Throwable) ite : null);
        this.errorCode = errorCode;
        this.errorParams = errorParams;
    }
    public int getErrorCode() { return errorCode; }
    public java.lang.Object getErrorParams() { return errorParams; }
}
