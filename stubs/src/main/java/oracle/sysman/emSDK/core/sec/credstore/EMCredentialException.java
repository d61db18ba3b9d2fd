// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public class EMCredentialException extends java.lang.RuntimeException {
    public EMCredentialException() {}
    public EMCredentialException(java.lang.Object a0, java.lang.String a1) {}
    public EMCredentialException(java.lang.Object a0, java.lang.String a1, java.sql.SQLException sqle) {}
    public oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode getErrorCode() { return null; }
    public java.lang.String getMessage(java.util.Locale a0) { return null; }
    public enum ErrorCode {
        CredNameExists, CredSetNotFound, CredentialNotFound, MonitoringCredNotSet, NoSelectionDone, PrefCredNoSet, ReferenceNotFound, SQLError, UnknownError, InsufficientPrivilege;
    }
}
