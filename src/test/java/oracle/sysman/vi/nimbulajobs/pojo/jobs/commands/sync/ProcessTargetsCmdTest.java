package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** J246.4: the site sync reads the site's agent URL from the repository before its owner. */
public class ProcessTargetsCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void theSitesAgentUrlIsFoundAndTheSyncGoesOnToItsOwner() {
        // the repository holds the site's agent URL and no owner
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!"prepareStatement".equals(m.getName())) return null;
                final boolean emdUrl = ((String) a[0]).contains("emd_url");
                final boolean[] read = {false};
                final ResultSet rs = (ResultSet) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                    (q, n, b) -> "next".equals(n.getName()) ? (Object) (emdUrl && !read[0] && (read[0] = true))
                        : "getString".equals(n.getName()) ? "https://agent1:3872/emd/main/" : null);
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (q, n, b) -> "executeQuery".equals(n.getName()) ? rs : null);
            }));
        final StringWriter errors = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getErrorWriter(Connection c) {
                return new Writer() {
                    public void write(char[] b, int off, int len) { errors.write(b, off, len); }
                    public void flush() { }
                    public void close() { }
                };
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetName", "site1");
        params.put("targetType", "oracle_nimbula_site");

        assertArrayEquals(new int[] {4, 2}, new ProcessTargetsCmd().executeCommand("sync", params, manager));
        assertTrue(errors.toString(), errors.toString().contains("Owner for target oracle_nimbula_site:site1 cannot be null"));
    }
}
