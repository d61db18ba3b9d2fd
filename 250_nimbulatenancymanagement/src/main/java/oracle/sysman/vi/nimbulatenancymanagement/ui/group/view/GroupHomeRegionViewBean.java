/*
 * Handles user actions on the group table and passes them to the page-flow scoped
 * GroupHomeRegionModelBean, which it looks up on every call instead of holding. Row selection
 * updates the model's selected group, and that selection decides whether the action buttons are
 * enabled. A confirmed delete calls the model, drops the row from its list and clears the table
 * selection.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.group.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class GroupHomeRegionViewBean
{
  /**
   * Id of the group table, looked up relative to the dialog's component in refreshTableData.
   */
  private static String GROUP_TBL_ID = "pc1:tab1";

  public GroupHomeRegionViewBean()
  {
  }

  private GroupHomeRegionModelBean getModelBean()
  {
    return (GroupHomeRegionModelBean)AdfUtil.resolveVariable("pageFlowScope.GroupHomeRegionModelBean");
  }

  public void handleRowSelection(SelectionEvent event)
  {
    GroupHomeRegionModelBean modelBean = getModelBean();

    // In selector mode each non-null selected row goes to the group selector, and the first one
    // becomes the model's selected group; the component emT:cbrole is repainted even when nothing
    // is selected.
    if (modelBean.isSelectorMode())
    {
      List selectedRows = TableUtilBean.getSelectedRowData(event);
      List<Group> selectedGroups = new ArrayList<Group>();
      if (null != selectedRows && !selectedRows.isEmpty())
      {
        for (Object row : selectedRows)
        {
          if (row != null)
          {
            selectedGroups.add((Group)row);
          }
        }
        modelBean.getGroupSelectorBean().setSelectedGroups(selectedGroups);
        modelBean.setSelectedGroup(selectedGroups.get(0));
      }
      AdfUtil.addPartialTarget("emT:cbrole");
    }
    else
    {
      // Outside selector mode only the first selected row is kept.
      List selectedRows = TableUtilBean.getSelectedRowData(event);
      if (null != selectedRows && !selectedRows.isEmpty())
      {
        Object row = selectedRows.get(0);
        modelBean.setSelectedGroup((Group)row);
      }
    }
  }

  public void onDelete(DialogEvent dialogEvent)
  {
    // Acts only on a yes outcome. The row is removed from the model's full list only when
    // isDeleteSuc reports success; the selection is then cleared so the buttons become disabled.
    if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
    {
      String groupName = "";
      GroupHomeRegionModelBean model = getModelBean();
      groupName = model.getSelectedGroup().getName();
      model.deleteGroup(groupName);
      if(model.isDeleteSuc())
      {
        model.getGroupList().remove(model.getSelectedGroup());
        model.setSelectedGroup(null);
        refreshTableData(dialogEvent);
      }
    }
  }
 
  /**
   * Clears the table's selected row keys and repaints the container pc1 so the removed row and the
   * old selection disappear.
   */
  private void refreshTableData(DialogEvent dialogEvent)
  {
    UIComponent comp = dialogEvent.getComponent();
    UIComponent comp2 = comp.findComponent("pc1");
    RichTable rt = (RichTable)comp.findComponent(GROUP_TBL_ID);
    RowKeySet rks = rt.getSelectedRowKeys();
    if (rks != null)
    {
      rks.clear();
      rt.setSelectedRowKeys(rks);
    }         
    AdfUtil.addPartialTarget(comp2);
  }

  public boolean isButtonDisabled()
  {
    GroupHomeRegionModelBean modelBean = getModelBean();
    return modelBean.getSelectedGroup() == null;
  }
  
  /**
   * Stores the current view parameters under PREVIOUS_VIEW_PARAM so the create or edit page
   * reached next can read them.
   */
  public void processCreateEdit(ActionEvent actionevent)
  {
    ViewParam current = ViNimbulatenancymanagementUtil.getViewParam();
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", current);
  }

}
