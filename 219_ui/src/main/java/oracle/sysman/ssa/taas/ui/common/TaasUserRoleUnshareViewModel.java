/*
 * Drives a dialog for choosing principals to stop sharing with, working only from the list passed
 * in rather than querying a security service. regionPreTask copies the parameter's input list,
 * minus the current user, into the candidate list and shows it with the type filter set to "User".
 * Search, selection, OK and cancel behave as in the selector. The table's selected rows become a
 * fresh list that is also set as the parameter's output list, and cancel clears that same list in
 * place. regionPreTask must be called with a non-null parameter before any selection handler,
 * because those handlers read the stored parameter.
 */
package oracle.sysman.ssa.taas.ui.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.ui.util.MatchUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class TaasUserRoleUnshareViewModel
{
  private List<EMUserRolePrincipal> userRoleBeanList = new ArrayList<EMUserRolePrincipal>();

  private RichTable ssaUserRolesTable;
  
  private List<EMUserRolePrincipal> selectedSsaUserRoles;
  private List<EMUserRolePrincipal> inputSsaUserRoles;

  private TaasUserRoleSelectorParam userRoleSelParam;
  
  private String  filterValueName = null;

  private String  filterValueType = null;
  
  private List<EMUserRolePrincipal> userRoleDispBeanList = null;
  
  public String regionPreTask(TaasUserRoleSelectorParam ssaUserRolesUnshareInputParam){
    
    if (ssaUserRolesUnshareInputParam != null)
    {
      userRoleSelParam = ssaUserRolesUnshareInputParam;
      // Rebuilt on each call, so rows from an earlier parameter do not carry over; a null or empty
      // input list leaves it empty.
      userRoleBeanList = new ArrayList<EMUserRolePrincipal>();
      List<EMUserRolePrincipal> sharedlist = ssaUserRolesUnshareInputParam.getUserRoleSelInputList();
      //filter the current user out.
      if (sharedlist != null && sharedlist.size() > 0)
      {
        for (EMUserRolePrincipal prin : sharedlist)
        {
          // The name returned by TaasContext.getEMUser is left out, ignoring case, so that user is
          // never offered as a row.
          if (!prin.getPrincipalName().equalsIgnoreCase(TaasContext.getEMUser()))
          {
            userRoleBeanList.add(prin);
          }
        }
      }
      
      // As in the selector, the first view shows only principals whose type name contains "User",
      // ignoring case.
      setFilterValueType(getSearchUsers());
      updateDispBeanList(false);
    }
    // Reset even for a null parameter, so the count and cancel handlers have a list.
    selectedSsaUserRoles = new ArrayList<EMUserRolePrincipal>();
    return "init_model";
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
    // A fresh list per call, so an output list handed over earlier keeps its rows.
    selectedSsaUserRoles = new ArrayList<EMUserRolePrincipal>();
    
    List selectedRows = TableUtilBean.getSelectedRowData(ssaUserRolesTable);
    if(selectedRows != null && !selectedRows.isEmpty()) {
      for (Iterator rows = selectedRows.iterator(); rows.hasNext();) {
        Object row = rows.next();
        if (row != null)
          selectedSsaUserRoles.add((EMUserRolePrincipal)row);
      }
    }
    
    // Shares the list object with the parameter; needs userRoleSelParam from regionPreTask or the
    // setter.
    userRoleSelParam.setUserRoleSelOutputList(selectedSsaUserRoles);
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
     // Re-renders the components with ids cbrole and selectedRows so the OK state and the count
     // follow the new selection.
     AdfUtil.addPartialTarget("cbrole") ;
     AdfUtil.addPartialTarget("selectedRows") ;
  }

  public boolean isOkBtnDisabled()
  {
    if (selectedSsaUserRoles != null && !selectedSsaUserRoles.isEmpty())
      return false;
    else
      return true;
  }

  public void onCancelClickAction(ActionEvent ae)
  {
    // In-place clear, which also empties the parameter's output list set in
    // processUserRolesDlgData.
    selectedSsaUserRoles.clear();
  }

  public void handleSearchEvent(ActionEvent ae)
  {
    updateDispBeanList(true);
  }

  private void updateDispBeanList(boolean ifRefreshTable)
  {
    // Rebuilt from the full candidate list on every call. The name filter is wrapped in % on both
    // sides, and a null name becomes empty; the type filter is a substring check.
    userRoleDispBeanList = new ArrayList();

    for (EMUserRolePrincipal userRoleBean : getUserRoleBeanList()){
      if (MatchUtil.isLikeIgnoreCase(userRoleBean.getPrincipalName(), "%" + StringUtil.null2Empty(getFilterValueName()) + "%") &&
          ifMatchesName(userRoleBean.getPrincipalType().name(), getFilterValueType()))
        userRoleDispBeanList.add(userRoleBean);
    }

    // Only the search path re-renders the t1 table; regionPreTask passes false.
    if (ifRefreshTable)
      AdfUtil.addPartialTarget("t1");
  }

  private boolean ifMatchesName(String origin, String filterName){
      // A null or blank filter accepts every type; otherwise the upper-cased type name must
      // contain the upper-cased filter.
      if(filterName == null || filterName.trim().length() == 0){
        return true;
      }

      return origin != null && origin.toUpperCase(Locale.US).indexOf(filterName.toUpperCase(Locale.US)) != -1;
  }

  public void setUserRoleSelParam(TaasUserRoleSelectorParam userRoleSelParam)
  {
    this.userRoleSelParam = userRoleSelParam;
  }

  public TaasUserRoleSelectorParam getUserRoleSelParam()
  {
    return userRoleSelParam;
  }

  public String getSelectedRowsLength()
  {
    // Count of the current selection as text; relies on the list that regionPreTask creates.
    return String.valueOf(selectedSsaUserRoles.size());
  }

  public String getSearchUsers()
  {
    return "User";
  }

  public String getSearchRoles()
  {
    return "Role";
  }
  
  public void setFilterValueName(String filterValueName)
  {
    this.filterValueName = filterValueName;
  }

  public String getFilterValueName()
  {
    return filterValueName;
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
}
