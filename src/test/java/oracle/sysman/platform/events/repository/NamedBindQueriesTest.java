package oracle.sysman.platform.events.repository;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.events.repository.impl.EventDataAccessImpl;
import oracle.sysman.platform.events.repository.impl.IncidentsDataAccessImpl;
import org.junit.After;
import org.junit.Test;

/**
 * The events repository's named-bind queries over a connection that records the SQL it prepares
 * and the value bound at each parameter position, and answers with the given rows.
 */
public class NamedBindQueriesTest {
    private final List<String> prepared = new ArrayList<>();
    private final Map<Integer, Object> binds = new TreeMap<>();
    private List<Object[]> rows = Collections.emptyList();

    private Object fake(Class<?> type) {
        final int[] row = {0};
        return Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "prepareStatement":
                    prepared.add((String) a[0]);
                    return fake(PreparedStatement.class);
                case "setString":
                case "setInt":
                    binds.put((Integer) a[0], a[1]);
                    return null;
                case "executeQuery":
                    return fake(ResultSet.class);
                case "next":
                    return row[0]++ < rows.size();
                case "getString":
                    return rows.get(row[0] - 1)[(Integer) a[0] - 1];
                case "getInt":
                    return ((Number) rows.get(row[0] - 1)[(Integer) a[0] - 1]).intValue();
                default:
                    return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
            }
        });
    }

    @After
    public void tearDown() {
        ExecutionContext.removeInjectedConnectionState();
    }

    @Test
    public void savedViewAttributesAreReadByTheViewIdBoundByName() {
        rows = Collections.singletonList(new Object[] {"sys_ticket_type", 2, "EQ", 7, "ticket1"});
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class));
        SearchFilter filter = new SearchFilter();

        SearchFilterFactory.setFilterViewAttrs(7, filter, null);

        assertEquals(Arrays.asList("SELECT ATTR_NAME,        ISSUE_TYPE,        OPERATOR_CODE,        VIEW_ID,        ATTR_VALUE "
            + "FROM  EM_EV_CONSOLE_CUST_VIEW_ATTRS WHERE VIEW_ID = ?"), prepared);
        assertEquals(Collections.singletonMap(1, 7), binds);
        assertEquals("ticket1", filter.getTicketType());
    }

    @Test
    public void incidentQueriesBindTheirNamedMarkersAndThePageAfterThem() throws Exception {
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class));
        rows = Collections.singletonList(new Object[] {"0A1B"});

        assertEquals("0A1B", new IncidentsDataAccessImpl().getIncidentGuid(5));
        assertEquals(" SELECT ISSUE_ID FROM EM_ISSUES_INTERNAL WHERE ISSUE_NUM=:INCIDENT_NUM AND ISSUE_TYPE=1", prepared.get(0));
        assertEquals(Collections.singletonMap(1, 5), binds);

        prepared.clear();
        binds.clear();
        rows = Collections.emptyList();
        assertTrue(new EventDataAccessImpl().getEventsForIncident("0A1B", new ArrayList<SortParameter>(), 20, 10).isEmpty());
        assertTrue(prepared.get(0), prepared.get(0).contains("WHERE ei.INCIDENT_ID = hextoraw(:id) AND "));
        assertTrue(prepared.get(0), prepared.get(0).endsWith(" OFFSET ? ROWS FETCH NEXT ? ROWS ONLY"));
        Map<Integer, Object> expected = new TreeMap<>();
        expected.put(1, "0A1B");
        expected.put(2, 20);
        expected.put(3, 10);
        assertEquals(expected, binds);
    }

    @Test
    public void savedSourceObjectNameLeavesIncidentSqlBalanced() {
        rows = Arrays.asList(new Object[] {"sys_source_obj_name", 1, "EQ", 7, "db1"}, new Object[] {"sys_source_obj_name", 2, "EQ", 7, "db1"});
        ExecutionContext.injectExternalConnection((Connection) fake(Connection.class));
        SearchFilter filter = new SearchFilter();
        filter.setIssueType(SearchFilter.SHOW_INCIDENTS);
        SearchFilterFactory.setFilterViewAttrs(7, filter, null);

        String sql = new SearchSQLGenerator(filter).getIssueViewSQL(new HashMap<String, Object>());
        assertEquals(sql, sql.length() - sql.replace("(", "").length(), sql.length() - sql.replace(")", "").length());
        assertTrue(sql, sql.endsWith(" AND (src.source_obj_name like :bSourceObjName))"));
    }
}
