/*
 * Backs the software library upload page through an UploadFilesPageModel and its upload region
 * state, both resolved from pageFlowScope. The handlers cover local files chosen in a popup,
 * remote files, files on an external agent, referred files on external storage, the writable
 * storage location and a single-host target selector. Each handler refreshes the containers its
 * change affects. Two OK buttons and a file-name field are bound into this bean, and handlers
 * reach them through the instance registered under m_pgViewName. A contextual selection event
 * enables both buttons, and storage-type, location or popup changes disable them again. Adding a
 * local file takes two steps: the value change stores a chosen entry and path, and the dialog
 * return turns it into a file entry.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.events.EventProducer;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.component.rich.input.RichInputNumberSpinbox;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.UIFileEntry;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.UploadFilesPageModel;
import oracle.sysman.swlib.common.util.SwlibPropUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class UploadFilesViewBean
{

  /**
   * EL expression for the page model; every handler reads state through it, so no page state is
   * held in this bean.
   */
  private String                 m_pgModelName = "pageFlowScope.core_swlib_upload_pageModel";
  /**
   * Name under which this bean itself is registered; handlers resolve it to reach the instance
   * whose button bindings were set by the page.
   */
  private String                 m_pgViewName  = "core_swlib_upload_view";

  /**
   * Main OK button binding; it is disabled after writable storage changes and re-enabled by
   * handleSelectionContextualEvent.
   */
  private RichCommandButton      m_okBtn;
  /**
   * OK button binding for the referred-location flow; it is disabled after external location
   * changes and re-enabled by the same contextual handler.
   */
  private RichCommandButton      m_okRfrBtn;

  /**
   * Bound file-name field; handleReturnFromUploadDialog rejects the add when its value is the
   * empty string.
   */
  private RichInputText          fileNameInputText;

  public UploadFilesViewBean()
  {

  }

  private UploadFilesPageModel getPageModel()
  {
    return (UploadFilesPageModel) AdfUtil.resolveVariable(m_pgModelName);
  }

  /**
   * Streams the file chosen for download in 4096-byte chunks until read returns -1; the input
   * stream is closed afterwards and the output stream is left open.
   */
  public void downLoadFiles(FacesContext facesContext, OutputStream outputStream) throws IOException
  {
    UploadFilesPageModel pm = getPageModel();
    // The stream is the one the region state marks for download.
    InputStream input = pm.getUploadRegionState().getInputStreamOfFileToBeDownload();
    byte[] buffer = new byte[4096];
    int count = 0;
    int n = 0;
    try
    {
      while (-1 != (n = input.read(buffer)))
      {
        outputStream.write(buffer, 0, n);
        count += n;
      }
    }
    finally
    {
      input.close();
    }
  }

  @SuppressWarnings("unused")
  public void handleAddExternalFiles(ActionEvent actionEvent)
  {
    // The region state adds the referred files it holds; "pgl22" is then refreshed to show them.
    getPageModel().getUploadRegionState().addReferFiles();
    UIComponent comp = actionEvent.getComponent();
    comp = comp.findComponent("pgl22");
    AdfUtil.addPartialTarget(comp);
  }

  @SuppressWarnings("unused")
  public void handleAddExtAgentLoc(ReturnEvent re)
  {
    // The dialog's return value is cast to a raw ArrayList, so a return value of another type
    // raises ClassCastException here.
    ArrayList selFiles = (ArrayList) re.getReturnValue();
    getPageModel().getUploadRegionState().addExtFilesOnEXTAgent(selFiles);
    UIComponent comp = re.getComponent();
    comp = comp.findComponent("pgl22");
    AdfUtil.addPartialTarget(comp);
  }

  @SuppressWarnings("unused")
  public void handleRemoveExternalFiles(ActionEvent actionEvent)
  {
    // The selected row keys are cleared after removal so the table keeps no keys for rows that are
    // gone.
    getPageModel().getUploadRegionState().removeReferFiles();
    UIComponent comp = actionEvent.getComponent();
    RichTable refTB = (RichTable) comp.findComponent("refT");
    refTB.getSelectedRowKeys().clear();
    comp = comp.findComponent("pgl22");
    AdfUtil.addPartialTarget(comp);
  }

  /*
   * Handles selection events on the referred files table
   */
  @SuppressWarnings("unused")
  public void handleSelectionEventRefTable(SelectionEvent selectionEvent)
  {
    // Row data, not row keys, is stored, so the region state keeps the selection independently of
    // the table.
    getPageModel().getUploadRegionState().setselectedReferredFiles(
        TableUtilBean.getSelectedRowData(selectionEvent));
    UIComponent comp = selectionEvent.getComponent();
    // The parent is used because the table is a naming container, and "t2" is searched outside it.
    comp = comp.getParent();
    comp = comp.findComponent("t2");
    AdfUtil.addPartialTarget(comp);
  }

  /*
   * Contextual event handler that enables both OK buttons
   */
  @SuppressWarnings("unused")
  public void handleSelectionContextualEvent(Object params)
  {
    // Buttons are read from the registered bean, not from this, so the call works even when the
    // handler runs on another instance; params is not read.
    UploadFilesViewBean ub = (UploadFilesViewBean) (AdfUtil.resolveVariable(m_pgViewName));

    RichCommandButton comp = ub.getOkBtn();
    if (comp != null)
    {
      comp.setDisabled(false);
      AdfUtil.addPartialTarget(comp);
    }
    comp = ub.getOkRfrBtn();
    if (comp != null)
    {
      comp.setDisabled(false);
      AdfUtil.addPartialTarget(comp);
    }

  }

  /**
   * Method will be fired when user select location and presses return button
   * 
   * @param dialogEvent Dialog event initiated by return from dialog
   */
  @SuppressWarnings("unused")
  public void handleSelectExternalLocation(DialogEvent dialogEvent) throws Exception
  {
    // The region state takes the location chosen in the dialog; "pgl22" is refreshed to show it.
    getPageModel().getUploadRegionState().setSelectedExternalStorageLocation();
    UIComponent comp = dialogEvent.getComponent();
    comp = comp.findComponent("pgl22");
    AdfUtil.addPartialTarget(comp);

  }

  @SuppressWarnings("unused")
  public void handleWritableStorageTypeChange(ValueChangeEvent vce)
  {
    String newValue = (String) vce.getNewValue();
    // The region state gets the new storage type to refresh its location selector.
    getPageModel().getUploadRegionState().setWritbaleLocSelectorRefresh(newValue);
    UIComponent comp = vce.getComponent();
    // Reset selected row.
    handleSelectionContextualEvent("SDK_CORE_SWLIB_RESET_SELECTED_ROW_EVT");
    // Both buttons were just enabled by handleSelectionContextualEvent; only the main OK button is
    // disabled again, so the refer OK button stays enabled.
    UploadFilesViewBean ub = (UploadFilesViewBean) (AdfUtil.resolveVariable(m_pgViewName));
    RichCommandButton buttoncomp = ub.getOkBtn();
    if (buttoncomp != null)
    {
      buttoncomp.setDisabled(true);
      AdfUtil.addPartialTarget(buttoncomp);
    }
    // "wlocpg" is looked up relative to the changed field and may be absent, hence the null check.
    comp = comp.findComponent("wlocpg");
    if (comp != null)
    {
      AdfUtil.addPartialTarget(comp);
    }

  }

  /**
   * @param fEvent : Event on which contextual event is raised
   * @param eventname : Contextual event name
   */
  public void dispatchContextualEvent(FacesEvent fEvent, String eventname)
  {
    // The event binding named by eventname is looked up in the current binding container.
    DCBindingContainer bc = (DCBindingContainer) BindingContext.getCurrent()
        .getCurrentBindingsEntry();
    EventProducer actionBnd = (EventProducer) bc.get(eventname);
    // The event is queued and then processed at once, so consumers run before this method returns.
    bc.getEventDispatcher().queueEvent(actionBnd, fEvent);
    bc.getEventDispatcher().processContextualEvents();
  }

  /**
   * Method will be triggered when external location value changes
   * 
   * @param vce Value change event for external location changes
   */
  @SuppressWarnings("unused")
  public void handleExternalLocationChange(ValueChangeEvent vce)
  {
    String newValue = (String) vce.getNewValue();
    // The region state gets the new external location value, and "pgl02" is refreshed.
    getPageModel().getUploadRegionState().setExtLocSelectorRefresh(newValue);
    UIComponent comp = vce.getComponent();
    comp = comp.findComponent("pgl02");
    AdfUtil.addPartialTarget(comp);

    // Reset selected row.
    handleSelectionContextualEvent("SDK_CORE_SWLIB_RESET_SELECTED_ROW_EVT");

    // After the contextual reset has enabled both buttons, only the refer OK button is disabled;
    // the main OK button stays enabled.
    UploadFilesViewBean ub = (UploadFilesViewBean) (AdfUtil.resolveVariable(m_pgViewName));
    RichCommandButton buttoncomp = ub.getOkRfrBtn();
    if (buttoncomp != null)
    {
      buttoncomp.setDisabled(true);
      AdfUtil.addPartialTarget(buttoncomp);
    }

  }

  /**
   * Argument Listener to select host for EM Software Library
   * 
   * @param re return event to fetch selected host from target selector
   */
  @SuppressWarnings("unused")
  public void returnFromTargetSelector(ReturnEvent re)
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
    // A null bean or an empty selection leaves the selected host unchanged and refreshes nothing.
    if (null != bean)
    {
      List hosts = bean.getSelectedTargets();
      if (null != hosts && hosts.size() > 0)
      {
        // Only the first selected target's name is used; prepareTargetSelector sets single select,
        // so there is at most one in normal use.
        getPageModel().getUploadRegionState().setSelectedHost(
            ((TargetSelectorTarget) bean.getSelectedTargets().get(0)).getTargetName());
        UIComponent comp = re.getComponent();
        comp = comp.findComponent("pgl2");
        AdfUtil.addPartialTarget(comp);
      }
    }
  }

  /**
   * Prepares the host target selector.
   * 
   * @param event action event to initiate target selector
   */
  @SuppressWarnings("unused")
  public void prepareTargetSelector(ActionEvent event)
  {

    // TargetSelector Bean
    TargetSelectorUIBean m_targetSelectorUIBean = new TargetSelectorUIBean();
    m_targetSelectorUIBean.setPageHeader("Search and Select: Hosts");
    m_targetSelectorUIBean.setSimpleSearchFilters(1);
    TargetSelectorSearchBean tsSearchBean = new TargetSelectorSearchBean();

    // 'Host' in Cloud is not a property bearing target and hence we should not allow user to upload those from EMSL/upload
    // page.

    List<String> types = new ArrayList<String>();
    // The hidden filter is added only when the writable storage type is exactly "agent" and
    // isUpldFromHybTgtToOMSAgtAllowed returns false.
    if ("agent".equals(getPageModel().getUploadRegionState().getWritableStorageType())
        && !SwlibPropUtil.isUpldFromHybTgtToOMSAgtAllowed())
    {
      List hidden = new ArrayList();
      // The SQL selects the GUIDs of host targets whose site property is null or not
      // 'OracleCloud', and the search receives it as a hidden filter.
      hidden
          .add(new SQLTargetFilter(
              "select distinct tgts.target_guid from mgmt_targets tgts, gc$global_target_properties props where tgts.target_type='host' and tgts.target_guid = props.target_guid and ( site is null or site <> 'OracleCloud') "));
      tsSearchBean.setHiddenFilters(hidden);
    }

    // One list holding only "host" serves as both the searched types and the choosable types.
    types.add("host");
    tsSearchBean.setTargetTypes(types);
    tsSearchBean.setTargetTypesToChooseFrom(types);

    m_targetSelectorUIBean.setSearchBean(tsSearchBean);

    m_targetSelectorUIBean.setSingleSelect(true);
    // The configured selector is handed to TargetSelectorUtils; this bean keeps no reference, and
    // the result arrives later in returnFromTargetSelector.
    TargetSelectorUtils.setTargetSelectorParameters(m_targetSelectorUIBean);

  }

  /**
   * ValueChangeEvent Listener for upload mechanism
   * 
   * @param event valuechangeevnet for upload mechanism change
   */
  @SuppressWarnings("unused")
  public void handleUploadMechanismChange(ValueChangeEvent event)
  {
    UIComponent comp = event.getComponent();
    // "pgl2" is found from the changed field, and "toolbar" is then searched from "pgl2".
    comp = comp.findComponent("pgl2");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
    comp = comp.findComponent("toolbar");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
  }

  /**
   * Return Dialog event Listener to capture selected location for software library
   * 
   * @param dialogEvent dialog return event
   */
  @SuppressWarnings("unused")
  public void handleReturnDialog(DialogEvent dialogEvent)
  {
    // The region state takes the dialog's chosen location; "ph1" and then "ph0" (found from "ph1")
    // are refreshed.
    getPageModel().getUploadRegionState().setSelectedWritableStorageLocation();
    UIComponent comp = dialogEvent.getComponent();
    comp = comp.findComponent("ph1");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
    comp = comp.findComponent("ph0");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
  }

  public String getSelectUploadFileShortDesc()
  {
    // This is the same formatted message as the attachment page's, listing the blocked extensions.
    return SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SELECT_UPLOAD_FILE_SHORT_DESC1",
        SWLibUtil.getBlackListedFileExtensionArr(), NLSUtil.getClientLocale());
  }

  /**
   * Adds the chosen local file to the upload file entries
   * 
   * @param dialogEvent dialog action to add files defined in PageModel to view table
   */
  @SuppressWarnings("unused")
  public void handleReturnFromUploadDialog(ActionEvent dialogEvent)
  {
    UIComponent comp = dialogEvent.getComponent();
    RichInputFile inputFile = (RichInputFile) comp.findComponent("uploadInputFile");

    RichInputText ipt = getFileNameInputText();

    // Only an exactly empty value is rejected; when no field is bound, ipt is null and the check
    // is skipped.
    if (ipt != null && ipt.getValue().equals(""))
    {
      String errMsg = SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE,
          "FILENAME_EMPTY_ERR_MSG", null, NLSUtil.getClientLocale());
      throw new EMApplicationException(MessageType.ERROR, new LocalizedMessage(errMsg),
          new LocalizedMessage(errMsg));
    }

    UploadFilesPageModel pageModel = getPageModel();

    // The chosen file is set by handleLocalFileSelection when a UIFileEntry could be built from
    // the upload.
    UIFileEntry oldUfe = pageModel.getChosenFile();
    if (oldUfe != null)
    {
      // The path was re-set.
      UIFileEntry ufe = new UIFileEntry(pageModel.getUploadRegionState().getUploadFilePath(),
          oldUfe.getLength(), oldUfe.getMimetype(), oldUfe.getSrcPath(), oldUfe.getInputStream());
      pageModel.getUploadRegionState().addFileEntry(ufe);
      // Clearing the chosen file stops the next dialog return from reusing it.
      pageModel.setChosenFile(null);
    }
    else
    {
      // With no chosen entry, for example after an IOException in handleLocalFileSelection, the
      // raw UploadedFile from the input is added.
      pageModel.getUploadRegionState().addFileEntry((UploadedFile) inputFile.getValue());
    }

    // "pgl2" is searched from "pgl1", not from the event source.
    comp = comp.findComponent("pgl1");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
    comp = comp.findComponent("pgl2");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
  }

  // Value change listner for local file selection
  @SuppressWarnings("unused")
  public void handleLocalFileSelection(ValueChangeEvent vcEvent)
  {
    UploadedFile file = (UploadedFile) vcEvent.getNewValue();
    String newFileName = file.getFilename();
    // The extension is the text after the last dot: "app.zip" gives "zip". A name with no dot
    // gives the whole name.
    String newFileNameExtn = newFileName.substring(newFileName.lastIndexOf(".") + 1);
    // A blocked extension throws here, before any page-model change, so the earlier path and
    // chosen file stay as they were.
    SWLibUtil.isFileExtensionBlackListed(newFileNameExtn);
    UploadFilesPageModel pm = getPageModel();
    // The path is stored first; the dialog return later reads it to name the entry.
    pm.getUploadRegionState().setUploadFilePath(newFileName);
    try
    {
      pm.setChosenFile(new UIFileEntry(file, newFileName));
    }
    catch (IOException e)
    {
      // A failed read leaves the chosen file null, and handleReturnFromUploadDialog then falls
      // back to the input's value.
      pm.setChosenFile(null);
    }

    UIComponent vccomp = vcEvent.getComponent();
    // Both "pfl1" and "bbpgl" are searched from the file input itself.
    UIComponent comp = vccomp.findComponent("pfl1");

    AdfUtil.addPartialTarget(comp);
    UIComponent bbcomp = vccomp.findComponent("bbpgl");
    AdfUtil.addPartialTarget(bbcomp);

  }

  @SuppressWarnings("unused")
  public void handleFileEntrySelectionEvent(SelectionEvent selectionEvent)
  {
    UploadFilesPageModel pageModel = getPageModel();
    // The selected row data goes into the region state, which handleFileEntriesRemoveEvent removes
    // from.
    pageModel.getUploadRegionState().setSelectedFileEntries(
        TableUtilBean.getSelectedRowData(selectionEvent));
    UIComponent comp = selectionEvent.getComponent();
    // The parent is used because the table is a naming container, and "ctb2" is searched outside
    // it.
    comp = comp.getParent();
    comp = comp.findComponent("ctb2");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
  }

  @SuppressWarnings("unused")
  public void handleFileEntriesRemoveEvent(ActionEvent actionEvent)
  {
    UploadFilesPageModel pageModel = getPageModel();
    // Entries are removed first, then the table's stale selected keys are cleared before "upldF"
    // is refreshed.
    pageModel.getUploadRegionState().removeFileEntries();
    UIComponent comp = actionEvent.getComponent();
    RichTable upTB = (RichTable) comp.findComponent("upldTbl");
    upTB.getSelectedRowKeys().clear();
    comp = comp.findComponent("upldF");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
  }

  @SuppressWarnings("unused")
  public void returnListener(ReturnEvent re)
  {
    // The dialog returns a raw ArrayList of files, which is handed as is to the region state as
    // remote files.
    ArrayList selFiles = (ArrayList) re.getReturnValue();
    getPageModel().getUploadRegionState().addRemoteFiles(selFiles);
    UIComponent comp = re.getComponent();
    comp = comp.findComponent("upldF");
    RequestContext.getCurrentInstance().addPartialTarget(comp);

  }

  @SuppressWarnings("unused")
  public void handleReturnDialog(ActionEvent actionEvent)
  {
    // The location is taken before SELECTED_LOCS is dropped from the selector input map.
    getPageModel().getUploadRegionState().setSelectedWritableStorageLocation();
    // remove SELECTED_LOCS key from map
    getPageModel().getUploadRegionState().getWritableStorageSelectorInputMap().remove(
        "SELECTED_LOCS");
    UIComponent comp = actionEvent.getComponent();
    comp = comp.findComponent("ph1");
    RequestContext.getCurrentInstance().addPartialTarget(comp);
    comp = comp.findComponent("ph0");
    RequestContext.getCurrentInstance().addPartialTarget(comp);

    // Reset selected row.
    handleSelectionContextualEvent("SDK_CORE_SWLIB_RESET_SELECTED_ROW_EVT");

    // The contextual reset has just enabled both buttons; only the main OK button is disabled
    // again here.
    UploadFilesViewBean ub = (UploadFilesViewBean) (AdfUtil.resolveVariable(m_pgViewName));
    RichCommandButton buttoncomp = ub.getOkBtn();
    if (buttoncomp != null)
    {
      buttoncomp.setDisabled(true);
      AdfUtil.addPartialTarget(buttoncomp);
    }
    // "p1" is searched from "ph0", the last component comp was set to, and is hidden only if
    // found.
    UIComponent popup = comp.findComponent("p1");
    if(popup != null)
    	((RichPopup)popup).hide();
  }

  public void cancelEvent(ActionEvent actionEvent)
  {
    UIComponent comp = actionEvent.getComponent();
    // "p1" is cast without a null check, so it must exist relative to the cancel button.
    UIComponent popup = comp.findComponent("p1");
    // remove SELECTED_LOCS key from map
    getPageModel().getUploadRegionState().getWritableStorageSelectorInputMap().remove(
        "SELECTED_LOCS");

    // Reset selected row.
    handleSelectionContextualEvent("SDK_CORE_SWLIB_RESET_SELECTED_ROW_EVT");
    ((RichPopup) popup).cancel();
    // Cancelling leaves both OK buttons disabled, undoing the enable done by the contextual reset
    // above.
    UploadFilesViewBean ub = (UploadFilesViewBean) (AdfUtil.resolveVariable(m_pgViewName));

    RichCommandButton buttoncomp = ub.getOkRfrBtn();
    if (buttoncomp != null)
    {
      buttoncomp.setDisabled(true);
      AdfUtil.addPartialTarget(buttoncomp);
    }

    buttoncomp = ub.getOkBtn();
    if (buttoncomp != null)
    {
      buttoncomp.setDisabled(true);
      AdfUtil.addPartialTarget(buttoncomp);
    }

    // The refer popup "p12" is also cancelled when it is found from the same button.
    popup = comp.findComponent("p12");
    if(popup != null)
    	((RichPopup)popup).cancel();
  }

  public void setOkBtn(RichCommandButton okBtn)
  {
    m_okBtn = okBtn;
  }

  public RichCommandButton getOkBtn()
  {
    return m_okBtn;
  }

  public void setOkRfrBtn(RichCommandButton okRfrBtn)
  {
    m_okRfrBtn = okRfrBtn;
  }

  public RichCommandButton getOkRfrBtn()
  {
    return m_okRfrBtn;
  }

  @SuppressWarnings("unused")
  public void handleReturnFromReferDialog(ActionEvent actionEvent) throws Exception
  {
    // Like handleSelectExternalLocation, but it also runs the button reset and hides "p12".
    getPageModel().getUploadRegionState().setSelectedExternalStorageLocation();
    UIComponent comp = actionEvent.getComponent();
    comp = comp.findComponent("pgl22");
    AdfUtil.addPartialTarget(comp);

    // Reset selected row.
    handleSelectionContextualEvent("SDK_CORE_SWLIB_RESET_SELECTED_ROW_EVT");

    // After the contextual reset, only the refer OK button is disabled again.
    UploadFilesViewBean ub = (UploadFilesViewBean) (AdfUtil.resolveVariable(m_pgViewName));
    RichCommandButton buttoncomp = ub.getOkRfrBtn();
    if (buttoncomp != null)
    {
      buttoncomp.setDisabled(true);
      AdfUtil.addPartialTarget(buttoncomp);
    }
    UIComponent popup = comp.findComponent("p12");
    if(popup != null)
    	((RichPopup)popup).hide();
  }

  public void prepareLocalFileSelection(PopupFetchEvent popupFetchEvent)
  {

    // Resetting both the file input and "it1" on fetch means the popup opens without the previous
    // selection.
    RichInputFile inputFile =
        (RichInputFile) popupFetchEvent.getComponent().findComponent("uploadInputFile");
    if (inputFile != null)
    {
      inputFile.resetValue();
    }
	
    RichInputText inputText = (RichInputText)popupFetchEvent.getComponent().findComponent("it1");
	if(inputText != null)
	{
	  inputText.resetValue();
	}
  }

  public void cancelLocalFileSelectionEvent(ActionEvent actionEvent)
  {
    UIComponent comp = actionEvent.getComponent();
    // "uploadPopup" is cast without a null check and must be found from the cancel button.
    comp = comp.findComponent("uploadPopup");
    ((RichPopup) comp).cancel();
  }
  
  // Resets the input widgets for the external location popup
  public void prepareExtFileSelection(PopupFetchEvent popupFetchEvent)
  {
	  // Each of "rit1", "rit2" and "rit3" is reset only if found, so a missing field is skipped.
	  RichInputText inputText = (RichInputText)popupFetchEvent.getComponent().findComponent("rit1");
	  if(inputText != null)
	  {
		inputText.resetValue();
	  }
	  
	  inputText = (RichInputText)popupFetchEvent.getComponent().findComponent("rit2");
	  if(inputText != null)
	  {
		inputText.resetValue();
	  }
	  
	  RichInputNumberSpinbox sp = (RichInputNumberSpinbox)popupFetchEvent.getComponent().findComponent("rit3");
	  if(sp != null)
	  {
		sp.resetValue();
	  }
  }
  
  public void cancelExtFileSelectionEvent(ActionEvent actionEvent)
  {
	UIComponent comp = actionEvent.getComponent();
	// "referP" is cast without a null check and must be found from the cancel button.
	comp = comp.findComponent("referP");
	((RichPopup) comp).cancel();
  }

  public void setFileNameInputText(RichInputText fileNameInputText)
  {
    this.fileNameInputText = fileNameInputText;
  }

  public RichInputText getFileNameInputText()
  {
    return fileNameInputText;
  }

}
