package oracle.sysman.xa.provisioning.api;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;

import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;

import org.junit.Test;

public class DBProvisioningDeployAgentFunctionTest
{
    private static ScalarValue scalar(String s)
    {
        ScalarValue v = new ScalarValue();
        v.setActualValue(s);
        return v;
    }

    private static void set(ExecutionData data, final String name, ValueObject value)
    {
        data.setValue(new VariableDef() { public String getName() { return name; } }, value);
    }

    /** The deploy-agent step loads the VM host names and the agent port into the procedure it launches. */
    @Test
    public void launchesTheDeployAgentProcedureWithTheVmHosts() throws Exception
    {
        ExecutionContext ctx = new ExecutionContext() {
            public Connection getConnection() {
                return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> null);
            }
        };
        ExecutionData data = ctx.getExecutionData();
        for (String host : new String[] {"host1", "host2"}) {
            MapValue vmConfig = new MapValue();
            vmConfig.setProperty("hostname", scalar(host));
            Target vp = data.getTargetList("vpList").createTarget("vp-" + host, "host");
            vp.setProperty("vmConfig", vmConfig);
        }
        MapValue common = new MapValue();
        common.setProperty("agentPort", scalar("3872"));
        set(data, "vmCommonConfig", common);
        set(data, "DEPLOYAGENT_DYNAMIC_CONFIG_DATA", new ConfigData());

        new DBProvisioningDeployAgentFunction().execute(ctx, new Object[0]);

        ConfigData launched = (ConfigData) data.getVar("DEPLOYAGENT_DYNAMIC_CONFIG_DATA").getValue();
        assertEquals("host1,host2,", ((ScalarValue) launched.getVar("hosts").getValue()).getActualValue());
        assertEquals("3872", ((ScalarValue) launched.getVar("agent_port").getValue()).getActualValue());
    }

    /** A named credential given without an owner keeps its name in the reference the step resolves. */
    @Test
    public void bareCredentialNameIsKeptInTheReference() throws Exception
    {
        EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName)
            new DBProvisioningDeployAgentFunction().getCredentialReference("NC_HOST_ROOT", null, null, null);
        assertEquals("NC_HOST_ROOT", ref.getCredName());
    }
}
