package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

/** Moving a virtualization manager with one managed server from one agent to another. */
public class RelocateOvmCmdTest {

    /** Replaces only the platform calls: the job output and error writes. */
    static class Cmd extends RelocateOvmCmd {
        final List<String> output = new ArrayList<String>();
        Cmd(Connection c) { m_oConnection = c; }
        @Override protected boolean writeOutput(String s) { output.add(s); return true; }
        @Override protected boolean writeError(String s) { output.add("ERROR " + s); return true; }
    }

    /** Member query: one server; agent query: the agent named by the URL's host and port. */
    private static Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) {
                    return null;
                }
                final boolean members = ((String) a[0]).contains("gc_agent_assoc_instances");
                final String[] url = {null};
                final int[] row = {-1};
                final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p2, m2, a2) -> m2.getName().equals("next") ? ++row[0] < 1
                        : !m2.getName().equals("getString") ? null
                        : members ? new String[] {"server1", "oracle_vm_server"}[(Integer) a2[0] - 1]
                        : new String[] {url[0].split("/")[2], "oracle_emd"}[(Integer) a2[0] - 1]);
                return Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().equals("setString")) {
                            url[0] = (String) a2[1];
                        }
                        return m2.getName().equals("executeQuery") ? rs : null;
                    });
            });
    }

    @Test
    public void relocationThatWentThroughSucceeds() {
        HashMap<String, String> in = new HashMap<String, String>();
        in.put("emd_url", "https://agent2.example.com:3872/emd/main/");
        in.put("curr_emd_url", "https://agent1.example.com:3872/emd/main/");
        in.put("targetName", "manager1");
        in.put("targetType", "oracle_vm_manager");
        Cmd cmd = new Cmd(repository());

        assertArrayEquals(cmd.output.toString(), new int[] {5, 0}, cmd.executeVTCommand(in));
        assertTrue(cmd.output.toString(), cmd.output.contains("Number of targets=2"));
        assertTrue(cmd.output.toString(), cmd.output.contains(
            "Relocating targets from agent agent1.example.com:3872 to destination agent agent2.example.com:3872"));
        assertTrue(cmd.output.toString(), cmd.output.contains("Relocation succeeded."));
    }
}
