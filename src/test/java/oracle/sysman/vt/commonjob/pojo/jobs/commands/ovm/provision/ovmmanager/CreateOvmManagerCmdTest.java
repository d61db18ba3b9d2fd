package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.After;
import org.junit.Test;

/** The job step that registers a virtualization manager target accepts a request without a mode as a registration. */
public class CreateOvmManagerCmdTest {

    /** A repository connection that takes every statement and finds no rows. */
    private static Object repository(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Class<?> r = m.getReturnType();
            return r == boolean.class ? (Object) false : r == int.class ? (Object) 0
                : r.isInterface() && r.getName().startsWith("java.sql.") ? repository(r) : null;
        });
    }

    @After
    public void clear() {
        EMJobInfoContext.removeContext();
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void aManagerIsRegistered() {
        EMSecurityContext.setConnection((Connection) repository(Connection.class));
        final StringWriter out = new StringWriter();
        final Writer log = new Writer() {
            public void write(char[] b, int off, int len) { out.write(b, off, len); }
            public void flush() { }
            public void close() { }
        };
        CommandManager manager = new CommandManager() {
            @Override public Writer getOutputWriter(Connection c) { return log; }
            @Override public Writer getErrorWriter(Connection c) { return log; }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ovm_mgr_name", "manager1");
        params.put("ovm_mgr_uuid", "0004fb00000100001");
        params.put("ovm_mgr_url", "tcps://manager1.example:54322");
        params.put("ovm_mgr_console_url", "https://manager1.example:7002/console");
        params.put("ovm_mgr_username", "admin");
        params.put("ovm_mgr_password", "secret");
        params.put("ovm_mgr_admin_username", "admin");
        params.put("ovm_mgr_admin_password", "secret");
        params.put("emd_url", "https://agent.example:3872/emd/main/");
        params.put("live_sync_enabled", "true");
        params.put("is_exalogic", "false");

        int[] result = new CreateOvmManagerCmd().executeCommand("CreateOvmManager", params, manager);

        assertArrayEquals(out.toString(), new int[] {5, 0}, result);
        assertTrue(out.toString().contains("Target manager1 has been created successfully."));
    }
}
