package oracle.sysman.ha.schedulebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.net.URLDecoder;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class ScheduleBackupUiViewTest
{
    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    /** The backup page's URL names the database's host and links the backup jobs still running on it. */
    @Test
    public void pageUrlNamesTheHostAndLinksTheRunningBackupJobs() throws Exception
    {
        // one running backup job; the target's host is host1
        EMConnection repo = new EMConnection() {
            public PreparedStatement prepareStatement(String sql)
            {
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OraclePreparedStatement.class }, (p, m, a) -> {
                    if (!"executeQuery".equals(m.getName()))
                        return null;
                    final int[] row = { -1 };
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { OracleResultSet.class }, (r, m2, a2) ->
                        "next".equals(m2.getName()) ? ++row[0] < 1 : "getInt".equals(m2.getName()) ? (Object) 1 : "getString".equals(m2.getName()) ? "host1" : null);
                });
            }
        };
        EMSecurityContext.setConnection(repo);
        EMExecutionContext.setExecutionContext(new EMExecutionContext());
        EMExecutionContext.setConnection(repo);
        ScheduleBackupUiView view = new ScheduleBackupUiView();
        view.setTarget("db1");
        view.setType("oracle_database");

        Map<String, String> query = new HashMap<String, String>();
        String url = view.getScheduleBackupRAJetUrl();
        for (String kv : url.substring(url.indexOf('?') + 1).split("&"))
            query.put(kv.substring(0, kv.indexOf('=')), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
        assertEquals("host1", query.get("hostName"));
        String jobs = query.get("backupJobs");
        assertTrue(jobs, jobs.startsWith("/em/console/jobs/jobsTable?") && jobs.contains("filterTgtName=db1") && jobs.contains("filterType=Backup"));
    }
}
