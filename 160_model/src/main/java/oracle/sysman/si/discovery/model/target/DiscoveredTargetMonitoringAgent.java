package oracle.sysman.si.discovery.model.target;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.NoResultException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

/**
 * Representation of the selected monitoring agent of a discovered target. 
 */
public class DiscoveredTargetMonitoringAgent {

	private static final Logger logger = Logger.getLogger(DiscoveredTargetMonitoringAgent.class.getName());
	public final static String AGENT_NOT_AVAILABLE = "N/A";

	private final DiscoveredTarget target;
	private TargetInstance agent;
	private DiscoveredTargetMonitoringAgentCreds creds;
	private boolean monitoringAgent;
	private DiscoveredTargetMessageList messages = DiscoveredTargetMessageList.getEmptyInstance();
	private Boolean agentHostManaged;
	/**
	 * Instance creator.
	 * 
	 * @param target owning target
	 * @param monitoringAgent true if this is a monitoring agent
	 */
	public DiscoveredTargetMonitoringAgent(DiscoveredTarget target, boolean monitoringAgent) {
		super();
		// The agent starts as the N/A placeholder rather than null, so getName, getHost and
		// getEmdUrl can be called before any agent is chosen.
		this.agent = getNotAvailableTargetInstance();
		this.monitoringAgent = monitoringAgent;
		this.target = target;
		this.creds = null;
	}

	/**
	 * Credentials are built lazily and cached until the agent changes; every setter resets creds
	 * to null so the next call rebuilds them for the new agent. Returns null while the agent is
	 * N/A.
	 */
	public DiscoveredTargetMonitoringAgentCreds getAgentCredentials() {
		if (this.creds == null) {
			this.creds = getCredentials(this.agent);
		}
		return this.creds;
	}

	/**
	 * Get the selected agent.
	 * 
	 * @return target instance object.
	 */
	public TargetInstance getTargetInstance() {
		return agent;
	}

	/**
	 * Set current agent.
	 * 
	 * @param agent new agent
	 */
	public void setTargetInstance(TargetInstance agent) {
		// Clearing creds and agentHostManaged here and in each setter below keeps both caches tied
		// to the current agent.
		this.agent = resolveAgent(agent);
		this.creds = null;
		this.agentHostManaged = null;
	}

	/**
	 * Set current agent to N/A (Not Available).
	 */
	public void setNotAvailableTargetInstance() {
		this.agent = getNotAvailableTargetInstance();
		this.creds = null;
		this.agentHostManaged = null;
	}

	public String getName() {
		return getTargetInstance().getName();
	}

	public void setName(String targetName) {
		TargetInstance ti = getRepository().getAgentByName(targetName);
		// A name with no match in the repository falls back to the N/A placeholder instead of
		// leaving agent null.
		this.agent = getNullSafe(ti);
		this.creds = null;
		this.agentHostManaged = null;
	}

	public String getHost() {
		return getTargetInstance().getHost();
	}

	public void setHost(String host) {
		TargetInstance ti = getRepository().getAgentByHostName(host);
		this.agent = getNullSafe(ti);
		this.creds = null;
		this.agentHostManaged = null;
	}

	public String getEmdUrl() {
		return getTargetInstance().getEmdUrl();
	}

	public void setEmdUrl(String emdUrl) {
		TargetInstance ti = null;
		// The N/A marker is never looked up in the repository; it maps straight to the
		// placeholder.
		if (!AGENT_NOT_AVAILABLE.equals(emdUrl)) {
			ti = getRepository().getAgentByUrl(emdUrl);
		}
		this.agent = getNullSafe(ti);
		this.creds = null;
		this.agentHostManaged = null;
	}

	/**
	 * Has emd url been set?
	 * @return true if emd url is neither null nor AGENT_NOT_AVAILABLE constant. 
	 */
	public boolean isEmdUrlSet() {
		String url = getTargetInstance().getEmdUrl();
		return url != null && !AGENT_NOT_AVAILABLE.equals(url);
	}

	/**
	 * Create credentials for the given agent unless it is N/A.
	 * 
	 * @param ti agent instance
	 * @return credentials, or null if the agent is not available
	 */
	protected DiscoveredTargetMonitoringAgentCreds getCredentials(TargetInstance ti) {
		DiscoveredTargetMonitoringAgentCreds lcreds = null;
		if (ti != null && !AGENT_NOT_AVAILABLE.equals(ti.getEmdUrl())) {
			lcreds = new DiscoveredTargetMonitoringAgentCreds(this);
		}
		return lcreds;
	}

	public void clearMessages() {
		messages.clearAllMessages();
	}

	/**
	 * Get related configuration messages.
	 * 
	 * @return list of messages
	 */
	public DiscoveredTargetMessageList getMessages() {
		return messages;
	}

	/**
	 * After this call both objects share one message list, so clearing messages on either clears
	 * them on both.
	 */
	public void bindMesssagesModel(DiscoveredTargetMonitoringAgent source) {
		this.messages = source.getMessages();
	}

	/**
	 * Validate this representation.
	 * 
	 * @return Result messages
	 */
	public DiscoveredTargetMessageList validate(boolean isMonitoringAgent) {
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();
		//check if monitoring agent is set
		if(isMonitoringAgent && !target.getTargetTypeInfo().isOmsTarget() && !isEmdUrlSet()) {
			msgs.add(
				"oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
				target,
				MessageType.ERROR,
				"MON_AGENT_NOT_SET",
				DiscoveryModelUtil.toString(target)
			);
		}

		return msgs;
	}

	public boolean isMonitoringAgent() {
		return monitoringAgent;
	}

	/**
	 * Resolve agent. Agent can be represented with name and/or host and/or emdURL. This method will try to find as much as possible information from the repository.
	 */
	private TargetInstance resolveAgent(TargetInstance agent) {
		if (agent == null) {
			agent = getNotAvailableTargetInstance();
		}
		else {
			String emdURL = agent.getEmdUrl();
			// Only an agent without a usable emd URL is looked up; one that already has a URL is
			// kept as given. Host takes precedence over name.
			if (emdURL == null || AGENT_NOT_AVAILABLE.equals(emdURL)) {
				TargetInstance ragent = null;
				DiscoveredTargetRepository repo = getRepository();
				if (agent.getHost() != null) {
					try {
						ragent = repo.getAgentByHostName(agent.getHost());
					}
					catch (NoResultException ex) {
						// A host or name that is given but not found fails hard instead of falling
						// back to N/A.
						throw new RuntimeException(agent + " with host " + agent.getHost() + " not found.");
					}
				}
				else if (!AGENT_NOT_AVAILABLE.equals(agent.getName())) {
					try {
						ragent = repo.getAgentByName(agent.getName());
					}
					catch (NoResultException ex) {
						throw new RuntimeException(agent + " with name " + agent.getName() + " not found.");
					}
				}
				// A null lookup result leaves the partial agent as passed in.
				if (ragent != null) {
					agent = ragent;
				}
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

	/**
	 * Creates N/A (Not Available) instance.
	 */
	public static TargetInstance getNotAvailableTargetInstance() {
		TargetInstance ti = new TargetInstance("oracle_emd", AGENT_NOT_AVAILABLE);
		ti.setEmdUrl(AGENT_NOT_AVAILABLE);
		return ti;
	}
	
	private EMCredentialReference agentHostCredsReference;
	
	public void setAgentHostCredsReference(EMCredentialReference agentHostCredsReference) {
		this.agentHostCredsReference = agentHostCredsReference;
	}
	
	public EMCredentialReference getAgentHostCredsReference() {
		return agentHostCredsReference;
	}
	
	public String getAgentHostCredsAsString() {
		String result = null;
		if (agentHostCredsReference != null) {
			try {
				char[] username = agentHostCredsReference.getCredential().getAttributeValue("HostUserName");
				result = new String(username);
				result += "/****";
			} catch (EMCredentialException e) {
				logger.log(Level.WARNING, "Unable to read agent host credentials", e);
			}
		}
		return result;
	}
	
	public boolean isAgentHostCredsValid() {		
		return agentHostCredsReference != null;		
	}
	
	public boolean isAgentHostManaged() {
		// The managed status is queried once per agent and cached; the setters clear the cache.
		// Only status 2 counts as managed. Any query failure or an unset URL gives false.
		if (this.agentHostManaged == null) {
			if (isEmdUrlSet()) {
				try {
					int status = target.getRepository().getManagedStatus(getHost(), "host");
					this.agentHostManaged = status == 2;
				}
				catch (Exception ex) {
					this.agentHostManaged = Boolean.FALSE;
				}
			}
			else {
				this.agentHostManaged = Boolean.FALSE;
			}
		}
		return this.agentHostManaged;
	}
}
