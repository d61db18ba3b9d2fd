package oracle.sysman.si.discovery.model.target;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.repository.DiscoveredTargetRepository;
import oracle.sysman.si.discovery.model.util.DiscoveryModelUtil;

/**
 * Class which represents the monitoring agents configuration for a given discoverable target -
 * holds monitoring agent, slave (backup) agent and list of available agents.
 */
public class DiscoveredTargetMonitoringAgents {

	/**
	 * Holds the primary and backup agent of one target plus the cached list of candidate agents.
	 */
	private static final Logger logger = Logger.getLogger(DiscoveredTargetMonitoringAgents.class);
		
	/**
	 * Only agents at version 13.1 or later are offered as candidates.
	 */
	public static final int AGENT_MIN_MAJOR_VERSION = 13;
	public static final int AGENT_MIN_MINOR_VERSION = 1;

	private final DiscoveredTarget target;
		
	private final DiscoveredTargetMonitoringAgent monitoringAgent;
	
	private final DiscoveredTargetMonitoringAgent backupAgent;
	
	private List<TargetInstance> availableAgents;
	
	private boolean monitoringAgentNeeded = true;
	
	private boolean backupAgentNeeded = true;
	
	/**
	 * Default constructor.
	 * 
	 * @param target the target
	 */
	public DiscoveredTargetMonitoringAgents(DiscoveredTarget target) {
		super();		
		this.target = target;
		this.monitoringAgent = createAgent(target, true);
		this.backupAgent = createAgent(target, false);
	}

	/**
	 * Create new agent.
	 * 
	 * @param monitoringAgent true for monitoring agent
	 * @return newly created agent
	 */
	protected DiscoveredTargetMonitoringAgent createAgent(DiscoveredTarget target, boolean monitoringAgent) {
		return new DiscoveredTargetMonitoringAgent(target, monitoringAgent);
	}
		
	/**
	 * Get list of all available agents.
	 * 
	 * @return list of target agents
	 */
	public List<TargetInstance> getAvailable() {
		// The candidate list is loaded once; a SQL failure caches an empty list, so later calls do
		// not retry.
		if (this.availableAgents == null) {
			try {
				this.availableAgents = target.getRepository().getAgents(AGENT_MIN_MAJOR_VERSION, AGENT_MIN_MINOR_VERSION);
			} 
			catch (SQLException e) {
				logger.log(Level.WARNING, "Failed to get available agents for target " + target, e);
				this.availableAgents = Collections.emptyList();
			}
		}		
		return this.availableAgents;
	}

	/**
	 * Set list of available agents.
	 * 
	 * @param available list of available agents
	 */
	void setAvailable(List<TargetInstance> available) {		
		this.availableAgents = available;
	}

	/**
	 * Get available agents map.
	 */
	public LinkedHashMap<String, String> getAvailableMap() {
		List<TargetInstance> agents = getAvailable();		
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (TargetInstance agent : agents) {
			// Keyed by display name, so agents with the same display name collapse to the last one
			// seen.
			map.put(agent.getDisplayName(), agent.getEmdUrl());
		}
		return map;
	}
	
	public Map<String, String> getMonitoringAvailableMap() {
		return DiscoveryModelUtil.sortByKey(getAvailableMap());
	}
	
	public Map<String, String> getBackupAvailableMap() {
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		TargetInstance navInstance = DiscoveredTargetMonitoringAgent.getNotAvailableTargetInstance();
		// N/A goes first, ahead of the sorted agents, so the backup agent can be left unset; the
		// monitoring map has no such entry.
		result.put(navInstance.getName(), navInstance.getEmdUrl());
		result.putAll(DiscoveryModelUtil.sortByKey(getAvailableMap()));
		return result;
	}
	
	/**
	 * Get monitoring agent.
	 * 
	 * @return monitoring agent
	 */
	public DiscoveredTargetMonitoringAgent getMonitoringAgent() {
		return monitoringAgent;
	}
	
	/**
	 * Get slave (backup) agent.
	 * 
	 * @return backup agent
	 */
	public DiscoveredTargetMonitoringAgent getBackupAgent() {
		return backupAgent;
	}
	
	/**
	 * Set default agent to be monitoring agent discovered.
	 */
	public void setDefaults() {
		setDefaultAgents(target.getSingletonList(), false);
	}
	
	/**
	 *  Sets agents of ManageableEntity from agent objects of DiscoveredTargetMonitoringAgents
	 * 
	 * @param entity ManageableEntity for this target
	 */
	public void configureEntityAgents(ManageableEntity entity) {
		// OMS targets get neither agent nor host.
		if(target.getTargetTypeInfo().isOmsTarget()) { //oms target has nothing
			entity.setAgent(null);
			entity.setHostName(null);
		}
		else {
			DiscoveredTargetMonitoringAgent monAgent = getMonitoringAgent();
			entity.setAgent(monAgent.getEmdUrl());
			entity.setHostName(monAgent.getHost());
			DiscoveredTargetMonitoringAgent backupAgent = getBackupAgent();
			// A slave agent is set only when it differs from the primary agent, so the same URL is
			// never recorded twice.
			if(backupAgent.isEmdUrlSet() && !backupAgent.getEmdUrl().equals(monAgent.getEmdUrl())) {
				entity.setSlaveAgent(backupAgent.getEmdUrl());
			}
		}
	}
	
	/**
	 * Validate target agents.
	 * 
	 * @return list of result messages
	 */
	public DiscoveredTargetMessageList validate() {
		DiscoveredTargetMessageList msgs = getMonitoringAgent().validate(true);
		msgs.add(getBackupAgent().validate(false));
		
		//only backup agent validation check.
		if (!target.getTargetTypeInfo().isOmsTarget() 
			&& getMonitoringAgent().isEmdUrlSet() 
			&& getMonitoringAgent().getEmdUrl().equals(getBackupAgent().getEmdUrl())
		) {
			msgs.add(
				"oracle.sysman.si.discovery.model.SiDiscoveryModelMsg",
				target,
				MessageType.ERROR,
				"MON_AND_BACKUP_AGENTS_MUST_DIFFER",
				target.getTargetName()
			);
		}
		return msgs;
	}
	
	public boolean getAreAgentHostMonitoringCredentialsValid() {
		// An agent with no URL needs no credentials; any agent that is set must carry a credential
		// reference.
		return 
			(!monitoringAgent.isEmdUrlSet() || monitoringAgent.isAgentHostCredsValid())
			&&
			(!backupAgent.isEmdUrlSet() || backupAgent.isAgentHostCredsValid())
		;
	}	

	/**
	 * Is monitoring agent needed?
	 * @return true if monitoring agent needs to be configured
	 */
	public boolean isMonitoringAgentNeeded() {
		return monitoringAgentNeeded;
	}
	
	/**
	 * Is backup agent needed?
	 * @return true if backup agent needs to be configured
	 */
	public boolean isBackupAgentNeeded() {
		return backupAgentNeeded;
	}
	
	/**
	 * Initialize agents from repository.
	 */
	public void tryInitializeFromRepository() {
		tryResolveAndSetEmdUrls();
	}
	
	/**
	 * Try to resolve emd URLs for all agents configured and set it to agents.
	 */
	public void tryResolveAndSetEmdUrls() {
		tryResolveAndSetEmdUrl(getAvailable(), target);
	}
		
	/**
	 * Try to resolve emd URLs for all agents configured and set it to agents.
	 * 
	 * @param availableAgents list of all available agents
	 * @param target all agents need to be configured if possible for this target
	 */
	private static void tryResolveAndSetEmdUrl(List<TargetInstance> availableAgents, DiscoveredTarget target) { 
		// Both agents are reset to N/A first, so any value not found below stays N/A.
		DiscoveredTargetMonitoringAgents agents = target.getAgents();
		DiscoveredTargetMonitoringAgent monAgent = agents.getMonitoringAgent();
		monAgent.setNotAvailableTargetInstance();
		DiscoveredTargetMonitoringAgent bakAgent = agents.getBackupAgent();
		bakAgent.setNotAvailableTargetInstance();
		DiscoveredTargetRepository repo = target.getRepository();
		String targetType = target.getTargetType();
		if (target.getTargetTypeInfo().isOmsTarget()) {
			monAgent.setNotAvailableTargetInstance();
			bakAgent.setNotAvailableTargetInstance();
			agents.monitoringAgentNeeded = false;
			agents.backupAgentNeeded = false;
		}
		else if (target.isAccessPoint()) {//we need to determine agents for entities which are related to access point
			List<String> found = new LinkedList<String>();
			List<ManageableEntity> apMEs = target.getPrimaryAccessPoints();
			for (ManageableEntity apME : apMEs) {
				found.add(apME.getAgent());
			}
			agents.monitoringAgentNeeded = true;
			// The first access point agent becomes the monitoring agent and the second, if
			// present, the backup. The host is taken from the URL's host part; a malformed URL is
			// logged and skipped, but credentials are still attempted.
			if (found.size() > 0) {
				String emdUrl = found.get(0);
				try {
					URI agentUri = new URI(emdUrl);
					monAgent.setEmdUrl(emdUrl);
					monAgent.setHost(agentUri.getHost());
				} catch (URISyntaxException e) {
					logger.log(Level.SEVERE, "Failed to retrieve agent details for target " + target, e);
			}
				DiscoveredTargetMonitoringAgentCreds agnt = new DiscoveredTargetMonitoringAgentCreds(monAgent);
				try {
					monAgent.setAgentHostCredsReference(agnt.getCredentialReference()); //set the default agent credentials
				} catch (EMCredentialException e) {
					logger.log(Level.SEVERE, "Failed to set agent host credentials for target " + target, e);						
				}
				agents.monitoringAgentNeeded = false;
			}
			if (found.size() > 1) {
				bakAgent.setEmdUrl(found.get(1));
				agents.backupAgentNeeded = false;
			}
			else {
				// A backup agent is only worth asking for when more than one candidate agent
				// exists.
				agents.backupAgentNeeded = availableAgents.size() > 1 ? true : false;
			}
		}
		else {
			String targetName = target.getTargetName();
			try {

				String emdUrl = repo.getEmdUrl(targetType, targetName);
				// Set before the lookup, so a SQL failure leaves the monitoring agent marked as
				// needed.
				agents.monitoringAgentNeeded = true;
				if (emdUrl != null) {
					monAgent.setEmdUrl(emdUrl);					
					agents.monitoringAgentNeeded = false;
				}
			}
			catch (SQLException ex) {
				logger.log(Level.WARNING, "failed to query for EM agent emd url " + target.toString(), ex);
			}
			
			try {
				String emdUrl = repo.getSlaveEmdUrl(targetType, targetName);
				if (emdUrl != null) {
					bakAgent.setEmdUrl(emdUrl);					
					agents.backupAgentNeeded = false;
				}
				else {
					
					boolean managed = target.isManaged();
					// A managed target with no slave agent recorded is not asked for one.
					if (! managed) {
						agents.backupAgentNeeded = availableAgents.size()> 1 ? true : false;
					}
					else {
						agents.backupAgentNeeded = false;
					}					
				}
			}
			catch (SQLException ex) {
				logger.log(Level.WARNING, "failed to query for monitoring agent emd url " + target.toString(), ex);
			}
		}
	}

	/**
	 * Set default agents for given list of targets.
	 *
	 * @param targets target list
	 * @param selectedOnly set default agents to selected targets only
	 */
	public static void setDefaultAgents(DiscoveredTargetList targets, boolean selectedOnly) {
		DiscoveredTargetDefaultAgentsSetter.INSTANCE.setDefaultAgents(targets, selectedOnly);
	}
	
	public List<DiscoveredTargetMonitoringAgent> getAllWithEmdUrlSet() {
		List<DiscoveredTargetMonitoringAgent> ragents = new ArrayList<DiscoveredTargetMonitoringAgent>(2);
		if (getMonitoringAgent().isEmdUrlSet()) {
			ragents.add(getMonitoringAgent());
		}
		if (getBackupAgent().isEmdUrlSet()) {
			ragents.add(getBackupAgent());
		}
		return ragents;
	}
}
