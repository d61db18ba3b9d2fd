/*
 * Backs a dialog for choosing users and roles to share with. regionPreTask must run first: it
 * keeps the caller's SsaUserRoleSelectorParam. When that parameter asks to show users, it also
 * loads the full candidate list, presets the type filter to "User", builds the filtered display
 * list and reads localized button and header labels. The table's selection flows through
 * processUserRolesDlgData into selectedSsaUserRoles and back out as the parameter's output list,
 * and that selection drives the OK button state and the selected-row count. Searches rebuild the
 * display list from the full list.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Row;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleSelectorParam;
import oracle.sysman.ssa.console.service.SSAUserRoleSelectorDataStore;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SsaUserRoleSelectorModel
{
  /**
   * Full candidate list; the display list is always rebuilt from it, so filtering never removes
   * entries from here.
   */
  private List<SsaUserRoleBean> userRoleBeanList         = new ArrayList<SsaUserRoleBean>();
  /**
   * Filtered subset shown in the table; stays null until a search or a users-mode regionPreTask
   * builds it.
   */
  private List<SsaUserRoleBean> userRoleDispBeanList     = null;
  /**
   * regionPreTask tests the parameter's isShowUsers, not this field, so these two flags only hold
   * what is set through their setters.
   */
  private boolean               showUsers                = Boolean.FALSE;
  private boolean               showRoles                = Boolean.FALSE;
  private String                filterValueName          = null;
  private String                filterValueType          = null;
  private String                okBtnLabel               = null;
  private String                panelHeader              = null;
  private RichTable             ssaUserRolesTable;
  /**
   * Current table selection; replaced by a new list in regionPreTask and on each
   * processUserRolesDlgData call.
   */
  private List<SsaUserRoleBean> selectedSsaUserRoles;
  private List<SsaUserRoleBean> inputSsaUserRoles;
  private SsaUserRoleSelectorParam userRoleSelParam;
  private String  selectedFilterColumn      = null;

  private static String SSA_UI_MSG_PROPS = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";

  /**
   * Must run before the other handlers because it creates selectedSsaUserRoles, which
   * onCancelClickAction and getSelectedRowsLength dereference. With a null parameter only the
   * selection is reset, and any earlier parameter and lists are kept.
   */
  public String regionPreTask(SsaUserRoleSelectorParam ssaUserRolesInputParam)
  {
    if (ssaUserRolesInputParam != null)
    {
      userRoleSelParam = ssaUserRolesInputParam;
      inputSsaUserRoles = ssaUserRolesInputParam.getUserRoleSelInputList();
      // fetch the roles
      if (ssaUserRolesInputParam.isShowUsers())
      {
        SSAUserRoleSelectorDataStore userRoleDataStore = new SSAUserRoleSelectorDataStore();
        // The data store builds the candidate list from the caller's input list, replacing the
        // empty list this model starts with.
        userRoleBeanList = userRoleDataStore.fetchSSARolesList(inputSsaUserRoles);
        // The type filter is set before the display list is built, so the first view shows only
        // entries matching the User value; false skips the partial refresh of t1 that a search
        // performs.
        setFilterValueType(getSearchUsers());
        updateDispBeanList(Boolean.FALSE);
        // Labels come from the SsaConsoleUiMsg bundle in the client's locale.
        ResourceBundle rsc = ResourceBundle.getBundle(SSA_UI_MSG_PROPS, NLSUtil.getClientLocale());
        okBtnLabel = rsc.getString("SSA_SETUP_USERROLE_SELECTOR_SHARE");
        panelHeader = rsc.getString("SSA_SETUP_USERROLE_SELECTOR_SELECT_USERS_ROLES");
      }
    }
    // Selection starts empty on every entry, so isOkBtnDisabled reports true until rows are
    // picked.
    selectedSsaUserRoles = new ArrayList<SsaUserRoleBean>();
    return "init_model";
  }

  public void setUserRoleBeanList(List<SsaUserRoleBean> userRoleBeanList)
  {
    this.userRoleBeanList = userRoleBeanList;
  }

  public List<SsaUserRoleBean> getUserRoleBeanList()
  {
    return userRoleBeanList;
  }

  /**
   * Rebuilds the selection from the rows currently selected in the bound table, skipping nulls,
   * and publishes it as the parameter's output list. Requires ssaUserRolesTable to be bound and
   * userRoleSelParam to be set. Example: two selected rows give a two-element list; no selection
   * gives an empty list, not null.
   */
  public void processUserRolesDlgData()
  {
    selectedSsaUserRoles = new ArrayList<SsaUserRoleBean>();
    List selectedRows = TableUtilBean.getSelectedRowData(ssaUserRolesTable);
    if ((selectedRows != null) && !selectedRows.isEmpty())
    {
      for (Object row : selectedRows)
      {
        if (row != null)
        {
          selectedSsaUserRoles.add((SsaUserRoleBean) row);
        }
      }
    }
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

  /**
   * Builds a bean from a row's name, desc and type attributes; a null row yields null instead of a
   * bean.
   */
  private SsaUserRoleBean convertRowToSsaUserRole(Row userRoleRow)
  {
    String name = "";
    String desc = "";
    String type ="";
    SsaUserRoleBean ssaUserRole = null;
    if (userRoleRow != null)
    {
      name = (String) userRoleRow.getAttribute("name");
      desc = (String) userRoleRow.getAttribute("desc");
      type = (String) userRoleRow.getAttribute("type");
      ssaUserRole = new SsaUserRoleBean(name);
      ssaUserRole.setDesc(desc);
      ssaUserRole.setType(type);
    }
    return ssaUserRole;
  }

  public void setSelectedSsaUserRoles(List<SsaUserRoleBean> selectedSsaUserRoles)
  {
    this.selectedSsaUserRoles = selectedSsaUserRoles;
  }

  public List<SsaUserRoleBean> getSelectedSsaUserRoles()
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

  /**
   * Recomputes the selection on every selection change, not only on OK, so the re-rendered
   * components with ids cbrole and selectedRows see the current selection.
   */
  public void handleRowSelection(SelectionEvent se)
  {
    processUserRolesDlgData();
    AdfUtil.addPartialTarget("cbrole");
    AdfUtil.addPartialTarget("selectedRows");
  }

  /**
   * A null selection list counts as empty.
   */
  public boolean isOkBtnDisabled()
  {
    if (selectedSsaUserRoles == null || selectedSsaUserRoles.isEmpty())
    {
      return Boolean.TRUE;
    }
    return Boolean.FALSE;

  }
  
  public void onCancelClickAction(ActionEvent ae)
  {
    selectedSsaUserRoles.clear();
  }

  /**
   * Count as text; for example, three selected rows give "3".
   */
  public String getSelectedRowsLength()
  {
    return String.valueOf(selectedSsaUserRoles.size());
  }

  /**
   * Reapplies the current name and type filters and asks for the table with id t1 to be refreshed.
   */
  public void handleSearchEvent(ActionEvent ae)
  {
    updateDispBeanList(Boolean.TRUE);
  }
  
  /**
   * Keeps, in their original order, the beans from the full list for which both ifMatchesName and
   * ifMatchesType accept the current filters. An empty full list gives an empty, non-null display
   * list.
   */
  private void updateDispBeanList(boolean ifRefreshTable)
  {
    userRoleDispBeanList = new ArrayList<SsaUserRoleBean>();
    for (SsaUserRoleBean userRoleBean : getUserRoleBeanList())
    {
      if (userRoleBean.ifMatchesName(getFilterValueName()) && userRoleBean.ifMatchesType(getFilterValueType()))
      {
        userRoleDispBeanList.add(userRoleBean);
      }
    }
    if (ifRefreshTable)
    {
      AdfUtil.addPartialTarget("t1");
    }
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

  public void setUserRoleSelParam(SsaUserRoleSelectorParam userRoleSelParam)
  {
    this.userRoleSelParam = userRoleSelParam;
  }

  public SsaUserRoleSelectorParam getUserRoleSelParam()
  {
    return userRoleSelParam;
  }
  
  /**
   * Fixed type filter values; regionPreTask presets the filter with the User value.
   */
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

  public void setUserRoleDispBeanList(List<SsaUserRoleBean> userRoleDispBeanList)
  {
    this.userRoleDispBeanList = userRoleDispBeanList;
  }

  public List<SsaUserRoleBean> getUserRoleDispBeanList()
  {
    return userRoleDispBeanList;
  }
}
