package oracle.sysman.ha.restfulapi.schedulebackup;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** POST databases/{guid}/backups: the caller's DB_BACKUP_ADMIN privilege on the database is asked of the repository (gc$user.check_target_priv); held, the request goes on to its host credentials; not held, it is refused with 403. A named database credential the credential store does not keep for the caller is refused with 401. */
public class HaScheduleBackupPrivilegeTest {

    private static <T> T proxy(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            Object r = answer.apply(m.getName(), a);
            return r == null && m.getReturnType() == boolean.class ? (Object) false : r;
        }));
    }

    /** The repository knows database A1B2 (db1) and answers the privilege check with the given grant, recording what is bound. */
    private static Connection repository(final int grant, final List<Object> bound) {
        final boolean[] read = {false};
        final ResultSet target = proxy(ResultSet.class, (m, a) -> m.equals("next") ? (Object) (!read[0] && (read[0] = true))
            : m.equals("getString") ? new String[] {"A1B2", "db1", "oracle_database"}[(Integer) a[0] - 1] : null);
        return proxy(Connection.class, (m, a) -> m.equals("prepareStatement")
            ? proxy(PreparedStatement.class, (m2, a2) -> m2.equals("executeQuery") ? target : null)
            : !m.equals("prepareCall") || !((String) a[0]).contains("gc$user.check_target_priv") ? null
            : proxy(CallableStatement.class, (m2, a2) -> m2.equals("setString") ? (Object) bound.add(a2[1]) : m2.equals("getInt") ? grant : null));
    }

    private String saved;

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.clearSecurityContext();
        if (saved != null) new EMCredentialService().deleteCredential(null, saved);
    }

    private static int post(int grant, List<Object> bound) {
        return post(grant, bound, null);
    }

    private static int post(int grant, List<Object> bound, String dbCredStr) {
        EMExecutionContext.setConnection(repository(grant, bound));
        final HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getLocale") ? Locale.ENGLISH : null);
        Response r = new HaScheduleBackupAPI() {
            {
                servletRequest = request;
                uriInfo = proxy(UriInfo.class, (m, a) -> m.equals("getRequestUri") ? URI.create("https://host1:7803/em/api/databases/A1B2/backups") : null);
            }
        }.scheduleBackup(dbCredStr, null, "A1B2", null);
        return r.getStatus();
    }

    @Test
    public void aHolderGoesOnToItsHostCredentialsAndOthersAreRefused() {
        List<Object> bound = new ArrayList<Object>();
        assertEquals(400, post(1, bound));
        assertEquals("[DB_BACKUP_ADMIN, db1, oracle_database]", bound.toString());
        assertEquals(403, post(0, new ArrayList<Object>()));
    }

    @Test
    public void aNamedDatabaseCredentialTheStoreKeepsGoesOnAndAnUnknownOneIsRefused() {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("jdoe");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("DB1_SYS");
        saved = new EMCredentialService().createCredential(null, info, EMCredentialObjectFactory.createCredential("oracle_database", "DBCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("DBUserName", "sys"))));
        assertEquals(400, post(1, new ArrayList<Object>(), "NAMED:DB1_SYS"));
        assertEquals(401, post(1, new ArrayList<Object>(), "NAMED:NOSUCH"));
    }

    /** A backup script request without its backup parameters is refused as a missing parameter (400), not failed with 500. */
    @Test
    public void aBackupScriptRequestWithoutBackupParametersIsRefusedAsMissing() {
        EMExecutionContext.setConnection(repository(1, new ArrayList<Object>()));
        final HttpServletRequest request = proxy(HttpServletRequest.class, (m, a) -> m.equals("getLocale") ? Locale.ENGLISH : null);
        HaBackupRmanScriptRequest body = new HaBackupRmanScriptRequest();
        body.setRmanScriptType("backup");
        Response r = new HaScheduleBackupAPI() {
            {
                servletRequest = request;
                uriInfo = proxy(UriInfo.class, (m, a) -> m.equals("getRequestUri") ? URI.create("https://host1:7803/em/api/databases/A1B2/backups/actions/generateRmanScript") : null);
            }
        }.getBackupScript(null, null, "A1B2", body);
        assertEquals(400, r.getStatus());
        assertEquals("MissingParameter", ((oracle.sysman.ha.restfulapi.common.HaError) r.getEntity()).getCode());
    }
}
