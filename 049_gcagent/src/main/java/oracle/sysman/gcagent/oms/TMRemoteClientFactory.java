/*
 * Supplies the agent-side objects behind the TMClientFactory abstraction: target instances, target
 * collections, blackouts, operation handles, and remote clients bound to a communication terminus.
 * Client creation funnels through getClient, which wraps the terminus in a TMRemoteClient and
 * gives it the client name held by the TMClientManager singleton. The "communicating" variants try
 * to connect first and only log a failure, while getConnectedClient lets the TMCommException reach
 * the caller. selectClientTerminus returns an SSH terminus when the manager's SSH executor knows
 * an auth scheme for the URL, and otherwise an HTTP terminus whose HTTPS context comes from
 * getHttpsContext.
 */
package oracle.sysman.gcagent.oms;

import java.net.URL;
import java.security.KeyStore;

import oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme;
import oracle.sysman.emSDK.agent.client.TMAsynchronousTaskHandle;
import oracle.sysman.emSDK.agent.client.TMBlackout;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMClientManager;
import oracle.sysman.emSDK.agent.client.TMPrivilegedClient;
import oracle.sysman.emSDK.agent.client.TMTargetCollection;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.agent.client.config.TMClientSSHExecutor;
import oracle.sysman.emSDK.agent.comm.TMClientTerminus;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.comm.http.ClientHttpsContext;
import oracle.sysman.gcagent.comm.oms.http.HTTPClientTerminus;
import oracle.sysman.gcagent.comm.oms.http.OMSHttpsContext;
import oracle.sysman.gcagent.comm.oms.ssh.SSHClientTerminus;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.cxl.ApplicationOperationHandle;
import oracle.sysman.gcagent.cxl.AsynchronousOperationHandle;
import oracle.sysman.gcagent.cxl.oms.Blackout;
import oracle.sysman.gcagent.cxl.oms.TargetCollection;
import oracle.sysman.gcagent.cxl.oms.TargetInstance;

public class TMRemoteClientFactory extends TMClientFactory
{
  /**
   * See TMClientFactory superclass definition.
   */
  public void setAsDefault()
  {
    // Hands this instance to the superclass's setDefaultTMClientFactory, so it becomes the
    // registered default factory.
    setDefaultTMClientFactory(this);
  }

  /**
   * See superclass definition.
   */
  public TMTargetInstance createTargetInstance()
  {
    // Return appropriate type of instance
    return new TargetInstance();
  }

  /**
   * See superclass definition.
   */
  public TMTargetCollection createTargetCollection()
  {
    // Return appropriate type of instance
    return new TargetCollection();
  }

  /**
   * See superclass definition.
   */
  public TMBlackout createBlackout()
  {
    // Return appropriate type of instance
    return new Blackout();
  }

  /**
   * See superclass definition.
   */
  public TMAsynchronousTaskHandle createAsynchronousOperationHandle(Object executionName)
  {
    // A null name is rejected up front because the handle is built from executionName.toString(),
    // which would otherwise throw a NullPointerException.
    if (executionName == null)
    {
      throw new IllegalArgumentException("executionName == null");
    }

    return new AsynchronousOperationHandle(executionName.toString());
  }

  /**
   * See superclass definition.
   */
  public TMAsynchronousTaskHandle createApplicationOperationHandle(String applicationKey)
  {
    return new ApplicationOperationHandle(applicationKey);
  }

  /**
   * See superclass definition.
   */
  protected TMRemoteClient getClient(TMClientTerminus comm)
  {
    // Each client gets the manager's client name as it stands when the client is created.
    TMRemoteClient client = new TMRemoteClient(comm);
    client.setClientName(TMClientManager.getInstance().getTMClientName());
    return client;
  }

  /**
   * Tries to connect the terminus; a connection failure is only logged and the client
   * is returned regardless.
   *
   * @param comm
   * @return
   */
  protected TMRemoteClient getCommunicatingClient(TMClientTerminus comm)
  {
    try
    {
      // A failed connect is logged at info level and swallowed, so the caller still gets a client
      // whose terminus may be unconnected and must handle failures on later calls.
      comm.connect();
    }
    catch (TMCommException tce)
    {
      LoggerFactory.getLogger(TMRemoteClientFactory.class).info(tce.getMessage(), tce);
    }

    return getClient(comm);
  }

  /**
   * Connects the terminus and returns the client; a connection failure is thrown to the caller.
   *
   * @param comm
   * @return
   */
  protected TMRemoteClient getConnectedClient(TMClientTerminus comm) throws TMCommException
  {
    // Unlike getCommunicatingClient, a connect failure propagates here and no client is built.
    comm.connect();
    return getClient(comm);
  }

  /**
   * Returns a TMRemoteClient instance as the TMClient.
   */
  protected TMClient getCommunicatingTMClient(TMClientTerminus comm)
  {
    return getCommunicatingClient(comm);
  }

  /**
   * Builds the client without attempting a connect.
   */
  protected TMClient getTMClient(TMClientTerminus comm)
  {
    return getClient(comm);
  }

  protected TMPrivilegedClient getCommunicatingTMPrivilegedClient(TMClientTerminus comm)
  {
    try
    {
      comm.connect();
    }
    catch (TMCommException tce)
    {
      // Logs under the TMRemoteClient logger and records only the exception's toString, not the
      // stack trace.
      LoggerFactory.getLogger(TMRemoteClient.class).info(tce.toString());
    }

    // Same naming step as getClient, but the result is the privileged client type.
    TMRemotePrivilegedClient client = new TMRemotePrivilegedClient(comm);
    client.setClientName(TMClientManager.getInstance().getTMClientName());

    return client;
  }

  /**
   * Example: when there is an SSH executor that returns an auth scheme and a state directory for
   * the URL, an SSHClientTerminus is returned. When there is no executor or no scheme, or any
   * exception occurs in that path, an HTTPClientTerminus is built instead.
   */
  public TMClientTerminus selectClientTerminus(String targetVersionURL) throws Exception
  {
    Logger s_log = LoggerFactory.getLogger(TMRemoteClient.class);
    
    try 
    {
      // Prefer an SSH terminus when an SSH auth scheme is known for the agent;
      // otherwise fall back to HTTP below.
      TMClientSSHExecutor sshExecutor = TMClientManager.getInstance().getSSHExecutor();
      if (sshExecutor != null)
      {
       TMSSHAuthScheme authScheme = sshExecutor.getSSHAuthSchemeForAgent(targetVersionURL);
       if (authScheme != null)
       {
         String agentStateDir = sshExecutor.getStateDirForPaasAgent(targetVersionURL);
         if (StringUtils.isEmpty(agentStateDir))
         {
           // Thrown inside the try, so it is caught below and leads to the HTTP fallback rather
           // than reaching the caller.
           throw new IllegalStateException("agent state dir = null");
         }
         
         if (s_log.isDebugEnabled())
         {
           s_log.debug("Selecting SSH Terminus to agent " + targetVersionURL);
         }
         return new SSHClientTerminus(targetVersionURL, agentStateDir, authScheme);
       }
      }
    }
    catch (Exception e)
    {
      // SSH failures are logged and not rethrown; control falls through to the HTTP terminus.
      s_log.error("Could not process SSH credentials for agent "+ targetVersionURL, e);
    }

    // Exceptions from getHttpsContext are not caught here and propagate to the caller.
    return new HTTPClientTerminus(targetVersionURL, getHttpsContext(targetVersionURL));
  }

  protected ClientHttpsContext getHttpsContext(String targetVersionURL) throws Exception
  {
    KeyStore keystore = null;
    // Only a URL starting with "https:" can get a keystore, and only when the manager has a
    // security context. A plain http URL, or no context, passes a null keystore to
    // OMSHttpsContext. The prefix match is case-sensitive.
    if (targetVersionURL.startsWith("https:"))
    {
      if(TMClientManager.getInstance().getSecurityContext() != null)
      {
        keystore = TMClientManager.getInstance().getSecurityContext().getKeyStore();
      }
    }

    // new URL throws MalformedURLException for an unparsable URL, and this is thrown on to the
    // caller.
    return new OMSHttpsContext(new URL(targetVersionURL), keystore);
  }
}
