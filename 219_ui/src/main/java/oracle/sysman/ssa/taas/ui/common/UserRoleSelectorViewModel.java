/*
 * Holds the selector state that UserRoleSelectorView reads: the fetched principal list, whether
 * users or roles are listed, and the query type. userRoleInitialize and queryAllUserRoleList fill
 * the list from the security context's user-role service. The view then filters that same list in
 * place.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.List;

import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class UserRoleSelectorViewModel
{
  private static Logger LOGGER = Logger.getLogger(UserRoleSelectorViewModel.class);

  private static final String SELECT_TYPE_ROLE = "role";
  private static final String INPUT_PARAM_SELECT_TYPE_EL = "pageFlowScope.selectType";
  private static final String INPUT_PARAM_MULTI_SELECTION_SUPPORTED_EL =
    "pageFlowScope.isMultiSelectSupported";


  private List<EMUserRolePrincipal> principalList;
  private String selectType;
  private String queryType;

  /**
   * User role input initialize
   */
  public void userRoleInitialize()
  {
    try
    {
      //initialize principalList
      queryAllUserRoleList();
    }
    catch (EMUserRoleServiceException e)
    {
      LOGGER.severe("userRoleInitialize", e);
    }

  }

  public void setPrincipalList(List<EMUserRolePrincipal> principalList)
  {
    this.principalList = principalList;
  }

  public List<EMUserRolePrincipal> getPrincipalList()
  {
    return this.principalList;
  }


  /**
   * A selectType equal to role fetches role principals; any other value, including null, fetches
   * users. The list returned by the service replaces the current one outright.
   */
  public void queryAllUserRoleList() throws EMUserRoleServiceException
  {
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMUserRoleService service = sc.getUserRoleService();
    if (SELECT_TYPE_ROLE.equals(selectType))
    {
      this.principalList = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, null, null);
    }
    else
    {
      this.principalList = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.USER, null, null);
    }
  }

  public void setSelectType(String selectType)
  {
    this.selectType = selectType;
  }

  public String getSelectType()
  {
    return selectType;
  }

  public void setQueryType(String queryType)
  {
    this.queryType = queryType;
  }

  public String getQueryType()
  {
    return queryType;
  }

  /**
   * Reads the multi-selection flag from page flow scope on each call instead of storing it.
   */
  public Boolean getIsMultiSelectionSupported()
  {
    return (Boolean) AdfUtil.resolveVariable(INPUT_PARAM_MULTI_SELECTION_SUPPORTED_EL);
  }

}
