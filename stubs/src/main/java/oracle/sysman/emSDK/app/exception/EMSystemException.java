// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app.exception;

public class EMSystemException extends java.lang.RuntimeException {
    public EMSystemException() {}
    public EMSystemException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage a1, oracle.sysman.emSDK.app.exception.LocalizedMessage a2) {}
    public EMSystemException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage a1, java.lang.Object a2, java.lang.Throwable a3) {}
    public oracle.sysman.emSDK.app.exception.LocalizedMessage getConciseMessage() { return new oracle.sysman.emSDK.app.exception.LocalizedMessage(); }
    public oracle.sysman.emSDK.app.exception.DetailMessage getDetailMessage() { return new oracle.sysman.emSDK.app.exception.DetailMessage(); }
}
