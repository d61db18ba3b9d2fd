// Stand-in for a class of the project's own package gcagent.util.auth.os.ssh (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth.os.ssh;

public class SSHAuthUtils {
    public static final oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Integer> SSHCLIENT_CONNECTION_TIMEOUT = new oracle.sysman.emSDK.agent.config.ConfigProperty<>();
    public static final oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.String> SSHCLIENT_PREFERRED_AUTHENTICATIONS = new oracle.sysman.emSDK.agent.config.ConfigProperty<>();
    public static final oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Integer> SSHCLIENT_SERVER_ALIVE_COUNT_MAX = new oracle.sysman.emSDK.agent.config.ConfigProperty<>();
    public static final oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Integer> SSHCLIENT_SERVER_ALIVE_INTERVAL_SEC = new oracle.sysman.emSDK.agent.config.ConfigProperty<>();
    public static final oracle.sysman.emSDK.agent.config.ConfigProperty<java.lang.Boolean> USE_SSH_CACHING = new oracle.sysman.emSDK.agent.config.ConfigProperty<>();
    public SSHAuthUtils() {}
    public static oracle.sysman.gcagent.sshclient.SSHConnectionParameters getSSHConnectionParameters(oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme authScheme) { return new oracle.sysman.gcagent.sshclient.SSHConnectionParameters(); }
    public static oracle.sysman.gcagent.sshclient.SSHProcessBuilder.SSHCredential getSSHCredential(oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme authScheme) { return null; }
}
