// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message, cause and error code.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialException extends java.lang.RuntimeException {
    public EMCredentialException() {}
    private oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode errorCode;
    public EMCredentialException(java.lang.Object errorCode, java.lang.String message) { this(errorCode, message, null); }
    public EMCredentialException(java.lang.Object errorCode, java.lang.String message, java.sql.SQLException sqle) { super(message, sqle); this.errorCode = errorCode instanceof ErrorCode ? (ErrorCode) errorCode : null; }
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode getErrorCode() { return errorCode; }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public enum ErrorCode {
        CredNameExists, CredSetNotFound, CredentialNotFound, MonitoringCredNotSet, NoSelectionDone, PrefCredNoSet, ReferenceNotFound, SQLError, UnknownError, InsufficientPrivilege;
    }
}
