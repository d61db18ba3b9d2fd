// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialException extends java.lang.RuntimeException {
    public EMCredentialException() {}
    public EMCredentialException(java.lang.Object a0, java.lang.String a1) {}
    public EMCredentialException(java.lang.Object a0, java.lang.String a1, java.sql.SQLException sqle) {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode getErrorCode() { return new oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode(); }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public static class ErrorCode {
        public static final java.lang.Object CredNameExists = null;
        public static final java.lang.Object CredSetNotFound = null;
        public static final java.lang.Object CredentialNotFound = null;
        public static final java.lang.Object MonitoringCredNotSet = null;
        public static final java.lang.Object NoSelectionDone = null;
        public static final java.lang.Object PrefCredNoSet = null;
        public static final java.lang.Object ReferenceNotFound = null;
        public static final java.lang.Object SQLError = null;
        public static final java.lang.Object UnknownError = null;
        public ErrorCode() {}
        public static class InsufficientPrivilege {
            public InsufficientPrivilege() {}
        }
    }
}
