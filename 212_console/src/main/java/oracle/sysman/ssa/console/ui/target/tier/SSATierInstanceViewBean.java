/*
 * Handles a selection from a tier instance's action menu. It finds the chosen menu item by the id
 * of the clicked component and sets the model bean's navigation outcome to that action's URL. It
 * then passes the tier, the action and the current view parameter to the next page through the
 * inter-page message parameters.
 */
package oracle.sysman.ssa.console.ui.target.tier;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSATarget;
import oracle.sysman.ssa.console.ui.menu.SSAAction;
import oracle.sysman.ssa.console.ui.menu.SSAMenuItem;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SSATierInstanceViewBean
{

  private SSATierInstanceModelBean getModelBean()
  {
    return (SSATierInstanceModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_tierInstanceModel");
  }

  public void processActionMenu(ActionEvent actionEvent)
  {

    SSATierInstanceModelBean mBean = getModelBean();
    SSATarget tier = mBean.getTierInstance();
    // The receiving parameter holds a list of targets, so the single tier is wrapped in a
    // one-element list.
    List<SSATarget> target = new ArrayList<SSATarget>(1);
    target.add(tier);

    // Menu items are looked up by component id, so each menu component's id must match a key in
    // the model's action menus.
    RichCommandMenuItem rm = (RichCommandMenuItem) actionEvent.getComponent();
    String id =  rm.getId();
    SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
    SSAAction selectedAction = menuItem.getSSAAction();

    String actionURL = getModelBean().getActionMenus().getMenuItem(id).getSSAAction().getActionURL() ;
    getModelBean().setOutcomeToNavigate(actionURL);
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("SELECTED_SSA_TARGETS",target);
    ipmBean.getParams().put("SELECTED_SSA_ACTION",selectedAction);
    // Records the current page's view parameter alongside the selected target and action.
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", SSAModelUtil.getViewParam());
  }

}
