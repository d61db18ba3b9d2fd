/*
 * Drives a dialog that runs a target maintenance operation such as Analyze, Deploy, Rollback or
 * Setup against a patch plan. The two-argument constructor or an initComponents overload fills
 * planGuid and operation. init then loads the plan details and builds a DeploymentOptionsStep tied
 * to a PlanWizard; for Deploy and RollbackOnly it locks the wizard when the handler says analysis
 * is still needed. handleOperation submits work through EmPlanHandler, either the single plan or
 * one plan per target for database components. handleApply copies settings from the template plan.
 * Every exit (operation, apply, cancel, close) ends by notifying the optional callback.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.PlanWizard;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.emmos.patchauto.handlers.EmTargetMaintainenceHandler;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;

import oracle.sysman.mos.patchauto.exadata.util.TargetPatchUtil;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.event.PollEvent;

public class DoOperationView
{

  private static Logger LOGGER = Logger.getLogger(DoOperationView.class);
  /**
   * Targets whose plans are looked up for a database-component deploy; starts empty and the setter
   * replaces the list reference rather than copying it.
   */
  private List<String> targetGuids = new ArrayList<String>();
  /**
   * Only ever set to true by init, when the plan cannot be deployed without analysis; init never
   * resets it.
   */
  private boolean isShowDisabledMessage;
  /**
   * Read only by init for Deploy and RollbackOnly, so it must be set before init runs for those
   * operations; DoOperationViewBean supplies it on every fetch.
   */
  private EmTargetMaintainenceHandler handler;
  /**
   * Optional; when null, handleCallBack does nothing.
   */
  private DoOperationCallBack doOperationCallBack;

  public void setHandler(EmTargetMaintainenceHandler h)
  {
    handler = h;
  }

  public EmTargetMaintainenceHandler getHandler()
  {
    return handler;
  }

  public void setIsShowDisabledMessage(boolean b)
  {
    isShowDisabledMessage = b;
  }

  public boolean isIsShowDisabledMessage()
  {
    return isShowDisabledMessage;
  }

  public void setTargetGuids(List<String> t)
  {
    this.targetGuids = t;
  }

  public List<String> getTargetGuids()
  {
    return targetGuids;
  }

  public DoOperationView()
  {
  }

  /**
   * Does not call init, so step stays null until init or initComponents runs.
   */
  public DoOperationView(String planGuid, TargetMaintenanceOperation operation)
  {
    this.planGuid = planGuid;
    this.operation = operation;
    active = true;
  }

  /**
   * True only after the two-argument constructor or an explicit setActive(true).
   */
  private boolean active;

  public boolean getActive()
  {
    return active;
  }

  public void setActive(boolean active)
  {
    this.active = active;
  }

  public DoOperationCallBack getDoOperationCallBack()
  {
    return doOperationCallBack;
  }

  public void setDoOperationCallBack(DoOperationCallBack d)
  {
    this.doOperationCallBack = d;
  }

  private DeploymentOptionsStep step;

  public void setStep(DeploymentOptionsStep step)
  {
    this.step = step;
  }

  public DeploymentOptionsStep getStep()
  {
    return step;
  }

  /**
   * For Setup this holds the per-component plan resolved from the template, not the GUID the
   * caller passed.
   */
  private String planGuid;

  //for setup
  public void initComponents(String planGuid, TargetMaintenanceOperation oper)
  {
    // For Setup the argument is a template GUID: it is kept in templateGuid and the working plan
    // is resolved per component. oper must not be null.
    if (oper.equals(TargetMaintenanceOperation.Setup))
    {
      EmPlanHandler h = new EmPlanHandler();
      this.templateGuid = planGuid;
      this.planGuid = h.getPlanGuidPerComponent(planGuid);
    }
    else
    {
      this.planGuid = planGuid;
    }
    this.operation = oper;
    this.init();
  }

  /**
   * Source of the settings that handleApply copies; filled by the Setup path of initComponents or
   * by the setter.
   */
  private String templateGuid;

  public void setTemplateGuid(String t)
  {
    templateGuid = t;
  }

  public String getTemplateGuid()
  {
    return templateGuid;
  }

  /**
   * When true, handleOperation submits one plan per target instead of planGuid itself.
   */
  private boolean dbComponent;

  /**
   * Unlike the two-argument overload, this never resolves a template, so planGuid is used exactly
   * as given.
   */
  public void initComponents(String planGuid, TargetMaintenanceOperation oper, boolean isDBComp)
  {
    this.planGuid = planGuid;
    this.operation = oper;
    dbComponent = isDBComp;
    this.init();
  }

  public void init()
  {

    // An empty plan GUID leaves step null, so getUnansweredPresent reports false and the poll
    // keeps its 5000 ms default.
    if (planGuid == null || planGuid.isEmpty())
    {
      return;
    }

    Map<PlanUtils.PlanProperties, String> details = PlanUtils.getPlanDetails(planGuid);
    if (details == null)
    {
      return;
    }
    step = new DeploymentOptionsStep();
    // Matching the index to the step id lets setSelectedWizardStepIdx below select this step.
    step.setIdx(step.getStepId());
    step.setDisclosed(true);
    PlanWizard wizard = new PlanWizard(details.get(PlanUtils.PlanProperties.NAME), planGuid,
        details.get(PlanUtils.PlanProperties.TYPE), details.get(PlanUtils.PlanProperties.STATUS));

    // Only deploy-type operations ask whether analysis is still needed; if so, the components are
    // locked and the disabled message is shown.
    if (operation == TargetMaintenanceOperation.Deploy
        || operation == TargetMaintenanceOperation.RollbackOnly)
    {
      try
      {
        if (!handler.canDeployWithoutAnalysis(planGuid))
        {
          wizard.setIsCompReadOnly(true);
          wizard.setIsCompDisabled(true);
          isShowDisabledMessage = true;
        }
      }
      catch (Exception ex)
      {
        // A failed check is reported and logged, but init goes on and still builds the step.
        ADFUtil.showErrorMessageDialog("target.maintenance.error_creating_plan.msg");
        LOGGER.severe("Error in canDeployWithoutAnalysis ", ex);
      }
    }

    wizard.setSelectedWizardStepIdx(step.getStepId());
    step.setPlanWizard(wizard);
    step.init();
    // Sets the same -1 that pollListener uses to stop polling, so after a full init the default
    // interval no longer applies.
    setPollInterval(-1);

  }

  /**
   * Passed unchanged to every submission, so all per-target plans share one schedule.
   */
  private Schedule scheduleBean = new Schedule();
  private TargetMaintenanceOperation operation;
  /**
   * Poll interval in milliseconds used until init or pollListener sets it to -1.
   */
  private static final int DEFAULT_POLL_INTERVAL = 5000;

  public void setScheduleBean(Schedule schedule)
  {
    this.scheduleBean = schedule;
  }

  public Schedule getScheduleBean()
  {
    return scheduleBean;
  }

  public boolean getUnansweredPresent()
  {
    if (step == null)
    {
      return false;
    }
    return step.isUnansweredPresent();
  }

  /**
   * Makes the step compute its groups and unanswered list before the flag is read;
   * getUnansweredPresent alone reads whatever the step already holds.
   */
  public boolean checkUnansweredPresentBackend()
  {
    if (step != null)
    {
      step.getGroupList(); // To calulcate groups
      step.getUnansweredList();
    }
    return this.getUnansweredPresent();
  }

  /**
   * Display name: null gives "Unknown", AnalyzeRollback and RollbackOnly both show as Rollback,
   * and every other value shows its own name.
   */
  public String getOperation()
  {
    if (operation == null)
    {
      return "Unknown";
    }

    if (operation == TargetMaintenanceOperation.AnalyzeRollback)
    {
      return TargetMaintenanceOperation.Rollback.toString();
    }

    if (operation == TargetMaintenanceOperation.RollbackOnly)
    {
      return TargetMaintenanceOperation.Rollback.toString();
    }

    return operation.toString();
  }

  public void setOperation(TargetMaintenanceOperation operation)
  {
    this.operation = operation;
  }

  public boolean getSetupOperation()
  {
    // A null operation counts as Setup, which DoOperationViewBean.init uses to decide whether to
    // call init.
    return this.operation == null || this.operation == TargetMaintenanceOperation.Setup;
  }

  private int pollInterval = DEFAULT_POLL_INTERVAL;

  public int getPollInterval()
  {
    return this.pollInterval;
  }

  public void setPollInterval(int pollInterval)
  {
    this.pollInterval = pollInterval;
  }

  /**
   * Runs once: refreshes the deployment options summary when questions are unanswered, then turns
   * polling off.
   */
  public void pollListener(PollEvent pollEvent)
  {
    if (this.getUnansweredPresent())
    {
      AdfFacesContext.getCurrentInstance()
          .addPartialTarget(this.getStep().getDeplOptsSummaryComp());
    }
    this.setPollInterval(-1); // no more polling
  }

  /**
   * As per Operation e.g operation can be Analyze, Deploy or Rollback.
   */
  public void handleOperation()
  {
    try
    {
      EmPlanHandler h = new EmPlanHandler();

      // Analysis-type operations go to performAnalysis, and Deploy and RollbackOnly go to
      // performDeploy. Setup and any other value submit nothing but still reach the success
      // dialog.
      switch (operation)
      {
      case Analyze:
      case Rollback:
      case AnalyzeRollback:
        if (!dbComponent)
          h.performAnalysis(planGuid, scheduleBean);
        else
          submitTargetwisePlans(h);
        break;
      case Deploy:
        if (!dbComponent)
          h.performDeploy(planGuid, scheduleBean);
        else
          submitTargetwiseDeployPlans(h);
        break;
      case RollbackOnly:
        if (!dbComponent)
          h.performDeploy(planGuid, scheduleBean);
        else
          submitTargetwiseRollbackPlans(h);
        break;
      default:
        break;
      }
      // The callback runs before the dialog on both the success and failure paths.
      handleCallBack();
      // Uses operation.toString() rather than getOperation(), so RollbackOnly appears under its
      // own name here.
      ADFUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
          "target.maintenance.do_operation.success.msg", operation.toString());

    }
    catch (Exception e)
    {
      handleCallBack();
      ADFUtil.showErrorMessageDialog("target.maintenance.do_operation.failed.msg", e
          .getMessage());

    }
  }

  /**
   * Rollback and analysis look up per-target plans by planGuid and operation, whereas deploy looks
   * them up from targetGuids.
   */
  private void submitTargetwiseRollbackPlans(EmPlanHandler h)
      throws PatchBusinessException
  {
    List<String> pGuids = new EmPlanHandler().getPlanGuidsperTarget(planGuid, operation);
    for (String pGuid : pGuids)
    {
      h.performDeploy(pGuid, scheduleBean);
    }
  }

  private void submitTargetwisePlans(EmPlanHandler h) throws PatchBusinessException
  {
    List<String> pGuids = new EmPlanHandler().getPlanGuidsperTarget(planGuid, operation);
    for (String pGuid : pGuids)
    {
      h.performAnalysis(pGuid, scheduleBean);
    }
  }

  private void submitTargetwiseDeployPlans(EmPlanHandler h)
      throws PatchBusinessException, SQLException
  {
    List<String> pGuids = getPlanGuids(targetGuids);
    for (String pGuid : pGuids)
    {
      h.performDeploy(pGuid, scheduleBean);
    }

  }

  /**
   * Builds one placeholder per target, so three GUIDs give "in (?,?,?)" bound at indices 1 to 3.
   * DISTINCT drops repeated plans, and rows with a null plan_guid are skipped.
   */
  public static List<String> getPlanGuids(List<String> tlist) throws SQLException
  {
    List<String> planList = new ArrayList<String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      Connection conn = ConnectionUtils.getRepositoryConnection();
      StringBuilder placeholders = new StringBuilder();
      for (int i = 0; i < tlist.size(); i++)
      {
        if (i > 0)
        {
          placeholders.append(",");
        }
        placeholders.append("?");
      }
      String sqlStatement = "select distinct plan_guid from em_pc_target_maintenance where plan_guid is not null AND target_guid in ("
          + placeholders.toString() + ")";
      stmt = conn.prepareStatement(sqlStatement);
      for (int i = 0; i < tlist.size(); i++)
      {
        stmt.setString(i + 1, tlist.get(i));
      }
      rs = stmt.executeQuery();
      while (rs.next())
      {
        planList.add(rs.getString(1));
      }
    }
    finally
    {
      // Closes the statement and result set even when the query fails; the SQLException still
      // propagates to the caller.
      JDBCUtil.close(stmt, rs);
    }

    return planList;
  }

  public void handleCancel()
  {
    handleCallBack();
  }

  private void handleCallBack()
  {
    if (doOperationCallBack != null)
    {
      doOperationCallBack.handleCallBack();
    }
  }

  public void handleClose()
  {
    handleCallBack();
  }

  public void handleApply()
  {
    Connection conn = null;
    try
    {
      conn = ConnectionUtils.getRepositoryConnection();
      // Overwrites the planGuid field with the per-component plan before the settings are copied
      // into it.
      planGuid = new EmPlanHandler().getPlanGuidPerComponent(planGuid);//To handle setup
      TargetPatchUtil.applySettings(conn, planGuid, templateGuid);
      TargetPatchUtil.updateAnsweredPresent(conn, planGuid);
      String msgCtrmsg2 = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
          "target.maintenance.settings.updated.label", null);
      // Shows the same text as both summary and detail inside the named inline layout.
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msgCtrmsg2, msgCtrmsg2, true,
          "emT:inlineMsgParentLayout");
    }
    catch (Exception e)
    {
      // Failures are only logged, so no message reaches the user.
      LOGGER.severe("Error updating Settings", e);
    }
    // Outside the try block, so the caller is notified whether or not the settings were applied.
    handleCallBack();
  }
}
