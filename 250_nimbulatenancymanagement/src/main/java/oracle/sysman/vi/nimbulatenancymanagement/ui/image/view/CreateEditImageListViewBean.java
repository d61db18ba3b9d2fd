/*
 * Backs a create/edit image list dialog, with all of its state held in a page-flow-scoped model
 * that each handler looks up again. Entries come in from an add-image dialog return, leave through
 * table selection and the remove action, and a group name is set from a group-picker return. On
 * create, credentials for the target are checked first, then the name, description, default and
 * entry versions are validated. Only then does the model run the create or update. Error text from
 * validation is kept in two fields that the create handler reads to show a dialog.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class CreateEditImageListViewBean {
  private static final Logger _logger = Logger.getLogger(CreateEditImageListViewBean.class);

  /**
   * Component ids passed to AdfUtil.addPartialTarget so that only the entry table or the remove
   * button is re-rendered after a change.
   */
  private static String IMAGELISTENTRY_TABLE_ID = "emT:tbl2";
  private static String REMOVE_BUTTON_ID = "emT:ctb13";
  
  /**
   * Filled by validateInputData only when validation fails, and read by onCreate for the error
   * dialog; a later successful validation leaves the old text in place.
   */
  private String summaryErrMessage = "";
  private String detailErrMessage = "";

  /**
   * Constructor - View controller bean 
   */
  public CreateEditImageListViewBean() {
  }

  /**
   * Add Image Returns with a list of images
   */
  public void addImageReturn(ReturnEvent re) {
    // The return value is cast unchecked to a list of entries, which the model appends to its
    // current list; the same list is then passed back through the setter before the table is
    // re-rendered.
    @SuppressWarnings("unchecked")
    List<ImageListEntry> retImageListEntries = (List)re.getReturnValue(); 
    CreateEditImageListViewModel model = getModelBean();
    model.addImageListEntriesToList(retImageListEntries);
    model.setImageListEntries(model.getImageListEntries());
    refreshImportPageDataAndUI();
  }

  /**
   * Invoked when Cancel button is clicked
   */
  public String onCancel() {
    ViewParam previous = getModelBean().getPreviousViewParam();
    return ViNimbulatenancymanagementUtil.navigateToView(previous);
  }

  /**
   * Returns "okFromCreateDlg" only when credentials are valid, input passes validation and
   * processCreateUpdate leaves the success flag true; every other path returns "" so the page
   * stays where it is.
   */
  public String onCreate() {
    CreateEditImageListViewModel modelBean = getModelBean();
    boolean preferredCredsSet = false;
    try {
      // Credentials are checked before input validation. A false result ends in the
      // missing-credentials dialog and a thrown exception in the invalid-credentials dialog, both
      // with an empty outcome.
      preferredCredsSet = ViServiceUtil.validateNimbulaCredentials(getModelBean().getTargetName(),
                                                                   getModelBean().getTargetType());
     }
    catch (Exception e) {
      _logger.info("Provided Nimbula credentials are not valid.", new Object[] { e });
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      getModelBean().setCreateUpdateSuc(false);
      getModelBean().setPreferredCredentialsValid(false);
      return "";
    }
    if (!preferredCredsSet) {
      getModelBean().setCreateUpdateSuc(false);
      getModelBean().setPreferredCredentialsValid(preferredCredsSet);
      String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
                                            getModelBean().getTargetName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      return "";
    }

    // If processCreateUpdate leaves the success flag false, the empty outcome is returned without
    // any dialog from this bean.
    if (validateInputData(modelBean)) {
      getModelBean().processCreateUpdate();
      if (getModelBean().isCreateUpdateSuc()) {
        return "okFromCreateDlg";
      }
    }
    else {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, summaryErrMessage, detailErrMessage);
    }
    return "";
  }
  
  public void handleTableSelection(SelectionEvent event) {
    List<ImageListEntry> selImgLstEntries = null;
    CreateEditImageListViewModel modelBean = getModelBean();
    // Each selected row is cast to ImageListEntry, so the table must be backed by entries of that
    // type.
    List selectedRows = TableUtilBean.getSelectedRowData(event);
    // When the selection becomes empty, the list to remove is cleared and the button is disabled.
    // The button is then re-rendered.
    if(selectedRows != null && !selectedRows.isEmpty()) {
      selImgLstEntries = new ArrayList<ImageListEntry>();
      for (Object row : selectedRows) {
        selImgLstEntries.add((ImageListEntry)row);
      }
      // The whole set to remove is replaced on every selection event, so it always mirrors the
      // current table selection.
      modelBean.setSelectedImageListEntriesToRemove(selImgLstEntries);
      modelBean.setEnableRemoveButton(true);
    } else {
      modelBean.setSelectedImageListEntriesToRemove(new ArrayList<ImageListEntry>());
      modelBean.setEnableRemoveButton(false);
    }
    AdfUtil.addPartialTarget(REMOVE_BUTTON_ID);
  }

  private void refreshImportPageDataAndUI() {
    AdfUtil.addPartialTarget(IMAGELISTENTRY_TABLE_ID);
  }

  /**
   * Looked up on every call rather than cached, so all handlers act on the same model instance for
   * the current page flow.
   */
  private CreateEditImageListViewModel getModelBean() {
    return (CreateEditImageListViewModel)AdfUtil.resolveVariable("pageFlowScope.vi_image_createImageListModel");
  }

  public void removeImageListener(ActionEvent actionEvent) {
    CreateEditImageListViewModel modelBean = getModelBean();
    List<ImageListEntry> selectedImageListEntryList = modelBean.getSelectedImageListEntriesToRemove();
    if (selectedImageListEntryList != null && !selectedImageListEntryList.isEmpty()){
      // removeAll matches by ImageListEntry equality, so entries that compare equal to a selected
      // one are removed as well.
      modelBean.getImageListEntries().removeAll(selectedImageListEntryList); 
    }   
    // Clears the table's selected row keys so that no rows stay selected once their entries are
    // gone, and the remove button is then disabled to match.
    RowKeySet selectedRowKeys = getModelBean().getImageListEntryTable().getSelectedRowKeys();
    selectedRowKeys.clear();
    getModelBean().setEnableRemoveButton(false);
    modelBean.setImageListEntries(modelBean.getImageListEntries());
    AdfUtil.addPartialTarget(REMOVE_BUTTON_ID);
    AdfUtil.addPartialTarget(IMAGELISTENTRY_TABLE_ID);
  }

  public boolean isEnableRemove() {
    return getModelBean().isEnableRemoveButton();
  }
    
  /**
   * Collects every failure into one HTML body, one line per problem, rather than stopping at the
   * first. The name is required only when not in edit mode.
   */
  public boolean validateInputData(CreateEditImageListViewModel modelBean){
    boolean valid = true;
    String lineBreak = "<br>";
          
    StringBuffer sb = new StringBuffer("<html><body>");
    if(!modelBean.isEditMode()) {
      String imageListName = modelBean.getImageListName();
      if (ViNimbulatenancymanagementUtil.isEmpty(imageListName)) {
        sb.append(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_EDIT_MANDATORY_NAME")).append(lineBreak);
        valid = false;
      }
    }
    
    String imageListDesc = modelBean.getImageListDesc();
    if (ViNimbulatenancymanagementUtil.isEmpty(imageListDesc)) {
      sb.append(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_EDIT_MANDATORY_DESC")).append(lineBreak);
      valid = false;
    }
    
    // The default must be empty or a positive number; for example 0 fails and 3 passes.
    Integer imageListDefault = modelBean.getDefaultValue();
    if (!checkValidNumber(imageListDefault)) {
      sb.append(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_EDIT_MANDATORY_DEFAULT")).append(lineBreak);
      valid = false;
    }
    
    // Versions are used as map keys, so repeated versions collapse into one key. For example,
    // versions 1, 2, 2 give a map of size 2 against a list of size 3, which adds the uniqueness
    // error. Two entries with no version also share the null key.
    Map<Integer, String> versionMap = new HashMap<Integer, String>();
    List<ImageListEntry> imageListEntryList = modelBean.getImageListEntries();
    if(imageListEntryList != null && imageListEntryList.size() > 0) {
      String errMsg = null;
      String formattedErrMsg = null;
      for(ImageListEntry entry : imageListEntryList) {
        Integer imageListEntryVersion = entry.getVersion();
        versionMap.put(imageListEntryVersion, entry.getName());
        // Each entry with a non-positive version adds its own line, naming that entry through
        // MessageFormat.
        if(!checkValidNumber(imageListEntryVersion)) {
          errMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_EDIT_MANDATORY_ENTRY_VERSION");
          formattedErrMsg = MessageFormat.format(errMsg, entry.getName());
          sb.append(formattedErrMsg).append(lineBreak);
          valid = false;
        }
      }
      if(imageListEntryList.size() != versionMap.size()) {
        sb.append(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_EDIT_UNIQUE_ENTRY_VERSION")).append(lineBreak);
        valid = false;
      }
    }

    // The closing tags are added only on failure, and only then is the detail text stored.
    if(!valid){
      summaryErrMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_EDIT_INVALID_HDR");
      detailErrMessage = sb.append("</body></html>").toString();
    }

    return valid;
  }
  
  // An empty value counts as valid; otherwise the number must be positive
  private boolean checkValidNumber(Integer val) {
    if (!ViNimbulatenancymanagementUtil.isEmpty(val)) {
      try {
        int no = val;
        if (no > 0) {
          return true;
        }
        else
          return false;
      } catch (NumberFormatException nfe) {
          return false;
      }
    }
    return true;
  }
  
  public void selectGroupReturn(ReturnEvent returnEvent) {
    String retGroup = (String)returnEvent.getReturnValue();
    CreateEditImageListViewModel model = getModelBean();
    // A null or empty return value leaves the group name already on the model unchanged.
    if (retGroup != null && !retGroup.isEmpty()) {
      //Extract only the group name from the nested group DN
      String groupName = ViNimbulatenancymanagementUtil.getSecondLevelGroupName(retGroup);
      model.setGroupName(groupName);
    }
  } 
  
}
