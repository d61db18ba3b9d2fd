/*
 * Adds SNMP-specific handling to the default handler: a delete page address built from the faces
 * servlet path, a rule for when agent credentials are needed, and the list of a target's agents.
 * Callers never get null agents, because a null target or a null list from the collection both
 * give an empty list.
 */
package oracle.sysman.si.discovery.ui;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;

public class SiSnmpTargetConfigHandler extends SiDefaultTargetConfigHandler
{

	@Override
	public String getDeleteURL(
			ServletContext sc, 
			ServletRequest request,
			Map props) 
	{
		return URLUtil.getURL(EMServletUtil.getFacesServletPath(sc) + "/si-snmp-target-delete", props);
	}
	
	/**
	 * The unsubscribe flag is returned unchanged, so credentials are required only when
	 * unsubscribing.
	 */
	public boolean isAgentCredentialsInputRequired(boolean snmpUnsubscribe)
	{
		return snmpUnsubscribe;
	}
	
	public List<DiscoveredTargetMonitoringAgent> getAgents(DiscoveredTarget target)
	{
		List<DiscoveredTargetMonitoringAgent> agentsList = Collections.emptyList();
		
		if(target != null)
		{
			DiscoveredTargetMonitoringAgents agents = target.getAgents();
			
			agents.tryInitializeFromRepository();
			agentsList = agents.getAllWithEmdUrlSet();
		}
		
		return agentsList==null? Collections.<DiscoveredTargetMonitoringAgent>emptyList() : agentsList;
	}
}
