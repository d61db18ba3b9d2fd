package oracle.sysman.ssa.dbaas.emcli.oms;

import static oracle.sysman.ssa.dbaas.emcli.oms.DbaasVerbTestSupport.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** update_dbaas_database_size: a size the repository holds is updated; malformed attributes are reported as invalid input before the repository is used, and a size the repository does not hold fails the verb. */
public class DbaasUpdateDatabaseSizeVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private static int run(String attributes, ByteArrayOutputStream err) {
        return DbaasVerbTestSupport.runOnSize(new DbaasUpdateDatabaseSizeVerb(), attributes, err);
    }

    @Test
    public void aSizeTheRepositoryHoldsIsUpdated() {
        // The repository holds two global sizes, "Small" and "Large", each with a cpu count of 2.
        repository("2", "Small", "Large");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(err.toString(), 0, run("cpu:8", err));
    }

    @Test
    public void anEmptyAttributeSegmentIsReportedAsInvalid() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("cpu:2;;memory:4", err));
        assertTrue(err.toString(), err.toString().contains("Invalid values for attributes"));
    }

    @Test
    public void aSizeTheRepositoryDoesNotHoldFailsTheVerb() {
        // The repository holds no global sizes.
        repository("-1");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("cpu:2", err));
        assertTrue(err.toString(), err.toString().startsWith("Database size'small 'does not exist"));
    }

    @Test
    public void aMisspelledAttributesOptionUpdatesNothing() {
        // The repository holds one global size, "Small", whose one attribute is its cpu count, 2.
        repository("2", "Small");
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", "small");
        options.put("description", "Small size");
        options.put("attribute", "cpu:4");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasUpdateDatabaseSizeVerb(), options, out, err);
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -attribute\n", err.toString());
    }
}
