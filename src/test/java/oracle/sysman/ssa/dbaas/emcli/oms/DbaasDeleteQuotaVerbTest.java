package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** delete_dbaas_quota: options that do not parse stop the verb with the option errors shown, before any quota is touched. */
public class DbaasDeleteQuotaVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void aWronglyNamedRoleOptionIsReported() {
        // The repository grants the caller the SSA administrator role (gc$user.check_role answers 2).
        DbaasVerbTestSupport.administrator();
        final Map<String, String> options = new HashMap<String, String>();
        options.put("role", "DEV_ROLE");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasDeleteQuotaVerb(), options, new ByteArrayOutputStream(), err);
        assertEquals("Unrecognized option: -role\nOption -role_name is required.\n", err.toString());
        assertEquals(1, code);
    }
}
