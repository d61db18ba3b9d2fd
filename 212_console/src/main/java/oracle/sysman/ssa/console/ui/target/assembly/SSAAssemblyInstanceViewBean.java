/*
 * Handles a click on an entry of the assembly instance action menu. It reads the target name and
 * type from the view-scoped model bean and wraps them as one SSAServerTarget. It finds the clicked
 * menu item by the component id and stores that item's action URL as the model's navigation
 * outcome. It then passes the one-item target list, the selected action and the current view
 * parameter to the next page through InterPageMessageBean.
 */
package oracle.sysman.ssa.console.ui.target.assembly;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSAAssemblyInstanceViewBean
{
  public SSAAssemblyInstanceViewBean() {};
  
  private SSAAssemblyInstanceModelBean getModelBean()
  {
    // Resolved again from view scope on each call, so a bean must be bound under this name for the
    // current view.
    return (SSAAssemblyInstanceModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_assemblyInstanceModel");
  }
  public void processActionMenu(ActionEvent actionEvent)
	{
		SSAAssemblyInstanceModelBean mBean = getModelBean();

		String targetName = mBean.getTargetName();
		String targetType = mBean.getTargetType();
		
		SSAServerTarget  target = new SSAServerTarget(targetName,targetType);
		List<SSATarget> targets = new ArrayList<>(1);
		targets.add(target);

		RichCommandMenuItem rm = (RichCommandMenuItem) actionEvent.getComponent();
		
		String id = rm.getId();
		// The clicked component's id is the key into the model's action menus, so menu item ids
		// and component ids must match.
		SSAMenuItem menuItem = this.getModelBean().getActionMenus().getMenuItem(id);
		SSAAction selectedAction = menuItem.getSSAAction();
		String actionURL = this.getModelBean().getActionMenus().getMenuItem(id).getSSAAction().getActionURL();
		this.getModelBean().setOutcomeToNavigate(actionURL);

		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		
		
		ipmBean.getParams().put("SELECTED_SSA_TARGETS", targets);
		ipmBean.getParams().put("SELECTED_SSA_ACTION", selectedAction);
		ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", SSAModelUtil.getViewParam());
	}
}
