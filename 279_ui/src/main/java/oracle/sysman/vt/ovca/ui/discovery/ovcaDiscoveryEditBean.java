/*
 * Holds the state of a discovery edit screen: the selected target, the list of targets being
 * edited, and a reference to the component that wraps the tables. When a credentials dialog
 * returns, credsEditReturnListener re-renders that container through partial page rendering. The
 * refresh only happens once setTablesContainer has received a non-null component.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.vt.ovca.model.target.DiscoveredTarget;
import oracle.sysman.vt.ovca.model.target.DiscoveredTargetMonitoringAgent;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class ovcaDiscoveryEditBean {
    private DiscoveredTarget selectedTarget;
    private List<DiscoveredTarget> targetsInEditCtx;
    private DiscoveredTargetMonitoringAgent agent;
    /**
     * Kept as a ComponentReference, which getComponent resolves on each read, instead of holding
     * the UIComponent itself.
     */
    private ComponentReference<UIComponent> tablesContainerRef;

    public ovcaDiscoveryEditBean() {
        targetsInEditCtx = new ArrayList<DiscoveredTarget>();
    }

    public void credsEditReturnListener(ReturnEvent event) {
        refreshAllTables();
    }
    
    public void refreshAllTables() {
        UIComponent tablesContainer = getTablesContainer();
        // Skips the refresh when no container has been bound yet, so an early call does nothing.
        if( null!=tablesContainer ) {
            AdfFacesContext fctx = AdfFacesContext.getCurrentInstance();
            fctx.addPartialTarget(tablesContainer);           
        }
    }

    public DiscoveredTarget getSelectedTarget() {
        return selectedTarget;
    }

    public void setSelectedTarget(DiscoveredTarget target) {
        this.selectedTarget = target;
    }

    public void setTargetsInEditCtx(List<DiscoveredTarget> targetsInEditCtx) {
        this.targetsInEditCtx = targetsInEditCtx;
    }

    public List<DiscoveredTarget> getTargetsInEditCtx() {
        return targetsInEditCtx;
    }

    public void setTablesContainer(UIComponent tablesContainer) {
        // A null argument is ignored, so any earlier reference stays in place.
        if (tablesContainer != null)
            tablesContainerRef = ComponentReference.newUIComponentReference(tablesContainer);
        
    }

    public UIComponent getTablesContainer() {
        return (tablesContainerRef == null) ? null : tablesContainerRef.getComponent();
    }
}
