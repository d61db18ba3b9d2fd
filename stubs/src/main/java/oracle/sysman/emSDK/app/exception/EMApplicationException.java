// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.app.exception;

public class EMApplicationException extends java.lang.RuntimeException {
    public EMApplicationException() {}
    public EMApplicationException(oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage emAppExMsg) {}
    public EMApplicationException(oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage emAppExMsg, java.lang.Throwable exp) {}
    public EMApplicationException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage a1, oracle.sysman.emSDK.app.exception.LocalizedMessage a2) {}
    public EMApplicationException(java.lang.Object a0, oracle.sysman.emSDK.app.exception.LocalizedMessage a1, oracle.sysman.emSDK.app.exception.LocalizedMessage a2, java.lang.Throwable ee) {}
    public oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage getExceptionMessage() { return new oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage(); }
}
