package oracle.sysman.sdkImpl.core.lm.model.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.eml.ecm.lm.task.TaskWorkItemStatus;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A task's summary of its work items, as the task list shows it, and a copy of a task in a plan. */
public class TaskTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    @After
    public void noConnection() { EMExecutionContext.setConnection(null); }

    /** A work item of the task, started and ended on the days given (-1, null: not started, not ended). */
    private static void item(Task task, long id, int startDay, Integer endDay) {
        WorkItem wi = new WorkItem(id, task, task.getProject());
        wi.setStatus(endDay == null ? TaskWorkItemStatus.NEW : TaskWorkItemStatus.COMPLETED);
        wi.setScheduledStartDate(new Date(0));
        wi.setScheduledEndDate(new Date(0));
        wi.setActualStartDate(startDay < 0 ? null : new Date(startDay * 86400000L));
        wi.setActualEndDate(endDay == null ? null : new Date(endDay * 86400000L));
    }

    /** Two items, the later started one ending last: the task ends when that one ended. */
    @Test
    public void aTaskEndsWhenItsLastItemEnded() {
        Task task = new Task(1L, new Project(7L));
        item(task, 11L, 1, 2);
        item(task, 12L, 3, 10);
        task.updateWiSummaryData();
        assertEquals(new Date(86400000L), task.getWiMinActualStart());
        assertEquals(new Date(10 * 86400000L), task.getWiMaxActualEnd());
    }

    /** One item done, one not started yet: the task has no actual start or end. */
    @Test
    public void aTaskWithAnItemNotStartedHasNoActualDates() {
        Project plan = new Project(7L);
        plan.setScheduledEndDate(new Date(0));
        Task task = new Task(1L, plan);
        item(task, 11L, 1, 2);
        item(task, 12L, -1, null);
        task.updateWiSummaryData();
        assertNull(task.getWiMinActualStart());
        assertNull(task.getWiMaxActualEnd());
    }

    /** A task without subtasks is copied, and the copy gets a subtask: the original keeps none. */
    @Test
    public void aSubtaskAddedToACopyStaysOutOfTheOriginal() {
        // The repository holds no rule parameters or attachments for the task.
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OracleConnection.class },
            (c, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OraclePreparedStatement.class },
                (s, sm, sa) -> !"executeQuery".equals(sm.getName()) ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OracleResultSet.class }, (r, rm, ra) -> false))));
        Project plan = new Project(7L);
        Task task = new Task(1L, plan);
        task.setName("Patch hosts");
        Task copy = task.copy(new HashSet<String>(), new HashMap<Long, Long>());
        copy.addChildTask(new Task(2L, plan));
        assertEquals(0, task.getChildTasks().size());
    }
}
