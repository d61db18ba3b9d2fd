package oracle.sysman.ssa.taas.ui.setup.custom;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.util.ResetUtils;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverType;
import oracle.sysman.ssa.taas.model.tdm.pojo.CustomTestDriverTypeUploadedFile;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;

import org.apache.myfaces.trinidad.component.UIXComponentBase;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.UploadedFile;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * This class represents the Custom Test Driver Type UI view
 */
public class SetupCustomTestDriverTypeView extends AbstractSetupView
{
  public static final String VIEW_ID = "/ssa_taas_setupCustomTestDriverTypeView";
  public static final String BEAN_ID = "viewScope.ssa_taas_setupCustomTestDriverTypeViewModel";

  private static final String PROPERTIES_FILE_EXTENTION = "properties";
  /**
   * Matches a comment line: optional whitespace, then '#' or '!'.
   */
  private static final String PROPERTIES_FILE_COMMENTS_PATTR = "^[\\s]*[#!].*$";
  /**
   * Matches any line that contains at least one '='.
   */
  private static final String PROPERTIES_FILE_ENTRY_PATTR = "^.*=.*$";

  private static final Logger _logger = Logger.getLogger(SetupCustomTestDriverTypeView.class);

  private ComponentReference<RichTable> tdTypeTable;
  private ComponentReference<RichPanelGroupLayout> toolbarPanel;
  private ComponentReference<RichPanelStretchLayout> tdTypeDetailsPane;
  private ComponentReference<RichPopup> addPopup;
  private ComponentReference<RichPopup> editPopup;
  private ComponentReference<RichPopup> deletePopup;

  private CustomTestDriverFormUIBindings addFormBindings = new CustomTestDriverFormUIBindings();
  private CustomTestDriverFormUIBindings editFormBindings = new CustomTestDriverFormUIBindings();

  private String validationErrorMsg;
  /**
   * Set by validateForm on failure, then used to anchor the error message on the input that
   * failed.
   */
  private UIXComponentBase errorComponent;
  /**
   * The name of the form field whose file is being replaced; changeButtonClickedAction reads it.
   */
  private String editingFormField;

  /**
   * Set the Test Driver Type Table component to the <code>tdTypeTable</code> reference
   *
   * @param table
   */
  public void setTdTypeTable(RichTable table)
  {
    this.tdTypeTable = setCompRef(table);
  }

  /**
   * Get implemented test driver type table component view from the referenced <code>tdTypeTable</code>
   *
   * @return RichTable
   */
  public RichTable getTdTypeTable()
  {
    return getComp(tdTypeTable);
  }

  /**
   * Get Test Driver Type view id
   *
   * @return view id
   */
  @Override
  protected String getViewId()
  {
    return VIEW_ID;
  }

  /**
   * Get logger for Test Driver Type view
   *
   * @return set logger
   */
  @Override
  public Logger getLogger()
  {
    return _logger;
  }

  /**
   * Action listener when new test driver type entry is being chosen from test driver type table.
   * It would change current selected test driver type entry to the chosen one
   *
   * @param selectionEvent
   */
  public void rowSelectionChange(SelectionEvent selectionEvent)
  {
    // The view model's current selection is taken from the table's selection, and the toolbar and
    // details pane are redrawn. Both depend on that selection.
    if (this.getHasRowSelected())
    {
      this.getViewModel().setCurrentSelected(this.getSelectedRow().getCustomTestDriverType());
    }
    else
    {
      this.getViewModel().setCurrentSelected(null);
    }
    AdfUtil.addPartialTarget(this.getToolbarPanel());
    AdfUtil.addPartialTarget(this.getTdTypeDetailsPane());
  }

  /**
   * Check whether there exists any warning from the view level or its referenced view model level
   *
   * @return boolean value represents whether there exists any error for the current type driver type view
   */
  public boolean getHasWarning()
  {
    return ((this.getErrors() != null) && this.getErrors().size() > 0);
  }

  /**
   * Get Errors from both current type driver type view object and its referenced view model object
   *
   * @return collected errors happened in the lifecycle
   */
  public List<Exception> getErrors()
  {
    // A new list is built on every call. It is never null, so the null test in getHasWarning
    // always passes.
    List<Exception> errors = new ArrayList<Exception>();
    if (this.getViewModel() != null)
    {
      // The view model's error list is assumed to be non-null, while the table model's list is
      // checked for null.
      if (this.getViewModel().getErrors().size() > 0)
      {
        errors.addAll(this.getViewModel().getErrors());
      }

      TDTypeTableModel tableModel = this.getViewModel().getTDTypeTableModel();
      if (tableModel != null && tableModel.getErrors() != null)
      {
        errors.addAll(tableModel.getErrors());
      }
    }
    return errors;
  }

  /**
   * Get Test Driver Type View Model object from current adf UI view
   *
   * @return referenced view model
   */
  private SetupCustomTestDriverTypeViewModel getViewModel()
  {
    return (SetupCustomTestDriverTypeViewModel) (AdfUtil.resolveVariable(BEAN_ID));
  }

  /**
   * Get test driver type table model
   *
   * @return table model from referenced view model
   */
  public TDTypeTableModel getTdTypeTableModel()
  {
    SetupCustomTestDriverTypeViewModel viewModel = this.getViewModel();
    if (viewModel != null)
    {
      return viewModel.getTDTypeTableModel();
    }
    return null;
  }

  /**
   * Check whether there exists a selected row or not
   *
   * @return boolean value represents whether there exists a selected row
   */
  public boolean getHasRowSelected()
  {
    return (this.getSelectedRow() != null);
  }

  /**
   * Get the selected row in current test driver type table
   *
   * @return selected row in current test driver type table
   */
  private TDTypeTableRow getSelectedRow()
  {
    TDTypeTableRow ret = null;
    if (this.getTdTypeTable() != null)
    {
      RowKeySet rks = this.getTdTypeTable().getSelectedRowKeys();
      if (rks != null && rks.getSize() > 0)
      {
        // Only the first selected key is used, and only when it is an Integer that the table can
        // resolve to a TDTypeTableRow; in any other case null is returned.
        Object temp = rks.iterator().next();
        Integer rowKey = null;
        if (temp instanceof Integer)
        {
          rowKey = (Integer) temp;
        }
        if (rowKey != null && this.getTdTypeTable().isRowAvailable(rowKey))
        {
          Object tempTd = this.getTdTypeTable().getRowData(rowKey);
          if (tempTd instanceof TDTypeTableRow)
          {
            TDTypeTableRow row = (TDTypeTableRow) tempTd;
            ret = row;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Selects the table row whose id equals the id of tdt, replacing the previous selection, and
   * queues a SelectionEvent that carries both the old and the new key sets. Call it only after the
   * view model has been reset, so the row indexes reflect the reloaded table.
   */
  private void updateSelectedDriverTypeRow(CustomTestDriverType tdt)
  {
    int size = this.getViewModel().getTDTypeTableModel().getRowCount();
    int idx = -1;
    RowKeySet oldSelRows = this.getTdTypeTable().getSelectedRowKeys();
    RowKeySet newSelRows = new RowKeySetImpl();
    if (size > 0 && tdt != null)
    {
      // Any later matching row overwrites nothing, because the loop stops at the first row whose
      // id matches.
      for (int i = 0; i < size; i++)
      {
        TDTypeTableRow row = this.getViewModel().getTDTypeTableModel().getRow(i);
        if (tdt.getId() == row.getId())
        {
          idx = i;
          break;
        }
      }
    }
    // When no row matches, or tdt is null or the table is empty, idx stays -1 and the key -1 is
    // still added, so the new selection holds a key that getSelectedRow will not resolve to a row.
    newSelRows.add(idx);
    this.getTdTypeTable().setSelectedRowKeys(newSelRows);
    // The event is queued rather than handled now, so listeners bound to the table see the change
    // later in the request; the direct rowSelectionChange calls after this method refresh the view
    // model in the current pass.
    SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, this.getTdTypeTable());
    this.getTdTypeTable().queueEvent(selectionEvent);
  }

  /**
   * Set the new Rich Panel Group Layout component to the <code>toolbarPanel</code> reference
   *
   * @param toolbarPanel
   */
  public void setToolbarPanel(RichPanelGroupLayout toolbarPanel)
  {
    this.toolbarPanel = setCompRef(toolbarPanel);
  }

  /**
   * Get current referenced component from the <code>toolbarPanel</code> reference
   *
   * @return RichPanelGroupLayout
   */
  public RichPanelGroupLayout getToolbarPanel()
  {
    return getComp(toolbarPanel);
  }

  /**
   * Set the new Rich Panel Stretch Layout component to the <code>tdTypeDetailsPane</code> reference
   *
   * @param tdTypeDetailsPane
   */
  public void setTdTypeDetailsPane(RichPanelStretchLayout tdTypeDetailsPane)
  {
    this.tdTypeDetailsPane = setCompRef(tdTypeDetailsPane);
  }

  /**
   * Get current referenced component from the <code>tdTypeDetailsPane</code> reference
   *
   * @return RichPanelStretchLayout
   */
  public RichPanelStretchLayout getTdTypeDetailsPane()
  {
    return getComp(tdTypeDetailsPane);
  }

  /**
   * Download launch directive file of selected test driver type entry and show its content in a separate window
   *
   * @param facesContext
   * @param outputStream
   */
  public void showViewLaunchDirectiveFileOnline(FacesContext facesContext, OutputStream outputStream)
  {
    // These viewers assume that a row is selected, because getCurrentSelectedWrapper is
    // dereferenced without a null check.
    this.showFileOnline(this.getViewModel().getCurrentSelectedWrapper().getLaunchScript(), facesContext, outputStream);
  }

  /**
   * Download execution directive file of selected test driver type entry and show its content in a separate window
   *
   * @param facesContext
   * @param outputStream
   */
  public void showViewExecutionDirectiveFileOnline(FacesContext facesContext, OutputStream outputStream)
  {
    this.showFileOnline(this.getViewModel().getCurrentSelectedWrapper().getExecutionScript(), facesContext, outputStream);
  }

  /**
   * Download execution monitoring directive file of selected test driver type entry and show its content in a separate window
   *
   * @param facesContext
   * @param outputStream
   */
  public void showViewExecutionMonitoringDirectiveFileOnline(FacesContext facesContext, OutputStream outputStream)
  {
    this.showFileOnline(this.getViewModel().getCurrentSelectedWrapper().getExecutionMonitoringScript(), facesContext, outputStream);
  }

  /**
   * Download post execution directive file of selected test driver type entry and show its content in a separate window
   *
   * @param facesContext
   * @param outputStream
   */
  public void showViewPostExecutionDirectiveFileOnline(FacesContext facesContext, OutputStream outputStream)
  {
    this.showFileOnline(this.getViewModel().getCurrentSelectedWrapper().getPostExecutionScript(), facesContext, outputStream);
  }

  /**
   * Download stop directive file from software library and show its content in a separate window
   *
   * @param facesContext
   * @param outputStream
   */
  public void showViewStopDirectiveFileOnline(FacesContext facesContext, OutputStream outputStream)
  {
    this.showFileOnline(this.getViewModel().getCurrentSelectedWrapper().getStopScript(), facesContext, outputStream);
  }

  /**
   * Download custom properties file from software library and show its content in a separate window
   *
   * @param facesContext
   * @param outputStream
   */
  public void showViewCustomPropertiesFileOnline(FacesContext facesContext, OutputStream outputStream)
  {
    this.showFileOnline(this.getViewModel().getCurrentSelectedWrapper().getCustomProperties(), facesContext, outputStream);
  }

  /**
   * Download file from software library and show its content through a <code>OutputStream</code>
   *
   * @param file          which is a <code>CustomTestDriverTypeUploadedFile</code>
   * @param facesContext
   * @param outputStream
   */
  private void showFileOnline(CustomTestDriverTypeUploadedFile file, FacesContext facesContext, OutputStream outputStream)
  {
    // A file type with no file stored for this entry produces empty output.
    if (file == null)
    {
      return;
    }

    InputStream is = null;
    try
    {
      is = file.getInputStream();
      byte[] buffer = new byte[4096];
      int count = 0;
      // read returns -1 only at the end of the stream; a read of 0 bytes writes nothing and the
      // loop goes on.
      while ((count = is.read(buffer)) >= 0)
      {
        outputStream.write(buffer, 0, count);
      }
      outputStream.flush();
    }
    catch (Exception e)
    {
      this.getLogger().severe("Failed to download cutom test driver type file: " + file.getFilename(), e);
    }
    finally
    {
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (Exception e)
        {
          this.getLogger().severe("Failed to close InputStream", e);
        }
      }
    }
  }

  public void changeButtonClickedAction(ActionEvent actionEvent)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    CustomTestDriverTypeForm form = model.getForm();
    // Clears the file uploaded into the field named by editingFormField, so a different file can
    // be chosen. If no form matches that name, nothing happens.
    SWLibUrnForm editingUrnForm = form.getUrnFormByFieldName(this.editingFormField);
    if (editingUrnForm != null)
    {
      editingUrnForm.setUploadedFile(null);
    }
  }

  /**
   * Action listener when adding a new test driver type
   * It will create a new blank test driver type form and open the Add Test Driver Type dialog for it
   *
   * @param actionEvent
   */
  public void addCustomTestDriverTypeAction(ActionEvent actionEvent)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    model.setCurrentOperation("add");

    CustomTestDriverTypeForm form = new CustomTestDriverTypeForm();
    model.setForm(form);

    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    // The popup is reset before it is shown, so the fields do not keep the values submitted the
    // last time it was open.
    ResetUtils.reset(this.getAddPopup());
    this.getAddPopup().show(hints);
  }

  /**
   * Action listener when editing a test driver type
   * It will open an Edit Test Driver Type dialog when user hit edit button on test driver type tool bar.
   * It will create a corresponding test driver type form according chosen test driver entry
   *
   * @param actionEvent
   */
  public void editCustomTestDriverTypeAction(ActionEvent actionEvent)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    model.setCurrentOperation("edit");

    // The edit form is built from the current selection, which rowSelectionChange keeps in sync
    // with the table.
    CustomTestDriverTypeForm form = CustomTestDriverTypeForm.createFromCustomTestDriverType(model.getCurrentSelected());
    model.setForm(form);

    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    ResetUtils.reset(this.getEditPopup());
    this.getEditPopup().show(hints);
  }

  /**
   * Action listener when removing a test driver type
   * It will open a Remove Test Driver Type dialog when user hit remove button on test driver type tool bar,
   * unless the selected type is still in use.
   *
   * @param actionEvent
   */
  public void removeCustomTestDriverTypeAction(ActionEvent actionEvent)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    CustomTestDriverType selected = model.getCurrentSelected();

    // Check whether the selected Test Driver Type entry is being used
    // Test Driver entry check
    boolean isDeleteAllowed = true;
    TestDriverManager tdManager = TestDriverManager.getInstance();
    // A type that any test driver still references cannot be removed.
    List<TestDriver> inUseTDs = tdManager.listTestDriver(selected.getId());
    if (inUseTDs != null && !inUseTDs.isEmpty())
    {
      isDeleteAllowed = false;
    }

    // Test Assets entry check
    TestConsoleSearchManager tcManager = new TestConsoleSearchManager();
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();
    List<TestAsset> inUseAssets = new ArrayList<TestAsset>();
    BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("TEST_DRV_TYPE_ID");
    // The type id is passed as its string form, because the search item value is a string.
    nameItem.setValue(selected.getId() + "");
    rtnObj.setSelectedSearchItem(nameItem);
    // If the asset search throws, the error is logged and deletion is not allowed, because the
    // type may still be used by test assets.
    try
    {
      inUseAssets = tcManager.listTestAssets(rtnObj);
    }
    catch (Exception e)
    {
      _logger.severe("Error listing test assets of custom test driver type.", e);
      isDeleteAllowed = false;
    }
    if (isDeleteAllowed && inUseAssets != null && !inUseAssets.isEmpty())
    {
      isDeleteAllowed = false;
    }

    // While the type is in use, the error dialog is shown and the operation and the delete popup
    // are left unchanged.
    if (!isDeleteAllowed)
    {
      String msg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_DELETE_IN_USE_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, false);
      return;
    }
    model.setCurrentOperation("delete");
    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    this.getDeletePopup().show(hints);
  }

  /**
   * Action listener when user confirmed adding or editing custom test driver type
   * It will save the user's modification in Software Library and update current test driver type table and details panel
   *
   * @param dialogEvent
   */
  public void addEditCustomTestDriverTypeConfirmed(DialogEvent dialogEvent)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    CustomTestDriverTypeForm form = model.getForm();

    // Validation fills in validationErrorMsg and errorComponent as it fails; both must be set
    // before displayPopupMessage reads them here.
    if (!validateForm(form))
    {
      form.reset();
      this.displayPopupMessage(this.errorComponent, AdfUtil.MESSAGE_TYPE.ERROR, this.getMessageTitle(), this.validationErrorMsg);
      return;
    }

    boolean saveSucess = false;
    int saveTimes = 5;
    CustomTestDriverType customTestDriverType = null;
    // Converting the form may throw; each failure resets the form and tries again. With saveTimes
    // at 5 the pre-decrement reaches -1 on the sixth failure, so the conversion is attempted at
    // most six times before the error is logged and shown.
    while (!saveSucess)
    {
      try
      {
        customTestDriverType = form.toCustomTestDriverType();
        saveSucess = true;
      }
      catch (Exception e)
      {
        // The form is reset before any retry, so the next attempt does not start from the state
        // the failed one left behind.
        form.reset();
        if ((--saveTimes) < 0)
        {
          _logger.severe("Error save custom test driver URNs to software library.", e);
          this.displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, "", this.getMsg("TAAS_SETUP_CUSTOM_TDT_SAVE_FILES_ERROR"), e);
          return;
        }
      }
    }

    // Only "add" and "edit" are handled here; with any other operation nothing is saved, yet the
    // refresh below still runs.
    try
    {
      TestDriverManager tdManager = TestDriverManager.getInstance();
      if ("add".equals(model.getCurrentOperation()))
      {
        tdManager.createTestDriverType(customTestDriverType);
        form.clearAfterFormSaved();
        String msg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_ADD_CONFIRMATION", customTestDriverType.getName());
        this.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
      }
      else if ("edit".equals(model.getCurrentOperation()))
      {
        tdManager.updateTestDriverType(customTestDriverType);
        form.clearAfterFormSaved();
        String msg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_EDIT_CONFIRMATION", customTestDriverType.getName());
        this.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
      }
    }
    catch (Exception e)
    {
      _logger.severe("Error save custom test driver.", e);
      form.reset();
      this.displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, "", this.getMsg("TAAS_SETUP_CUSTOM_TDT_SAVE_ERROR"), e);
      return;
    }

    // Refresh table and details panel
    this.getViewModel().reset();
    this.updateSelectedDriverTypeRow(customTestDriverType);
    // rowSelectionChange never reads its event, so null is passed to sync the current selection
    // with the newly selected row straight away.
    this.rowSelectionChange(null);
    AdfUtil.addPartialTarget(this.getTdTypeTable());
  }

  /**
   * Action listener when user confirmed removing a custom test driver type
   * It will soft delete the selected test driver type and then refresh the view
   *
   * @param dialogEvent
   */
  public void removeCustomTestDriverTypeConfirmed(DialogEvent dialogEvent)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    CustomTestDriverType selected = model.getCurrentSelected();
    // The name is read before the delete, so the confirmation message can still show it afterward.
    String name = selected.getName();
    try
    {
      TestDriverManager.getInstance().softDeleteTestDriverType(selected);
    }
    catch (Exception e)
    {
      _logger.severe("Error delete custom test driver.", e);
      this.displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, "", this.getMsg("TAAS_SETUP_CUSTOM_TDT_DELETE_ERROR"), e);
      return;
    }

    String msg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_DELETE_CONFIRMATION", name);
    this.displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);

    // Refresh table and details panel and tool bar
    this.getViewModel().reset();
    // After a delete nothing matches, so the selection is cleared to the -1 key.
    this.updateSelectedDriverTypeRow(null);
    this.rowSelectionChange(null);
    AdfUtil.addPartialTarget(this.getToolbarPanel());
    AdfUtil.addPartialTarget(this.getTdTypeTable());
    AdfUtil.addPartialTarget(this.getTdTypeDetailsPane());
  }

  private boolean validateForm(CustomTestDriverTypeForm form)
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    String operation = model.getCurrentOperation();
    if (form.getName() == null || form.getName().trim().isEmpty())
    {
      this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_EMPTY_NAME_ERROR");
      if ("add".equals(operation))
      {
        this.errorComponent = this.addFormBindings.getNameInputText();
      }
      else if ("edit".equals(operation))
      {
        this.errorComponent = this.editFormBindings.getNameInputText();
      }
      return false;
    }

    TestDriverManager tdManager = TestDriverManager.getInstance();
    TestDriverType existedTDType = tdManager.getTestDriverType(form.getName());
    // A name held by another type fails. It passes only when the form already has an id equal to
    // that existing type's id, which is an edit that keeps its own name. A form without an id and
    // a taken name always fails.
    if (existedTDType != null && !(form.getId() != null && existedTDType.getId() == form.getId().longValue()))
    {
      this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_NAME_EXITED_ERROR");
      if ("add".equals(operation))
      {
        this.errorComponent = this.addFormBindings.getNameInputText();
      }
      else if ("edit".equals(operation))
      {
        this.errorComponent = this.editFormBindings.getNameInputText();
      }
      return false;
    }

    if (form.getWorkingDir() == null || form.getWorkingDir().trim().isEmpty())
    {
      this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_EMPTY_WORKING_DIR_ERROR");
      if ("add".equals(operation))
      {
        this.errorComponent = this.addFormBindings.getWorkingDirInputText();
      }
      else if ("edit".equals(operation))
      {
        this.errorComponent = this.editFormBindings.getWorkingDirInputText();
      }
      return false;
    }

    if (form.getResultsDir() == null || form.getResultsDir().trim().isEmpty())
    {
      this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_EMPTY_RESULTS_DIR_ERROR");
      if ("add".equals(operation))
      {
        this.errorComponent = this.addFormBindings.getResultsDirInputText();
      }
      else if ("edit".equals(operation))
      {
        this.errorComponent = this.editFormBindings.getResultsDirInputText();
      }
      return false;
    }

    if (!form.getExecutionDirectiveForm().isValidForm())
    {
      this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_INVALID_EXEC_DIRECTIVE_ERROR");
      if ("add".equals(operation))
      {
        this.errorComponent = this.addFormBindings.getExecInputFile();
      }
      else if ("edit".equals(operation))
      {
        this.errorComponent = this.editFormBindings.getExecInputFile();
      }
      return false;
    }

    if (!form.getExecutionMonitoringDirectiveForm().isValidForm())
    {
      this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_INVALID_EXEC_MOR_DIRECTIVE_ERROR");
      if ("add".equals(operation))
      {
        this.errorComponent = this.addFormBindings.getExecMonitoringInputFile();
      }
      else if ("edit".equals(operation))
      {
        this.errorComponent = this.editFormBindings.getExecMonitoringInputFile();
      }
      return false;
    }

    // Only a freshly uploaded file is checked. A CustomTestDriverTypeUploadedFile is a file
    // already stored with the type, so it skips the content check.
    UploadedFile customPropsFile = form.getCustomPropertiesForm().getUploadedFile();
    InputStream customPropsStream = null;
    try
    {
      // getInputStream is called once, and the check reads from the same stream that was tested
      // for null.
      if (customPropsFile != null &&
          !(customPropsFile instanceof CustomTestDriverTypeUploadedFile) &&
          (customPropsStream = customPropsFile.getInputStream()) != null &&
          !this.validateCustomPropertiesFile(customPropsFile.getFilename(), customPropsStream))
      {
        this.validationErrorMsg = this.getMsg("TAAS_SETUP_CUSTOM_TDT_INVALID_CUST_PROPS_FILE_ERROR");
        if ("add".equals(operation))
        {
          this.errorComponent = this.addFormBindings.getCustomPropsInputFile();
        }
        else if ("edit".equals(operation))
        {
          this.errorComponent = this.editFormBindings.getCustomPropsInputFile();
        }
        // A custom properties file that fails the check is removed from the form, so the user has
        // to upload it again.
        form.getCustomPropertiesForm().setUploadedFile(null);
        return false;
      }
    }
    catch (IOException e)
    {
      _logger.warning("Error reading custom properties file", e);
    }
    finally
    {
      if (customPropsStream != null)
      {
        try
        {
          customPropsStream.close();
        }
        catch (IOException e)
        {
          _logger.warning("Close input stream error.", e);
        }
      }
    }
    return true;
  }

  /**
   * Heuristic check of an uploaded properties file. The name must end with "properties". After
   * that, only the first 10 non-blank lines are read, and each must be a comment starting with #
   * or ! after optional whitespace, or must contain an '='. For example, "a=b" and "  # note"
   * pass, while "key value" fails. Blank lines are not counted toward the 10.
   */
  private boolean validateCustomPropertiesFile(String fileName, InputStream inputStream)
  {
    boolean isValid = true;

    // endsWith is checked without a dot, so "myproperties" passes while "x.PROPERTIES" fails.
    if ((fileName == null) || !fileName.endsWith(PROPERTIES_FILE_EXTENTION))
    {
      isValid = false;
    }

    if (isValid)
    {
      BufferedReader reader = null;
      String line = null;
      int checkLines = 10;
      try
      {
        reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        // Reading stops at the first bad line, at the end of the stream, or once 10 non-blank
        // lines have been checked, whichever comes first.
        while (isValid && (line = reader.readLine()) != null && checkLines > 0)
        {
          if (!line.trim().isEmpty())
          {
            if (!(line.matches(PROPERTIES_FILE_COMMENTS_PATTR)) &&
                !(line.matches(PROPERTIES_FILE_ENTRY_PATTR)))
            {
              isValid = false;
            }
            checkLines--;
          }
        }
      }
      catch (Exception e)
      {
        _logger.warning("Error reading custom properties file", e);
      }
      finally
      {
        if (reader != null)
        {
          try
          {
            // Closing the reader also closes the stream that was passed in.
            reader.close();
          }
          catch (Exception e)
          {
            _logger.warning("Close input stream error.", e);
          }
        }
      }
    }

    return isValid;
  }

  /**
   * Returns null when the current operation is not add, edit or delete.
   */
  private String getMessageTitle()
  {
    SetupCustomTestDriverTypeViewModel model = this.getViewModel();
    String title = null;
    if ("add".equals(model.getCurrentOperation()))
    {
      title = this.getMsg("TAAS_SETUP_CUSTOM_TDT_ADD_TITLE");
    }
    else if ("edit".equals(model.getCurrentOperation()))
    {
      title = this.getMsg("TAAS_SETUP_CUSTOM_TDT_EIDT_TITLE");
    }
    else if ("delete".equals(model.getCurrentOperation()))
    {
      title = this.getMsg("TAAS_SETUP_CUSTOM_TDT_REMOVE_TITLE");
    }
    return title;
  }

  public RichPopup getAddPopup()
  {
    return (this.addPopup == null ? null : this.addPopup.getComponent());
  }

  public void setAddPopup(RichPopup popup)
  {
    this.addPopup = ComponentReference.newUIComponentReference(popup);
  }

  public RichPopup getEditPopup()
  {
    return (this.editPopup == null ? null : this.editPopup.getComponent());
  }

  public void setEditPopup(RichPopup popup)
  {
    this.editPopup = ComponentReference.newUIComponentReference(popup);
  }

  public RichPopup getDeletePopup()
  {
    return (this.deletePopup == null ? null : this.deletePopup.getComponent());
  }

  public void setDeletePopup(RichPopup popup)
  {
    this.deletePopup = ComponentReference.newUIComponentReference(popup);
  }

  public CustomTestDriverFormUIBindings getAddFormBindings()
  {
    return addFormBindings;
  }

  public CustomTestDriverFormUIBindings getEditFormBindings()
  {
    return editFormBindings;
  }

  public void setEditingFormField(String editingFormField)
  {
    this.editingFormField = editingFormField;
  }

  public String getEditingFormField()
  {
    return editingFormField;
  }
}
