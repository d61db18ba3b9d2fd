package oracle.sysman.xa.analytics.gef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class GefPreCheckHelperTest
{
    private static Object proxy(Class<?> type, InvocationHandler h)
    {
        return Proxy.newProxyInstance(GefPreCheckHelperTest.class.getClassLoader(), new Class<?>[] { type }, h);
    }

    private static ResultSet rows(final String... values)
    {
        final int[] row = { -1 };
        return (ResultSet) proxy(ResultSet.class, (p, m, a) -> "next".equals(m.getName()) ? ++row[0] < values.length
            : "getString".equals(m.getName()) ? values[row[0]] : null);
    }

    /** A repository whose management server host is host1.example, with the given agent URLs. */
    private static void repository(final String... agentUrls)
    {
        Connection repo = (Connection) proxy(Connection.class, (p, m, a) -> {
            if (!"prepareStatement".equals(m.getName()))
                return null;
            final String sql = (String) a[0];
            return proxy(PreparedStatement.class, (p2, m2, a2) -> !"executeQuery".equals(m2.getName()) ? null
                : sql.contains("gc_oms_info") ? rows("host1.example")
                : sql.contains("emd_url") ? rows(agentUrls) : rows());
        });
        EMSecurityContext.setConnection(repo);
        EMExecutionContext.setConnection(repo);
    }

    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.setConnection(null);
    }

    /** The management server host's agent, found in the repository, has no database plug-in deployed: the precheck says so. */
    @Test
    public void managementServerAgentWithoutPluginIsReported() throws Exception
    {
        repository("https://host1.example:3872/emd/main/");

        List<GefPreCheckHelper.ValidationMsg> msgs = new GefPreCheckHelper("a1").runDBMPrechecks("machine1", "oracle_dbmachine");

        GefPreCheckHelper.ValidationMsg last = msgs.get(msgs.size() - 1);
        assertEquals(GefPreCheckHelper.SEVERE, last.getLogLevel());
        assertTrue(last.getLogMsg(), last.getLogMsg().startsWith(MessageFormat.format(ResourceBundle.getBundle(
            "oracle.sysman.xa.analytics.gef.XaWhGefMsg").getString("PRECHECK_PLUGIN_MISSING_SEVERE"), "host1.example:")));
    }

    /** The management server host has no agent in the repository: the precheck reports it as missing the plug-in. */
    @Test
    public void managementServerHostWithoutAgentIsReported() throws Exception
    {
        repository();

        List<GefPreCheckHelper.ValidationMsg> msgs = new GefPreCheckHelper("a1").runDBMPrechecks("machine1", "oracle_dbmachine");

        GefPreCheckHelper.ValidationMsg last = msgs.get(msgs.size() - 1);
        assertEquals(GefPreCheckHelper.SEVERE, last.getLogLevel());
        assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.xa.analytics.gef.XaWhGefMsg")
            .getString("PRECHECK_PLUGIN_MISSING_SEVERE"), "host1.example"), last.getLogMsg());
    }

    /** The management server host cannot be read from the repository: the plug-in precheck reports a failure. */
    @Test
    public void failedManagementServerLookupIsReported() throws Exception
    {
        repository("https://host1.example:3872/emd/main/");
        EMExecutionContext.setConnection((Connection) proxy(Connection.class, (p, m, a) -> {
            throw new SQLException("repository unavailable");
        }));

        List<GefPreCheckHelper.ValidationMsg> msgs = new GefPreCheckHelper("a1").runDBMPrechecks("machine1", "oracle_dbmachine");

        GefPreCheckHelper.ValidationMsg last = msgs.get(msgs.size() - 1);
        assertEquals(GefPreCheckHelper.SEVERE, last.getLogLevel());
        assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.xa.analytics.gef.XaWhGefMsg")
            .getString("PRECHECK_PLUGIN_MISSING_SEVERE"), "machine1"), last.getLogMsg());
    }
}
