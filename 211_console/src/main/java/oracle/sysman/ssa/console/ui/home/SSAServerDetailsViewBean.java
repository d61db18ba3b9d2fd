/*
 * Turns a click on the server details action menu into a hand-off to the next page.
 * processActionMenu wraps the model bean's VM name, type and GUID in a one-element target list and
 * finds the clicked item's SSAAction by component id. It stores that action's URL as the outcome
 * to navigate to, then leaves the targets, the action and the current view parameter in the
 * InterPageMessageBean under fixed keys. The model bean is resolved from view scope again on each
 * getModelBean call.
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

public class SSAServerDetailsViewBean
{
  private static String ON_CLICK_SERVER_NAME = "serverListSummary"; //$NON-NLS-1$

  /**
   * Only marks the component with id emT:scsdr4 for partial refresh; the event itself is never
   * read.
   */
  public void onClickGetChargeBackButton(ActionEvent returnEvent)
  {
    AdfUtil.addPartialTarget("emT:scsdr4");
  }

  private SSAServerDetailsModelBean getModelBean()
  {
    return (SSAServerDetailsModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_serverDetailsModel"); //$NON-NLS-1$

  }

  public void processActionMenu(ActionEvent actionEvent)
  {

    SSAServerDetailsModelBean mBean = getModelBean();
    String targetName = mBean.getVmTarget_Name();
    String targetType = mBean.getVmTarget_Type();
    String targetGuid = mBean.getVmTarget_Guid();
    SSAServerTarget gvm = new SSAServerTarget(
        targetName, targetType, targetGuid);
    List<SSATarget> target = new ArrayList <SSATarget> (1);
    target.add(gvm);

    RichCommandMenuItem rm = (RichCommandMenuItem) actionEvent.getComponent();
    String id = rm.getId();
    // The clicked component's id is the lookup key, so menu item ids in the page must match the
    // ids registered in the model's action menus.
    SSAMenuItem menuItem = getModelBean().getActionMenus().getMenuItem(id);
    SSAAction selectedAction = menuItem.getSSAAction();
    String actionURL = selectedAction.getActionURL();
    getModelBean().setOutcomeToNavigate(actionURL);

    // Hand the selected target and action over to the next page
    ViewParam current = SSAModelUtil.getViewParam();
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("SELECTED_SSA_TARGETS", target);
    ipmBean.getParams().put("SELECTED_SSA_ACTION", selectedAction);
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", current);
  }

}
