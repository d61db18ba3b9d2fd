package oracle.sysman.platform.events.repository;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.platform.events.model.IssueType;
import oracle.sysman.platform.events.service.IssuesQueryCriteria;
import org.junit.Test;

/** Incident search: REST criteria become a filter, then SQL with named binds. */
public class SearchFilterFactoryTest {
    private static IssuesQueryCriteria incidents() {
        IssuesQueryCriteria crit = new IssuesQueryCriteria();
        crit.setType(IssueType.INCIDENT);
        return crit;
    }

    private static String sql(IssuesQueryCriteria crit, HashMap<String, Object> binds) {
        return new SearchSQLGenerator(SearchFilterFactory.generateSearchFilterFromParams(crit)).getIssueViewSQL(binds);
    }

    @Test
    public void searchCriteriaBecomeIncidentSql() {
        IssuesQueryCriteria crit = incidents();
        crit.setSeverityFromName(Arrays.asList("CRITICAL", "WARNING"));
        crit.setTargetNameEquals("db1");
        crit.setSummaryContains("disk");
        crit.setTimeCreatedInHours(24);
        HashMap<String, Object> binds = new HashMap<String, Object>();
        String sql = sql(crit, binds);
        assertTrue(sql.contains("FROM mgmt_targets t WHERE (t.target_name = :bTargetName)"));
        assertTrue(sql.contains("(inc.open_status = 1)"));
        assertTrue(sql.contains("(inc.creation_date >= (sys_extract_utc(systimestamp) - (24/24)))"));
        assertTrue(sql.contains("inc.severity IN (SELECT * FROM TABLE(CAST(:bSeverity AS SMP_EMD_INTEGER_ARRAY)))"));
        assertTrue(sql.contains("inc.summary_msg LIKE :bMessage"));
        assertEquals("db1", binds.get("bTargetName"));
        assertEquals("%disk%", binds.get("bMessage"));
        assertEquals(Arrays.asList(16, 8), toList(binds.get("bSeverity")));
    }

    @Test
    public void beginsWithWinsOverContainsAndNoTargetMeansNoTargetClause() {
        IssuesQueryCriteria crit = incidents();
        crit.setSummaryContains("disk");
        crit.setSummaryBeginsWith("Disk full");
        HashMap<String, Object> binds = new HashMap<String, Object>();
        String sql = sql(crit, binds);
        assertEquals("Disk full%", binds.get("bMessage"));
        assertFalse(sql.contains(":bTargetName"));
        assertFalse(sql.contains("inc.severity IN"));
    }

    @Test
    public void dateRangesWithoutHourCountsReachTheSql() {
        IssuesQueryCriteria crit = incidents();
        crit.setTimeCreatedGreaterThanEquals("2024-03-01T10:30:00.000Z");
        crit.setTimeCreatedLesserThan("2024-03-02T10:30:00.000Z");
        crit.setTimeUpdatedGreaterThanEquals("2024-03-03T08:00:00.000Z");
        crit.setTimeUpdatedLesserThan("2024-03-04T08:00:00.000Z");
        String sql = sql(crit, new HashMap<String, Object>());
        assertTrue(sql, sql.contains("(inc.creation_date BETWEEN (cast(to_timestamp_tz('-00:00 20240301103000'"));
        assertTrue(sql, sql.contains("(inc.last_updated_date BETWEEN (cast(to_timestamp_tz('-00:00 20240303080000'"));
    }

    @Test
    public void eventViewSqlReadsTheTypeDisplayNameFromItsTargetsAndClosesWhatItOpens() {
        String sql = new SearchFilter().generateSQLExpressionForView(new ArrayList<SearchSQLParam>(), SearchFilter.SHOW_EVENTS, new HashMap<String, Object>());
        assertTrue(sql, sql.contains("tgt.type_display_name AS target_type_display_name") && sql.contains(" mgmt_targets tgt,"));
        assertEquals(sql, sql.length() - sql.replace("(", "").length(), sql.length() - sql.replace(")", "").length());
    }

    private static List<Object> toList(Object o) {
        if (o instanceof Object[]) return Arrays.asList((Object[]) o);
        if (o instanceof int[]) {
            Integer[] r = new Integer[((int[]) o).length];
            for (int i = 0; i < r.length; i++) r[i] = ((int[]) o)[i];
            return Arrays.<Object>asList(r);
        }
        return (List<Object>) o;
    }
}
