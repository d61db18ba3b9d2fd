package oracle.sysman.mos.patchauto.bean.model.exadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.adf.share.ADFContext;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.mos.patchauto.bean.model.exacheck.ExaCheckManager;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.After;
import org.junit.Test;

/** 083's ExaCheck page reads the system's clusters and their ExaCheck reports from the repository. */
public class ExaCheckViewBeanTest {

    private final Locale locale = ResourceBundleUtil.getLocale();

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        ADFContext.scope("viewScope").remove("keyAttrs");
        ResourceBundleUtil.setLocale(locale);
    }

    @Test
    public void pageShowsTheClusterReport() {
        // the system SYS1 holds the cluster C1 on host h1, whose ExaCheck report the repository keeps
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) return null;
            final List<Object> bound = new ArrayList<Object>();
            return Proxy.newProxyInstance(OraclePreparedStatement.class.getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) bound.add(a2[1]);
                if (!m2.getName().equals("executeQuery")) return null;
                final String sql = (String) a[0];
                final boolean found = sql.contains("cluster_contains") ? bound.get(0).equals("SYS1") : sql.contains("MGMT$CCS_DATA_SOURCE") && bound.get(0).equals("C1");
                final boolean[] read = {false};
                return Proxy.newProxyInstance(OracleResultSet.class.getClassLoader(), new Class<?>[] {OracleResultSet.class}, (p3, m3, a3) ->
                    m3.getName().equals("next") ? found && !read[0] && (read[0] = true)
                    : m3.getName().equals("getTimestamp") ? new Timestamp(1000L)
                    : "TARGET_GUID".equals(a3[0]) ? "C1" : "HOST_NAME".equals(a3[0]) ? "h1" : "FULL_PATH".equals(a3[0]) ? "/u01/exachk/report.html" : null);
            });
        }));
        ADFContext.scope("viewScope").put("keyAttrs", Collections.singletonMap("target", "SYS1"));

        ExaCheckManager manager = new ExaCheckViewBean().getExacheckManager();
        assertTrue(manager.isExaCheckReportAvailable());
        assertEquals("C1", manager.getClusterList().get(0).getGUID());
        assertEquals("/u01/exachk/report.html", manager.getExaCheckClusterDataList().get(0).getFullpath());
    }
}
