/*
 * Holds the state of an edit popup: the selected target, the targets being edited, an agent record
 * with its agent model, and a reference to a container whose tables get redrawn.
 * credsEditReturnListener reacts to a dialog return by calling refreshAllTables. That adds the
 * container as a partial target only when a container has been bound.
 */
package oracle.sysman.si.discovery.ui.bean;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetListAgentModel;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Managed bean to provide storage for the data used in the
 * "Edit" popup.
 */
public class SiDiscoveryEditBean  {
   
    private DiscoveredTarget selectedTarget;
    /**
     * Starts as an empty list, but setTargetsInEditCtx may replace it with any list, including
     * null.
     */
    private List<DiscoveredTarget> targetsInEditCtx;
    private ComponentReference<UIComponent> tablesContainerRef;
    
    /**
     * This class only stores agent and agentModel for callers; it never reads them itself.
     */
    private DiscoveredTargetMonitoringAgent agent;
    private DiscoveredTargetListAgentModel agentModel;
   
    public SiDiscoveryEditBean() {        
        this.targetsInEditCtx = new ArrayList<DiscoveredTarget>();        
    }
    
    /**
     * The event content is ignored; any return triggers the refresh.
     */
    public void credsEditReturnListener(final ReturnEvent event) {
        refreshAllTables();
    }
    
    /**
     * Does nothing when no container is bound, for example before setTablesContainer has received
     * a non-null component.
     */
    public void refreshAllTables() {
        UIComponent tablesContainer = getTablesContainer();
        if (tablesContainer != null) {
            AdfFacesContext fctx = AdfFacesContext.getCurrentInstance();
            fctx.addPartialTarget(tablesContainer);
        }        
    }

    public DiscoveredTarget getSelectedTarget() {
        return selectedTarget;
    }

    public void setSelectedTarget(DiscoveredTarget selectedTarget) {
        this.selectedTarget = selectedTarget;
    }

    public void setTargetsInEditCtx(List<DiscoveredTarget> targets) {
        this.targetsInEditCtx = targets;
    }
    
    public List<DiscoveredTarget> getTargetsInEditCtx() {
        return this.targetsInEditCtx;
    }

    /**
     * A null component is ignored, keeping the earlier reference.
     */
    public void setTablesContainer(UIComponent tablesContainer){
        if (tablesContainer != null){
            this.tablesContainerRef = ComponentReference.newUIComponentReference(tablesContainer);
        }
    }

    public UIComponent getTablesContainer(){
        return (this.tablesContainerRef == null ? null : this.tablesContainerRef.getComponent());
    }
    
    public void setAgent(DiscoveredTargetMonitoringAgent agent) {
        this.agent = agent;
    }

    public DiscoveredTargetMonitoringAgent getAgent() {
        return agent;
    }
    
    public void setAgentModel(DiscoveredTargetListAgentModel agentModel) {
        this.agentModel = agentModel;
    }

    public DiscoveredTargetListAgentModel getAgentModel() {
        return agentModel;
    }
}
