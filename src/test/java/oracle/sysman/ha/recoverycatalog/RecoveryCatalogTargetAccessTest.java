package oracle.sysman.ha.recoverycatalog;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The recovery catalog settings page asks whether the user may view and connect to the catalog's database: the repository answers (gc$user.check_target_priv on its name and type). */
public class RecoveryCatalogTargetAccessTest {

    private static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The repository holds catalog RC1 on database rcdb and answers every privilege check with the given grant. */
    private static JsonNode access(final int grant, final List<Object> asked) throws Exception {
        final Map<String, String> row = new HashMap<String, String>();
        row.put("rcvcat_guid", "RC1");
        row.put("rcvcat_connect_str", "(DESCRIPTION=(ADDRESS=(HOST=h1)(PORT=1521))(CONNECT_DATA=(SID=rcdb)))");
        row.put("target_guid", "T1");
        row.put("target_name", "rcdb");
        row.put("target_type", "oracle_database");
        row.put("em_user", "SYSMAN");
        final boolean[] read = {false};
        EMSecurityContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(String sql) {
                return proxy(PreparedStatement.class, (m, a) -> !m.equals("executeQuery") ? null : proxy(ResultSet.class, (m2, a2) ->
                    m2.equals("next") ? (Object) (!read[0] && (read[0] = true)) : !m2.equals("getString") ? null : a2[0] instanceof String ? row.get(a2[0]) : "CRED1"));
            }
            public CallableStatement prepareCall(String sql) {
                return proxy(CallableStatement.class, (m, a) -> m.equals("setString") && sql.contains("check_target_priv") ? (Object) asked.add(a[1])
                    : m.equals("getInt") ? grant : null);
            }
        });
        Response r = new RecoveryCatalogSettingsRestAPI().checkTargetAndCredAccess("RC1");
        return new ObjectMapper().readTree((String) r.getEntity());
    }

    @Test
    public void viewAndConnectAreReportedAsTheRepositoryGrants() throws Exception {
        List<Object> asked = new ArrayList<Object>();
        JsonNode granted = access(1, asked);
        assertEquals(true, granted.get("selectedSharedRCTargetViewPrivilege").asBoolean());
        assertEquals(true, granted.get("selectedSharedRCTargetManagePrivilege").asBoolean());
        assertEquals("[VIEW_TARGET, rcdb, oracle_database, CONNECT_TARGET, rcdb, oracle_database]", asked.toString());
        JsonNode refused = access(0, new ArrayList<Object>());
        assertEquals(false, refused.get("selectedSharedRCTargetViewPrivilege").asBoolean());
        assertEquals(false, refused.get("selectedSharedRCTargetManagePrivilege").asBoolean());
    }
}
