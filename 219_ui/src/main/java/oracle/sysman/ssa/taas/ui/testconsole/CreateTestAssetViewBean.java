/*
 * Backs a form that creates or edits a test asset. Component bindings reach the form model through
 * updatePropertiesFromTestAssetUi, and validateInput then checks name, application and name
 * uniqueness, showing one error dialog through TcUiMsgUtil for the first failure. getAppList fills
 * the application choice from EnvironmentManager and preselects the first application for a new
 * asset, while appValueChangeListener writes later selections back. fileUploaded keeps the
 * uploaded file in assetInputFile, and processChange switches the page to the file panel.
 * testassetProperties is dereferenced without null checks throughout, so it must be set before any
 * of these run.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.EnvironmentApplication;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.UploadedAssetFile;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TestAssetForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public abstract class CreateTestAssetViewBean
{

  private RichInputText assetName;
  private RichInputText assetDesc;
  private RichSelectOneChoice app;
  private RichInputText tag;

  protected TestAssetForm testassetProperties;
  /**
   * Decides whether an existing name counts as a duplicate in validateInput and whether getAppList
   * may preselect an application.
   */
  protected boolean inEditMode;

  /**
   * Replaced only when an upload yields a non-null stream; a failed upload leaves the previous
   * value in place.
   */
  protected UploadedAssetFile assetInputFile;
  private boolean isFilePanel;
  private boolean isChange;
  private Long asssetId;
  private Long tdTypeId;
  private boolean isEditAllowed;

  private static Logger logger = Logger.getLogger(CreateOltTestAssetViewBean.class);

  /**
   * Clears the choice's value and marks it as a partial target, so the refreshed choice renders in
   * the same request after an application error.
   */
  private void resetApplications()
  {
    this.app.resetValue();

    AdfUtil.addPartialTarget(this.app);

  }

  /**
   * Checks run in a fixed order (empty name, application id 0, duplicate name) and stop at the
   * first failure after showing its dialog; true is returned only when all pass.
   */
  public boolean validateInput()
  {

    String name = "";

    if (StringUtil.isNullOrEmpty(this.testassetProperties.getName()))
    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                         "TEST_ASSET_VAL_NAME", //$NON-NLS-1$
                                         TcUiMsgUtil.getString("TESTASSET"), //$NON-NLS-1$
                                         name);

      return false;
    }

    // Only exactly 0 is rejected here; a new asset usually has a nonzero id already because
    // getAppList preselects one.
    if (this.testassetProperties.getAppId() == 0)
    {
      this.resetApplications();

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                         "TEST_ASSET_APP_NAME", //$NON-NLS-1$
                                         TcUiMsgUtil.getString("TESTASSET"), //$NON-NLS-1$
                                         name);

      return false;
    }

    // The lookup runs in both modes; the mode only changes how its result is judged.
    TestConsoleSearchManager tcMgr = new TestConsoleSearchManager();

    boolean result = tcMgr.isDuplicateAssetName(this.testassetProperties.getName());

    if (!this.inEditMode)
    {

      if (result == true)
      {

        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                           "DUPLICATE_TESTASSET_NAME", //$NON-NLS-1$
                                           this.testassetProperties.getName());

        return false;
      }
    } else
    {

      // In edit mode the lookup also finds the asset being edited, so keeping the original name is
      // accepted. For example, an original name "Load1" changed to "LOAD1" passes because the
      // case-insensitive comparison matches, while a change to another asset's name fails.
      String sTemp = this.testassetProperties.getName();

      boolean bTemp = this.testassetProperties.getOriginalName().equalsIgnoreCase(sTemp);

      if (result && !bTemp)
      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                           "DUPLICATE_TESTASSET_NAME", //$NON-NLS-1$
                                           this.testassetProperties.getName());

        return false;
      }

    }

    return true;
  }

  /**
   * Builds one SelectItem per application, using its id as a Long value and its name as the label.
   * If the lookup throws, an error dialog is shown and an empty list is returned. Because this is
   * a getter, calling it can also change appId.
   */
  public ArrayList<SelectItem> getAppList()
  {
    List<EnvironmentApplication> dbListApp = null;

    try
    {

      dbListApp = EnvironmentManager.getInstance().getApplicationList();

    } catch (Exception e)
    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                         "APP_VALIDATION", //$NON-NLS-1$
                                         TcUiMsgUtil.getString("TESTASSET")); //$NON-NLS-1$

    }

    ArrayList<SelectItem> applist = new ArrayList<SelectItem>();

    if (dbListApp != null)
    {

      for (EnvironmentApplication app : dbListApp)
      {
        SelectItem item = new SelectItem(Long.valueOf(app.getID()), app.getName());
        applist.add(item);
      }

      // default to the first application when creating a new asset
      if (!this.inEditMode && this.testassetProperties.getAppId() <= 0 && !dbListApp.isEmpty())
      {
        // For example, with applications whose ids are 7 and 9 and an appId of 0, appId becomes 7;
        // a positive appId is kept.
        this.testassetProperties.setAppId(dbListApp.get(0).getID());
      }

    }
    return applist;

  }

  /**
   * Parses the new value's string form as an int and stores it as appId. A null or non-numeric
   * value throws inside the try, so the error dialog is shown and appId keeps its old value.
   */
  public void appValueChangeListener(ValueChangeEvent event)
  {

    try
    {
      String selectedValue = event.getNewValue() == null ? null
                                                         : event.getNewValue().toString();

      this.testassetProperties.setAppId(Integer.parseInt(selectedValue));

    } catch (Exception e)
    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                                         "APP_VALIDATION", //$NON-NLS-1$
                                         TcUiMsgUtil.getString("TESTASSET")); //$NON-NLS-1$

    }

  }

  public void setShowFilePanel(boolean value)
  {
    this.isFilePanel = value;
  }

  public boolean isShowFilePanel()
  {
    return this.isFilePanel;
  }

  public void setChange(boolean value)
  {
    this.isChange = value;
  }

  public boolean isChange()
  {
    return this.isChange;
  }

  public boolean isInEditMode()
  {
    return this.inEditMode;
  }

  /**
   * Copies the content type, file name, length and stream into a new UploadedAssetFile. An
   * IOException is only logged, and a null stream leaves the previous assetInputFile unchanged.
   */
  public void fileUploaded(ValueChangeEvent event)
  {
    UploadedFile newFile = (UploadedFile) event.getNewValue();
    try
    {
      InputStream inputData = newFile.getInputStream();
      if (inputData != null)
      {

        this.assetInputFile = new UploadedAssetFile();

        this.assetInputFile.setContentType(newFile.getContentType());
        this.assetInputFile.setFilename(newFile.getFilename());
        this.assetInputFile.setLength(newFile.getLength());
        // Stores the stream checked above, which is read to its end and then closed.
        this.assetInputFile.setInputStream(inputData);
        inputData.close();
      }
    } catch (IOException e)
    {
      logger.severe("An error encountered while reading asset file", e); //$NON-NLS-1$ 
     }

  }

  /**
   * Clears the change flag and shows the file panel. It then re-renders the component found by id
   * relative to the event's source, so the panel appears without a full page reload.
   */
  public void processChange(ActionEvent actionEvent)
  {
    this.setChange(false);
    this.setShowFilePanel(true);
    UIComponent comp = actionEvent.getComponent();
    AdfUtil.addPartialTarget(comp.findComponent("emT:plmh24")); //$NON-NLS-1$

  }

  public void updatePropertiesFromTestAssetUi()
  {

    this.testassetProperties.setName(this.getRichTextValue(this.getRichTestAssetName()));
    this.testassetProperties.setDescription(this.getRichTextValue(this.getRichTestAssetDesc()));
    // The choice value is cast to Long, matching the Long values that getAppList puts into its
    // items.
    this.testassetProperties.setAppId((Long) this.app.getValue());
    this.testassetProperties.setTag(this.getRichTextValue(this.getRichTag()));

  }

  /**
   * Resolves the manager from the asset id and then asks that manager for the same id; any
   * TestConsoleException goes to the caller.
   */
  protected TestAsset getTestAsset(long id) throws TestConsoleException
  {
    TestAsset asset = null;

    TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestAssetId(id);

    asset = tcMgr.getTestAsset(id);

    return asset;

  }

  /**
   * Returns null when the component has no value, otherwise the value's toString.
   */
  public String getRichTextValue(RichInputText value)
  {

    String sValue = "";
    sValue = (value.getValue() == null ? null : value.getValue().toString());

    return sValue;
  }

  /**
   * Queues an ActionEvent on the cancel button found by id, so a client-side cancel runs the same
   * server-side action handling as a click on that button.
   */
  public void onCancelClick(ClientEvent ce)
  {

    RichCommandButton button = (RichCommandButton) AdfUtil.findComponent("emT:cbcancel"); //$NON-NLS-1$

    ActionEvent actionEvent = new ActionEvent(button);

    actionEvent.queue();

  }

  public Long getTestAssetId()
  {
    return this.asssetId;
  }

  public void setTestAssetId(Long value)
  {
    this.asssetId = value;
  }

  public void setEditAllowed(boolean isEditAllowed)
  {
    this.isEditAllowed = isEditAllowed;
  }

  public boolean isEditAllowed()
  {
    return this.isEditAllowed;
  }

  public void setRichTestAssetName(RichInputText assetName)
  {
    this.assetName = assetName;
  }

  public RichInputText getRichTestAssetName()
  {
    return assetName;
  }

  public void setRichTestAssetDesc(RichInputText assetDesc)
  {
    this.assetDesc = assetDesc;
  }

  public RichInputText getRichTestAssetDesc()
  {
    return assetDesc;
  }

  public void setRichChoiceApp(RichSelectOneChoice app)
  {
    this.app = app;
  }

  public RichSelectOneChoice getRichChoiceApp()
  {
    return app;
  }

  public void setRichTag(RichInputText tag)
  {
    this.tag = tag;
  }

  public RichInputText getRichTag()
  {
    return tag;
  }
}
