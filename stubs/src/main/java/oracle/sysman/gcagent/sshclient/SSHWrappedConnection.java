// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.sshclient;

public class SSHWrappedConnection extends oracle.sysman.gcagent.sshclient.SSHConnectionPool.SSHWrappedConnectionImpl {
    public SSHWrappedConnection() {}
    public java.lang.String getExecutionID() { return null; }
    public void setUsesCachedSession(boolean isChannelFromCachedSesion) {}
}
