package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** get_dbaas_request_settings takes no options: one given stops the verb with the parse code, even for an SSA administrator. */
public class DbaasGetRequestSettingsVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void anOptionGivenStopsTheVerb() {
        // The repository grants the caller the SSA administrator role (gc$user.check_role answers 2).
        DbaasVerbTestSupport.administrator();
        final Map<String, String> options = new HashMap<String, String>();
        options.put("future_reservation_length", "2 Days");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasGetRequestSettingsVerb(), options, out, out);
        assertEquals(out.toString(), 1, code);
    }
}
