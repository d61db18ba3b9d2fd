package oracle.sysman.emas.mwc.wlaas.model.func.outerdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

/** With a load balancer chosen, its agent's host becomes an lbrHost target with its credential and a work directory under that agent's state directory. */
public class InitializeDataStepTest {

    private static final ManageableEntity POOL = new ManageableEntity("mwaas_zone", "pool1");
    private String saved;

    @After
    public void clear() throws Exception {
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        cs.deleteCredential(null, saved);
        cs.clearPreferredCredential(null, "lbrhost1", "host", "HostCredsNormal");
        EMExecutionContext.setConnection(null);
        EntityManager.instance().deleteEntity(null, POOL, false);
    }

    @Test
    public void theLoadBalancersHostIsAddedWithItsWorkDirectory() throws Exception {
        EntityManager.instance().promoteEntities(null, new ManageableEntity[] {POOL});
        // the load balancer agent's named host credential
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
        info.setCredName("lbrhostcred1");
        EMCredential hostCred = EMCredentialObjectFactory.createCredential("host", "HostCreds", Arrays.asList(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", "oracle")));
        saved = cs.createCredential(null, info, hostCred);
        // the repository: pool1 is the pool of request 7, mapped to the OTD load balancer 3, whose agent AGENT1 runs on lbrhost1 (agent state /u01/agent/inst) with that credential
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final List<Object> values = new ArrayList<Object>();
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().startsWith("set")) values.add(a[1]);
                    if (!m.getName().equals("executeQuery")) return null;
                    final String row = sql.contains("GP_CFW_TMPL_RSC_PROV_PURPOSE") && values.contains(7) ? "pool1"
                        : sql.contains("MWC_LBR_TARGET_MAPPING") && values.contains(POOL.getEntityGuid()) ? "3"
                        : sql.contains("EMAS_LBR_CORE_PROPERTIES") && values.contains(3) ? "lbr"
                        : sql.contains("AgentState") ? (values.contains("lbrhost1") ? "/u01/agent/inst" : null)
                        : sql.contains("oracle_emd") && values.contains("AGENT1") ? "lbrhost1" : null;
                    final int[] next = {0};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class}, (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(row != null && next[0]++ < 1)
                        : m2.getName().equals("getInt") ? Integer.valueOf(row.equals("lbr") && a2[0].equals(1) ? 3 : 0)
                        : !m2.getName().equals("getString") ? null : !row.equals("lbr") ? row : a2[0].equals(5) ? "OTD" : a2[0].equals(8) ? "AGENT1" : a2[0].equals(9) ? saved : null);
                });
            }
        });
        ExecutionContext ctx = new ExecutionContext();
        for (String[] nv : new String[][] {{"ssaRequestId", "7"}, {"zoneTargetType", "self_service_zone"}, {"zoneTargetName", "zone1"}, {"enableLoadBalancer", "1"}, {"lbrWorkDirectory", null}}) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(nv[1]);
            ctx.getExecutionData().setValue(new VariableDef() {
                public String getName() { return nv[0]; }
            }, v);
        }
        try {
            ((Function) new InitializeDataStep()).execute(ctx, new Object[0]);
        } catch (ProcedureException e) {
            // the step stops later, at the domain procedure this test does not give
        }
        List<Target> lbrHosts = ctx.getExecutionData().getTargetList("lbrHost").getValues();
        assertEquals(1, lbrHosts.size());
        assertEquals("lbrhost1", lbrHosts.get(0).getName());
        assertSame(hostCred, lbrHosts.get(0).getCredentials().get("defaultHostCred").getCredential());
        String workDirectory = ((ScalarValue) ctx.getExecutionData().getVar("lbrWorkDirectory").getValue()).getActualValue();
        assertTrue(workDirectory, workDirectory.matches("/u01/agent/inst/\\d+"));
    }
}
