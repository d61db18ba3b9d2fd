package oracle.sysman.emmos.mos.patch.da;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanAction;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sysman.csp.view.session.UserInfo;
import oracle.sysman.emInternalSDK.core.patch.deploy.ExecutionInstance;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployActions;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;
import oracle.sysman.mos.patchauto.model.entities.DeploymentInfo;
import oracle.sysman.mos.patchauto.model.entities.EMPlanWizardButton;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;
import oracle.sysman.mos.patchauto.util.PlanUtils;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class EmPlanDao extends PlanDaoCommon {

    private final static ILogger LOGGER = Maf.getLogger(EmPlanDao.class);


    
    /**
     * Gets the DeploymentInfo object
     * 
     * @param planDepl The PlanDeployer object
     * @return <tt>DeploymentInfo</tt> object
     */
    public DeploymentInfo getDeploymentInfo(PlanDeployer planDepl) throws PatchBusinessException {
        DeploymentInfo deployInfo = new DeploymentInfo();
        String planId = planDepl.getPlanId();
        boolean isPreDeployButtonVisible = true;
        boolean isPreDeployButtonEnabled = true;
        boolean enableButtonFromState = true;
        String PreDeployButtonToolTip = null;
        boolean isDeployButtonVisible = true;
        boolean isDeployButtonEnabled = true;
        boolean deployButtonEnableFromState = true;
        String DeployButtonToolTip = null;
        boolean isSwitchBackButtonVisible = true;
        boolean isSwitchBackButtonEnabled = true;
        boolean switchBackButtonEnableFromState = true;
        String switchBackButtonToolTip = null;
        
        boolean isRestoreButtonVisible = true;
        boolean isRestoreButtonEnabled = true;
        boolean restoreButtonEnableFromState = false;
        String restoreButtonToolTip = null;

        Connection conn = null;
        DeployablePlanStatus planStatus = null;
        // The connection is opened here and closed only in the finally block, so every early exit
        // and every exception, including the wrapped PatchBusinessException, still releases it.
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            //get the status of the plan
            planStatus = PlanUtils.getPlanStatus(planId, conn);
            final String planStatusStr=planStatus.getString();
            // The state flags only narrow what the deployer allows: a state-derived false can
            // disable a button that canDo* shows, but a true here never enables a button the
            // deployer marks as not possible. The switch-back states are compared as literal
            // strings rather than PlanStatus constants, so they must match the stored status text
            // exactly.
            if ( (PlanStatus.NEVER.getString().equals(planStatusStr)) || (PlanStatus.NEEDS_VALIDATION.getString().equals(planStatusStr)) ||
                 (PlanStatus.IN_PROGRESS.getString().equals(planStatusStr)) || (PlanStatus.UNRESOVLED_ISSUES.getString().equals(planStatusStr)) ||
                 (PlanStatus.ERRORS.getString().equals(planStatusStr)) || (PlanStatus.TERMINATED.getString().equals(planStatusStr)) ||
                 (PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr)) || (PlanStatus.PRE_DEPLOY_FAILED.getString().equals(planStatusStr)) ||
                 (PlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr)) || (PlanStatus.DEPLOY_FAILED.getString().equals(planStatusStr)) ||
                 ("SWITCH_BACK_SUCCESS".equals(planStatusStr)) || ("SWITCH_BACK_INPROGESS".equals(planStatusStr)) || ("SWITCH_BACK_FAILED".equals(planStatusStr)) ||
                 (PlanStatus.RESTORE_FAILED.getString().equals(planStatusStr)) || (PlanStatus.RESTORE_INPROGRESS.getString().equals(planStatusStr)) ) {
                enableButtonFromState = false;
                deployButtonEnableFromState = false;
                switchBackButtonEnableFromState = false;
                restoreButtonEnableFromState = false;
                // When the plan may be deployed without analysis, deploy stays allowed in the
                // states that mean "not analysed or analysis had problems" (never, needs
                // validation, unresolved issues, errors, terminated), while in-progress, failed
                // and switch-back states keep it disabled.
                if (planDepl.canDeployWithoutAnalysis()) {
                    if ( (PlanStatus.NEVER.getString().equals(planStatusStr)) || (PlanStatus.NEEDS_VALIDATION.getString().equals(planStatusStr)) ||
                            (PlanStatus.UNRESOVLED_ISSUES.getString().equals(planStatusStr)) || (PlanStatus.ERRORS.getString().equals(planStatusStr)) ||
                            (PlanStatus.TERMINATED.getString().equals(planStatusStr)) ) {
                        deployButtonEnableFromState = true;
                    }
                }
            }
            // These checks run after the broad block above, so for statuses that appear in both,
            // the later assignment wins. For example, SWITCH_BACK_FAILED is first cleared and then
            // re-enables switch-back at line 97.
            if (PlanStatus.PRE_DEPLOY_SUCCESS.getString().equals(planStatusStr)) {
                enableButtonFromState = false;
                deployButtonEnableFromState = true;
            }
            if ((PlanStatus.DEPLOY_SUCCESS.getString().equals(planStatusStr)) ||
                    ("SWITCH_BACK_FAILED".equals(planStatusStr)) ||
                    ("SWITCH_BACK_ERRORS".equals(planStatusStr))) {
                enableButtonFromState = false;
                deployButtonEnableFromState = false;
                switchBackButtonEnableFromState = true;
            }
            // Restore is offered by state only after a failed deploy; its default at line 64 is
            // false, unlike the other three buttons.
            if ((PlanStatus.DEPLOY_FAILED.getString().equals(planStatusStr))) {
                restoreButtonEnableFromState = true;
            }
            // After a successful restore the plan can be deployed again.
            if (PlanStatus.RESTORE_SUCCESS.getString().equals(planStatusStr)) {
                deployButtonEnableFromState = true;
            }
            PlanDeployActions preDeployButtonStatus = null;
            PlanDeployActions deployButtonStatus = null;
            PlanDeployActions switchBackButtonStatus = null;
            PlanDeployActions restoreButtonStatus = null;
            String userName = ConnectionUtils.getCurrentUser();
            // Each canDo* call decides visibility and the tooltip key, and the result depends on
            // the current user. Only the SHOW_* cases take the state-derived flag. An unlisted
            // value falls to default and leaves the initial values: visible, enabled, no tooltip.
            preDeployButtonStatus = planDepl.canDoPreDeploy(conn, userName);
            deployButtonStatus = planDepl.canDoDeploy(conn, userName);
            switchBackButtonStatus = planDepl.canDoRevert(conn, userName);
            restoreButtonStatus = planDepl.canDoRestore(conn, userName);
            // A null action from the deployer would throw here when the enum is switched on; that
            // exception is wrapped as a PatchBusinessException.
            switch (preDeployButtonStatus) {
                case CANNOT_PRE_DEPLOY:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "CANNOT_PRE_DEPLOY";
                    break;
                // The hide cases use an empty tooltip, except NO_RESTORE, which keeps its own key.
                case NO_PRE_DEPLOY:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = false;
                    PreDeployButtonToolTip = "";
                    break;
                case SHOW_PRE_DEPLOY:
                    isPreDeployButtonEnabled = enableButtonFromState;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "SHOW_PRE_DEPLOY";
                    break;
                case DISABLE_PRE_DEPLOY_AS_PREDEPLOY_DONE:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_AS_PREDEPLOY_DONE";
                    break;
                case DISABLE_PRE_DEPLOY_NOT_READY:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_NOT_READY";
                    break;
                case DISABLE_PRE_DEPLOY_IN_PROGRESS:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_IN_PROGRESS";
                    break;
                case DISABLE_PRE_DEPLOY_AS_DEPLOY_DONE:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "PLAN_DEPLOYED";
                    break;
                case DISABLE_PRE_DEPLOY_AS_NOT_APPLICABLE:
                    isPreDeployButtonEnabled = false;
                    isPreDeployButtonVisible = true;
                    PreDeployButtonToolTip = "DISABLE_PRE_DEPLOY_AS_NOT_APPLICABLE";
                    break;
                default:
                    break;
            }
            switch (deployButtonStatus) {
                case CANNOT_DEPLOY:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "CANNOT_DEPLOY";
                    break;
                case SHOW_DEPLOY:
                    isDeployButtonEnabled = deployButtonEnableFromState;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "SHOW_DEPLOY";
                    break;
                case DISABLE_DEPLOY_NOT_READY:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "DISABLE_DEPLOY_NOT_READY";
                    break;
                case DISABLE_DEPLOY_IN_PROGRESS:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "DISABLE_DEPLOY_IN_PROGRESS";
                    break;
                case DISABLE_AS_DEPLOY_DONE:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "PLAN_DEPLOYED";
                    break;
                case DISABLE_AS_PENDING:
                    isDeployButtonEnabled = false;
                    isDeployButtonVisible = true;
                    DeployButtonToolTip = "DISABLE_AS_PENDING";
                    break;
                default:
                    break;
            }
            switch (switchBackButtonStatus) {
                case CANNOT_SWITCH_BACK:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "CANNOT_SWITCH_BACK";
                    break;
                case NO_SWITCH_BACK:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = false;
                    switchBackButtonToolTip = "";
                    break;
                case SHOW_SWITCH_BACK:
                    isSwitchBackButtonEnabled = switchBackButtonEnableFromState;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "SHOW_SWITCH_BACK";
                    break;
                case DISABLE_SWITCH_BACK_NOT_READY:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_NOT_READY";
                    break;
                case DISABLE_SWITCH_BACK_IN_PROGRESS:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_IN_PROGRESS";
                    break;
                case DISABLE_SWITCH_BACK_AS_NOT_APPLICABLE:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_AS_NOT_APPLICABLE";
                    break;
                case DISABLE_SWITCH_BACK_ALREADY_DONE:
                    isSwitchBackButtonEnabled = false;
                    isSwitchBackButtonVisible = true;
                    switchBackButtonToolTip = "DISABLE_SWITCH_BACK_ALREADY_DONE";
                    break;
                default:
                    break;
            }
            
            switch (restoreButtonStatus) {
                case CANNOT_RESTORE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "CANNOT_RESTORE";
                    break;
                case NO_RESTORE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = false;
                    restoreButtonToolTip = "NO_RESTORE";
                    break;
                case SHOW_RESTORE:
                    isRestoreButtonEnabled = restoreButtonEnableFromState;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "SHOW_RESTORE";
                    break;
                case DISABLE_RESTORE_NOT_READY:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_NOT_READY";
                    break;
                case DISABLE_RESTORE_IN_PROGRESS:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_IN_PROGRESS";
                    break;
                case DISABLE_RESTORE_AS_NOT_APPLICABLE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_AS_NOT_APPLICABLE";
                    break;
                case DISABLE_RESTORE_ALREADY_DONE:
                    isRestoreButtonEnabled = false;
                    isRestoreButtonVisible = true;
                    restoreButtonToolTip = "DISABLE_RESTORE_ALREADY_DONE";
                    break;
                default:
                    break;
            }
            String groupLabel = planDepl.getHomogeneousGroupLabel();
            deployInfo.setHomogeneousGroupLabel(groupLabel);
            boolean isScheduled = false;
            // Any scheduled status counts as having an execution, so its schedule is copied onto
            // the result below.
            if ((PlanStatus.DEPLOY_SCHEDULED.getString().equals(planStatusStr)) || (PlanStatus.PRE_DEPLOY_SCHEDULED.getString().equals(planStatusStr))
                    || (PlanStatus.RESTORE_SCHEDULED.getString().equals(planStatusStr))
                    || (PlanStatus.SWITCH_BACK_SCHEDULED.getString().equals(planStatusStr))) {
                isScheduled = true;
            }
            // The execution URL and GUID are looked up only for statuses that imply an execution
            // has existed, such as started, scheduled, finished or analysed. A null latest
            // instance simply leaves those fields unset.
            if (PlanStatus.PRE_DEPLOY_INPROGESS.getString().equals(planStatusStr) || PlanStatus.PRE_DEPLOY_SUCCESS.getString().equals(planStatusStr) || PlanStatus.PRE_DEPLOY_FAILED.getString().equals(planStatusStr)
                    || PlanStatus.PRE_DEPLOY_ERRORS.getString().equals(planStatusStr) || PlanStatus.DEPLOY_INPROGESS.getString().equals(planStatusStr) || PlanStatus.DEPLOY_FAILED.getString().equals(planStatusStr)
                    || PlanStatus.DEPLOY_ERRORS.getString().equals(planStatusStr) || PlanStatus.DEPLOY_SUCCESS.getString().equals(planStatusStr) || ("SWITCH_BACK_INPROGESS").equals(planStatusStr) || ("SWITCH_BACK_FAILED").equals(planStatusStr) ||
                    ("SWITCH_BACK_ERRORS").equals(planStatusStr) || ("SWITCH_BACK_SUCCESS").equals(planStatusStr) || PlanStatus.RESTORE_INPROGRESS.getString().equals(planStatusStr) || PlanStatus.RESTORE_FAILED.getString().equals(planStatusStr) || 
                    PlanStatus.RESTORE_ERRORS.getString().equals(planStatusStr) || PlanStatus.RESTORE_SUCCESS.getString().equals(planStatusStr) || PlanStatus.IN_PROGRESS.getString().equals(planStatusStr) || isScheduled
                    || PlanStatus.CLEAN.getString().equals(planStatusStr) || PlanStatus.UNRESOVLED_ISSUES.getString().equals(planStatusStr) || PlanStatus.ERRORS.getString().equals(planStatusStr)
                    || (PlanStatus.TERMINATED.getString().equals(planStatusStr))) {
                try {
                    ExecutionInstance execInst = planDepl.getLatestExecutionInstance();
                    if (execInst != null) {
                        // The URL is escaped before it is stored, because it is shown in the page.
                        deployInfo.setExecutionUrl(EncodeUtil.escapeText(execInst.getInstanceURL()));
                        deployInfo.setInstanceGuid(execInst.getInstanceGuid());
                        if (isScheduled) {
                            deployInfo.setSchedule(execInst.getSchedule());
                        }
                    }
                } catch (Exception e) {
                    throw new PatchBusinessException(e.getMessage(), e);
                }
            }
            Map<String, EMPlanWizardButton> idButtonMap = new HashMap<String, EMPlanWizardButton>();

            // Create preDeploy button.
            EMPlanWizardButton button = new EMPlanWizardButton();
            // The pre-deploy id is a fixed literal, while the other three ids come from the
            // resource bundle. The map keys must equal the ids the page looks buttons up by.
            final String preDeploy_Id = "preDeploy";
            button.setId(preDeploy_Id);
            button.setVisible(isPreDeployButtonVisible);
            button.setEnabled(isPreDeployButtonEnabled);
            button.setToolTip(PreDeployButtonToolTip);
            idButtonMap.put(preDeploy_Id, button);

            // Create deploy button.
            button = new EMPlanWizardButton();
            final String deploy_Id = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "DEPLOY_ID", null);
            button.setId(deploy_Id);
            button.setVisible(isDeployButtonVisible);
            button.setEnabled(isDeployButtonEnabled);
            button.setToolTip(DeployButtonToolTip);
            idButtonMap.put(deploy_Id, button);

            // Create switchBack button.
            button = new EMPlanWizardButton();
            final String switchBack_Id = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "SWITCH_BACK_ID", null);
            button.setId(switchBack_Id);
            button.setVisible(isSwitchBackButtonVisible);
            button.setEnabled(isSwitchBackButtonEnabled);
            button.setToolTip(switchBackButtonToolTip);
            idButtonMap.put(switchBack_Id, button);

            // Create restore button.
            button = new EMPlanWizardButton();
            final String restore_Id = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "RESTORE_ID", null);
            button.setId(restore_Id);
            button.setVisible(isRestoreButtonVisible);
            button.setEnabled(isRestoreButtonEnabled);
            button.setToolTip(restoreButtonToolTip);
            idButtonMap.put(restore_Id, button);
            deployInfo.setIdButtonMap(idButtonMap);
        } catch (Exception ex) {
            throw new PatchBusinessException(ex.getMessage(), ex);
        } finally {
            JDBCUtil.close(conn);
        }
        return deployInfo;
    }

    /**
     * Creates a plan template from an existing plan
     * 
     * @param createPlanContext The create plan context object
     * @return The plan result
     */
    public PlanResult createTemplateFromPlan( CreatePlanContext createPlanContext) throws PatchBusinessException {

        PlanResult planResult = new PlanResult();
        planResult.setReturnCode(PlanReturnCode.PLAN_NOT_CREATED);
        long stime = System.currentTimeMillis();
        Connection conn = null;
        CallableStatement cstmt = null;
        try {

            String userName = ConnectionUtils.getCurrentUser();
            UserInfo user = new UserInfo();
            user.setUsername(userName);

            conn = ConnectionUtils.getRepositoryConnection();

            String existingPlanGuid = createPlanContext.getExistingPlanId();
            String planName = createPlanContext.getPlanName();
            PlanType planType = createPlanContext.getPlanType();

            //Make sure if user has CREATE_PLAN_TEMPLATE privilege
            PlanAction requiredPriv = PlanAction.CREATE_PLAN_TEMPLATE;
            String privStatus = canPerformAction(requiredPriv, existingPlanGuid);
            if (privStatus != null) {
                planResult.setReturnCode(PlanReturnCode.NO_PRIV);
                planResult.setMessage(privStatus);
                return planResult;
            }

            //Make sure the plan name is unique
            Boolean uniquePlanName = isPlanNameUnique(conn, planName, null);
            if (!uniquePlanName) {
                planResult.setReturnCode(PlanReturnCode.ALREADY_EXISTS);
                planResult.setIsUnique(Boolean.FALSE);
                return planResult;
            }

            // Binds are positional: 1 is the NUMERIC return code, 2 through 8 are inputs, and 9 is
            // the new plan GUID. A template is created with an empty patch list and
            // p_is_deployable set to 0.
            final String stmt = "-- MOS:Patch\n" + "begin ? := em_pc_plan.create_from_plan( p_existing_plan_guid => ?, " + "p_plan_name => ?, p_plan_type => ?, p_user_id => ?, p_user_name => ?, "
                    + "p_patch_list => ?, p_is_deployable => ?, p_new_plan_guid => ?); end;";

            cstmt = conn.prepareCall(stmt);

            cstmt.registerOutParameter(1, java.sql.Types.NUMERIC);
            cstmt.setString(2, existingPlanGuid);
            cstmt.setString(3, planName);
            // A null plan type in the context throws here.
            cstmt.setString(4, planType.toString());
            cstmt.setString(5, userName);
            if (userName != null) {
                cstmt.setString(6, userName);
            } else {
                cstmt.setNull(6, java.sql.Types.VARCHAR);
            }
            setPatchList(conn, cstmt, 7, new ArrayList<>());
            cstmt.setInt(8, 0);
            cstmt.registerOutParameter(9, java.sql.Types.VARCHAR);

            // The commit happens before the return code is inspected, so any rows written by the
            // procedure persist even when it reports a non-success code.
            cstmt.execute();
            conn.commit();

            String newPlanGuid = cstmt.getString(9);
            planResult.setReturnCode(PlanReturnCode.fromInt(cstmt.getInt(1)));
            planResult.setPlanId(newPlanGuid);
            planResult.setPlanName(planName);

            // The deployer for the template is created only on SUCCESS. Any other code is returned
            // unchanged to the caller, with no deployer created.
            if (planResult == null || !(PlanReturnCode.SUCCESS.equals(planResult.getReturnCode()))) {
                return planResult;
            }
            PlanDeployerManager.createPlanDeployerForTemplate(conn, existingPlanGuid, newPlanGuid);
        } catch (Exception e) {
            // The wrapped exception carries only the prefix as its message; the cause's text is
            // written to the log.
            final String message = "***PATCH*** createTemplateFromPlan: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(message, e);
        } finally {
            JDBCUtil.close(conn, cstmt);
        }
        long etime = System.currentTimeMillis();
        // Elapsed time is logged only on the success path. Early returns and exceptions skip it.
        // For example, 1500 ms is logged as 1.5 seconds.
        String timeTaken = "Time taken by createTemplateFromPlan: " + (etime - stime) / 1000.0F + " seconds.";
        LOGGER.info(timeTaken);
        return planResult;
    }

}
