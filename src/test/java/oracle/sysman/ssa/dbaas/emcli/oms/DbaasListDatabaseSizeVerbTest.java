package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** list_dbaas_database_sizes: the global sizes the repository holds, all of them or those whose name matches the one given. */
public class DbaasListDatabaseSizeVerbTest {

    private static final String RULE = "____________________________________________\n";

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The repository holds two sizes and, like the Oracle driver, refuses a commit while auto-commit is on. */
    private static void repository() {
        // Each size has one attribute, its cpu count, left unset (-1).
        DbaasVerbTestSupport.repository("-1", "Small (2 CPU)", "Large");
    }

    private static int run(final Map<String, String> options, ByteArrayOutputStream out) {
        return DbaasVerbTestSupport.run(new DbaasListDatabaseSizeVerb(), options, out, out);
    }

    @Test
    public void everySizeIsListed() {
        repository();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(0, run(new HashMap<String, String>(), out));
        assertEquals(RULE + "Name:Small (2 CPU)\nDescription:null\ncpu(cores):Not Specified\n" + RULE + "Name:Large\nDescription:null\ncpu(cores):Not Specified\n" + RULE, out.toString());
    }

    @Test
    public void aNameIsMatchedAsWrittenWithStarAsItsOnlyWildcard() {
        repository();
        Map<String, String> named = new HashMap<String, String>();
        named.put("name", "small (2 cpu)");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(0, run(named, out));
        assertEquals(RULE + "Name:Small (2 CPU)\nDescription:null\ncpu(cores):Not Specified\n" + RULE, out.toString());

        repository();
        named.put("name", "L*");
        out = new ByteArrayOutputStream();
        assertEquals(0, run(named, out));
        assertEquals(RULE + "Name:Large\nDescription:null\ncpu(cores):Not Specified\n" + RULE, out.toString());
    }

    @Test
    public void aMisspelledNameOptionListsNothing() {
        repository();
        Map<String, String> named = new HashMap<String, String>();
        named.put("nam", "Large");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int code = run(named, out);
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -nam\n", out.toString());
    }
}
