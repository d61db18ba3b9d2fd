package oracle.sysman.ha.schedulebackup;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class ScheduleADBBackupUiViewTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(ScheduleADBBackupUiViewTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    /** The backup scheduling page opens with the database's target and time zone in its URL. */
    @Test
    public void pageUrlCarriesTargetAndTimeZone()
    {
        EMConnection repo = new EMConnection() {
            public PreparedStatement prepareStatement(String sql)
            {
                return (PreparedStatement) proxy(OraclePreparedStatement.class, (p, m, a) -> {
                    if (!"executeQuery".equals(m.getName()))
                        return null;
                    final int[] row = { -1 };
                    return proxy(OracleResultSet.class, (r, m2, a2) -> "next".equals(m2.getName()) ? ++row[0] < 1
                        : "getString".equals(m2.getName()) ? (Integer.valueOf(1).equals(a2[0]) ? "Europe/Paris" : "0A1B") : null);
                });
            }
        };
        EMSecurityContext.setConnection(repo);
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection(repo);
        ScheduleADBBackupUiView view = new ScheduleADBBackupUiView();
        view.setTarget("db1");
        view.setType("oracle_cloud_atp");

        String url = view.getScheduleBackupADBJetUrl();
        assertTrue(url, url.startsWith("/db/app/ha/html/schadbbkp.html?"));
        List<String> query = Arrays.asList(url.substring(url.indexOf('?') + 1).split("&"));
        assertTrue(url, query.containsAll(Arrays.asList("target=db1", "type=oracle_cloud_atp", "dbTimeZone=Europe%2FParis", "targetGuid=0A1B")));
    }
}
