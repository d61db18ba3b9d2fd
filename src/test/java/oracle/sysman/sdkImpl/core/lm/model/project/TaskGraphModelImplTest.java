package oracle.sysman.sdkImpl.core.lm.model.project;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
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
        taskRowsConnection();
        graph(plan).initializeData();
        assertEquals("completeNode", ((TaskGraphNode) plan.getTaskDef(1L)).getNodeType());
        assertEquals("inProgressNode", ((TaskGraphNode) plan.getTaskDef(2L)).getNodeType());
    }

    /** A plan whose first task is a group ("Upgrade wave"): it gets its node, as the item task does. */
    @Test
    public void aGroupTaskGetsItsNode() {
        final Project plan = new Project(7L);
        plan.setStatus(ProjectStatus.ACTIVE);
        taskRowsConnection(String.valueOf(TaskType.GROUP.getId()));
        graph(plan).initializeData();
        assertEquals("completeNode", ((TaskGraphNode) plan.getTaskDef(1L)).getNodeType());
        assertEquals("inProgressNode", ((TaskGraphNode) plan.getTaskDef(2L)).getNodeType());
    }

    /** The first task depends on the second, whose row comes later: the dependency is kept. */
    @Test
    public void aTaskKeepsItsDependencyOnALaterTask() {
        final Project plan = new Project(7L);
        plan.setStatus(ProjectStatus.ACTIVE);
        taskRowsConnection(String.valueOf(TaskType.ITEM.getId()), 2L);
        graph(plan).initializeData();
        assertEquals(Long.valueOf(2L), plan.getTaskDef(1L).getDepId());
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
        taskRowsConnection();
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

    /** The repository: the plan's attachment query answers no rows, the task query the plan's two item tasks, one done, one with a work item left. */
    private static void taskRowsConnection() {
        taskRowsConnection(String.valueOf(TaskType.ITEM.getId()));
    }

    /** The same, the first task of the type given. */
    private static void taskRowsConnection(final String firstType) {
        taskRowsConnection(firstType, -1L);
    }

    /** The same, the first task depending on the task of the id given (-1: none). */
    private static void taskRowsConnection(final String firstType, final long firstDep) {
        final String item = String.valueOf(TaskType.ITEM.getId());
        final Object[][] rows = {
            { 1L, "task1", 1, 1, 1 },
            { 2L, "task2", 2, 1, 1 } };
        final int[] at = { -1 };
        final Object taskRs = proxy(OracleResultSet.class, (p, m, a) -> {
            if (m.getName().equals("next")) { return ++at[0] < rows.length; }
            String col = a != null && a.length > 0 ? String.valueOf(a[0]) : "";
            Object[] r = rows[at[0]];
            Object v = col.equals("TASK_ID") ? r[0] : col.equals("NAME") ? r[1] : col.equals("TYPE") ? (at[0] == 0 ? firstType : item)
                     : col.equals("ENTITY_TYPE") ? "host" : col.equals("PARENT_ID") ? -1L : col.equals("TASK_DEP_ID") ? (at[0] == 0 ? firstDep : -1L)
                     : col.equals("WI_COUNT") ? r[2] : col.equals("COMPLETED_COUNT") ? r[3] : col.equals("IN_PROGRESS_COUNT") ? r[4] : null;
            if (m.getReturnType() == long.class) { return v == null ? 0L : ((java.lang.Number) v).longValue(); }
            if (m.getReturnType() == int.class) { return v == null ? 0 : ((java.lang.Number) v).intValue(); }
            return m.getReturnType() == boolean.class ? Boolean.FALSE : v;
        });
        final Object emptyRs = proxy(OracleResultSet.class, (p, m, a) -> m.getName().equals("next") ? Boolean.FALSE : null);
        final EMConnection conn = new EMConnection() {
            public CallableStatement prepareCall(String sql) {
                return (CallableStatement) Proxy.newProxyInstance(TaskGraphModelImplTest.class.getClassLoader(),
                    new Class<?>[] { OraclePreparedStatement.class, CallableStatement.class },
                    (p, m, a) -> m.getName().equals("executeQuery") ? taskRs : null);
            }
            public PreparedStatement prepareStatement(String sql) {
                return (PreparedStatement) proxy(OraclePreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? emptyRs : null);
            }
        };
        EMExecutionContext ctx = new EMExecutionContext() { public Connection getConnection() { return conn; } };
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
    }

    private static TaskGraphModelImpl graph(final Project plan) {
        return new TaskGraphModelImpl() {
            @Override public HashMap<String, Object> getCustomParameters() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put(CreatePlanGraphModelImpl.S_PROJECT_PARAM, plan);
                return params;
            }
        };
    }
}
