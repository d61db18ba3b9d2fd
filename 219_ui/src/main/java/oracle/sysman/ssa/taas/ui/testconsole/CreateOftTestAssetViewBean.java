package oracle.sysman.ssa.taas.ui.testconsole;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.UploadedAssetFile;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.OftTestAssetForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

/**
 * OFT Test asset view logic used for create and edit mode.
 *
 */
public class CreateOftTestAssetViewBean extends CreateTestAssetViewBean
{
  /**
   * Navigation outcome read by nextStep(); set to "fail" on every error path and to "submit" only
   * after the asset is saved.
   */
  private String           m_Result;
  private RichTable        m_ParaTable;
  /**
   * Created by createTestAsset() or loaded by initializeTestAssetForEdit(); the submit, upload and
   * script password methods dereference it, so one of those must run first.
   */
  private OftTestAsset     m_Asset;
  private static Logger    logger =
      Logger.getLogger(CreateOftTestAssetViewBean.class);

  /**
   * Default constructor
   */
  public CreateOftTestAssetViewBean()
  {
    // This set the OFT test asset UI form later it will be used to access the
    // UI properties of the test asset
    testassetProperties = new OftTestAssetForm();
    // The driver type comes from the "OFT" lookup and is copied onto the asset on submit, so it
    // does not need to be set again when editing.
    testassetProperties.setTestDriverTypeId(TestDriverTypeUiUtil.getTypeId(
        "OFT"));
    inEditMode = false;
    setShowFilePanel(true);
  }

  /**
   * This method process cancel request
   * 
   * @param actionEvent
   */
  public void processCancel(ActionEvent actionEvent)
  {
    setTestAssetId(null);
  }

  /**
   * This method populate OftTestAsset object from UI properties.
   * 
   * @return OftTestAsset object
   * @throws TestConsoleException
   */
  private OftTestAsset getAssetFromProps() throws TestConsoleException
  {
    if (!inEditMode)
    {
      // The owner is set only for new assets, so editing never changes who owns an existing asset.
      m_Asset.setOwner(
        EMExecutionContext.getExecutionContext().getEMUser());
    }

    m_Asset.setName(testassetProperties.getName());
    m_Asset.setDescription(testassetProperties.getDescription());
    m_Asset.setApplicationId(testassetProperties.getAppId());
    m_Asset.setTags(testassetProperties.getTag());
  
    m_Asset.setTestDriverTypeId(testassetProperties.getTestDriverTypeId());
    // The modification time is reset on every submit, even when no field changed.
    m_Asset.setLastModified(new Date());

    return m_Asset;
  }

  /**
   * This method Add/saves OftTestAsset object to repository.
   * 
   * @param objAsset,
   *            TestAsset POJO
   * @throws TestConsoleException
   */
  private void addAsset(OftTestAsset objAsset) throws TestConsoleException
  {
    // In edit mode the file arguments are null when nothing new was uploaded, so the stored script
    // stays as it was.
    OftTestConsoleManager oftMgr = new OftTestConsoleManager();
    if (inEditMode)
    {
      if (assetInputFile != null)
        oftMgr.updateOftTestAsset(objAsset, assetInputFile.getInputStream(), 
          assetInputFile.getFilename());
      else
        oftMgr.updateOftTestAsset(objAsset, null, null);
    }
    else
    {
      // There is no null check here; processSubmit has already rejected a create with no uploaded
      // file.
      oftMgr.createOftTestAsset(
        objAsset, assetInputFile.getInputStream(),
          assetInputFile.getFilename());
    }
    // Records the saved asset's id, which processCancel clears again by passing null.
    setTestAssetId(objAsset.getAssetId());
  }

  /**
   * This method process Create Test Asset request.
   * 
   * @param actionEvent
   */
  public void processSubmit(ActionEvent actionEvent)
  {
    UIComponent comp = null;
    try
    {

      // The form must be refreshed from the UI before validation, or validation would check stale
      // values.
      updatePropertiesFromCustomUi();
      if (!validateInput())
      {
        m_Result = "fail";
        return;
      }
      comp = actionEvent.getComponent();
      // This local copy hides the field, so the checks below use the file as it stood at submit
      // time.
      UploadedAssetFile assetInputFile = this.assetInputFile;

      if (!inEditMode && assetInputFile == null)
      {
        String sMsgResult = "SELECT_SCN_VALID_TEST_SCRIPT";
        m_Result = "fail";
        
        TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR, sMsgResult,
          TcUiMsgUtil.getString("TESTASSET"));          
        return;
      }

      // The script password keys come from the uploaded script, and each one needs a non-blank
      // value before the asset can be saved.
      if (m_Asset.getScriptPasswords() != null)
      {
        Set<String> scriptPasswords =
          m_Asset.getScriptPasswords().keySet();
        for (String key : scriptPasswords)
        {
          // Whitespace-only values count as missing because they are trimmed and compared with "".
          if (m_Asset.getScriptPasswords().get(key) == null
              || m_Asset.getScriptPasswords().get(key).trim().equals(""))
          {
            String sMsgResult = "TAAS_OFT_ASSET_ERROR_SCRIPT_PASSWORD_REQUIRED";
            m_Result = "fail";
            
            TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR, sMsgResult,
              TcUiMsgUtil.getString("TESTASSET"));

            return;
          }
        }
      }
      OftTestAsset objAsset = getAssetFromProps();

      // validate asset configuration
      List<String> errMsg = TestConsoleValidationUtil.validateAssetConfiguration(objAsset);
      // Configuration errors are shown all at once in a multi-line dialog instead of stopping at
      // the first.
      if (errMsg.size() > 0)
      {
        TcUiMsgUtil.showMultiLineMessageDialog(MESSAGE_TYPE.ERROR, "",
            errMsg);

        m_Result = "fail";
        return;
      }
      
      addAsset(objAsset);
      m_Result = "submit";
    }
    catch (TestConsoleException ex)
    {
      m_Result = "fail";
      String fullMessage =
          MessageUtil.getThrowableMessage(ex.getLocalizedMessage(), ex);
      TcUiMsgUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
          fullMessage, "");
    }
    catch (Exception e)
    {
      // Unexpected failures are logged with their stack trace, and the user sees only a generic
      // save error.
      logger.severe("An error occurred while saving testasset", e);
      TcUiMsgUtil.displayErrowMessage(TcUiMsgUtil
          .getString("SAVE_ERROR"));
      m_Result = "fail";
      return;
    }
  }

  /**
   * This method create OftTestAsset object for create TestAsset wizard.
   * 
   * @throws TestConsoleException
   */
  public void createTestAsset() throws TestConsoleException
  {
    inEditMode = false;
    // The asset is built from type id 3 through the factory, and the cast assumes that id yields
    // an OftTestAsset.
    m_Asset =
        (OftTestAsset) TestConsoleFactory
            .createTestAssetObject(3L);
  }

  /**
   * This method initialize TestAsset properties for full Edit mode.
   * 
   * @return String, fullEdit
   * @throws TestConsoleException
   */
  public String initializeTestAssetForEdit() throws TestConsoleException
  {
    inEditMode = true;
    // The task flow parameter is read twice: once to choose the manager and once to load the
    // asset.
    m_Asset =
        (OftTestAsset) TestConsoleManager
            .getInstanceByTestAssetId(getTestAssetIdTaskFlowParameter()
                .longValue()).getTestAsset(
                getTestAssetIdTaskFlowParameter().longValue());

    testassetProperties.setId(m_Asset.getAssetId());
    testassetProperties.setName(m_Asset.getName());
    testassetProperties.setOriginalName(m_Asset.getName());
    testassetProperties.setDescription(m_Asset.getDescription());

    // The application id is narrowed to int for the form, so values outside the int range would
    // wrap.
    int temp = (int) m_Asset.getApplicationId();
    testassetProperties.setAppId(temp);
    testassetProperties.setAssetUrn(m_Asset.getAssetUrn());
    testassetProperties.setAssetDisplayName(TAASSwlibManager
        .getfileNamefromUrn(testassetProperties.getAssetUrn()));
    testassetProperties.setTag(m_Asset.getTags());

    setChange(true);
    // The file panel is hidden in edit mode.
    setShowFilePanel(false);

     // Whether editing is allowed depends on the asset's published state.
     setEditAllowed(TestConsoleValidationUtil
       .isTestAssetPublished(m_Asset));

    return "fullEdit";
  }

  /**
   * Get testassetId from task flow
   * 
   * @return testassetId task flow parameter
   */
  private oracle.jbo.domain.Number getTestAssetIdTaskFlowParameter()
  {
    oracle.jbo.domain.Number param =
        (oracle.jbo.domain.Number) AdfUtil
            .resolveVariable("pageFlowScope.testassetId");

    return param;
  }

  /**
   * This method Set test asset properties
   */
  public void setTestAssetProperties(OftTestAssetForm testassetProperties)
  {
    this.testassetProperties = testassetProperties;
  }

  /**
   * This method gets test asset properties
   */
  public OftTestAssetForm getTestAssetProperties()
  {
    return (OftTestAssetForm) this.testassetProperties;
  }

  /**
   * This method refreshes application specific UI fields before form saving
   * or next step. It will refresh all form attributes for the custom part.
   */
  private void updatePropertiesFromCustomUi()
  {
    // Perform refresh all of the UI elements common part of this view
    // and append here custom parts specific for particular example.
    super.updatePropertiesFromTestAssetUi();
  }

  /**
   * Get m_Result property
   * 
   * @return m_Result
   */
  public String nextStep()
  {
    return m_Result;
  }

  // Table showing the script passwords collected from the uploaded
  // oft script.
  public void setParatable(RichTable paratable)
  {
    this.m_ParaTable = paratable;
  }

  public RichTable getParatable()
  {
    return m_ParaTable;
  }

  /**
   * This method handles file uploaded event.
   * 
   * @param event
   */
  @Override
  public void fileUploaded(ValueChangeEvent event)
  {
    try
    {
      super.fileUploaded(event);
      OftTestConsoleManager oftTCMan = OftTestConsoleManager.getInstance();
      oftTCMan.validateAndApplyOFTScript(m_Asset,
        assetInputFile.getInputStream());

      // add table partial target so that in PIP
      // script passwd table is refreshed
      AdfUtil.addPartialTarget(getParatable());
      // Refreshes the password table by its client id as well as by component, because the bound
      // component may be null.
      AdfUtil.addPartialTarget("emT:paratbl");
    }
    catch (TestConsoleException e)
    {
      // After a failed upload the file is dropped, so a create submit then stops on the
      // missing-file check.
      assetInputFile = null;
      String fullMessage = null;
      // Error codes 111 and 110 get dedicated bundle messages with the exception's parameters; any
      // other code falls back to the exception's own message.
      if (111 == e.getErrorCode())
      {
        fullMessage = 
          MessageUtil.getDefaultBundleString(
            "ERROR_UNSUPORTED_MODULES_ZIP", e.getErrorParams());
      }
      else if (110 == 
        e.getErrorCode())
      {
        fullMessage =
          MessageUtil.getDefaultBundleString(
            "ERROR_INVALID_FILE_FORMAT_FSCRIPT", e.getErrorParams());
      }
      else
      {
        fullMessage =
          MessageUtil.getThrowableMessage(e.getLocalizedMessage(), e);
      }
      TcUiMsgUtil.showMessageDialog(MESSAGE_TYPE.ERROR, 
          fullMessage, "");

      // Refreshes the file input and its related area so the cleared upload is shown.
      AdfUtil.addPartialTarget("emT:aInf");
      AdfUtil.addPartialTarget("emT:plmh24");

      logger.severe("An error encountered while reading asset file", e);
    }
  }

  public boolean isDisplayTable()
  {
    if (m_Asset != null && m_Asset.getScriptPasswords() != null)
    {
      return m_Asset.getScriptPasswords().size() > 0;
    }
    return false;
  }

  public Object[] getScriptPasswordMapKeys() throws TestConsoleException
  {
    if (m_Asset != null && m_Asset.getScriptPasswords() != null)
    {
      return m_Asset.getScriptPasswords().keySet().toArray();
    }
    // Returns null rather than an empty array when there is no asset or no password map.
    return null;
  }

  public Map<String, String> getScriptPasswordMap()
  {
    if (m_Asset != null && m_Asset.getScriptPasswords() != null)
    {
      return m_Asset.getScriptPasswords();
    }
    return null;
  }
}
