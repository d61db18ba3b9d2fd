/*
 * Backs the fabric topology page and switches its model between the whole-fabric graph and one
 * member's graph. setMemberTarget stores the member on the model, reloads the data and partially
 * refreshes every component tagged with the refresh attribute. The two action listeners call it
 * either with null to return to the fabric or with the selected target node to drill in.
 */
package oracle.sysman.si.network.ui.region;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.core.topology.model.adfintg.GraphObject;
import oracle.sysman.emSDK.core.topology.model.adfintg.TargetNode;
import oracle.sysman.emSDK.core.topology.ui.adfintg.Util;
import oracle.sysman.emSDK.core.topology.ui.adfintg.ViewImpl;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiFabricLegacyTopologyView extends ViewImpl {
    
    public static String BEAN_NAME = "backingBeanScope.si_fabric_legacy_topology_view"; //$NON-NLS-1$
    
    /**
     * Returns a new, empty map on every call.
     */
    public Map<String, Object> getCustomParams() {
        return new HashMap<String, Object>();
    }
    
    /**
     * Returns null when no model is attached, which isFabricView then reads as fabric mode.
     */
    public String getMemberName() {
        SiFabricLegacyTopologyModel topoModel = getTopoModel();
        return (topoModel == null) ? null : topoModel.getMemberName();
    }
    
    public String getMemberType() {
        SiFabricLegacyTopologyModel topoModel = getTopoModel();
        return (topoModel == null) ? null : topoModel.getMemberType();
    }
    
    /**
     * The model must be present. The member is set before reloadData, so the reload sees the new
     * mode.
     */
    public void setMemberTarget(String targetName, String targetType) {
        getTopoModel().setMemberTarget(targetName, targetType);
        reloadData();
        addPartialTargetsByAttribute("si_fabric_topo_mode_refresh");
    }
    
    public boolean isFabricView() {
        return getMemberName() == null;
    }
    
    public void gotoFabricView(ActionEvent event) {
        setMemberTarget(null, null);
    }
    
    /**
     * Ignores the action unless the current selection is a target node, for example when a port
     * node or folder is selected.
     */
    public void gotoMemberView(ActionEvent event) {
        GraphObject graphObject = Util.getInstance().getGraphObjectSelected();
        if (graphObject == null || !(graphObject instanceof TargetNode))
            return;
        TargetNode node = (TargetNode)graphObject;
        setMemberTarget(node.getTargetName(), node.getTargetType());
    }
    
    private SiFabricLegacyTopologyModel getTopoModel() {
        return (SiFabricLegacyTopologyModel) getModel();
    }
    
    /**
     * Searches the whole current view tree and registers every component carrying the attribute as
     * a partial target for the current request.
     */
    public static final void addPartialTargetsByAttribute(String attribute) {
        Set<UIComponent> components = 
                ADFHelper.getUIComponentByAttribute(FacesContext.getCurrentInstance().getViewRoot(), attribute);
        for (UIComponent component : components) {
            AdfFacesContext.getCurrentInstance().addPartialTarget(component);
        }
    }
}
