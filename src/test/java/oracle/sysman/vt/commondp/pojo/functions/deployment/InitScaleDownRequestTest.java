package oracle.sysman.vt.commondp.pojo.functions.deployment;

import static org.junit.Assert.assertEquals;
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

    /** The scale-down step takes the preferred VM, passes the request checks and looks up the tier's deployment request; a tier without one gives no request. */
    @Test
    public void aTierWithoutItsDeploymentRequestGivesNoScaleDownRequest() {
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
        ListValue<ScalarValue> preferred = new ListValue<ScalarValue>();
        ScalarValue vm = new ScalarValue();
        vm.setActualValue("vm1");
        preferred.add(vm);
        data.setValue(variable("preferred_vms_to_stop"), preferred);
        data.getTargetList("targetTier").createTarget("tier1", "oracle_tier_instance");
        try {
            new InitScaleDownRequest().execute(context, null);
            fail("a tier without its deployment request gives no request");
        } catch (ProcedureException e) {
            assertEquals("Error while validating the metadata: Unable to find assembly deployment request for Tier Instance tier1", e.getMessage());
        }
        assertTrue(sql.toString(), sql.get(0).contains("GC_ASSOC_INSTANCES"));
    }

    static oracle.sysman.emSDK.core.job.procedure.VariableDef variable(final String name) {
        return new oracle.sysman.emSDK.core.job.procedure.VariableDef() { public String getName() { return name; } };
    }
}
