package oracle.sysman.emfa.model.pf;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricId;

import org.junit.After;
import org.junit.Test;

/** The product performance page's charts. */
public class ProductPerfModelTest {

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    /** Two chartable columns of one keyed metric group: each chart lists the keyset once, from its own column's row. */
    @Test
    public void eachChartTakesTheKeysetsOfItsOwnColumn() {
        final String product = "fa1_HCM_Payroll", type = "fusion_apps_product_hcm_pay";
        // the chartable columns, then the latest keyed values: one row per keyset and column
        final Object[][] columns = {{product, type, "Requests", "Servlets", "requests"}, {product, type, "Errors", "Servlets", "errors"}};
        final Object[][] keys = {
            {product, type, "Servlets", 1, "servletA", null, null, null, null, null, null, null, 9.0, "requests"},
            {product, type, "Servlets", 1, "servletA", null, null, null, null, null, null, null, 2.0, "errors"}};
        EMExecutionContext.setConnection(proxy(Connection.class, (p, m, a) -> !m.getName().equals("prepareStatement") ? null
            : proxy(PreparedStatement.class, (p2, m2, a2) -> {
                final Object[][] rows = a[0].toString().contains("key_part_1") ? keys : columns;
                final int[] row = {-1};
                return !m2.getName().equals("executeQuery") ? null : proxy(ResultSet.class, (p3, m3, a3) ->
                    m3.getName().equals("next") ? ++row[0] < rows.length
                    : m3.getName().equals("getString") ? (String) rows[row[0]][(Integer) a3[0] - 1]
                    : m3.getName().equals("getInt") ? rows[row[0]][(Integer) a3[0] - 1] : null);
            })));
        ProductPerfModel model = new ProductPerfModel();
        model.setTargetName(product);
        model.setTargetType(type);

        List<String> series = new ArrayList<String>();
        for (PFChartUtil.Chart chart : model.getCharts()) {
            for (MetricId id : chart.getSeries()) {
                series.add(id.getMetricColumn() + Arrays.toString((String[]) id.getKeyValues()));
            }
        }
        assertEquals("[requests[servletA], errors[servletA]]", series.toString());
    }
}
