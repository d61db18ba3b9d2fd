package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.Command;

import org.junit.Test;

/** J198.2 dbaas_cloud_maintenance: the sub-verb named is run with its arguments; an option that is no sub-verb's is refused. */
public class DbaasCloudMaintenanceVerbTest {

    private static int run(final Map<String, String> options, ByteArrayOutputStream out) {
        return new DbaasCloudMaintenanceVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(out), new PrintStream(out));
    }

    @Test
    public void theSubVerbNamedRunsWithItsArgumentsAndAnUnknownOneIsRefused() {
        Map<String, String> status = new HashMap<String, String>();
        status.put("getOperationStatus", "true");
        status.put("pool_name", "pool1");
        status.put("pool_type", "oracle_cloud_zone");
        status.put("maint_id", "M1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(254, run(status, out));
        // The pool named is looked up (none here) and the sub-verb reports its own outcome.
        assertTrue(out.toString(), out.toString().contains("Unable to find pool object") && out.toString().contains("Verb getOperationStatus unsuccessful"));

        Map<String, String> unknown = new HashMap<String, String>();
        unknown.put("doSomething", "true");
        assertEquals(223, run(unknown, new ByteArrayOutputStream()));
    }
}
