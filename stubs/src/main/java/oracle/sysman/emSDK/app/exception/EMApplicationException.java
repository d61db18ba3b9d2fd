// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its exception message and cause, and its message is the text of the summary (or else the detail) it is given.
package oracle.sysman.emSDK.app.exception;

public class EMApplicationException extends java.lang.RuntimeException {
    private oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage exceptionMessage;
    public EMApplicationException() {}
    public EMApplicationException(oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage emAppExMsg) { this(emAppExMsg, null); }
    public EMApplicationException(oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage emAppExMsg, java.lang.Throwable exp) { super(exp); exceptionMessage = emAppExMsg; }
    public EMApplicationException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage summaryMsg, oracle.sysman.emSDK.app.exception.LocalizedMessage detailMessage) { this(a0, summaryMsg, detailMessage, null); }
    public EMApplicationException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage summaryMsg, oracle.sysman.emSDK.app.exception.LocalizedMessage detailMessage, java.lang.Throwable ee) {
        super(summaryMsg != null && summaryMsg.getLocalizedMessage() != null ? summaryMsg.getLocalizedMessage() : detailMessage == null ? null : detailMessage.getLocalizedMessage(), ee);
        exceptionMessage = new oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage(a0, summaryMsg, detailMessage);
    }
    public oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage getExceptionMessage() { return exceptionMessage; }
}
