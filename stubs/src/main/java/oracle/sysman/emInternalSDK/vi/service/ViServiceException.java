// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its error code, parameters, cause and root-cause message, and its message is its text with the parameters filled in, and the cause's message, where it has one, after them (the tree's texts end in a "Cause" placeholder one past their parameters).
package oracle.sysman.emInternalSDK.vi.service;

public class ViServiceException extends java.lang.RuntimeException {
    public static final oracle.sysman.emInternalSDK.vi.service.ViServiceException EXCEPTION_CONTEXT_NOT_SET = new oracle.sysman.emInternalSDK.vi.service.ViServiceException(0, "EXCEPTION_CONTEXT_NOT_SET", null);
    public static final oracle.sysman.emInternalSDK.vi.service.ViServiceException EXCEPTION_GENERIC_ERROR = new oracle.sysman.emInternalSDK.vi.service.ViServiceException(0, "EXCEPTION_GENERIC_ERROR", null);
    private int errorCode;
    private java.lang.Object[] errorParams = new java.lang.Object[0];
    private java.lang.String rootCauseMessage;
    public ViServiceException() {}
    public ViServiceException(int errorCode, java.lang.String message, java.lang.Object[] errorParams) { this(errorCode, message, errorParams, null); }
    public ViServiceException(int errorCode, java.lang.String message, java.lang.Object[] errorParams, java.lang.Exception sqle) {
        super(message == null || sqle == null && (errorParams == null || errorParams.length == 0) ? message : java.text.MessageFormat.format(message, withCause(errorParams, sqle)), sqle);
        this.errorCode = errorCode;
        if (errorParams != null) this.errorParams = errorParams;
    }
    /** The parameters, the cause's message after them (for the text's last, "Cause", placeholder) where there is a cause. */
    private static java.lang.Object[] withCause(java.lang.Object[] params, java.lang.Exception cause) {
        if (cause == null) return params;
        java.lang.Object[] all = java.util.Arrays.copyOf(params == null ? new java.lang.Object[0] : params, params == null ? 1 : params.length + 1);
        all[all.length - 1] = cause.getMessage();
        return all;
    }
    public int getErrorCode() { return errorCode; }
    public java.lang.Object[] getErrorParams() { return errorParams; }
    public java.lang.String getRootCauseMessage() { return rootCauseMessage; }
    public void setRootCauseMessage(java.lang.String rootCauseMessage) { this.rootCauseMessage = rootCauseMessage; }
}
