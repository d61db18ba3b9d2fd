/*
 * Backs the create, edit and create-like pages for trials of custom test assets. createTrial fills
 * the form from a test and its asset, starting each parameter at its default value. editTrial and
 * createLikeTrial instead load an existing trial through initTrialUi. On submit, processSubmit
 * checks the schedule values, builds a CustomTrial with getTrialFromProps, validates it against
 * the test and saves it with addTrial. It then schedules or reschedules the trial through
 * TaasTrialController and saves it a second time with the procedure GUID, status, start time and a
 * first log line. The inEditMode flag picks create or update throughout, and the page outcome goes
 * through setNextStep.
 */
package oracle.sysman.ssa.taas.ui.testconsole;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.controller.TaasTrialController;
import oracle.sysman.ssa.taas.model.exception.TestConsoleException;
import oracle.sysman.ssa.taas.model.testconsole.common.TrialStatus;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleFactory;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleValidationUtil;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomAsset;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.custom.CustomTrial;
import oracle.sysman.ssa.taas.ui.testconsole.uimodel.CustomTrialForm;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;

public class CreateCustomTrialViewBean extends CreateTrialViewBean
{

  /**
   * Parameter rows shown for the trial; the same list is also stored on the form.
   */
  private List<Parameter>         paraList;
  private static Logger           logger = Logger.getLogger(CreateCustomTrialViewBean.class);
  private CustomTestConsoleManager customTCM;

  /**
   * Returns the one manager made in the constructor, so addTrial creates trials through the same
   * instance.
   */
  @Override
  protected CustomTestConsoleManager getTestConsoleManager()
  {
    return customTCM;
  }

  public CreateCustomTrialViewBean()
  {
    super();
    trialProperties = new CustomTrialForm();
    customTCM = new CustomTestConsoleManager();
    // Runs after both the form and the manager have been assigned.
    super.initProrperties();
  }

  public String createLikeTrial()
  {
    try {

      // Create mode with the compare flag set: the form is prefilled from an existing trial.
      // Errors are only logged, and the outcome is always "trialCreated".
      inEditMode = false;
      inCompareMode = true;

      initTrialUi();

    }
    catch (Exception e) {
      logger.severe("An error encountered in edit trial method", e);
    }
    return "trialCreated";
  }

  public String editTrial()
  {
    try {
      // Errors are only logged, and the outcome is always "fullEdit".
      inEditMode = true;
      initTrialUi();
    }
    catch (Exception e) {
      logger.severe("An error encountered in edit trial method", e);
    }
    return "fullEdit";
  }

  public void initTrialUi() throws Exception
  {
    CustomTrial trialObj = null;
    // A trial object passed in the page flow takes precedence over looking one up by id.
    if (this.getTrialTaskFlowParameter() != null) {
      trialObj = (CustomTrial) this.getTrialTaskFlowParameter();
    }
    else {
      trialObj = (CustomTrial) findTrial(getTrialIdTaskFlowParameter());
    }
    super.initTrialUi(trialObj);

    ParametersContainer customParameters = trialObj.getCustomParameters();
    // A trial without a parameter container throws here, and editTrial and createLikeTrial catch
    // and log it.
    this.paraList = customParameters.getCustomParameters();

    ((CustomTrialForm) trialProperties).setCustomParameterContainer(customParameters);

    ((CustomTrialForm) trialProperties).setCustomParameters(paraList);

  }

  public void createTrial()
  {
    Test testobj = null;
    try {
      if (this.getTestTaskFlowParameter() != null)
        testobj = this.getTestTaskFlowParameter();
      else
        testobj = findTest(getTestIdTaskFlowParameter());
    }
    catch (TestConsoleException e) {
      // A lookup failure is only logged, and the method goes on with whatever testobj holds.
      logger.severe("An error encountered while reading test details", e);
    }
    super.createTrial(testobj);

    TestAsset asset = null;
    try {
      asset = findTestAsset(testobj.getAssetId());
    }
    catch (TestConsoleException e) {
      logger.severe("An error encountered while reading test asset details", e);
    }
    setTestName(testobj.getName());

    setCustomAssetParaDetails(asset);

    isRequired = true;
  }

  /**
   * Puts the asset's parameter container on the form and overwrites each parameter's value with
   * its default, so a new trial starts from the asset's defaults. Any failure, such as a
   * non-custom asset, is logged and the remaining steps are skipped.
   */
  public void setCustomAssetParaDetails(TestAsset assetrow)
  {
    try {

      setAssetName(assetrow.getName());

      ParametersContainer customParameters = ((CustomAsset) assetrow).getCustomParameters();

      ((CustomTrialForm) trialProperties).setCustomParameterContainer(customParameters);
      this.paraList = customParameters.getCustomParameters();

      ((CustomTrialForm) trialProperties).setCustomParameters(paraList);
      for (Parameter cParam : paraList) {
        cParam.setValue(cParam.getDefaultValue());
      }
    }
    catch (Exception e) {
      logger.severe("An error encountered while setting the custom paramter details", e);
    }
  }

  public void setParaList(List<Parameter> paraList)
  {
    this.paraList = paraList;
  }

  public List<Parameter> getParaList()
  {
    return paraList;
  }

  /**
   * creates the trial object from the values provided by the user in the UI.
   * 
   * @return The trial Object
   */
  private CustomTrial getTrialFromProps() throws TestConsoleException
  {
    CustomTrial trial = null;
    // Edit mode reloads the stored trial and overwrites its fields; create mode takes a new object
    // from the factory, owned by the current user.
    if (inEditMode) {

      long trialID = getTrialIdTaskFlowParameter();
      trial = (CustomTrial) findTrial(trialID);
    }
    else {
      try {
        trial = (CustomTrial) TestConsoleFactory.createTrialObject(2L);
      }
      catch (Exception e) {
        logger.severe("The class required to create Trial object is not registered", e);
        throw new TestConsoleException(11, e);
      }
      trial.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
    }
    trial.setName(trialProperties.getName());

    trial.setDescription(trialProperties.getDescription());

    // The status stays SCHEDULING until processSubmit has scheduled the trial.
    trial.setStatus(TrialStatus.SCHEDULING.getTrialStatusIntvalue());

    trial.setTestId(this.getTestIdTaskFlowParameter());
   
    trial.setEnvInstanceName(trialProperties.getInstanceName());
    // Environment settings are stored only for non-system trials that have an environment id. The
    // value -1 stores a master password and a delete delay in place of an instance id, while the
    // stop delay is stored in both branches.
    if (!isSystem()) {
      if (trialProperties.getEnvironmentInstanceId() != null) {
        if (trialProperties.getEnvironmentInstanceId() == -1) {
          trial.setEnvMasterPwd(trialProperties.getEnvConfGuid());
          trial.setEnvDeleteDelaySeconds(trialProperties.getDeleteEnvironmentDelaySeconds());
        }
        else
          trial.setEnvInstanceId(trialProperties.getEnvironmentInstanceId());
        trial.setEnvStopDelaySeconds(trialProperties.getEnvironmentStopDelaySeconds());
      }
    }

    // The test driver follows the same rule: -1 stores a master password and a delete delay, and
    // any other value is stored as the instance id.
    if (trialProperties.getTestDriverInstanceId() == -1) {
      trial.setTdMasterPwd(trialProperties.getTdConfGuid());
      trial.setTdDeleteDelaySeconds(trialProperties.getDeleteTestDriverDelaySeconds());
    }
    else {
      trial.setTdInstanceId(trialProperties.getTestDriverInstanceId());
    }
    trial.setTdInstanceName(trialProperties.getTdInstanceName());
    trial.setTdStopDelaySeconds(trialProperties.getStopTestDriverDelaySeconds());

    trial.setCustomParameters(((CustomTrialForm) trialProperties).getCustomParameterContainer());

    trial.setStartTime(trialProperties.getTrialStartDelaySeconds());

    // The isSystem flag is stored as a property on the trial.
    trial.setProperty("EXISTING_SYSTEM", isSystem());

    return trial;
  }

  public void processSubmit(ActionEvent actionEvent)
  {

    try {
      // validateScheduleParams returns true when the schedule is invalid, so true stops the
      // submit.
      if (validateScheduleParams()) {
        setNextStep("fail");
        return;
      }
      CustomTrial trial = getTrialFromProps();

      List<String> errMsg = TestConsoleValidationUtil.validateTrialConfigurationByTest(trial,
          this.getTestTaskFlowParameter());
      if (errMsg.size() > 0) {
        TcUiMsgUtil.showMultiLineMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", errMsg);
        setNextStep("fail");
        return;
      }

      // The trial is saved before it is scheduled, so scheduling works on a stored trial with an
      // id.
      trial = addTrial(trial);
      /*
       * Schedule trial
       */
      ProcedureExecutionInfo peInfo = null;
      try {

        // A new trial is scheduled and an edited one is rescheduled; both store the procedure GUID
        // under DEPLOYMENT_PROC_INST_ID.
        if (inEditMode == false) {
          peInfo = TaasTrialController.getInstance().scheduleTrial(trial);
          trial.setProperty("DEPLOYMENT_PROC_INST_ID", peInfo.getGUID());
        }
        else {
          peInfo = TaasTrialController.getInstance().rescheduleTrial(trial);
          trial.setProperty("DEPLOYMENT_PROC_INST_ID", peInfo.getGUID());
        }

        trial.setStatus(TrialStatus.SCHEDULED.getTrialStatusIntvalue());
        // The start time from the form is replaced by the start time reported by the procedure.
        trial.setStartTime(peInfo.getStarted());

        // get formatted time and log first record in trial log
        Date sTime = trial.getStartTime();
        Date dNow = new Date();
        // The log line gives the current time and the scheduled start in a 12-hour month-day-year
        // pattern.
        SimpleDateFormat ft = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
        trial.updateTrialExecLogs("[" + ft.format(dNow) + "] Trial scheduled to start at " + ft.format(sTime)
            + "\r\n");
        // A second save stores the schedule details on the trial saved earlier.
        updateTrial(trial);

      }
      catch (Exception e) {
        logger.severe("An error encountered while scheduling trial", e);
        // On a scheduling failure, ERROR_SCHEDULING is saved before rethrowing, so the stored
        // trial does not stay at SCHEDULING.
        trial.setStatus(TrialStatus.ERROR_SCHEDULING.getTrialStatusIntvalue());
        updateTrial(trial);
        throw e;
      }

      setNextStep("submit");
    }
    catch (Exception e) {
      logger.severe("An error encountered while saving trial", e);
      // Every failure ends here with the ENTITY_CREATE_FAIL dialog naming the trial; the next step
      // is not set on this path.
      TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.ERROR, "ENTITY_CREATE_FAIL",
          TcUiMsgUtil.getString("TRIAL"), trialProperties.getName());
    }
  }

  private CustomTrial addTrial(CustomTrial trial) throws TestConsoleException
  {
    if (inEditMode)
      updateTrial(trial);
    else {
      CustomTestConsoleManager customMgr = getTestConsoleManager();
      customMgr.createTrial(trial);
    }
    // The trial's id is remembered after either the update or the create.
    setTrialId(trial.getTrialId());
    return trial;
  }

  public void validateParamInputs(ActionEvent actionEvent)
  {

    // Only advances to the schedule step; no parameter is checked here.
    setNextStep("goto_trial_schedule");
  }

}
