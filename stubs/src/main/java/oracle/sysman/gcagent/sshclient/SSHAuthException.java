// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.gcagent.sshclient;

public class SSHAuthException extends java.lang.RuntimeException {
    public SSHAuthException() {}
    public SSHAuthException(java.lang.String a0, java.io.IOException e) { super(a0, e); }
}
