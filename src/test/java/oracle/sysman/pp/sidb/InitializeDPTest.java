package oracle.sysman.pp.sidb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.paf.RuntimeData;

import org.junit.Test;

/** J112.2: when the target is not Windows the procedure's target data needs the DBA group. */
public class InitializeDPTest {

    @Test
    public void unixHostsWithoutDbaGroupAreRefused() throws Exception {
        final Map<String, Object> values = new HashMap<String, Object>();
        RuntimeData rd = new RuntimeData() {
            public Object get(String k) { return values.get(k); }
            public void set(String k, Object v) { values.put(k, v); }
        };
        for (String k : new String[] {"PUB_NODELIST_ALIAS_VALUE", "WORK_DIR_LOCS", "ORACLE_HOME_BASE_LOCS", "INSTALL_USERS", "DB_ORACLE_HOME_LOCATIONS", "USER_PASSWORDS"}) {
            rd.set(k, "x");
        }
        rd.set("NOT_WINDOWS", Boolean.TRUE);
        Method m = InitializeDP.class.getDeclaredMethod("getTargetDetailsFromRuntimeData", Connection.class, RuntimeData.class);
        m.setAccessible(true);
        try {
            m.invoke(new InitializeDP(), null, rd);
            fail("no OS group check");
        } catch (InvocationTargetException e) {
            assertEquals("DBA group cannot be empty.It must be specified /n", e.getCause().getMessage());
        }
    }
}
