package oracle.sysman.siebel.enthome.diagnostics.data;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** 191's diagnostics reports page: the reports table and its filters. */
public class DiagReportsUIBeanTest {

    private static DiagReportsUIBean bean() {
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(DiagReportsUIBeanTest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> null);
        return new DiagReportsUIBean(new PageInfo("/diag/reports", null, null, null, request, null));
    }

    /** A name filter with an unbalanced parenthesis lists the reports whose names hold that text. */
    @Test
    public void aNameFilterWithAParenthesisListsTheMatchingReports() {
        DiagReportsUIBean bean = bean();
        bean.addReport("G1", "Daily (CPU", 0, null, new Date(0L), "sysman", null);
        bean.addReportParameters("G1", new HashMap<Object, Object>(Collections.singletonMap("server_arg", "srv1")));
        bean.addReport("G2", "Weekly", 0, null, new Date(0L), "sysman", null);
        bean.addReportParameters("G2", new HashMap<Object, Object>(Collections.singletonMap("server_arg", "srv1")));
        bean.setReportNameInput("(cpu");

        GenDataObjectList table = bean.getReportTableData();

        List<Object> names = new ArrayList<Object>();
        for (int i = 0; i < table.getLength(); i++) names.add(((DictionaryData) table.getItem(i)).selectValue(null, DiagReportsUIBean.NAME_COL_KEY));
        assertEquals(Arrays.asList("Daily (CPU"), names);
    }

    /** Before any server report, the component choices for all servers are empty. */
    @Test
    public void noComponentsBeforeAnyServerReport() {
        assertEquals(0, bean().getCompList().size());
    }
}
