package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** The verify-database step gives the new database its SYS credential and the host credential preferred for its home (oracle_home target), and names that credential in DBHOME_CREDS. */
public class VerifyDBTargetUpInitializeDPTest {

    private final EMCredentialService cs = EMSecurityContext.getCredentialService();
    private Target entry;
    private String homeCreds;

    private static <T> T proxy(Class<T> type, InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h));
    }

    @After
    public void clear() throws Exception {
        cs.deleteCredential(null, null, "ohcred1");
        cs.clearPreferredCredential(null, "OraDB19Home1_host1", "oracle_home", "HostCredsNormal");
        for (EMCredentialReference made : entry == null ? new ArrayList<EMCredentialReference>() : entry.getCredentials().values()) {
            cs.deleteCredential(null, null, ((EMCredentialReferenceForCredName) made).getCredName());
        }
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void theOracleHomesHostCredentialIsCopiedForTheDatabase() throws Exception {
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("ohcred1");
        cs.createCredential(null, info, EMCredentialObjectFactory.createCredential("host", "HostCreds",
            Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "oracle"), EMCredentialObjectFactory.createCredentialAttribute("HostPassword", "welcome1"))));
        cs.setPreferredCredential(null, "OraDB19Home1_host1", "oracle_home", "HostCredsNormal", info.getCredOwner(), "ohcred1");

        runStep();

        assertEquals("ohcred1:" + info.getCredOwner(), homeCreds);
        assertNotNull("the step filled no database target", entry);
        EMCredential hostCred = entry.getCredentials().get("dbHostCreds").getCredential();
        assertEquals("oracle", new String(hostCred.getAttributeValue("HostUserName")));
        assertEquals("welcome1", new String(hostCred.getAttributeValue("HostPassword")));
        EMCredential sysCred = entry.getCredentials().get("primarySysDBACreds").getCredential();
        assertEquals("sys", new String(sysCred.getAttributeValue("DBUserName")));
        assertEquals("syspw", new String(sysCred.getAttributeValue("DBPassword")));
        assertEquals("sysdba", new String(sysCred.getAttributeValue("DBRole")));
    }

    @Test
    public void aHomeWithoutAPreferredHostCredentialFailsTheStep() throws Exception {
        try {
            runStep();
            fail("the step went on without a host credential");
        } catch (ProcedureException expected) {
        }
        assertNull(entry == null ? null : entry.getCredentials().get("dbHostCreds"));
    }

    /** Runs the step for db1 on host1, asking for the preferred normal host credential of its home (oracle_home target). */
    private void runStep() throws Exception {
        // the repository names the home (oracle_home target) installed where db1 runs: it answers only the oracle_home query, and only for host1, db1 and its type
        final Connection repo = proxy(Connection.class, (p, m, a) -> {
            if (!m.getName().equals("prepareStatement") || !((String) a[0]).contains("gme.entity_type='oracle_home'")) return null;
            final Map<Object, Object> binds = new HashMap<Object, Object>();
            return proxy(PreparedStatement.class, (p2, m2, a2) -> {
                if (m2.getName().equals("setString")) binds.put(a2[0], a2[1]);
                if (!m2.getName().equals("executeQuery")) return m2.getReturnType() == int.class ? (Object) 0 : null;
                final boolean[] read = {!Arrays.asList("host1", "db1", "oracle_database").equals(Arrays.asList(binds.get(1), binds.get(2), binds.get(3)))};
                return proxy(ResultSet.class, (p3, m3, a3) -> m3.getName().equals("next") ? (Object) (!read[0] && (read[0] = true))
                    : m3.getName().equals("getString") ? "OraDB19Home1_host1" : null);
            });
        });
        EMSecurityContext.setConnection(repo);
        ExecutionContext context = new ExecutionContext() {
            @Override public Connection getConnection() { return repo; }
        };
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "COMMON_GLOBAL_DB_NAME", "db1");
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "SEL_HOST", "host1");
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "HOST_CREDS", "HostCredsNormal");
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "DATABASE_TYPE", "oracle_database");
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "COMMON_DB_SYS_PASSWORD", "syspw");
        ProvCommonProcedureUtil.setConfigDataStr(context.getExecutionData(), "DBHOME_CREDS", "");
        VerifyDBTargetUpInitializeDP step = new VerifyDBTargetUpInitializeDP();

        try {
            step.execute(context, new Object[0]);
        } finally {
            List<Target> filled = context.getExecutionData().getTargetList("primary_db_target_list").getValues();
            entry = filled.isEmpty() ? null : filled.get(0);
            homeCreds = ProvCommonProcedureUtil.getConfigDataStr(context.getExecutionData(), "DBHOME_CREDS");
        }
    }
}
