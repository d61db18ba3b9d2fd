/*
 * Holds a roles input bean and appends chosen roles to its role list, creating that list on first
 * use. setInputParam must supply a non-null bean before addRoles is given any roles.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.common.Role;
import oracle.sysman.ssa.dbaas.model.common.beans.RolesInputParam;

public class RolesRegionState
{
  private RolesInputParam inputParam = null;

  public RolesRegionState()
  {
    super();
  }

  public void addRoles(List<Role> selectRoles)
  {
    // A null or empty selection returns early and leaves the bean and its list untouched.
    if (selectRoles == null || selectRoles.size() == 0)
    {
      return;
    }

    // Add the selected roles to the actual model.
    initializeList();
    inputParam.getRoleList().addAll(selectRoles);
  }

  private void initializeList()
  {
    if (inputParam.getRoleList() == null)
    {
      inputParam.setRoleList(new ArrayList<Role>());
    }
  }

  public void setInputParam(RolesInputParam inputParam)
  {
    this.inputParam = inputParam;
  }

  public RolesInputParam getInputParam()
  {
    return inputParam;
  }
}
