/*
 * Sets up the shared target selector dialog for picking a single target and reads back what the
 * user picked. Each prepare method builds a TargetSelectorUIBean whose search bean is limited to
 * the one target type passed in. It attaches a SQL hidden filter that narrows the target GUIDs
 * that can be listed, then hands the bean to TargetSelectorUtils so the selector can be launched
 * later. returnFromTargetSelector takes the bean carried back by the ReturnEvent and pulls out the
 * EMD URL of the chosen target. A prepare call must run before the selector opens, and the return
 * handler after it closes.
 */
package oracle.sysman.vt.central.ui.target.OvmManager.view;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class TargetSelectorActions {


    /**
     * Method to setup the Target Selector and TargetSelectorUIBean
     * to setup the parameters required to search for targets.
     */
    public static void prepareTargetSelector(ActionEvent ae, String agentTargetType, String pageHeader) {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        UIComponent comp = ae.getComponent();
        Map<String, Object> attribMap = comp.getAttributes();
        // The action component must carry useWindow, windowHeight and windowWidth attributes of
        // Boolean and Integer type: a missing one unboxes null and throws NullPointerException,
        // and a value of another type throws ClassCastException.
        boolean useWindow = (Boolean) attribMap.get("useWindow");
        int windowHeight = (Integer) attribMap.get("windowHeight");
        int windowWidth = (Integer) attribMap.get("windowWidth");

        // Set whether to allow multi-target selection
        targetSelectorUIBean.setSingleSelect(true);

        // Configure filter preferences
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        // The same one-element list sets both the type searched on and the types offered for
        // choice, so the user cannot switch to another type.
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add(agentTargetType);
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);

        // Hidden filter restricting the choice to agents with the vt plugin deployed
        String pluginFilterSql = "SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t  "+
        		"WHERE p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND  "+
        		"p.content_type='Plugin' AND  "+
        		"t.target_type='oracle_emd' AND  "+
        		"p.destination_name=t.target_name";

        // The query joins deployment rows to agent targets where the deployment's destination name
        // equals the agent's target name, and returns target_guid values for the hidden filter.
        SQLTargetFilter pluginFilter = new SQLTargetFilter(pluginFilterSql);

        List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
        hiddenFilters.add(pluginFilter);
        searchBean.setHiddenFilters(hiddenFilters);

        // The search bean and header must be on the UI bean before it is passed to
        // TargetSelectorUtils below, which keeps these values for the later launch.
        targetSelectorUIBean.setSearchBean(searchBean);
        targetSelectorUIBean.setPageHeader(pageHeader);

        // Set values for use later to launch Target Selector
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);

    }


    /**
     * Handle return from Target Selector and return the EMD URL of the single selected target
     * @param re
     */
    public static String returnFromTargetSelector(ReturnEvent re) {
        // Stays null when the event carries no bean or when the selection is not exactly one
        // target, for example zero or two targets, so callers must handle a null result.
        String targetValue = null;
        TargetSelectorUIBean bean =
            (TargetSelectorUIBean)re.getReturnValue();
        
        if(bean != null){
        	List<TargetSelectorTarget> targets =
        			bean.getSelectedTargets();
        	if (targets != null && targets.size() == 1){
        		TargetSelectorTarget target = targets.get(0);
        		targetValue = target.getEmdUrl();
        	}
        }
        return targetValue;
        
    }

   
    
    /**
     * Builds the same single-select, single-type selector as prepareTargetSelector, but its hidden
     * filter admits only GUIDs of exalogic_system targets, and the dialog size comes from the
     * component's windowHeight and windowWidth attributes.
     */
    public static void prepareExalogicTargetSelector(ActionEvent ae, String agentTargetType, String pageHeader) {
		// Returns the GUID of every exalogic_system target; it is used as the hidden filter
		// alongside the agentTargetType restriction set below.
		String sqlQuery = "SELECT target_guid FROM  mgmt_targets t WHERE   t.target_type='exalogic_system'";
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        UIComponent comp = ae.getComponent();
        Map<String, Object> attribMap = comp.getAttributes();
        boolean useWindow = (Boolean) attribMap.get("useWindow");
        int windowHeight = (Integer) attribMap.get("windowHeight");
        int windowWidth = (Integer) attribMap.get("windowWidth");
        targetSelectorUIBean.setDialogHeight(windowHeight);
        targetSelectorUIBean.setDialogWidth(windowWidth);
        // Set whether to allow multi-target selection
        targetSelectorUIBean.setSingleSelect(true);

        // Configure filter preferences
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        List<String> targetTypes = new ArrayList<String>();
        targetTypes.add(agentTargetType);
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);


        String pluginFilterSql = sqlQuery;
        SQLTargetFilter pluginFilter = new SQLTargetFilter(pluginFilterSql);

        List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
        hiddenFilters.add(pluginFilter);
        searchBean.setHiddenFilters(hiddenFilters);

        targetSelectorUIBean.setSearchBean(searchBean);
        targetSelectorUIBean.setPageHeader(pageHeader);

        // Set values for use later to launch Target Selector
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }


}
