/*
 * Relays a user and role selector's table selection and search actions to its page model in
 * page-flow scope, then repaints the select button or the result table.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.EMUsersRolesSelectorPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class EMUsersRolesSelectorViewBean
{
  public void handleUserRoleSelection(SelectionEvent event)
  {
    getPageModel().setSelectedUserRoles(TableUtilBean.getSelectedRowData(event));
    
    UIComponent comp = event.getComponent();
    
    // The selBtn lookup starts two parents above the table, so a change in the component nesting
    // changes where the button is searched for.
    comp = comp.getParent();
    comp = comp.getParent();

    // find the button
    comp = comp.findComponent("selBtn");

    AdfUtil.addPartialTarget(comp);
  }

  public void handleUserRoleSearch(ActionEvent event)
  {
    getPageModel().loadUserRoles();
    
    UIComponent comp = event.getComponent();
    comp = comp.findComponent("usrTb");

    AdfUtil.addPartialTarget(comp);
  }

  public EMUsersRolesSelectorPageModel getPageModel()
  {
    return ((EMUsersRolesSelectorPageModel)AdfUtil.resolveVariable("pageFlowScope.sdkimpl_swlib_user_role_sel_pageModel"));
  }  
}
