package oracle.sysman.ssa.service.jobs.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class ImportRuleForZonesCmdTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    /** With a published assembly, the virtual-machine manager zones' components are searched through the VT assembly manager. */
    @Test
    public void findsTheComponentsForVmManagerZones() {
        final int[] rows = {1};
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (rows[0]-- > 0)
                                : "oracle:defaultService:em:provisioning:1:cmp:Virtualization:Assembly:ABC:0.1")));
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Connection getContextConnection() { return conn; }
            public Writer getOutputWriter(Connection c) { return out; }
            public Writer getErrorWriter(Connection c) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("ovm_zones_list", new String[] {"zone1"});

        int[] result = new ImportRuleForZonesCmd().executeCommand("importRule", params, manager);

        assertEquals("Command Succeeded.", out.toString().trim());
        assertArrayEquals(new int[] {5, 0}, result);
    }
}
