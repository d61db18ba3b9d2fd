package oracle.sysman.xa.provisioning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;
import java.io.Writer;
import java.sql.Connection;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.job.CommandManager;

import org.junit.Test;

/** Creating a virtual machine on a server. */
public class VmCreationTest {

    /** A job given no administrator credential for the server starts no virtual machine. */
    @Test
    public void aJobGivenNoAdminCredentialStartsNoVm() {
        final StringWriter out = new StringWriter();
        CommandManager manager = new CommandManager() {
            public Writer getOutputWriter(Connection conn) { return out; }
            public Writer getErrorWriter(Connection conn) { return out; }
        };
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("targetName", "dom0-1.example.com");
        params.put("targetType", "host");
        params.put("vmHostname", "vm1.example.com");

        assertArrayEquals(new int[] {4, 4}, new VmCreation().executeCommand("VmCreation", params, manager));
        assertTrue(out.toString(), out.toString().contains(ResourceBundle.getBundle("oracle.sysman.xa.provisioning.rsc.DbmProvMsg").getString("CRED_NOT_AVAIL")));
    }
}
