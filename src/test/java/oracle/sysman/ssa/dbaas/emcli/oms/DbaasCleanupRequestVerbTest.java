package oracle.sysman.ssa.dbaas.emcli.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** cleanup_dbaas_requests: an empty request id counts as absent, so the target named is the one cleaned up. */
public class DbaasCleanupRequestVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The repository answers every query with one row for each request id given. */
    private void repository(final String... requestIds) {
        final ClassLoader cl = getClass().getClassLoader();
        final int[] row = {-1};
        final OracleResultSet rows = (OracleResultSet) Proxy.newProxyInstance(cl, new Class<?>[] {OracleResultSet.class}, (p, m, a) ->
            m.getName().equals("next") ? (Object) (++row[0] < requestIds.length) : m.getName().equals("getString") ? requestIds[row[0]] : null);
        final OracleCallableStatement query = (OracleCallableStatement) Proxy.newProxyInstance(cl, new Class<?>[] {OracleCallableStatement.class}, (p, m, a) ->
            m.getName().equals("executeQuery") ? rows : null);
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(cl, new Class<?>[] {Connection.class}, (p, m, a) ->
            m.getName().startsWith("prepare") ? query : null));
    }

    @Test
    public void anEmptyRequestIdLeavesTheTargetNamedToCleanUp() {
        // The repository knows no target: every query answers no rows.
        repository();
        final Map<String, String> options = new HashMap<String, String>();
        options.put("ids", "");
        options.put("target_name", "db1");
        options.put("target_type", "oracle_database");
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasCleanupRequestVerb(), options, new ByteArrayOutputStream(), err);
        assertEquals(254, code);
        assertTrue(err.toString(), err.toString().contains("Target name  [db1] with Target Type [oracle_database ] does not exist in the repository."));
    }

    @Test
    public void aMisspelledOwnerOptionCleansUpNothing() {
        // The pool holds one failed request, REQ9, of another user than the one named.
        repository("REQ9");
        final Map<String, String> options = new HashMap<String, String>();
        options.put("pool_name", "zone1");
        options.put("pool_type", "database");
        options.put("owner", "bob");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasCleanupRequestVerb(), options, out, err);
        assertEquals(out.toString(), 254, code);
        assertTrue(err.toString(), err.toString().startsWith("Unrecognized option: -owner\n"));
        assertEquals("", out.toString());
    }
}
