/*
 * Carries inputs and the result between a caller and the user/role selector or unshare dialog. The
 * caller fills the input list, the display flags, the button label and the header. The view models
 * write the rows the user picked into the output list. That output list is the same object the
 * view model keeps as its selection, so later changes to the selection show through it.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.List;

import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;

public class TaasUserRoleSelectorParam
{
  /**
   * For the selector, these principals are left out of the choices; for the unshare dialog, they
   * are the rows offered.
   */
  private List<EMUserRolePrincipal> userRoleSelInputList;
  private List<EMUserRolePrincipal> userRoleSelOutputList;
  private String okBtnLabel;
  private String panelHeader;
  private boolean showUsers;
  private boolean showRoles;

  public TaasUserRoleSelectorParam()
  {
  }

  public void setUserRoleSelInputList( List<EMUserRolePrincipal> userRoleSelInputList )
  {
    this.userRoleSelInputList = userRoleSelInputList;
  }

  public List<EMUserRolePrincipal> getUserRoleSelInputList()
  {
    return userRoleSelInputList;
  }

  public void setUserRoleSelOutputList( List<EMUserRolePrincipal> userRoleSelOutputList )
  {
    this.userRoleSelOutputList = userRoleSelOutputList;
  }

  public List<EMUserRolePrincipal> getUserRoleSelOutputList()
  {
    return userRoleSelOutputList;
  }

  public void setOkBtnLabel(String okBtnLabel)
  {
    this.okBtnLabel = okBtnLabel;
  }

  public String getOkBtnLabel()
  {
    return okBtnLabel;
  }

  public void setPanelHeader(String panelHeader)
  {
    this.panelHeader = panelHeader;
  }

  public String getPanelHeader()
  {
    return panelHeader;
  }

  public void setShowUsers(boolean showUsers)
  {
    this.showUsers = showUsers;
  }

  public boolean isShowUsers()
  {
    return showUsers;
  }

  public void setShowRoles(boolean showRoles)
  {
    this.showRoles = showRoles;
  }

  public boolean isShowRoles()
  {
    return showRoles;
  }
}
