package oracle.sysman.ha.recoverycatalog;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The recovery catalog settings page asks whether the user may view and connect to the catalog's database and view and manage its credential: the repository answers (gc$user.check_target_priv on its name and type, check_priv on the credential's GUID); a <SYSTEM> credential may be viewed, not managed. */
public class RecoveryCatalogTargetAccessTest {

    private static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    private final List<String> saved = new ArrayList<String>();

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
        for (String guid : saved) new EMCredentialService().deleteCredential(null, guid);
    }

    /** The catalog credential rccred saved by that user in the credential store; its GUID. */
    private String saveCredential(String user) {
        EMUserInfo owner = new EMUserInfo();
        owner.setEMUser(user);
        EMSecurityContext.setSecurityContext(new EMSecurityContext(owner));
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("rccred");
        String guid = new EMCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_database", "DBCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("DBUserName", "rman"))));
        saved.add(guid);
        return guid;
    }

    /** The repository holds catalog RC1 on database rcdb with that credential GUID and answers every privilege check with the given grant. */
    private static JsonNode access(final int grant, final List<Object> asked, final String credGuid) throws Exception {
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
                    m2.equals("next") ? (Object) (!read[0] && (read[0] = true)) : !m2.equals("getString") ? null : a2[0] instanceof String ? row.get(a2[0]) : credGuid));
            }
            public CallableStatement prepareCall(String sql) {
                return proxy(CallableStatement.class, (m, a) -> m.equals("setString") && sql.contains("gc$user.check_") ? (Object) asked.add(a[1])
                    : m.equals("getInt") ? grant : null);
            }
        });
        Response r = new RecoveryCatalogSettingsRestAPI().checkTargetAndCredAccess("RC1");
        return new ObjectMapper().readTree((String) r.getEntity());
    }

    @Test
    public void viewAndConnectAreReportedAsTheRepositoryGrants() throws Exception {
        List<Object> asked = new ArrayList<Object>();
        JsonNode granted = access(1, asked, "CRED1");
        assertEquals(true, granted.get("selectedSharedRCTargetViewPrivilege").asBoolean());
        assertEquals(true, granted.get("selectedSharedRCTargetManagePrivilege").asBoolean());
        assertEquals("[VIEW_TARGET, rcdb, oracle_database, CONNECT_TARGET, rcdb, oracle_database]", asked.toString());
        JsonNode refused = access(0, new ArrayList<Object>(), "CRED1");
        assertEquals(false, refused.get("selectedSharedRCTargetViewPrivilege").asBoolean());
        assertEquals(false, refused.get("selectedSharedRCTargetManagePrivilege").asBoolean());
    }

    @Test
    public void credentialViewAndManageAreReportedAsTheRepositoryGrantsOnItsGuid() throws Exception {
        String userCred = saveCredential("USER1");
        String systemCred = saveCredential("<SYSTEM>");
        List<Object> asked = new ArrayList<Object>();
        JsonNode granted = access(1, asked, userCred);
        assertEquals(true, granted.get("selectedSharedRCredViewPrivilege").asBoolean());
        assertEquals(true, granted.get("selectedSharedRCredManagePrivilege").asBoolean());
        assertEquals(false, granted.get("selectedSharedRcCredSystemOwned").asBoolean());
        assertEquals(Arrays.asList("GET_CREDENTIAL", userCred, "FULL_CREDENTIAL", userCred), asked.subList(6, 10));
        assertEquals(false, access(0, new ArrayList<Object>(), userCred).get("selectedSharedRCredViewPrivilege").asBoolean());
        JsonNode system = access(0, new ArrayList<Object>(), systemCred);
        assertEquals(true, system.get("selectedSharedRcCredSystemOwned").asBoolean());
        assertEquals(true, system.get("selectedSharedRCredViewPrivilege").asBoolean());
        assertEquals(false, system.get("selectedSharedRCredManagePrivilege").asBoolean());
        JsonNode unknown = access(1, new ArrayList<Object>(), "NOSUCHCRED");
        assertEquals(false, unknown.get("selectedSharedRCredViewPrivilege").asBoolean());
        assertEquals(false, unknown.get("selectedSharedRCredManagePrivilege").asBoolean());
    }
}
