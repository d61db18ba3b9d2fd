package oracle.sysman.sdkImpl.core.lm.model.project;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.lm.task.TaskType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The task graph of an active plan shows a node per task, typed by the task's progress. */
public class TaskGraphModelImplTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void eachTaskOfThePlanGetsItsNode() {
        final Project plan = new Project(7L);
        plan.setStatus(ProjectStatus.ACTIVE);
        TaskGraphModelImpl graph = new TaskGraphModelImpl() {
            @Override public HashMap<String, Object> getCustomParameters() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put(CreatePlanGraphModelImpl.S_PROJECT_PARAM, plan);
                return params;
            }
            /** The plan's two item tasks as the repository rows give them: one done, one with a work item left. */
            @Override protected void getData() {
                plan.removeAllTaskDefs();
                for (long id = 1; id <= 2; id++) {
                    TaskGraphNode task = new TaskGraphNode(id, plan);
                    task.setName("task" + id);
                    task.setType(String.valueOf(TaskType.ITEM.getId()));
                    task.setEntityType("host");
                    task.setWiTotal(id == 1 ? 1 : 2);
                    task.setWiComplete(1);
                    task.setWiCanceled(0);
                    task.setWiOverdue(0);
                    task.setWiUnassigned(0);
                    task.setWiExceedsProject(0);
                    task.setWiDueSoon(0);
                    task.setWiInProgress(1);
                    plan.popAddTaskDefinition(task);
                }
            }
        };
        graph.initializeData();
        assertEquals("completeNode", ((TaskGraphNode) plan.getTaskDef(1L)).getNodeType());
        assertEquals("inProgressNode", ((TaskGraphNode) plan.getTaskDef(2L)).getNodeType());
    }
}
