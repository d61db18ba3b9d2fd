// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.cred.exception;

public class CredentialException extends java.lang.RuntimeException {
    public CredentialException() {}
    public CredentialException(java.io.Serializable a0) { super(a0 == null ? null : a0.toString(), a0 instanceof java.lang.Throwable ? (java.lang.Throwable) a0 : null); }
    public CredentialException(java.lang.String message, java.lang.Throwable e) { super(message, e); }
}
