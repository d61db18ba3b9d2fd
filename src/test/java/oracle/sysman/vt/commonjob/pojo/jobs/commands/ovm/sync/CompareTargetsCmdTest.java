package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.sync;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.Test;

/** Manager sync of one target type: the manager reports vm1 and vm3, the repository holds vm1 and vm2. */
public class CompareTargetsCmdTest {

    private static final Object[][] EM_ROWS = {
        {"vm1", "oracle_vm_guest", "u1", Timestamp.valueOf("2020-01-01 00:00:00")},
        {"vm2", "oracle_vm_guest", "u2", Timestamp.valueOf("2020-01-02 00:00:00")}};

    /** Replaces only the platform calls: the job parameter and output writes. */
    static class Cmd extends CompareTargetsCmd {
        final Map<String, List<String>> params = new HashMap<String, List<String>>();
        Cmd(Connection c) { m_oConnection = c; }
        @Override protected void addVectorParams(String name, String[] values) { params.put(name, Arrays.asList(values)); }
        @Override protected boolean writeOutput(String s) { return true; }
    }

    /** As a driver does, getDate answers the day of a load timestamp and getTimestamp the whole timestamp. */
    private static Connection repository(final Object[][] rows) {
        final int[] row = {-1};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? ++row[0] < rows.length
                : m.getName().equals("getDate") ? Date.valueOf(((Timestamp) rows[row[0]][3]).toLocalDateTime().toLocalDate())
                : m.getName().startsWith("get") ? rows[row[0]][(Integer) a[0] - 1] : null);
        final PreparedStatement st = (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
            new Class<?>[] {PreparedStatement.class}, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? st : null);
    }

    @Test
    public void onlyTheTargetTheManagerNoLongerHasIsDeleted() {
        HashMap<String, Object> in = new HashMap<String, Object>();
        in.put(SyncConstants.PARAM_SYNC_TARGET_NAME_LIST, new String[] {"vm1", "vm3"});
        in.put(SyncConstants.PARAM_SYNC_TARGET_UUID_LIST, new String[] {"u1", "u3"});
        in.put(SyncConstants.PARAM_SYNC_TARGET_TYPE, "oracle_vm_guest");
        in.put("targetName", "manager1");
        Cmd cmd = new Cmd(repository(EM_ROWS));

        assertArrayEquals(new int[] {5, 0}, cmd.executeVTCommand(in));
        assertEquals(Arrays.asList("vm2"), cmd.params.get(SyncConstants.PARAM_DELETE_TARGET_NAME_LIST));
        assertEquals(Arrays.asList("vm1"), cmd.params.get(SyncConstants.PARAM_REFRESH_TARGET_NAME_LIST));
        assertEquals(Arrays.asList("vm3"), cmd.params.get(SyncConstants.PARAM_ADD_TARGET_NAME_LIST));
    }

    @Test
    public void ofTwoTargetsOfOneUuidLoadedTheSameDayTheLaterOneIsDeleted() {
        HashMap<String, Object> in = new HashMap<String, Object>();
        in.put(SyncConstants.PARAM_SYNC_TARGET_NAME_LIST, new String[] {"vm1"});
        in.put(SyncConstants.PARAM_SYNC_TARGET_UUID_LIST, new String[] {"u1"});
        in.put(SyncConstants.PARAM_SYNC_TARGET_TYPE, "oracle_vm_guest");
        in.put("targetName", "manager1");
        EMSecurityContext.setConnection(repository(new Object[][] {
            {"vm1_copy", "oracle_vm_guest", "u1", Timestamp.valueOf("2020-01-01 15:00:00")},
            {"vm1", "oracle_vm_guest", "u1", Timestamp.valueOf("2020-01-01 09:00:00")}}));
        final Map<String, List<String>> params = new HashMap<String, List<String>>();
        try {
            assertArrayEquals(new int[] {5, 0}, new CompareTargetsCmd().executeCommand("compare", in, CategorizeEventsCmdTest.keeping(params)));
            assertEquals(Arrays.asList("vm1"), params.get(SyncConstants.PARAM_REFRESH_TARGET_NAME_LIST));
            assertEquals(Arrays.asList("vm1_copy"), params.get(SyncConstants.PARAM_DELETE_TARGET_NAME_LIST));
        } finally {
            EMSecurityContext.setConnection(null);
            EMJobInfoContext.removeContext();
        }
    }
}
