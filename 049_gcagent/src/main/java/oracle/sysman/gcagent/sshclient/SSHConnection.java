/*
 * Holds the settings for one SSH connection and turns them into an authenticated Apache SSHD
 * ClientSession. The settings are host and port parameters, credentials, preferred authentication
 * methods, an optional jump proxy, a server-alive interval and a connect timeout. getConnection
 * picks the SshClient: the pool's own client for a pooled wrapped connection, otherwise a lazily
 * started client shared by all instances. getSSHSession connects and attaches identities taken
 * from the credentials, then applySSHParameters authenticates. Both methods force-close the
 * session if a step fails, so a caller only receives a fully set-up session. The setters must run
 * before these methods, because the fields are read at connect time.
 */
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
import org.apache.sshd.client.future.AuthFuture;
import org.apache.sshd.client.future.ConnectFuture;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.SshException;
import org.apache.sshd.common.future.CancelOption;

/**
 * Base class for establishing ssh connections
 *
 *
 */
public abstract class SSHConnection
{
  /**
   * A limit of -1 means the user connection limit is unbounded; the constructor uses it as the
   * default.
   */
  private static final int USER_RESOURCE_NO_LIMIT                                     = -1;

  private static final Logger logger                                                  = LoggerFactory.getLogger(SSHConnection.class);
  /**
   * Used only to name the setting in the debug message logged when preferred authentications are
   * applied.
   */
  private static final String SSHCLIENT_PREFERRED_AUTHENTICATIONS                     = "PreferredAuthentications";                                                                                                    // Key
                                                                                                                                                                                                               // for
                                                                                                                                                                                                               // preferred
                                                                                                                                                                                                               // Authentication


  public static final int    SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID                  = -1;                                                                                                                            // Invalid
                                                                                                                                                                                                               // SSHClient
                                                                                                                                                                                                               // Server
                                                                                                                                                                                                               // Alive
                                                                                                                                                                                                               // interval

  public static final int    SSHCLIENT_SERVER_ALIVE_COUNT_INVALID                     = -1;                                                                                                                            // Invalid
                                                                                                                                                                                                               // SSHClient
                                                                                                                                                                                                               // Server
                                                                                                                                                                                                               // Alive
                                                                                                                                                                                                               // Count

  public static final int    SSHCLIENT_SERVER_ALIVE_INTERVAL_DEFAULT                  = 150;                                                                                                                             // Default
                                                                                                                                                                                                               // SSHClient
                                                                                                                                                                                                               // Server
                                                                                                                                                                                                               // alive
                                                                                                                                                                                                               // interval

  public static final int    SSHCLIENT_SERVER_ALIVE_COUNT_DEFAULT                     = 99999;                                                                                                                         // Default
                                                                                                                                                                                                               // SSHClient
                                                                                                                                                                                                               // Server
                                                                                                                                                                                                               // alive
                                                                                                                                                                                                               // count

  public static final int    DEFAULT_SSHCLIENT_CONNECTION_TIMEOUT                     = 1000 * 30;


  private static final String SSHCLIENT_KEX_ALGORITHMS                                = "kex";                         

  /**
   * When true, key credentials are parsed as a PEM private/public key pair;
   * otherwise the OpenSSH parser is used on the private key
   */
  private static final ConfigProperty<Boolean> USE_PEM_FORMAT_KEY_PARSING_PROPERTY   = Config.newBooleanProperty("_usePEMFormatForKeyParsing", false);



  private SSHConnectionParameters            sshConnectionParams;
  private SSHConnectionCredential            sshCreds;
  private String                             preferredAuthentications;
  private int                                userConnectionLimit;
  /**
   * Holds milliseconds after conversion in setServerAliveInterval. While it is -1, getSSHSession
   * applies no server-alive setting to the session.
   */
  private int                                serverAliveIntervalMSec;
  private int                                serverAliveCountMax;

  /**
   * getSSHSession checks only whether proxyType is non-null; if so, it builds a jump-host route
   * from proxyUser, proxyHost and proxyPort.
   */
  private ProxyType			     			 proxyType;
  private String                             proxyHost;
  private int                                proxyPort;
  private String                             proxyUser;
  private String                             proxyPassword;

  /**
   * Milliseconds; the constructor sets 30000. getSSHSession bounds the connect wait by it when it
   * is non-null and waits without a limit when it is null.
   */
  private Integer                            connectTimeout;

  /**
   * Shared by all instances. It is created and started at most once, under the class lock in
   * getSshClientInstance.
   */
  private static SshClient clientInstance = null;

  /**
   * Static synchronized, so concurrent first calls cannot each create and start their own client.
   */
  private static synchronized SshClient getSshClientInstance()
  {
    if (clientInstance == null)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("getSshClientInstance before getDefaultClient");
      }
      clientInstance = SshdUtils.getDefaultClient();
      if (logger.isDebugEnabled())
      {
        logger.debug("getSshClientInstance after getDefaultClient");
      }
      // The client is started before it is handed out for connects; the pool's timeout settings
      // are then applied once to the started client.
      clientInstance.start();
      if (logger.isDebugEnabled())
      {
        logger.debug("getSshClientInstance after start");
      }
      SSHConnectionPool.setTimeouts(clientInstance);
    }

    return clientInstance;
  }

  /**
   * sshCreds starts as null, so getSSHSession throws IllegalStateException until setSSHCredentials
   * is called.
   */
  public SSHConnection()
  {
    setUserConnectionLimit(USER_RESOURCE_NO_LIMIT);
    sshConnectionParams = new SSHConnectionParameters();
    sshCreds = null;
    preferredAuthentications = null;
    serverAliveIntervalMSec = SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID;
    serverAliveCountMax = SSHCLIENT_SERVER_ALIVE_COUNT_INVALID;
    connectTimeout = DEFAULT_SSHCLIENT_CONNECTION_TIMEOUT;
  }

  /**
   * Set the connection parameters for the SSH connection
   *
   * @param connectParams The connection parameters of the SSH connection
   */
  public void setConnectionParameters(final SSHConnectionParameters connectParams)
  {
    sshConnectionParams=connectParams;
  }

  /**
   * Get the connection parameters for the SSH connection
   *
   * @return The connection parameter for the SSH connection
   */
  public SSHConnectionParameters getConnectionParameters()
  {
    return (sshConnectionParams);
  }

  /**
   * SSHCredentials to connect to Machine
   *
   * @param sshCreds Credentials to connect to Machine
   */
  public void setSSHCredentials(final SSHConnectionCredential sshCreds)
  {
    this.sshCreds = sshCreds;
  }

  /**
   * Get SSHCredentials to connect to Machine
   */
  public SSHConnectionCredential getSSHCredential()
  {
    return sshCreds;
  }

  /**
   * Use PreferredAuthentications while connecting to the machine
   *
   * @param authentications Preferred authentication methods
   */
  public void usePreferredAuthentications(final String authentications)
  {
    // A null or empty string clears the preference, and getSSHSession then leaves the session's
    // authentication order untouched.
    if (!StringUtils.isEmpty(authentications))
    {
      preferredAuthentications = authentications;
    }
    else {
      preferredAuthentications = null;
    }
  }

  /**
   * Set Proxy settings to SSHD server
   *
   * @param type      The proxy type
   * @param proxyHost The proxy host
   * @param proxyPort The proxy port
   */
  public void setProxySettings(final ProxyType type, final String proxyHost, final int proxyPort)
  {
    setProxySettings(type, proxyHost, proxyPort, null, null);
  }
  
  /**
   * Set Proxy settings to SSHD server
   *
   * @param type             The proxy type
   * @param proxyHost        The proxy host
   * @param proxyPort        The proxy port
   * @param proxyUser        The proxy user to connect to Proxy Machine
   * @param proxyPassword    Password of the Proxy user
   */
  public void setProxySettings(final ProxyType type, final String proxyHost, final int proxyPort,
                               final String proxyUser, final String proxyPassword)
  {
    // All validation runs before any field is assigned, so a rejected call leaves the earlier
    // proxy settings in place.
    GeneralUtils.checkNullArg(type, "Null proxy type");
    StringUtils.checkEmpty(proxyHost, "proxyHost");
    if (proxyPort <= 0)
    {
      throw new IllegalArgumentException("proxyPort must be positivie (not " + proxyPort + ")");
    }

    this.proxyType =type ;
    this.proxyHost = proxyHost;
    this.proxyPort = proxyPort;
    this.proxyUser = proxyUser;
    this.proxyPassword = proxyPassword;
  }

  /**
   *
   * @param interval Alive interval, expressed in the given units
   * @param units    Units of the interval
   */
  public void setServerAliveInterval(final int interval, final TimeUnit units)
  {
    // Example: an interval of 150 with TimeUnit.SECONDS is stored as 150000 ms. Zero is kept and
    // later applied as 0, while any negative value resets the field to -1, which turns the setting
    // off.
    if (interval >= 0) {
      serverAliveIntervalMSec = (int) TimeUnit.MILLISECONDS.convert(interval, units);
    }
    else {
      serverAliveIntervalMSec = SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID;
    }
  }

  /**
   * Get Server Alive interval for SSHConnections
   *
   * @return interval in milliseconds
   */
  public int getServerAliveInterval()
  {
    return serverAliveIntervalMSec;
  }

  /**
   * Set Server Alive count for SSHConnections
   *
   * @param count
   */
  public void setServerAliveCountMax(final int count)
  {
    // Negative counts are normalised to -1; zero and positive counts are stored as given.
    if (count >= 0) {
      serverAliveCountMax = count;
    }
    else {
      serverAliveCountMax = SSHCLIENT_SERVER_ALIVE_COUNT_INVALID;
    }
  }

  /**
   * Get server alive count for SSHConnections
   *
   * @return count
   */
  public int getServerAliveCountMax()
  {
    return serverAliveCountMax;
  }

  // SSHClient Connection Limit of -1 implies that there is no limit for execute
  public int getUserConnectionLimit()
  {
    return (userConnectionLimit);
  }

  public void setUserConnectionLimit(final int userConnectionLimit)
  {
    this.userConnectionLimit = userConnectionLimit;
  }

  public Integer getConnectTimeout()
  {
    return connectTimeout;
  }

  /**
   * Set connection timeout
   *
   * @param connectTimeout
   */
  public void setConnectTimeout(final int connectTimeout)
  {
    // Zero is accepted; a negative value is rejected before the field is changed.
    if (connectTimeout < 0)
    {
      throw new IllegalArgumentException("SSH connect timeout < 0");
    }

    this.connectTimeout = connectTimeout;
  }

  /**
   * Only the pool's wrapped implementation carries its own SshClient. Any other wrapper, and null
   * (instanceof is false for null), falls back to the shared static client.
   */
  protected SshClient getConnection(final SSHWrappedConnection conn)
  {
    SshClient ssh = null;

    if (conn instanceof SSHConnectionPool.SSHWrappedConnectionImpl)
    {
      ssh = ((SSHConnectionPool.SSHWrappedConnectionImpl) conn).getConnection();
    }
    else
    {
      ssh = getSshClientInstance();
    }

    return ssh;
  }
  
  protected  ClientSession getSSHSession(final SshClient ssh) throws SSHException,IOException
  {
    // Credentials are checked before any network work. Missing credentials raise
    // IllegalStateException; invalid ones raise SSHException code 8, the same code used below for
    // an unsupported credential type.
    if (sshCreds == null)
    {
      throw new IllegalStateException("SSHCredentials are null");
    } else if (!sshCreds.valid()) {
      throw new SSHException(8, "Invalid credentials");
    }

    ClientSession sshSession = null;
    // Host and HostName are both set to the machine name, so the entry resolves straight to that
    // machine with the given user and port.
    final HostConfigEntry hostConfig = new HostConfigEntry();
    hostConfig.setHost(sshConnectionParams.getMachineName());
    hostConfig.setUsername(sshCreds.getUsername());
    hostConfig.setHostName(sshConnectionParams.getMachineName());
    hostConfig.setPort(sshConnectionParams.getSshdPort());

    if (proxyType != null)
    {
       // The user part of a jump host is optional
       String jumpProxy = (StringUtils.isEmpty(proxyUser) ? "" : proxyUser + "@") + proxyHost + ":" + proxyPort;
       // Example: proxy user "u", host "h" and port 8080 give "u@h:8080"; with an empty or null
       // user the route is "h:8080".
       hostConfig.setProxyJump(jumpProxy);
    }
    
    // These SshdUtils settings are applied to the SshClient passed in, not to the session, and
    // they run before the connect.
    SshdUtils.setSendImmediateKexInit(ssh);
    SshdUtils.setKexAlgorithms(ssh);
    SshdUtils.setSignatureAlgorithms(ssh);


    try
    {
      // An empty CancelOption array means verify is given no cancel options.
      final CancelOption[] CancellOpt = new CancelOption[0];
      final ConnectFuture connectFuture = ssh.connect(hostConfig);
      // With a timeout set, the connect waits at most that many milliseconds; otherwise verify
      // waits until the future completes.
      if(getConnectTimeout() != null) {
        connectFuture.verify(getConnectTimeout(), CancellOpt);
      } else {
        connectFuture.verify(CancellOpt);
      }
      sshSession = connectFuture.getSession();
    }
    catch (final SshException e)
    {
      // SSHD's SshException extends IOException, so it must be caught before the IOException
      // clause below. Here it becomes SSHException code 9, naming the target machine.
      throw new SSHException(9, "SSH failed to connect to "+sshConnectionParams.getMachineName(), e);
    }
    catch (IOException exception)
    {
      String msg = exception.getMessage();
      String cause = exception.getCause() == null ? null : exception.getCause().toString();
      // A message equal to "Session is being closed" (ignoring case), or a cause whose text
      // contains that phrase, is reported as IOException "Auth fail" with the original attached.
      // Any other IOException is rethrown unchanged.
      if (!StringUtils.isEmpty(msg) && msg.equalsIgnoreCase("Session is being closed") ||
          !StringUtils.isEmpty(cause) && cause.toLowerCase().contains("session is being closed"))
      {
        throw new IOException("Auth fail", exception);
      } else {
        throw exception;
      }
    }

    // The flag is set only after every step succeeds. If any identity or option step throws, the
    // finally block force-closes the connected session instead of leaving it open.
    boolean configured = false;
    try
    {
    // see if we need to configure the ServerAlive properties (default keep alive)
    if (getServerAliveInterval() != SSHCLIENT_SERVER_ALIVE_INTERVAL_INVALID)
    {
      logger.info(String.format("SSHProcessBuilder: Setting ServerAliveInterval=%d ms", getServerAliveInterval()));
      SshdUtils.setServerAliveInterval(sshSession, getServerAliveInterval());
    }
    if(sshCreds instanceof SSHKeysCredential)
    {
      final SSHKeysCredential cred = (SSHKeysCredential) sshCreds;
      // With the PEM switch on, one key pair is built from the private and public keys together.
      // Otherwise the OpenSSH parser derives key pairs from the private key alone, and each pair
      // found is added as an identity.
      if(USE_PEM_FORMAT_KEY_PARSING_PROPERTY.get())
      {
        sshSession.addPublicKeyIdentity(SshdUtils.genKeyPair(cred.getPrivateKey(), cred.getPublicKey()));
      } else {
        final Collection<KeyPair> keyPairs = SshdUtils.genOpenSSHKeyPair(cred.getPrivateKey());
        for (final KeyPair pair : keyPairs) {
          sshSession.addPublicKeyIdentity(pair);
        }
      }
    }
    else if (sshCreds instanceof SSHPasswordCredential)
    {
      final SSHPasswordCredential cred = (SSHPasswordCredential) sshCreds;
      sshSession.addPasswordIdentity(cred.getPassword());
    }
    else
    {
      // Any credential class other than key or password fails here with code 8, and the finally
      // block closes the session.
      throw new SSHException(8, "Credential not supported");
    }
    if (preferredAuthentications != null)
    {
      if (logger.isDebugEnabled())
      {
        logger.debug(String.format("SSHProcessBuilder: Setting %s=%s", SSHCLIENT_PREFERRED_AUTHENTICATIONS, preferredAuthentications));
      }
      // Reached only when a non-empty preference string was set through
      // usePreferredAuthentications.
      SshdUtils.setPreferredAuthentications(sshSession, preferredAuthentications);
    }
    configured = true;
    }
    finally
    {
      if (!configured)
      {
        sshSession.close(true);
      }
    }

    return sshSession;
  }

  /**
   * Opens a session with the configured parameters and authenticates it
   *
   * @param ssh
   */
  protected ClientSession applySSHParameters(final SshClient ssh) throws SSHException,IOException
  {
    // getSSHSession has already closed the session on its own failures, so the block below only
    // has to cover the authentication step.
    final ClientSession sshSession=getSSHSession(ssh);
    boolean authenticated = false;
    try
    {
    final AuthFuture authFuture = sshSession.auth();
    final CancelOption[] CancellOpt = new CancelOption[0];
    // Waits with no timeout until authentication settles; a failure throws. The finally block then
    // force-closes the session, and the exception still reaches the caller.
    authFuture.verify(CancellOpt);
    authenticated = true;
    }
    finally
    {
      if (!authenticated)
      {
        sshSession.close(true);
      }
    }
    return (sshSession);
  }

  /**
   * Interface for descibing the credentials
   */
  public static interface SSHConnectionCredential
  {
    public String getUsername();

    public void setUsername(String userName);

    public String getSecurityToken();

    /**
     * getSSHSession calls this before connecting; false produces SSHException code 8.
     */
    public boolean valid();

  }


}
