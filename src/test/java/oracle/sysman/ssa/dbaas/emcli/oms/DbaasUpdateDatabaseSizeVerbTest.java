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

/** update_dbaas_database_size: malformed attributes are reported as invalid input before the repository is used. */
public class DbaasUpdateDatabaseSizeVerbTest {

    @Test
    public void anEmptyAttributeSegmentIsReportedAsInvalid() {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", "small");
        options.put("description", "Small size");
        options.put("attributes", "cpu:2;;memory:4");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = new DbaasUpdateDatabaseSizeVerb().execute(new Command() {
            public Locale getLocale() { return Locale.US; }
            public Object getOptions() { return options; }
        }, new PrintStream(new ByteArrayOutputStream()), new PrintStream(err));
        assertEquals(-1, code);
        assertTrue(err.toString(), err.toString().contains("Invalid values for attributes"));
    }
}
