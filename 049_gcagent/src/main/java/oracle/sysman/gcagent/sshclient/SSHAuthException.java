package oracle.sysman.gcagent.sshclient;

/**
 * SSH authentication failed, e.g. because of bad credentials; unlike other SSHExceptions it is
 * never marked for a retry.
 */
public class SSHAuthException extends SSHException {

    public SSHAuthException(String msg, Throwable t) {
        super(msg, t);
    }

}
