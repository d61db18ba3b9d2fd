package oracle.sysman.vt.commondp.pojo.functions.deployment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ListValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;

import org.junit.After;
import org.junit.Test;

public class InitScaleDownRequestTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
    }

    /** J258.1: the scale-down step asks the repository for the tier's running VMs and, finding none, the request is refused. */
    @Test
    public void aTierWithoutRunningVmsGivesNoScaleDownRequest() {
        final List<String> sql = new ArrayList<String>();
        final Connection conn = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareStatement") ? null : sql.add((String) a[0])
                ? Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
                    (p2, m2, a2) -> !m2.getName().equals("executeQuery") ? null
                        : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                            (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.FALSE : null)) : null);
        ExecutionContext context = new ExecutionContext() {
            public Connection getContextConnection() { return conn; }
        };
        ExecutionData data = context.getExecutionData();
        String[][] vars = {{"request_name", "shrink"}, {"tier_instance_name", "tier1"}, {"creating_application", "VT"},
            {"created_by", "SYSMAN"}, {"numVMsToScaleDown", "1"}};
        for (String[] var : vars) {
            ScalarValue value = new ScalarValue();
            value.setActualValue(var[1]);
            data.setValue(variable(var[0]), value);
        }
        data.setValue(variable("preferred_vms_to_stop"), new ListValue());
        data.getTargetList("targetTier").createTarget("tier1", "oracle_tier_instance");
        try {
            new InitScaleDownRequest().execute(context, null);
            fail("a tier without running VMs gives no request");
        } catch (ProcedureException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error while initializing"));
        }
        assertTrue(sql.toString(), sql.get(0).contains("GC_ASSOC_INSTANCES"));
    }

    private static oracle.sysman.emSDK.core.job.procedure.VariableDef variable(final String name) {
        return new oracle.sysman.emSDK.core.job.procedure.VariableDef() { public String getName() { return name; } };
    }
}
