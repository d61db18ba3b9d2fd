package oracle.sysman.vt.central.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.sysman.vt.central.model.search.Filter;
import oracle.sysman.vt.central.model.search.SearchOperator;
import oracle.sysman.vt.central.model.search.SearchProperty;
import oracle.sysman.vt.central.model.search.SearchViewCriteriaItem;

import org.junit.Test;

/** Search filters of the VT request/member regions turned into view criteria on the view object. */
public class VTCentralUtilTest {

    /** Records the criteria the code builds (the ADF classes are stand-ins here). */
    static class RecordingVO implements ViewObject {
        final Map<Object, Object> row = new HashMap<Object, Object>();
        ViewCriteria created, applied;
        @Override public ViewCriteria createViewCriteria() {
            created = new ViewCriteria() {
                @Override public ViewCriteriaRow createViewCriteriaRow() {
                    return new ViewCriteriaRow() {
                        @Override public void setAttribute(Object name, Object value) { row.put(name, value); }
                    };
                }
            };
            return created;
        }
        @Override public void applyViewCriteria(ViewCriteria vc) { applied = vc; }
    }

    private static Map<Object, Object> criteria(Filter... filters) {
        RecordingVO vo = new RecordingVO();
        VTCentralUtil.setViewCriteriaFromFilter(Arrays.asList(filters), vo);
        assertSame(vo.created, vo.applied);
        return vo.row;
    }

    @Test
    public void failedRequestsFilterBecomesAQuotedInListOnTheStatusColumn() {
        List<String> failed = Arrays.asList("ERROR_SCHEDULING", "EXECUTION_ERROR");
        Map<Object, Object> row = criteria(SearchProperty.REQ_REQUEST_STATUS.getFilter(SearchOperator.IN, failed),
                SearchProperty.REQ_OVM_MANAGER_GUID.getFilter(SearchOperator.EQUALS, "AB12"));

        assertEquals(" IN ('ERROR_SCHEDULING','EXECUTION_ERROR')", row.get("Status"));
        assertEquals("= 'AB12'", row.get(SearchProperty.REQ_OVM_MANAGER_GUID.getColumnAlias()));
    }

    @Test
    public void stringNumberAndTargetFiltersEachGetTheirOwnForm() {
        Map<Object, Object> row = criteria(
                SearchProperty.VT_TARGET_STATUS.getFilter(SearchOperator.NOT_IN, Arrays.asList("1", "0")),
                SearchProperty.REQ_REQUEST_TYPE.getFilter(SearchOperator.NOT_EQUALS, "O'Brien"),
                SearchProperty.VT_PERF_CPUUTIL.getFilter(SearchOperator.NUMERIC_GT, 80),
                SearchProperty.VT_PERF_MEMUTIL.getFilter(SearchOperator.NUMERIC_BETWEEN, Arrays.asList("10", "20")),
                SearchProperty.REQ_AGGREGATE_DEST_TARGET_GUID.getFilter(SearchOperator.AGGREGATE_IN,
                        new ArrayList<String>(Arrays.asList("zone1", "oracle_vm_zone"))));

        assertEquals(" NOT IN ('1','0')", row.get(SearchProperty.VT_TARGET_STATUS.getColumnAlias()));
        assertEquals("<> 'O''Brien'", row.get(SearchProperty.REQ_REQUEST_TYPE.getColumnAlias()));
        assertEquals("> 80", row.get("CpuUtil"));
        assertEquals(" BETWEEN 10.0 AND 20.0", row.get(SearchProperty.VT_PERF_MEMUTIL.getColumnAlias()));
        String agg = ((SearchViewCriteriaItem) row.get("DestTargetGuid")).getWhereClauseString();
        assertTrue(agg, agg.contains("aggregate_target_name = 'zone1' AND aggregate_target_type = 'oracle_vm_zone'"));
    }

    @Test
    public void listOperatorsNeedAListValue() {
        assertNull(SearchProperty.REQ_REQUEST_STATUS.getFilter(SearchOperator.IN, "FAILED"));
        assertEquals("42", SearchProperty.REQ_SOURCE_BINARY_ID.getFilter(SearchOperator.EQUALS, 42).getValue());
    }

    /** A target filter takes its name and type in any list, here a fixed-size one. */
    @Test
    public void aTargetFilterTakesAFixedSizeList() {
        assertEquals(Arrays.asList("zone1", "oracle_vm_zone"), SearchProperty.REQ_AGGREGATE_DEST_TARGET_GUID
                .getFilter(SearchOperator.AGGREGATE_IN, Arrays.asList("zone1", "oracle_vm_zone")).getValue());
    }
}
