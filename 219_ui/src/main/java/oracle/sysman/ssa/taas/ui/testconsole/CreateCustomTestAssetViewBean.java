/*
 * Backs the page that creates or edits a custom test asset. processSubmit copies the UI values
 * into the form, checks them and stores the uploaded script file as a software library component,
 * putting the returned URN on the form. It then builds a CustomAsset with getAssetFromProps,
 * validates it and saves it through addAsset. The inEditMode flag, set by createTestAsset or
 * initializeTestAssetForEdit, picks create or update at each step, and the asset id always comes
 * from pageFlowScope.testassetId. The parameter rows live both in paramList and in the form's
 * parameter container. They are rebuilt whenever a test driver type is chosen, and the outcome
 * left in sResult is returned by nextStep.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.exception.AssetMgmtException;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.TAASSwlibManager;
import oracle.sysman.ssa.taas.model.testconsole.swlib.UploadedAssetFile;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.CustomTestAssetForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class CreateCustomTestAssetViewBean extends CreateTestAssetViewBean
{

  /**
   * Outcome of the last submit, either "submit" or "fail"; it stays null until processSubmit has
   * run once.
   */
  private String               sResult;
  /**
   * Rows bound to the parameter table; they are replaced when a driver type is picked and when an
   * asset is loaded for edit.
   */
  private List<Parameter>      paramList;
  private RichTable            paratable;

  private static Logger        logger               = Logger.getLogger(CreateCustomTestAssetViewBean.class);

  public CreateCustomTestAssetViewBean()
  {
    super();
    // The form must be a CustomTestAssetForm, because many methods below cast testassetProperties
    // to that type.
    testassetProperties = new CustomTestAssetForm();
    inEditMode = false;
    // Create mode starts with the file panel shown; in edit mode processSubmit treats a shown
    // panel without an upload as an error.
    setShowFilePanel(true);
  }

  /**
   * Wraps the driver type's properties in a new container and stores it on the form, so
   * getAssetFromProps saves the same container. It returns the parameter list read back from the
   * form's container.
   */
  private List<Parameter> getParameterList(Properties props)
  {

    ParametersContainer customParameters = new ParametersContainer(props);
    ((CustomTestAssetForm) testassetProperties).setCustomParameterContainer(customParameters);
    return ((CustomTestAssetForm) testassetProperties).getCustomParameterContainer().getCustomParameters();
  }

  public void processCancel(ActionEvent actionEvent)
  {

    // Cancelling only clears the remembered asset id; the form values are kept.
    setTestAssetId(null);
  }

  /**
   * Copies the new state of the select-all checkbox into every parameter's configurable flag; the
   * new value must be a Boolean. Nothing happens when no list is loaded.
   */
  public void handleAllCBChange(ValueChangeEvent vce)
  {
    List<Parameter> params = getParaList();
    if (params != null) {

      for (Parameter param : params) {
        param.setConfigurable((Boolean) vce.getNewValue());
      }

    }
  }

  /**
   * Creates the Test Asset Object to be used for further processing
   * 
   * @return CustomAsset Object
   * @throws TestConsoleException
   */
  private CustomAsset getAssetFromProps() throws TestConsoleException
  {
    CustomAsset objAsset = null;
    // Edit mode reloads the stored asset by the page flow id and overwrites its fields; create
    // mode takes a new object from the factory, owned by the current user.
    if (inEditMode)
      objAsset = (CustomAsset) getTestAsset(getTestAssetIdTaskFlowParameter().longValue());
    else {
      try {
        objAsset = (CustomAsset) TestConsoleFactory.createTestAssetObject(2L);
        objAsset.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
      }
      catch (Exception e) {
        logger.severe("The class required to create TestAsset object is not registered", e);
        // Factory failures are rethrown as TestConsoleException, so processSubmit shows them in
        // its error dialog.
        throw new TestConsoleException(9, e);
      }
    }
    objAsset.setName(testassetProperties.getName());

    objAsset.setDescription(testassetProperties.getDescription());
    objAsset.setApplicationId(testassetProperties.getAppId());
    objAsset.setTags(testassetProperties.getTag());
    objAsset.setAssetUrn(testassetProperties.getAssetUrn());
    objAsset.setTestDriverTypeId(testassetProperties.getTestDriverTypeId());
    objAsset.setCustomParameters(((CustomTestAssetForm) testassetProperties).getCustomParameterContainer());
    // The modification time is reset every time the object is built, in both modes.
    objAsset.setLastModified(new Date());
    return objAsset;
  }

  /**
   * Calls either update or create method based on the inEditMode value. On successful operation, the new or updated
   * assetId is set to the local variable testAssetId for later usage
   * 
   * @throws TestConsoleException
   */
  private void addAsset(CustomAsset objAsset) throws TestConsoleException
  {
    CustomTestConsoleManager customMgr = new CustomTestConsoleManager();
    if (inEditMode) {
      // The id is taken from the page flow parameter before the update, so the stored row, and not
      // a new one, is changed.
      objAsset.setAssetId(getTestAssetIdTaskFlowParameter().longValue());
      customMgr.updateTestAsset(objAsset);
    }
    else
      customMgr.createTestAsset(objAsset);

    // Whatever id the object carries after the save is remembered for later use.
    setTestAssetId(objAsset.getAssetId());
  }

  /**
   * The submit function that is called on the click of Update of Add button on the create and edit custom asset page.
   * This
   * manages the validations required for the submit and also the creation/updation of asset by calling respective
   * methods
   */

  public void processSubmit(ActionEvent actionEvent)
  {
    UIComponent comp = null;
    try {
      // The UI values must reach the form first, because validateInput and getAssetFromProps both
      // read the form.
      updatePropertiesFromCustomUi();

      // A failed validateInput only sets the outcome; this method shows no dialog for it.
      if (!validateInput()) {
        sResult = "fail";
        return;
      }
      comp = actionEvent.getComponent();

      UploadedAssetFile assetInputFile = super.assetInputFile;
      // Creating an asset requires an uploaded script.
      if (!inEditMode && assetInputFile == null) {
        String sMsgResult = "SELECT_SCN_VALID_TEST_SCRIPT";
        sResult = "fail";
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, sMsgResult,
            TcUiMsgUtil.getString("TESTASSET"));
        return;
      }
      if (!inEditMode) {

        TAASSwlibManager swMgr = TAASSwlibManager.getInstance();

        // The upload becomes a new software library component, and its URN replaces the form's URN
        // so that the saved asset points at it.
        String sUrn = swMgr.createSwlibComp((UploadedFile) assetInputFile, false, "User Defined Test",
            testassetProperties.getAssetUrn());
        testassetProperties.setAssetUrn(sUrn);

      }
      else {

        // In edit mode a component is created only when a file with a name was chosen; otherwise
        // the asset keeps its existing URN.
        if (assetInputFile != null && ((UploadedFile) assetInputFile).getFilename() != null) {
          TAASSwlibManager swMgr = TAASSwlibManager.getInstance();

          String sUrn = swMgr.createSwlibComp((UploadedFile) assetInputFile, true, "User Defined Test",
              testassetProperties.getAssetUrn());
          testassetProperties.setAssetUrn(sUrn);
          // The upload is disposed after the replacement component is created.
          assetInputFile.dispose();
        }
        else if (isShowFilePanel() && assetInputFile == null) {
          String sMsgResult = "SELECT_SCN_VALID_TEST_SCRIPT";
          sResult = "fail";
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, sMsgResult,
              TcUiMsgUtil.getString("TESTASSET"));
          return;
        }
      }

      CustomAsset objAsset = getAssetFromProps();
      // Checks the fully built asset; each returned string becomes one line of a single error
      // dialog.
      List<String> errMsg = TestConsoleValidationUtil.validateAssetConfiguration(objAsset);

      if (errMsg.size() > 0) {
        TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", errMsg);
        sResult = "fail";
        return;
      }

      addAsset(objAsset);
      // On the create path the upload is disposed once the asset is saved, so a submit that
      // fails above can still be retried with the same file.
      if (!inEditMode) {
        assetInputFile.dispose();
      }
      sResult = "submit";
    }
    catch (AssetMgmtException asmgmt) {
      sResult = "fail";
      TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, asmgmt.getMessage(), "");
    }
    catch (TestConsoleException ex) {
      sResult = "fail";
      String fullMessage = MessageUtil.getThrowableMessage(ex.getLocalizedMessage(), ex);
      TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, fullMessage, "");

    }
    catch (Exception e) {
      logger.severe("An error occurred while saving testasset", e);
      TcUiMsgUtil.displayErrowMessage(TcUiMsgUtil.getString("SAVE_ERROR"));
      sResult = "fail";
      return;
    }
  }

  public void createTestAsset()
  {

    // Only switches to create mode; the form fields are left as they are.
    inEditMode = false;
  }

  public String initializeTestAssetForEdit() throws TestConsoleException
  {

    inEditMode = true;

    TestAsset tAsset = null;

    // The manager is chosen by the asset id and then loads that same asset; any
    // TestConsoleException goes to the caller.
    tAsset = TestConsoleManager.getInstanceByTestAssetId(getTestAssetIdTaskFlowParameter().longValue()).getTestAsset(
        getTestAssetIdTaskFlowParameter().longValue());

    testassetProperties.setId(tAsset.getAssetId());
    testassetProperties.setName(tAsset.getName());
    // The loaded name is kept separately as the original name, next to the editable one.
    testassetProperties.setOriginalName(tAsset.getName());
    testassetProperties.setDescription(tAsset.getDescription());

    // The cast keeps the low 32 bits, so an id of 4294967297 becomes 1.
    int temp = (int) tAsset.getApplicationId();
    testassetProperties.setAppId(temp);

    testassetProperties.setAssetUrn(tAsset.getAssetUrn());
    // The file name shown to the user is taken from the asset's URN.
    testassetProperties.setAssetDisplayName(TAASSwlibManager
        .getfileNamefromUrn(testassetProperties.getAssetUrn()));

    testassetProperties.setTag(tAsset.getTags());
    ((CustomTestAssetForm) testassetProperties).setDvrTypName(TestDriverTypeUiUtil
        .getCustomSubTypeUIString(tAsset.getTestDriverTypeId()));
    testassetProperties.setTestDriverTypeId(tAsset.getTestDriverTypeId());

    ParametersContainer customParameters = ((CustomAsset) tAsset).getCustomParameters();

    ((CustomTestAssetForm) testassetProperties).setCustomParameterContainer(customParameters);

    // A null container leaves paramList as it was.
    if (customParameters != null)
      paramList = customParameters.getCustomParameters();

    setChange(true);
    // Hiding the file panel lets an edit submit without a new upload.
    setShowFilePanel(false);
    setEditAllowed(TestConsoleValidationUtil.isTestAssetPublished(tAsset));
    return "fullEdit";
  }

  private oracle.jbo.domain.Number getTestAssetIdTaskFlowParameter()
  {
    // Callers call longValue() on the result without a null check, so the page flow id must be set
    // before any edit or save.
    oracle.jbo.domain.Number param = (oracle.jbo.domain.Number) AdfUtil.resolveVariable("pageFlowScope.testassetId");

    return param;
  }

  public void setTestAssetProperties(CustomTestAssetForm testassetProperties)
  {
    this.testassetProperties = testassetProperties;
  }

  public CustomTestAssetForm getTestAssetProperties()
  {
    return (CustomTestAssetForm) testassetProperties;
  }

  private void updatePropertiesFromCustomUi()
  {
    super.updatePropertiesFromTestAssetUi();
  }

  public String nextStep()
  {
    // Navigation outcome of the last submit; it is null before the first submit.
    return sResult;
  }

  public void setParaList(List<Parameter> paramList)
  {

    this.paramList = paramList;
  }

  public List<Parameter> getParaList()
  {

    return paramList;
  }

  public void setParatable(RichTable paratable)
  {

    this.paratable = paratable;
  }

  public RichTable getParatable()
  {
    return paratable;
  }

  /**
   * In create mode, while no driver type is set, the first entry becomes the default and its
   * parameters are loaded. Once a type is set, later calls return the list without changing the
   * form, and an empty list sets no default.
   */
  public ArrayList<SelectItem> getTdTypeList() throws Exception
  {

    ArrayList<SelectItem> tdTypeList = TestDriverTypeUiUtil.getTdTypeList("CUSTOM");

    if (tdTypeList.size() >= 1) {
      if (inEditMode == false && testassetProperties.getTestDriverTypeId() == null) {
        SelectItem obj = tdTypeList.get(0);
        // The item value must be a Long, or the cast fails.
        Long id = (Long) obj.getValue();
        testassetProperties.setTestDriverTypeId(id);
        setParaList(getParameterList(TestDriverTypeUiUtil.getPropertiesFromTestDriverType(id)));

      }

    }
    return tdTypeList;
  }

  public void tdTypeValueChangeListener(ValueChangeEvent event)
  {
    try {
      Long tdTypeId = null;
      // The value goes through toString() before parsing, so a Long or a numeric string both work.
      // A null value leaves the list as it was, and a non-numeric one falls to the catch and shows
      // the CUSTOM_PARA_VALIDATION dialog.
      String selectedValue = event.getNewValue() == null ? null : event.getNewValue().toString();
      if (selectedValue != null) {
        tdTypeId = Long.parseLong(selectedValue);

        setParaList(getParameterList(TestDriverTypeUiUtil.getPropertiesFromTestDriverType(tdTypeId)));
        // Re-renders only the parameter table, so the new rows appear after the type change.
        AdfUtil.addPartialTarget(getParatable());
      }
    }
    catch (Exception e) {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "CUSTOM_PARA_VALIDATION", TcUiMsgUtil.getString("TESTASSET"));
    }
  }
}
