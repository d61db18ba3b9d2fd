package oracle.sysman.gcagent.comm.oms.ssh;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHKeysAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMVersion;
import oracle.sysman.emSDK.agent.client.config.ProxyInfo;
import oracle.sysman.emSDK.agent.client.config.TMClientAgentMetadata;
import oracle.sysman.emSDK.agent.client.config.TMClientSSHExecutor;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.comm.PingHealth;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.agent.comm.exception.ConnectException;
import oracle.sysman.emSDK.agent.comm.exception.DisconnectedException;
import oracle.sysman.emSDK.agent.comm.exception.KeyMismatchException;
import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.comm.ProtocolException;
import oracle.sysman.gcagent.comm.TMEnvelope;
import oracle.sysman.gcagent.comm.TMMessage;
import oracle.sysman.gcagent.comm.protocol.ProtocolClient;
import oracle.sysman.gcagent.comm.oms.TMClientTerminus;
import oracle.sysman.gcagent.comm.oms.TMRequestContext;
import oracle.sysman.gcagent.comm.oms.http.HTTPClientTerminus;
import oracle.sysman.gcagent.comm.oms.http.TMClientConnectionManager;
import oracle.sysman.gcagent.comm.protocol.AgentPingProtocol;
import oracle.sysman.gcagent.comm.streams.GenericPacketSink;
import oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket;
import oracle.sysman.gcagent.comm.streams.MuxPacketSource;
import oracle.sysman.gcagent.comm.streams.PacketSink;
import oracle.sysman.gcagent.comm.streams.PacketSource;
import oracle.sysman.gcagent.comm.streams.TMDispatchControlPacket;
import oracle.sysman.gcagent.comm.streams.TMDispatchEnvelopePacket;
import oracle.sysman.gcagent.common.HardcodedMessage;
import oracle.sysman.gcagent.common.SingleUse;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.comm.ProtocolHeader;
import oracle.sysman.gcagent.common.streams.StreamUtils;
import oracle.sysman.gcagent.cxl.TMExchangeExceptionMessage;
import oracle.sysman.gcagent.cxl.TMRequestEnvelope;
import oracle.sysman.gcagent.cxl.TMResponseEnvelope;
import oracle.sysman.gcagent.cxl.streams.TMRequestEnvelopePacket;
import oracle.sysman.gcagent.cxl.streams.TMResponseEnvelopePacket;
import oracle.sysman.gcagent.oms.SingleUseExecutionName;
import oracle.sysman.gcagent.oms.TMRemoteClient;
import oracle.sysman.gcagent.sshclient.ProxyType;
import oracle.sysman.gcagent.sshclient.SSHConnectionParameters;
import oracle.sysman.gcagent.sshclient.SSHException;
import oracle.sysman.gcagent.sshclient.SSHKeysCredential;
import oracle.sysman.gcagent.sshclient.SSHPasswordCredential;
import oracle.sysman.gcagent.sshclient.SSHProcess;
import oracle.sysman.gcagent.sshclient.SSHProcessBuilder;

/**
 * Implements the TMClientTerminus interface over an SSH connection to the agent's dispatch process
 */
public class SSHClientTerminus implements TMClientTerminus
{
  /** use multiplexed sshdispatch process */
  private static final ConfigProperty<Boolean> IS_MULTIPLEXED = Config.newBooleanProperty("SSHClientTerminus.isMultiplexed", false);
  
  /** packet queue size for multiplexed dispatches */
  private static final ConfigProperty<Integer> PACKET_QUEUE_SIZE = Config.newIntProperty("SSHClientTerminus.multiplexQueueSize", 100);

  /** send a keepalive packet to the server if no data has been sent by the client
   * for this long in seconds */
  private static final int DEFAULT_SSH_SERVER_ALIVE_INTERVAL = 30;
  private static final ConfigProperty<Integer> SSH_SERVER_ALIVE_INTERVAL =
    Config.newIntProperty("SSHClientTerminus.sshServerAliveInterval", DEFAULT_SSH_SERVER_ALIVE_INTERVAL);

  /** close connection if it attempts to send the set number of keepalive packets
   * without receiving a response */
  private static final int DEFAULT_SSH_SERVER_ALIVE_MAX_COUNT = 3;
  private static final ConfigProperty<Integer> SSH_SERVER_ALIVE_MAX_COUNT =
    Config.newIntProperty("SSHClientTerminus.sshServerAliveMaxCount", DEFAULT_SSH_SERVER_ALIVE_MAX_COUNT);

  /** The preferred authentication methods for the ssh session */
  private static final ConfigProperty<String> SSH_PREFERRED_AUTHENTICATIONS =
          Config.newStringProperty("SSHClientTerminus.PreferredAuthentications", "publickey,password");

  /** The connection timeout time for ssh session, in seconds */
  private static final int DEFAULT_SSH_CONNECTION_TIMEOUT = 30;
  private static final ConfigProperty<Integer> SSH_CONNECTION_TIMEOUT =
          Config.newIntProperty("SSHClientTerminus.sshConnectionTimeout", DEFAULT_SSH_CONNECTION_TIMEOUT);

  static {
    // The seed generator is shared with the HTTP terminus, so execution id seeds stay distinct
    // across both transports inside one JVM.
    if (TMClientConnectionManager.getInstance().getSeedGenerator() == null) {
      TMClientConnectionManager.getInstance().setSeedGenerator(
        HTTPClientTerminus.ExecutionIdSeedGenerator.getInstance());
    }
  }

  private final String m_agentURL;
  private final String m_agentStateDir;
  private final SSHConnectionParameters m_sshCxnParams;
  private final SSHProcessBuilder.SSHCredential m_sshCredential;
  private SSHProcess m_sshProc;
  private PacketSink m_packetSink;
  private PacketSource m_packetSource;
  private PacketOutputStream m_packetOutputStream;
  private InputStream m_inputStream;
  private long m_executionIdSeed;
  private long m_executionId;
  private short m_executions = 0;
  private Object m_executionName;
  private boolean m_abortable = true;
  private String m_lastPingCompletionTime;
  private String m_agentVersion;
  private TimeZone m_agentTimeZone;
  private String m_protocolVersion;
  private TMSSHAuthScheme m_authScheme;
  // The completion time of the last request contained in the envelope
  private Date m_lastRequestCompletionTime;
  /** max time to wait for packet reads */
  private Integer m_readTimeout;
  /** max time to wait for the connection */
  private Integer m_connectTimeout;
  /** if the connection is alive */
  private AtomicBoolean isConnectionAlive;
  /** agent's OS type */
 private String m_agentOSName;
  /** map used to hold multiplexed connections */
  private static ConcurrentHashMap<String, MuxConnectionHandler> m_connections = new ConcurrentHashMap<String, MuxConnectionHandler>();

  private boolean m_isMultiplexedConnection = false;
  private MuxConnectionHandler m_connectionHandler;

  /** the max number of requests per seed */
  private static final short REQUESTS_PER_SEED = 1000;

  private static final Logger s_log = LoggerFactory.getLogger(SSHClientTerminus.class);

  private static final String LC_LOG_PREFIX = "SSHClientTerminus.lifecycle::";

  private static final String METHOD     = "METHOD";
  private static final String GET        = "GET";
  private static final String GET_HEALTH = "GET_HEALTH";
  private static final String POST       = "POST";
  private static final String DISCONNECT = "DISCONNECT";
  private static final String STREAM = "STREAM";
  private static final String AGENT_KEY = "AGENT_KEY";

  /**
   * Create a client terminus for use in pushing or submitting requests to an agent over SSH
   * @param agentURL The URL used to address the agent
   * @param agentStateDir the agent's state directory on the destination host
   * @param sshAuthScheme The SSH Authentication scheme
   * @param isMultiplexedConnection not consulted; multiplexing is decided by the
   *                                SSHClientTerminus.isMultiplexed setting
   */
  public SSHClientTerminus(String agentURL, String agentStateDir, TMSSHAuthScheme sshAuthScheme, boolean isMultiplexedConnection)
  {
    m_agentURL = agentURL;
    m_agentStateDir = agentStateDir;
    m_authScheme = sshAuthScheme;

    /* Sanity Check */
    if (m_agentURL == null) {
      throw new IllegalArgumentException("Agent URL is null");
    }
    if (m_agentStateDir == null) {
      throw new IllegalStateException("Agent State Directory is null");
    }
    if (sshAuthScheme == null) {
      throw new IllegalArgumentException("SSH Auth Scheme is null");
    }

    /* Parse SSH Auth Scheme */
    TMSSHHostInfo sshHostInfo = sshAuthScheme.getSshHostInfo();
    if (sshHostInfo == null) {
      throw new IllegalArgumentException("SSH Host Info is null");
    }

    /* Set up the ssh connection params and credentials */
    m_sshCxnParams = new SSHConnectionParameters();
    m_sshCxnParams.setMachineName(sshHostInfo.getHostname());
    if (sshHostInfo.getPort() > 0) {
      m_sshCxnParams.setSshdPort(sshHostInfo.getPort());
    }
    if (sshAuthScheme instanceof TMSSHPasswordAuthScheme) {
      SSHPasswordCredential creds = new SSHPasswordCredential();
      creds.setUsername((((TMSSHPasswordAuthScheme)sshAuthScheme).getUsername()));
      creds.setPassword(((TMSSHPasswordAuthScheme)sshAuthScheme).getPassword());
      m_sshCredential = creds;
    }
    else if (sshAuthScheme instanceof TMSSHKeysAuthScheme) {
      SSHKeysCredential creds = new SSHKeysCredential();
      creds.setUsername((((TMSSHKeysAuthScheme)sshAuthScheme).getUsername()));
      creds.setPublicKey(((TMSSHKeysAuthScheme)sshAuthScheme).getPublicKey());
      creds.setPrivateKey(((TMSSHKeysAuthScheme)sshAuthScheme).getPrivateKey());
      m_sshCredential = creds;
    }
    else {
      throw new IllegalArgumentException("SSH Credentials are neither key based or password based");
    }

    /* Get the agent's OS from agent metadata */
    TMClientAgentMetadata agentMetadata = TMClientManager.getInstance().getAgentMetadata();
    if (agentMetadata == null) {
      throw new IllegalStateException("TMClientManager.getAgentMetadata() == null");
    }

    m_agentOSName = agentMetadata.getAgentOSName(agentURL);
    // An empty OS name falls back to Linux, which affects the emctl path that is built for the
    // remote command.
    if (StringUtils.isEmpty(m_agentOSName)) {
      s_log.warn(String.format("Missing OS property for agent %s - Defaulting to Linux", m_agentURL));
      m_agentOSName = "Linux";
    }

    // Multiplexing is taken from the configuration setting only; the constructor argument does not
    // change it.
    m_isMultiplexedConnection = IS_MULTIPLEXED.get();
    if ( m_isMultiplexedConnection ){
      // In multiplexed mode the handler is shared by every terminus for this agent URL, so later
      // settings such as the connect timeout apply to all of them.
      m_connectionHandler = getConnectionHandler(m_agentURL, m_sshCxnParams, m_sshCredential, m_agentStateDir, m_agentOSName);
    }

    Integer timeout = SSH_CONNECTION_TIMEOUT.get();
    if (timeout != null) {
      if (s_log.isDebugEnabled()) {
        s_log.debug(String.format("Setting ssh connection timeout of %d seconds for ssh session to host %s", timeout, m_sshCxnParams.getMachineName()));
      }
      // The setting is in seconds while terminus timeouts are in milliseconds, for example 30 s
      // becomes 30000 ms.
      setConnectTimeout((int) TimeUnit.MILLISECONDS.convert(timeout, TimeUnit.SECONDS));
    }
  }

  public SSHClientTerminus(String agentURL, String agentStateDir, TMSSHAuthScheme sshAuthScheme)
  {
    this(agentURL, agentStateDir, sshAuthScheme, false);
  }

  /** get an existing connection, or create a new one and return */
  private static synchronized MuxConnectionHandler getConnectionHandler(String agentUrl, SSHConnectionParameters sshCxnParams,
                         SSHProcessBuilder.SSHCredential sshCredential, String agentStateDir, String agentOSName)
  {
    // Checking and then putting are done under the class lock, so two threads cannot create two
    // handlers for one URL. Once an entry exists it is never removed, and later callers get the
    // existing handler even when their parameters differ.
    if (!m_connections.containsKey(agentUrl)) {
      MuxConnectionHandler muxConnection = new MuxConnectionHandler(sshCxnParams, sshCredential, agentStateDir, agentOSName);
      m_connections.put(agentUrl, muxConnection);
    }
    return m_connections.get(agentUrl);
  }

  @Override
  public oracle.sysman.emSDK.agent.comm.TMClientTerminus clone ()
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug(String.format("%scloning terminus %s", LC_LOG_PREFIX, this));
    }
    // clone the connection to the agent
    SSHClientTerminus clone = new SSHClientTerminus(getAgentURL(), m_agentStateDir, m_authScheme, m_isMultiplexedConnection);
    // Copies the execution counters so the clone continues the same id sequence; the clone gets a
    // new seed once it connects.
    clone.m_executionId = this.m_executionId;
    clone.m_executions = this.m_executions;
    clone.m_executionName = this.m_executionName;
    // The clone connects only if this terminus is connected. A connect failure is logged, not
    // thrown, so the returned clone may be disconnected.
    if (isConnected()) {
      try {
        clone.connect();
      }
      catch (TMCommException tmcx) {
        s_log.info("unable to establish new connection for clone: " + tmcx);
      }
    }

    return clone;
  }

  /**
   * Get the Agent URL of the endpoint, can *not* be null
   * @return The agent's URL (as a String)
   */
  public String getAgentURL ()
  {
    return m_agentURL;
  }

  /**
   * Connect the communication terminus to the agent
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException handle connection problems
   */
  public void connect () throws TMCommException
  {
    // Reuse the existing agentKey information and ssh process if a connection exists
    if (isConnected()) {
      if (s_log.isDebugEnabled()) {
        s_log.debug("Reusing existing ssh process for stream " + m_executionIdSeed);
      }
      return;
    }

    try {
      attemptConnect();
    } catch (KeyMismatchException kme) {
      // A key mismatch is resolved once, then connect is retried a single time; a second mismatch
      // propagates to the caller.
      String agentId = kme.getAgentId();
      if (StringUtils.isEmpty(agentId)) {
        agentId = getAgentURL();
      }
      HTTPClientTerminus.resolveKeyMismatch(agentId, kme);

      // attempt the connect again
      attemptConnect();
    }
  }

  private void attemptConnect () throws TMCommException
  {
    // Each connect attempt gets a new seed, which becomes the stream id and the base for execution
    // ids.
    m_executionIdSeed = TMClientConnectionManager.getInstance().getSeedGenerator().next();
    if (s_log.isDebugEnabled()) {
      s_log.debug(String.format("%sterminus %s has been assigned Id: %d", LC_LOG_PREFIX, this, m_executionIdSeed));
    }

    if (m_isMultiplexedConnection){
      m_sshProc = m_connectionHandler.getConnection(m_executionIdSeed);
    } else {
      // A new liveness flag per process, so the tracking thread of a previous process cannot
      // change the state of this one.
      isConnectionAlive = new AtomicBoolean(false);
      /** create the connection */
      m_sshProc = createSSHConnection(m_sshCxnParams, m_sshCredential, m_agentStateDir, m_connectTimeout, false, isConnectionAlive,
          m_agentOSName);

      /** set the read timeout value if previously specified */
      if ( m_readTimeout != null ){
        setReadTimeout(m_readTimeout);
      }
    }

    // open the stream with a dispatch control packet carrying the stream id
    // (and the agent key on secure connections), then read the status reply
    TMDispatchControlPacket streamNotificationPacket = new TMDispatchControlPacket();

    // construct the header map for notification
    Map<String,String> headerMap = new HashMap<String, String>(2);
    // The stream id must reach the dispatcher before any request, and later requests on this
    // stream are tied to it.
    headerMap.put(STREAM, Long.toString(m_executionIdSeed));

    try
    {
      /** send the notification */
      if (this.isSecure()) {
        String agentKey = null;

        try {
          agentKey = TMClientManager.getInstance().getSecurityContext().getAgentKey(getAgentURL());
        }
        catch (Exception x) {
          // Runtime exceptions are rethrown as they are; checked exceptions are wrapped as a
          // client-side internal error.
          if (x instanceof RuntimeException) {
            throw (RuntimeException)x;
          }
          else {
            throw new TMInternalError(TMInternalError.Tier.CLIENT, "unable to get the agent key", x);
          }
        }

        // A secure connection with no agent key fails as a key mismatch, so connect() runs the key
        // resolution path and retries.
        if (StringUtils.isEmpty(agentKey)) {
          throw new KeyMismatchException();
        }
        headerMap.put(AGENT_KEY, agentKey);
      }
      streamNotificationPacket.setHeaderMap(headerMap);

      // Control packets use id -1 and envelope packets use id 0; the reply is read from the -1
      // channel as well.
      getPacketSource().addPacket((byte) -1, streamNotificationPacket);
      getPacketSource().flush();

      // Read the response packet from the stream
      GenericPacket statusPacket = readNextStatusPacket();
      processDispatchControlPacket(statusPacket);
    }
    catch (IOException ioe) {
      // On any failure the stream state is cleared before rethrowing, so isConnected reports false
      // and the next call reconnects.
      resetConnection();
      throw new CommIOException (
          new HardcodedMessage(
              "Communication failure with dispatch process"), ioe);
    }
    catch(TMCommException tme){
      resetConnection();
      throw tme;
    }
  }

  /** create an ssh connection with the given parameters, set to true if multiplexed and
   * populate the passed in boolean wrapper object */
  private static SSHProcess createSSHConnection(final SSHConnectionParameters sshCxnParams,
                                                SSHProcessBuilder.SSHCredential sshCredential,
                                                String agentStateDir, Integer connectTimeout,
                                                boolean isMultiplexed, final AtomicBoolean isConnectionAlive, String agentOSName)
      throws TMCommException
  {
    /** Construct the client arguments */
    List<String> commandLine = new LinkedList<String>();

    commandLine.add(TMRemoteClient.constructEmctlPath(agentStateDir, agentOSName));
    commandLine.add("dispatch");
    commandLine.add("agent");
    if (isMultiplexed){
        commandLine.add("-multiplexed");
    }

    String baseFileName;
    // Exchange recording is added only when a base file name is configured and the security
    // assessor allows it.
    if (!StringUtils.isEmpty(baseFileName=Config.newStringProperty("exchangeRecording.baseFileName", null).get()) &&
      TMClientManager.getInstance().getSecurityAssessor().allowExchangeRecording()) {
      commandLine.add("-record");
      commandLine.add(baseFileName);
    }

    Map<String, String> environment = new HashMap<String, String>();

    SSHProcessBuilder sshpb = new SSHProcessBuilder(commandLine, environment, false);
    sshpb.setConnectionParameters(sshCxnParams);
    sshpb.setSSHCredentials(sshCredential);

    if (connectTimeout != null) {
      sshpb.setConnectTimeout(connectTimeout);
    }

    int keepAlive = SSH_SERVER_ALIVE_INTERVAL.get();
    // Negative values leave the ssh keepalive setting at its default; zero is passed through
    // unchanged.
    if (keepAlive >= 0) {
      sshpb.setServerAliveInterval(keepAlive, TimeUnit.SECONDS);
      if (s_log.isDebugEnabled()) {
        s_log.debug(String.format("Setting server alive interval of %d seconds for ssh session to host %s",
            keepAlive, sshCxnParams.getMachineName()));
      }
    }
    int serverAliveMaxCount = SSH_SERVER_ALIVE_MAX_COUNT.get();
    if (serverAliveMaxCount >=  0) {
      sshpb.setServerAliveCountMax(serverAliveMaxCount);
      if (s_log.isDebugEnabled()) {
        s_log.debug(String.format("Setting server alive count of %d for ssh session to host %s",
            serverAliveMaxCount, sshCxnParams.getMachineName()));
      }
    }
    // Setting the preferred authentication property
    sshpb.usePreferredAuthentications(SSH_PREFERRED_AUTHENTICATIONS.get());

    TMClientSSHExecutor sshExecutor = TMClientManager.getInstance().getSSHExecutor();
    if (sshExecutor == null) {
      throw new IllegalStateException("SSH Executor = null");
    }

    // A proxy failure is logged and the connection continues without the proxy rather than
    // failing.
    try {
      ProxyInfo proxyInfo = sshExecutor.getProxyInfo();
      if (proxyInfo != null) {
        sshpb.setProxySettings(ProxyType.HTTP, proxyInfo.getHost(), proxyInfo.getPort(),
            proxyInfo.getUser(), proxyInfo.getPassword());
        s_log.info("Applied Proxy Settings for connection to host " + sshCxnParams.getMachineName());
      }
    }
    catch (Exception e) {
      s_log.error("Proxy Setting could not be applied to " + sshCxnParams.getMachineName(), e);
    }

    /**
     * Spawn the process
     */
    try
    {
      final SSHProcess sshProc = sshpb.start();
      final String agentHost = sshCxnParams.getMachineName();
      /**
       * start a thread to track when the sshProcess closes
       * we need to set isConnectionAlive = false when this process closes, so we know not to
       * flush packets into the stream.
       */
      Thread jschConnectionThread = new Thread(new Runnable() {
        @Override
        public void run(){
          int exitCode = -1;
          InputStream errStream = sshProc.getErrorStream();
          try {
            // Blocks until the ssh process exits; an interrupt still marks the connection dead
            // with exit code -1.
            exitCode = sshProc.waitFor();
          } catch(InterruptedException ie){
            s_log.info("Jsch session tracking thread has been interrupted : " + agentHost);
          }
          // Cleared before stderr is read, so an isConnected check cannot see a live connection
          // while the error is being logged.
          isConnectionAlive.set(false);

          // Any non-zero code, including -1 after an interrupt, logs the remote stderr as a
          // connection error.
          if(exitCode != 0){
            String read = null;
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(errStream));
            try {
              while((read = br.readLine()) != null){
                sb.append(read);
              }
              s_log.error("Error while connecting to " + agentHost + " : " + sb.toString());
            } catch(IOException ioe){
              s_log.error("Failed to read jsch error stream for host " + agentHost, ioe);
            }
          }
          sshProc.destroy();
          if (s_log.isDebugEnabled()) {
            s_log.debug("sshd closed to host:" + agentHost + " Exit code:" + exitCode);
          }
        }
      });
      // Set before the tracking thread starts, so a process that exits very quickly is still
      // cleared by that thread afterwards.
      isConnectionAlive.set(true);
      jschConnectionThread.start();

      return sshProc;
    }
    catch (SSHException sshx) {
      throw new ConnectException(new HardcodedMessage(
          "Unable to connect to the agent"), sshx);
    }
    catch(IOException iox){
      throw new CommIOException(new HardcodedMessage("communication with agent host has been disrupted"), iox);
    }
  }

  /**
   * Determine if the communication terminus is connected to the agent
   * @return true if the terminus is connected
   */
  public boolean isConnected()
  {
    // if we haven't been assigned an ID, we won't be connected
    if (m_executionIdSeed <= 0) {
      return false;
    }

    if(m_isMultiplexedConnection){
      boolean connected= m_connectionHandler.isConnected(m_executionIdSeed);
      if ( !connected ) {
        // A dead shared process or a deregistered stream is cleaned up here as a side effect of
        // the check.
        resetConnection();
      }
      return connected;
    } else {
      // there's no process here (just a dead object), not connected
      if(isConnectionAlive == null) {
        return false;
      }

      // perhaps the process has closed
      if(!isConnectionAlive.get()) {
        // be certain to clean-up
        if (m_sshProc != null) {
          resetConnection();
        }
        return false;
      }
    }

    return true;
  }

  /**
   * Determine if the communication terminus is using a secure connection
   * @return true if the connection is secure
   */
  public boolean isSecure ()
  {
    // Secure only means the URL starts with "https", so a secure connect also sends the agent key.
    return getAgentURL().startsWith("https");
  }

  /**
   * Disconnect the connection to the agent
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException handle connection problems
   */

  public void disconnect() throws TMCommException
  {
    if (isConnected()) {
      try {
        // setup new packetSource and packetSink
        m_packetSink = null;
        m_packetSource = null;

        // Notify the dispatcher process
        HashMap<String, String> headerMap = new HashMap<String, String>(1);
        headerMap.put(METHOD, DISCONNECT);
        TMDispatchEnvelopePacket<TMRequestEnvelopePacket> packet = new TMDispatchEnvelopePacket<TMRequestEnvelopePacket>(TMRequestEnvelopePacket.class);
        packet.setHeaderMap(headerMap);

        getPacketSource().addPacket ((byte) 0, packet);

        // Read the response packet from the stream
        GenericPacket disconnectRespPacket = readNextStatusPacket();
        processDispatchControlPacket(disconnectRespPacket);

      } catch (IOException ioe) {
        throw new CommIOException (
            new HardcodedMessage(
                "DISCONNECT request failure"), ioe);
      } finally {
        // The connection is reset even when the disconnect request fails.
        resetConnection();
      } //finally

    }
  }

  private synchronized void resetConnection()
  {
    // In multiplexed mode the stream is deregistered but the shared ssh process stays up for other
    // streams.
    m_packetSource = null;
    m_packetSink = null;
    m_packetOutputStream = null;
    m_inputStream = null;

    if(m_isMultiplexedConnection) {
      m_connectionHandler.removeConnection(m_executionIdSeed);
    } else if (m_sshProc != null) {
      m_sshProc.destroy();
    }
    m_sshProc = null;
    isConnectionAlive = null;
    s_log.info("Connection reset for stream " + m_executionIdSeed);
  }

  private PingHealth pingInternal(boolean reportHealth) throws TMCommException
  {
    // ensure that a connection exists
    if (!isConnected()) {
      connect();
    }
    long start = System.currentTimeMillis();
    try {
      //setup new packetSource and packetSink
      m_packetSink = null;
      m_packetSource = null;

      HashMap<String, String> headerMap = new HashMap<String, String>(1);
      headerMap.put(METHOD, reportHealth ? GET_HEALTH : GET);
      TMDispatchEnvelopePacket<TMRequestEnvelopePacket> packet = new TMDispatchEnvelopePacket<TMRequestEnvelopePacket>(TMRequestEnvelopePacket.class);
      packet.setHeaderMap(headerMap);

      getPacketSource().addPacket((byte) 0, packet);

      //Read the response packet from the stream
      GenericPacket pingRespPacket = readNextStatusPacket();
      processDispatchControlPacket(pingRespPacket);

      // Handle exception if we receive no response packet
      pingRespPacket = getPacketSink().getNextPacket((byte) 0,
          GenericPacket.class);
      if (pingRespPacket == null) {
        throw new DisconnectedException(new HardcodedMessage("Received null " +
            "response packet from ping"));
      } else {
    	  // Reconstruct out of band TMDispatchEnvelopePacket using the response packet payload
          TMDispatchEnvelopePacket<TMResponseEnvelopePacket> envPacket = new TMDispatchEnvelopePacket<TMResponseEnvelopePacket>(TMResponseEnvelopePacket.class);
          envPacket.unmarshal(pingRespPacket.getPayload());
          Map<String, String> pingResponseMap = envPacket.getHeaderMap();

        m_lastPingCompletionTime = pingResponseMap.get(AgentPingProtocol.COMPLETION_TIME_HEADER.getHeaderName());
        String agentVersion = pingResponseMap.get(AgentPingProtocol.SERVER_VERSION_HEADER.getHeaderName());
        if (agentVersion != null) {
          if (m_agentVersion == null) {
            // pick up the initial agent version associated with this terminus
            m_agentVersion = agentVersion;
          }
          else if (!m_agentVersion.equals(agentVersion)) {
            s_log.info("the agent version has changed from " + m_agentVersion + " to " + agentVersion);
            m_agentVersion = agentVersion;
          }

          // update the global agent version map
          TMClientAgentMetadata agentMetadata = TMClientManager.getInstance().getAgentMetadata();
          if (agentMetadata != null) {
            agentMetadata.setAgentVersion(getAgentURL(), agentVersion);
          }
        }
        String agentTimeZone = pingResponseMap.get(AgentPingProtocol.AGENT_TIMEZONE_HEADER.getHeaderName());
        if (agentTimeZone != null) {
          m_agentTimeZone = TimeZone.getTimeZone(agentTimeZone);
        }
        
        // handle the client protocol version
        String protocolVersion = pingResponseMap.get(AgentPingProtocol.PROTOCOL_VERSION_HEADER.getHeaderName());
        if (protocolVersion == null) {
          // default to 12.1.0.1
          if (m_protocolVersion == null) {
            m_protocolVersion = TMVersion.print(TMVersion.V_12_1_0_1);
          }
        }
        else if (m_protocolVersion == null) {
          // pick up the initial agent protocol version associated with this terminus
          m_protocolVersion = protocolVersion;
        }
        else if (!m_protocolVersion.equals(protocolVersion)) {
          s_log.info(String.format("the agent's client protocol version has changed from %s to %s", m_protocolVersion, protocolVersion));
          m_protocolVersion = protocolVersion;
        }

        if (reportHealth) {
          PingHealthImpl pingHealth = new PingHealthImpl(
              System.currentTimeMillis() - start,
              pingResponseMap.get(AgentPingProtocol.PING_HEALTH_STATUS_HEADER.getHeaderName()),
              pingResponseMap.get(AgentPingProtocol.PING_HEALTH_EXCEPTION_HEADER.getHeaderName()),
              pingResponseMap.get(AgentPingProtocol.PING_HEALTH_LASTATTEMPT_HEADER.getHeaderName()),
              pingResponseMap.get(AgentPingProtocol.PING_HEALTH_NEXTATTEMPT_HEADER.getHeaderName()));
          return pingHealth;
        }
      }
    } catch (IOException iox) {
      throw new CommIOException(new HardcodedMessage("unable to send ping"),
          iox);
    }

    // return the elapsed time
    return new PingHealthImpl(System.currentTimeMillis() - start,
        null,null,null,null);
  }

  /**
   * Ping operation for agent
   * @return long ping time
   *
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException cannot ping agent
   */
  public long ping() throws TMCommException
  {
    return ping(0);
  }

  /**
   * Ping operation for agent
   * @param timeout The read timeout (in millis) used for the ping
   * @return the round trip time of the ping
   *
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException cannot ping agent
   */
  public long ping ( int timeout ) throws TMCommException
  {
    // -1 marks "no explicit timeout", so the field is restored to null afterwards rather than to
    // the default value.
    int readTimeout = (m_readTimeout == null ? -1 : getReadTimeout());
    try {
      // ping() passes 0, and 0 means no read limit: a queue read waits without bound, and a direct
      // ssh session uses its keepalive settings.
      setReadTimeout(timeout);
      return pingInternal(false).getRoundTripTime();
    } finally {
      if (readTimeout < 0)
        m_readTimeout = null;
      else
        setReadTimeout(readTimeout);
    }
  }

  public PingHealth pingAndReportHealth() throws TMCommException {
    return pingInternal(true);
  }

  private static class PingHealthImpl extends PingHealth
  {
    private AttemptState lastAttemptState;
    private String lastErrorMessage;
    private Date lastAttemptTime;
    private Date nextAttemptTime;

    public PingHealthImpl(long rtt, String lastAttemptState, String lastErrorMessage, String lastAttemptTime, String nextAttemptTime)
    {
      super(rtt);

      try {
        // A missing or unknown state leaves lastAttemptState null; valueOf throws on null, and
        // that is caught here.
        this.lastAttemptState = AttemptState.valueOf(lastAttemptState);
      }
      catch (Throwable t) {
        if (s_log.isDebugEnabled()) {
          s_log.debug(String.format("\"%s\" is not a valid %s enum value", lastAttemptState, AttemptState.class));
        }
      }

      this.lastErrorMessage = lastErrorMessage;
      try {
        if (!StringUtils.isEmpty(lastAttemptTime)) {
          // Times come as epoch milliseconds in text. If the first one fails to parse, the second
          // is not parsed either.
          this.lastAttemptTime = new Date(Long.parseLong(lastAttemptTime.trim()));
        }
        if (!StringUtils.isEmpty(nextAttemptTime)) {
          this.nextAttemptTime = new Date(Long.parseLong(nextAttemptTime.trim()));
        }
      }
      catch (NumberFormatException nfx) {
        s_log.error("unable to parse ping attempt date", nfx);
      }
    }

    public AttemptState getLastAttemptState() { return lastAttemptState; }
    public String getLastErrorMessage() { return lastErrorMessage; }
    public Date getLastAttemptTime() { return lastAttemptTime; }
    public Date getNextAttemptTime() { return nextAttemptTime; }
  }

  /**
   * Return the time that the last ping was completed, as returned by the agent.
   * @return the time the last ping was completed or null
   */
  public String getLastPingCompletionTime ()
  {
    return m_lastPingCompletionTime;
  }

  /**
   * Return the time zone for the agent.
   */
  public TimeZone getAgentTimeZone () throws TMCommException
  {
    if (m_agentTimeZone == null) {
      if (!isConnected()) {
        connect();
      }
      ping();
    }
    return m_agentTimeZone;
  }

  /**
   * Return the version of the agent found during a ping operation. Will force a ping if necessary.
   * 
   * @return the version of the agent
   */
  public String getAgentVersion () throws TMCommException
  {
    if (m_agentVersion == null) {
      if (!isConnected()) {
        connect();
      }
      ping();
    }

    return m_agentVersion;
  }
  

  /**
   * Return the protocol version found during a ping operation. Will force a ping if necessary.
   * 
   * @return the version of the protocol that the agent supports
   */
  public String getProtocolVersion () throws TMCommException
  {
    if (m_protocolVersion == null) {
      if (!isConnected()) {
        connect();
      }
      ping();
    }

    return m_protocolVersion;
  }

  /**
   * Return the connect timeout (in millis) for the terminus, if one has been explicitly set
   * @return the connect timeout in millis
   */
  public int getConnectTimeout ()
  {
    return ( m_connectTimeout != null ? m_connectTimeout
        : TMClientManager.getInstance().getDefaultConnectTimeout());
  }

  /**
   * Set the connect timeout (in millis) for the terminus
   * @param connectTimeout The connect timeout for the terminus (in millis)
   */
  public void setConnectTimeout (int connectTimeout)
  {
    if ( connectTimeout < 0 ){
      throw new IllegalArgumentException("connect timeout < 0");
    }
    m_connectTimeout = connectTimeout;
    if(m_isMultiplexedConnection){
      m_connectionHandler.setConnectTimeout(m_connectTimeout);
    }
    if(s_log.isDebugEnabled()){
      s_log.debug("Stream:"+ m_executionIdSeed + " Setting a connect timeout of " + connectTimeout);
    }

  }

  /**
   * Return the read timeout (in millis) for the terminus, if one has been explicitly set
   * @return the read timeout in millis
   */
  public int getReadTimeout ()
  {
    return ( m_readTimeout != null ? m_readTimeout
        : TMClientManager.getInstance().getDefaultReadTimeout());
  }

  /**
   * Set the read timeout (in millis) for the terminus
   * @param readTimeout The read timeout for the terminus (in millis)
   */
  public void setReadTimeout (int readTimeout)
  {
    if ( readTimeout < 0 ){
      throw new IllegalArgumentException("readTimeout < 0");
    }
    m_readTimeout = readTimeout;
    if (isConnected()) {
      if(m_isMultiplexedConnection) {
        // The multiplexed input stream is replaced so the new timeout applies; a sink built on the
        // old stream keeps the old value.
        m_inputStream = m_connectionHandler.getInputStream(m_executionIdSeed, m_readTimeout);
      } else {
        if (m_readTimeout.intValue() == 0) {
          int serverAlive = (int) SSH_SERVER_ALIVE_INTERVAL.get();
          int serverAliveMaxCount = (int) SSH_SERVER_ALIVE_MAX_COUNT.get();
          // With no read limit, keepalive detects a dead peer. Non-positive settings fall back to
          // 30 s and a count of 3, for example 30 becomes 30000 ms with a count of 3.
          m_sshProc.setSessionAliveParams((int) TimeUnit.MILLISECONDS.convert(serverAlive > 0? serverAlive : DEFAULT_SSH_SERVER_ALIVE_INTERVAL, TimeUnit.SECONDS),
              serverAliveMaxCount > 0? serverAliveMaxCount : DEFAULT_SSH_SERVER_ALIVE_MAX_COUNT);
        } else {
          // A positive timeout is used directly as the session alive interval in ms, with a count
          // of 0.
          m_sshProc.setSessionAliveParams(m_readTimeout, 0);
        }
      }

    }
    if(s_log.isDebugEnabled()){
      s_log.debug("Stream:" + m_executionIdSeed + " Setting a read timeout of " + readTimeout);
    }
  }

  /**
   * Enable or disable the use of execution IDs for purposes of aborting submissions
   * @param toKillLater To allow the caller to kill later or not
   */
  public void useExecutionIds (boolean toKillLater)
  {
    m_abortable = toKillLater;
  }

  /**
   * Sets the current terminus's seed. This is only necessary if multiple protocol clients in the same
   * JVM need to connect to the same agent
   * @param seed the seed of the Execution ID
   */
  public void setExecutionIdSeed (long seed)
  {
    /** ensure positive */
    if ( seed <= 0 ){
      throw new IllegalArgumentException("Invalid executionId seed " + seed);
    }
    m_executionIdSeed = seed;
  }

  /**
   * Get the last execution ID set
   * @return The last execution ID set
   */
  public Object getLastExecutionId ()
  {
    return m_executionId;
  }

  /**
   * Get the execution name used for verification
   * @return The execution name
   */
  public Object getExecutionName ()
  {
    return m_executionName;
  }

  /**
   * Set the execution name used for verification
   * @param executionName The name to set
   */
  public void setExecutionName (Object executionName)
  {
    m_executionName = (executionName == null ? null : executionName.toString());
  }

  /**
   * Set a one-time execution name used for verification
   * @param executionName The name for one-time use
   */
  public void setOneTimeExecutionName (String executionName)
  {
    m_executionName = new SingleUseExecutionName(executionName);
  }

  /**
   * Get the next suggested, locally unique, execution ID
   * @return The next suggested, locally unique, execution ID
   */
  public Object getNextExecutionId ()
  {
    return peekNextExecutionId();
  }


  /**
   * Get the execution time of the last executed task that was submitted, contained in the response, if available
   */
  public Date getLastExecutionTime()
  {
     return m_lastRequestCompletionTime;
  }

  /**
   * Retrieve the next execution ID, incrementing the installed ID
   * @return An increment for the execution ID
   */
  private Object incrementExecutionId ()
  {
    m_executions = nextExecution();
    // Each seed owns a block of REQUESTS_PER_SEED ids, for example seed 7 with the 3rd execution
    // gives 7 * 1000 + 3 = 7003. Executions run 1..999 and then wrap to 0, so the id 7000 is
    // reused only after a full cycle; the seed must stay positive for the ids to stay positive.
    m_executionId = (m_executionIdSeed * REQUESTS_PER_SEED) + m_executions;

    return m_executionId;
  }

  /**
   * Retrieve the next execution ID without incrementing the installed ID
   * @return The next execution ID following the current value
   */
  private long peekNextExecutionId ()
  {
    // Computes the same value incrementExecutionId would install, but leaves m_executions
    // unchanged.
    short nextExecution = nextExecution();
    return (m_executionIdSeed * REQUESTS_PER_SEED) + nextExecution;
  }

  private short nextExecution ()
  {
    // Wraps from REQUESTS_PER_SEED - 1 back to 0, so one cycle covers 1000 values
    // (0..999). The short cast cannot overflow because the value never exceeds 999.
    return (short)((m_executions >= REQUESTS_PER_SEED - 1) ? 0 : m_executions + 1);
  }

  /**
   * Send a message and get the first message from the reply
   * @param message The message to pass to the agent
   * @return The response
   * @throws ProtocolException Failure in the protocol
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException Failure in the communication
   */
  public TMMessage getReplyFromMessage (ProtocolClient protocolClient, TMMessage message)
      throws TMExchangeException, ProtocolException, TMCommException
  {
    // get a reply from the agent
    TMRequestEnvelope requestEnvelope = new TMRequestEnvelope();
    requestEnvelope.add(message);
    TMEnvelope reply = getReplyFromMessage(protocolClient, requestEnvelope);

    // Only a single-message reply is accepted. An exchange exception message in that reply is
    // rethrown with the agent URL set.
    if (reply.size() == 1) {
      TMMessage response = reply.iterator().next();
      if (response instanceof TMExchangeExceptionMessage) {
        TMExchangeException tmxx = ((TMExchangeExceptionMessage) response).getException();
        tmxx.setURL(getAgentURL());
        throw tmxx;
      }
      else {
        return response;
      }
    }
    else {
      ProtocolException px = new ProtocolException(new HardcodedMessage("no matching response message"));
      px.setURL(getAgentURL());
      throw px;
    }
  }

  /**
   * Send a message and get the reply
   * @param message The message to pass to the agent
   * @return The response envelope
   * @throws ProtocolException Failure in the protocol
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException Failure in the communication
   */
  public TMEnvelope getReplyFromMessage (ProtocolClient protocolClient, TMEnvelope message)
      throws ProtocolException, TMCommException
  {
    // send the message to the agent
    sendMessage(protocolClient, message);

    // stop the submit
    commStop();

    // receive the reply
    return receiveReply(protocolClient);
  }
  
  @Override
  public void sendAsyncMessage (ProtocolClient protocolClient, TMEnvelope message, TMRequestContext reqCtxt)
      throws ProtocolException, TMCommException {

    CompletableFuture<TMEnvelope> envFuture = new CompletableFuture<TMEnvelope>();
    try {
      // send the message to the agent
      sendMessage(protocolClient, message);

      // Caller output is streamed between the send and the stop, so it goes out before the
      // end-of-data packet.
      TMRequestContext.OutputSupplier os = reqCtxt.getOutputSupplier();
      if (os != null) {
        os.streamOutput(reqCtxt, this);
      }

      // stop the submit
      commStop();

      // receive the reply
      TMEnvelope response = receiveReply(protocolClient);
      envFuture.complete(response);
    } catch (ProtocolException ex) {
      envFuture.completeExceptionally(ex);
    } catch (TMCommException ex) {
      envFuture.completeExceptionally(ex);
    }
    reqCtxt.setEnvFuture(envFuture);
  }

  /**
   * Send a message to the agent
   * @param message The message to pass to the agent
   * @throws ProtocolException Failure in the protocol
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException Failure in the communication
   */
  public void sendMessage (ProtocolClient protocolClient, TMEnvelope message)
      throws ProtocolException, TMCommException
  {
    // ensure that a connection exists
    if (!isConnected()) {
      connect();
    }

    try {
      // setup new packetSource and packetSink
      m_packetSink = null;
      m_packetSource = null;
      m_packetOutputStream = null;

      // convert protocol client headers to the map
      HashMap<String,String> headerMap = new HashMap<String,String>();
      
      headerMap.put(METHOD, POST);

      for (ProtocolHeader header : protocolClient.getRequestHeaders()) {
        headerMap.put(header.getHeaderName(), protocolClient.getRequestHeaderValue(header));
      }

      assert message instanceof TMRequestEnvelope;
      TMRequestEnvelope requestEnvelope = (TMRequestEnvelope) message;

      // get the execution ID
      Object currentExecutionId = incrementExecutionId();
      s_log.info(String.format("terminus sending message %s", currentExecutionId));
      requestEnvelope.setExecutionId(currentExecutionId);

      // set the execution name
      if (requestEnvelope.getExecutionName() == null && m_executionName != null && m_abortable) {
        if (m_executionName instanceof SingleUse && ((SingleUse)m_executionName).isUsed()) {
          if (s_log.isDebugEnabled()) {
            s_log.debug("discarding single-use execution name: " + m_executionName.toString());
          }
          m_executionName = null;
        }
        else {
          requestEnvelope.setExecutionName(m_executionName.toString());
        }
      }

      requestEnvelope.setAbortable(m_abortable);

      PacketSource source = getPacketSource();

      TMDispatchEnvelopePacket<TMRequestEnvelopePacket> packet = new TMDispatchEnvelopePacket<TMRequestEnvelopePacket>(TMRequestEnvelopePacket.class);
      packet.setHeaderMap(headerMap);
      packet.setEnvelope(requestEnvelope);

      source.addPacket((byte) 0, packet);

      //Read the response packet from the stream
      GenericPacket sendRespPacket = readNextStatusPacket();
      processDispatchControlPacket(sendRespPacket);

      // A single-use name is marked used only after the dispatcher acknowledges the send.
      if (m_executionName instanceof SingleUse) {
        ((SingleUse)m_executionName).use();
      }
    }
    catch (IOException iox) {
      throw new CommIOException(new HardcodedMessage("unable to send message"), iox);
    }
  }

  /**
   * Get the packet source used to write to the remote dispatcher process
   * @return The packet source for this stream
   */
  public PacketSource getPacketSource () throws IOException
  {
    if (m_packetSource == null) {
      if(m_isMultiplexedConnection) {
        // Multiplexed packets are tagged with this terminus's seed as the stream id.
        m_packetSource = new MuxPacketSource(m_sshProc.getOutputStream(), m_executionIdSeed);
      } else {
        m_packetSource = new PacketSource(m_sshProc.getOutputStream());
      }
    }
    return m_packetSource;
  }

  /**
   * Get an output stream to write data to the agent
   * @param isAsync The mode of operation - asynchronous or synchronous
   * @return The output stream to write to
   * @throws IOException Failure in connecting to the agent
   */
  public OutputStream getOutputStream(boolean isAsync) throws IOException
  {
    // both modes share the same packet output stream
    return getOutputStream();
  }

  /**
   * Get an output stream to write data to the agent
   * @return The output stream to write to
   * @throws IOException Failure in connecting to the agent
   */
  public OutputStream getOutputStream () throws IOException
  {
    if (!isConnected()) {
      throw new IllegalStateException("!isConnected()");
    }
    if (m_packetOutputStream == null)
      m_packetOutputStream = new PacketOutputStream(getPacketSource());
    return m_packetOutputStream;
  }

  /**
   * Stop the message exchange explicitly (close the output stream)
   * @throws IOException For communication failures
   */
  public void stop() throws IOException
  {
    if (!isConnected()) {
      throw new IllegalStateException("!isConnected()");
    }
    // close the output stream
    getOutputStream().close();

    //Read the response packet from the stream
    GenericPacket stopRespPacket = readNextStatusPacket();
    try {
      processDispatchControlPacket(stopRespPacket);
    } catch (TMCommException e) {
      //Set IO Exception since the caller would be handling it
      throw new IOException(e);
    }
  }

  /**
   * Receive the reply from the agent, read from the packet stream
   * @param protocolClient The protocol client that receives the response headers
   * @return The response envelope
   * @throws ProtocolException Failure in the protocol
   * @throws oracle.sysman.emSDK.agent.comm.TMCommException Failure in the communication
   */
  public TMEnvelope receiveReply(ProtocolClient protocolClient) throws ProtocolException, TMCommException
  {
    if (!isConnected()) {
      ConnectException cx = new ConnectException(new HardcodedMessage("the client terminus is not connected"));
      cx.setURL(m_agentURL);
      throw cx;
    }

    try {
      // read the status packet from the stream
      GenericPacket respPacket = readNextStatusPacket();
      processDispatchControlPacket(respPacket);

      // Handle exception if we receive no response packet
      respPacket = getPacketSink().getNextPacket((byte) 0,
          GenericPacket.class);
      if (respPacket == null) {
        throw new DisconnectedException(new HardcodedMessage("Received null " +
            "response envelope packet"));
      } else {
          // Reconstruct out of band TMDispatchEnvelopePacket using the response packet payload
          TMDispatchEnvelopePacket<TMResponseEnvelopePacket> envPacket = new TMDispatchEnvelopePacket<TMResponseEnvelopePacket>(TMResponseEnvelopePacket.class);
          envPacket.unmarshal(respPacket.getPayload());

          Map<String,String> headerMap = envPacket.getHeaderMap();

          // call the setters for the protocol client to handle the headers
          for (ProtocolHeader header : protocolClient.getResponseHeaders()) {
            // Only headers the protocol client declares and the reply contains are passed on;
            // others are ignored.
            if (headerMap.containsKey(header.getHeaderName())) {
              protocolClient.setResponseHeaderValue(header, headerMap.get(header.getHeaderName()));
            }
          }

          // Now process the response envelope
          TMEnvelope responseEnvelope = envPacket.getEnvelope();
          assert responseEnvelope instanceof TMResponseEnvelope;

          // Update the execution time from the response envelope before returning it to the caller
          Calendar timeSent = responseEnvelope.getTimeSent();
          if (timeSent != null)
            m_lastRequestCompletionTime = new Date(timeSent.getTimeInMillis());

          // Return the response envelope
          return responseEnvelope;
        }
    } catch (IOException iox){
      throw new CommIOException(new HardcodedMessage(
          "unable to receive message"), iox);
    }
  }

  private GenericPacket readNextStatusPacket() throws IOException
  {
    return getPacketSink().getNextPacket((byte) -1, GenericPacket.class);
  }

  /**
   * Get the packet sink reading from the connection's input stream
   * @return The packet sink for this stream
   * @throws IOException Failure in the dispatch process
   */
  public PacketSink getPacketSink() throws IOException {
    if(m_packetSink == null){
      m_packetSink = new PacketSink(getInputStream());
    }
    return m_packetSink;
  }

  /**
   * Get the input stream on the connection
   * @return The input stream on the connection
   * @throws IOException Failure in the dispatch process
   */
  public InputStream getInputStream() throws IOException
  {
    if (!isConnected()) {
      throw new IllegalStateException("!isConnected()");
    }

    if (m_inputStream == null) {
      if ( m_isMultiplexedConnection){
        m_inputStream = m_connectionHandler.getInputStream(m_executionIdSeed, m_readTimeout);
      } else {
        // close() does nothing so that closing a sink or reader never closes the ssh process
        // stream, which is shared by later exchanges.
        m_inputStream = new FilterInputStream(m_sshProc.getInputStream()) {
          public void close() {
            // no-op
          }
        };
      }
    }
    return m_inputStream;
  }

  private void commStop () throws CommIOException
  {
    try{
      stop();
    } catch(IOException iox) {
      CommIOException ciox = new CommIOException(new HardcodedMessage("stop submission failed"), iox);
      ciox.setURL(getAgentURL());
      throw ciox;
    }
  }

  protected void finalize () throws Throwable
  {
    try {
      if (isConnected()) {
        // Disconnect in a finalizer runs on the finalizer thread; any exception from it is
        // swallowed by the JVM.
        disconnect();
      }
    }
    finally {
      super.finalize();
      if (s_log.isDebugEnabled()) {
        s_log.debug(String.format("%sfinalized terminus %s", LC_LOG_PREFIX, this));
      }
    }
  }

  /**
   * Helper method to process the dispatch control packet for statuses and exceptions
   * @param packet {@link oracle.sysman.gcagent.comm.streams.GenericPacketSink.GenericPacket}
   * @throws TMCommException if an Exception was found in the exception field
   */
  private void processDispatchControlPacket(final GenericPacket packet) throws TMCommException
  {
    if(packet == null){
      throw new DisconnectedException(new HardcodedMessage("Received null dispatch control packet"));
    }
    TMDispatchControlPacket controlPacket = new TMDispatchControlPacket();
    controlPacket.unmarshal(packet.getPayload());

    //Retrieve the status header. For both cases get the status map
    Map<String,String> headerMap = controlPacket.getHeaderMap();
    // A control packet without STATUS gives a null and fails with a NullPointerException instead
    // of the IllegalStateException below.
    String status = headerMap.get("STATUS");

    if(status.equals("READY") || status.equals("OK")){
      if(s_log.isDebugEnabled()){
        s_log.debug("Received status from emdctl : " + status);
      }
    } else if(status.equals("EXCEPTION")){
      Exception exception = controlPacket.getExceptionObj();
      String className = controlPacket.getExceptionClassName();
      // Only disconnect and key mismatch keep their own types, so callers can reconnect or resolve
      // the key; any other remote error becomes a TMCommException.
      if(className.equals("oracle.sysman.emSDK.agent.comm.exception.DisconnectedException")){
        DisconnectedException dce = new DisconnectedException(new HardcodedMessage(exception.getLocalizedMessage()));
        dce.initCause(exception.getCause());
        throw dce;
      } else if(className.equals("oracle.sysman.emSDK.agent.comm.exception.KeyMismatchException")){
        KeyMismatchException kme = new KeyMismatchException(new HardcodedMessage(exception.getLocalizedMessage()));
        kme.initCause(exception.getCause());
        throw kme;
      }
      //Right now all dispatch packets will come in EXCEPTION if there was a problem
      //only the above exceptions require interpretation
      TMCommException tmcxe = new TMCommException(new HardcodedMessage(exception.getLocalizedMessage()), exception.getCause());
      tmcxe.setURL(m_agentURL);
      throw tmcxe;
    } else {
      throw new IllegalStateException("Invalid Status header " + status);
    }

  }

  /** inputstream wrapping packets read from a packet queue*/
  public static class QueuedPacketInputStream extends InputStream {
    private BlockingQueue<GenericPacket> m_packetQueue;
    private ByteArrayInputStream m_packetStream;
    private Integer m_readTimeout;

    public QueuedPacketInputStream(BlockingQueue<GenericPacket> packetQueue){
      if (packetQueue == null){
        throw new IllegalStateException("Null Packet Queue");
      }
      m_packetQueue = packetQueue;
    }

    @Override
    public int read() throws IOException {
      if (m_packetStream == null || m_packetStream.available() == 0 ){
        List<GenericPacket> packetList = new ArrayList<GenericPacket>();
        // Drains everything already queued so several packets are re-serialized into one buffer,
        // and the queue is only blocked on when it was empty.
        m_packetQueue.drainTo(packetList);

        if (packetList.size() == 0){
          try {
            GenericPacket packet;
            // poll with timeout if specified
            if ( m_readTimeout != null && m_readTimeout > 0 ){
              packet = m_packetQueue.poll(m_readTimeout, TimeUnit.MILLISECONDS);
              if (packet == null){
                throw new IOException("Timed out on reading from stream");
              }
            } else { // otherwise, only returns when an element becomes available
              packet = m_packetQueue.take();
            }

            // if we are closing the stream
            if (packet.getPacketID() == (byte) -3) {
              throw new IOException("Underlying input stream has been closed");
            }

            packetList.add(packet);
          } catch (InterruptedException ie){
            throw new IOException("Interrupted while waiting to read packet from queue");
          }
        }

        // re-serialize the queued packets into a byte stream
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        for (GenericPacket p : packetList){
          // Rebuilds the wire form as id byte, 4-byte length, then the marshalled body, so a
          // PacketSink reading this stream parses it the same way as the raw ssh stream. The body
          // is omitted when the length is 0.
          bos.write(p.getPacketID());
          bos.write(StreamUtils.intToBytes(p.length()));

          if (p.length() > 0){
             bos.write(p.marshal());
          }
        }
        m_packetStream = new ByteArrayInputStream(bos.toByteArray());
      }
      return m_packetStream.read();
    }

    public void setReadTimeout(int readTimeout) {
      if ( readTimeout < 0 ){
        throw new IllegalArgumentException("readTimeout < 0");
      }
      m_readTimeout = readTimeout;
    }
  }

  /**
   * Thread that reads packets from a {@link oracle.sysman.gcagent.comm.streams.GenericPacketSink} and
   * offers to a queue associated with that packet's stream id.<br>
   * Note : Offer operations to queues should be valid. Queue existence should have been checked by the consumer before sending packets.
   */
  public static class PacketDemultiplexor implements Runnable
  {
    private MuxConnectionHandler connectionHandler;
    private GenericPacketSink m_genericPacketSink;

    public PacketDemultiplexor(MuxConnectionHandler connectionHandler, GenericPacketSink genericPacketSink){
      if (connectionHandler == null || genericPacketSink == null){
        throw new IllegalStateException("Null args");
      }
      this.connectionHandler = connectionHandler;
      m_genericPacketSink = genericPacketSink;
    }

    @Override
    public void run() {
      // Mux packets carry a stream id in front of each packet; this must be enabled before the
      // first read so ids are parsed.
      m_genericPacketSink.enableStreamIdRead(true);
      GenericPacket nextPacket = null;
      try {
        while((nextPacket = m_genericPacketSink.readNextPacket()) != null) {
          offerPacket(nextPacket.getStreamId(), nextPacket);
        }
      } catch (Exception e) {
        s_log.error("Packet Reading Termination", e);
      } finally {
        // Holds the handler lock while walking the stream ids, because getAllStreamIds returns the
        // live key set of m_streamMap rather than a copy.
        synchronized (connectionHandler) {
          // send poison packet to all associated streams
          for (Long streamId : connectionHandler.getAllStreamIds()){
            GenericPacket poisonPacket = new GenericPacket();
            poisonPacket.setPacketID((byte) -3);
            // Each stream gets a poison packet; offerPacket logs and drops it if that queue is
            // full, and a reader of such a stream then waits until its timeout, or forever without
            // one.
            offerPacket(streamId, poisonPacket);
          }
        }
        s_log.info("Successfully terminated packet reading thread");
      }
    }

    private void offerPacket(long streamId, GenericPacket nextPacket) {
      try {
        if (!connectionHandler.containsStream(streamId)) {
          throw new IllegalStateException("No queue found for streamId=" + streamId);
        }
        BlockingQueue<GenericPacket> packetQueue = connectionHandler.getQueue(streamId);
        if (packetQueue == null) {
          throw new IllegalStateException("Null queue for streamId=" + streamId);
        }
        // offer never blocks, so a full queue (PACKET_QUEUE_SIZE) drops the packet and logs an
        // error instead of stalling the shared reader for every other stream.
        if(!packetQueue.offer(nextPacket)){
          throw new IOException("Queue offer for stream " + streamId);
        }
      } catch(Exception e) {
        s_log.error("Could not process packet for " + streamId, e);
      }
    }
  }

  /**
   * Handles all state associated with the sshd process to allow
   * multiplexing of different connections
   */
  public static class MuxConnectionHandler {
    private SSHProcess m_sshProc;
    private Map<Long, BlockingQueue<GenericPacket>> m_streamMap;
    private Thread m_demuxThread;
    private SSHProcessBuilder.SSHCredential m_sshCredential;
    private SSHConnectionParameters m_sshCxnParams;
    private String m_agentStateDir;
    private Integer m_connectTimeout;
    private AtomicBoolean isConnectionAlive = new AtomicBoolean(false);
    private String m_agentOSName;

    public MuxConnectionHandler(SSHConnectionParameters sshCxnParams, SSHProcessBuilder.SSHCredential sshCredential,
                                String agentStateDir, String agentOSName){
      m_sshCredential = sshCredential;
      m_sshCxnParams = sshCxnParams;
      m_agentStateDir = agentStateDir;
      m_agentOSName = agentOSName;
    }

    public synchronized SSHProcess getConnection(final long streamId) throws TMCommException{
      // One ssh dispatch process is shared per agent URL. It is recreated only after the tracking
      // thread has marked it dead, and then the stream map is replaced, so queues of the old
      // process are dropped.
      if ( !isConnectionAlive.get() ){
        m_sshProc = createSSHConnection(m_sshCxnParams, m_sshCredential, m_agentStateDir, m_connectTimeout,
            true, isConnectionAlive, m_agentOSName);
        m_streamMap = new HashMap<Long, BlockingQueue<GenericPacket>>();

        GenericPacketSink m_genericPacketSink = new GenericPacketSink(m_sshProc.getInputStream());
        PacketDemultiplexor demux = new PacketDemultiplexor(this, m_genericPacketSink);
        m_demuxThread= new Thread(demux);
        m_demuxThread.start();
      }

      // A fresh bounded queue per stream id; registering an id a second time replaces its queue.
      BlockingQueue<GenericPacket> packetQueue = new LinkedBlockingQueue<GenericPacket>(PACKET_QUEUE_SIZE.get());
      m_streamMap.put(streamId, packetQueue);
      return m_sshProc;
    }

    public synchronized InputStream getInputStream(long streamId, Integer readTimeout){
      // If the stream id is not registered, the map returns null and QueuedPacketInputStream
      // rejects it with IllegalStateException.
      QueuedPacketInputStream qis = new QueuedPacketInputStream(m_streamMap.get(streamId));
      if ( readTimeout != null )
      {
        qis.setReadTimeout(readTimeout);
      }
      return qis;
    }

    public synchronized void removeConnection(long streamId){
      m_streamMap.remove(streamId);
    }

    public synchronized boolean isConnected(long streamId){
      return isConnectionAlive.get() && m_streamMap != null && m_streamMap.containsKey(streamId);
    }

    public synchronized boolean containsStream(long streamId) {
      return m_streamMap != null && m_streamMap.containsKey(streamId);
    }

    public synchronized BlockingQueue<GenericPacket> getQueue(long streamId) {
      return m_streamMap == null ? null : m_streamMap.get(streamId);
    }

    public synchronized Set<Long> getAllStreamIds() {
      // Returns the live key set, not a copy, so callers must hold the handler lock while
      // iterating.
      return m_streamMap == null ? Collections.<Long>emptySet() : m_streamMap.keySet();
    }

    public synchronized void setConnectTimeout(int connectTimeout) {
      if ( connectTimeout < 0 ){
        throw new IllegalArgumentException("connect timeout < 0");
      }
      m_connectTimeout = connectTimeout;
    }
  }

  /**
   * Minimal OutputStream wrapper for a Packet Source
   */
  public static class PacketOutputStream extends OutputStream {

    /**
     * Maximum data size for each packet sent to the dispatcher process
     */
    private static final int DEFAULT_PACKET_SIZE = 4096;
    PacketSource m_packetSource;
    byte[] buffer;
    int count = 0;

    public PacketOutputStream (PacketSource packetSource)
    {
      if (packetSource == null) {
        throw new IllegalArgumentException("packet source == null");
      }
      m_packetSource = packetSource;
      buffer = new byte[DEFAULT_PACKET_SIZE];
    }

    /**
     * Writes the byte to an internal buffer.  If the buffer is
     * full it is converted to
     * a data packet and queued to the packet source
     * @param b the byte to write
     * @throws IOException if the packet cannot be queued
     */
    @Override
    public void write (int b) throws IOException
    {
      if (buffer == null)
        throw new IOException("OutputStream is closed");
      try {
        // Once the buffer is full it is sent at once, so count never reaches past 4096 on the next
        // write; a stream that is already closed is refused earlier.
        buffer[count++] = (byte)b;

        if (count == DEFAULT_PACKET_SIZE) {
          addDataPacket();
        }
      }catch (Exception e){
        throw new IOException(e);
      }
    }

    @Override
    public void flush () throws IOException
    {
      // First flush the current buffer to create a data packet
      // in packet source
      addDataPacket();
      // Flush the packet source to external
      m_packetSource.flush();

    }

    @Override
    public void close () throws IOException
    {
      // Flushes any remaining packet to be sent
      flush();
      // Write the End Of File Packet to close the stream
      m_packetSource.addPacket((byte) -2, null);
    }

    /**
     * Used internally to convert the current buffer to a packet
     * and send it
     * @throws IOException if the packet cannot be queued
     */
    private void addDataPacket() throws IOException
    {
      if (count > 0) {
        GenericPacket dataPacket = new GenericPacket();
        byte payload[] = new byte[count];
        System.arraycopy(buffer, 0, payload, 0, count);
        dataPacket.setPayload(payload);
        // Queue the packet to packet source
        m_packetSource.addPacket((byte) -2, dataPacket);
        count = 0;
      }
    }

  }

}
