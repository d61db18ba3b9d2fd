/*
 * Backs a dialog for choosing which users and roles to stop sharing with. It does no fetching or
 * filtering: regionPreTask takes the candidate list straight from the caller's parameter.
 * processUserRolesDlgData copies the table's selection into selectedSsaUserRoles and hands it back
 * as the parameter's output list. regionPreTask must run before the other handlers, since it
 * creates the selection list they read.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleSelectorParam;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SsaUserRoleUnshareModelBean
{
  /**
   * Whatever the parameter's input list is replaces this empty default in regionPreTask.
   */
  private List<SsaUserRoleBean> userRoleBeanList         = new ArrayList<SsaUserRoleBean>();
  private RichTable             ssaUserRolesTable;
  private List<SsaUserRoleBean> selectedSsaUserRoles;
  private List<SsaUserRoleBean> inputSsaUserRoles;
  private SsaUserRoleSelectorParam userRoleSelParam;

  /**
   * A null parameter leaves any earlier list and parameter in place and only resets the selection
   * to empty.
   */
  public String regionPreTask(SsaUserRoleSelectorParam ssaUserRolesUnshareInputParam)
  {
    if (ssaUserRolesUnshareInputParam != null)
    {
      userRoleSelParam = ssaUserRolesUnshareInputParam;
      userRoleBeanList = ssaUserRolesUnshareInputParam.getUserRoleSelInputList();
    }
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
   * Collects the non-null selected rows of the bound table as beans, in the order TableUtilBean
   * returns them, and writes them to the parameter's output list. userRoleSelParam must already be
   * set.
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

  public void setUserRoleSelParam(SsaUserRoleSelectorParam userRoleSelParam)
  {
    this.userRoleSelParam = userRoleSelParam;
  }

  public SsaUserRoleSelectorParam getUserRoleSelParam()
  {
    return userRoleSelParam;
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
   * Selection is recomputed on each change so the re-rendered components with ids cbrole and
   * selectedRows see the current selection.
   */
  public void handleRowSelection(SelectionEvent se)
  {
    processUserRolesDlgData();
    AdfUtil.addPartialTarget("cbrole");
    AdfUtil.addPartialTarget("selectedRows");
  }

  /**
   * True when the selection is null or empty, as it is right after regionPreTask or a cancel.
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

  public String getSelectedRowsLength()
  {
    return String.valueOf(selectedSsaUserRoles.size());
  }

}
