package oracle.sysman.gcagent.sshclient;

import java.io.IOException;
import java.security.KeyPair;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.SshdUtils;
import oracle.sysman.gcagent.common.StringUtils;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.config.hosts.HostConfigEntry;
import org.apache.sshd.client.future.ConnectFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.future.CancelOption;

/**
 * Abstract SSH connection implementation
 */
public abstract class SSHConnection {
    /**
     * A limit of -1 stands for no per-user connection limit; the constructor sets it as the
     * default.
     */
    private static final int USER_RESOURCE_NO_LIMIT = -1;
    /**
     * Class logger
     */
    private static final Logger logger = LoggerFactory.getLogger(SSHConnection.class);

    /**
     * Supported SSHClient resources
     */
    private static final String SSHCLIENT_PREFERRED_AUTHENTICATIONS = "PreferredAuthentications";
    /**
     * -1 marks the keepalive interval and count as unset; getSSHSession skips keepalive setup when
     * the interval holds this value.
     */
    public static final int SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID = -1;
    public static final int SSHCLIENT_SERVER_ALIVE_COUNT_INVALID = -1;
    /**
     * Default interval for keepalive requests to the SSH server.
     */
    public static final int SSHCLIENT_SERVER_ALIVE_INTERVAL_DEFAULT = 150;
    /**
     * Keepalive defaults: an interval of 150 and a count of 99999. Neither is applied here; the
     * constructor starts with keepalive disabled.
     */
    public static final int SSHCLIENT_SERVER_ALIVE_COUNT_DEFAULT = 99999;
    /**
     * Connect timeout in milliseconds (30000 is 30 seconds), used as the wait limit for connect
     * verification.
     */
    public static final int DEFAULT_SSHCLIENT_CONNECTION_TIMEOUT = 30000;
    private static final String SSHCLIENT_KEX_ALGORITHMS = "kex";
    private static final ConfigProperty<Boolean> SSHCLIENT_SEND_IMMEDIATE_KEXINIT_PROPERTY = Config
            .newBooleanProperty("sshSendImmediateKexInit", false);
    private static final ConfigProperty<String> SSHCLIENT_KEX_PROPERTY = Config
            .newStringProperty("sshKexAlgorithms", null);
    private static final ConfigProperty<String> SSHCLIENT_SIGNATURE_PROPERTY = Config
            .newStringProperty("sshSignatureAlgorithms", null);

    // By default we will use OPENSSH pem key parsing
    private static final ConfigProperty<Boolean> USE_PEM_FORMAT_KEY_PARSING_PROPERTY = Config
            .newBooleanProperty("_usePEMFormatForKeyParsing", false);

    /**
     * Connection parameters
     */
    private SSHConnectionParameters sshConnectionParams;
    /**
     * SSH credentials
     */
    private SSHConnectionCredential sshCreds;
    private String preferredAuthentications;
    private int userConnectionLimit;
    private int serverAliveIntervalMSec;
    private int serverAliveCountMax;
    private ProxyType proxyType;
    private String proxyHost;
    private int proxyPort;
    private String proxyUser;
    private String proxyPassword;
    private Integer connectTimeout;

    /**
     * One client is shared by every connection that does not come from the pool. It is created
     * lazily under the class lock.
     */
    private static SshClient clientInstance = null;

    /**
     * Creates a sshConnection client for current SSH conneciton if one not already existed<br>
     * Synchronized, since this part of code is commong for all la connecctions coming from agent.
     *
     * @return ssh connection client
     */
    private static synchronized SshClient getSshClientInstance() {
        // Create, start and configure the client only once. Holding the class lock keeps
        // concurrent callers from starting two clients.
        if (clientInstance == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("getSshClientInstance before getDefaultClient");
            }
            clientInstance = SshdUtils.getDefaultClient();
            if (logger.isDebugEnabled()) {
                logger.debug("getSshClientInstance after getDefaultClient");
            }
            clientInstance.start();
            if (logger.isDebugEnabled()) {
                logger.debug("getSshClientInstance after start");
            }
            // Set the default timeouts
            SSHConnectionPool.setTimeouts(clientInstance);
        }

        return clientInstance;
    }

    public SSHConnection() {
        setUserConnectionLimit(USER_RESOURCE_NO_LIMIT);
        this.sshConnectionParams = new SSHConnectionParameters();
        this.sshCreds = null;
        this.preferredAuthentications = null;
        // By default, server aliveness check is disabled
        this.serverAliveIntervalMSec = SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID;
        this.serverAliveCountMax = SSHCLIENT_SERVER_ALIVE_COUNT_INVALID;
        this.connectTimeout = DEFAULT_SSHCLIENT_CONNECTION_TIMEOUT;
    }

    /**
     * Sets SSH parameters target host, etc
     */
    public void setConnectionParameters(SSHConnectionParameters connectParams) {
        this.sshConnectionParams = connectParams;
    }

    /**
     * Returns the SSH target
     */
    public SSHConnectionParameters getConnectionParameters() {
        return this.sshConnectionParams;
    }

    /**
     * Setter method for SSH credentials.
     *
     * @param sshCreds SSH credential
     */
    public void setSSHCredentials(SSHConnectionCredential sshCreds) {
        this.sshCreds = sshCreds;
    }

    public SSHConnectionCredential getSSHCredential() {
        return this.sshCreds;
    }

    /**
     * A null or empty value clears the preference, so the session's own authentication order
     * applies.
     */
    public void usePreferredAuthentications(String authentications) {
        if (!StringUtils.isEmpty(authentications)) {
            this.preferredAuthentications = authentications;
        } else {
            this.preferredAuthentications = null;
        }
    }

    public void setProxySettings(ProxyType type, String proxyHost, int proxyPort) {
        setProxySettings(type, proxyHost, proxyPort, null, null);
    }

    /**
     * Type, host and a port above zero are checked before any field is set, so a rejected call
     * leaves the earlier proxy settings as they were. User and password may be null.
     */
    public void setProxySettings(ProxyType type, String proxyHost, int proxyPort, String proxyUser, String proxyPassword) {
        GeneralUtils.checkNullArg(type, "Null proxy type");
        StringUtils.checkEmpty(proxyHost, "proxyHost");
        if (proxyPort <= 0) {
            throw new IllegalArgumentException("proxyPort must be positivie (not " + proxyPort + ")");
        }
        this.proxyType = type;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
    }

    /**
     * Any negative interval disables keepalive. Conversion to milliseconds is cast to int, so a
     * value over about 24.8 days in milliseconds overflows.
     */
    public void setServerAliveInterval(int interval, TimeUnit units) {
        if (interval >= 0) {
            this.serverAliveIntervalMSec = (int) TimeUnit.MILLISECONDS.convert(interval, units);
        } else {
            this.serverAliveIntervalMSec = SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID;
        }
    }

    public int getServerAliveInterval() {
        return this.serverAliveIntervalMSec;
    }

    /**
     * Any negative count is stored as the -1 marker.
     */
    public void setServerAliveCountMax(int count) {
        if (count >= 0) {
            this.serverAliveCountMax = count;
        } else {
            this.serverAliveCountMax = SSHCLIENT_SERVER_ALIVE_COUNT_INVALID;
        }
    }

    public int getServerAliveCountMax() {
        return this.serverAliveCountMax;
    }

    public int getUserConnectionLimit() {
        return userConnectionLimit;
    }

    public void setUserConnectionLimit(int userConnectionLimit) {
        this.userConnectionLimit = userConnectionLimit;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Zero is accepted; only negative values are rejected.
     */
    public void setConnectTimeout(int connectTimeout) {
        if (connectTimeout < 0) {
            throw new IllegalArgumentException("SSH connect timeout < 0");
        }
        this.connectTimeout = connectTimeout;
    }

    /**
     * Returns SSH conn if one already existed or the shared client from getSshClientInstance()
     *
     * @param conn The pooled conn
     */
    protected SshClient getConnection(SSHWrappedConnection conn) {
        // Pooled wrappers bring their own client; anything else, including null, falls back to the
        // shared client.
        SshClient ssh = null;
        //Fetch SSH connection from pooled connection if one already existed
        if (conn instanceof SSHConnectionPool.SSHWrappedConnectionImpl) {
            ssh = ((SSHConnectionPool.SSHWrappedConnectionImpl) conn).getConnection();
        }
        //Otherwise use the shared client instance
        else {
            ssh = getSshClientInstance();
        }

        return ssh;
    }

    /**
     * gets SSH Session from SSH connection (already created thru connection pool or actual creation happens here).
     * Public key based and password based acceptable.
     *
     * @param ssh The SSH client
     * @throws SSHException if connection fails
     * @throws IOException
     */
    protected ClientSession getSSHSession(SshClient ssh) throws SSHException, IOException {
        // Credentials are checked before any network work, so a missing or invalid credential
        // fails without opening a connection.
        if (sshCreds == null) {
            throw new IllegalStateException("SSHCredentials are null");
        }
        if (!sshCreds.valid()) {
            throw new SSHException(8, "Invalid credentials");
        }

        ClientSession sshSession = null;

        // The host alias and the real host name are both set to the machine name, and the user
        // comes from the credential.
        HostConfigEntry hostConfig = new HostConfigEntry();

        hostConfig.setHost(sshConnectionParams.getMachineName());
        hostConfig.setUsername(sshCreds.getUsername());
        hostConfig.setHostName(sshConnectionParams.getMachineName());
        hostConfig.setPort(sshConnectionParams.getSshdPort());
        // A proxy is used as an SSH jump host, written as [user@]host:port, for example
        // admin@gw:22. The proxy type and password are not used here.
        if (proxyType != null) {
            String jumpProxy = (proxyUser != null ? proxyUser + "@" : "") + proxyHost + ":" + proxyPort;
            hostConfig.setProxyJump(jumpProxy);
        }

        try {
            ConnectFuture connectFuture = ssh.connect(hostConfig);

            // Verification blocks until connect completes or the timeout passes; a timeout of 0
            // goes to the timed overload as is.
            if(getConnectTimeout() != null) {
                connectFuture.verify(getConnectTimeout(), new CancelOption[0]);
            } else {
                connectFuture.verify(new CancelOption[0]);
            }

            sshSession = (ClientSession) connectFuture.getSession();
        } catch (IOException exception) {
            String msg = exception.getMessage();
            String cause = (exception.getCause() == null) ? null : exception.getCause().toString();
            // A session closed during connect is reported as "Auth fail", the original exception
            // kept as its cause, whether the text is in the message or the cause.
            if (!StringUtils.isEmpty(msg) && msg.equalsIgnoreCase("Session is being closed") ||
                    !StringUtils.isEmpty(cause) && cause.toLowerCase().contains("session is being closed")){
                //report a closed session as an authentication failure
                throw new IOException("Auth fail", exception);
            }

            throw exception;
        }

        // setting immediate key exchange init property
        boolean sendImmediateKexInit = SSHCLIENT_SEND_IMMEDIATE_KEXINIT_PROPERTY.get().booleanValue();
        SshdUtils.setSendImmediateKexInit(sshSession, sendImmediateKexInit);
        if (logger.isDebugEnabled()) {
            logger.debug("SSHConnection: SendImmediateKexInit property=" + sendImmediateKexInit);
            logger.debug("SSHConnection: SshClient SendImmediateKexInit=" + SshdUtils.getSendImmediateKexInit(sshSession));
        }

        // setting kex algorithms
        String kexAlgs = null;
        // Setting a blank property to null or whitespace leaves the session's default key exchange
        // list in place.
        if (SSHCLIENT_KEX_PROPERTY.get() != null) {
            kexAlgs = SSHCLIENT_KEX_PROPERTY.get().trim();
            if (!kexAlgs.isEmpty()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("SSHConnection: Setting KexAlgorithm=" + kexAlgs);
                }
                SshdUtils.setKexAlgorithms(sshSession, kexAlgs);
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("SSHConnection: KexAlgorithms property=" + kexAlgs);
            logger.debug("SSHConnection: SshClient kex=" + SshdUtils.getKexAlgorithms(sshSession));
        }

        //setting SignatureAlgorithms
        String signatureAlgs = null;
        // As with key exchange, a blank or unset value keeps the default signature algorithms.
        if (SSHCLIENT_SIGNATURE_PROPERTY.get() != null) {
            signatureAlgs = SSHCLIENT_SIGNATURE_PROPERTY.get().trim();
            if (!signatureAlgs.isEmpty()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("SSHConnection: Setting SignatureAlgorithm=" + signatureAlgs);
                }
                SshdUtils.setSignatureAlgorithms(sshSession, signatureAlgs);
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("SSHConnection: SignatureAlgorithms property=" + signatureAlgs);
            logger.debug("SSHConnection: SshClient signature=" + SshdUtils.getSignatureAlgorithms(sshSession));
        }

        // Keepalive is set only when an interval was given; the max count is not applied here.
        if (getServerAliveInterval() != SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID) {
            logger.info(String.format("SSHProcessBuilder: Setting ServerAliveInterval=%d ms",
                    getServerAliveInterval()));
            SshdUtils.setServerAliveInterval(sshSession, getServerAliveInterval());
        }

        try {
        // public key based SSH authenticator
        if (sshCreds instanceof SSHKeysCredential) {
            SSHKeysCredential cred = (SSHKeysCredential) sshCreds;
            // PEM parsing uses both the private and public key. The default OpenSSH parsing reads
            // the private key only and may yield several pairs, each added as an identity.
            if (USE_PEM_FORMAT_KEY_PARSING_PROPERTY.get().booleanValue()) {
                sshSession.addPublicKeyIdentity(SshdUtils.genKeyPair(cred.getPrivateKey(),
                        cred.getPublicKey()));
            } else {
                Collection<KeyPair> keyPairs = SshdUtils.genOpenSSHKeyPair(cred.getPrivateKey());
                for (KeyPair pair : keyPairs) {
                    sshSession.addPublicKeyIdentity(pair);
                }
            }
        }
        // password based SSH authenticator
        else if (sshCreds instanceof SSHPasswordCredential) {
            SSHPasswordCredential cred = (SSHPasswordCredential) sshCreds;
            sshSession.addPasswordIdentity(cred.getPassword());
        } else {
            // Only key and password credentials are supported; any other credential type fails
            // after the session is already open, and the session is closed.
            throw new SSHException(8, "Credential not supported");
        }
        } catch (Throwable t) {
            sshSession.close(true);
            throw t;
        }

        if (preferredAuthentications != null) {
            if (logger.isDebugEnabled()) {
                logger.debug(String.format("SSHProcessBuilder: Setting %s=%s", SSHCLIENT_PREFERRED_AUTHENTICATIONS,
                        preferredAuthentications));
            }
            SshdUtils.setPreferredAuthentications(sshSession, preferredAuthentications);
        }

        return sshSession;
    }

    /**
     * Authenticates to the ssh session obtained from getSSHSession()
     *
     * @param ssh
     * @throws SSHException if Authentication fails.
     * @throws IOException
     */
    protected ClientSession applySSHParameters(SshClient ssh)
            throws SSHException, IOException {
        // getSSHSession only registers identities; the server accepts them here, and a rejection
        // is thrown from verify without a wait limit.
        ClientSession sshSession = getSSHSession(ssh);
        try {
            sshSession.auth().verify(new CancelOption[0]);
        } catch (Throwable t) {
            sshSession.close(true);
            throw t;
        }
        return sshSession;
    }

    /**
     * Interface for SSH authentication credentials. This can be either private/public keys or password based credential
     */
    public interface SSHConnectionCredential {
        /**
         * Returns user name for authentication
         *
         * @return user name
         */
        String getUsername();

        /**
         * Setter method for authentication user name
         *
         * @param username user name
         */
        void setUsername(String username);

        /**
         * Returns identity token of an private/public key or password credential
         *
         * @return identity token
         */
        String getSecurityToken();

        /**
         * Verifies whether credential is valid for authentication
         *
         * @return {@code true} if credential is valid, otherwise {false}
         */
        boolean valid();
    }
}
