package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** update_dbaas_quota: an option the verb does not know stops it with the option error, before any quota is touched. */
public class DbaasUpdateQuotaVerbTest {

    @Test
    public void aMisspelledOptionStopsTheUpdate() {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("role_name", "DEV_ROLE");
        options.put("databse", "5");
        options.put("memory", "10");
        options.put("storage", "100");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasUpdateQuotaVerb(), options, new ByteArrayOutputStream(), err);
        assertEquals(254, code);
        assertEquals("Unrecognized option: -databse\n", err.toString());
    }
}
