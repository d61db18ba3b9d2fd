package oracle.sysman.siebel.enthome.diagnostics.data;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.siebel.management.performance.AreaAggregationData;

import org.junit.Test;

/** 191's compare reports page: the charts of the current report beside those of the selected one. */
public class DiagCompareUIBeanTest {

    /** The first request has no report selected, a later one selects one: the current report's charts are there too. */
    @Test
    public void currentChartsAreBuiltOnceAReportIsSelected() {
        final Map<Object, Object> session = new HashMap<Object, Object>();
        final HttpSession s = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : m.getName().equals("setAttribute") ? session.put(a[0], a[1]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? s : null);
        PageInfo page = new PageInfo("/diag/compare", null, null, null, request, null);
        DiagCompareUIBean bean = new DiagCompareUIBean(page, "Monday", new AreaAggregationData[0]);
        bean.getCompareCharts(page);

        bean.addReport("G2", "Tuesday");
        bean.addAreaAggregationData("Tuesday", new AreaAggregationData[0]);
        bean.setSelectedReport("Tuesday");
        Map<?, ?> charts = bean.getCompareCharts(page);

        assertTrue("the current report's charts", charts.containsKey("CURRENT"));
        assertTrue("the selected report's charts", charts.containsKey("SELECTED"));
    }
}
