package oracle.sysman.emas.mwc.epc.uimodel.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonProcedureUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.job.CommandManager;

import org.junit.After;
import org.junit.Test;

/** A new domain's discovery job is sent to the agent on its administration server's host. */
public class DiscoverWLSTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
    }

    @Test
    public void theDiscoveryJobCarriesTheAgentsUrl() throws Exception {
        // agent1 on adm1.example is known to mgmt$target; agent3 on adm3.example is not; no domain is registered yet
        EMExecutionContext.setConnection(new EMConnection() {
            public PreparedStatement prepareStatement(final String sql) {
                final Map<Integer, Object> binds = new HashMap<Integer, Object>();
                return (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p, m, a) -> {
                    if (m.getName().equals("setString")) binds.put((Integer) a[0], a[1]);
                    if (!m.getName().equals("executeQuery")) return null;
                    final String[] row = sql.contains("host_name in") ? new String[] {sql.contains("adm1") ? "adm1.example" : "adm3.example", sql.contains("adm1") ? "agent1" : "agent3"}
                        : sql.contains("emd_url") && "agent1".equals(binds.get(1)) && "oracle_emd".equals(binds.get(2)) ? new String[] {"https://adm1.example:3872/emd/main/"} : null;
                    final int[] next = {row == null ? 1 : 0};
                    return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p2, m2, a2) -> m2.getName().equals("next") ? Boolean.valueOf(next[0]++ == 0) : m2.getName().equals("getString") ? row[(Integer) a2[0] - 1] : null);
                });
            }
        });
        assertEquals("https://adm1.example:3872/emd/main/", discoveryJobsAgentUrl("adm1.example"));
        assertNull(discoveryJobsAgentUrl("adm3.example"));
    }

    private static String discoveryJobsAgentUrl(String host) throws Exception {
        ExecutionContext ctx = new ExecutionContext();
        String[][] vars = {{"ADMIN_HOST", host}, {"ADMIN_PORT", "7001"}, {"ADMIN_PROTOCOL", "t3"}, {"ADMIN_USERNAME", "weblogic"}, {"ADMIN_PASSWORD", "pw1"}};
        for (final String[] var : vars) {
            ScalarValue v = new ScalarValue();
            v.setActualValue(var[1]);
            ctx.getExecutionData().setValue(new oracle.sysman.emSDK.core.job.procedure.VariableDef() {
                public String getName() { return var[0]; }
            }, v);
        }
        ((Function) new DiscoverWLS()).execute(ctx, new Object[0]);
        final String job = ProvCommonProcedureUtil.getVariableValueAsString(ctx.getExecutionData(), "DISC_JOB_ID");
        return new CommandManager() { public String getJobName() { return job; } }.getVariable("agentURL").getValue().getString();
    }
}
