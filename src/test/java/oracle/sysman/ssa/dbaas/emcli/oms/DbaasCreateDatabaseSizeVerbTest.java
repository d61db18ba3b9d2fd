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

/** create_dbaas_database_size: a new size is created; malformed attributes are reported as invalid input before the repository is used, and a size that cannot be created fails the verb. */
public class DbaasCreateDatabaseSizeVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private static int run(String attributes, ByteArrayOutputStream err) {
        return DbaasVerbTestSupport.runOnSize(new DbaasCreateDatabaseSizeVerb(), attributes, err);
    }

    @Test
    public void aNewSizeIsCreated() {
        // The repository holds no global sizes.
        repository("-1");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(err.toString(), 0, run("cpu:4;memory:8;storage:100", err));
    }

    @Test
    public void anEmptyAttributeSegmentIsReportedAsInvalid() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("cpu:2;;memory:4", err));
        assertTrue(err.toString(), err.toString().contains("Invalid values for attributes."));
    }

    @Test
    public void aNameTheRepositoryAlreadyHoldsFailsTheVerb() {
        // The repository holds one global size, "Small".
        repository("-1", "Small");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("cpu:2", err));
        assertTrue(err.toString(), err.toString().startsWith("Database size 'small' already exists"));
    }

    @Test
    public void aMisspelledNameOptionCreatesNoSize() {
        // The repository holds no global sizes.
        repository("-1");
        final Map<String, String> options = new HashMap<String, String>();
        options.put("nme", "small");
        options.put("description", "Small size");
        options.put("attributes", "cpu:2");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasCreateDatabaseSizeVerb(), options, out, err);
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -nme\nOption -name is required.\n", err.toString());
    }
}
