/*
 * Backs the SNMP target delete page. It finds the target whose agents are shown, lists those
 * agents through the SNMP config handler, and re-renders the page's tables after credentials are
 * edited. The agent list is built once and kept in a small agent model that wraps a plain list
 * rather than a discovered-target list. The SNMP handler is found by target type and used only
 * when the registered handler is an SiSnmpTargetConfigHandler; otherwise no agents are fetched and
 * credentials are not required.
 */
package oracle.sysman.si.discovery.ui;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.si.discovery.model.service.DiscoveredTargetSF;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListAgentModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class SiSnmpTargetDeleteBean extends SiTargetDeleteBean
{
	private ComponentReference<UIComponent> tablesContainerRef;
	
	private DiscoveredTargetListAgentModel agents;
	private DiscoveredTargetMonitoringAgent agent;
	
	public void setAgent(DiscoveredTargetMonitoringAgent agent)
	{
		this.agent = agent;
	}
	
	public DiscoveredTargetMonitoringAgent getAgent()
	{
		return agent;
	}
    
    public DiscoveredTarget getApTarget()
    {
    	DiscoveredTarget target = null;
    	// for a system map the agents are taken from the ILOM server target of the same name
    	if("oracle_si_server_map".equals(getTargetType()))
    	{
    		target = DiscoveredTargetSF.getInstance().getTarget("oracle_si_server_ilom", getTargetName());
    	}
    	else
    	{
    		target = getTarget();
    	}
    	return target;
    }
    
    /**
     * The model is built on first call and cached, and nothing in this class clears the cache, so
     * later calls return the same model.
     */
    public DiscoveredTargetListAgentModel getAgents()
    {
    	if(agents == null)
    	{
    		SiSnmpTargetConfigHandler ch = getSiSnmpTargetConfigHandler(getTargetType());
    		List<DiscoveredTargetMonitoringAgent> lagents = null;
    		
    		if(ch != null)
    		{
    			lagents = ch.getAgents(getApTarget());
    		}
    		
			agents = new SimpleAgentModel(lagents);
    	}
    	
    	return agents;
    }
    
    
    
    public void credsEditReturnListener(ReturnEvent event)
    {
    	refreshAllTables();
    }
	
    /**
     * A null argument leaves any earlier reference unchanged.
     */
    public void setTablesContainer(UIComponent tablesContainer)
    {
    	if(tablesContainer!= null)
    	{
    		tablesContainerRef = ComponentReference.newUIComponentReference(tablesContainer);
    	}
    }
    
	public UIComponent getTablesContainer()
    {
    	return this.tablesContainerRef==null ? null : this.tablesContainerRef.getComponent();
    }
    
    public void refreshAllTables()
    {
    	UIComponent tablesContainer = getTablesContainer();
    	if(tablesContainer != null)
    	{
    		AdfFacesContext fctx = AdfFacesContext.getCurrentInstance();
    		// Marks the container as a partial target so the next partial response re-renders all
    		// the tables in it, as credsEditReturnListener needs after credentials change.
    		fctx.addPartialTarget(tablesContainer);
    	}
    }
    
    
    public boolean isAgentCredentialsRequired()
    {
    	SiSnmpTargetConfigHandler ch = getSiSnmpTargetConfigHandler(getTargetType());
    	// With no SNMP handler registered for the type this is false; otherwise it follows
    	// isDoCustomDelete, because the handler returns that flag as it is.
    	return ch == null ? 
    			false : 
    				ch.isAgentCredentialsInputRequired(isDoCustomDelete());
    }
    
    private SiSnmpTargetConfigHandler getSiSnmpTargetConfigHandler(String targetType)
    {
    	if(targetType==null)
    	{
    		return null;
    	}
    	
    	TargetConfigHandler ch = getConfigHandler(targetType);
		return ch instanceof SiSnmpTargetConfigHandler ? (SiSnmpTargetConfigHandler) ch : null;
    }
    
    @Override
    protected String getBeanName()
    {
    	return "si_snmp_target_delete";
    }
    
    /**
     * Agent model over a fixed list: the superclass gets an empty target list, and getAll and
     * getByEmdUrl read from the given list instead.
     */
    private static class SimpleAgentModel extends DiscoveredTargetListAgentModel
    {
    	private final List<DiscoveredTargetMonitoringAgent> agents;
    	
    	public SimpleAgentModel(List<DiscoveredTargetMonitoringAgent> agents)
    	{
    		super(DiscoveredTargetList.getEmptyInstance());
    		this.agents = agents;
    	}
    	
    	@Override
    	public List<DiscoveredTargetMonitoringAgent> getAll()
    	{
    		return agents;
    	}
    	
    	@Override
    	public List<DiscoveredTargetMonitoringAgent> getByEmdUrl(String emdUrl)
    	{
    		List<DiscoveredTargetMonitoringAgent> result = new ArrayList<DiscoveredTargetMonitoringAgent>();
    		for(DiscoveredTargetMonitoringAgent agent : getAll())
    		{
    			// isEmdUrlSet is checked first, so agents without a URL are skipped and never
    			// compared.
    			if(agent.isEmdUrlSet() && agent.getEmdUrl().equals(emdUrl))
    			{
    				result.add(agent);
    			}
    		}
    		return result;
    	}
    }
}
