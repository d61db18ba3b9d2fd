// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message, cause and error code.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.exception;

public class BMPException extends java.lang.RuntimeException {
    private java.lang.Object errorCode;
    public BMPException() {}
    public BMPException(java.lang.Object ece) { super(ece instanceof java.lang.Throwable ? ece.toString() : null, ece instanceof java.lang.Throwable ? (java.lang.Throwable) ece : null); if (ece instanceof ErrorCode) errorCode = ece; }
    public BMPException(oracle.sysman.emSDK.core.sec.credstore.EMCredentialException ece, java.lang.Object errorCode) { super(ece); this.errorCode = errorCode; }
    public BMPException(java.lang.String a0, java.lang.String message, java.lang.Object a2, java.lang.Object a3, oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException bmpe) { super(message, bmpe); }
    public java.lang.Object getErrorCode() { return errorCode; }
    public enum ErrorCode {
        BOOTSERVERCREDENTIALNAMEEXISTS, DHCPSERVERCREDENTIALNAMEEXISTS, DUPLICATECREDNAMEPROVIDED, HOSTTARGETCREDENTIALNAMEEXISTS, STAGESERVERCREDENTIALNAMEEXISTS;
    }
}
