package oracle.sysman.pp.common.dp;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.Test;

/** Registering a database saves its monitoring credential under the database set, an ASM cluster's under the ASM set. */
public class RegisterDatabaseToEMNGTest {

    @Test
    public void monitoringCredentialGoesToTheTargetsCredentialSet() throws Exception {
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
        RegisterDatabaseToEMNG step = new RegisterDatabaseToEMNG();
        step.saveCreds(conn, "reg.db1", "rac_database", "dbsnmp", "pw", "NORMAL");
        step.saveCreds(conn, "reg.asm1", "osm_cluster", "asmsnmp", "pw", "SYSASM");
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        assertEquals("dbsnmp", new String(cs.getMonitoringCredential(conn, "reg.db1", "rac_database", "DBCredsMonitoring").getAttributeValue("DBUserName")));
        assertEquals("SYSASM", new String(cs.getMonitoringCredential(conn, "reg.asm1", "osm_cluster", "ASMCredsMonitoring").getAttributeValue("DBRole")));
    }
}
