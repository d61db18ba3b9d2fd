/*
 * Builds session wrappers on an SshClient, with an optional listener, and checks whether an
 * existing wrapper can still be used.
 */
package oracle.sysman.gcagent.sshclient;

import java.io.IOException;

import org.apache.sshd.client.SshClient;

public interface SSHSessionFactory {
	SSHSessionWrapper createSession(SshClient client, SSHListeners.SessionListener listener)
	        throws IOException, SSHException;

	boolean validateSession(SSHSessionWrapper session);

}
