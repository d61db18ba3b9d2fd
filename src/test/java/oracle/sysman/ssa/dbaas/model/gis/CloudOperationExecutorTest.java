package oracle.sysman.ssa.dbaas.model.gis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.After;
import org.junit.Test;

/** The get-successor verb of a service template answers the successor registered for the template's GUID. */
public class CloudOperationExecutorTest {

    /** The repository: a template's GUID by its display name, and the lineage's successor by the template GUID bound. */
    private static final Map<String, String> ROWS = new HashMap<String, String>();
    static {
        ROWS.put("GP_CFW_SERVICE_TEMPLATES st1", "ST1GUID");
        ROWS.put("GP_DB_GI_OH_LINEAGE ST1GUID", "ST2GUID");
    }

    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement")) {
                return null;
            }
            final String table = ((String) a[0]).contains("GP_CFW_SERVICE_TEMPLATES") ? "GP_CFW_SERVICE_TEMPLATES" : "GP_DB_GI_OH_LINEAGE";
            final String[] bound = {null};
            return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (ps, pm, pa) -> {
                if (pm.getName().equals("setString")) {
                    bound[0] = (String) pa[1];
                }
                if (!pm.getName().equals("executeQuery")) {
                    return null;
                }
                final String value = ROWS.get(table + " " + bound[0]);
                final int[] row = {0};
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (rs, rm, ra) ->
                    rm.getName().equals("next") ? (Object) (value != null && row[0]++ == 0) : rm.getName().equals("getString") ? value : null);
            });
        });
    }

    @After
    public void tearDown() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void aTemplatesRegisteredSuccessorIsAnswered() throws Exception {
        EMExecutionContext.setConnection(repository());
        Properties props = new Properties();
        props.put("purpose", "getSuccessor");
        props.put("resource_name", "st1");
        props.put("resource_type", "service_template");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        CloudOperationExecutor executor = new CloudOperationExecutor(props, null, new PrintStream(out, true));
        executor.doWork();
        assertEquals(0, executor.getRetCode());
        assertTrue(out.toString(), out.toString().contains("Successor resource is :ST2GUID"));
    }
}
