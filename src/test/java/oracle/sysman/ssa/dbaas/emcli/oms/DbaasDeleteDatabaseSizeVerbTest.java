package oracle.sysman.ssa.dbaas.emcli.oms;

import static oracle.sysman.ssa.dbaas.emcli.oms.DbaasVerbTestSupport.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** delete_dbaas_database_size: a size the repository holds is deleted; one it does not hold is reported and the verb fails. */
public class DbaasDeleteDatabaseSizeVerbTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    private static int run(String name, ByteArrayOutputStream out, ByteArrayOutputStream err) {
        final Map<String, String> options = new HashMap<String, String>();
        options.put("name", name);
        return DbaasVerbTestSupport.run(new DbaasDeleteDatabaseSizeVerb(), options, out, err);
    }

    @Test
    public void aSizeHeldIsDeletedAndAnUnknownOneFailsTheVerb() {
        repository("-1", "Medium");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(0, run("medium", out, err));
        assertEquals("Database size medium has successfully been deleted\n", out.toString());
        assertEquals("", err.toString());

        repository("-1");
        err = new ByteArrayOutputStream();
        assertEquals(-1, run("Medium", new ByteArrayOutputStream(), err));
        assertTrue(err.toString(), err.toString().startsWith("Database Size Name does not exists"));
    }

    @Test
    public void aDeleteTheRepositoryRefusesFailsTheVerb() throws SQLException {
        repository("-1", "Medium");
        final Connection held = EMSecurityContext.getConnection();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (m.getName().equals("prepareCall") && ((String) a[0]).contains("del_depl_sizes_by_name_in_st"))
                throw new SQLException("ORA-02292: integrity constraint violated");
            try {
                return m.invoke(held, a);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        assertEquals(-1, run("Medium", out, err));
        assertEquals("", out.toString());
        assertTrue(err.toString(), err.toString().startsWith("SQL error"));
    }

    @Test
    public void aMisspelledNameOptionDeletesNothing() {
        repository("-1", "Medium");
        final Map<String, String> options = new HashMap<String, String>();
        options.put("nme", "Medium");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        int code = DbaasVerbTestSupport.run(new DbaasDeleteDatabaseSizeVerb(), options, out, err);
        assertEquals(out.toString(), -1, code);
        assertEquals("Unrecognized option: -nme\nOption -name is required.\n", err.toString());
    }
}
