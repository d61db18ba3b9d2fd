/*
 * Backs an agents region that assigns one monitoring agent URL and one backup agent URL to every
 * target in a shared discovered-target list. The setters push a typed URL into each target's
 * monitoring or backup agent record. initModel reads the values back from the first target. The
 * selector flow (launch, hidden filter, return listener) writes a chosen agent into every target
 * and into the bound input field. setTargets must be called before the setters, initModel or the
 * return listeners, since they all iterate the list. The two cached URL fields also drive the
 * filter that hides the agent already chosen for the other role.
 */
package oracle.sysman.si.discovery.ui.agents;

import java.util.Collections;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Backing bean for Agents region. 
 * 
 * This bean has one-to-many relationship with DiscoveredTargets and does directly 
 * access to targets instead as encapsulates most of its logic on DiscoveredTargetMonitoringAgents.
 */
public class SiDiscoveryAgentsRegionBean {
    /**
     * Input components are kept as ComponentReference values and resolved on each get, so the bean
     * holds no direct component instance; each getter returns null until its setter has received a
     * non-null component.
     */
    private ComponentReference<RichInputText> monitoringAgentEmdUrlInput;
    private ComponentReference<RichInputText> backupAgentEmdUrlInput;
    
    /**
     * Last URLs assigned for each role; the getters return them and ExcludeSelectedAgentsFilter
     * compares candidates against them.
     */
    private String monitoringAgentEmdUrl;
    private String backupAgentEmdUrl;
    /**
     * Targets that all receive the same agent settings; null until setTargets is called.
     */
    private DiscoveredTargetList targets;
    
    public SiDiscoveryAgentsRegionBean() {
    }
    
    public DiscoveredTargetList getTargets() {
        return targets;
    }

    public void setTargets(DiscoveredTargetList targets) {
        this.targets = targets;
    }
    
    /**
     * Caches the URL first, then for each target either assigns it to the monitoring agent or,
     * when it is null or blank after trimming (for example "  "), marks the agent not available.
     * If a target's agent still reports no URL after the assignment, an IllegalArgumentException
     * with the MON_AGENT_NOT_FOUND message is thrown; targets handled before that one keep the new
     * URL, and the cached field already holds it.
     */
    public void setMonitoringAgentEmdUrl(String agentEmdUrl) {
        this.monitoringAgentEmdUrl = agentEmdUrl;
        boolean agentFound = false;
        for (DiscoveredTarget target : getTargets()) {
            DiscoveredTargetMonitoringAgent agent = target.getAgents().getMonitoringAgent();
            if ((agentEmdUrl != null) && (!agentEmdUrl.trim().isEmpty())) {
                agent.setEmdUrl(agentEmdUrl);
                // The value of isEmdUrlSet right after the assignment decides whether the URL
                // counts as found for this target.
                agentFound = agent.isEmdUrlSet();
                if (!agentFound) {
                   throw new IllegalArgumentException(SiDiscoveryMsgUtil.getSiUiMsg("MON_AGENT_NOT_FOUND", agentEmdUrl));
                }
            } else {
                agent.setNotAvailableTargetInstance();
            }
        }
    }

    public String getMonitoringAgentEmdUrl() {
        return monitoringAgentEmdUrl;
    }

    /**
     * Same rules as setMonitoringAgentEmdUrl, applied to each target's backup agent and raising
     * the BACKUP_AGENT_NOT_FOUND message.
     */
    public void setBackupAgentEmdUrl(String agentEmdUrl) {
        this.backupAgentEmdUrl = agentEmdUrl;
        boolean agentFound = false;
        for (DiscoveredTarget target : getTargets()) {
            DiscoveredTargetMonitoringAgent agent = target.getAgents().getBackupAgent();
            if ((agentEmdUrl != null) && (!agentEmdUrl.trim().isEmpty())) {
                agent.setEmdUrl(agentEmdUrl);
                agentFound = agent.isEmdUrlSet();
                if (!agentFound) {
                   throw new IllegalArgumentException(SiDiscoveryMsgUtil.getSiUiMsg("BACKUP_AGENT_NOT_FOUND", agentEmdUrl));
                }
            } else {
                agent.setNotAvailableTargetInstance();
            }
        }
    }

    public String getBackupAgentEmdUrl() {
        return backupAgentEmdUrl;
    }
    
    /**
     * Seeds the two cached URLs from the first target only; the break ends the loop after one
     * pass, so the other targets are not read. A role whose agent has no URL keeps its earlier
     * cached value, and a null or empty list changes nothing.
     */
    public void initModel() {
        DiscoveredTargetList targets = getTargets();
        if (targets != null) {
            for (DiscoveredTarget target : targets) {
                DiscoveredTargetMonitoringAgents agents = target.getAgents();
                
                DiscoveredTargetMonitoringAgent monAgent = agents.getMonitoringAgent();
                if (monAgent.isEmdUrlSet()) {
                    monitoringAgentEmdUrl = monAgent.getEmdUrl();
                }
                
                DiscoveredTargetMonitoringAgent bakAgent = agents.getBackupAgent();
                if (bakAgent.isEmdUrlSet()) {
                    backupAgentEmdUrl = bakAgent.getEmdUrl();
                }
                
                break;
            }
        }
    }

    /**
     * A null component is ignored, so any earlier reference is kept.
     */
    public void setMonitoringAgentEmdUrlInput(RichInputText monitoringAgentEmdUrlInput) {
        if (monitoringAgentEmdUrlInput != null) {
            this.monitoringAgentEmdUrlInput = ComponentReference.newUIComponentReference(monitoringAgentEmdUrlInput);
        }
    }

    public RichInputText getMonitoringAgentEmdUrlInput() {
        return (this.monitoringAgentEmdUrlInput == null) ? null : this.monitoringAgentEmdUrlInput.getComponent();
    }
    
    public void setBackupAgentEmdUrlInput(RichInputText backupAgentEmdUrlInput) {
        if (backupAgentEmdUrlInput != null) {
            this.backupAgentEmdUrlInput = ComponentReference.newUIComponentReference(backupAgentEmdUrlInput);
        }
    }

    public RichInputText getBackupAgentEmdUrlInput() {
        return (this.backupAgentEmdUrlInput == null) ? null : this.backupAgentEmdUrlInput.getComponent();
    }

    /**
     * Both listeners discard the configured bean that launchTargetSelector returns.
     */
    public void launchMonitoringAgentTargetSelector(ActionEvent event) {
        launchTargetSelector(true);
    }

    public void launchBackupAgentTargetSelector(ActionEvent event) {
        launchTargetSelector(false);
    }

    /**
     * Builds a single-select selector limited to target type oracle_emd, used both as the searched
     * type and as the only type offered. It adds a hidden filter that excludes the agent already
     * chosen for the other role, then hands the bean to
     * TargetSelectorUtils.setTargetSelectorParameters and returns it to the caller.
     */
    protected TargetSelectorUIBean launchTargetSelector(final boolean monitoringAgent) {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        targetSelectorUIBean.setSingleSelect(true);
        TargetSelectorSearchBean searchBean = targetSelectorUIBean.getSearchBean();
        
        List<String> selectionTypes = Collections.singletonList("oracle_emd");
        searchBean.setTargetTypes(selectionTypes);
        searchBean.setTargetTypesToChooseFrom(selectionTypes);

        searchBean.setHiddenFilters(Collections.singletonList(new ExcludeSelectedAgentsFilter(monitoringAgent)));
        
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
        
        return targetSelectorUIBean;
    }

    /*
     * Inner class to filter out the agent already chosen for the other role
     */
    private class ExcludeSelectedAgentsFilter extends AbstractJavaTargetFilter {
        /**
         * True when the monitoring agent is being chosen, so the backup URL is the one to exclude;
         * false means the reverse.
         */
        private final boolean monitoringAgent;
        
        public ExcludeSelectedAgentsFilter(final boolean monAgent) {
            super();
            this.monitoringAgent = monAgent;
        }

        @Override
        /* accept method takes in input a target selector target and determines 
         * if the user is allowed to select the target */
        public boolean accept(TargetSelectorTarget target) {
            // Rejects only a target whose URL equals the other role's cached URL, read from the
            // outer bean at the time of the call. Null targets, null URLs and an unset other role
            // (equals on null gives false) are all accepted. For example, when choosing the
            // monitoring agent with the backup set to U, the agent with URL U is hidden.
            if (target != null) {
                String emdUrl = target.getEmdUrl();                    
                if (emdUrl != null) {
                    String otherEmdUrl = monitoringAgent ? getBackupAgentEmdUrl() : getMonitoringAgentEmdUrl();
                    return !emdUrl.equals(otherEmdUrl);
                }
            }
            return true;
        }
    }
    
    /**
     * Applies the returned agent to the monitoring agent of each target and to the monitoring
     * input; the event is read again for every target.
     */
    public void returnMonitoringAgentTargetSelector(ReturnEvent event) {
        for (DiscoveredTarget target : getTargets()) {
            updateAgent(event, target.getAgents().getMonitoringAgent(), getMonitoringAgentEmdUrlInput());
        }
    }

    /**
     * Same as the monitoring return listener, using each target's backup agent and the backup
     * input.
     */
    public void returnBackupAgentTargetSelector(ReturnEvent event) {
        for (DiscoveredTarget target : getTargets()) {            
            updateAgent(event, target.getAgents().getBackupAgent(), getBackupAgentEmdUrlInput());
        }
    }
    
    /**
     * A null TargetInstance from the event leaves everything unchanged. Otherwise the URL is set
     * on the agent record, cached in the field picked by the record's own isMonitoringAgent flag
     * rather than by the caller's role, and written into the input component.
     */
    protected void updateAgent(ReturnEvent event, DiscoveredTargetMonitoringAgent monAgent, RichInputText uiComponent) {
        TargetInstance agent = SiDiscoveryUiUtil.getTargetInstance(event);
        if (agent != null) {
            String emdUrl = agent.getEmdUrl();            
            monAgent.setEmdUrl(emdUrl);
            
            if (monAgent.isMonitoringAgent()) {
                this.monitoringAgentEmdUrl = emdUrl;
            } else {
                this.backupAgentEmdUrl = emdUrl;
            }

            SiDiscoveryUiUtil.setRichInputTextValue(uiComponent, agent.getEmdUrl());
        }
    }
}
