package oracle.sysman.pp.common.dp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

public class RegisterDatabaseToEMTest {

    /** A single-instance list registered after a RAC-marked list keeps its own target type. */
    @Test
    public void plainListAfterRacListIsRegisteredAsSingleInstance() throws Exception {
        final Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getRepositoryConnection() { return conn; }
        };
        RegisterDatabaseToEM step = new RegisterDatabaseToEM();
        step.execute(ctx, new Object[] {"regrac.db1,israc=true", "dbsnmp", "pw", "oracle_database"});
        step.execute(ctx, new Object[] {"regsi.db2", "dbsnmp", "pw", "oracle_database"});
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        assertEquals("dbsnmp", new String(cs.getMonitoringCredential(conn, "regrac.db1", "rac_database", "DBCredsMonitoring").getAttributeValue("DBUserName")));
        assertEquals("dbsnmp", new String(cs.getMonitoringCredential(conn, "regsi.db2", "oracle_database", "DBCredsMonitoring").getAttributeValue("DBUserName")));
    }
}
