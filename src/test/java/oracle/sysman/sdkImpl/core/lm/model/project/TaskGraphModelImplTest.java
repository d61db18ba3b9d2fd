package oracle.sysman.sdkImpl.core.lm.model.project;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.eml.ecm.lm.project.ProjectPriority;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.eml.ecm.lm.task.TaskType;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectResRefVORowImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.ProjectVORowImpl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/** The task graph of an active plan shows a node per task, typed by the task's progress. */
public class TaskGraphModelImplTest {

    @Before
    public void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void eachTaskOfThePlanGetsItsNode() {
        final Project plan = new Project(7L);
        plan.setStatus(ProjectStatus.ACTIVE);
        graph(plan).initializeData();
        assertEquals("completeNode", ((TaskGraphNode) plan.getTaskDef(1L)).getNodeType());
        assertEquals("inProgressNode", ((TaskGraphNode) plan.getTaskDef(2L)).getNodeType());
    }

    /** An attachment row of a plan. */
    static class AttachmentRow extends ProjectResRefVORowImpl implements Row {
        private final int n;
        AttachmentRow(int n) { this.n = n; }
        public String getName() { return "doc" + n; }
        public String getUrl() { return "http://docs.example/" + n; }
    }

    /** A plan read from its repository row, with two attachments, whose activation failed: every task is shown critical. */
    @Test
    public void aPlanLoadedFromItsRowGetsItsNodes() {
        final Object rs = proxy(OracleResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final Object ps = proxy(OraclePreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        final Connection conn = (Connection) proxy(OracleConnection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? ps : null);
        EMExecutionContext ctx = new EMExecutionContext() { public Connection getConnection() { return conn; } };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        Project plan = new Project(new ProjectVORowImpl() {
            public Number getId() { return new Number(7); }
            public String getStatus() { return String.valueOf(ProjectStatus.FAILED_ACTIVATION.getId()); }
            public String getPriority() { return String.valueOf(ProjectPriority.HIGH.getId()); }
            public String getTaskAssignmentType() { return "O"; }
            public Timestamp getCreatedDate() { return new Timestamp() { public Date dateValue() { return new Date(0); } }; }
            public RowIterator getProjectResRef() {
                return new RowIterator() {
                    private int n = 0;
                    public boolean hasNext() { return n < 2; }
                    public Row next() { return new AttachmentRow(++n); }
                };
            }
            public RowIterator getTask() { return new RowIterator(); }
        });
        assertEquals("doc2", plan.getAttachments().get(1).getName());
        assertEquals("http://docs.example/2", plan.getAttachments().get(1).getUrl());
        graph(plan).initializeData();
        assertEquals("criticalNode", ((TaskGraphNode) plan.getTaskDef(1L)).getNodeType());
        assertEquals("criticalNode", ((TaskGraphNode) plan.getTaskDef(2L)).getNodeType());
    }

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(TaskGraphModelImplTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private static TaskGraphModelImpl graph(final Project plan) {
        return new TaskGraphModelImpl() {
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
    }
}
