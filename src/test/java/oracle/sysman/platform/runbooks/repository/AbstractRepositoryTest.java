package oracle.sysman.platform.runbooks.repository;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;

import org.junit.After;
import org.junit.Test;

import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.FilterOperation;
import oracle.sysman.platform.runbooks.model.RunbookSessionFilterField;
import oracle.sysman.platform.runbooks.model.RunbookVariable;
import oracle.sysman.platform.runbooks.repository.internal.VariablesColumn;

/**
 * Runs the runbook repositories against a connection that only records the SQL it is given and
 * keeps CLOB text in memory.
 */
public class AbstractRepositoryTest {

    private final List<String> preparedSql = new ArrayList<>();

    private Object fake(Class<?> type) {
        final String[] clobText = new String[1];
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    preparedSql.add((String) a[0]);
                    return fake(PreparedStatement.class);
                case "prepareCall":
                    return fake(CallableStatement.class);
                case "executeQuery":
                    return fake(ResultSet.class);
                case "createClob":
                    return fake(Clob.class);
                case "setString":
                    clobText[0] = (String) a[1];
                    return clobText[0].length();
                case "getCharacterStream":
                    return new StringReader(clobText[0]);
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        AbstractRepository.removeInjectedConnectionState();
        LocalExecutionContext.setEMUser(null);
    }

    @Test
    public void sessionSummaryQueryTakesFiltersSortAndPageAsBindVariables() throws Exception {
        final Map<String, Object> bound = new HashMap<>();
        RunbookSessionRepository repository = new RunbookSessionRepository() {
            @Override
            public String getPaginationQueryAndUpdateBindingVariables(HashMap<String, Object> bindingVariables, int offset, int limit) {
                String query = super.getPaginationQueryAndUpdateBindingVariables(bindingVariables, offset, limit);
                bound.putAll(bindingVariables);
                return query;
            }
        };
        List<Filter<?>> filters = new ArrayList<>(Arrays.<Filter<?>>asList(
            new Filter<>(RunbookSessionFilterField.FREE_TEXT, FilterOperation.LIKE, "disk"),
            new Filter<>(RunbookSessionFilterField.CONTEXT_TYPE, FilterOperation.EQUALS, "INCIDENT"),
            new Filter<>(RunbookSessionFilterField.CONTEXT_ID, FilterOperation.EQUALS, "42"),
            new Filter<>(RunbookSessionFilterField.TIME_UPDATED_START, FilterOperation.GREATER_THAN_OR_EQUAL, new Date(0))));
        List<SortParameter> sort = Arrays.asList(new SortParameter("DISPLAY_NAME", "DESC"),
            new SortParameter("timeUpdated", "ASC"), new SortParameter("1; DROP TABLE X", "ASC"));
        LocalExecutionContext.setEMUser("jdoe");
        AbstractRepository.injectExternalConnection((Connection) fake(Connection.class));

        assertTrue(repository.getSummaryList(filters, sort, 20, 11).isEmpty());

        String sql = preparedSql.get(preparedSql.size() - 1);
        assertTrue(sql, sql.startsWith("SELECT SESSION_GUID, "));
        assertTrue(sql, sql.endsWith("IS_AUTHOR_SESSION = 0  AND "
            + "(UPPER(DISPLAY_NAME) LIKE :freeText OR UPPER(DESCRIPTION) LIKE :freeText) AND (CONTEXT_TYPE = :contextType)"
            + " AND (CONTEXT_ID = :contextId) AND (LAST_UPDATED_TIME >= :timeUpdatedStart)"
            + " ORDER BY DISPLAY_NAME DESC, LAST_UPDATED_TIME ASC"
            + " OFFSET :offset ROWS FETCH NEXT :limit ROWS ONLY"));
        Map<String, Object> expected = new HashMap<>();
        expected.put("owner", "JDOE");
        expected.put("freeText", "%DISK%");
        expected.put("contextType", "INCIDENT");
        expected.put("contextId", "42");
        expected.put("timeUpdatedStart", new Timestamp(-java.util.TimeZone.getDefault().getOffset(0)));
        expected.put("offset", 20);
        expected.put("limit", 11);
        assertEquals(expected, bound);
    }

    /** A database whose EM_RUNBOOKS holds the rows {id, context type}; it answers those whose type is bound to "CONTEXT_TYPE = ". */
    private Object runbooksTable(Class<?> type, String sql, Map<Object, Object> bound, List<String[]> rows) {
        final int[] row = {-1};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            if (m.getName().equals("prepareStatement")) {
                return runbooksTable(PreparedStatement.class, (String) a[0], new HashMap<>(), rows);
            } else if (m.getName().equals("prepareCall")) {
                return runbooksTable(CallableStatement.class, (String) a[0], new HashMap<>(), rows);
            } else if (m.getName().startsWith("set") && a != null && a.length == 2) {
                bound.put(a[0], a[1]);
            } else if (m.getName().equals("executeQuery")) {
                java.util.regex.Matcher marker = java.util.regex.Pattern.compile(":\\w+|\\?").matcher(sql);
                Object wanted = null;
                for (int n = 1; marker.find(); n++) {
                    if (sql.substring(0, marker.start()).endsWith("CONTEXT_TYPE = ")) {
                        wanted = bound.get(n);
                    }
                }
                List<String[]> answer = new ArrayList<>();
                for (String[] r : rows) {
                    if (wanted == null || wanted.equals(r[1])) {
                        answer.add(r);
                    }
                }
                return runbooksTable(ResultSet.class, sql, bound, answer);
            } else if (m.getName().equals("next")) {
                return ++row[0] < rows.size();
            } else if (m.getName().equals("getString") && ((Integer) a[0] == 1 || (Integer) a[0] == 6)) {
                return rows.get(row[0])[(Integer) a[0] == 1 ? 0 : 1];
            }
            Class<?> r = m.getReturnType();
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0 : r == float.class ? (Object) 1f : null;
        });
    }

    @Test
    public void runbooksOfOneContextTypeAreOnlyThoseOfThatType() throws Exception {
        AbstractRepository.injectExternalConnection((Connection) runbooksTable(Connection.class, null, null,
            Arrays.asList(new String[] {"A1", "INCIDENT"}, new String[] {"B2", "METRIC"})));

        List<oracle.sysman.platform.runbooks.model.Runbook> runbooks = new RunbookRepository().getRunbooks("INCIDENT", null, null, 0, -1);

        assertEquals(1, runbooks.size());
        assertEquals("A1", runbooks.get(0).getId());
        assertEquals("INCIDENT", runbooks.get(0).getContextType());
    }

    @Test
    public void clobColumnJsonReadsBackAsWritten() throws Exception {
        RunbookVariable later = new RunbookVariable();
        later.setName("zone");
        later.setDefaultValue("eu");
        RunbookVariable earlier = new RunbookVariable();
        earlier.setName("host");
        LinkedHashMap<String, RunbookVariable> variables = new LinkedHashMap<>();
        variables.put("zone", later);
        variables.put("host", earlier);
        VariablesColumn column = new VariablesColumn(null, null, variables);
        column.setOriginalContextId("ctx-1");
        RunbookRepository repository = new RunbookRepository();

        Clob clob = repository.createClob((Connection) fake(Connection.class), repository.serialize(column));
        VariablesColumn read = repository.load(clob, new TypeReference<VariablesColumn>() {});

        assertEquals("ctx-1", read.getOriginalContextId());
        assertEquals(Arrays.asList("zone", "host"), new ArrayList<>(read.getRunbookVariables().keySet()));
        assertEquals("eu", read.getRunbookVariables().get("zone").getDefaultValue());
    }
}
