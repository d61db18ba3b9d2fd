package oracle.sysman.platform.common.jdbc;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sql.ARRAY;
import oracle.sysman.platform.common.app.ExecutionContext;
import org.junit.After;
import org.junit.Test;

/**
 * Named binds over a JDBC connection that records the SQL it prepares and, per parameter
 * position, the setter called and its value.
 */
public class NamedParameterStatementTest {
    private final List<String> prepared = new ArrayList<>();
    private final Map<Integer, String> binds = new TreeMap<>();
    private final List<String> calls = new ArrayList<>();
    /** Rows the result set returns, one String column each. */
    private List<String> rows = new ArrayList<>();

    private Object fake(Class<?> type) {
        final int[] row = {0};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            String name = m.getName();
            if (name.startsWith("set") && a != null && a.length >= 2 && a[0] instanceof Integer
                    && !name.equals("setFetchSize") && !name.equals("setMaxRows") && !name.equals("setQueryTimeout")) {
                binds.put((Integer) a[0], name + " " + (a[1] instanceof ARRAY ? "ARRAY" : a[1]));
                return null;
            }
            calls.add(name);
            switch (name) {
                case "prepareStatement":
                    prepared.add((String) a[0]);
                    return fake(PreparedStatement.class);
                case "executeQuery":
                    return fake(ResultSet.class);
                case "next":
                    return row[0]++ < rows.size();
                case "getString":
                    return rows.get(row[0] - 1);
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    private Connection connection() {
        return (Connection) fake(Connection.class);
    }

    private static Map<Integer, String> expected(Object... indexAndBind) {
        Map<Integer, String> m = new TreeMap<>();
        for (int i = 0; i < indexAndBind.length; i += 2) {
            m.put((Integer) indexAndBind[i], (String) indexAndBind[i + 1]);
        }
        return m;
    }

    @After
    public void tearDown() {
        ExecutionContext.removeInjectedConnectionState();
    }

    @Test
    public void preparesTheSqlWithQuestionMarksAndBindsANameAtAllItsPositions() throws Exception {
        // the form of 097 SearchFilterFactory: the statement prepares the SQL itself
        NamedParameterStatement statement = new NamedParameterStatement(connection(),
            "SELECT A FROM T WHERE VIEW_ID = :id AND PARENT_ID = :id AND TO_CHAR(D, 'HH24:MI') = 'it''s :x'");
        statement.setInt("id", 7);
        assertNotNull(statement.executeQuery());

        assertEquals(Arrays.asList("SELECT A FROM T WHERE VIEW_ID = ? AND PARENT_ID = ? AND TO_CHAR(D, 'HH24:MI') = 'it''s :x'"),
            prepared);
        assertEquals(expected(1, "setInt 7", 2, "setInt 7"), binds);
    }

    @Test
    public void preparedStatementIsBoundFromTheMapThenFromThePositionalValues() throws Exception {
        // the form of 097/100-102 repositories: JdbcTemplate prepared the SQL as written
        String sql = "SELECT ID FROM RUNBOOKS WHERE OWNER = :owner AND (UPPER(DISPLAY_NAME) LIKE :freeText"
            + " OR UPPER(DESCRIPTION) LIKE :freeText) AND CREATED >= :since ORDER BY ID OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
        HashMap<String, Object> named = new HashMap<>();
        named.put("owner", "JDOE");
        named.put("freeText", "%DISK%");
        named.put("since", new java.util.Date(5000));
        named.put("notInTheSql", "ignored");
        ArrayList<Integer> paging = new ArrayList<>(Arrays.asList(20, 10));
        PreparedStatement ps = (PreparedStatement) fake(PreparedStatement.class);

        NamedParameterStatement statement = new NamedParameterStatement(ps, sql, named, paging);

        assertSame(ps, statement.getStatement());
        assertEquals(expected(1, "setString JDOE", 2, "setString %DISK%", 3, "setString %DISK%",
            4, "setTimestamp " + new Timestamp(5000), 5, "setInt 20", 6, "setInt 10"), binds);
        assertTrue(prepared.isEmpty());
    }

    @Test
    public void markerWithoutValueIsABindingError() throws Exception {
        PreparedStatement ps = (PreparedStatement) fake(PreparedStatement.class);
        try {
            new NamedParameterStatement(ps, "SELECT 1 FROM T WHERE A = :a AND B = :b", new HashMap<>(
                java.util.Collections.singletonMap("a", 1)), null);
            fail();
        } catch (BindingParameterException e) {
            assertEquals("No value for :b (parameter 2) of: SELECT 1 FROM T WHERE A = :a AND B = :b", e.getMessage());
        }
        try {
            new NamedParameterStatement(ps, "SELECT 1 FROM T OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", null,
                new ArrayList<>(Arrays.asList(0)));
            fail();
        } catch (BindingParameterException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("No value for ? (parameter 2)"));
        }
    }

    @Test
    public void collectionsAreBoundAsTheCollectionTypeTheSqlCastsThemTo() throws Exception {
        // 097 SearchFilter: IN (SELECT * FROM TABLE(CAST(:bSeverity AS SMP_EMD_INTEGER_ARRAY)))
        HashMap<String, Object> named = new HashMap<>();
        named.put("bSeverity", Arrays.asList(16, 8));
        named.put("bOwner", Arrays.asList("JDOE"));
        PreparedStatement ps = (PreparedStatement) fake(PreparedStatement.class);
        new NamedParameterStatement(ps, "SELECT 1 FROM T WHERE S IN (SELECT * FROM TABLE(CAST(:bSeverity AS SMP_EMD_INTEGER_ARRAY)))"
            + " AND O IN (SELECT * FROM TABLE(CAST( :bOwner  as  SYSMAN.SMP_EMD_STRING_ARRAY )))", named, null);
        assertEquals(expected(1, "setArray ARRAY", 2, "setArray ARRAY"), binds);

        try {
            new NamedParameterStatement(ps, "SELECT 1 FROM T WHERE S IN (:bSeverity)", named, null);
            fail();
        } catch (BindingParameterException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Parameter 1 has a collection value"));
        }
    }

    @Test
    public void jdbcTemplateRunsTheBoundQueryAndChecksTheResultSize() throws Exception {
        ExecutionContext.injectExternalConnection(connection());
        rows = Arrays.asList("A1");
        final String sql = "SELECT ISSUE_ID FROM EM_ISSUES_INTERNAL WHERE ISSUE_NUM=:INCIDENT_NUM AND ISSUE_TYPE=1";
        final HashMap<String, Object> named = new HashMap<>();
        named.put("INCIDENT_NUM", 5);
        JdbcTemplate template = new JdbcTemplate("m", "a", "c");
        RowMapper<String> first = (rs, n) -> rs.getString(1);

        assertEquals("A1", template.queryForObject(sql, ps -> new NamedParameterStatement(ps, sql, named, null), first));
        assertEquals(Arrays.asList(sql), prepared);
        assertEquals(expected(1, "setInt 5"), binds);

        rows = Arrays.asList("A1", "A2");
        try {
            template.queryForObject(sql, ps -> new NamedParameterStatement(ps, sql, named, null), first);
            fail();
        } catch (IncorrectResultSizeException e) {
            assertEquals("Incorrect result size: expected 1, actual 2", e.getMessage());
        }

        // a missing value is not retried: the template passes the binding error on at once
        prepared.clear();
        try {
            template.query(sql, ps -> new NamedParameterStatement(ps, sql, new HashMap<String, Object>(), null), first);
            fail();
        } catch (BindingParameterException e) {
            assertEquals(1, prepared.size());
        }
    }
}
