package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest;
import oracle.sysman.vt.ovm.integration.api.EMJobInfoContext;

import org.junit.After;
import org.junit.Test;

/** A guest VM deleted by a manager sync: its host runs one agent, and the host's other guest VMs cannot be read. */
public class DeregisterTargetCmdTest {

    private final List<String> calls = new ArrayList<String>();

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        EMJobInfoContext.removeContext();
    }

    /** The agent/host query answers agent1 on host1; the query for the host's other guest VMs fails. */
    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (m.getName().equals("prepareCall")) {
                    calls.add((String) a[0]);
                }
                if (!m.getName().equals("prepareStatement")) {
                    return null;
                }
                final boolean agents = ((String) a[0]).contains("mgmt_targets");
                final int[] row = {-1};
                final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p2, m2, a2) -> m2.getName().equals("next") ? ++row[0] < 1
                        : m2.getName().equals("getString") ? new String[] {"agent1", "host1"}[(Integer) a2[0] - 1] : null);
                return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().equals("executeQuery")) {
                            if (!agents) {
                                throw new SQLException("Closed Connection");
                            }
                            return rs;
                        }
                        return null;
                    });
            });
    }

    @Test
    public void theAgentsTargetsAreKeptWhenTheHostsOtherGuestVmsCannotBeRead() {
        EMSecurityContext.setConnection(repository());
        HashMap<String, String> in = new HashMap<String, String>();
        in.put("targetName", "gvm1");
        in.put("targetType", "oracle_vm_guest");
        in.put("sync_mode", "true");

        String out = UpdateGvmCommandTest.run(new DeregisterTargetCmd(), "deregister", in);
        assertEquals(new ArrayList<String>(), calls);
        assertTrue(out, out.startsWith("[5, 0] ") && out.contains("Skipping deletion of EM targets running inside the Guest VM"));
    }
}
