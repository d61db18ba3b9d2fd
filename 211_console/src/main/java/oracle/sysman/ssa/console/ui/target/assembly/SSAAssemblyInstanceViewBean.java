/*
 * Handles a click on an assembly instance's action menu. It finds the chosen menu item by
 * component id in the menu held by the view-scoped model bean, and stores that action's URL on the
 * model bean as the navigation outcome. It also passes the target, the action and the current view
 * parameter to the next page through the inter-page message bean. The model bean must already have
 * run initializeData, because the menu lookup depends on it.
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

public class SSAAssemblyInstanceViewBean {

  /**
   * Resolves the model bean that the page's view scope holds under this name; each call resolves
   * it again.
   */
  private SSAAssemblyInstanceModelBean getModelBean() {
    return (SSAAssemblyInstanceModelBean)AdfUtil.resolveVariable("viewScope.ssa_iaas_assemblyInstanceModel");
  }
  
  public void processActionMenu(ActionEvent actionEvent) {
    SSAAssemblyInstanceModelBean mBean = getModelBean();
    String targetName = mBean.getTargetName();
    String targetType = mBean.getTargetType();
       // The target is rebuilt from name and type only and wrapped in a one-element list.
       SSAServerTarget assembly = new SSAServerTarget(targetName,targetType);
       List<SSATarget> target = new ArrayList<SSATarget>(1);
       target.add(assembly);
       SSAAction selectedAction;
       String actionURL;
       String id;
       // The clicked component's id is the key for the menu lookup, so it must match an id of an
       // item in the rendered menu.
       RichCommandMenuItem rm = ((RichCommandMenuItem)actionEvent.getComponent());
       id = rm.getId();
       SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
       selectedAction = menuItem.getSSAAction();
       actionURL =  getModelBean().getActionMenus().getMenuItem(id).getSSAAction().getActionURL();
       getModelBean().setOutcomeToNavigate(actionURL);
       
       InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
       // The parameters go under fixed keys: the one-element target list, the chosen action and
       // the current view parameter.
       ipmBean.getParams().put("SELECTED_SSA_TARGETS", target);
       ipmBean.getParams().put("SELECTED_SSA_ACTION", selectedAction);
       ipmBean.getParams().put("PREVIOUS_VIEW_PARAM",SSAModelUtil.getViewParam());
  }
}
