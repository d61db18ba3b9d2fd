package oracle.sysman.pa.siebel.ui.enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.pa.siebel.model.util.enterprise.diag.DiagCreateRepUiBean;
import oracle.sysman.pa.siebel.uimodel.enterprise.EntDiagTabUiModel;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagCreateRepPageHandler;
import oracle.sysman.siebel.enthome.diagnostics.ctrl.DiagReportsPageHandler;
import oracle.sysman.siebel.enthome.diagnostics.util.ReportUtil;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.junit.After;
import org.junit.Test;

/** The diagnostics tab of the enterprise home page. */
public class EntDiagTabUiTest {

    /** 191's BasicReportJob's immediate report and 191's ReportUtil's name count. */
    private static final String CREATE = "BEGIN SIEBEL.CREATE_DIAGNOSTICS_REPORT(?,?,?,?,?,?,?,?); END;";
    private static final String COUNT = "SELECT COUNT(*) report_count  FROM siebel_reports  WHERE target_guid =  (SELECT target_guid "
        + " FROM mgmt_targets  WHERE target_name = ?  AND target_type = 'siebel_enterprise')  AND report_name = ? ";

    /** The binds each statement was run with, by its text. */
    private final Map<String, List<Object>> runs = new HashMap<>();
    private final Map<String, Object[][]> answers = new HashMap<>();
    private final EntDiagTabUiModel model = new EntDiagTabUiModel();

    @After
    public void clear() throws Exception {
        AdfUtil.pageFlowScope().clear();
        EMExecutionContext.setConnection(null);
        jobs().keySet().removeIf(name -> String.valueOf(name).startsWith("sblrep_"));
    }

    /** The jobs handed to the job engine, by name (the platform keeps them; no member lists them). */
    @SuppressWarnings("unchecked")
    private static Map<String, Job> jobs() throws Exception {
        Field jobs = JobManager.class.getDeclaredField("JOBS");
        jobs.setAccessible(true);
        return (Map<String, Job>) jobs.get(null);
    }

    private static <T> T proxy(Class<T> type, BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r != null || !m.getReturnType().isPrimitive() ? r : m.getReturnType() == boolean.class ? (Object) false : 0;
        }));
    }

    /** Each statement answers the rows given for its text (label, value, ...; a call's out parameters by index). */
    private Object statement(String sql) {
        final Object[][] answer = answers.get(sql);
        assertTrue(sql, answer != null);
        final List<Object> bound = runs.computeIfAbsent(sql, s -> new ArrayList<>());
        final int[] row = {-1};
        final ResultSet result = proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (++row[0] < answer.length)
            : m.startsWith("get") ? column(answer[row[0]], a[0]) : null);
        return proxy(OracleCallableStatement.class, (m, a) -> m.startsWith("set") ? bound.add(a[1])
            : m.equals("getResultSet") || m.equals("executeQuery") ? result : m.startsWith("get") ? column(answer[0], a[0]) : null);
    }

    private static Object column(Object[] row, Object label) {
        for (int i = 0; i < row.length; i += 2) {
            if (String.valueOf(label).equalsIgnoreCase((String) row[i])) {
                return row[i + 1];
            }
        }
        throw new AssertionError("no column " + label);
    }

    /** The enterprise ent1, its server srv1 with one component, its reports and the page on it. */
    private EntDiagTabUi page(int reportsNamed) {
        answers.put(DiagReportsPageHandler.GET_REPORTS, new Object[][] {
            {"report_guid", "A1", "report_name", "srv_day", "report_type", 0, "status", "0", "create_time", "2026-01-05 10:00:00", "report_owner", "SYSMAN"},
            {"report_guid", "B2", "report_name", "usr_day", "report_type", 1, "status", null, "create_time", "2026-01-04 10:00:00", "report_owner", null}});
        answers.put(DiagReportsPageHandler.GET_REPORT_PARAMETERS, new Object[][] {{"parameter_name", "server_arg", "parameter_value", "srv1"}});
        answers.put(DiagCreateRepPageHandler.GET_SERVER_INFO, new Object[][] {{"target_name", "srv1", "version", "8.1.1.11 [23030]",
            "emd_url", "https://host1:3872/emd/main", "host_name", "host1", "timezone", "Europe/Berlin", "internal_name", "srv1_int"}});
        answers.put(DiagCreateRepPageHandler.GET_COMPONENT_INFO, new Object[][] {{"target_name", "SCCObjMgr_enu", "internal_name", "SCCObjMgr_enu"}});
        answers.put(ReportUtil.GET_SERVER_INFO, new Object[][] {{"target_name", "srv1", "sarm_logdir", "/sarm/srv1"}});
        answers.put(ReportUtil.GET_COMPONENT_INFO, new Object[0][]);
        answers.put(COUNT, new Object[][] {{"report_count", String.valueOf(reportsNamed)}});
        answers.put(DiagCreateRepPageHandler.GET_REPORT_EXISTS, new Object[][] {{"1", reportsNamed}});
        answers.put(CREATE, new Object[][] {{"6", "C3", "7", 0, "8", null}});
        EMExecutionContext.setConnection(proxy(OracleConnection.class,
            (m, a) -> m.equals("prepareStatement") || m.equals("prepareCall") ? statement((String) a[0]) : null));
        model.setTarget("ent1");
        model.initializeData();
        EntDiagTabUi page = new EntDiagTabUi();
        page.setUiModel(model);
        return page;
    }

    /** The job submitted for the report C3, with its parameters. */
    private static Job job() throws Exception {
        for (Job job : jobs().values()) {
            if (String.valueOf(job.getJobName()).startsWith("sblrep_C3_")) {
                return job;
            }
        }
        throw new AssertionError("no job submitted");
    }

    private static String parameter(Job job, String name) {
        return ((Parameter) job.getVariable(name)).getScalarValue();
    }

    /** Deleting several selected reports asks to confirm with their count. */
    @Test
    public void deleteConfirmationCountsTheSelectedReports() {
        AdfUtil.pageFlowScope().put("pa_siebel_entDiagTabUiModelBean", new EntDiagTabUiModel());
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        for (String name : new String[] {"report1", "report2", "report3"}) {
            Map<String, String> row = new HashMap<String, String>();
            row.put("NAME_COL_KEY", name);
            rows.add(row);
        }
        RichTable table = new RichTable();
        table.setValue(rows);
        RowKeySet selected = new RowKeySetImpl();
        selected.add(0);
        selected.add(2);
        table.setSelectedRowKeys(selected);
        EntDiagTabUi page = new EntDiagTabUi();
        page.setReportTable(table);

        assertEquals("Delete report confirm 2 Reports", page.getPrintSelectedReportNames());
    }

    /** The tab lists the enterprise's reports as the repository holds them, with their parameters. */
    @Test
    public void tabListsTheEnterprisesReports() {
        page(0);

        assertEquals(Arrays.asList("ent1", "siebel_enterprise"), runs.get(DiagReportsPageHandler.GET_REPORTS));
        assertEquals(Arrays.asList("A1", "B2"), runs.get(DiagReportsPageHandler.GET_REPORT_PARAMETERS));
        List<HashMap<String, String>> table = model.getReportTableData();
        assertEquals(2, table.size());
        assertEquals("srv_day Server perf report Available SYSMAN", table.get(0).get("NAME_COL_KEY") + " "
            + table.get(0).get("TYPE_COL_KEY") + " " + table.get(0).get("STATUS_COL_KEY") + " " + table.get(0).get("REPORT_OWNER_COL_KEY"));
        assertEquals("usr_day In progress N/A", table.get(1).get("NAME_COL_KEY") + " " + table.get(1).get("STATUS_COL_KEY") + " "
            + table.get(1).get("REPORT_OWNER_COL_KEY"));
        assertEquals(Arrays.asList("srv1"), model.getServerList());
    }

    /** A server performance report made in the create dialog is inserted and its job submitted on the server. */
    @Test
    public void createDialogSchedulesAServerReport() throws Exception {
        EntDiagTabUi page = page(0);
        page.initializePoup(null);
        DiagCreateRepUiBean bean = model.getInfoBean();
        bean.setStartTime(new SimpleDateFormat(DiagCreateRepUiBean.DATE_PATTERN_DISPLAY).format(new Date(0)));
        String name = bean.getReportName();
        page.onDialogAction(new DialogEvent(new RichTable(), DialogEvent.Outcome.ok));

        assertTrue(page.isInfo());
        assertEquals(Arrays.asList("ent1", name), runs.get(COUNT));
        assertEquals(Arrays.asList(name, "ent1", "siebel_enterprise"), runs.get(DiagCreateRepPageHandler.GET_REPORT_EXISTS));
        assertEquals(Arrays.asList(name, "ent1", 0), runs.get(CREATE).subList(0, 3));
        Job job = job();
        assertEquals("SiebelDiagReportLevel1 Siebel Diag Level 1 Report(C3) for srv1", job.getJobType() + " " + job.getDescription());
        assertEquals("C3", parameter(job, "report_guid"));
        assertEquals("1970-01-01 00:00:00", parameter(job, "startTime"));
        assertEquals("/s srv1", parameter(job, "server_arg"));
        assertEquals("/version 8.1.1.11", parameter(job, "version_arg"));
        assertEquals("/cl /sarm/srv1", parameter(job, "component_logdir"));
    }

    /** A user performance report is inserted as type 1 and its job submitted on the enterprise's server. */
    @Test
    public void confirmSchedulesAUserReport() throws Exception {
        page(0);
        model.initializeCreateBean();
        model.getInfoBean().setSelectedReportType("1");
        model.getInfoBean().setUserName("sadmin");
        model.handleConfirm();

        assertEquals("Report scheduled success", model.getInfoMsg());
        assertEquals(1, runs.get(CREATE).get(2));
        Job job = job();
        assertTrue(job.getDescription(), job.getDescription().endsWith(" for srv1"));
        assertEquals("/user sadmin", parameter(job, "user_arg"));
        assertEquals("user", parameter(job, "cmd"));
    }

    /** A start after the end and a name the enterprise already holds are refused before anything is created. */
    @Test
    public void createDialogRefusesABadRangeAndATakenName() throws Exception {
        EntDiagTabUi page = page(1);
        page.initializePoup(null);
        DiagCreateRepUiBean bean = model.getInfoBean();
        bean.setStartTime(bean.getEndTime());
        bean.setEndTime(new SimpleDateFormat(DiagCreateRepUiBean.DATE_PATTERN_DISPLAY).format(new Date(0)));
        page.createReport();

        assertTrue(page.isError());
        assertTrue(page.getErrorMessage(), page.getErrorMessage().contains("<li>Start Date is greater than End Date"));
        assertTrue(page.getErrorMessage(), page.getErrorMessage().contains("<li>Report name - " + bean.getReportName() + " is already exist"));
        assertFalse(runs.containsKey(CREATE));
    }

    /** A name search with a parenthesis matches it as text: no report is named so, none is listed. */
    @Test
    public void nameSearchTakesAParenthesisAsText() {
        EntDiagTabUi page = page(0);
        model.setReportNameInput("srv_day (");
        page.searchReports(null);

        assertEquals(0, model.getReportTableData().size());
    }
}
