// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.cred.exception;

public class CredentialException extends java.lang.RuntimeException {
    public CredentialException() {}
    public CredentialException(java.io.Serializable a0) {}
    public CredentialException(java.lang.String a0, java.lang.Throwable e) {}
}
