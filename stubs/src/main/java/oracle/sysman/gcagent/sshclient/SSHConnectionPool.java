// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHConnectionPool {
    public SSHConnectionPool() {}
    public static void setTimeouts(org.apache.sshd.client.SshClient clientInstance) {}
    public static class SSHWrappedConnectionImpl {
        public SSHWrappedConnectionImpl() {}
        public org.apache.sshd.client.SshClient getConnection() { return null; }
    }
}
