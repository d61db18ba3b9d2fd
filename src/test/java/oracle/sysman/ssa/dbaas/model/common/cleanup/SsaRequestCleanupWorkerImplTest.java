package oracle.sysman.ssa.dbaas.model.common.cleanup;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The entries of a cleanup submission, as the cleanup verb splits them on '#'. */
public class SsaRequestCleanupWorkerImplTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void cancelledAndFailedEntriesCarryTheTargetAndStatus() throws Exception {
        // Request 1234 is scheduled (cancelled), request 77 a DB request; the repository names their targets,
        // and the lookup of 77's target fails once, so its submission is reported as failed.
        final int[] lookups77 = {0};
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareCall")) return null;
                final String sql = (String) a[0];
                final String[] bound = {null};
                return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().equals("setString")) bound[0] = (String) a2[1];
                        if (!m2.getName().equals("executeQuery")) return null;
                        final String value = sql.contains("SUBMISSION_GUID") ? "G" + bound[0] : sql.contains("SVC_INTERNAL_NAME") ? "DB"
                            : !sql.contains("instance_name") ? null : "1234".equals(bound[0]) ? "db1234" : "77".equals(bound[0]) ? "db77" : null;
                        if (sql.contains("instance_name") && "77".equals(bound[0]) && lookups77[0]++ == 0) throw new IllegalStateException("connection reset");
                        final int[] next = {0};
                        return Proxy.newProxyInstance(OracleResultSet.class.getClassLoader(), new Class<?>[] {OracleResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(value != null && next[0]++ == 0)
                                : m3.getName().equals("getString") ? value : null);
                    });
            }));

        List<String> entries = new SsaRequestCleanupWorkerImpl("1234$;77", false, "", "").submitCleanup();

        assertEquals("1234#$CANCELLED$#db1234", entries.get(0));
        String[] failed = entries.get(1).split("#");
        assertEquals(Arrays.asList("77", "db77", "Failure"), Arrays.asList(failed[0], failed[2], failed[3]));
    }

    @Test
    public void aDatabaseNamedWithoutItsDomainIsCleanedUpByItsSid() throws Exception {
        // Database "orcl" has the domain property "example.com" but no service instance; its request 77
        // is found in the in-progress table by the SID, which is the whole target name.
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareCall")) return null;
                final String sql = (String) a[0];
                final String[] bound = {null};
                return Proxy.newProxyInstance(OracleCallableStatement.class.getClassLoader(), new Class<?>[] {OracleCallableStatement.class},
                    (p2, m2, a2) -> {
                        if (m2.getName().equals("setString") && bound[0] == null) bound[0] = (String) a2[1];
                        if (!m2.getName().equals("executeQuery")) return null;
                        final String value = sql.contains("SUBMISSION_GUID") ? "G" + bound[0] : sql.contains("SVC_INTERNAL_NAME") ? "DB"
                            : sql.contains("DBDomain") ? "example.com" : sql.contains("REQ_IN_PROGRESS") ? ("orcl".equals(bound[0]) ? "77" : null)
                            : sql.contains("instance_name") ? null : sql.trim().startsWith("select target_guid") ? "GUID1" : null;
                        final int[] next = {0};
                        return Proxy.newProxyInstance(OracleResultSet.class.getClassLoader(), new Class<?>[] {OracleResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.valueOf(value != null && next[0]++ == 0)
                                : m3.getName().equals("getString") ? value : null);
                    });
            }));

        List<String> entries = new SsaRequestCleanupWorkerImpl("orcl", "oracle_database", "", "", false, "", "").submitCleanup();

        assertEquals(1, entries.size());
        String[] entry = entries.get(0).split("#");
        assertEquals(Arrays.asList("77", "orcl", "Success"), Arrays.asList(entry[0], entry[2], entry[3]));
    }
}
