// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provbmp.bmp.exception;

public class BMPException extends java.lang.RuntimeException {
    public BMPException() {}
    public BMPException(java.lang.Object ece) {}
    public BMPException(oracle.sysman.emSDK.core.sec.credstore.EMCredentialException ece, java.lang.Object a1) {}
    public BMPException(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException bmpe) {}
    public java.lang.Object getErrorCode() { return null; }
    public static class ErrorCode {
        public static final java.lang.Object BOOTSERVERCREDENTIALNAMEEXISTS = null;
        public static final java.lang.Object DHCPSERVERCREDENTIALNAMEEXISTS = null;
        public static final java.lang.Object DUPLICATECREDNAMEPROVIDED = null;
        public static final java.lang.Object HOSTTARGETCREDENTIALNAMEEXISTS = null;
        public static final java.lang.Object STAGESERVERCREDENTIALNAMEEXISTS = null;
        public ErrorCode() {}
    }
}
