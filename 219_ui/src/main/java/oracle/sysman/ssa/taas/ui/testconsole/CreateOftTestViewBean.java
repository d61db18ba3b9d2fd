/*
 * Backs a wizard page that creates or edits a test of driver type id 3. The test is built from an
 * ordered list of test assets, an optional environment or system target, and a test driver. Page
 * components are bound to fields here. On submit, their values go into the TaasTestForm held in
 * testProerpties, getTestFromProps copies that form into the OftTest held in test, and addTest
 * creates or updates it. Action listeners record an outcome in sStep, which nextStep hands to
 * navigation. The validate methods return true when they found an error and have already shown a
 * dialog.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanRadio;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.layout.RichPanelBox;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.SystemException;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleSearchManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftReplaceUrlSetting;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTest;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.utilities.BasicSearchCriterion;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfo;
import oracle.sysman.ssa.taas.model.testconsole.utilities.TargetInfoUtil;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.TaasTestForm;
import oracle.sysman.ssa.taas.ui.testconsole.uipagemodel.AssetTableRow;
import oracle.sysman.ssa.taas.ui.testconsole.util.TargetUtil;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.MessageUtil;
import oracle.sysman.ssa.taas.ui.util.TestDriverTypeUiUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * State lives in fields shared by the listeners, so each handler relies on what earlier ones
 * stored. For example, selectDefaultReplaceurlSettig reads envId, systemName, systemType and
 * selectedsystemname, which the selector and radio handlers set beforehand.
 */
public class CreateOftTestViewBean

{

  private String sResult;
  /**
   * True only after initializeTestForEdit. It makes addTest update instead of create, skips the
   * duplicate-name search and stops getTestDriverList from defaulting the driver.
   */
  private boolean inEditMode;
  /**
   * Id of the test loaded for edit or just saved by addTest; processCancel(ActionEvent) sets it
   * back to null.
   */
  private Long testId;
  /**
   * Component tree of the chosen existing system, filled by updateSystem and read lazily through
   * getSystem; it stays null while no system name and type are known.
   */
  private TargetInfo system;
  private long testAssetId;
  /**
   * Form that carries values between the page and the OftTest; updatePropertiesFromUi writes it
   * and getTestFromProps reads it.
   */
  private TaasTestForm testProerpties;
  /**
   * Which environment picker shows: the new-environment selector, the existing-system selector, or
   * neither when both are false. valueChangeListener sets the two together.
   */
  private boolean showTargetSelector;
  private boolean showOldTargetSelector;
  private boolean showDriverSelector;
  /**
   * Render switch for the asset area: "none" at start, "show" once assets are loaded or added, ""
   * after the driver type changes.
   */
  private String sRender;
  private boolean sRenderTable;
  private RichInputText testName;
  private RichInputText testDesc;
  private RichInputText testEnv;
  private RichInputText testoldEnv;
  private RichOutputText testoldEnvtype;
  private RichOutputText textDrvType;
  private RichInputText testassetNameText;
  private RichInputText customUrlTextValue;
  private RichSelectBooleanRadio newenv;
  private RichSelectBooleanRadio oldenv;
  private RichSelectOneChoice driList;
  private RichSelectOneChoice testSubTypeList;
  private RichSelectOneChoice urlTypeList;
  private RichSelectBooleanRadio newdriver;
  private RichSelectBooleanRadio olddriver;
  private RichSelectOneChoice td;
  /**
   * Returned by getParameterMap; no code in this class puts entries in it.
   */
  private Map<String, Object> parameterMap = new HashMap<String, Object>();
  private RichPanelBox showRegion;
  private RichTreeTable systemComponentTreeTable;
  private String systemName;
  /**
   * Name of the server component picked in the system tree. The empty string means none is picked,
   * which makes selectDefaultReplaceurlSettig use the system's own host.
   */
  private String selectedsystemname;
  /**
   * Navigation outcome set by the listeners and returned by nextStep, such as "goto_details",
   * "fail", "submit" or "goto_cancel".
   */
  private String sStep;
  private String systemType;
  private String option = "1";
  /**
   * Set to a fresh random string by getParameterMap and returnfromAssetSelector, so any binding on
   * it sees a changed value.
   */
  private String refreshValue;
  private RichTable urltable;
  /**
   * Id of the environment returned by the environment selector. selectDefaultReplaceurlSettig
   * looks up a web appliance only when it is above zero, and switching to the other modes sets it
   * to -1.
   */
  private int envId;
  private String status;
  /**
   * Driver type id. The constructor replaces this initial 3 with the id TestDriverTypeUiUtil gives
   * for type 3, and tdTypeValueChangeListener changes it. getTestDriverList and validateNameInput
   * read it.
   */
  private long tdTypeId = 3;
  private String customUrlValue;
  private String customUrlOption;
  private boolean disableCustomUrl;
  private boolean isApplianceVisible;
  private RichTable m_ParaTable;

  private static Logger logger = Logger.getLogger(CreateTestViewBean.class);

  /**
   * Assets in table order. The move and delete listeners reorder it, populateUrls sends it to the
   * model, and its first element's id becomes the test's asset id on submit.
   */
  private List<OftTestAsset> assetList;
  /**
   * The test under construction. It is created empty so populateUrls can set asset ids during
   * creation, and it is replaced by the loaded test in edit mode.
   */
  private OftTest test;
  /**
   * Rows of the URL replacement table, exposed as getUrlList. populateUrls and
   * initializeTestForEdit take them from the test, and selectDefaultReplaceurlSettig rebuilds
   * them.
   */
  private List<OftReplaceUrlSetting> replaceUrlSettings;


  /** Creates a new instance of CreateOftTestViewBean */
  public CreateOftTestViewBean()

  {
    // Starts in create mode with the new-environment selector shown, the custom URL field disabled
    // and the appliance column visible.
    inEditMode = false;
    showTargetSelector = true;
    showOldTargetSelector = false;
    sResult = "None";
    sRender = "none";
    testProerpties = new TaasTestForm();
    selectedsystemname = "";
    setDisableCustomUrl(true);
    setApplianceVisible(true);
    tdTypeId = TestDriverTypeUiUtil.getUniqueTestDriverIdForType(3L);
    // Because test is non-null, getTestFromProps reuses this object in create mode instead of
    // asking the factory.
    test = new OftTest();
  }


  /**
   * Outcome-returning cancel used as a plain navigation action; it changes no state.
   */
  public String processCancel()

  {

    return "cancel";

  }


  /**
   * First wizard step. validateNameInput returns true on error, so the negation means the name,
   * duplicate, driver type and asset checks all passed. Only then does populateUrls hand the asset
   * ids to the model and load the replacement URLs the details step shows. An exception from it
   * propagates out of this listener.
   */
  public void validateInputs(ActionEvent actionEvent) throws Exception

  {

    if (!validateNameInput())
    {

      populateUrls();

      // The custom URL flag starts disabled on the details step; selectDefaultReplaceurlSettig
      // enables it only for an existing system target.
      setDisableCustomUrl(true);

      sStep = "goto_details";

    }
    else

    {

      sStep = "fail";

    }

  }


  /**
   * Re-checks the details step on its own with the same true-means-error rule. The outcome is
   * "goto_details" on pass and "fail" otherwise.
   */
  public void validateDetials()

  {


    if (!validateDetails())

    {

      sStep = "goto_details";

    }

    else

    {

      sStep = "fail";

    }

  }


  /**
   * Going back drops the driver list's local value so it is read fresh on return.
   */
  public void processBack(ActionEvent actionEvent)

  {

    resetTestDriver();

  }


  /**
   * resetValue clears the component's submitted and local values; the partial target redraws it.
   */
  private void resetTestDriver()

  {

    getTestDriver().resetValue();

    AdfUtil.addPartialTarget(getTestDriver());

  }


  /**
   * Clearing testId here lets later reads of getTestId see that nothing was saved.
   */
  public void processCancel(ActionEvent actionEvent)

  {

    sStep = "goto_cancel";

    testId = null;

  }


  /**
   * Client-side cancel hook. Queuing an ActionEvent on the "emT:cbcancel" button runs that
   * button's server-side listeners as if it had been clicked.
   */
  public void onCancelClick(ClientEvent ce)

  {

    RichCommandButton button = (RichCommandButton) AdfUtil.findComponent("emT:cbcancel");

    ActionEvent actionEvent = new ActionEvent(button);

    actionEvent.queue();

  }


  /**
   * Save path, in order: page checks in validateDetails, then the system GUID check only when an
   * existing system is chosen, then copying page values into the form and the form into the test.
   * Model-level validation follows, then create or update. Only full success sets sStep to
   * "submit". Each failing check sets "fail" after showing its own message.
   */
  public void processSubmit(ActionEvent actionEvent )
  {
	if (validateDetails())

    {

      sStep = "fail";

      return;

    }

    if (showOldTargetSelector)
    {

      if (validateSystemDetails())
      {

        sStep = "fail";
        return;
      }
    }

    try
    {
      // Must run before getTestFromProps, which reads the name, description and driver from the
      // form.
      updatePropertiesFromUi(actionEvent);

      Test objTest = getTestFromProps();


      // Model-level rules on the filled-in test; all returned messages are shown together in one
      // dialog.
      List<String> errMsg = TestConsoleValidationUtil.validateTestConfiguration(objTest);

      // Any error from validateTestConfiguration stops the save.
      if (errMsg.size() > 0)

      {

        sStep = "fail";
        TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", errMsg);
        return;
      }

      // The first row of the asset table becomes the test's asset id; validateNameInput required
      // at least one asset at the first step.
      objTest.setAssetId(assetList.get(0).getAssetId());

      addTest(objTest);

      sStep = "submit";


    }
    catch (SQLException sqlex)
    {
      // A database failure is reported with its full message text built from the exception.
      sStep = "fail";
      String fullMessage =
          MessageUtil.getThrowableMessage(sqlex.getLocalizedMessage(), sqlex);

      TcUiMsgUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          fullMessage, "");

    }
    catch (Exception e)
    {
      // Any other failure is logged and reported with the test name taken from the form.
      logger.severe("An error encountered while saving test", e);
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "ENTITY_CREATE_FAIL", TcUiMsgUtil.getString("TEST"),
          testProerpties.getName());
    }

  }

  /**
   * Sets status to "EDITFAILED" or "CREATEFAILED" according to the mode.
   */
  private void passFailureMessage(String testName)

  {

    if (inEditMode)

    {

      setStatus("EDITFAILED");

    }

    else

    {

      setStatus("CREATEFAILED");

    }

  }


  /**
   * Copies the page into the form. The name field's value must be non-null, which
   * validateNameInput checked, while a null description stays null. The new-environment radio
   * decides which text field holds the system name, and the existing-system branch sets the form's
   * environment id to -1. The driver value is cast to Long, so it must be non-null, which
   * validateDetails checks first in processSubmit.
   */
  private void updatePropertiesFromUi(ActionEvent actionEvent)

  {
    String value = "";
    testProerpties.setName(getRichTestName().getValue().toString());

    value =
        getRichTestDesc().getValue() == null ? null : getRichTestDesc().getValue().toString();

    testProerpties.setDescription(value);

    // The radio's value is read through toString, so it must be non-null here.
    boolean bResult = Boolean.valueOf(getTestNewEnv().getValue().toString()).booleanValue();

    if (bResult)
    {
      testProerpties.setSystemName(getRichTestenv().getValue().toString());

    }
    else
    {

      testProerpties.setSystemName(getRichTestOldenv().getValue().toString());

      testProerpties.setEnvID(-1);

    }
    long tdValue = (Long) getTestDriver().getValue();
    testProerpties.setTestDriverID(tdValue);

  }

  /**
   * Sets status "MODIFIED" or "CREATED" according to the mode.
   */
  private void passConfirmationMessage(String testName)

  {

    if (inEditMode)

    {

      setStatus("MODIFIED");

    }

    else

    {

      setStatus("CREATED");

    }

  }


  /**
   * Puts the bean in create mode; no other state is reset.
   */
  public void createTest()

  {

    inEditMode = false;

  }


  /**
   * Loads the test named by pageFlowScope.testId and fills the form from it, returning "fullEdit"
   * when found and "" when not. The saved environment decides the mode: a new environment, an
   * existing system resolved from its saved GUIDs, or no environment when both GUIDs are missing.
   * Afterwards the URL settings, environment id and assets are taken from the test, keeping the
   * asset order of getTestAssetIds.
   */
  public String initializeTestForEdit() throws TestConsoleException

  {

    inEditMode = true;

    String sRetVal = "exist";

    // A TestConsoleException from the lookup leaves this method, and the cast assumes the id
    // belongs to an OftTest.
    test = (OftTest) getTest(getTestIdTaskFlowParameter());

    if (test != null)

    {

      testId = test.getTestId();

      sRender = "show";

      testProerpties.populateProperties(test);

      // The driver type label is shown on the page, and tdTypeId is set so getTestDriverList lists
      // drivers of the saved type.
      testProerpties.setDvrTypName(TestDriverTypeUiUtil.getCustomSubTypeUIString(test.getTestDriverTypeId()));

      tdTypeId = test.getTestDriverTypeId();

      // New-environment tests clear the existing-system name and keep the appliance column
      // visible.
      if (testProerpties.getEnvInstance() == true)

      {
        testProerpties.setEnvInstance(true);

        testProerpties.setOldEnvInstance(false);

        testProerpties.setEmsystemName("");
        systemName = testProerpties.getSystemName();
        showOldTargetSelector = false;
        setApplianceVisible(true);

      }

      else

      {


        // Existing-system mode is set first; the branch below switches to no-environment mode when
        // nothing was saved.
        testProerpties.setOldEnvInstance(true);

        testProerpties.setEnvInstance(false);

        testProerpties.setEnvName("");
        showOldTargetSelector = true;
        setApplianceVisible(false);

        try
        {
          // Neither GUID stored means the test was saved without any environment.
          if ((testProerpties.getSystemGuid() == null) && (testProerpties.getServerGuid() == null))
          {

            testProerpties.setOldEnvInstance(false);

            testProerpties.setNoEnvInstance(true);

          }
          else

          {

            // System name and type come from the saved system GUID, and selectedsystemname from
            // the saved server GUID, so the tree and URL default show them. A lookup failure is
            // logged and shows "TAAS_SYSTEM_DELETE".
            systemName = TargetUtil.getTargetNamebyGuid(testProerpties.getSystemGuid());

            systemType = TargetUtil.getTargetTypebyGuid(testProerpties.getSystemGuid());

            selectedsystemname = TargetUtil.getTargetNamebyGuid(testProerpties.getServerGuid());

            testProerpties.setSystemType(systemType);
          }
        }
        catch (Exception e)
        {
          logger.severe("An error encountered while fetching target details", e);

          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "TAAS_SYSTEM_DELETE",
              "");
        }

      }
      // The test's own settings replace whatever the bean held, so editing starts from the saved
      // URL rows.
      replaceUrlSettings = test.getReplaceUrlSettings();

      envId = testProerpties.getEnvID();
      ArrayList<OftTestAsset> asset = new ArrayList<OftTestAsset>();
      // Each asset is fetched by id through the manager for that asset; a failure leaves with
      // TestConsoleException.
      for (Long id : test.getTestAssetIds()) {
        asset.add((OftTestAsset) getTestAsset(id.longValue()));
      }
      setAssetList(asset);

      sRetVal = "fullEdit";
    }

    else

    {

      Long testIdParam = getTestIdTaskFlowParameter();
      String.valueOf(testIdParam != null ? testIdParam.longValue() : null);

      sRetVal = "";

    }

    return sRetVal;

  }


  /**
   * Reads pageFlowScope.wkldId as a jbo Number; null when unset.
   */
  private oracle.jbo.domain.Number getWkldIdTaskFlowParameter()

  {

    oracle.jbo.domain.Number param =
      (oracle.jbo.domain.Number) AdfUtil.resolveVariable("pageFlowScope.wkldId");

    return param;

  }


  /**
   * Returns 0 when the page flow holds no testId, and getTest is then asked for id 0.
   */
  private long getTestIdTaskFlowParameter()

  {

    Long param = (Long) AdfUtil.resolveVariable("pageFlowScope.testId");
    if (param != null)

    {
      return param.longValue();

    }

    return 0;

  }


  /**
   * A getter with side effects. Each read resets option to "1" and refreshValue to a new random
   * string before handing back parameterMap.
   */
  public Map getParameterMap()

  {

    TestAsset asset = null;


    setOption("1");

    setrefreshValue(String.valueOf(Math.random()));


    return parameterMap;

  }


  /**
   * Return handler of the environment selector. A missing "selectedEnv" sets the form's
   * environment id to -1 and stops, leaving the field and envId as they were. Otherwise the
   * "tselenv" field, found from the component that raised the return, shows the environment's
   * name. envId and the form take its id, and the URL default is recomputed; with an id above
   * zero, this tries the environment's web appliance.
   */
  public void returnFromTargetSelector(ReturnEvent returnEvent)

  {

    Environment env = (Environment) returnEvent.getReturnParameters().get("selectedEnv");

    if (env == null)

    {
      testProerpties.setEnvID(-1);
      return;

    }

    UIComponent comp = returnEvent.getComponent();

    RichInputText fld = (RichInputText) comp.findComponent("tselenv");
    fld.setValue(env.getName());

    AdfUtil.addPartialTarget(fld);

    envId = env.getID();
    testProerpties.setEnvID(envId);

    AdfUtil.addPartialTarget(urltable);
    selectDefaultReplaceurlSettig();


  }


  /**
   * Takes the first chosen target as the system and clears any earlier server choice and GUIDs
   * before rebuilding the system tree. An empty target list changes nothing.
   */
  public void returnFromOldTargetSelector(ReturnEvent returnEvent)

  {

    HttpServletRequest request =
      (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

    // A cancelled selector returns no bean, and the handler then changes nothing.
    TargetSelectorUIBean targetSelector = (TargetSelectorUIBean) returnEvent.getReturnValue();

    if (targetSelector == null)

    {

      return;

    }

    List<TargetSelectorTarget> targets = targetSelector.getSelectedTargets();
    if (targets == null)

    {

      return;

    }


    TargetSelectorTarget systemTarget = null;
    if ((targets == null) || (targets.isEmpty() == true))

    {
      return;
    }
    else

    {

      // Only the first selected target counts, even if several were chosen.
      systemTarget = targets.get(0);
      systemName = systemTarget.getTargetName();
      systemType = systemTarget.getTargetType();
      testProerpties.setSystemType(systemType);
      testProerpties.setSystemName(systemName);
      // Old GUIDs and the server choice are cleared before updateSystem, which stores the system
      // GUID again. The server GUID stays null until a tree row is picked.
      testProerpties.setEnvID(-1);
      testProerpties.setSystemGuid(null);
      testProerpties.setServerGuid(null);
      selectedsystemname = "";
      // updateSystem must come before selectDefaultReplaceurlSettig below, which reads the system
      // GUID it stores. With no server chosen yet, the default becomes the system's host.
      updateSystem();

    }
    selectDefaultReplaceurlSettig();

    // The component tree is shown only when the new system has components.
    if ((system != null) && (system.getTargetComponents().size() > 0))

    {

      setRenderTable(true);
    }
    else

    {

      setRenderTable(false);
    }


    UIComponent comp = returnEvent.getComponent();
    RichInputText fld = getRichTestOldenv();

    fld.setValue(targets.get(0).getTargetName());

    RequestContext.getCurrentInstance().addPartialTarget(fld);
    AdfUtil.addPartialTarget(fld);

    // Disclosed rows belong to the previous system's tree, so they are cleared and the new tree
    // starts collapsed.
    getSystemComponentTreeTable().getDisclosedRowKeys().clear();
    AdfUtil.addPartialTarget(systemComponentTreeTable);

    getRichTestOldenvtype().setValue(systemTarget.getTypeDisplayName());

    AdfUtil.addPartialTarget(getRichTestOldenvtype());

    AdfUtil.addPartialTarget("emT:compTbl");


  }


  /**
   * Only redraws the remove and move buttons; isDisableRemoveButton and isDisableRowNavigation
   * read the new selection.
   */
  public void onRowSelection(SelectionEvent event) throws Exception

  {

    AdfUtil.addPartialTarget("emT:ctbRemoveAE");
    AdfUtil.addPartialTarget("emT:moveDownBtns");
    AdfUtil.addPartialTarget("emT:moveUpBtns");

  }


  /**
   * Swaps each selected asset one place down and moves the selection with it. The last row is left
   * alone. The row key is used as the list index, which holds only while keys are Integer
   * positions. The selection follows each moved row.
   */
  public void moveTestAssetRowDown(ActionEvent event)

  {

    // Get the selected rows

    RowKeySet rowsSelected = getParaTable().getSelectedRowKeys();
    if ((rowsSelected != null) && (rowsSelected.size() > 0))

    {

      // Worked case: list [A,B,C] with rows 0 and 1 selected. After the reverse, row 1 goes first:
      // B moves to 2, giving [A,C,B]. Then A moves to 1, giving [C,A,B], and the selection ends on
      // rows 2 and 1.
      List<Integer> keys = sortedRowKeys(rowsSelected);
      // Lower rows move first so that a row already moved down is not met again.
      Collections.reverse(keys);
      Iterator itr = keys.iterator();
      while (itr.hasNext())

      {

        // Move the selected row one position down

        Object temp = itr.next();
        Integer rowKey = null;
        if (temp instanceof Integer)

        {
          rowKey = (Integer) temp;
          // A single asset has nowhere to move.
          if ((getAssetList() != null) && (getAssetList().size() > 1))

          {

            Object tempObj = getAssetList().get(rowKey);
            // The size test skips the last row, which cannot move down.
            if ((tempObj instanceof OftTestAsset) &&

                (getAssetList().size() != rowKey.intValue() + 1))

            {

              OftTestAsset tempAsset = (OftTestAsset) tempObj;
              // remove(Object) drops the first equal element; add then reinserts it one place
              // further down.
              getAssetList().remove(tempAsset);
              getAssetList().add(rowKey.intValue() + 1, tempAsset);
              // Add back into selected list
              rowsSelected.remove(temp);
              // The key at the new index is read back from the table so the selection follows the
              // moved row.
              getParaTable().setRowIndex(rowKey.intValue() + 1);
              Object key = getParaTable().getRowKey();
              rowsSelected.add(key);
              getParaTable().setSelectedRowKeys(rowsSelected);
            }

          }

        }

      }
    }
    AdfUtil.addPartialTarget(getParaTable());


  }


  /**
   * Moves each selected asset one place up; row 0 stays where it is. Keys are walked in ascending
   * order and used as list indices. Worked case: [A,B,C] with rows 1 and 2 selected. B goes to 0,
   * giving [B,A,C]. Then C goes to 1, giving [B,C,A], and the selection ends on rows 0 and 1.
   */
  public void moveTestAssetRowUp(ActionEvent event)

  {

    // Get the selected rows
    RowKeySet rowsSelected = getParaTable().getSelectedRowKeys();
    if ((rowsSelected != null) && (rowsSelected.size() > 0))

    {

      // Upper rows move first so that a row already moved up is not met again.
      Iterator itr = sortedRowKeys(rowsSelected).iterator();
      while (itr.hasNext())

      {
        // Move the selected row one position up
        Object temp = itr.next();
        Integer rowKey = null;
        if (temp instanceof Integer)

        {
          rowKey = (Integer) temp;
          if ((getAssetList() != null) && (getAssetList().size() > 1))

          {
            Object tempObj = getAssetList().get(rowKey);
            // A rowKey above 0 excludes the top row.
            if ((tempObj instanceof OftTestAsset) && (rowKey.intValue() > 0))

            {
              OftTestAsset tempAsset = (OftTestAsset) tempObj;
              getAssetList().remove(tempAsset);
              getAssetList().add(rowKey.intValue() - 1, tempAsset);
              // Add back into selected list
              rowsSelected.remove(temp);
              getParaTable().setRowIndex(rowKey.intValue() - 1);
              Object key = getParaTable().getRowKey();
              rowsSelected.add(key);
              getParaTable().setSelectedRowKeys(rowsSelected);
            }
          }

        }

      }
    }
    AdfUtil.addPartialTarget(getParaTable());
  }


  /**
   * The Integer keys of the selected rows in ascending order, copied so that the selection can
   * change while they are walked.
   */
  private static List<Integer> sortedRowKeys(RowKeySet rowsSelected)
  {
    List<Integer> keys = new ArrayList<Integer>();
    Iterator selItr = rowsSelected.iterator();
    while (selItr.hasNext())
    {
      Object selKey = selItr.next();
      // Non-Integer keys are dropped, so such rows are never moved.
      if (selKey instanceof Integer)
        keys.add((Integer) selKey);
    }
    Collections.sort(keys);
    return keys;
  }


  /**
   * Removes the selected assets. Row data is collected first and removed in one removeAll, because
   * removing by index during the walk would shift the later indices. removeAll drops every list
   * element equal to a collected one. The selection is then cleared, since its keys would point at
   * other rows.
   */
  public void deleteSelectedAssetRows(ActionEvent event) throws Exception

  {

    RowKeySet rowsSelected = getParaTable().getSelectedRowKeys();
    if ((rowsSelected != null) && (rowsSelected.size() > 0))

    {
      List<Object> assetsToDelete = new ArrayList<Object>();
      Iterator itr = rowsSelected.iterator();
      while (itr.hasNext())

      {
        // Remove them from list here

        Object temp = itr.next();
        Integer rowKey = null;
        if (temp instanceof Integer)

        {
          rowKey = (Integer) temp;
          // Resolves the row key to the row's object in the table's model.
          Object asset = getParaTable().getRowData(rowKey);
          if (asset instanceof OftTestAsset)
            assetsToDelete.add(asset);

        }

      }

      assetList.removeAll(assetsToDelete);

      // Clear selection on the paratable

      getParaTable().getSelectedRowKeys().clear();
    }


    AdfUtil.addPartialTarget(getParaTable());

    AdfUtil.addPartialTarget("emT:ctbRemoveAE");


    AdfUtil.addPartialTarget("emT:moveDownBtns");

    AdfUtil.addPartialTarget("emT:moveUpBtns");

  }


  /**
   * Passes inputs to the asset selector through InterPageMessageBean: the driver type id, multiple
   * selection, and the ids of assets already listed so they are excluded from the choice. An empty
   * or null list adds no exclusion entry.
   */
  public void prepareAssetSelector(ActionEvent actionEvent)

  {

    InterPageMessageBean ipmBean_current = InterPageMessageBean.getCurrentInstance();

    ipmBean_current.getParams().put("TypeDriverTypeId",
        TestDriverTypeUiUtil.getUniqueTestDriverIdForType(3L));

    ipmBean_current.getParams().put("TableSelectionMode", "multiple");
    if (assetList != null && assetList.size() > 0) {
      List<Long> assetsToExclude = new ArrayList<Long>();
      for (OftTestAsset asset : assetList) {
        assetsToExclude.add(asset.getAssetId());
      }
      ipmBean_current.getParams().put("ExcludedAssetIds", assetsToExclude);
    }

  }

  /**
   * Return handler of the asset selector. New assets are appended after the existing ones in the
   * order returned; a null or empty return changes nothing.
   */
  public void returnfromAssetSelector(ReturnEvent returnEvent){

    returnEvent.getReturnValue();
    List<AssetTableRow> allAssets = null;
    allAssets = (List<AssetTableRow>)returnEvent.getReturnParameters().get("selectedtestasset");
    if (allAssets == null || allAssets.size() == 0)
      return;

    if (assetList == null)
      assetList = new ArrayList<OftTestAsset>();     
   
    for (AssetTableRow assetRow : allAssets){
        // Each row wraps the asset object, and the cast assumes it is an OftTestAsset.
        assetList.add((OftTestAsset)assetRow.getWrappedObject());
    }

    AdfUtil.addPartialTarget(getParaTable());

    // Shows the asset area and gives refreshValue a new random string so bindings on it see a
    // change; "emT:psl1" is then redrawn.
    sRender = "show";
    setOption("1");
    setrefreshValue(String.valueOf(Math.random()));

    AdfUtil.addPartialTarget("emT:psl1");

  }


  /**
   * Prepares the target selector with an empty type filter list and the flag true.
   */
  public void prepareTargetSelector(ActionEvent actionEvent)

  {


    ArrayList<String> filterTypes = new ArrayList<String>();

    TargetUtil.prepareTargetSelectorUiBean(filterTypes, true);

  }


  /**
   * Reads every selected row of the system tree. Each one sets selectedsystemname and the server
   * GUID, so with several selected the last in iteration wins. A failed GUID lookup is logged
   * while the name is still taken. The URL default is then recomputed for the picked server.
   */
  public void systemvalueChangeListener(ValueChangeEvent valueChangeEvent)

  {

    UIComponent comp = valueChangeEvent.getComponent();
    String id = comp.getId();


    new RowKeySetImpl();
    TargetInfo si = null;

    CollectionModel model = (CollectionModel) systemComponentTreeTable.getValue();

    Iterator selection = systemComponentTreeTable.getSelectedRowKeys().iterator();
    systemComponentTreeTable.getRowKey();

    while (selection.hasNext())

    {

      Object rowKey = selection.next();
      // setRowKey makes the row current so getRowData returns its TargetInfo.
      systemComponentTreeTable.setRowKey(rowKey);
      si = (TargetInfo) systemComponentTreeTable.getRowData();
      selectedsystemname = si.getTargetName();
      try
      {
        testProerpties.setServerGuid(TargetInfoUtil.getTargetGuid(si.getTargetName(),
            si.getTargetType()));
      }
      catch (Exception e)
      {
        logger.severe("An error encountered while fetching target details", e);

      }

    }
    selectDefaultReplaceurlSettig();


  }


  /**
   * Handles the three environment radios "tenv", "toldEnv" and "noEnvsel". Each branch acts only
   * when its radio becomes selected, so the event from a radio being deselected does nothing. Each
   * branch sets the two selector flags, the form's environment flags and the URL default, then
   * clears and redraws both environment fields.
   */
  public void valueChangeListener(ValueChangeEvent valueChangeEvent)

  {

    UIComponent comp = valueChangeEvent.getComponent();
    String id = comp.getId();


    if ("tenv".equals(id) && (((RichSelectBooleanRadio) comp).isSelected()))

    {
      // New-environment mode drops the existing system: its tree rows, GUID, name, type and server
      // choice.
      deleteAllrows(systemComponentTreeTable);
      showTargetSelector = true;

      showOldTargetSelector = false;

      testProerpties.setEnvInstance(true);

      testProerpties.setOldEnvInstance(false);

      testProerpties.setSystemGuid(null);
      testProerpties.setSystemName(null);

      testProerpties.setSystemType(null);
      selectedsystemname = "";
      selectDefaultReplaceurlSettig();
      setApplianceVisible(true);

      AdfUtil.addPartialTarget(getUrltable());

      AdfUtil.addPartialTarget(comp.findComponent("tselenv"));

      AdfUtil.addPartialTarget(comp.findComponent("f13"));

      AdfUtil.addPartialTarget(comp.findComponent("toldEnv"));
      AdfUtil.addPartialTarget(comp.findComponent("fo13"));

      getRichTestOldenv().setValue("");
      getRichTestenv().setValue("");
      getRichTestOldenvtype().setValue("");

      AdfUtil.addPartialTarget(getRichTestOldenvtype());

      AdfUtil.addPartialTarget(getRichTestOldenv());
      AdfUtil.addPartialTarget(getRichTestenv());
      if (systemComponentTreeTable.getDisclosedRowKeys() != null)
        systemComponentTreeTable.getDisclosedRowKeys().clear();

      setRenderTable(false);


      AdfUtil.addPartialTarget(systemComponentTreeTable);
      AdfUtil.addPartialTarget("emT:compTbl");
      AdfUtil.addPartialTarget(getTestNewEnv());
      AdfUtil.addPartialTarget(getTestoldEnv());


    }

    // Existing-system mode hides the new-environment selector and sets envId to -1, so the URL
    // default skips the appliance lookup; the system GUID and tree are left as they were.
    if ("toldEnv".equals(id) && (((RichSelectBooleanRadio) comp).isSelected()))

    {

      showOldTargetSelector = true;

      showTargetSelector = false;

      testProerpties.setEnvInstance(false);
      envId = -1;

      testProerpties.setOldEnvInstance(true);
      selectDefaultReplaceurlSettig();
      setApplianceVisible(false);
      AdfUtil.addPartialTarget(getUrltable());

      AdfUtil.addPartialTarget(comp.findComponent("tselenv"));

      AdfUtil.addPartialTarget(comp.findComponent("f13"));
      AdfUtil.addPartialTarget(comp.findComponent("toldEnv"));
      AdfUtil.addPartialTarget(comp.findComponent("fo13"));
      getRichTestOldenv().setValue("");
      getRichTestenv().setValue("");

      AdfUtil.addPartialTarget(getRichTestOldenv());
      AdfUtil.addPartialTarget(getRichTestenv());
      getRichTestOldenvtype().setValue("");

      AdfUtil.addPartialTarget(getRichTestOldenvtype());

      AdfUtil.addPartialTarget(getTestNewEnv());
      AdfUtil.addPartialTarget(getTestoldEnv());

    }

    // No-environment mode hides both selectors, empties the tree, clears all system fields and
    // keeps the custom URL disabled.
    if ("noEnvsel".equals(id) && (((RichSelectBooleanRadio) comp).isSelected()))

    {
      deleteAllrows(systemComponentTreeTable);
      showOldTargetSelector = false;

      showTargetSelector = false;

      testProerpties.setEnvInstance(false);
      envId = -1;
      testProerpties.setOldEnvInstance(false);
      testProerpties.setNoEnvInstance(true);
      testProerpties.setSystemGuid(null);

      testProerpties.setSystemName(null);
      testProerpties.setSystemType(null);
      selectedsystemname = "";

      selectDefaultReplaceurlSettig();
      setDisableCustomUrl(true);
      setApplianceVisible(false);
      AdfUtil.addPartialTarget(getUrltable());

      getRichTestOldenv().setValue("");

      getRichTestenv().setValue("");
      AdfUtil.addPartialTarget(getRichTestOldenv());
      AdfUtil.addPartialTarget(getRichTestenv());
      getRichTestOldenvtype().setValue("");
      AdfUtil.addPartialTarget(getRichTestOldenvtype());
      AdfUtil.addPartialTarget(getTestNewEnv());
      AdfUtil.addPartialTarget(getTestoldEnv());
      AdfUtil.addPartialTarget("emT:tselenv");
      AdfUtil.addPartialTarget("emT:f13");
      AdfUtil.addPartialTarget("emT:toldEnv");
      AdfUtil.addPartialTarget("emT:fo13");


    }

  }


  /**
   * Changing the driver type stores the new id for getTestDriverList and validateNameInput,
   * mirrors it into testSubTypeList, clears the asset name field and blanks sRender. A null or
   * non-numeric value shows "CUSTOM_PARA_VALIDATION".
   */
  public void tdTypeValueChangeListener(ValueChangeEvent event) {
    try {
      String selectedValue = null;
      selectedValue = event.getNewValue().toString();
      tdTypeId = Long.parseLong(selectedValue);
      setRender("");
      getTestSubTypeList().setValue(tdTypeId);
      getTestassetNameText().setValue("");
      AdfUtil.addPartialTarget(getTestassetNameText());         
      AdfUtil.addPartialTarget("emT:psl1");
    } catch (Exception e) {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "CUSTOM_PARA_VALIDATION", TcUiMsgUtil.getString("TESTASSET"));
    }


  }


  public String getSelectedTestassetName()

  {

    return "Testing Asset Name";

  }


  public boolean isInEditMode()

  {

    return inEditMode;

  }

  public void setTargetSelector(boolean value)

  {

    showTargetSelector = value;

  }


  /**
   * True while the new-environment selector is shown.
   */
  public boolean getTargetSelector()

  {

    return showTargetSelector;

  }


  public void setOldTargetSelector(boolean value)

  {

    showOldTargetSelector = value;

  }


  public boolean getOldTargetSelector()

  {

    return showOldTargetSelector;

  }


  public void setDriverSelector(boolean value)

  {

    showDriverSelector = value;

  }


  public boolean getDriverSelector()

  {

    return showDriverSelector;

  }


  private void refreshTestassetNameText()

  {

    AdfUtil.addPartialTarget(getTestassetNameText());

  }


  public void setTestassetNameText(RichInputText testassetNameText)

  {

    this.testassetNameText = testassetNameText;

  }


  public RichInputText getTestassetNameText()

  {

    return testassetNameText;

  }


  public void setRichTestName(RichInputText testName)

  {

    this.testName = testName;

  }


  public RichInputText getRichTestName()

  {

    return testName;

  }

  public void setTestSubTypeList(RichSelectOneChoice value) {

    testSubTypeList = value;

  }

  public RichSelectOneChoice getTestSubTypeList() {

    return testSubTypeList;

  }

  public void setCustomUrlOptionList(RichSelectOneChoice value) {

    urlTypeList = value;

  }

  public RichSelectOneChoice getCustomUrlOptionList() {

    return urlTypeList;

  }

  public void setCustomUrlTextValue(RichInputText customUrlTextValue)

  {

    this.customUrlTextValue = customUrlTextValue;

  }


  public RichInputText getCustomUrlTextValue()

  {

    return customUrlTextValue;

  }

  public void setRichTestDesc(RichInputText testDesc)

  {

    this.testDesc = testDesc;

  }


  public RichInputText getRichTestDesc()

  {

    return testDesc;

  }


  public void setRichTestenv(RichInputText testEnv)

  {

    this.testEnv = testEnv;

  }


  public RichInputText getRichTestenv()

  {

    return testEnv;

  }


  public void setRichTestOldenv(RichInputText testEnv)

  {

    this.testoldEnv = testEnv;

  }


  public RichInputText getRichTestOldenv()

  {

    return testoldEnv;

  }

  public void setRichTestOldenvtype(RichOutputText testEnv)

  {

    this.testoldEnvtype = testEnv;

  }


  public RichOutputText getRichTestOldenvtype()

  {

    return testoldEnvtype;

  }

  public void setRichTestDrvtype(RichOutputText textDrvType)

  {

    this.textDrvType = textDrvType;

  }


  public RichOutputText getRichTestDrvtype()

  {

    return textDrvType;

  }

  public void setTestNewEnv(RichSelectBooleanRadio newenv)

  {

    this.newenv = newenv;

  }


  public RichSelectBooleanRadio getTestNewEnv()

  {

    return newenv;

  }


  public void setTestoldEnv(RichSelectBooleanRadio oldenv)

  {

    this.oldenv = oldenv;

  }


  public RichSelectBooleanRadio getTestoldEnv()

  {

    return oldenv;

  }

  public void setRender(String sRender)

  {

    this.sRender = sRender;

  }


  public String getRender()

  {

    return sRender;

  }


  public void setTestProperties(TaasTestForm testProperties)

  {

    this.testProerpties = testProperties;

  }


  public TaasTestForm getTestProperties()

  {

    return testProerpties;

  }

  public void customurlchange(ValueChangeEvent valueChangeEvent)
  {


  }

  /**
   * Handles the "coptid" choice and the "emT:cunewurl" text. "KEEP_SAME" clears and disables the
   * text. "FROM_APPLIANCE" recomputes the table default and disables the text. "SPECIFIED"
   * recomputes the default for an existing system, and otherwise clears and enables the text for
   * typing. Other component ids are ignored.
   */
  public void customvalueChangeListener(ValueChangeEvent valueChangeEvent)

  {
    UIComponent comp = valueChangeEvent.getComponent();
    String id = comp.getId();
    if ("coptid".equals(id))
    {
      RichSelectOneChoice obj = (RichSelectOneChoice) AdfUtil.findComponent("emT:coptid");
      String selValue = obj.getValue().toString();
      RichInputText rcomp =
          (RichInputText) AdfUtil.findComponent("emT:cunewurl");
      if (selValue.equals(OftReplaceUrlSetting.ReplacementType.KEEP_SAME.toString()))
      {
        rcomp.setValue("");
        setDisableCustomUrl(true);
        rcomp.setDisabled(true);
        AdfUtil.addPartialTarget(rcomp);
      }
      else if (selValue.equals(OftReplaceUrlSetting.ReplacementType.FROM_APPLIANCE.toString()))
      {
        try
        {
          // selectDefaultReplaceurlSettig writes the table field "emT:urltb:idnewurl", not
          // "emT:cunewurl".
          selectDefaultReplaceurlSettig();

          rcomp.setDisabled(true);
          AdfUtil.addPartialTarget(rcomp);


        }
        catch (Exception e)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
              "TEST_APPLIANCE_NAME", TcUiMsgUtil.getString("TEST"));
        }

      }
      else if (selValue.equals(OftReplaceUrlSetting.ReplacementType.SPECIFIED.toString()))
      {
        if (showOldTargetSelector)
        {
          selectDefaultReplaceurlSettig();
        }
        else
        {
          rcomp.setValue("");
          rcomp.setDisabled(false);
          AdfUtil.addPartialTarget(rcomp);
        }
      }
    }
  }


  /**
   * Same three-way rule as customvalueChangeListener, applied to the "optid" choice and "idnewurl"
   * text inside the "emT:urltb" table.
   */
  public void optionvalueChangeListener(ValueChangeEvent valueChangeEvent)

  {

    UIComponent comp = valueChangeEvent.getComponent();
    String id = comp.getId();

    if ("optid".equals(id))

    {
      RichSelectOneChoice obj = (RichSelectOneChoice) AdfUtil.findComponent("emT:urltb:optid");
      String selValue = obj.getValue().toString();
      RichInputText rcomp =
          (RichInputText) AdfUtil.findComponent("emT:urltb:idnewurl");

      if (selValue.equals(OftReplaceUrlSetting.ReplacementType.KEEP_SAME.toString()))
      {
        rcomp.setDisabled(true);
        rcomp.setValue("");
        AdfUtil.addPartialTarget(rcomp);

      }
      else if (selValue.equals(OftReplaceUrlSetting.ReplacementType.FROM_APPLIANCE.toString()))
      {
        try
        {

          rcomp.setDisabled(true);
          selectDefaultReplaceurlSettig();

        }
        catch (Exception e)
        {
          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
              "TEST_APPLIANCE_NAME", TcUiMsgUtil.getString("TEST"));
        }
      }
      else if (selValue.equals(OftReplaceUrlSetting.ReplacementType.SPECIFIED.toString()))
      {
        if (showOldTargetSelector)
        {
          selectDefaultReplaceurlSettig();
        }
        else
        {
          rcomp.setValue("");
          rcomp.setDisabled(false);
          AdfUtil.addPartialTarget(rcomp);
        }
      }
    }
  }

  /**
   * Wraps the system's component list in a new ChildPropertyTreeModel whose "targetComponents"
   * property supplies child rows; an empty list is used when no system is known. Each read also
   * sets the table render flag from whether components exist.
   */
  public TreeModel getSystemTreeTableData()

  {

    TargetInfo systemInfo = getSystem();
    List<TargetInfo> systemComponents =
      systemInfo != null ? systemInfo.getTargetComponents() : new ArrayList<TargetInfo>();

    TreeModel model =

      new ChildPropertyTreeModel(systemComponents,

          "targetComponents");

    if(systemComponents.size() > 0)
    {
       setRenderTable(true);
    }
    else
    {
        setRenderTable(false);
    }
    
    return model;

  }


  /**
   * Lazy load: updateSystem fills system only when name and type are both set, so a null result is
   * possible and the next call tries again.
   */
  public TargetInfo getSystem()

  {

    if (system == null)

    {

      updateSystem();

    }

    return system;

  }

  public boolean validateAsset()
  {
    return false ;
  }

  /**
   * Returns true on the first URL row that fails, after showing its dialog. A "KEEP_SAME" row with
   * no new URL copies its original URL into the form and returns false at once. A "FROM_APPLIANCE"
   * row needs a new URL, and a "SPECIFIED" row needs one that matches pattern. An empty table
   * passes.
   */
  public boolean validateUrlFromTable(RichTable rt)
  {
    String sResult = null;
    List<OftReplaceUrlSetting> urllist = null;
    RowKeySet rks = new RowKeySetImpl();

    urllist = (ArrayList<OftReplaceUrlSetting>)rt.getValue();

    String pattern = new String("^[a-zA-Z0-9]+([\\-]+[a-zA-Z0-9]{2,})*([\\-]+[a-zA-Z0-9])?([\\.][a-zA-Z0-9]+([\\-]+[a-zA-Z0-9]+)?)*([:][0-9]{1,5})?$");

    for (int index = 0; index < urllist.size(); index++)
    {
        OftReplaceUrlSetting obj = urllist.get(index);

            if (obj.getNewUrl() == null && obj.getReplaceType().equals("KEEP_SAME"))
            {
                testProerpties.setUrl(obj.getOrigUrl() );
                return false;
            }
            else if (obj.getNewUrl() == null && obj.getReplaceType().equals("FROM_APPLIANCE"))
            {
                TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                        "TEST_APPLIANCE_NAME", TcUiMsgUtil.getString("TEST"));
                return true;
            }
            else if (obj.getReplaceType().equals("SPECIFIED"))
            {
            	String newUrl=obj.getNewUrl();
           	 
           	   	if (newUrl == null)
           	   	{
                	TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                        "URL_VALIDATION", TcUiMsgUtil.getString("TEST"));
                	return true;
           	    }
           	   	if (!Pattern.matches(pattern, newUrl))
                {
                    TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
                        "SPECIFIED_URL_VALIDATION", TcUiMsgUtil.getString("TEST"));
                    return true;
                }
            }
    }
    return false;
  }

  /**
   * Page checks for the details step, returning true after showing a dialog. A chosen new
   * environment needs text in its field, and a chosen existing system needs text in its own field.
   * A driver must be picked, with a value other than -1.
   */
  public boolean validateDetails()

  {

    String sValue = null;
    // The new-environment radio's value must be non-null, while a null existing-system value
    // counts as unselected.
    boolean bResult = Boolean.valueOf(getTestNewEnv().getValue().toString()).booleanValue();


    if (bResult)
    {
      sValue = getRichTestenv().getValue() == null ? "" : getRichTestenv().getValue().toString();

      if ((sValue != null) && (sValue.isEmpty() == true))

      {
        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
            "VALID_ENV", TcUiMsgUtil.getString("TEST"), "");
        return true;
      }

    }

    boolean cResult = getTestoldEnv().getValue() == null ?

      false : Boolean.valueOf(getTestoldEnv().getValue().toString()).booleanValue();


    if (cResult)

    {

      sValue = getRichTestOldenv().getValue() == null ? "" : getRichTestOldenv().getValue().toString();


      if ((sValue != null) && (sValue.isEmpty() == true))

      {

        TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
            "VALID_EXIST_ENV", TcUiMsgUtil.getString("TEST"), "");
        return true;

      }

    }

    if (getTestDriver().getValue() == null)

    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "VALID_TEST_DRIVER", TcUiMsgUtil.getString("TEST"), "");
      return true;
    }
      // The cast requires a Long value; -1 is treated like no selection.
      long tdValue = (Long) getTestDriver().getValue();
      if (tdValue == -1)	

    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "VALID_TEST_DRIVER", TcUiMsgUtil.getString("TEST"), "");
      return true;

    }
    return false;

  }

  /**
     * Sets the ids of the selected assets on the test and picks up the
     * resulting URL replacement settings.
     * 
     * @throws Exception
     */
    private void populateUrls()
        throws Exception
    {

    	OftTestConsoleManager oftTCM = OftTestConsoleManager.getInstance();
        List<Long> assetIds = new ArrayList<Long>();
        // assetList must be non-null here; validateNameInput checked that it holds at least one
        // asset. The ids keep table order.
        for (OftTestAsset asset : assetList)
        {
            assetIds.add(asset.getAssetId());
        }
        // The model sets the ids on test, and the test's URL settings are then read back from it.
        oftTCM.setAssetIdsToTest(test, assetIds);
        replaceUrlSettings = test.getReplaceUrlSettings();

    }
  /**
   * First-step checks, returning true after the first failure's dialog. The name component must be
   * bound and hold text, and in create mode no stored test may have the same name ignoring case.
   * The driver type id must be above zero, and at least one asset must be listed. For example,
   * "Login" is rejected when a test named "login" exists.
   */
  public boolean validateNameInput()

  {

    String name = "";

    if (getRichTestName() == null)

    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "TEST_VAL_NAME", TcUiMsgUtil.getString("TEST"), name);
      return true;

    }

    name = getRichTestName().getValue() == null ? "" : getRichTestName().getValue().toString();

    if ((name == null) || (name.isEmpty() == true))

    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "TEST_VAL_NAME", TcUiMsgUtil.getString("TEST"), name);
      return true;

    }
    TestConsoleSearchManager tcSearchMgr = new TestConsoleSearchManager();
    BasicSearchCriterion rtnObj = new BasicSearchCriterion();

    List<Test> tests = null;

    BasicSearchCriterion.SearchItem nameItem = rtnObj.new SearchItem();
    nameItem = rtnObj.new SearchItem();
    nameItem.setBindingName("NAME");
    nameItem.setValue(name);

    rtnObj.setSelectedSearchItem(nameItem);

    // A failing search is caught, leaving tests null so the duplicate check is skipped.
    try
    {
      tests = tcSearchMgr.listTests(rtnObj);
    }
    catch (Exception se)
    {
    }

    if (tests != null && (inEditMode != true))

    {

      Iterator testIterator = tests.iterator();

      while (testIterator.hasNext())

      {

        Test testObj = (Test) testIterator.next();


        // Only results whose name equals the input ignoring case count as duplicates.
        if (testObj.getName().equalsIgnoreCase(name))

        {

          TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
              "DUPLICATE_TEST_NAME", name, TcUiMsgUtil.getString("TEST"), name);

          return true;

        }

      }

    }
    if (tdTypeId <= 0)	

    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "TEST_ASSET_DRIVER_TYPE", TcUiMsgUtil.getString("TESTASSET"), name);

      return true;

    }
    if (getAssetList() == null || getAssetList().size() == 0)

    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "TESTASSET_VAL_NAME", TcUiMsgUtil.getString("TEST"), name);
      return true;

    }

    return false;

  }


  /**
   * Rebuilds system from systemName, systemType and selectedsystemname, then stores the system
   * GUID in the form. Nothing happens while either name or type is null. Any exception shows
   * "ERR_RETRIEVING_SYSTEM_MEMBERS".
   */
  public void updateSystem()

  {
    try

    {

      if (systemName != null && systemType != null)

      {

        system =  TargetUtil.populateSystemTargetInfo(systemName, systemType,
                selectedsystemname);

        testProerpties.setSystemGuid(TargetInfoUtil.getTargetGuid(systemName, systemType));

      }

    }
    catch (SystemException sException)

    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "ERR_RETRIEVING_SYSTEM_MEMBERS", TcUiMsgUtil.getString("TRIAL"));

    }
    catch (SQLException ex)

    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "ERR_RETRIEVING_SYSTEM_MEMBERS", TcUiMsgUtil.getString("TRIAL"));

    }
    catch (Exception e)

    {

      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "ERR_RETRIEVING_SYSTEM_MEMBERS", TcUiMsgUtil.getString("TRIAL"));

    }


  }


  public void setSystemComponentTreeTable(RichTreeTable systemComponentTreeTable)

  {

    this.systemComponentTreeTable = systemComponentTreeTable;

  }


  public RichTreeTable getSystemComponentTreeTable()

  {

    return systemComponentTreeTable;

  }

  /**
   * Builds choices of driver id and name for the current tdTypeId. In create mode each read also
   * makes the first driver the form's default, while edit mode keeps the saved driver. An empty
   * list leaves the form unchanged.
   */
  public ArrayList<SelectItem> getTestDriverList() throws TestConsoleException {
    ArrayList<SelectItem> driverlist = new ArrayList<SelectItem>();
    List<TestDriver> tdList = TestDriverManager.getInstance().listTestDriver(tdTypeId);
    for (int rowIndex = 0; rowIndex < tdList.size(); rowIndex++) {
      if (rowIndex == 0 && !inEditMode) {
        this.getTestProperties().setTestDriverID(tdList.get(rowIndex).getId());
      }
      driverlist.add(new SelectItem(tdList.get(rowIndex).getId(), tdList.get(rowIndex).getName()));
    }
    return driverlist;

  }


  /**
   * Outcome for navigation; null until a listener has set sStep.
   */
  public String nextStep()

  {

    return sStep;

  }


  public RichSelectOneChoice getTestDriver()

  {

    return td;

  }


  public void setTestDriver(RichSelectOneChoice value)

  {

    this.td = value;

  }


  /**
   * Returns true with "VALID_SELECT_ENV" when the form has no system GUID, whether null or empty.
   */
  public boolean validateSystemDetails()

  {

    boolean sResult = false;

    if (testProerpties.getSystemGuid() == null || (testProerpties.getSystemGuid() != null && ("".equals(testProerpties.getSystemGuid()))))
    {
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR,
          "VALID_SELECT_ENV", TcUiMsgUtil.getString("TEST"));
      return true;
    }

    return sResult;

  }


  /**
   * Replaces the table's selection with the rows whose TargetInfo reports isSelected. It walks row
   * indexes from zero up to the model's row count.
   */
  public void selectAllRowsInTable(RichTreeTable webappTable)

  {

    RowKeySet rks = new RowKeySetImpl();

    CollectionModel model = (CollectionModel) webappTable.getValue();

    int rowcount = model.getRowCount();

    for (int rowIndex = 0; rowIndex < rowcount; rowIndex++)

    {

      webappTable.setRowIndex(rowIndex);

      TargetInfo si = (TargetInfo) webappTable.getRowData();

      if (si.isSelected())

      {
        Object key = webappTable.getRowKey();
        rks.add(key);
      }
    }

      webappTable.setSelectedRowKeys(rks);
  }

  public List<OftReplaceUrlSetting> getUrlList()
  {
    return replaceUrlSettings;
  }

  public void setUrlList(List<OftReplaceUrlSetting> urlList)
  {
    this.replaceUrlSettings = urlList;
  }

    /**
     * Empties the tree by removing each row's TargetInfo from the model's wrapped data, which must
     * be a Collection. The count is taken before the loop and row 0 is read each time. With 3
     * rows, the first, then the new first, then the last are removed.
     */
    public void deleteAllrows(RichTreeTable webappTable)

  {

      RowKeySet rks = new RowKeySetImpl();

    CollectionModel model = (CollectionModel) webappTable.getValue();

    int rowcount = model.getRowCount();
    // Each pass removes the current first row from the wrapped collection
    for (int rowIndex = 0; rowIndex < rowcount; rowIndex++)
    {
        webappTable.setRowIndex(0);
        TargetInfo si = (TargetInfo) webappTable.getRowData();
        ((Collection) model.getWrappedData()).remove(si);

      }

      AdfUtil.addPartialTarget(webappTable);

  }


  /**
   * The manager is picked by the test's id and then asked for that test.
   */
  private Test getTest(long id) throws TestConsoleException

  {

    Test test = null;

    TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestId(id);

    test = tcMgr.getTest(id);

    return test;

  }

  /**
   * Same lookup for a test asset by its id.
   */
  private TestAsset getTestAsset(long id) throws TestConsoleException

  {

    TestAsset asset = null;

    TestConsoleManager tcMgr = TestConsoleManager.getInstanceByTestAssetId(id);

    asset = tcMgr.getTestAsset(id);

    return asset;

  }

  /**
   * Fills the test from the form. Edit mode loads the test only if none is held. Create mode asks
   * the factory only if none is held, wraps a failure in TestConsoleException code 10, and sets
   * the owner to the current user. Environment fields depend on the mode; then the driver type,
   * "DRIVER_ID" and the last-modified time are set.
   */
  private Test getTestFromProps() throws TestConsoleException

  {

    if (inEditMode)

    {
      if (test == null)

      {
        test = (OftTest) getTest(getTestIdTaskFlowParameter());

      }

    }

    else

    {
      try

      {
        if (test == null)

        {
          test = (OftTest) TestConsoleFactory.createTestObject(TestDriverTypeUiUtil.getTestTypeId(3L));

        }

      }
      catch (Exception e)

      {
        logger.severe("The class required to create Test object is not registered", e);
        throw new TestConsoleException(10, e);

      }

      test.setOwner(EMExecutionContext.getExecutionContext().getEMUser());

    }
    test.setName(testProerpties.getName());

    test.setDescription(testProerpties.getDescription());

    // New-environment and no-environment modes store the form's environment id and set both GUID
    // properties to null. Existing-system mode removes "ENVIRONMENT_ID" from the map and stores
    // both GUIDs.
    if (showOldTargetSelector != true)

    {
      test.setEnvironmentId(testProerpties.getEnvID());
      test.setProperty("SYSTEM_GUID", null);

      test.setProperty("SERVER_GUID", null);
    }
    else {

      if (test.getMap().containsKey("ENVIRONMENT_ID"))
        test.getMap().remove("ENVIRONMENT_ID");
      test.setProperty("SYSTEM_GUID", testProerpties.getSystemGuid());

      test.setProperty("SERVER_GUID", testProerpties.getServerGuid());
    }

    test.setTestDriverTypeId(tdTypeId);
    test.setProperty("DRIVER_ID", testProerpties.getTestDriverID());

    test.setLastModified(new Date());

    return test;
  }


  /**
   * Creates or updates according to the mode through a new OftTestConsoleManager, then stores the
   * test's id in testId.
   */
  private void addTest(Test objTest) throws TestConsoleException

  {

    OftTestConsoleManager oftMgr = new OftTestConsoleManager();

    if (inEditMode != true)
    {
      oftMgr.createTest((OftTest) objTest);     
    }
    else
    {
      oftMgr.updateTest((OftTest) objTest);
    }
    setTestId(objTest.getTestId());

  }


  /**
   * Picks the URL replacement default and writes it to the table's text and choice. An envId above
   * zero gives "FROM_APPLIANCE" with the environment's web appliance, or "KEEP_SAME" when it has
   * none, with the text disabled. Otherwise a system GUID gives "SPECIFIED" with the host of the
   * chosen server, or of the system when none is chosen, with the text enabled. Otherwise the
   * result is "KEEP_SAME" with an empty, disabled text. Both components must be present in the
   * view.
   */
  private void selectDefaultReplaceurlSettig()

  {

    String strComp = "emT:urltb:idnewurl";
    String strChoice = "emT:urltb:optid";

        RichInputText rcomp = (RichInputText) AdfUtil.findComponent(strComp);
      RichSelectOneChoice urlchoice = (RichSelectOneChoice) AdfUtil.findComponent(strChoice);

      OftReplaceUrlSetting.ReplacementType typeToSet = OftReplaceUrlSetting.ReplacementType.KEEP_SAME;
      String valToSet = "";

      rcomp.setDisabled(true);
      setDisableCustomUrl(true);

      // Example: envId 0, a system GUID set and selectedsystemname "" give "SPECIFIED" with the
      // host of systemName and systemType.
      String systemGuid = testProerpties.getSystemGuid();
    String webServerName = selectedsystemname;

    if (envId > 0)

    {
      String sApplianceName = null;
      try
      {
        EnvironmentManager objMgr = EnvironmentManager.getInstance();
        Environment envObj = objMgr.getEnvByID(envId);
        sApplianceName = envObj.getWebAppliance();
      }
      catch (Exception e)
      {
        // A failed environment lookup is logged and leaves the type at "KEEP_SAME".
        logger.severe("An error encountered while fetching appliance name", e);
      }
      if (sApplianceName != null && !"".equals(sApplianceName))
      {
        typeToSet = OftReplaceUrlSetting.ReplacementType.FROM_APPLIANCE;
        valToSet = sApplianceName;
      }
      setDisableCustomUrl(true);
      rcomp.setDisabled(true);
    }
    else if (systemGuid != null && !"".equals(systemGuid))
    {
      if (webServerName != null && !"".equals(webServerName))
      {
        // The tree's current row is tried first; without one, the selected rows are walked and the
        // last one read is used.
        TargetInfo si = (TargetInfo) systemComponentTreeTable.getRowData();
        if (si == null)
        {
          Iterator selection = systemComponentTreeTable.getSelectedRowKeys().iterator();
          systemComponentTreeTable.getRowKey();
          while (selection.hasNext())
          {
            Object rowKey = selection.next();
            systemComponentTreeTable.setRowKey(rowKey);
            si = (TargetInfo) systemComponentTreeTable.getRowData();
          }
        }
        String hostName = TargetInfoUtil.getTargetHostName(si.getTargetName(), si.getTargetType());
        typeToSet = OftReplaceUrlSetting.ReplacementType.SPECIFIED;
        valToSet = hostName;
      }
      else
      {
        typeToSet = OftReplaceUrlSetting.ReplacementType.SPECIFIED;
        valToSet = TargetInfoUtil.getTargetHostName(systemName, systemType);
      }
      setDisableCustomUrl(false);
      rcomp.setDisabled(false);
    }

    // Submitted and local values are dropped first so the new value shows instead of what the user
    // last typed.
    rcomp.setSubmittedValue(null);
    rcomp.resetValue();

    rcomp.setValue(valToSet);

    AdfUtil.addPartialTarget(rcomp);

    // Only the first setting is kept, updated to the new type and value, in a new one-element
    // list; a non-null list must hold at least one element.
    if (replaceUrlSettings != null)
          {

        OftReplaceUrlSetting obj = replaceUrlSettings.get(0);
            if (obj != null)
            {
                replaceUrlSettings = new ArrayList<OftReplaceUrlSetting>();

                obj.setReplaceType(typeToSet);
                obj.setNewUrl(valToSet);
                replaceUrlSettings.add(obj);
            }
        }

    // The choice takes the enum's string form, the same form the listeners compare against.
    urlchoice.setValue(typeToSet.toString());
    AdfUtil.addPartialTarget(urlchoice);
    AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:urltb"));

  }

  /**
   * Returns the first asset, or null when the list is empty; assetList must be non-null.
   */
  public TestAsset getTestAsset()
  {
      if(assetList.size() > 0)
      {
        return assetList.get(0);
      }
      else 
        return null;
  }

  public Long getApplicationId()
    {
        return null;
    }
  public String getDownIconPath()
  {
      return "/ssa/taas/images/down.png";
  }
  public String getUpIconPath()
  {
    return "/ssa/taas/images/up.png";
  }         

  public void setRenderTable(boolean sRenderTable)

  {

    this.sRenderTable = sRenderTable;

  }


  public boolean isRenderTable()

  {

    return sRenderTable;

  }


  public void setOption(String option)

  {

    this.option = option;

  }


  public String getOption()

  {

    return option;

  }


  public void setrefreshValue(String refreshValue)

  {

    this.refreshValue = refreshValue;

  }


  public String getrefreshValue()

  {

    return refreshValue;

  }


  public void setUrltable(RichTable urltable)

  {

    this.urltable = urltable;

  }


  public RichTable getUrltable()

  {

    return urltable;

  }


  public void setStatus(String status)

  {

    this.status = status;

  }


  public String getStatus()

  {

    return status;

  }

  public void setTestId(Long testId)

  {

    this.testId = testId;

  }


  public Long getTestId()

  {

    return testId;

  }


  public void setCustomUrlValue(String customUrlValue)

  {

    this.customUrlValue = customUrlValue;

  }


  public String getCustomUrlValue()

  {

    return customUrlValue;

  }


  public void setCustomUrlOption(String customUrlOption)

  {

    this.customUrlOption = customUrlOption;

  }


  public String getCustomUrlOption()

  {

    return customUrlOption;

  }

  public void setDisableCustomUrl(boolean value)

  {

    disableCustomUrl = value;

  }


  public boolean isDisableCustomUrl()

  {

    return disableCustomUrl;

  }

  public void setApplianceVisible(boolean isApplianceVisible)

  {

    this.isApplianceVisible = isApplianceVisible;

  }


  public boolean isApplianceVisible()

  {

    return isApplianceVisible;

  }

  public void setParaTable(RichTable paratable)
  {
    m_ParaTable = paratable;
  }

  public RichTable getParaTable()
  {
    return m_ParaTable;
  }


  public void setAssetList(List<OftTestAsset> assetList)

  {

    this.assetList = assetList;

  }


  public List<OftTestAsset> getAssetList()

  {

    return assetList;

  }

  /**
   * The remove button is enabled only when an asset list exists and at least one row is selected.
   */
  public boolean isDisableRemoveButton() {

    boolean bResult = true;

    if (null != assetList) {

      RowKeySet rowsSelected = getParaTable().getSelectedRowKeys();

      if (null != rowsSelected && rowsSelected.getSize() > 0) {

        bResult = false;

      }
    }

    return bResult;

  }

  /**
   * The move buttons are enabled only with a selection and at least two assets.
   */
  public boolean isDisableRowNavigation() {

    if (null != assetList) {

      RowKeySet rowsSelected = getParaTable().getSelectedRowKeys();

      if (null != rowsSelected && rowsSelected.getSize() > 0) {

        if (assetList.size() < 2) {

          return true; // no need for navigation

        } else {

          return false;

        }
      }
    }

    return true; // when nothing is selected, always disabled

  }


  public boolean isCustom()
  {

    return false;
  }


}
