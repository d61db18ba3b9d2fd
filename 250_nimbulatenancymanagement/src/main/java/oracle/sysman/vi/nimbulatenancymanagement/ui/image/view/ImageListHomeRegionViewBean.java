/*
 * Backs the image list home region. It tracks the selected table row, passes parameters to the
 * create/edit and permission pages through InterPageMessageBean, and handles the delete and
 * remove-agent-configuration confirmations. Afterwards it repaints the table and toolbar as
 * partial targets. State lives in the page-flow-scoped ImageListHomeRegionViewModel. The selected
 * image list is shared: the row listener and refreshTable set it, and delete, agent-config
 * removal, the config dialog return and isEditAllowed read it. Components are found by fixed ids,
 * either relative to a dialog's component or as absolute client ids.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageListUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ImageListHomeRegionViewBean
{

  //id of the page components (DO NOT CHANGE)
  private static String IMAGELIST_TBL_ID = "pc1:ilTab";
  /**
   * Absolute ids for the same table and its toolbar, used where there is no event component to
   * search from; IMAGELIST_TBL_ID is instead found relative to the dialog's component.
   */
  private static String IMAGELIST_TABLE_ID = "emT:mnr1:pc1:ilTab";
  private static String IMAGELIST_COMMANDTOOLBAR_ID = "emT:mnr1:pc1:t1";

  public ImageListHomeRegionViewBean() {
    super();
  }

  private ImageListHomeRegionViewModel getModelBean()
  {
    return (ImageListHomeRegionViewModel)AdfUtil.resolveVariable("pageFlowScope.imageListHomeRegionViewModel");
  }

  public void imageListTableRowListener(SelectionEvent se)
  {
    ImageListUIBean selectedImageList = null;
    // Only the first selected row is used, and an empty selection keeps the previous one. The
    // selection is mirrored into the selector bean when one exists, and the row's agent flag is
    // copied onto the model.
    List selectedRows = TableUtilBean.getSelectedRowData(se);
    if (selectedRows != null && !selectedRows.isEmpty()) {
      selectedImageList = (ImageListUIBean)selectedRows.get(0);
      getModelBean().setSelectedImageList(selectedImageList);
      if (getModelBean().getImagelistSelectorBean() != null) {
        getModelBean().getImagelistSelectorBean().setSelectedImageList(selectedImageList);
      }
      getModelBean().setEmAgentConfigured(selectedImageList.isEmAgentConfigured());
    }
  }

  public void processCreate(ActionEvent actionEvent) {
    // editMode and selectedImagelistName come from attributes on the clicked component. Target
    // name and type are taken from pageFlowScope and passed on under the keys "target" and "type".
    final String editMode = (String)actionEvent.getComponent().getAttributes().get("editMode");
    String selectedImagelistName = (String)actionEvent.getComponent().getAttributes().get("selectedImagelistName");
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    ipmBean.getParams().put("target", AdfUtil.pageFlowScope().get("targetName"));
    ipmBean.getParams().put("type", AdfUtil.pageFlowScope().get("targetType"));
    ipmBean.getParams().put("editMode", editMode);
    ipmBean.getParams().put("selectedImagelistName", selectedImagelistName);
  }

  public void onDelete(DialogEvent dialogEvent)
    {
      if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
        ImageListHomeRegionViewModel model = getModelBean();

        // if deletion succeeds, update the table (filtered lists, table etc.)
        model.deleteImageList(model.getSelectedImageList());
        // The deleted list is removed from both the filtered and the full lists, so the table
        // drops the row without a reload. The selection is cleared before the repaint.
        if (model.isDeleteSuc()) {
          model.getFilteredImageLists().remove(model.getSelectedImageList());
          model.getImageLists().remove(model.getSelectedImageList());
          model.setSelectedImageList(null);
          refreshTableData(dialogEvent);
        }
      }
    }
      
  private void refreshTableData(DialogEvent dialogEvent) {
    // refresh the table associated with the delete popup
    UIComponent comp = dialogEvent.getComponent();
    UIComponent pc1Component = comp.findComponent("pc1");
    // Clearing the selected row keys stops the removed row from staying selected; the pc1
    // container is then repainted.
    RichTable rt = (RichTable)comp.findComponent(IMAGELIST_TBL_ID);
    RowKeySet rks = rt.getSelectedRowKeys();
    if (rks != null) {
      rks.clear();
      rt.setSelectedRowKeys(rks);
    }
    AdfUtil.addPartialTarget(pc1Component);
  }

  public void grantPermission(ActionEvent actionevent) {
    ViewParam current = ViNimbulatenancymanagementUtil.getViewParam();

    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    // Stores the current view parameters under PREVIOUS_VIEW_PARAM for the permission page to
    // read.
    ipmBean.getParams().put("PREVIOUS_VIEW_PARAM", current);
  }

  public void onReturnFromConfigDialog(ReturnEvent re) {
    // refreshes the full table and the toolbar after the configuration dialog returns
    Object object = re.getReturnValue();
    String imagelistAgentConfigured = (String)object;
    ImageListUIBean selectedImageList = getModelBean().getSelectedImageList();
    if (selectedImageList != null)
      selectedImageList.setEmAgentConfigured(Boolean.parseBoolean(imagelistAgentConfigured));
    ViNimbulatenancymanagementUtil.addPartialTarget(IMAGELIST_TABLE_ID);
    ViNimbulatenancymanagementUtil.addPartialTarget(IMAGELIST_COMMANDTOOLBAR_ID);
  }

  public void onRemoveAgentConfig(DialogEvent dialogEvent) {
	    if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
	      String imagelistName = "";
	      ImageListHomeRegionViewModel model = getModelBean();
	      // Works on the selected list's name. The agent flag is then set to false locally rather
	      // than reloading the lists, and both table and toolbar are repainted.
	      imagelistName = model.getSelectedImageList().getName();
	      model.removeAgentConfigforImageList(imagelistName);
	      model.getSelectedImageList().setEmAgentConfigured(false);//Refresh table to show the removed agent configuration
	      ViNimbulatenancymanagementUtil.addPartialTarget(IMAGELIST_TABLE_ID);
          ViNimbulatenancymanagementUtil.addPartialTarget(IMAGELIST_COMMANDTOOLBAR_ID);
	    }
  }

 public String getRemoveAgentConfigMessage() {
    String selectedImageListName = getModelBean().getSelectedImageListName();
    // The resource text takes the selected image list name as its argument.
    String message =
      ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGELIST_REMOVE_CONFIGURATION_MESSAGE",
                                                                 new Object[] { selectedImageListName });
    return message;
  }
  
  public void createReturn(ReturnEvent re){
        ImageList retImageList = (ImageList)re.getReturnValue();
        // A null return value leaves the table as it is; create and edit returns follow the same
        // refresh path.
        if (retImageList != null) {
            String retImageListName = retImageList.getName();
            refreshTable(retImageListName);
        }
  }
  
  public void editReturn(ReturnEvent re){
        ImageList retImageList = (ImageList)re.getReturnValue();
        if (retImageList != null) {
            String retImageListName = retImageList.getName();
            refreshTable(retImageListName);
        }
  }
  
  private void refreshTable(String retImageListName) {
        // reload the image lists and select the returned one in the table
        ImageListHomeRegionViewModel model = getModelBean();
        // Reloads the region with the model's current target, credential, mode and selector state,
        // then reselects the returned list by name.
        model.regionPreTask(model.getTargetName(),
                               model.getTargetType(),
                               model.isPreferredCredentialsValid(),
                               model.isIaasMode(),
                               model.getImagelistSelectorBean());

        ImageListUIBean selectedImageList = model.getImageList(retImageListName);
        model.setSelectedImageList(selectedImageList);      

        RichTable rt = (RichTable)AdfUtil.findComponent(IMAGELIST_TABLE_ID);
        RowKeySet rks = rt.getSelectedRowKeys();
        // The old selection is cleared and the list name is added as the row key, so the returned
        // list is the only selected row once "emT:mnr1:pc1" repaints.
        rks.clear();
        rks.add(retImageListName);
        AdfUtil.addPartialTarget("emT:mnr1:pc1");
  }
  
  public boolean isEditAllowed() {
        ImageListHomeRegionViewModel model = getModelBean();
        // Editing is allowed whenever any image list is selected.
        if (model.getSelectedImageList() != null) 
            return true;
    return false;
  }
}
