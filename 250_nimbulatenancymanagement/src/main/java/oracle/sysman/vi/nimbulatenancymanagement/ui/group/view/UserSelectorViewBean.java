/*
 * Drives the add and cancel controls of the user selector from the selection held by the page-flow
 * scoped UserSelectorModelBean.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * ViewBean for Selector
 */
public class UserSelectorViewBean
{
  public UserSelectorViewBean()
  {
  }

  /**
   * The add button stays disabled while the selection is null or empty.
   */
  public boolean isAddBtnDisabled()
  {
    List<User> selectedUsers = getModelBean().getUserSelectorBean().getSelectedUsers();
    if(selectedUsers != null && !selectedUsers.isEmpty())
    {
        return false;
    }
    return true;
  }
  
  private UserSelectorModelBean getModelBean()
  {
    return (UserSelectorModelBean)AdfUtil.resolveVariable("pageFlowScope.vi_tenancy_userSelectorModelBean");
  }
  
  /**
   * Cancel empties the selected-user list in place instead of replacing it, so the selector bean
   * keeps the same list.
   */
  public void onCancelClickAction(ActionEvent ae)
  {
    if(getModelBean().getUserSelectorBean().getSelectedUsers() != null)
      getModelBean().getUserSelectorBean().getSelectedUsers().clear();
  }

}
