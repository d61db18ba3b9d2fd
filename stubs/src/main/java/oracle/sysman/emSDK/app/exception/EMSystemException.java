// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its concise message (whose text is its message) and its cause.
package oracle.sysman.emSDK.app.exception;

public class EMSystemException extends java.lang.RuntimeException {
    private oracle.sysman.emSDK.app.exception.LocalizedMessage conciseMessage;
    public EMSystemException() {}
    public EMSystemException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage summaryMsg, oracle.sysman.emSDK.app.exception.LocalizedMessage detailMessage) { this(a0, summaryMsg, detailMessage, null); }
    public EMSystemException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage conciseMessage, java.lang.Object a2, java.lang.Throwable cause) { super(conciseMessage == null ? null : conciseMessage.getLocalizedMessage(), cause); this.conciseMessage = conciseMessage; }
    public oracle.sysman.emSDK.app.exception.LocalizedMessage getConciseMessage() { return conciseMessage; }
    public oracle.sysman.emSDK.app.exception.DetailMessage getDetailMessage() { return new oracle.sysman.emSDK.app.exception.DetailMessage(); }
}
