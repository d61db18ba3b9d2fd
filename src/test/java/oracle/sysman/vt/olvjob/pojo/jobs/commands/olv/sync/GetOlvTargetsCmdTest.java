package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class GetOlvTargetsCmdTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(GetOlvTargetsCmdTest.class.getClassLoader(), new Class<?>[] { type }, h));
    }

    @Test
    public void theSyncStepListsTheManagersTargetsOfTheTypeAndHandsThemOnAsJobParameters() {
        final int[] row = { 0 };
        final ResultSet rs = proxy(ResultSet.class, (p, m, a) -> {
            if (m.getName().equals("next")) return ++row[0] == 1;
            if (m.getName().equals("getString")) return ((Integer) a[0]) == 1 ? "dc1" : "UUID-1";
            return null;
        });
        final PreparedStatement ps = proxy(PreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? ps : null));
        final StringWriter out = new StringWriter();
        final List<Object> params = new ArrayList<>();
        CommandManager manager = new CommandManager() {
            @Override public Writer getOutputWriter(Connection c) { return out; }
            @Override public void addJobParams(Object p) { params.add(p); }
        };
        HashMap<String, String> cmdParams = new HashMap<>();
        cmdParams.put("sync_target_type", "oracle_vt_olv_datacenter");
        cmdParams.put("targetName", "manager1");
        cmdParams.put("targetType", "oracle_vt_olv_manager");

        int[] status = ((CommandExecutor) new GetOlvTargetsCmd()).executeCommand("GetOlvTargets", cmdParams, manager);

        assertArrayEquals(new int[] { 5, 0 }, status);
        String sep = System.getProperty("line.separator");
        assertEquals("List of targets of type oracle_vt_olv_datacenter fetched from EM repository:" + sep + "dc1" + sep, out.toString());
        assertEquals(2, params.size());
    }
}
