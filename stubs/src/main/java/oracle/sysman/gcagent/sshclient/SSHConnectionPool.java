// Stand-in for a class of the project's own package gcagent.sshclient (part 049) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHConnectionPool {
    public SSHConnectionPool() {}
    public static void setTimeouts(org.apache.sshd.client.SshClient clientInstance) {}
    public static class SSHWrappedConnectionImpl {
        public SSHWrappedConnectionImpl() {}
        public org.apache.sshd.client.SshClient getConnection() { return null; }
    }
}
