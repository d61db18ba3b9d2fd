package oracle.sysman.vt.commonjob.pojo.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.After;
import org.junit.Test;

/** The job step that checks a VM's status finds a target that the repository shows up as running. */
public class CheckTargetStatusTest {

    private static <T> T jdbc(Class<T> type, final java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (p, m, a) -> {
                Object r = answer.apply(m.getName(), a);
                return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
            }));
    }

    @After
    public void clear() throws Exception {
        EMJobInfoContext.removeContext();
        EMSecurityContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, VM1, true);
    }

    /** The guest VM, as the platform has it registered. */
    private static final ManageableEntity VM1 = new ManageableEntity("oracle_vm_guest", "vm1");

    /** Runs the step for a target whose current availability status in the repository is the given one. */
    private static String run(final String currentStatus) {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {VM1});
        final boolean[] read = {false};
        EMSecurityContext.setConnection(jdbc(Connection.class, (m, a) -> m.equals("prepareStatement")
            ? jdbc(PreparedStatement.class, (m2, a2) -> m2.equals("executeQuery")
                ? jdbc(ResultSet.class, (m3, a3) -> m3.equals("next") ? (Object) (!read[0] && (read[0] = true))
                    : m3.equals("getString") ? currentStatus : null) : null) : null));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            @Override public Writer getOutputWriter(Connection c) {
                return new Writer() {
                    public void write(char[] b, int off, int len) { out.write(b, off, len); }
                    public void flush() { }
                    public void close() { }
                };
            }
        };
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("targetName", "vm1");
        params.put("targetType", "oracle_vm_guest");
        assertArrayEquals(new int[] {5, 0}, new CheckTargetStatus().executeCommand("CheckTargetStatus", params, manager));
        return out.toString();
    }

    @Test
    public void aTargetThatIsUpIsRunningAndOneThatIsDownIsNot() {
        assertTrue(run("1").contains("The target: vm1 is Running."));
        assertTrue(run("0").contains("The target: vm1 is not Running."));
    }
}
