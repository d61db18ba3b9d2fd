package oracle.sysman.ssa.taas.ui.testconsole;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.olt.OltTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.UploadedAssetFile;
import oracle.sysman.ssa.taas.model.testconsole.utilities.ScenarioReader;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.OltTestAssetForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * OLT Test asset view logic used for create and edit mode.
 * 
 *
 */
public class CreateOltTestAssetViewBean extends CreateTestAssetViewBean
{
  /**
   * Navigation outcome returned by nextStep(); "submit" on success, otherwise "fail".
   */
  private String                    sResult;
  private RichSelectBooleanCheckbox richSelectVuNumber;
  private RichSelectBooleanCheckbox richSelectEndCond;
  private RichSelectBooleanCheckbox richSelectrampup;

  /**
   * In create mode this is replaced by a new object on every submit; in edit mode it holds the
   * asset loaded for editing.
   */
  private OltTestAsset              oltAsset                    = null;

  private static Logger             logger                      = Logger
                         .getLogger(CreateOltTestAssetViewBean.class);

  /**
   * Default Constructor
   */
  public CreateOltTestAssetViewBean()
  {
    inEditMode = false;
    setShowFilePanel(true);
    // This set the OLT test asset UI form later it will be used to access the
    // UI properties of the test asset
    testassetProperties = new OltTestAssetForm();
    testassetProperties.setTestDriverTypeId(TestDriverTypeUiUtil.
      getTypeId(
        "OLT"));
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
   * This method populate OltTestAsset object from UI properties.
   * 
   * @return OltTestAsset object
   * @throws TestConsoleException
   */
  private OltTestAsset getAssetFromProps() throws TestConsoleException
  {
    if (!inEditMode)
    {
      try
      {
        // A fresh asset is built from type id 1 on each create submit, so nothing from a failed
        // attempt carries over.
        oltAsset =
            (OltTestAsset) TestConsoleFactory
              .createTestAssetObject(1L);
        
        oltAsset.setOwner(
          EMExecutionContext.getExecutionContext().getEMUser());
      }
      catch (Exception e)
      {
        logger.severe(
          "The class required to create TestAsset object is not registered", 
          e);
        // Factory failures are wrapped with error code 9 so processSubmit reports them like any
        // other TestConsoleException.
        throw new TestConsoleException(9, e);
      }
    }

    oltAsset.setName(testassetProperties.getName());
    oltAsset.setDescription(testassetProperties.getDescription());
    oltAsset.setApplicationId(testassetProperties.getAppId());
    oltAsset.setTags(testassetProperties.getTag());
    // The URN comes from the form, which processSubmit has already updated with the library
    // component just created.
    oltAsset.setAssetUrn(testassetProperties.getAssetUrn());
    oltAsset.setTestDriverTypeId(testassetProperties.getTestDriverTypeId());

    oltAsset
        .setEndConditionEditable(((OltTestAssetForm) testassetProperties)
            .getEndCondition());
    oltAsset.setRampupSettingEditable(((OltTestAssetForm) testassetProperties)
        .getRampup());
    oltAsset.setVuCountEditable(((OltTestAssetForm) testassetProperties)
        .getVirtualUser());

    oltAsset.setLastModified(new Date());

    return oltAsset;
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
      updatePropertiesFromOltTestAssetUi();
      if (!validateInput())
      {
        sResult = "fail";
        return;
      }
      comp = actionEvent.getComponent();
      UploadedAssetFile assetInputFile = this.assetInputFile;
      if (!inEditMode && (assetInputFile == null
          || StringUtil.isNullOrEmpty(assetInputFile.getFilename())))
      {
        String sMsgResult = "SELECT_SCN_FILE";
        sResult = "fail";

        TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR, sMsgResult,
          TcUiMsgUtil.getString("TESTASSET"));
        return;
      }
      if (!inEditMode)
      {
        // The scenario file is validated before it is stored in the software library, so an
        // invalid file never creates a component.
        if (!validateFile((UploadedFile) assetInputFile))
        {
          sResult = "fail";
          return;
        }
        TAASSwlibManager swMgr = TAASSwlibManager.getInstance();
        // The second argument is false when creating and true on the edit path below, and the
        // current URN is passed along both times.
        String sUrn =
            swMgr.createSwlibComp((UploadedFile) assetInputFile, false,
              "Oracle Load Testing Scenario",
              testassetProperties.getAssetUrn());
        testassetProperties.setAssetUrn(sUrn);
      }
      else
      {
        // In edit mode the file is replaced only when the file panel is shown; otherwise the
        // existing URN is kept.
        if (isShowFilePanel())
        {
          // inside editMode, validate the assetInput file as it is displayed
          // in panelGroup

          // no file uploaded for OLT asset in edit asset basic screen
          if (assetInputFile == null
              || ((UploadedFile) assetInputFile).getFilename() == null)
          {
            String sMsgResult = "SELECT_SCN_FILE";
            sResult = "fail";

            TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR, sMsgResult,
              TcUiMsgUtil.getString("TESTASSET"));
            return;
          }
          if (!validateFile((UploadedFile) assetInputFile))
          {
            sResult = "fail";
            return;
          }
          TAASSwlibManager swMgr = TAASSwlibManager.getInstance();
          String sUrn =
              swMgr.createSwlibComp((UploadedFile) assetInputFile, true,
                "Oracle Load Testing Scenario",
                testassetProperties.getAssetUrn());
          testassetProperties.setAssetUrn(sUrn);
          // The upload is disposed only after a successful store on the edit path.
          this.assetInputFile.dispose();
        }
      }
      OltTestAsset objAsset = getAssetFromProps();

      List<String> errMsg = TestConsoleValidationUtil.validateAssetConfiguration(objAsset);
      if (errMsg.size() > 0)
      {
        TcUiMsgUtil.showMultiLineMessageDialog(MESSAGE_TYPE.ERROR, "",
            errMsg);

        sResult = "fail";
        return;
      }
      addAsset(objAsset);

      sResult = "submit";
    }
    catch (AssetMgmtException asmgmt)
    {
      // Software library errors show the raw exception message without going through the bundle
      // lookup.
      sResult = "fail";
      TcUiMsgUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
          asmgmt.getMessage(), "");
    }
    catch (TestConsoleException ex)
    {
      sResult = "fail";
      String fullMessage =
          MessageUtil.getThrowableMessage(ex.getLocalizedMessage(), ex);
      TcUiMsgUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
          fullMessage, "");
    }
    catch (Exception e)
    {
      logger.severe("An error occurred while saving testasset", e);
      TcUiMsgUtil.displayErrowMessage(TcUiMsgUtil
          .getString("SAVE_ERROR"));
      sResult = "fail";
      return;
    }
  }

  /**
   * This method puts the view into create mode for the create TestAsset
   * wizard
   */
  public void createTestAsset()
  {
    inEditMode = false;
  }

  /**
   * This method initialize TestAsset properties for full Edit mode
   * 
   * @return String, fullEdit
   * @throws TestConsoleException
   */
  public String initializeTestAssetForEdit() throws TestConsoleException
  {
    inEditMode = true;
    // Loads through the inherited getTestAsset using the pageFlowScope id, and the cast assumes an
    // OLT asset.
    oltAsset = (OltTestAsset) getTestAsset(
      getTestAssetIdTaskFlowParameter().longValue());
    testassetProperties.setId(oltAsset.getAssetId());
    testassetProperties.setName(oltAsset.getName());
    testassetProperties.setOriginalName(oltAsset.getName());
    testassetProperties.setDescription(oltAsset.getDescription());
    testassetProperties.setAppId(oltAsset.getApplicationId());
    testassetProperties.setAssetUrn(oltAsset.getAssetUrn());
    testassetProperties.setAssetDisplayName(TAASSwlibManager
        .getfileNamefromUrn(testassetProperties.getAssetUrn()));

    testassetProperties.setTag(oltAsset.getTags());
    testassetProperties.setTestDriverTypeId(oltAsset.getTestDriverTypeId());

    ((OltTestAssetForm) testassetProperties)
        .setVirtualUser(oltAsset.isVuCountEditable());
    ((OltTestAssetForm) testassetProperties).setRampup(oltAsset
        .isRampupSettingEditable());
    ((OltTestAssetForm) testassetProperties).setEndCondition(oltAsset
        .isEndConditionEditable());
    setChange(true);
    // The file panel is hidden in edit mode.
    setShowFilePanel(false);
    
     setEditAllowed(TestConsoleValidationUtil
       .isTestAssetPublished(oltAsset));

    return "fullEdit";
  }
  
  

  /**
   * This method save OltTestAsset object to repository.
   * 
   * @param objAsset
   *            TestAsset POJO
   * @throws TestConsoleException
   */
  private void addAsset(OltTestAsset objAsset) throws TestConsoleException
  {

    OltTestConsoleManager oltMgr = new OltTestConsoleManager();
    if (inEditMode)
    {
      oltMgr.updateTestAsset(objAsset);
    }
    else
    {
      oltMgr.createTestAsset(objAsset);
    }
    setTestAssetId(objAsset.getAssetId());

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
  public void setTestAssetProperties(OltTestAssetForm testassetProperties)
  {
    this.testassetProperties = testassetProperties;
  }

  /**
   * This method gets test asset properties
   */
  public OltTestAssetForm getTestAssetProperties()
  {
    return (OltTestAssetForm) this.testassetProperties;
  }

  /**
   * This method refreshes application specific UI fields before form saving or
   * next step It will refresh all form attributes for the custom part.
   */
  public void updatePropertiesFromOltTestAssetUi()
  {
    // Perform refresh all of the UI elements common part of this view
    // and append here custom parts specific for particular example.
    super.updatePropertiesFromTestAssetUi();
    // custom part begin.
    // Refresh all elements local for this page.
    boolean bResult =
        Boolean.valueOf(getRichSelectVuNumber().getValue().toString());
    ((OltTestAssetForm) testassetProperties).setVirtualUser(bResult);

    bResult =
        Boolean.valueOf(getRichSelectEndCondition().getValue().toString());
    ((OltTestAssetForm) testassetProperties).setEndCondition(bResult);

    bResult = Boolean.valueOf(getRichSelectRampup().getValue().toString());
    ((OltTestAssetForm) testassetProperties).setRampup(bResult);

    // custom part end.
  }

  /**
   * This method Get sResult property
   * 
   * @return sResult
   */
  public String nextStep()
  {
    return sResult;
  }

  /**
   * Validate that the given file name ends with scnzip and that the file is
   * a valid scenario.
   * 
   * @param file
   * @return true if the file is valid
   */
  public boolean validateFile(UploadedFile file)
  {
    String name = "";
    boolean bResult = false;

    if (file == null)
    {
      sResult = "fail";
      TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR,
          "SELECT_SCN_FILE",
          TcUiMsgUtil.getString("TESTASSET"), name);
      return false;
    }

    name = file.getFilename();
    // A null or empty file name returns true without any content check.
    if (name != null && !name.isEmpty())
    {
      // The suffix check ignores case, using Locale.US so the result does not depend on the server
      // locale, and it has no dot, so any name ending in "scnzip" passes.
      if (!name.toLowerCase(Locale.US).endsWith(
        "scnzip"))
      {
        sResult = "fail";
        TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR,
            "SELECT_SCN_FILE",
            TcUiMsgUtil.getString("TESTASSET"), name);
        return false;
      }
    }
    else
    {
      return true;
    }

    ScenarioReader rObj = new ScenarioReader();

    // The stream opened here is closed in the finally block.
    java.io.InputStream is = null;
    try
    {
      is = file.getInputStream();

      // Reads the scenario content with ScenarioReader; a false result or an IOException both show
      // the same "SELECT_SCN_VALID_FILE" message.
      bResult = rObj.validateScenarioFile(is);
      if (bResult == false)
      {
        sResult = "fail";
        TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR,
            "SELECT_SCN_VALID_FILE",
            TcUiMsgUtil.getString("TESTASSET"), name);
        return false;
      }
      return true;
    }
    catch (IOException err)
    {
      sResult = "fail";
      bResult = false;
      TcUiMsgUtil.showMessageDialogByKey(MESSAGE_TYPE.ERROR,
          "SELECT_SCN_VALID_FILE",
          TcUiMsgUtil.getString("TESTASSET"), name);
      return false;
    }
    finally
    {
      if (is != null)
      {
        try
        {
          is.close();
        }
        catch (IOException closeErr)
        {
          logger.warning("An error encountered while closing the scenario file", closeErr);
        }
      }
    }

  }

  /**
   * This method set Rich select variable
   */
  public void setRichSelectVuNumber(
    RichSelectBooleanCheckbox richSelectVuNumber)
  {
    this.richSelectVuNumber = richSelectVuNumber;
  }

  /**
   * This method get Rich select variable
   */
  public RichSelectBooleanCheckbox getRichSelectVuNumber()
  {
    return richSelectVuNumber;
  }

  /**
   * This method set Rich select for end condition
   */
  public void setRichSelectEndCondition(
    RichSelectBooleanCheckbox richSelectEndCond)
  {
    this.richSelectEndCond = richSelectEndCond;
  }

  /**
   * This method get Rich select for end condition
   */
  public RichSelectBooleanCheckbox getRichSelectEndCondition()
  {
    return richSelectEndCond;
  }

  /**
   * This method set Rich select for rampup
   */
  public void setRichSelectRampup(RichSelectBooleanCheckbox richSelectrampup)
  {
    this.richSelectrampup = richSelectrampup;
  }

  /**
   * This method get Rich select for rampup
   */
  public RichSelectBooleanCheckbox getRichSelectRampup()
  {
    return richSelectrampup;
  }

}
