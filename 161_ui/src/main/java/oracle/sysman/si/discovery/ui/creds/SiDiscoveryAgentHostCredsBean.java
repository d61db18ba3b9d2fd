/*
 * Saves host credentials for one monitoring agent and hands the stored credential reference to the
 * other agents in the model. The reference goes to agents that share the agent's EMD URL, and to
 * every agent when the "same for all" choice is on. `agent` must be set before the page title or
 * the credentials are read, and `agents` may be null, in which case no agent gets the reference.
 * Any failure is shown under the page title, and the navigation outcome is null so the page stays
 * open.
 */
package oracle.sysman.si.discovery.ui.creds;

import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.util.logging.MessageType;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListAgentModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMessageList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgentCreds;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;

public class SiDiscoveryAgentHostCredsBean
{
	private DiscoveredTargetMonitoringAgent agent;
	private DiscoveredTargetListAgentModel  agents; 
	private boolean                 sameForAll;

	public SiDiscoveryAgentHostCredsBean()
	{
	}

	public String getPageTitle()
	{
		// Needs `agent` to be set; the host name fills the message's argument.
		return SiDiscoveryMsgUtil.getSiUiMsg("MON_AGENT_HOST_CREDENTIALS", getAgent().getHost()); //$NON-NLS-1$
	}

	public DiscoveredTargetMonitoringAgent getAgent()
	{
		return agent;
	}

	public void setAgent(DiscoveredTargetMonitoringAgent agent)
	{
		this.agent = agent;
	}

	/**
	 * Returns "save" on success and null when saving failed, so the page stays open for the user
	 * to fix the input.
	 */
	public String saveCredentials()
	{
		DiscoveredTargetMessageList msgs = DiscoveredTargetMessageList.getEmptyInstance();

		
		
		DiscoveredTargetListAgentModel agentsModel = getAgents();
		EMCredentialReference credRef = null;
		try
		{
			DiscoveredTargetMonitoringAgentCreds agentCreds = getAgentCredentials();
			credRef = agentCreds.saveCredentials();
			if (agentsModel != null && credRef != null)
			{
				// Agents with the same EMD URL get the new reference even when "same for all" is
				// off.
				for (DiscoveredTargetMonitoringAgent lagent : agentsModel.getByEmdUrl(agent.getEmdUrl()))
				{
					lagent.setAgentHostCredsReference(credRef);
				}
			}
		}
		catch (Exception ex)
		{
			msgs.add("oracle.sysman.si.discovery.ui.SiDiscoveryUiMsg", //$NON-NLS-1$
							 null, MessageType.ERROR,
							 "MON_AGENT_CREDENTIALS_SAVE_FAILED", //$NON-NLS-1$
							 new Object[] { ex });
		}
		
		if (msgs.isAnyMessageError())
		{
			addMessages(getPageTitle(), msgs);
			return null;
		}

		// This step runs after the EMD URL loop, so agents with that URL may be set twice with the
		// same reference. A null reference from saving leaves every agent unchanged.
		if (agentsModel != null && credRef != null && isSameForAll())
		{
			List<DiscoveredTargetMonitoringAgent> lagents = agentsModel.getAll();
			for (DiscoveredTargetMonitoringAgent lagent : lagents)
			{
				lagent.setAgentHostCredsReference(credRef);
			}
		}
		return "save"; //$NON-NLS-1$
	}

	public EMCredsSegmentBean getCredsSegmentBean()
	{
		return getAgentCredentials().getEmCredsSegmentBean();
	}

	private DiscoveredTargetMonitoringAgentCreds getAgentCredentials()
	{
		return getAgent().getAgentCredentials();
	}

	public void setSameForAll(boolean sameForAll)
	{
		this.sameForAll = sameForAll;
	}

	public boolean isSameForAll()
	{
		// A checked box is ignored unless the choice is enabled, so with a single agent the
		// reference is never copied to all.
		return sameForAll && isSameForAllEnabled();
	}

	public boolean isSameForAllEnabled()
	{
		// The choice is enabled only when the model holds two or more agents.
		return getAgents() != null && getAgents().getAll().size() > 1;
	}

	protected boolean addMessages(String summary, DiscoveredTargetMessageList messages)
	{
		return SiDiscoveryMsgUtil.addMessages(summary, messages, MessageType.NOTIFICATION);
	}

	public void setAgents(DiscoveredTargetListAgentModel agents)
	{
		this.agents = agents;
	}

	public DiscoveredTargetListAgentModel getAgents()
	{
		return agents;
	}
}
