/*
 * Exposes the monitoring and backup agents of the targets in a wrapped DiscoveredTargetList. The
 * subset methods build a new list from the selected, not-managed or credential-requiring targets
 * and return that list's agent model, so later queries see only those targets. getAll and
 * getByEmdUrl return every agent whose EMD URL is set, duplicates included. getUnique keeps one
 * agent per EMD URL and links each repeated agent to the first one through bindMesssagesModel.
 */
package oracle.sysman.si.discovery.model.target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DiscoveredTargetList Agent related view model - helper for views and presenters
 *
 */
public class DiscoveredTargetListAgentModel {

    private final DiscoveredTargetList targets;

    public DiscoveredTargetListAgentModel(DiscoveredTargetList targets) {
        this.targets = targets;
    }
    
    /**
     * Builds a fresh DiscoveredTargetList from the selected targets only, so every agent query on
     * the returned model is limited to that subset.
     */
    public DiscoveredTargetListAgentModel getWhereTargetsSelected() {
        final DiscoveredTargetList selected = new DiscoveredTargetList(this.targets.getSelected());
        return selected.getAgentModel();
    }
    
    public DiscoveredTargetListAgentModel getWhereTargetsNotManaged() {
        final DiscoveredTargetList selected = new DiscoveredTargetList(this.targets.getNotManaged());
        return selected.getAgentModel();        
    }

    public DiscoveredTargetListAgentModel getWhereTargetsRequireAgentHostCredentials() {
        final DiscoveredTargetList selected = new DiscoveredTargetList(this.targets.getAgentHostCredentialsRequired());
        return selected.getAgentModel();            
    }
       
    /**
     * Visits targets in order, monitoring agent before backup agent, and keeps the first agent
     * seen for each EMD URL; agents without a URL are dropped. E.g. A(mon u1, backup u2) and B(mon
     * u1) give [A.mon, A.backup], and B.mon is bound to A.mon.
     */
    public List<DiscoveredTargetMonitoringAgent> getUnique() {        
        final List<DiscoveredTargetMonitoringAgent> result = new ArrayList<>();
        final Map<String, DiscoveredTargetMonitoringAgent> emdUrlToAgents = new HashMap<>();
        
        for(DiscoveredTarget target: this.targets.getAll()) {
            final DiscoveredTargetMonitoringAgents agents = target.getAgents();
            
            addIfNotExist(result, emdUrlToAgents, agents.getMonitoringAgent());
            addIfNotExist(result, emdUrlToAgents, agents.getBackupAgent());
        }
        
        return result;
    }
           
    /**
     * Uses getAll rather than getUnique, so every agent with a URL is cleared, including ones that
     * share a URL with another.
     */
    public void clearMessages() {
        final List<DiscoveredTargetMonitoringAgent> agents = getAll();
        
        for (DiscoveredTargetMonitoringAgent agent: agents) {
            agent.clearMessages();
        }
    }
    
    public boolean isListEmpty() {
        return this.targets.getCount() < 1;
    }
    
    /**
     * The map is keyed by EMD URL and filled together with the result list; an agent whose URL is
     * already mapped is not added but is bound to the agent first stored under that URL.
     */
    private void addIfNotExist(final List<DiscoveredTargetMonitoringAgent> ragents, Map<String, DiscoveredTargetMonitoringAgent> emdUrlToAgents, DiscoveredTargetMonitoringAgent monAgent) {
            if (monAgent.isEmdUrlSet()) {
                final String emdUrl = monAgent.getEmdUrl();
                
                final DiscoveredTargetMonitoringAgent existingAgent = emdUrlToAgents.get(emdUrl);
                if (existingAgent == null) {
                    ragents.add(monAgent);                
                    emdUrlToAgents.put(emdUrl, monAgent);
                }
                else {
                    monAgent.bindMesssagesModel(existingAgent);
                }
            }
    }
    
    /**
     * Keeps the same agent order as getUnique but drops nothing except agents without a URL, so
     * agents that share a URL each appear.
     */
    public List<DiscoveredTargetMonitoringAgent> getAll() {
        final List<DiscoveredTargetMonitoringAgent> result = new ArrayList<>();
        for(DiscoveredTarget target: this.targets.getAll()) {
            final DiscoveredTargetMonitoringAgents agents = target.getAgents();
            
            final DiscoveredTargetMonitoringAgent monAgent = agents.getMonitoringAgent();
            if (monAgent.isEmdUrlSet())
                result.add(monAgent);
            
            final DiscoveredTargetMonitoringAgent bakAgent = agents.getBackupAgent();
            if (bakAgent.isEmdUrlSet())
                result.add(bakAgent);
        }
        return result;
    }
    
    /**
     * emdUrl must not be null once any agent has a URL, because equals is called on it.
     */
    public List<DiscoveredTargetMonitoringAgent> getByEmdUrl(final String emdUrl) {
        final List<DiscoveredTargetMonitoringAgent> result = new ArrayList<>();
        for(DiscoveredTarget target: this.targets.getAll()) {
            final DiscoveredTargetMonitoringAgents agents = target.getAgents();
            
            final DiscoveredTargetMonitoringAgent monAgent = agents.getMonitoringAgent();
            if (monAgent.isEmdUrlSet() && emdUrl.equals(monAgent.getEmdUrl()))
                result.add(monAgent);
            
            final DiscoveredTargetMonitoringAgent bakAgent = agents.getBackupAgent();
            if (bakAgent.isEmdUrlSet() && emdUrl.equals(bakAgent.getEmdUrl()))
                result.add(bakAgent);
        }
        return result;        
    }
}
