package oracle.sysman.si.discovery.ui;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.ecm.track.EmRemoteAccessException;
import oracle.sysman.emSDK.ecm.track.EmRepositoryOperationException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.repository.DiscoveryHostAlertValidatorRepository;
import oracle.sysman.si.discovery.model.repository.DiscoveryHostAlertValidatorRepository.TelemetryAlertConf;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListAgentModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessage;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

/**
 * This class holds data and logic related with SI Discovery Hosts Alert Validation 
 * ({@link oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent}) 
 */
public class SiDiscoveryHostAlertValidator 
{	
	/**
	 * Hosts whose telemetry source is null or equals this value get their alert configuration
	 * refreshed and then reported on, and every other source is skipped.
	 */
	private static final String FMA_TELEMETRY_SOURCE             = "FMA";
	/**
	 * Compared against the telemetry status after the reload, and any other value, null included,
	 * yields the "not configured" warning.
	 */
	private static final String FMA_TELEMETRY_SOURCE_STATUS_ON   = "ON";
	
    /**
     * Indicates if hosts validation has been executed
     */
	private boolean hostsValidationExecuted = false;
	
	/**
     * Indicates if hosts validation was ever executed
     */
	private boolean hostsValidationEverExecuted = false;
	
    /**
     * Final and set once by the constructor, and it supplies both the agent model and new progress
     * handlers.
     */
    private final SiAbstractSystemDiscoveryBean discoveryBean;
    
    /**
     * Cached collection of agents of selected targets
     */
    private List<DiscoveredTargetMonitoringAgent> agents = null;
    
    /**
     * Hosts alert validator constructor
     * @param discoveryBean Discovery bean who asked for hosts
     * validation
     */
	public SiDiscoveryHostAlertValidator(SiAbstractSystemDiscoveryBean discoveryBean)
	{	
		this.discoveryBean = discoveryBean;
	}
	
    private DiscoveredTargetListAgentModel getAgentsModel()
    {
    	// The chain is followed on every call without null checks, so it is only as safe as the
    	// result, targets and agent model the bean returns.
    	return discoveryBean.getResult().getTargets().getAgentModel().getWhereTargetsSelected();
    }
	
	/**
	 * Gets list of available agents. If agents are not cached
	 * calculate the list and cache it. 
	 * @return List of available agents
	 */
	public final List<DiscoveredTargetMonitoringAgent> getAgents()
	{
		// The list is computed once and kept until resetAgents() clears it, so any later change of
		// target selection is missed until then.
		if(agents == null)
		{
			agents = getAgentsModel().getUnique();
			// A null from getUnique() is replaced by an immutable empty list, so callers may
			// iterate but must not add to the result.
			if(agents == null)
			{
				// to prevent further NPs
				agents = Collections.emptyList();
			}
		}
		return agents;
	}
	
	/**
	 * Clears messages of agents in the agents model
	 */
	public void clearAgentMessages()
	{
		getAgentsModel().clearMessages();
	}
	
	/**
	 * Clears agents cach
	 */
	private void resetAgents()
	{
		agents = null;
	}
	
	/**
	 * Validate hosts of selected targets. Launch progressive task
	 * @param actionOnFinish name of action to execute on 
	 * progressive task completion. Can be null.
	 * @return true if selected targets is not empty; false otherwise.
	 */
	public boolean validateHosts(String actionOnFinish)
	{
		DiscoveredTargetListAgentModel agents = getAgentsModel();
		// With nothing selected no task is launched and the executed flag keeps its value.
		if(agents==null || agents.isListEmpty())
		{
			return false;
		}
		
		// Set before the launch, so the flag reads true even if the task later fails or never
		// runs.
		hostsValidationExecuted = true;
		launchHostsValidationTask(actionOnFinish);
		return true;
	}
    
    /**
     * Launches hosts alert validation task. 
     * @param actionOnFinish Oracle bean action to executed 
     * upon task completion. This is optional parameter and
     * can be passed null. 
     */
    private void launchHostsValidationTask(String actionOnFinish)
    {
    	ProgressHandler ph = this.discoveryBean.getNewProgressHandler();
    	
        // The task method is resolved by expression against the page flow scope, so the bean must
        // stay reachable there as discoveryBean with this validator exposed as hostAlertValidator.
        ph.setMethod("#{pageFlowScope.discoveryBean.hostAlertValidator.hostsValidationTask}");
        ph.setOnDlgCloseMethod(actionOnFinish);
        // A value and maximum of -1 put the dialog into indeterminate progress, and
        // hostsValidationTask sets the value to 0 when it ends.
        ph.setValue(-1L);
        ph.setMaximum(-1L);
        String headerString = SiDiscoveryMsgUtil.getSiUiMsg("HOST_ALERT_VALIDATION");
        ph.setTaskName(headerString);
        String operationStartedString = SiDiscoveryMsgUtil.getSiUiMsg("HOST_ALERT_VALIDATION_STARTED");
        ph.setCurrentMessage(operationStartedString);
        ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
        ph.launchProgress();
    }
    
    protected DiscoveryHostAlertValidatorRepository getRepository() throws SQLException
    {
    	OracleConnection connection = (OracleConnection) EMSecurityContext.getConnection();
		return new DiscoveryHostAlertValidatorRepository(connection);
    }
    
    
    /**
     * Hosts alert validation task
     */
    public void hostsValidationTask()
    {
    	// The task may run with no stored handler, so every handler call in this method is
    	// null-guarded.
    	ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
    	if(ph != null)
    	{
    		String operationStartedString = SiDiscoveryMsgUtil.getSiUiMsg("HOST_ALERT_VALIDATION_STARTED");
    		ph.setCurrentMessage(operationStartedString);
    	}
    	
    	try
    	{
    		testHosts();
    		if(ph != null)
    		{
    			// COMPLETED is set only when testHosts() returns, because an escaping exception
    			// goes straight to the finally block.
    			ph.setStatus(ProgressHandler.Status.COMPLETED);
    		}
    	}
    	finally
    	{
    		if(ph != null)
    		{
    			// Runs on success and on failure alike, so the indeterminate state is always left.
    			ph.setValue(0L);
    		}
    	}
    }
    
	/**
	 * Checks hosts alert configuration for each hosts
	 * @return Messages gathered during alert validation
	 */
	public DiscoveredTargetMessageList testHosts()
	{
		// Set before the empty check, so calling with no selection still counts as an execution.
		hostsValidationEverExecuted = true;
		DiscoveredTargetMessageList resultMessages = DiscoveredTargetMessageList.getEmptyInstance();

		DiscoveredTargetListAgentModel agentsModel = getAgentsModel();
		if(agentsModel==null || agentsModel.isListEmpty())
		{
			return resultMessages;
		}
		
		// The cache is dropped and messages are cleared first, so the agents are recomputed from
		// the current selection and carry only this run's messages.
		resetAgents();
		List<DiscoveredTargetMonitoringAgent> agents = getAgents();
		clearAgentMessages();
		
		try
		{		
			DiscoveryHostAlertValidatorRepository repo	= getRepository();
			final Map<String, DiscoveredTargetMonitoringAgent> hostToAgent = new HashMap<String, DiscoveredTargetMonitoringAgent>(); 	
			final List<String> hostNames = new ArrayList<String>(agents.size());
			
			// Agents with a null host are left out of the lookup, and with two agents on one host
			// only the last is kept in the map while the name appears twice in the list.
			mapAgentToHost(agents, hostToAgent, hostNames);

			List<TelemetryAlertConf> telemetryAlertCfgs	= repo.loadTelemetryAlertConfig(hostNames);

			
			final Map<String, DiscoveredTargetMonitoringAgent> solarisAndEmptyhostGuidToAgent 	= new HashMap<String, DiscoveredTargetMonitoringAgent>();
			final List<String> solarisAndEmptyhostGuids											= new ArrayList<String>(agents.size());
			
			for(TelemetryAlertConf conf : telemetryAlertCfgs )
			{
				// A null source is kept here on purpose, so hosts with no telemetry data are
				// refreshed and later get the "no data" warning.
				if( conf.getTelemetrySource() != null 
					&& !FMA_TELEMETRY_SOURCE.equals(conf.getTelemetrySource()))
				{
					continue;
				}
				// hostToAgent.get can return null when a returned name matches no agent, and that
				// null would fail later in refreshAletConfig.
				solarisAndEmptyhostGuidToAgent.put(conf.getTargetGuid(), hostToAgent.get(conf.getTargetName()));
				solarisAndEmptyhostGuids.add(conf.getTargetGuid());
			}
			
			List<String> hostNamesToReload = refreshAletConfig(repo, solarisAndEmptyhostGuids, 
					solarisAndEmptyhostGuidToAgent, resultMessages);

			// Only hosts whose refresh succeeded are reloaded, while failed ones already carry a
			// reload error message.
			telemetryAlertCfgs	= repo.loadTelemetryAlertConfig(hostNamesToReload);
			
			for(TelemetryAlertConf conf : telemetryAlertCfgs )
			{				
				if(conf.getTelemetrySource() == null)
				{
					DiscoveredTargetMessage msg = createMsg(
							MessageType.WARNING,
							"HOST_ALERT_VALIDATION_NO_DATA",
							conf.getTargetName());
					// The guid lookup relies on the reloaded rows having guids gathered in the
					// first pass, because an unknown guid returns null and throws.
					solarisAndEmptyhostGuidToAgent.get(conf.getTargetGuid()).getMessages().add(msg);
					resultMessages.add(msg);
				}
				else if(!FMA_TELEMETRY_SOURCE_STATUS_ON.equals( conf.getTelemetryStatus() ))
				{
					DiscoveredTargetMessage msg = createMsg(
							MessageType.WARNING,
							"HOST_ALERT_VALIDATION_SOLARIS_NOT_CONFIGURED",
							conf.getTargetName());
					solarisAndEmptyhostGuidToAgent.get(conf.getTargetGuid()).getMessages().add(msg);
					resultMessages.add(msg);
				}
				else
				{
					DiscoveredTargetMessage msg = createMsg(
							MessageType.NOTIFICATION,
							"HOST_ALERT_VALIDATION_CONFIGURED",
							conf.getTargetName());
					solarisAndEmptyhostGuidToAgent.get(conf.getTargetGuid()).getMessages().add(msg);
					resultMessages.add(msg);
				}
			}
		}
		catch(Exception e)
		{
			for(DiscoveredTargetMonitoringAgent agent : agents)
			{
				DiscoveredTargetMessage msg = createMsg(MessageType.WARNING, 
						"HOST_ALERT_VALIDATION_ERROR", agent.getHost());
				agent.getMessages().add(msg);
				resultMessages.add(msg);
			}
		}
		
		return resultMessages;
	}
	
	// util method
	private static void mapAgentToHost(
			List<DiscoveredTargetMonitoringAgent> agents,
			Map<String, DiscoveredTargetMonitoringAgent> hostToAgent,
			List<String> hostNames) 
	{
		for(DiscoveredTargetMonitoringAgent agent : agents)
		{
			String host = agent.getHost();
			if(host!=null)
			{
				hostToAgent.put(host, agent);
				hostNames.add(host);
			}
		}
	}

	//util method
	private static List<String> refreshAletConfig(
			DiscoveryHostAlertValidatorRepository repo,
			List<String> hostGuids,
			Map<String, DiscoveredTargetMonitoringAgent> hostGuidToAgent,
			DiscoveredTargetMessageList resultMessages) 
	{
		// The result holds host names, not guids, because loadTelemetryAlertConfig is queried by
		// name.
		List<String> hostNamesToReload = new ArrayList<String>(hostGuids.size());

		for(String hostGuid : hostGuids)
		{
			String hostName = hostGuidToAgent.get(hostGuid).getHost();
			try 
			{
				repo.refreshAletConfig(hostGuid);
				hostNamesToReload.add(hostName);
			} 
			catch (EmRemoteAccessException | EmRepositoryOperationException e) {
				DiscoveredTargetMessage msg = createMsg(MessageType.WARNING, 
						"HOST_ALERT_VALIDATION_ERROR_RELOADING_METRIC", hostName);
				hostGuidToAgent.get(hostGuid).getMessages().add(msg);
				resultMessages.add(msg);
			}
		}

		return hostNamesToReload;
	}
    
    private static DiscoveredTargetMessage createMsg(MessageType type, String messageKey, Object... arguments)
    {
    	// Every message is built from the SI discovery UI bundle, with null passed as the second
    	// argument.
    	return DiscoveredTargetMessage.getInstance(SiDiscoveryMsgUtil.getSiDiscoveryUiMsgBundleName(), null, type, messageKey, arguments);	
    }
    
    /**
     * Resets hosts validation executed attribute. 
     */
	public void resetHostsValidationExecuted()
	{
		this.hostsValidationExecuted = false;
	}
	
	/**
	 * Returns true if hosts validation was executed after 
	 * previous {@link #resetHostsValidationExecuted()}
	 * @return true if hosts validation was executed; false otherwise.
	 */
	public boolean isHostsValidationExecuted()
	{
		return this.hostsValidationExecuted;
	}
	
	/**
	 * Returns true if hosts validation was ever executed
	 * @return true if hosts validation was executed; false otherwise.
	 */
	public final boolean isHostsValidationEverExecuted()
	{
		return this.hostsValidationEverExecuted;
	}

	protected final SiAbstractSystemDiscoveryBean getDiscoveryBean() 
	{
		return this.discoveryBean;
	}
    
    
}
