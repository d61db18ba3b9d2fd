/*
 * Handles action events on the server details page against the model bean resolved from view
 * scope. processActionMenu turns the clicked menu item into an action and stores the action's URL
 * on the model bean as the navigation outcome. It then puts the selected target, the action and
 * the current view parameters into the inter-page message bean for the next page to read.
 */
package oracle.sysman.ssa.console.ui.home;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAServerDetailsViewBean {
    private static String ON_CLICK_SERVER_NAME = "serverListSummary";
    
    public void onClickGetChargeBackButton(ActionEvent returnEvent) {
        // Marks the component with this id as a partial target, so it redraws after the chargeback
        // button is pressed.
        AdfUtil.addPartialTarget("emT:scsdr4");
    }

    private SSAServerDetailsModelBean getModelBean() {
		// Looks the model bean up by its view-scope name on every call rather than keeping a
		// reference.
		return (SSAServerDetailsModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_serverDetailsModel");
	}
    
    public void processActionMenu(ActionEvent actionEvent) {
    	SSAServerDetailsModelBean mBean = getModelBean();
    	String targetName = mBean.getVmTarget_Name();
		String targetType = mBean.getVmTarget_Type();
		String targetGuid = mBean.getVmTarget_Guid();
		// serverTarget is built and put into the target list passed through the message bean.
		SSAServerTarget serverTarget = new SSAServerTarget(targetName, targetType, targetGuid);
		List<SSATarget> target = new ArrayList<>(1);
		target.add(serverTarget);

    	// The clicked item's component id is the key used to find the matching SSAMenuItem in the
    	// model bean's action menu.
    	RichCommandMenuItem rm = (RichCommandMenuItem) actionEvent.getComponent();
        String id = rm.getId();
        SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
        SSAAction selectedAction = menuItem.getSSAAction();
		String actionURL = selectedAction.getActionURL();
		// The action URL becomes the outcome that getOutcomeToNavigate later returns.
		getModelBean().setOutcomeToNavigate(actionURL);
        ViewParam current = SSAModelUtil.getViewParam();
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        
        //Populate the new InterPageMessageBean
        ipmBean.getParams().put("SELECTED_SSA_TARGETS", target);
        ipmBean.getParams().put("SELECTED_SSA_ACTION", selectedAction);
        ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", current);
    }
}
