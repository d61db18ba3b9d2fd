package oracle.sysman.sdkImpl.core.lm.model.task;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.eml.ecm.lm.task.TaskActionType;
import oracle.sysman.eml.ecm.lm.task.TaskMonitorType;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelNLSUtil;
import oracle.sysman.sdkImpl.core.lm.model.util.StringCharPair;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkItemTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    /** A work item in progress on a manually completed task can be moved on to completed or cancelled. */
    @Test
    public void inProgressItemOfManualTaskMovesToCompletedOrCancelled() {
        Project plan = new Project(7L);
        Task task = new Task(1L, plan);
        task.setMonitorType(TaskMonitorType.MANUAL);
        WorkItem item = new WorkItem(11L, task, plan);
        item.setStatus(TaskWorkItemStatus.IN_PROGRESS);

        List<String> shown = new ArrayList<String>();
        for (StringCharPair status : item.getStatusList()) {
            shown.add(status.getTranslatedValue() + (status.isDisabled() ? " (disabled)" : ""));
        }
        ResourceBundle lm = ResourceBundle.getBundle(SdkModelNLSUtil.S_LM_SDK_MODEL_MSG_BUNDLE, Locale.ENGLISH);
        assertEquals("[" + lm.getString("IN_PROGRESS") + ", " + lm.getString("COMPLETED") + ", " + lm.getString("CANCELLED") + "]",
            shown.toString());
    }

    /** A work item of a patch plan task shows every plan status by its text in the model's bundle. */
    @Test
    public void patchPlanItemShowsEveryPlanStatusText() {
        Project plan = new Project(7L);
        Task task = new Task(1L, plan);
        task.setActionType(TaskActionType.PATCH_PLAN);
        WorkItem item = new WorkItem(11L, task, plan);
        ResourceBundle lm = ResourceBundle.getBundle(SdkModelNLSUtil.S_LM_SDK_MODEL_MSG_BUNDLE, Locale.ENGLISH);
        for (String status : ("NEVER NEEDSVALIDATION INPROGRESS CLEAN CONFLICTS ERRORS TERMINATED NOT_APPLICABLE PRE_DEPLOY_INPROGRESS PRE_DEPLOY_SUCCESS"
            + " PRE_DEPLOY_FAILED PRE_DEPLOY_ERRORS DEPLOY_INPROGRESS DEPLOY_SUCCESS DEPLOY_FAILED DEPLOY_ERRORS SWITCH_BACK_SUCCESS SWITCH_BACK_FAILED"
            + " SWITCH_BACK_ERRORS SWITCH_BACK_INPROGESS UNKNOWN").split(" ")) {
            item.setActionStatus(status);
            assertEquals(lm.getString("PP_" + status), item.getDisplayActionStatus());
        }
    }
}
