/*
 * Drives a dialog in which the user picks users and roles that hold the SSA_ACCESS permission.
 * When showUsers is set, regionPreTask stores the parameter object, fetches the matching
 * principals from the security context's user-role service, and drops those already in the input
 * list. It then builds the displayed list with the type filter set to "User". Each search rebuilds
 * the displayed list from the full list, using the name and type filters. Each row selection or OK
 * click copies the table's selected rows into a fresh list, which is also stored as the
 * parameter's output list. regionPreTask must run first: the selection handlers use the parameter
 * it stores, and the count getter needs the list it creates.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class TaasUserRoleSelectorViewModel
{
  private static Logger       logger = Logger.getLogger(TaasUserRoleSelectorViewModel.class);
  //all users and roles, with SSA_ACCESS permission
  private List<EMUserRolePrincipal> userRoleBeanList = new ArrayList<EMUserRolePrincipal>();

  //User and roles currently displayed in the table.
  private List<EMUserRolePrincipal> userRoleDispBeanList = null;
  
  private boolean showUsers = false;
  private boolean showRoles = false;
  
  private String  filterValueName = null;
  private String  filterValueType = null;
  
  /**
   * Bound table; processUserRolesDlgData reads its current row selection.
   */
  private RichTable ssaUserRolesTable;
  
  private List<EMUserRolePrincipal> selectedSsaUserRoles;
  private List<EMUserRolePrincipal> inputSsaUserRoles;

  private TaasUserRoleSelectorParam userRoleSelParam;
  
  private String selectedFilterColumn = null;
  
  private static String SSA_UI_MSG_PROPS = "oracle.sysman.ssa.taas.ui.SsaConsoleUiMsg";
  
  public TaasUserRoleSelectorViewModel()
  {
    
  }
  
  /**
   * Loads the users and roles with SSA access that are not already in the
   * input list, and resets the selection.
   * 
   * @return init_model
   */
  public String regionPreTask(TaasUserRoleSelectorParam ssaUserRolesInputParam)
  {
    if (ssaUserRolesInputParam != null)
    { 
      userRoleSelParam = ssaUserRolesInputParam;
      inputSsaUserRoles = ssaUserRolesInputParam.getUserRoleSelInputList();
      
      // With showUsers off, nothing is fetched, so the candidate and displayed lists keep the
      // values from any earlier call.
      if (ssaUserRolesInputParam.isShowUsers())
      {
        try
        {
          EMSecurityContext sc = EMSecurityContext.getSecurityContext();
          EMUserRoleService service = sc.getUserRoleService();
          List<EMUserRolePrincipal> allPrincipalsList = null;
          // Asks for both users and roles holding SSA_ACCESS, with no target type or guid and
          // without inverting the permission test.
          allPrincipalsList = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.USER_ROLE /* types*/,
                  "SSA_ACCESS", null, // targetType
                  null, // targetGuid
                  false);   //invertPermission

          // Existing principals are left out by name, ignoring case. userRoleBeanList starts
          // as a new list, so a second call replaces the earlier results.
          if (inputSsaUserRoles != null && inputSsaUserRoles.size() > 0)
          {
            userRoleBeanList = new ArrayList<EMUserRolePrincipal>();
            //show what's not included.
            for (EMUserRolePrincipal prin : allPrincipalsList)
            {
              if (!containPrincipal(inputSsaUserRoles, prin))
                userRoleBeanList.add(prin);
            }
          }
          else{
            userRoleBeanList = allPrincipalsList;
          }
          // The type filter starts as "User", so the first view lists only principals whose type
          // name contains that text, ignoring case.
          setFilterValueType(getSearchUsers());
          updateDispBeanList(false);
        }
        catch (Exception e)
        {
          // On failure the lists stay as they were; the selection is still reset below.
          logger.severe("An Exception occurred while fetching the list of SSA roles in the User-Role selector", e);
        }
      }
    }
    // Runs even for a null parameter, so getSelectedRowsLength and onCancelClickAction always have
    // a list to work on.
    selectedSsaUserRoles = new ArrayList<EMUserRolePrincipal>();
    
    return "init_model";
  }

  private boolean containPrincipal(List<EMUserRolePrincipal> lsPrincipal, EMUserRolePrincipal prin)
  {
    for (EMUserRolePrincipal prinitem : lsPrincipal)
    {
      // Names match ignoring case, so "admin" in the input list hides "ADMIN" from the choices.
      if (prinitem.getPrincipalName().equalsIgnoreCase(prin.getPrincipalName()))
        return true;
    }
    return false;
  }
  
  public void setUserRoleBeanList(List<EMUserRolePrincipal> userRoleBeanList)
  {
    this.userRoleBeanList = userRoleBeanList;
  }

  public List<EMUserRolePrincipal> getUserRoleBeanList()
  {
    return userRoleBeanList;
  }


  public void processUserRolesDlgData()
  {
    // A new list on every call, so an output list handed to the parameter earlier is not changed
    // by this selection.
    selectedSsaUserRoles = new ArrayList<EMUserRolePrincipal>();
    
    List selectedRows = TableUtilBean.getSelectedRowData(ssaUserRolesTable);
    if(selectedRows != null && !selectedRows.isEmpty()) {
      for (Iterator rows = selectedRows.iterator(); rows.hasNext();) {
        Object row = rows.next();
        if (row != null)
          selectedSsaUserRoles.add((EMUserRolePrincipal)row);
      }
    }
    
    // The parameter receives this very list, so clearing it in onCancelClickAction also empties
    // the parameter's output. This needs userRoleSelParam to be set, which regionPreTask does only
    // for a non-null parameter.
    userRoleSelParam.setUserRoleSelOutputList(selectedSsaUserRoles);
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

  public void setFilterValueName(String filterValueName)
  {
    this.filterValueName = filterValueName;
  }

  public String getFilterValueName()
  {
    return filterValueName;
  }

  public void setSelectedSsaUserRoles(List<EMUserRolePrincipal> selectedSsaUserRoles)
  {
    this.selectedSsaUserRoles = selectedSsaUserRoles;
  }

  public List<EMUserRolePrincipal> getSelectedSsaUserRoles()
  {
    return selectedSsaUserRoles;
  }

  public void setSsaUserRolesTable(RichTable ssaUserRolesTable)
  {
    this.ssaUserRolesTable = ssaUserRolesTable;
  }

  public RichTable getSsaUserRolesTable()
  {
    return ssaUserRolesTable;
  }

  public void onOkClickAction(ActionEvent ae)
  {
    processUserRolesDlgData();
  }
  
  public void handleRowSelection(SelectionEvent se)
  {
     processUserRolesDlgData();
     // Re-renders the components with ids cbrole and selectedRows, whose values come from
     // isOkBtnDisabled and getSelectedRowsLength.
     AdfUtil.addPartialTarget("cbrole") ;
     AdfUtil.addPartialTarget("selectedRows") ;
  }

  public boolean isOkBtnDisabled()
  {
    // OK stays disabled until at least one row is selected.
    if (selectedSsaUserRoles != null && !selectedSsaUserRoles.isEmpty())
      return false;
    else
      return true;
  }

  public void onCancelClickAction(ActionEvent ae)
  {
    // Clears in place rather than replacing, so the list already passed to the parameter is
    // emptied too.
    selectedSsaUserRoles.clear();
  }

  public String getSelectedRowsLength()
  {
    return String.valueOf(selectedSsaUserRoles.size());
  }

   public void handleSearchEvent(ActionEvent ae)
  {
    updateDispBeanList(true);
  }
  
  private void updateDispBeanList(boolean ifRefreshTable)
  {
    userRoleDispBeanList = new ArrayList();
    for(EMUserRolePrincipal userRoleBean : getUserRoleBeanList()){ 
      // The name filter is wrapped in % on both sides before MatchUtil.isLikeIgnoreCase is called.
      // A null filter becomes empty through StringUtil.null2Empty, giving "%%". A row must also
      // pass the type check.
      if (MatchUtil.isLikeIgnoreCase(userRoleBean.getPrincipalName(), "%" + StringUtil.null2Empty(getFilterValueName()) + "%") &&
          ifMatchesName(userRoleBean.getPrincipalType().name(), getFilterValueType()))
        userRoleDispBeanList.add(userRoleBean);
    }
    
    // Only the search path asks for the t1 table to be re-rendered; regionPreTask passes false.
    if (ifRefreshTable)
      AdfUtil.addPartialTarget("t1");
  }
  
  public void setUserRoleSelParam(TaasUserRoleSelectorParam userRoleSelParam)
  {
    this.userRoleSelParam = userRoleSelParam;
  }

  public TaasUserRoleSelectorParam getUserRoleSelParam()
  {
    return userRoleSelParam;
  }
 
  public String getSearchUsers()
  {
    return "User";
  }
  
  public String getSearchRoles()
  {
    return "Role";
  }

  public void setSelectedFilterColumn(String selectedFilterColumn)
  {
    this.selectedFilterColumn = selectedFilterColumn;
  }

  public String getSelectedFilterColumn()
  {
    return selectedFilterColumn;
  }

  public void setFilterValueType(String filterValueType)
  {
    this.filterValueType = filterValueType;
  }

  public String getFilterValueType()
  {
    return filterValueType;
  }

  public void setUserRoleDispBeanList(List<EMUserRolePrincipal> userRoleDispBeanList)
  {
    this.userRoleDispBeanList = userRoleDispBeanList;
  }

  public List<EMUserRolePrincipal> getUserRoleDispBeanList()
  {
    return userRoleDispBeanList;
  }
  
  public boolean ifMatchesName(String origin, String filterName){
    // A null or blank filter accepts every type.
    if(filterName == null || filterName.trim().length() == 0){
      return true;
    }

    // Substring test on upper-cased text in Locale.US. For example, origin "DB_ROLE" and filter
    // "Role" match, because "DB_ROLE" contains "ROLE". A null origin never matches a non-blank
    // filter.
    return origin != null && origin.toUpperCase(Locale.US).indexOf(filterName.toUpperCase(Locale.US)) != -1;
}
}
