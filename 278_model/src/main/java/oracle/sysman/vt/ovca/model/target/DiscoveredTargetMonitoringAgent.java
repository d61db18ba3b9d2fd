/*
 * Holds the monitoring or backup agent chosen for one DiscoveredTarget, together with the host
 * credential state for that agent. The name, host and URL setters look the agent up through the
 * target's repository. When no agent is found they store a placeholder whose name and URL are
 * "N/A", so the agent field is never null. A credentials object is built each time a real agent
 * instance is set, and is cleared when the placeholder is set. validate and resolveEmdUrl use the
 * monitoring or backup role to pick message severity and repository query.
 */
package oracle.sysman.vt.ovca.model.target;

import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.NoResultException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.vt.ovca.model.repository.DiscoveredTargetRepository;
import oracle.sysman.vt.ovca.model.util.DiscoveryModelUtil;

/**
 *  Discovered target agent management.
 * 
 */
public class DiscoveredTargetMonitoringAgent {
  private static final Logger logger =
      Logger.getLogger(DiscoveredTargetMonitoringAgent.class.getName());

  public static final String AGENT_NOT_AVAILABLE = "N/A";

  private final DiscoveredTarget target;
  /**
   * Starts as the placeholder, so getName, getHost and getEmdUrl can be called before any setter.
   */
  private TargetInstance     agent = getNotAvailableTargetInstance();
  /**
   * The role flag: true for the monitoring agent, false for the backup agent. It selects the
   * repository query in resolveEmdUrl.
   */
  private boolean            monitoringAgent;
  private EMCredentialReference agentHostCredsReference;
  private DiscoveredTargetMonitoringAgentCreds creds;

  public DiscoveredTargetMonitoringAgent(DiscoveredTarget target, boolean monitoringAgent) {
    this.monitoringAgent = monitoringAgent;
    this.target = target;
    this.creds = null;
  }

  public DiscoveredTargetMonitoringAgentCreds getAgentCredentials()
  {
    return creds;
  }
  public TargetInstance getTargetInstance() {
    return agent;
  }

  public void setTargetInstance(TargetInstance agent) {
    // Must run before getCredentials, because the credentials constructor reads the host back from
    // this object through getHost.
    this.agent = resolveAgent(agent);
    // Credentials are created whenever the argument is non-null, even if resolveAgent kept an
    // instance that has no URL.
    this.creds = getCredentials(agent);
  }

  public void setNotAvailableTargetInstance() {
    this.agent = getNotAvailableTargetInstance();
    this.creds = null;
  }

  public String getName() {
    return getTargetInstance().getName();
  }

  public void setName(String targetName) {
    // The agent is assigned before the credentials are built, for the same host-reading reason as
    // in setTargetInstance. A null result gives the placeholder and null credentials.
    TargetInstance ti = getRepository().getAgentByName(targetName);
    this.agent = getNullSafe(ti);
    this.creds = getCredentials(ti);
  }

  public String getHost() {
    return getTargetInstance().getHost();
  }

  public void setHost(String host) {
    TargetInstance ti = getRepository().getAgentByHostName(host);
    this.agent = getNullSafe(ti);
    this.creds = getCredentials(ti);
  }

  public String getEmdUrl() {
    return getTargetInstance().getEmdUrl();
  }

  public void setEmdUrl(String emdUrl) {
    TargetInstance ti = null;
    // The "N/A" marker skips the lookup and stores the placeholder. This setter leaves the
    // credentials unchanged.
    if (!AGENT_NOT_AVAILABLE.equals(emdUrl)) {
      ti = getRepository().getAgentByUrl(emdUrl);
    }

    this.agent = getNullSafe(ti);
  }

  public boolean isEmdUrlSet() {
    String url = getTargetInstance().getEmdUrl();
    // For example, the placeholder's "N/A" URL and a null URL both give false.
    return url != null && !AGENT_NOT_AVAILABLE.equals(url);
  }
  
  private DiscoveredTargetMonitoringAgentCreds getCredentials(final TargetInstance ti)
  {
    DiscoveredTargetMonitoringAgentCreds lcreds = null;
    if(ti != null)
    {
      lcreds = new DiscoveredTargetMonitoringAgentCreds(this);
    }
    
    return lcreds;
  }

  public DiscoveredTargetMessageList validate(boolean isMonitoringAgent) {
    DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

    // The argument, not the stored role flag, chooses the severity. A missing URL is an ERROR for
    // the monitoring agent and only a WARNING for the backup agent.
    if (isMonitoringAgent) {
      if (!isEmdUrlSet()) {
        msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", target, MessageType.ERROR, "MON_AGENT_NOT_SET",
            DiscoveryModelUtil.toString(target));
      }
    } else {
      if (!isEmdUrlSet()) {
        msgs.add("oracle.sysman.vt.ovca.model.discovery.DiscoveryModelMsg", target, MessageType.WARNING, "BACKUP_AGENT_NOT_SET",
            DiscoveryModelUtil.toString(target));
      }
    }

    return msgs;
  }

  public boolean isMonitoringAgent() {
    return monitoringAgent;
  }

  public String resolveEmdUrl() throws SQLException {
    DiscoveredTargetRepository repo = target.getRepository();
    String targetType = target.getTargetType();
    // Access points are looked up by the target name used on the agent for this role. Other
    // targets use the plain target name, with the master or slave query chosen by role.
    if (target.isAccessPoint()) {
      String targetName = target.getTargetNameOnAgent(isMonitoringAgent());
      return repo.getAccessPointEmdUrl(targetType, targetName);
    }

    else {
      if (isMonitoringAgent()) {
        return repo.getEmdUrl(targetType, target.getTargetName());
      } else {
        return repo.getSlaveEmdUrl(targetType, target.getTargetName());
      }
    }
  }

  private TargetInstance resolveAgent(TargetInstance agent) {
    if (agent == null)
      agent = getNotAvailableTargetInstance();
    else {
      String emdURL = agent.getEmdUrl();
      // Only an agent without a usable URL is looked up again; one with a real URL is returned as
      // given.
      if (emdURL == null || AGENT_NOT_AVAILABLE.equals(emdURL)) {
        TargetInstance ragent = null;
        DiscoveredTargetRepository repo = getRepository();
        // The host takes priority over the name, and a name of "N/A" is never looked up.
        if (agent.getHost() != null) {
          try {
            ragent = repo.getAgentByHostName(agent.getHost());
          } catch (NoResultException ex) {
            throw new RuntimeException(agent + " with host " + agent.getHost() + " not found.");
          }
        } else if (agent.getName() != null && !AGENT_NOT_AVAILABLE.equals(agent.getName())) {
          try {
            ragent = repo.getAgentByName(agent.getName());
          } catch (NoResultException ex) {
            throw new RuntimeException(agent + " with name " + agent.getName() + " not found.");
          }
        }

        // If the lookup returns null, the caller's instance is kept unchanged.
        if (ragent != null)
          agent = ragent;
      }
    }

    return agent;
  }

  private DiscoveredTargetRepository getRepository() {
    return target.getRepository();
  }

  private TargetInstance getNullSafe(TargetInstance instance) {
    return instance == null ? getNotAvailableTargetInstance() : instance;
  }

  public static TargetInstance getNotAvailableTargetInstance() {
    // A new instance on each call, so callers that change one placeholder do not affect others.
    TargetInstance ti = new TargetInstance("oracle_emd", AGENT_NOT_AVAILABLE);
    ti.setEmdUrl(AGENT_NOT_AVAILABLE);
    return ti;
  }

  public static TargetInstance getAvailableTargetInstance(String emd_url) {
    // Same "N/A" name as the placeholder but with a real URL. isEmdUrlSet returns true for it
    // unless the URL is null or "N/A".
    TargetInstance ti = new TargetInstance("oracle_emd", AGENT_NOT_AVAILABLE);
    ti.setEmdUrl(emd_url);
    return ti;
  }

  public void setAgentHostCredsReference(EMCredentialReference ref) {
    this.agentHostCredsReference = ref;
  }
  
  public EMCredentialReference getAgentHostCredsReference() {
    return agentHostCredsReference;
  }
  
  public String getAgentHostCredsAsString() {
    String result=null;
    if(agentHostCredsReference!=null) {
      try {
        // Only the user name is shown, with a fixed mask appended. If the credential cannot be
        // read, a warning is logged and null is returned.
        result = new String(this.agentHostCredsReference.getCredential().getAttributeValue("HostUserName"));
        result+="/****";
      }
      catch(EMCredentialException e) {
        logger.log(Level.WARNING, "Unable to read agent host credentials", e);
      }
    }
    return result;
  }

  public boolean isAgentHostCredsValid() {
    // Checks only that a reference was stored, not that the credentials work.
    return agentHostCredsReference!=null;
  }
  
  public boolean isAgentHostManaged() {
    if (isEmdUrlSet()) {
      try {
        // Only status 2 counts as managed. Any error from the query also gives false, and an agent
        // with no URL is not queried.
        int status = target.getRepository().getManagedStatus(getHost(), "host");
        return status == 2;
      }
      catch (Exception ex) {
        return false;
      }
    }
    else
      return false;
  }

}
